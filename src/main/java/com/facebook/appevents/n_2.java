package com.facebook.appevents;

import android.content.Context;
import android.widget.Toast;

import com.bridara.uicode.AppContext;

/**
 * The app's preference helper on AppContext's "setting" preferences (not a Facebook class):
 * j reads an int, q stores an int, w shows a short toast.
 */
public final class n_2 {

    private n_2() {
    }

    public static int j(String key, int defValue) {
        return AppContext.Companion.getInstance2().getSp().getInt(key, defValue);
    }

    public static void q(String key, int value) {
        AppContext.Companion.getInstance2().getSp().edit().putInt(key, value).apply();
    }

    public static void w(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
