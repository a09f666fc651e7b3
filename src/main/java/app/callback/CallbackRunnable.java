/*
 * Deferred-call Runnable of the same shape as ActionRunnable, with fourteen branches: selectors 0
 * to 12 and a default. A target, two arguments and a selector are captured at construction. run()
 * casts them to the types the chosen branch needs. Cases 0 and 1 both end in the delegate's
 * onQuery, and every other branch passes all three objects to one static method. A selector that
 * doesn't match the stored object types can make run() throw ClassCastException.
 */
package app.callback;

import android.app.Activity;
import android.content.Context;

import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.ae;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdReviewListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinPostbackListener;
import com.applovin.sdk.AppLovinUserService;

import java.util.List;

public final class CallbackRunnable implements Runnable {

    public final Object arg1;
    public final Object arg2;
    public final Object target;
    /**
     * Set only in the constructor; since the fields are final, one instance always runs the same
     * branch.
     */
    public final int selector;

    public CallbackRunnable(Object target, Object arg1, Object arg2, int selector) {
        this.selector = selector;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        // The selector picks which static callback receives the stored arguments.
        switch (selector) {
            case 0: {
                QueryDelegate queryDelegate = (QueryDelegate) target;
                db.SqlQuery query = (db.SqlQuery) arg1;
                ItemListHolder holder = (ItemListHolder) arg2;
                // The SQL string comes from the query object and the list from the holder, both
                // read at run time rather than at construction.
                queryDelegate.delegate.onQuery(query.getSql(), holder.items);
                break;
            }
            // Same callback as case 0, but the caller already supplies the query text and the list
            // directly, so no SqlQuery or ItemListHolder is involved.
            case 1: {
                QueryDelegate queryDelegate = (QueryDelegate) target;
                String query = (String) arg1;
                List items = (List) arg2;
                queryDelegate.delegate.onQuery(query, items);
                break;
            }
            case 2:
                com.applovin.exoplayer2.d.g_2.a_2.a((com.applovin.exoplayer2.d.g_2.a_2) target, (com.applovin.exoplayer2.d.g_2) arg1, (Exception) arg2);
                break;
            case 3:
                com.applovin.exoplayer2.h.q_2.a_2.c((com.applovin.exoplayer2.h.q_2.a_2) target, (com.applovin.exoplayer2.h.q_2) arg1, (com.applovin.exoplayer2.h.m_2) arg2);
                break;
            case 4:
                com.applovin.impl.adview.d_2.b((com.applovin.impl.sdk.network.i) target, (AppLovinPostbackListener) arg1, (com.applovin.impl.sdk.n_2) arg2);
                break;
            case 5:
                com.applovin.impl.privacy.a.c_2.f((com.applovin.impl.privacy.a.c_2) target, (Activity) arg1, (com.applovin.impl.privacy.a.c_2.a_2) arg2);
                break;
            case 6:
                com.applovin.impl.privacy.a.i.c((com.applovin.impl.privacy.a.i) target, (com.applovin.impl.privacy.a.e) arg1, (Activity) arg2);
                break;
            case 7:
                AppLovinAdServiceImpl.b((AppLovinAdServiceImpl) target, (AppLovinError) arg1, (AppLovinAdLoadListener) arg2);
                break;
            case 8:
                // The second argument here is itself a Runnable, handed on as a value and not run
                // by this class.
                com.applovin.impl.sdk.a.b_2.a((com.applovin.impl.sdk.a.b_2) target, (String) arg1, (Runnable) arg2);
                break;
            case 9:
                ae.b((ae) target, (com.applovin.impl.sdk.network.i) arg1, (AppLovinPostbackListener) arg2);
                break;
            case 10:
                com.applovin.impl.sdk.b.b_2.e((com.applovin.impl.sdk.b.b_2) target, (com.applovin.impl.sdk.ad.e) arg1, (Runnable) arg2);
                break;
            case 11:
                com.applovin.impl.sdk.m_2.d((com.applovin.impl.sdk.m_2) target, (AppLovinUserService.OnConsentDialogDismissListener) arg1, (Activity) arg2);
                break;
            case 12:
                com.applovin.impl.sdk.t_2.b((com.applovin.impl.sdk.t_2) target, (com.applovin.impl.sdk.ad.e) arg1, (Context) arg2);
                break;
            // Catches every selector outside 0 to 12, so an unexpected value reaches this call
            // rather than being skipped.
            default:
                com.applovin.impl.sdk.utils.m_2.z((MaxAdReviewListener) target, (String) arg1, (MaxAd) arg2);
        }
    }
}
