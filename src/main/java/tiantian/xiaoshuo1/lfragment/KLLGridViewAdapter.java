/*
 * Adapts a list of maps to grid cells, each inflated from griditeminfo and showing the value
 * stored under "fenleizu" in its mitemNameGrid view. Cells passed back as convertView are reused;
 * ids equal positions.
 */
package tiantian.xiaoshuo1.lfragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;

import tiantian.xiaoshuo1.KLLApplicationController;
import tiantian.xiaoshuo1.R;

public class KLLGridViewAdapter extends BaseAdapter {
    private Context kcontext;
    private ArrayList<HashMap> klistitem;
    private ImageLoader kimageLoader;

    public KLLGridViewAdapter(Context context, ArrayList<HashMap> listitem){
        super();
        this.kcontext=context;
        this.klistitem=listitem;
        if(kimageLoader==null)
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
        // Returns the map at that position.
        return klistitem.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new cell is inflated only when the grid has none to recycle.
        if(convertView==null)
        {
            convertView= LayoutInflater.from(kcontext).inflate(R.layout.griditeminfo,null);
        }
        TextView nameView= (TextView) convertView.findViewById(R.id.mitemNameGrid);
        // The "fenleizu" value must be a CharSequence; a map without that key gives null, which
        // leaves the cell's text empty.
        nameView.setText((CharSequence) klistitem.get(position).get("fenleizu"));
        return convertView;
    }


}
