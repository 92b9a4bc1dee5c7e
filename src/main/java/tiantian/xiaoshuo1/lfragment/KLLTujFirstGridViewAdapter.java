/*
 * Grid adapter that binds each map to an R.layout.tujfirstriditeminfo cell, loading "images" into
 * a NetworkImageView through the application's Volley ImageLoader and putting "fenlei" in mtext.
 * The list is held by reference, so after changing it the caller must call notifyDataSetChanged.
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

public class KLLTujFirstGridViewAdapter extends BaseAdapter{
	
	private Context kcontext;
	private ArrayList<HashMap> klistitem; 
	private ImageLoader kimageLoader;   

	public KLLTujFirstGridViewAdapter(Context context,ArrayList<HashMap> listItem)
	{
		kcontext = context;
		klistitem = listItem;
		
		// The field is always null at this point, so the shared loader from
		// KLLApplicationController is fetched for each adapter.
		if(kimageLoader == null)
		{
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

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null)
		{
			// Inflated only when no recycled cell is given; reused cells keep their views and are
			// rebound below.
			convertView = LayoutInflater.from(kcontext).inflate(R.layout.tujfirstriditeminfo, null);
		}
	
		NetworkImageView itemImageNetworkGrid = (NetworkImageView)convertView.findViewById(R.id.itemImageNetworkGrid);   
		TextView mtext = (TextView)convertView.findViewById(R.id.mtext);   
		
		Map mapitem = klistitem.get(position);
	
		// A recycled cell gets both image URL and title overwritten, so no earlier row shows
		// through; a value that is not a String or CharSequence throws ClassCastException.
		itemImageNetworkGrid.setImageUrl((String) mapitem.get("images"), kimageLoader);
		mtext.setText((CharSequence)mapitem.get("fenlei"));
		
		return convertView;
	}

}
