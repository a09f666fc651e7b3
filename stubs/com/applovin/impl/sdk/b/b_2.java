// Stand-in for an internal (obfuscated) class of the AppLovin SDK, named by app/callback; its members do nothing.
package com.applovin.impl.sdk.b;

public class b_2 {

    public static void e(b_2 manager, com.applovin.impl.sdk.ad.e ad, Runnable runnable) {
    }
}
