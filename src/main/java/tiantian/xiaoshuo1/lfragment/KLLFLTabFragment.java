/*
 * Shows the fixed category labels from KLLDocUtil in a grid and opens KLLFlHuaActivity for the
 * label that is tapped. onCreateView reads the ad list and insert count from the application
 * controller and binds the views. kgetResult then builds one map per label and installs a
 * KLLFlGridViewAdapter. A Handler also accepts MSG_IS_OK messages whose payload is parsed as JSON
 * by kinitdata, which swaps in a new adapter with image and category entries and hides the
 * progress bar. huatilist is the state shared between kgetResult and the item click listener.
 */
package tiantian.xiaoshuo1.lfragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tiantian.xiaoshuo1.KLLApplicationController;
import tiantian.xiaoshuo1.KLLFlHuaActivity;
import tiantian.xiaoshuo1.R;
import tiantian.xiaoshuo1.lbean.KLLMusicItem;
import tiantian.xiaoshuo1.ldb.KLLDocUtil;
import tiantian.xiaoshuo1.lmodel.KLLZuowen;
import tiantian.xiaoshuo1.lutils.KLLreadjson;

public class KLLFLTabFragment extends Fragment {

    /**
     * The Msearch.
     */
    private ImageView msearch;
    /**
     * The Edit search.
     */
    private EditText edit_search;
    /**
     * The Search flag.
     */
    private boolean search_flag = false;
    /**
     * The Gridview.
     */
    private GridView gridView;
    /**
     * The Mtitle.
     */
    private TextView mtitle;
    /**
     * The Adapter.
     */
    private KLLFlGridViewAdapter adapter;
    private ProgressBar loading;
    /**
     * Message codes for the handler. Only MSG_IS_OK triggers any work; MSG_IS_FAIL and any other
     * code are ignored.
     */
    private static final int MSG_IS_FAIL = 0;
    private static final int MSG_IS_OK = 1;
    private static final int MSG_IS_GEN = 2;
    private String mfile;
    private KLLreadjson kmreadjson;
    private ArrayList myADList;
    private int InsertNum;
    List<String> huatilist = new ArrayList<String>();
    List<KLLZuowen> mzuowen = new ArrayList<KLLZuowen>();
    /**
     * A Handler created without a Looper argument binds to the thread that constructs the
     * fragment, normally the main thread, so handleMessage can update views.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            Object obj = msg.obj;
            switch (msg.what) {
                case MSG_IS_FAIL:
                    break;
                case MSG_IS_OK:
                    // The payload's toString form is passed on as JSON text, so a null obj would
                    // throw here.
                    kinitdata(obj.toString());
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.qimeng_tab_fragment,
                container, false);
        // Both values are read from the application singleton each time the view is created.
        myADList = KLLApplicationController.getInstance().getMyList();
        InsertNum = KLLApplicationController.getInstance().getInsertADNum();

        loading = (ProgressBar) rootView.findViewById(R.id.loading);
        gridView = (GridView) rootView.findViewById(R.id.galv_grroup);

        mtitle = (TextView) rootView.findViewById(R.id.mtitle);
        // Must run after gridView is bound, because kgetResult sets its adapter and visibility.
        kgetResult();
        gridView.setOnItemClickListener(new GridView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                Intent intent = new Intent(getActivity(), KLLFlHuaActivity.class);
                // position indexes huatilist directly, which holds because the adapter items are
                // built one-for-one from huatilist in the same order.
                intent.putExtra("fenleitext", huatilist.get(position));
                startActivity(intent);
                // Replaces the default activity transition with a fade. It has to follow
                // startActivity to take effect.
                getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }

        });

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void kgetResult() {
        // Each raw HashMap holds one entry under "fenlei". For example, sixteen labels give
        // sixteen grid cells.
        ArrayList<HashMap> items = new ArrayList<HashMap>();
        HashMap itemMap;
        KLLDocUtil mDocUtil = new KLLDocUtil(getActivity());
        // huatilist is a field that the click listener reads, so it is refilled in place rather
        // than replaced.
        huatilist.clear();
        huatilist.addAll(mDocUtil.getzuowenhuatibendidata());
        for (int i = 0; i < huatilist.size(); i++) {
            itemMap = new HashMap();
            itemMap.put("fenlei", huatilist.get(i));
            items.add(itemMap);
        }

        adapter = new KLLFlGridViewAdapter(getActivity(), items);
        gridView.setAdapter(adapter);
        gridView.setVisibility(View.VISIBLE);
    }

    private void kinitdata(String jsonString) {
        // After this clear, mzuowen is reassigned to the list that getzwlist returns, so the field
        // ends up referring to that new list.
        mzuowen.clear();
        ArrayList<HashMap> items = new ArrayList<HashMap>();
        HashMap itemMap;
        mzuowen = KLLreadjson.getzwlist(jsonString);
        for (int i = 0; i < mzuowen.size(); i++) {
            itemMap = new HashMap();
            // The item's content is stored under "images" and its category under "fenlei".
            itemMap.put("images", mzuowen.get(i).getContent());
            itemMap.put("fenlei", mzuowen.get(i).getFenlei());
            items.add(itemMap);
        }
        adapter = new KLLFlGridViewAdapter(getActivity(), items);
        gridView.setAdapter(adapter);
        // The progress bar is hidden only after the grid has its new adapter.
        loading.setVisibility(View.GONE);
        gridView.setVisibility(View.VISIBLE);
    }

    protected void sendRedirect(Context adapterActivity, String imagepath,
                                String apadapterUrl, ArrayList<KLLMusicItem> adapterItems) {
    }

    protected void sendRedirect_dh(Context adapterActivity, String imagepath,
                                   String apadapterUrl, ArrayList<KLLMusicItem> adapterItems) {
    }

}
