/*
 * Binds a list of maps to grid cells, each showing a network image from the "images" value and
 * text from the "fenlei" value. The image loader is taken from the application controller at
 * construction. getView reuses recycled cells and overwrites both the image and the text every
 * time.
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

/**
 * 自定义GridView方式adapter
 */
public class KLLFenleiGridViewAdapter extends BaseAdapter {

    /**
     * 容器上下文
     */
    public Context kcontext;
    /**
     * 数据
     */
    public ArrayList<HashMap> klistitem;
    public ImageLoader kimageLoader;

    /**
     * Instantiates a new Km grid view adater.
     *
     * @param context  the context
     * @param listitem the items
     */
    public KLLFenleiGridViewAdapter(Context context, ArrayList<HashMap> listitem) {
        kcontext = context;
        klistitem = listitem;
        // The field is always null on a new instance, so every adapter fetches the shared loader
        // here.
        if (kimageLoader == null) {
            kimageLoader = KLLApplicationController.getInstance().kgetImageLoader();
        }
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public int getCount() {
        // One cell per map, so an empty list gives an empty grid.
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
        if (convertView == null) {
            // Inflated with a null parent, so the layout params of the XML root are not applied.
            convertView = LayoutInflater.from(kcontext).inflate(R.layout.fenleigriditeminfo, null);
        }

        NetworkImageView imageView = (NetworkImageView) convertView.findViewById(R.id.itemImageNetworkGrid);
        TextView mtext = (TextView) convertView.findViewById(R.id.mtext);
        // An unchecked conversion of the raw HashMap. A missing key yields null for that value.
        Map<String, String> adapteritem = klistitem.get(position);
        imageView.setImageUrl(adapteritem.get("images"), kimageLoader);
        mtext.setText(adapteritem.get("fenlei"));
        return convertView;
    }
}
