// Stands in for: com.willy.ratingbar.BaseRatingBar of the SimpleRatingBar library (served by JitPack only).
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/** A bar of five stars: the rating follows the touch (in whole stars) and fills that many stars. */
public class BaseRatingBar extends LinearLayout {

    /**
     * Fixed here; the library takes the star count from its numStars attribute or setNumStars.
     */
    private static final int NUM_STARS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float rating;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = Math.max(0f, Math.min(NUM_STARS, rating));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null || getWidth() == 0) {
            return false;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            setRating((float) Math.ceil(event.getX() * NUM_STARS / getWidth()));
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = (float) getWidth() / NUM_STARS;
        float radius = Math.min(size, getHeight()) / 2f * 0.8f;
        for (int i = 0; i < NUM_STARS; i++) {
            paint.setStyle(i < rating ? Paint.Style.FILL : Paint.Style.STROKE);
            // Circles stand in for stars; the library draws its filled and empty star drawables
            // instead.
            canvas.drawCircle(size * i + size / 2f, getHeight() / 2f, radius, paint);
        }
    }
}
