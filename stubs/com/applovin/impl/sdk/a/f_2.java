// Stand-in for an internal (obfuscated) class of the AppLovin SDK, named by app/callback; its members do nothing.
package com.applovin.impl.sdk.a;

public class f_2 {

    public static void a(f_2 tracker) {
    }
}
