// Stand-in for an internal (obfuscated) class of the AppLovin SDK, named by app/callback; its members do nothing.
package com.applovin.exoplayer2.a;

public class a_2 {

    public static void w(b_2.a_2 eventTime, com.applovin.exoplayer2.m.o_2 videoSize, b_2 listener) {
    }

    public static void H(b_2.a_2 eventTime, com.applovin.exoplayer2.c.e counters, b_2 listener) {
    }
}
