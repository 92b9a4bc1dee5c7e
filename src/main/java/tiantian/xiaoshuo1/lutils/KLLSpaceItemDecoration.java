package tiantian.xiaoshuo1.lutils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Space around each row: leftRight pixels on both sides, topBottom pixels above and below.
 */
public class KLLSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int leftRight;
    private int topBottom;

    public KLLSpaceItemDecoration(int leftRight, int topBottom) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Offsets add up between rows, e.g. topBottom 8 gives 16 px between rows and 8 px at the
        // ends.
        outRect.set(leftRight, topBottom, leftRight, topBottom);
    }
}
