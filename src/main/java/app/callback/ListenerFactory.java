package app.callback;

import android.app.Activity;

import com.bridara.uicode.MMSConnectActivity;
import com.bridara.uicode.MMSNodeActivity;
import util.PreferenceStore;
import com.willy.ratingbar.BaseRatingBar;

import app.mms.ui.RatingChangeHandler;
import app.node.NodeEntity;
import app.node.ui.NodeAdapter;

/**
 * kind tells which screen target is: 5 is the node list (MMSNodeActivity) and uses onClicked, 3 is
 * the result screen (MMSConnectActivity) and uses onRatingChange. A wrong pairing throws
 * ClassCastException.
 */
public final class ListenerFactory implements NodeAdapter.OnNodeClickListener, BaseRatingBar.OnRatingChangeListener {

    public final int kind;
    public final Object target;

    /**
     * n is kept as kind, but neither listener method reads it; only the cast decides.
     */
    public ListenerFactory(final Object target, final int n) {
        this.kind = n;
        this.target = target;
    }

    /**
     * The list position is saved as the selected node index (the list holds the same entries as
     * the node repository, headers included), then the list closes with RESULT_OK.
     */
    @Override
    public void onClicked(final int position, final NodeEntity node) {
        final MMSNodeActivity activity = (MMSNodeActivity)this.target;
        // Saved before finishing, so the caller already reads the new index when it handles
        // RESULT_OK.
        PreferenceStore.putInt("node_select_index", position);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    /** The result screen's rating bar reports to the same rule as the settings' rating dialog. */
    @Override
    public void onRatingChange(final BaseRatingBar ratingBar, final float rating, final boolean fromUser) {
        // Every change is passed on, whether or not fromUser is set.
        new RatingChangeHandler((MMSConnectActivity)this.target).invoke(rating);
    }
}
