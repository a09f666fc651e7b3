// Stand-in for an internal (obfuscated) class of the AppLovin SDK, named by app/callback; its members do nothing.
package com.applovin.exoplayer2.c;

public class i {

    public interface a_2 {
        void releaseOutputBuffer(i buffer);
    }
}
