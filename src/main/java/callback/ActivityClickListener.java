package callback;

import android.view.View;

import com.bridara.uicode.MMSSettingActivity;

import app.mms.ui.RatingChangeHandler;
import app.mms.ui.RatingDialog;

/**
 * kind 3 is the settings screen's rating row: it opens the rating dialog, whose card reports the
 * rating to RatingChangeHandler.
 */
public final class ActivityClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ActivityClickListener(final Object target, final int n) {
        this.kind = n;
        this.target = target;
    }

    @Override
    public void onClick(final View v) {
        final MMSSettingActivity activity = (MMSSettingActivity)this.target;
        final RatingDialog dialog = new RatingDialog(activity);
        dialog.setRatingListener(new RatingChangeHandler(activity));
        dialog.show();
    }
}
