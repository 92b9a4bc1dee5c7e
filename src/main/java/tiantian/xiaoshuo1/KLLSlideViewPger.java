/*
 * Builds an auto-scrolling image carousel with a row of dot indicators. The caller registers a
 * setslidelister and then calls initUI, which creates one NetworkImageView per entry in the
 * listener's list. It also installs an adapter of 10000 virtual pages that map to images by
 * position modulo the image count, and adds the dots. While the view is attached to a window, a
 * main-thread timer advances the pager every 3000 ms, and each page selection moves the
 * highlighted dot.
 */
package tiantian.xiaoshuo1;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import tiantian.xiaoshuo1.lfragment.KLLFixedSpeedScroller;
import tiantian.xiaoshuo1.lserializable.KLLtingshulist;

public class KLLSlideViewPger extends LinearLayout {

	public ViewPager topVp;
	private Handler handler;
	private List<NetworkImageView> imageViews;

	private List<TextView> ktxtPoints;

	private LinearLayout lin_points;
	private View view;
	private setslidelister msetsliderlister;
	TimerRunnable mTimerRunnable = new TimerRunnable();
	private static final int[] images = new int[]{R.drawable.ziren1,R.drawable.jiaotong1,R.drawable.dongwu1,R.drawable.shucai1};
	private Context kcontext;
	private ImageLoader kimageLoader;

	public KLLSlideViewPger(Context context) {
		this(context, null);
	}

	public KLLSlideViewPger(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public KLLSlideViewPger(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		view = View.inflate(context, R.layout.slidevipager, this);
		topVp = (ViewPager) view.findViewById(R.id.top_vp);
		lin_points = (LinearLayout) view
				.findViewById(R.id.lin_points);
		if (kimageLoader == null) {
			kimageLoader = KLLApplicationController.getInstance().kgetImageLoader();
		}
	}
	/**
	 * Order matters: the adapter and the dots both read imageViews, and initImageViews needs the
	 * listener to be set through setonslidelister first.
	 */
	public void initUI() {
		initImageViews();
		initVp();
		initCircle();
	}

	private void initCircle() {
		ktxtPoints = new ArrayList<>();
		// Dot size d and margin m are in pixels, since LinearLayout.LayoutParams takes raw pixel
		// values.
		int m = 7;
		int d = 20;
		for (int i = 0; i < imageViews.size(); i++) {
			TextView pointView = new TextView(getContext());
			if (i == 0) {
				pointView.setBackgroundResource(R.drawable.bga_banner_point_enabled);
			} else {
				pointView.setBackgroundResource(R.drawable.bga_banner_point_disabled);
			}
			LinearLayout.LayoutParams pointParams = new LinearLayout.LayoutParams(d,
					d);
			pointParams.setMargins(m, m, m, m);
			pointView.setLayoutParams(pointParams);
			ktxtPoints.add(pointView);
			lin_points.addView(pointView);
		}
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The first post runs at once, so the pager moves one page as soon as the view is
		// attached; TimerRunnable reads imageViews, so initUI must have run before attachment.
		handler = new Handler();
		handler.post(mTimerRunnable);
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		handler.removeCallbacks(mTimerRunnable);
	}

	private void initImageViews() {
		imageViews = new ArrayList<>();
		for (int i = 0; i < msetsliderlister.getinitimageview().size(); i++) {
			NetworkImageView imageView = new NetworkImageView(getContext());
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setImageUrl( msetsliderlister.getinitimageview().get(i).getTupian(), kimageLoader);
			imageView.setOnClickListener(listener);
			imageViews.add(imageView);
		}

	}
	OnClickListener listener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// With four images, current item 4002 maps to index 2 of the listener's list.
			int i = topVp.getCurrentItem() % imageViews.size();
			msetsliderlister.onclick(i);
		}
	};

	public void changePoints(int posion) {
		if (ktxtPoints != null) {
			for (int i = 0; i < ktxtPoints.size(); i++) {
				if (posion == i) {
					ktxtPoints.get(i).setBackgroundResource(R.drawable.bga_banner_point_enabled);
				} else {
					ktxtPoints.get(i)
							.setBackgroundResource(R.drawable.bga_banner_point_disabled);
				}
			}
		}
	}

	class TimerRunnable implements Runnable {

		@Override
		public void run() {
			int x = topVp.getCurrentItem();
			topVp.setCurrentItem(x + 1);
			// The dot index follows the adapter's mapping: from item 4003 with four images, the
			// pager moves to 4004 and dot 0 lights up.
			changePoints((x + 1) % imageViews.size());
			if (handler != null) {
				handler.postDelayed(this, 3000);
			}
		}
	}

	private void initVp() {
		topVp.setAdapter(new PagerAdapter() {
			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				// Every position with the same remainder shares one view, so adding a view that
				// already has a parent throws; the exception is ignored and the existing view is
				// returned. destroyItem leaves views attached, which this sharing relies on.
				try {
					container.addView(imageViews.get(position % imageViews.size()));
				} catch (Exception e) {

				}
				return imageViews.get(position % imageViews.size());
			}

			@Override
			public int getCount() {
				return 10000;
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}
		});
		// Starting at size × 1000 puts the pager far from both ends at remainder 0; with four
		// images it starts at item 4000, showing the first image with the first dot lit.
		topVp.setCurrentItem((imageViews.size()) * 1000);
		topVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				changePoints(position % imageViews.size());
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		// 通过反射替换ViewPager的滚动器，固定翻页动画时长
		try {
			// If the private mScroller field cannot be found or set, the exception is caught and
			// the pager keeps its default scroller; otherwise page slides take 1000 ms.
			Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
			scrollerField.setAccessible(true);
			KLLFixedSpeedScroller scroller
					= new KLLFixedSpeedScroller(getContext());
			scroller.setmDuration(1000);
			scrollerField.set(topVp, scroller);
		} catch (Exception e) {
			System.out.println("aaaaaa错误啦");
		}
	}


	/**
	 * The listener supplies the KLLtingshulist entries whose getTupian value is loaded as each
	 * image, and receives the index of the clicked image.
	 */
	public interface setslidelister {
		void onclick(int posion);
		List<KLLtingshulist> getinitimageview();


	}
	public void setonslidelister(setslidelister lister) {
		msetsliderlister=lister;
	}
}
