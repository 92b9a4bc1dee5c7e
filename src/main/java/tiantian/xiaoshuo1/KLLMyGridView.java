package tiantian.xiaoshuo1;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * GridView that reports the full height of all its rows instead of scrolling, so it can sit
 * inside another scrolling container.
 */
public class KLLMyGridView extends GridView {
    public KLLMyGridView(Context kcontext) {
        super(kcontext);
    }

    public KLLMyGridView(Context kcontext, AttributeSet attrs) {
        super(kcontext, attrs);
    }

    public KLLMyGridView(Context kcontext, AttributeSet attrs, int defStyleAttr) {
        super(kcontext, attrs, defStyleAttr);
    }

    /**
     * Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec's size bits hold. AT_MOST lets the
     * grid take the height of all its rows.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure with a very large AT_MOST height so every row is laid out
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
