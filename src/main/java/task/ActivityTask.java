package task;

import com.willy.ratingbar.RotationRatingBar;

import app.callback.DispatchRunnable;

/**
 * kind selects the action: 20 needs an MMSConnectActivity target, 22 a RotationRatingBar.
 */
public final class ActivityTask implements Runnable {

    public final int kind;
    public final Object target;

    /**
     * Only kind 20 is matched. Any other kind takes the rating-bar branch, and the cast there
     * throws unless target is a RotationRatingBar.
     */
    public ActivityTask(final Object target, final int n) {
        this.kind = n;
        this.target = target;
    }

    @Override
    public void run() {
        // For case 20 the same target and kind are passed on, so target must be an
        // MMSConnectActivity.
        switch (this.kind) {
            case 20: {
                // The result screen's look for show_type 2, sent right after the VPN connected: the
                // connected look of DispatchRunnable's default branch.
                new DispatchRunnable(this.target, this.kind).run();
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
