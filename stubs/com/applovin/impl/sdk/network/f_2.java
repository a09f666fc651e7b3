// Stand-in for an internal (obfuscated) class of the AppLovin SDK, named by app/callback; its members do nothing.
package com.applovin.impl.sdk.network;

import com.applovin.sdk.AppLovinPostbackListener;

public class f_2 {

    public static void a(f_2 service, h_2 request, AppLovinPostbackListener listener) {
    }

    public static void e(f_2 service) {
    }
}
