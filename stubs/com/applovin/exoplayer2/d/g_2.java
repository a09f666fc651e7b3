// Stand-in for an internal (obfuscated) class of the AppLovin SDK, named by app/callback; its members do nothing.
package com.applovin.exoplayer2.d;

public class g_2 {

    public static class a_2 {

        public static void a(a_2 dispatcher, g_2 session, Exception error) {
        }

        public void hH() {
        }
    }
}
