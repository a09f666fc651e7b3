// Stand-in for an internal (obfuscated) class of the AppLovin SDK, named by app/callback; its members do nothing.
package com.applovin.exoplayer2.m;

public class n_2 {

    public static class a_2 {

        public static void i(a_2 dispatcher, com.applovin.exoplayer2.v_2 format, com.applovin.exoplayer2.c.h_2 evaluation) {
        }
    }
}
