// Stand-in for an internal (obfuscated) class of the AppLovin SDK, named by app/callback; its members do nothing.
package com.applovin.exoplayer2.h;

public class q_2 {

    public static class a_2 {

        public static void c(a_2 dispatcher, q_2 listener, m_2 loadData) {
        }
    }
}
