package tiantian.xiaoshuo1;

import android.content.Context;
import android.widget.HorizontalScrollView;

/**
 * Horizontal scroller for a row of titles.
 */
public class KLLCenterShowHorizontalScrollView extends HorizontalScrollView {

    /**
     * The only constructor, so this view is built in code.
     */
    public KLLCenterShowHorizontalScrollView(Context kcontext) {
        super(kcontext);
    }
}
