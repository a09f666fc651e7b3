// Stand-in for an internal (obfuscated) class of the AppLovin SDK, named by app/callback; its members do nothing.
package com.applovin.exoplayer2.e;

public class b0_2 {

    public static h_2[] a(l_2 factory, android.net.Uri uri, java.util.Map header) {
        return new h_2[0];
    }
}
