// Stand-in for an internal (obfuscated) class of the AppLovin SDK, named by app/callback; its members do nothing.
package com.applovin.exoplayer2.m;

public class o_2 {

    public static com.applovin.exoplayer2.g_2 a(android.os.Bundle bundle) {
        return null;
    }
}
