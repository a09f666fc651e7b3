// Stand-in for an internal (obfuscated) class of the AppLovin SDK, named by app/callback; its members do nothing.
package com.applovin.exoplayer2;

public interface g_2 {

    interface a_2 {
        g_2 fromBundle(android.os.Bundle bundle);
    }
}
