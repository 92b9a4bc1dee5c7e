/*
 * List adapter that binds each map to an R.layout.listiteminfo row. "images" is loaded into a
 * NetworkImageView through the application's Volley ImageLoader, and "fenlei" sets the name text.
 * KLLSubFragment and KLLSubFLFragment build it with category 1, which is stored in wcategory. The
 * row list is held by reference, so the caller must call notifyDataSetChanged after changing it.
 */
package tiantian.xiaoshuo1.lfragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import tiantian.xiaoshuo1.KLLApplicationController;
import tiantian.xiaoshuo1.R;

public class KLListViewAdapter extends BaseAdapter {
	
	private Context kcontext;
	private ArrayList<HashMap> klistitem; 
	private ImageLoader kimageLoader;
	private int wcategory;
	
	private int[] shuziiamge = new int[]{R.drawable.cycle_bule,R.drawable.cycle_purple,R.drawable.cycle_orange,R.drawable.cycle_red,R.drawable.cycle_green};   

	private int index = 1;
	public KLListViewAdapter(Context context,ArrayList<HashMap> listItem,int mwcategory)
	{
		kcontext = context;
		klistitem = listItem;
		wcategory = mwcategory;
		
		if(kimageLoader == null)
		{
			// Always runs, since the field is null in a new instance; every adapter shares the
			// loader from the application.
			kimageLoader = KLLApplicationController.getInstance().kgetImageLoader();
		}
	}

	@Override
	public int getCount() {
		return klistitem.size();
	}

	@Override
	public Object getItem(int position) {
		return klistitem.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Recycled rows are reused as they are; both the image URL and the name are set again for
	 * every position, so no value from a previous row remains.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null)
		{
			convertView = LayoutInflater.from(kcontext).inflate(R.layout.listiteminfo, null);
		}
		
			
		NetworkImageView itemImageNetworkList = (NetworkImageView)convertView.findViewById(R.id.itemImageNetworkList);   
		TextView itemNameList = (TextView)convertView.findViewById(R.id.itemNameList);   
	   
		Map mapitem = klistitem.get(position);
	
		// Expects a String under "images" and a CharSequence under "fenlei"; another type throws
		// ClassCastException, and a missing key passes null.
		itemImageNetworkList.setImageUrl((String) mapitem.get("images"), kimageLoader);
		itemNameList.setText((CharSequence)mapitem.get("fenlei"));
	
		return convertView;
	}
}
