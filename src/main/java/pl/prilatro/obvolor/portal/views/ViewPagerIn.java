package pl.prilatro.obvolor.portal.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager that only changes page through code: swipes never move it, so paging must go through
 * setCurrentItem.
 */
public class ViewPagerIn extends ViewPager {

    public ViewPagerIn(final Context context) {
        super(context);
    }

    public ViewPagerIn(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /** Returns whether the first page is the current one */
    public boolean isFirst() {
        // True on page zero even when there is no adapter or it is empty.
        return (getCurrentItem() == 0);
    }

    /** Returns whether the last page is the current one; true when there are no pages */
    public boolean isLast() {
        if (getAdapter() == null) {
            return true;
        }
        if (getAdapter().getCount() == 0) {
            return true;
        }
        return (getCurrentItem() == getAdapter().getCount() - 1);
    }

    /** Touch events are not intercepted, so the pages cannot be swiped */
    @Override
    public boolean onInterceptTouchEvent(final MotionEvent event) {
        return false;
    }

    /** Touch events are ignored, so the pages cannot be swiped */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
