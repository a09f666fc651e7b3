// Stand-in for an internal (obfuscated) class of the AppLovin SDK, named by app/callback; its members do nothing.
package com.applovin.impl.privacy.a;

import android.app.Activity;

public class c_2 {

    public static void f(c_2 flow, Activity activity, a_2 listener) {
    }

    public static class a_2 {
    }
}
