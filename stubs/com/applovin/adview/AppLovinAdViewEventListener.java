// Stand-in for a type of the AppLovin SDK (not served here), named by app/callback only as a type.
package com.applovin.adview;

public interface AppLovinAdViewEventListener {
}
