// Stand-in for an internal (obfuscated) class of the AppLovin SDK, named by app/callback; its members do nothing.
package com.applovin.impl.mediation.ads;

import android.app.Activity;

public class MaxFullscreenAdImpl {

    public static void d(MaxFullscreenAdImpl ad, Activity activity, com.applovin.impl.mediation.d_2.a_2 state) {
    }

    public static void j(MaxFullscreenAdImpl ad) {
    }
}
