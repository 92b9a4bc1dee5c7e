/*
 * Grid adapter that binds each map in its list to one R.layout.tuijiangriditeminfo cell. The
 * "images" value is loaded into a NetworkImageView through the application's Volley ImageLoader,
 * "fenlei" fills mtext and "miaoshu" fills mmiaosu. The list is held by reference, so after
 * changing it the caller must call notifyDataSetChanged for the grid to redraw.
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

public class KLLTuijianGridViewAdapter extends BaseAdapter{
	
	private Context kcontext;
	private ArrayList<HashMap> klistitem; 
	private ImageLoader kimageLoader;   

	public KLLTuijianGridViewAdapter(Context context,ArrayList<HashMap> listItem)
	{
		kcontext = context;
		klistitem = listItem;
		
		// In a fresh instance the field is still null here, so the shared loader is fetched every
		// time.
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
			// Only new cells are inflated; recycled ones skip this and have every field
			// overwritten below, so nothing from an earlier position remains.
			convertView = LayoutInflater.from(kcontext).inflate(R.layout.tuijiangriditeminfo, null);
		}
	
		NetworkImageView itemImageNetworkGrid = (NetworkImageView)convertView.findViewById(R.id.itemImageNetworkGrid);   
		TextView mtext = (TextView)convertView.findViewById(R.id.mtext);   
		TextView mmiaosu = (TextView)convertView.findViewById(R.id.mmiaosu);   
		
		Map mapitem = klistitem.get(position);
	
		// The casts expect a String URL and CharSequence texts; another value type throws
		// ClassCastException, and a missing key passes null.
		itemImageNetworkGrid.setImageUrl((String) mapitem.get("images"), kimageLoader);
		mtext.setText((CharSequence)mapitem.get("fenlei"));
		mmiaosu.setText((CharSequence)mapitem.get("miaoshu"));
		
		return convertView;
	}

}
