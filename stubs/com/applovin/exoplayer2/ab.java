// Stand-in for an internal (obfuscated) class of the AppLovin SDK, named by app/callback; its members do nothing.
package com.applovin.exoplayer2;

public class ab {

    public static class e {

        public static g_2 a(android.os.Bundle bundle) {
            return null;
        }
    }
}
