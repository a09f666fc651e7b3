// Stand-in for an internal (obfuscated) class of the AppLovin SDK, named by app/callback; its members do nothing.
package com.applovin.impl.sdk;

import android.content.Context;

public class t_2 {

    public static void b(t_2 manager, com.applovin.impl.sdk.ad.e ad, Context context) {
    }
}
