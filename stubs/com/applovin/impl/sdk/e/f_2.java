// Stand-in for an internal (obfuscated) class of the AppLovin SDK, named by app/callback; its members do nothing.
package com.applovin.impl.sdk.e;

public class f_2 {

    public static void a(f_2 task) {
    }
}
