// Stand-in for an internal (obfuscated) class of the AppLovin SDK, named by app/callback; its members do nothing.
package com.applovin.impl.adview;

public class d_2 {

    public static void b(com.applovin.impl.sdk.network.i request, com.applovin.sdk.AppLovinPostbackListener listener, com.applovin.impl.sdk.n_2 sdk) {
    }

    public void stopLoading() {
    }
}
