// Stand-in for an internal (obfuscated) class of the AppLovin SDK, named by app/callback; its members do nothing.
package com.applovin.exoplayer2.a;

public interface b_2 {

    class a_2 {
    }
}
