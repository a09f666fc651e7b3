// Stand-in for Google Mobile Ads (not served here): an ad request, built by its Builder.
package com.google.android.gms.ads;

public class AdRequest {

    /** The code Google Mobile Ads gives when no ad is available. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
