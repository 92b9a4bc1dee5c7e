package tiantian.xiaoshuo1;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

/**
 * A title in a row of titles: knows its place in the row and shows whether it is the selected one
 * by its text colour.
 */
public class KLLTitleView extends TextView {
    private int index;

    public KLLTitleView(Context kcontext) {
        super(kcontext);
        // New titles start unselected.
        setSelectedState(0);
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    /**
     * 1 shows the title as selected, 0 as not.
     */
    public void setSelectedState(int state) {
        // Any state other than 1 shows as not selected.
        setTextColor(state == 1 ? Color.rgb(87, 153, 8) : Color.rgb(56, 56, 56));
    }
}
