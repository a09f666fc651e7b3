package callback;

import android.view.View;

import com.bridara.uicode.MMSConnectActivity;
import com.daidos.mianogs.R;

import app.ui.binding.ItemDetailBinding;

/**
 * kind 16 is the result screen's look for show_type 1, the not-connected one: the same views as
 * DispatchRunnable's default branch, with the not-connected image, no rating card and both tips
 * shown.
 */
public final class ActivityRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public ActivityRunnable(final Object target, final int n) {
        this.kind = n;
        this.target = target;
    }

    @Override
    public void run() {
        final MMSConnectActivity activity = (MMSConnectActivity)this.target;
        final ItemDetailBinding binding = activity.getBinding();
        binding.thumbnail.setImageResource(R.mipmap.ic_state_not_connected);
        binding.rating.setVisibility(View.GONE);
        binding.tipTitle.setVisibility(View.VISIBLE);
        binding.tipText.setVisibility(View.VISIBLE);
    }
}
