/*
 * Overrides both startScroll forms to pass mDuration, so every scroll lasts as long as
 * setmDuration last set.
 */
package tiantian.xiaoshuo1.lfragment;

import android.content.Context;
import android.widget.Scroller;

/**
 * Scroller whose scrolls all last mDuration milliseconds, whatever duration they are asked for.
 */
public class KLLFixedSpeedScroller extends Scroller {
    /**
     * In milliseconds, and 1000 until setmDuration changes it. A new value applies only to scrolls
     * started after the change.
     */
    private int mDuration = 1000;

    public KLLFixedSpeedScroller(Context context) {
        super(context);
    }

    public void setmDuration(int duration) {
        mDuration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration argument is dropped, and mDuration is used in its place.
        super.startScroll(startX, startY, dx, dy, mDuration);
    }
}
