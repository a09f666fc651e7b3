// Stand-in for the rating bar com.willy.ratingbar (not served here): numStars plain squares,
// filled up to the rating. A tap sets the rating from its x position and reports it.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws five squares and sets a whole-number rating from a tap; the star count is fixed at five
 * and XML attributes are ignored, unlike the library, which reads attributes such as srb_numStars
 * and srb_rating.
 */
public class BaseRatingBar extends View {

    private final int numStars = 5;
    private float rating;
    private OnRatingChangeListener onRatingChangeListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFC107);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    private void setRating(float rating, boolean fromUser) {
        this.rating = Math.max(0f, Math.min(rating, numStars));
        invalidate();
        if (onRatingChangeListener != null) {
            onRatingChangeListener.onRatingChange(this, this.rating, fromUser);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.onRatingChangeListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0) {
            float fraction = event.getX() / getWidth();
            setRating(Math.max(1, (int) Math.ceil(fraction * numStars)), true);
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int star = (int) (36 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(star * numStars, widthMeasureSpec), resolveSize(star, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float slot = (float) getWidth() / numStars;
        float side = Math.min(slot, getHeight()) * 0.7f;
        float top = (getHeight() - side) / 2;
        for (int i = 0; i < numStars; i++) {
            float left = i * slot + (slot - side) / 2;
            paint.setStyle(i + 1 <= rating ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawRect(left, top, left + side, top + side, paint);
        }
    }

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }
}
