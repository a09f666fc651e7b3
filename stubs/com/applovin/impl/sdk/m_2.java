// Stand-in for an internal (obfuscated) class of the AppLovin SDK, named by app/callback; its members do nothing.
package com.applovin.impl.sdk;

import android.app.Activity;

import com.applovin.sdk.AppLovinUserService;

public class m_2 {

    public static void d(m_2 service, AppLovinUserService.OnConsentDialogDismissListener listener, Activity activity) {
    }
}
