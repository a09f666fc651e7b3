/*
 * Stores a target, two arguments and an integer selector so one Runnable class can stand for
 * several deferred calls. run() casts the stored objects to the types the chosen case expects and
 * passes them on. The selector given to the constructor must match a case whose casts fit the
 * stored objects; otherwise run() can throw ClassCastException. Case 0 forwards a query's SQL text
 * and a holder's item list to the delegate's onQuery. Cases 1 to 5 and the default each hand all
 * three objects to one static method.
 */
package app.callback;

import android.app.Activity;
import android.view.View;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinPostbackListener;

import java.util.List;

public final class ActionRunnable implements Runnable {

    public final Object arg1;
    public final Object arg2;
    public final Object target;
    /**
     * The selector is fixed at construction, and the three objects stay untyped until run() casts
     * them.
     */
    public final int selector;

    public ActionRunnable(Object target, Object arg1, Object arg2, int selector) {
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
                // holder.items is read when run() executes, not when the runnable is built, so the
                // list passed is whichever one the holder has at that moment.
                queryDelegate.delegate.onQuery(query.getSql(), holder.items);
                break;
            }
            case 1:
                com.applovin.exoplayer2.m.n_2.a_2.i((com.applovin.exoplayer2.m.n_2.a_2) target, (com.applovin.exoplayer2.v_2) arg1, (com.applovin.exoplayer2.c.h_2) arg2);
                break;
            case 2:
                MaxFullscreenAdImpl.d((MaxFullscreenAdImpl) target, (Activity) arg1, (com.applovin.impl.mediation.d_2.a_2) arg2);
                break;
            case 3:
                com.applovin.impl.mediation.g_2.k((com.applovin.impl.mediation.g_2) target, (MaxAdapterResponseParameters) arg1, (Activity) arg2);
                break;
            case 4:
                com.applovin.impl.sdk.a.b_2.g((com.applovin.impl.sdk.a.b_2) target, (View) arg1, (List) arg2);
                break;
            case 5:
                com.applovin.impl.sdk.network.f_2.a((com.applovin.impl.sdk.network.f_2) target, (com.applovin.impl.sdk.network.h_2) arg1, (AppLovinPostbackListener) arg2);
                break;
            // Any selector outside 0 to 5, negative ones included, lands here.
            default:
                com.applovin.impl.sdk.utils.m_2.R((AppLovinAdViewEventListener) target, (AppLovinAd) arg1, (AppLovinAdView) arg2);
        }
    }
}
