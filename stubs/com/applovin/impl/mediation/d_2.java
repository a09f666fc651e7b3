// Stand-in for an internal (obfuscated) class of the AppLovin SDK, named by app/callback; its members do nothing.
package com.applovin.impl.mediation;

public class d_2 {

    public static class a_2 {
    }
}
