package task;

import android.view.View;

import com.bridara.uicode.MMSConnectActivity;
import com.daidos.mianogs.R;
import com.willy.ratingbar.RotationRatingBar;

import app.ui.binding.ItemDetailBinding;

/**
 * kind selects the action: 20 needs an MMSConnectActivity target, 22 a RotationRatingBar.
 */
public final class ActivityTask implements Runnable {

    public final int kind;
    public final Object target;

    public ActivityTask(final Object target, final int n) {
        this.kind = n;
        this.target = target;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 20: {
                // The result screen's look for show_type 2, sent right after the VPN connected:
                // the connected image and the rating card, without the tips.
                final MMSConnectActivity activity = (MMSConnectActivity)this.target;
                final ItemDetailBinding binding = activity.getBinding();
                binding.thumbnail.setImageResource(R.mipmap.ic_state_connected);
                binding.rating.setVisibility(View.VISIBLE);
                binding.tipTitle.setVisibility(View.GONE);
                binding.tipText.setVisibility(View.GONE);
                return;
            }
            default: {
                // Redraws the stars of the rating bar from its current rating.
                final RotationRatingBar ratingBar = (RotationRatingBar)this.target;
                ratingBar.invalidate();
            }
        }
    }
}
