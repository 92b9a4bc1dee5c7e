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

/**
 * 自定义GridView方式adapter
 */
public class KLLFenleiButtonGridViewAdapter extends BaseAdapter {

    /**
     * 容器上下文
     */
    public Context kcontext;
    /**
     * 数据
     */
    public ArrayList<HashMap> klistitem;
    public ImageLoader kimageLoader;
    private int tiaopinmore;

    /**
     * Instantiates a new Km grid view adater.
     *
     * @param context        the context
     * @param listitem       the items
     * @param morebutton     1 for the collapsed "more" button, otherwise the expanded one
     */
    public KLLFenleiButtonGridViewAdapter(Context context, ArrayList<HashMap> listitem, int morebutton) {
        kcontext = context;
        klistitem = listitem;
        tiaopinmore = morebutton;
        // kimageLoader is an instance field and always null at this point, so the shared loader is
        // always fetched.
        if (kimageLoader == null) {
            kimageLoader = KLLApplicationController.getInstance().kgetImageLoader();
        }
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public int getCount() {
        // One more than the data size to leave room for the toggle cell; with an empty list the
        // grid shows only the toggle.
        return klistitem.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Calling this with the last position, the toggle cell, goes past the end of klistitem and
        // throws.
        return klistitem.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(kcontext).inflate(R.layout.fenleigriditeminfo, null);
        }
        TextView mtext = (TextView) convertView.findViewById(R.id.mtext);
        // Positions below the list size are labels; the one position left over is the toggle, and
        // tiaopinmore picks its background.
        if (position < klistitem.size()) {
            mtext.setText((CharSequence) klistitem.get(position).get("fenlei"));
            mtext.setBackgroundResource(0);
        } else {
            // Each branch sets both the text and the background, so a recycled view keeps neither.
            mtext.setText("");
            if (tiaopinmore == 1) {
                mtext.setBackgroundResource(R.drawable.title_selected);
            } else {
                mtext.setBackgroundResource(R.drawable.title_selectedopen);
            }
        }
        return convertView;
    }
}
