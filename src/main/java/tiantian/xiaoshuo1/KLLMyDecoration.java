/*
 * Reserves one pixel below each row in getItemOffsets, then paints that pixel in onDraw across the
 * list's width inside its padding.
 */
package tiantian.xiaoshuo1;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A one-pixel grey line below each row.
 */
public class KLLMyDecoration extends RecyclerView.ItemDecoration {
    private Paint paint = new Paint();

    public KLLMyDecoration() {
        // The colour is read once, from the application's resources, so the application instance
        // must exist before this decoration is built.
        paint.setColor(KLLApplicationController.getInstance().getResources().getColor(R.color.divider));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 1);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Fills from child.getBottom() to one pixel lower, the gap getItemOffsets left. For
            // example, a row ending at y=120 gets a line from 120 to 121.
            c.drawRect(parent.getPaddingLeft(), child.getBottom(),
                    parent.getWidth() - parent.getPaddingRight(), child.getBottom() + 1, paint);
        }
    }
}
