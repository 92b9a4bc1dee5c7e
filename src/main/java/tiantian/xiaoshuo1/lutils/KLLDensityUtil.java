package tiantian.xiaoshuo1.lutils;

import android.content.Context;

/**
 * Converts dp sizes to pixels for the device's screen.
 */
public class KLLDensityUtil {

    /**
     * dp to pixels at the screen's density, rounded.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to nearest, e.g. 5 dp at 1.5 gives 7.5 + 0.5 = 8 px.
        return (int) (dpValue * scale + 0.5f);
    }
}
