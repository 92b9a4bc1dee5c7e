/*
 * Adapts a list of maps to grid cells, each cell inflated from flgriditeminfo and showing the
 * map's "fenlei" value in its mtext view. Cells handed back as convertView are reused, and item
 * ids are simply positions.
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

public class KLLFlGridViewAdapter extends BaseAdapter {

    private Context kcontext;
    private  ArrayList<HashMap> klistitem;
    private ImageLoader kimageLoader;

    public KLLFlGridViewAdapter(Context context, ArrayList<HashMap> listitem)
    {
        this.kcontext = context;
        this.klistitem = listitem;
        if(kimageLoader ==null) {
            kimageLoader= KLLApplicationController.getInstance().kgetImageLoader();
        }
    }

    @Override
    public int getCount() {
        return klistitem.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the whole map for that position, not just its text.
        return klistitem.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled cell is passed in; a recycled cell only has its text
        // replaced.
        if (convertView == null)
        {
            convertView = LayoutInflater.from(kcontext).inflate(R.layout.flgriditeminfo, null);
        }
        // The image view is never given a URL, so recycled cells keep whatever image they showed
        // before.
        TextView mtext= (TextView) convertView.findViewById(R.id.mtext);
        // The "fenlei" value must be a CharSequence or null, or the cast throws
        // ClassCastException.
        mtext.setText((CharSequence) klistitem.get(position).get("fenlei"));

        return convertView;
    }



}
