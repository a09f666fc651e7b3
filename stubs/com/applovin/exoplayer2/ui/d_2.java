// Stand-in for an internal (obfuscated) class of the AppLovin SDK, named by app/callback; its members do nothing.
package com.applovin.exoplayer2.ui;

public class d_2 {

    public static void a(d_2 view) {
    }
}
