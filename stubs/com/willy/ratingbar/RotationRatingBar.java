// Stand-in for the rating bar com.willy.ratingbar (not served here): a BaseRatingBar that can
// post a runnable after a delay.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

public class RotationRatingBar extends BaseRatingBar {

    public RotationRatingBar(Context context) {
        super(context);
    }

    public RotationRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void postRunnable(Runnable runnable, long delayMs) {
        postDelayed(runnable, delayMs);
    }
}
