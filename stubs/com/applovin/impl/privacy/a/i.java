// Stand-in for an internal (obfuscated) class of the AppLovin SDK, named by app/callback; its members do nothing.
package com.applovin.impl.privacy.a;

import android.app.Activity;

public class i {

    public static void c(i flow, e step, Activity activity) {
    }
}
