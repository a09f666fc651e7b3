// Stand-in for an internal (obfuscated) class of the AppLovin SDK, named by app/callback; its members do nothing.
package com.applovin.impl.sdk.a;

import android.view.View;

import java.util.List;

public class b_2 {

    public static void g(b_2 tracker, View view, List views) {
    }

    public static void a(b_2 tracker, String name, Runnable runnable) {
    }

    public static void d(b_2 tracker) {
    }
}
