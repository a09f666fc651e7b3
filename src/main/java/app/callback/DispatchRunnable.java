/*
 * Packs many small deferred actions into one Runnable type: kind chooses the action, and target is
 * the object it acts on, cast to the type that action needs. Kind 0 clears table-change tracking
 * state under two locks. Kinds 1 and 2 send SQL to a delegate, kind 11 commits preferences, and
 * any kind outside 0 to 14 updates a connection screen. The rest call into ad-library objects.
 * Pairing a kind with a target of the wrong type throws ClassCastException when run, not when
 * built.
 */
package app.callback;

import android.content.SharedPreferences;
import android.view.View;

import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.daidos.mianogs.R;
import com.bridara.uicode.MMSConnectActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Collections;

public final class DispatchRunnable implements Runnable {

    /**
     * Selects the switch branch in run; values outside 0 to 14, negatives included, reach the
     * default branch.
     */
    public final int kind;
    public final Object target;

    public DispatchRunnable(final Object target, final int n) {
        this.kind = n;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final TableChangeTracker invalidationTracker = (TableChangeTracker)this.target;


                // Locks the tracker first, then its observedTables, so syncPending and the
                // per-table flags change together as one step for other code holding these locks.
                synchronized (invalidationTracker) {
                    invalidationTracker.syncPending = false;
                    final TableChangeTracker.ObservedTables observedTables = invalidationTracker.observedTables;
                    synchronized (observedTables) {
                        // Every table is marked not updated and needsSync is raised, so the next
                        // sync pass starts from a clean slate.
                        Arrays.fill(observedTables.tablesUpdated, false);
                        observedTables.needsSync = true;
                    }
                }


                return;
            }
            case 1: {
                ((QueryDelegate)this.target).delegate.onQuery("BEGIN DEFERRED TRANSACTION", Collections.emptyList());
                return;
            }
            case 2: {
                final QueryRequest queryRequest = (QueryRequest)this.target;
                // Forwards the query and params held by the QueryRequest unchanged.
                queryRequest.delegate.onQuery(queryRequest.query, queryRequest.params);
                return;
            }
            case 3: {
                com.applovin.exoplayer2.ui.d_2.a((com.applovin.exoplayer2.ui.d_2)this.target);
                return;
            }
            case 4: {
                final com.applovin.exoplayer2.ui.f_2 target2 = (com.applovin.exoplayer2.ui.f_2)this.target;
                target2.nt();
                return;
            }
            case 5: {
                final com.applovin.impl.a.a.b.a.b_2 target3 = (com.applovin.impl.a.a.b.a.b_2)this.target;
                target3.notifyDataSetChanged();
                return;
            }
            case 6: {
                final AppLovinCommunicatorMessage appLovinCommunicatorMessage = (AppLovinCommunicatorMessage)this.target;
                MessagingServiceImpl.b(appLovinCommunicatorMessage);
                return;
            }
            case 7: {
                final MaxFullscreenAdImpl maxFullscreenAdImpl = (MaxFullscreenAdImpl)this.target;

                MaxFullscreenAdImpl.j(maxFullscreenAdImpl);

                return;
            }
            case 8: {
                final com.applovin.impl.mediation.debugger.ui.b.b_2 target4 = (com.applovin.impl.mediation.debugger.ui.b.b_2)this.target;
                target4.notifyDataSetChanged();
                return;
            }
            case 9: {
                final com.applovin.impl.sdk.a.b_2 target5 = (com.applovin.impl.sdk.a.b_2)this.target;
                com.applovin.impl.sdk.a.b_2.d(target5);

                return;
            }
            case 10: {
                final com.applovin.impl.sdk.a.f_2 target6 = (com.applovin.impl.sdk.a.f_2)this.target;
                com.applovin.impl.sdk.a.f_2.a(target6);

                return;
            }
            case 11: {
                ((SharedPreferences.Editor)this.target).commit();
                return;
            }
            case 12: {
                final com.applovin.impl.sdk.e.f_2 targetc = (com.applovin.impl.sdk.e.f_2)this.target;

                com.applovin.impl.sdk.e.f_2.a(targetc);

                return;
            }
            case 13: {
                final com.applovin.impl.adview.d_2 targetB = (com.applovin.impl.adview.d_2)this.target;
                targetB.stopLoading();
                return;
            }
            case 14: {
                final com.applovin.impl.sdk.network.f_2 targetA = (com.applovin.impl.sdk.network.f_2)this.target;

                com.applovin.impl.sdk.network.f_2.e(targetA);

                return;
            }
            default: {
                // Any unmatched kind assumes the target is this activity.
                final MMSConnectActivity activity = (MMSConnectActivity)this.target;
                // Kotlin null checks throw at once if the activity or a bound view is null,
                // instead of failing later.
                Intrinsics.checkNotNullParameter(activity, "this$0");

                    // Switches the screen to its connected state: the connected icon is set, the
                    // rating is shown, and the tip title and text are removed from layout with
                    // GONE.
                    activity.getBinding().thumbnail.setImageResource(R.mipmap.ic_state_connected);
                    View binding = activity.getBinding().rating;
                    Intrinsics.checkNotNullExpressionValue(binding, "binding.rating");
                    binding.setVisibility(View.VISIBLE);
                    binding = activity.getBinding().tipTitle;
                    Intrinsics.checkNotNullExpressionValue(binding, "binding.tipTitle");
                    binding.setVisibility(View.GONE);
                    binding = activity.getBinding().tipText;
                    Intrinsics.checkNotNullExpressionValue(binding, "binding.tipText");
                    binding.setVisibility(View.GONE);



            }
        }
    }

}
