/*
 * A LinearLayout subclass whose constructors all lead to the three-argument one, which only keeps
 * the context. Measuring is left to LinearLayout.
 */
package tiantian.xiaoshuo1;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

public class KLLFenleiGridView extends LinearLayout {
	private View view;
	private Context kmcontext;
	private NetworkImageView mimageview;
	private TextView mtextview;
	private GridView mgridview;
	private ImageLoader kimageLoader;

	public KLLFenleiGridView(Context context) {
		// Passes null attrs to the next constructor, which passes defStyle 0, so every creation
		// path stores kmcontext.
		this(context, null);
	}

	public KLLFenleiGridView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public KLLFenleiGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		kmcontext = context;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Only delegates, so the measured size is whatever LinearLayout computes.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
