// Stand-in for an internal (obfuscated) class of the AppLovin SDK, named by app/callback; its members do nothing.
package com.applovin.exoplayer2.i;

public class d_2 {

    public void releaseOutputBuffer(k_2 buffer) {
    }
}
