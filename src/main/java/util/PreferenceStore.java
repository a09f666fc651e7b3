package util;

import android.content.Context;
import android.widget.Toast;

import com.bridara.uicode.AppContext;

/**
 * The app's preference helper on AppContext's "setting" preferences, with a short toast beside it.
 */
public final class PreferenceStore {

    private PreferenceStore() {
    }

    public static int getInt(String key, int defValue) {
        return AppContext.Companion.getInstance().getSp().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        // apply writes to disk in the background; getInt sees the new value at once.
        AppContext.Companion.getInstance().getSp().edit().putInt(key, value).apply();
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
