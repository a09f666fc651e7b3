// Stand-in for an internal (obfuscated) class of the AppLovin SDK, named by app/callback; its members do nothing.
package com.applovin.impl.mediation.debugger.ui.b;

public class b_2 {

    public void notifyDataSetChanged() {
    }
}
