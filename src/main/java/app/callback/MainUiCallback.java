/*
 * Lets one owner object serve five callback interfaces. Each method casts owner to the type that
 * interface needs and delegates to it. An instance is therefore usable only through the interfaces
 * that match its owner's actual type; the others throw ClassCastException when called.
 */
package app.callback;

import android.app.Activity;

import com.daidos.mianogs.R;
import com.bridara.uicode.MMSMainActivity;
import ads.NativeAdManager;
import util.PreferenceStore;

public final class MainUiCallback implements androidx.arch.core.util.Function, com.applovin.exoplayer2.e.a_2.d_2, com.applovin.exoplayer2.c.i.a_2, com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener, androidx.activity.result.ActivityResultCallback {

    public final Object owner;

    public MainUiCallback(Object owner) {
        this.owner = owner;
    }

    @Override
    public long timeUsToTargetTime(long timeUs) {
        // Returns whatever the owner's an method computes for the same timestamp.
        return ((com.applovin.exoplayer2.e.p) this.owner).an(timeUs);
    }

    @Override
    public void releaseOutputBuffer(com.applovin.exoplayer2.c.i buffer) {
        ((com.applovin.exoplayer2.i.d_2) this.owner).releaseOutputBuffer((com.applovin.exoplayer2.i.k_2) buffer);
    }

    @Override
    public Object apply(Object query) {
        // Casts the argument, calls onDatabaseAvailable on the owner and returns null.
        Database node = (Database) this.owner;
        db.SqlDatabase delegate = (db.SqlDatabase) query;
        node.onDatabaseAvailable();
        return null;
    }

    @Override
    public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd it) {
        NativeAdManager manager = (NativeAdManager) owner;
        // The ad is appended and isLoading cleared before runFailCallback runs, so that call sees
        // isLoading as false.
        manager.nativeAds.add(it);
        manager.isLoading = false;
        manager.runFailCallback();
    }

    @Override
    public void onActivityResult(Object result) {
        MMSMainActivity activity = (MMSMainActivity) owner;
        androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) result;
        // Any code but RESULT_OK, including cancel, takes the else branch.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            // The VPN is started only after the launched activity reports RESULT_OK.
            activity.startVpn();
        } else {
            String string = activity.getString(R.string.no_connection_toast);
            PreferenceStore.showToast(activity, string);
        }
    }
}
