/*
 * Builds a tab page whose three grid views share one adapter filled with six identical placeholder
 * entries, each pairing a drawable with a title string. It also copies an ad list and an insert
 * count from the application controller singleton into fields. A click listener class is attached
 * to the first grid only.
 */
package tiantian.xiaoshuo1;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;

import tiantian.xiaoshuo1.lbean.KLLMusicItem;
import tiantian.xiaoshuo1.lfragment.KLLGridViewAdapter;
import tiantian.xiaoshuo1.lutils.KLLreadjson;

public class KLLTuijianFragment extends Fragment {

    private GridView gridView;
    private GridView gridView1;
    private GridView gridView2;
    private String mfile;
    private KLLGridViewAdapter adapter;

    private KLLreadjson kmreadjson;
    private ArrayList myADList;
    private int InsertNum;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View klocalView = inflater.inflate(R.layout.main_tab2_fragment, container,
                false);

        // Every pass of the loop puts the same drawable and title under the keys "images" and
        // "titles", so all six cells carry identical data.
        ArrayList<HashMap> items = new ArrayList();
        myADList = KLLApplicationController.getInstance().getMyList();
        InsertNum = KLLApplicationController.getInstance().getInsertADNum();
        for (int k = 0; k < 6; k++) {
            HashMap item = new HashMap();
            item.put("images", R.drawable.actionbar_background);
            item.put("titles","捕鱼歌");
            items.add(item);
        }
        // A single adapter instance is set on all three grids, so they show the same six items
        // from one shared list.
        this.adapter = new KLLGridViewAdapter(getActivity(), items);
        this.gridView.setAdapter(this.adapter);
        this.gridView1.setAdapter(this.adapter);
        this.gridView2.setAdapter(this.adapter);
        // Only the first grid gets this listener; taps on the other two grids have no handler
        // here.
        this.gridView.setOnItemClickListener(new kItemClickListener());
        return klocalView;
    }



    /**
     * Grid tap listener; its two redirect helpers each take a context, an image path, a title and
     * a list of music items.
     */
    class kItemClickListener implements AdapterView.OnItemClickListener {

        protected void sendRedirect(Context kcontext, String imagepath, String title,
                                    ArrayList<KLLMusicItem> lists) {

         }

        protected void sendRedirect_dh(Context kcontext,String imagepath,String title,
                                       ArrayList<KLLMusicItem> lists){

        }



        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        }
    }
}
