/*
 * A ListView that ignores the height limit its parent gives and measures itself against a
 * near-unbounded AT_MOST height, so its measured height covers all of its rows rather than a fixed
 * visible window.
 */
package tiantian.xiaoshuo1;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class KLLMyListView extends ListView {
    public KLLMyListView(Context kcontext) {
        super(kcontext);
    }

    public KLLMyListView(Context kcontext, AttributeSet attrs) {
        super(kcontext, attrs);
    }

    public KLLMyListView(Context kcontext, AttributeSet attrs, int defStyleAttr) {
        super(kcontext, attrs, defStyleAttr);
    }

    public KLLMyListView(Context kcontext, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(kcontext, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The shift keeps the size within the 30 bits a MeasureSpec leaves after its two mode bits.
     * The incoming height spec is discarded, while the width spec passes through unchanged.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure with a very large AT_MOST height so every item is laid out
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                View.MeasureSpec.AT_MOST);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
