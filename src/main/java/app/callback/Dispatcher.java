/*
 * Shares one small class across several callback interfaces, with kind deciding behaviour where it
 * matters. Eighteen preset instances cover kinds 0 to 17. createExtractors and fromBundle switch
 * on kind to pick a factory. deviceType, accept, apply and a give the same result whatever the
 * kind.
 */
package app.callback;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.applovin.exoplayer2.ab;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.aq;
import com.applovin.exoplayer2.az;
import com.applovin.exoplayer2.ba;

import java.util.Map;

import sqlite.Statement;
import androidx.arch.core.util.Function;
import versions.VersionInfo;

public final class Dispatcher implements Function, com.applovin.exoplayer2.g_2.a_2, com.applovin.exoplayer2.l.h_2, com.applovin.exoplayer2.e.l_2, VersionInfo.Extractor {

    /**
     * Preset shared instances; the only state is the final kind, so one instance can serve every
     * caller of its kind.
     */
    public static final Dispatcher KIND_0 = new Dispatcher(0);
    public static final Dispatcher KIND_1 = new Dispatcher(1);
    public static final Dispatcher KIND_2 = new Dispatcher(2);
    public static final Dispatcher KIND_3 = new Dispatcher(3);
    public static final Dispatcher KIND_4 = new Dispatcher(4);
    public static final Dispatcher KIND_5 = new Dispatcher(5);
    public static final Dispatcher KIND_6 = new Dispatcher(6);
    public static final Dispatcher KIND_7 = new Dispatcher(7);
    public static final Dispatcher KIND_8 = new Dispatcher(8);
    public static final Dispatcher KIND_9 = new Dispatcher(9);
    public static final Dispatcher KIND_10 = new Dispatcher(10);
    public static final Dispatcher KIND_11 = new Dispatcher(11);
    public static final Dispatcher KIND_12 = new Dispatcher(12);
    public static final Dispatcher KIND_13 = new Dispatcher(13);
    public static final Dispatcher KIND_14 = new Dispatcher(14);
    public static final Dispatcher KIND_15 = new Dispatcher(15);
    public static final Dispatcher KIND_16 = new Dispatcher(16);
    public static final Dispatcher KIND_17 = new Dispatcher(17);

    public final int kind;

    public Dispatcher(final int kind) {
        this.kind = kind;
    }

    @Override
    public String deviceType(Object contextObject) {
        Context context = (Context)contextObject;
        int sdkInt = Build.VERSION.SDK_INT;
        // Checks features in a fixed order and returns the first match: tv, watch, auto, embedded,
        // else an empty string. Automotive is only tested from API 23 and embedded only from API
        // 26, the releases that introduced those feature names. Example: a device reporting both
        // television and watch features gets "tv", and an embedded device on API 25 gets "".
        return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : (context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : (sdkInt < 23 || !context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? (sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded" : "") : "auto"));
    }

    @Override
    public com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map header) {
        // Every branch makes the same call with this, uri and header, so the result never depends
        // on kind.
        switch (kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 14:
            case 15:
                return com.applovin.exoplayer2.e.b0_2.a(this, uri, header);
            case 7:
                return com.applovin.exoplayer2.e.b0_2.a(this, uri, header);
            case 8:
                return com.applovin.exoplayer2.e.b0_2.a(this, uri, header);
            case 9:
                return com.applovin.exoplayer2.e.b0_2.a(this, uri, header);
            case 10:
                return com.applovin.exoplayer2.e.b0_2.a(this, uri, header);
            default:
                return com.applovin.exoplayer2.e.b0_2.a(this, uri, header);
        }
    }

    /**
     * Same for every kind: casts the argument and calls hH on it.
     */
    @Override
    public void accept(Object o) {
        ((com.applovin.exoplayer2.d.g_2.a_2)o).hH();
    }

    /**
     * Same for every kind: runs the Statement passed in and returns what execute returns.
     */
    @Override
    public Object apply(Object o) {
        Statement statement = (Statement)o;
        return statement.execute();
    }

    @Override
    public com.applovin.exoplayer2.e.h_2[] createExtractors() {
        // Kinds 7, 8, 9 and 10 each get their own factory. Every other kind, including 11 to 13
        // and 16 to 17, uses the same default as 0. Example: KIND_8 returns f.d_2.a(), and KIND_12
        // returns j.a_2.a().
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 14:
            case 15:
                return com.applovin.exoplayer2.e.j.a_2.a();
            case 7:
                return com.applovin.exoplayer2.e.b.b_2.a();
            case 8:
                return com.applovin.exoplayer2.e.f.d_2.a();
            case 9:
                return com.applovin.exoplayer2.e.h.c_2.a();
            case 10:
                return com.applovin.exoplayer2.e.i.c_2.a();
            default:
                return com.applovin.exoplayer2.e.j.a_2.a();
        }
    }

    @Override
    public com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {

        // Kinds 1 to 5 and 12 to 15 each map to a specific factory. Kinds 0, 6, 16 and 17, and
        // unlisted kinds such as 7 to 11, share v_2.a. Example: KIND_13 uses j.c_2.e.a, and KIND_9
        // falls to the default.
        switch (this.kind) {
            case 0:
            case 16:
            case 17:
                return com.applovin.exoplayer2.v_2.a(bundle);
            case 1:
                return ab.e.a(bundle);
            case 2:
                return am.a(bundle);
            case 3:
                return aq.a(bundle);
            case 4:
                return az.b(bundle);


            case 5:
                return ba.c_2.a(bundle);
            case 6:
                return com.applovin.exoplayer2.v_2.a(bundle);
            case 12:
                return com.applovin.exoplayer2.h.a.a_2.a(bundle);
            case 13:
                return com.applovin.exoplayer2.j.c_2.e.a(bundle);
            case 14:
                return com.applovin.exoplayer2.m.b_2.a(bundle);
            case 15:
                return com.applovin.exoplayer2.m.o_2.a(bundle);
            default:
                return com.applovin.exoplayer2.v_2.a(bundle);
        }


    }

}
