// Stand-in for an internal (obfuscated) class of the AppLovin SDK, named by app/callback; its members do nothing.
package com.applovin.exoplayer2.e;

public interface l_2 {

    h_2[] createExtractors();

    h_2[] a(android.net.Uri uri, java.util.Map header);
}
