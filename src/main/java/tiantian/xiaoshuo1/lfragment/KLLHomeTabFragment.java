/*
 * Builds the home tab from one network request. On first creation it inflates the layout, asks
 * KLLGetNetworkData for the "首页" data and registers a callback. When the callback delivers the
 * list, it splits the list by first-level category name into carousel entries, recommended entries
 * and seven further sections, appending a view for each to the "box" layout in that order. The
 * inflated root is kept in klocalView, so later onCreateView calls reuse it instead of fetching
 * again. The host activity, taken in onAttach, shows the loading indicator before the request and
 * hides it when results arrive.
 */
package tiantian.xiaoshuo1.lfragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.toolbox.ImageLoader;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tiantian.xiaoshuo1.KLLApplicationController;
import tiantian.xiaoshuo1.KLLFirstImplementionsActivity;
import tiantian.xiaoshuo1.KLLMyGridView;
import tiantian.xiaoshuo1.KLLMyListView;
import tiantian.xiaoshuo1.KLLSecFlActivity;
import tiantian.xiaoshuo1.KLLSlideViewPger;
import tiantian.xiaoshuo1.KLLUIHelper;
import tiantian.xiaoshuo1.KLLayoutGridView;
import tiantian.xiaoshuo1.KLLthreelistActivity;
import tiantian.xiaoshuo1.R;
import tiantian.xiaoshuo1.lbean.KLLMusicItem;
import tiantian.xiaoshuo1.lserializable.KLLtingshulist;
import tiantian.xiaoshuo1.lutils.KLLGetNetworkData;
import zenlevel.Constants;
import tiantian.xiaoshuo1.lutils.KLLreadjson;

/**
 * 主页fragment：轮播图、推荐分类以及其他分类的列表/网格。
 */

public class KLLHomeTabFragment extends Fragment implements
		android.widget.AdapterView.OnItemClickListener {
	// app依赖
	public KLLFirstImplementionsActivity kmActivity; // 宿主Activity，负责显示/隐藏加载圈
	/**
	 * Fetched from the application controller on first view creation, but only if nothing assigned
	 * it beforehand.
	 */
	public ImageLoader kimageLoader;// 图片加载器
	// 成员变量
	private ViewPager kviewPager;
	private LinearLayout mLinearLayout, mLineargvLayout;
	private KLLGridViewAdapter adapter;
	private KLLSlideViewPger mSlideViewPger1;
	private ArrayList myADList;
	private int currentIndex, itemShowNum, InsertNum;
	private LinearLayout layout;
	private ImageView[] points;
	private ArrayList<View> views;
	private KLLayoutGridView mLayoutGridView;
	private KLLOGridViewAdapter oadapter;
	private GridView ogridView;
	/**
	 * Names are matched exactly against each item's first-level category: index 0 feeds the
	 * carousel, index 1 the recommended grid, and indices 2 to 8 one section each, appended in
	 * this order.
	 */
	private String[] shouye = { "轮播", "推荐", "轻松段子", "情话", "日谈公园", "小胖子相声", "睡前故事",
			"勇敢走下去", "其实我还好" };
	private XRecyclerView recyclerView;
	private ProgressBar loading;
	/**
	 * Cleared and refilled in place, never reassigned, because the slide pager reads this same
	 * list instance through getinitimageview.
	 */
	private List<KLLtingshulist> ksliderimages = new ArrayList<KLLtingshulist>();
	private List<KLLtingshulist> ktuijiandata = new ArrayList<KLLtingshulist>();
	private List<KLLtingshulist> fenleidata = new ArrayList<KLLtingshulist>();
	/**
	 * Holds the full reply from the last load, and every section list is filtered from it.
	 */
	public List<KLLtingshulist> knetworkdata = new ArrayList<KLLtingshulist>();
	/**
	 * Cached root view; once set, the request and section building are skipped on later calls.
	 */
	private View klocalView;
	// 依赖的成员变量
	private KLLGetNetworkData kmtingshudata;
	private KLLreadjson kmreadjson;
	private TextView mtextView;
	private List<KLLMlist> mlist1 = new ArrayList<KLLMlist>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Only the first call inflates, fetches and builds sections; the sections appended to the
		// box stay inside the cached view.
		if (klocalView == null) {
			klocalView = inflater.inflate(R.layout.main_tab2_fragment,
					container, false);
			loading = (ProgressBar) klocalView.findViewById(R.id.loading);
			layout = (LinearLayout) klocalView.findViewById(R.id.box);
			if (kimageLoader == null) {
				kimageLoader = KLLApplicationController.getInstance()
						.kgetImageLoader();
			}
			kmtingshudata = new KLLGetNetworkData(getActivity());
			// Relies on onAttach having set kmActivity; shown before the request is issued and
			// hidden by the callback.
			kmActivity.showloading(true);
			// The callback is registered only afterwards by initNetworkCallback(), so this depends
			// on the result being delivered asynchronously after the call returns.
			kmtingshudata.kgetResult("首页", "", "", "1", "0");
			initNetworkCallback();
		}
		// 缓存的klocalView需要判断是否已被加入parent， 如果有parent需要从parent删除，
		// 要不然会发生这个klocalView已经有parent的错误。
		ViewGroup p = (ViewGroup) klocalView.getParent();
		// A cached view still attached to its old parent would throw when returned again, so it is
		// removed from the old parent first.
		if (p != null) {
			// Reusing the cached view sends no new request, so the loading indicator is hidden
			// here.
			kmActivity.showloading(false);
			p.removeView(klocalView); // 从parent移出klocalView
		}
		return klocalView;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host must be a KLLFirstImplementionsActivity, or this cast throws
		// ClassCastException.
		kmActivity = (KLLFirstImplementionsActivity) getActivity();
	}

	/**
	 * Linear scan that keeps, in their original order, the items whose first-level category equals
	 * text exactly; for example, categories ["轮播","推荐","轮播"] with text "轮播" give items 0 and 2,
	 * and an empty input gives an empty list.
	 */
	private List<KLLtingshulist> fenleidata(List<KLLtingshulist> knetworkdata,
			String text) {
		List<KLLtingshulist> fenleidatas = new ArrayList<KLLtingshulist>();
		for (int i = 0; i < knetworkdata.size(); i++) {
			if (knetworkdata.get(i).getFirstfenlei().equals(text)) {
				fenleidatas.add(knetworkdata.get(i));
			}
		}
		return fenleidatas;
	}

	private void initNetworkCallback() {
		kmtingshudata
				.setCallBack(new KLLGetNetworkData.EntryActivityCallback() {
					@Override
					public void entryactivity(List<KLLtingshulist> list) {
						// The screen was left before the reply came: there is nothing to show it in.
						if (getActivity() == null) return;
						// Replaces the previous full data rather than appending to it.
						knetworkdata.clear();
						knetworkdata.addAll(list);
						ksliderimages.clear();
						ktuijiandata.clear();
						ksliderimages.addAll(fenleidata(knetworkdata, shouye[0]));
						ktuijiandata.addAll(fenleidata(knetworkdata, shouye[1]));
						// 实例化轮播图
						initslideview();
						// 推荐分类
						InitFirstUI();
						// 其他分类
						for (int i = 2; i < shouye.length; i++) {
							// Indices 2, 3, 4, 7 and 8 get a list and indices 5 and 6 get a grid;
							// for example, i = 5 ("小胖子相声") builds a grid.
							if (i == 2 || i == 4 || i == 3 || i == 7 || i == 8)
								initlistview(fenleidata(knetworkdata, shouye[i]));
							else
								initgridview(fenleidata(knetworkdata, shouye[i]));
						}
						kmActivity.showloading(false);
					}

					@Override
					public void loadmoredata(List<KLLtingshulist> list) {
						knetworkdata.addAll(list);
						adapter.notifyDataSetChanged();
						recyclerView.loadMoreComplete();
					}

					@Override
					public void showlayout() {
						// Each target is null-checked, so when the adapter or list view is unset
						// only the loading indicator is hidden.
						if (adapter != null) {
							adapter.notifyDataSetChanged();
						}
						if (recyclerView != null) {
							recyclerView.refreshComplete();
						}
						if (kmActivity != null) {
							kmActivity.showloading(false);// 隐藏加载圈
						}
					}
				});

	}

	/**
	 * The pager takes its images from ksliderimages through the listener, and a tap at position n
	 * opens the list screen with item n's third-level category and image.
	 */
	public void initslideview() {
		mSlideViewPger1 = new KLLSlideViewPger(getActivity());
		mSlideViewPger1
				.setonslidelister(new KLLSlideViewPger.setslidelister() {
					@Override
					public void onclick(int position) {
						Intent intent = new Intent(getActivity(),
								KLLthreelistActivity.class);
						intent.putExtra("data", ksliderimages.get(position)
								.getThreefenlei());
						intent.putExtra("tupian", ksliderimages.get(position)
								.getTupian());
						startActivity(intent);
					}
					@Override
					public List<KLLtingshulist> getinitimageview() {
						return ksliderimages;
					}
				});
		mSlideViewPger1.initUI();
		layout.addView(mSlideViewPger1);
	}

	/**
	 * Builds the recommended grid; a tap sends the tapped position plus the second-level
	 * categories of all recommended items, so with 3 items, tapping the second sends position 1
	 * and a 3-name array.
	 */
	public void InitFirstUI() {
		View viewV = LayoutInflater.from(getActivity()).inflate(
				R.layout.tuijiangridview_1x6, null);
		LinearLayout mLinearLayout = (LinearLayout) viewV.findViewById(R.id.mfirstgridview);
		GridView mgridview = (GridView) viewV.findViewById(R.id.mshare_grroup);
		mgridview.setAdapter(new KLLTujFirstGridViewAdapter(getActivity(),
				initFirstdata()));
		mgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int positon,
					long id) {
				// Without a network connection the tap only shows a toast and opens nothing.
				if (!Constants.isNetworkAvailable(getActivity())) {
					Toast toast = Toast.makeText(getActivity(),
							"网络不给力，检查下网络吧", Toast.LENGTH_SHORT);
					toast.show();
					return;
				}
				Intent intent = new Intent(getActivity(),
						KLLSecFlActivity.class);
				String[] tuijianfenlei = new String[ktuijiandata.size()];
				for (int i = 0; i < ktuijiandata.size(); i++) {
					tuijianfenlei[i] = ktuijiandata.get(i).getSecondfenlei();
				}
				intent.putExtra("position", positon);
				intent.putExtra("data", tuijianfenlei);
				startActivity(intent);
			}
		});
		layout.addView(mLinearLayout);
	}

	/**
	 * One map per recommended entry, in the same order, so a grid position equals the index into
	 * ktuijiandata.
	 */
	public ArrayList<HashMap> initFirstdata() {
		ArrayList<HashMap> mListlOfGridView = new ArrayList<HashMap>();
		for (int j = 0; j < ktuijiandata.size(); j++) {
			HashMap map = new HashMap();
			map.put("images", ktuijiandata.get(j).getTupian());
			map.put("fenlei", ktuijiandata.get(j).getSecondfenlei());
			mListlOfGridView.add(map);
		}

		return mListlOfGridView;
	}

	/**
	 * Maps "fenlei" to the third-level category and "miaoshu" to the second-level one; order
	 * matches data, so a clicked position indexes the same list.
	 */
	public ArrayList<HashMap> inittwodata(List<KLLtingshulist> data) {
		ArrayList<HashMap> mListlOfGridView = new ArrayList<HashMap>();
		for (int j = 0; j < data.size(); j++) {
			HashMap map = new HashMap();
			map.put("images", data.get(j).getTupian());
			map.put("fenlei", data.get(j).getThreefenlei());
			map.put("miaoshu", data.get(j).getSecondfenlei());
			mListlOfGridView.add(map);
		}

		return mListlOfGridView;
	}

	/**
	 * Appends one titled grid section; the title comes from the first item's first-level category,
	 * and an empty list leaves the inflated title text unchanged.
	 */
	public void initgridview(final List<KLLtingshulist> threedata) {
		View viewV = LayoutInflater.from(getActivity()).inflate(
				R.layout.tuijiangridview_2x3, null);
		// The field is overwritten by every section built, so afterwards it points at the last
		// section's title.
		mtextView = (TextView) viewV.findViewById(R.id.mtextView);
		if (threedata.size() > 0) {
			mtextView.setText(threedata.get(0).getFirstfenlei());
		}
		LinearLayout mLinearLayout = (LinearLayout) viewV.findViewById(R.id.mtwogridview);
		KLLMyGridView mgridview = (KLLMyGridView) viewV
				.findViewById(R.id.share_grroup);
		mgridview.setAdapter(new KLLTuijianGridViewAdapter(getActivity(),
				inittwodata(threedata)));
		mgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int positon,
					long id) {
				if (!Constants.isNetworkAvailable(getActivity())) {
					Toast toast = Toast.makeText(getActivity(),
							"网络不给力，检查下网络吧", Toast.LENGTH_SHORT);
					toast.show();
					return;
				}
				Intent intent = new Intent(getActivity(),
						KLLthreelistActivity.class);
				// The position indexes threedata directly because inittwodata kept its order.
				intent.putExtra("data", threedata.get(positon)
						.getThreefenlei());
				intent.putExtra("tupian", threedata.get(positon).getTupian());
				startActivity(intent);
			}
		});
		layout.addView(mLinearLayout);
	}

	/**
	 * Same as initgridview except the section is a list whose adapter is given mode 1.
	 */
	public void initlistview(final List<KLLtingshulist> threedata) {
		View viewV = LayoutInflater.from(getActivity()).inflate(
				R.layout.tuijianlistview, null);
		mtextView = (TextView) viewV.findViewById(R.id.mtextView);
		if (threedata.size() > 0) {
			mtextView.setText(threedata.get(0).getFirstfenlei());
		}
		LinearLayout mLinearLayout = (LinearLayout) viewV.findViewById(R.id.mlistview);
		KLLMyListView mlistview = (KLLMyListView) viewV
				.findViewById(R.id.KFlowLayout);
		mlistview.setAdapter(new KLListViewAdapter(getActivity(),
				inittwodata(threedata), 1));
		mlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int positon,
					long id) {
				if (!Constants.isNetworkAvailable(getActivity())) {
					Toast toast = Toast.makeText(getActivity(),
							"网络不给力，检查下网络吧", Toast.LENGTH_SHORT);
					toast.show();
					return;
				}
				Intent intent = new Intent(getActivity(),
						KLLthreelistActivity.class);
				intent.putExtra("data", threedata.get(positon)
						.getThreefenlei());
				intent.putExtra("tupian", threedata.get(positon).getTupian());
				startActivity(intent);
			}
		});
		layout.addView(mLinearLayout);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	/**
	 * Empty body: clicks are handled by the listeners attached to each section.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}

	protected void sendRedirectmusic(Context kcontext, int position,
			ArrayList<KLLMusicItem> nums) {
		// Hands the position and item list to KLLUIHelper, which starts the music screen.
		KLLUIHelper.startMusicActivity(kcontext, position, nums);
	}

	protected void sendRedirect_dh(Context kcontext, String imagepath,
			String title, ArrayList<KLLMusicItem> nums) {

	}

	protected void sendRedirect(Context kcontext, String imagepath,
			String title, ArrayList<KLLMusicItem> nums) {

	}

	/*
	 * 获得全部的数据
	 */
	protected ArrayList getAllDatas(String fileName, int wcategory) {
		// Reads entries with category argument 0, keeps those whose wcategory equals the argument
		// and converts each to a KLLMusicItem; mlist1 is replaced as a side effect.
		ArrayList<KLLMusicItem> nums = new ArrayList<KLLMusicItem>();
		kmreadjson = new KLLreadjson();
		mlist1 = kmreadjson.getMlist(fileName, 0);
		for (int i = 0; i < mlist1.size(); i++) {
			if (mlist1.get(i).getWcategory() == wcategory) {
				nums.add(KLLMusicItem.frommlist(mlist1.get(i)));
			}
		}
		return nums;
	}

	/*
	 * 按分类获得图片和标题列表
	 */
	protected ArrayList getFistDatas(String fileName, int fenlei) {
		// Reads the entries for the given category and turns each into a map of "images" and
		// "titles", keeping their order.
		ArrayList mListlOfGridView = new ArrayList();
		kmreadjson = new KLLreadjson();
		mlist1 = kmreadjson.getMlist(fileName, fenlei);
		for (int k = 0; k < mlist1.size(); k++) {
			HashMap map0 = new HashMap();
			map0.put("images", mlist1.get(k).getImages());
			map0.put("titles", mlist1.get(k).getName());
			mListlOfGridView.add(map0);
		}

		return mListlOfGridView;
	}

	/**
	 * Every method here has an empty body, so attaching this listener makes clicks do nothing.
	 */
	class kItemClickListener implements AdapterView.OnItemClickListener {

		protected void sendRedirect_dh(Context kcontext, String imagepath,
				String title, ArrayList<KLLMusicItem> lists) {

		}

		protected void sendRedirect(Context kcontext, String imagepath,
				String title, ArrayList<KLLMusicItem> lists) {

		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {

		}
	}
}
