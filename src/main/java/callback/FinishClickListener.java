package callback;

import android.app.Activity;
import android.view.View;

/**
 * kind 5 is the back button of a screen: it closes target, which must be an Activity.
 */
public final class FinishClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public FinishClickListener(final Object target, final int n) {
        this.kind = n;
        this.target = target;
    }

    @Override
    public void onClick(final View v) {
        ((Activity)this.target).finish();
    }
}
