// Stand-in for an internal (obfuscated) class of the AppLovin SDK, named by app/callback; its members do nothing.
package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinPostbackListener;

public class ae {

    public static void b(ae service, com.applovin.impl.sdk.network.i request, AppLovinPostbackListener listener) {
    }
}
