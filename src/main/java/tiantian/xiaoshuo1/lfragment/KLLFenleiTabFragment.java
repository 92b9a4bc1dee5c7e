/*
 * Builds a category screen from a network reply and shows each category as a titled grid of
 * tappable cells. On the first onCreateView it inflates a container, asks KLLGetNetworkData for
 * the category list and shows the host activity's loading indicator. When the callback delivers
 * the list, it is kept in knetworkdata and filtered by first-level category name, and for each
 * name in fenlei a grid section is appended to the container. Tapping a cell checks connectivity,
 * then opens KLLSecFlActivity with the tapped position and the second-level names of that
 * category. The inflated root is cached in klocalView, so later onCreateView calls reuse it and do
 * not send the request again.
 */
package tiantian.xiaoshuo1.lfragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tiantian.xiaoshuo1.KLLApplicationController;
import tiantian.xiaoshuo1.KLLFirstImplementionsActivity;
import tiantian.xiaoshuo1.KLLMyGridView;
import tiantian.xiaoshuo1.KLLSecFlActivity;
import tiantian.xiaoshuo1.R;
import tiantian.xiaoshuo1.lserializable.KLLtingshulist;
import tiantian.xiaoshuo1.lutils.KLLGetNetworkData;
import tiantian.xiaoshuo1.lutils.KLLKeys;
import zenlevel.Constants;
import tiantian.xiaoshuo1.lutils.KLLreadjson;

public class KLLFenleiTabFragment extends Fragment{
    /**
     * Set in onAttach by casting the host, so a host of another type throws ClassCastException
     * there; used to show and hide the host's loading indicator.
     */
    public KLLFirstImplementionsActivity kmActivity;
    private ProgressBar loading;
    private ImageLoader kimageLoader;
    private View klocalView;
    /**
     * Container that every section, separator and text row is appended to, in call order.
     */
    private LinearLayout layout;
    private KLLGetNetworkData kmtingshudata;
    private ScrollView mscrollview;
    private KLLreadjson kmreadjson;
    /**
     * Names compared with each entry's getFirstfenlei(): fenlei decides which sections the
     * callback builds, and tiaopin is the category whose names the initgridview click handler
     * sends on.
     */
    private  String fenlei[]={"荔枝"};
    private  String jingxuan[]={"精选"};
    private  String tiaopin[]={"调频"};
    List<String> quchonglist=new ArrayList<String>();
    /**
     * Holds the latest reply; the click handlers filter it again at tap time instead of keeping
     * the per-section lists.
     */
    List<KLLtingshulist> knetworkdata=new ArrayList<KLLtingshulist>();
    private int index=0;
    /**
     * Flipped by tapping the toggle cell in initgridview, and it picks the data builder: 1 uses
     * every entry, 0 leaves out the last three.
     */
    public int tiaopinmore=0;//0表示隐藏， 1表示展开
    /**
     * Reassigned by each initzuhefenleigridview call, so after several sections these point at the
     * most recent one.
     */
    private LinearLayout mzuhelayout;
    private LinearLayout imgtitlelayout;
    private LinearLayout gridsublayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // Null only on the first call for this instance, so the inflation, the request and the
        // callback setup run once per fragment.
        if (klocalView == null) {
            klocalView = inflater.inflate(R.layout.fenlei_tab_fragment, container, false);
            loading= (ProgressBar) klocalView.findViewById(R.id.loading);

            layout= (LinearLayout) klocalView.findViewById(R.id.box);
            if(kimageLoader==null)
            {
                kimageLoader= KLLApplicationController.getInstance().kgetImageLoader();
            }
            kmtingshudata=new KLLGetNetworkData(getActivity());
            kmtingshudata.kgetResult("分类", "", "", "1", "0");
            // kmActivity is set in onAttach, which runs before onCreateView. That is why it is
            // already non-null here. The callback hides the loading view again.
            kmActivity.showloading(true);
            initNetworkCallback();
        }
        // A cached view may still be attached to its old parent. If it were returned as is, the
        // framework would fail adding a child that already has a parent. It is removed from that
        // parent first.
        ViewGroup p = (ViewGroup) klocalView.getParent();
        if(p != null){
            // A reused view already holds its sections, so the loading indicator is hidden here.
            kmActivity.showloading(false);
            p.removeView(klocalView);
        }
        return klocalView;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        kmActivity= (KLLFirstImplementionsActivity) getActivity();
    }
    private void initNetworkCallback() {
        kmtingshudata.setCallBack(new KLLGetNetworkData.EntryActivityCallback() {


            @Override
            public void entryactivity(List<KLLtingshulist> listone) {
                // The screen was left before the reply came: there is nothing to show it in.
                if (getActivity() == null) return;
                // Cleared first so a second reply replaces the stored data instead of adding to
                // it.
                knetworkdata.clear();
                knetworkdata.addAll(listone);
                // One section per name in fenlei; with its single entry, exactly one section is
                // built.
                for (int i = 0; i <fenlei.length ; i++) {
                    initzuhefenleigridview(fenleidata(knetworkdata,fenlei[i]), fenlei[i],"");
                }
                kmActivity.showloading(false);

            }

            @Override
            public void loadmoredata(List<KLLtingshulist> list) {

            }

            @Override
            public void showlayout() {
                // kmActivity is null until onAttach has run, hence the check here.
                if (kmActivity!=null)
                {
                kmActivity.showloading(false);
                }
            }
        });
    }


    /**
     * Keeps, in their original order, the entries whose first-level name equals fenleiname
     * exactly, and returns an empty list when none match; e.g. [A/x, B/y, A/z] with "A" gives
     * [A/x, A/z]. Each entry needs a non-null first-level name, since equals is called on it.
     */
    private List<KLLtingshulist> fenleidata(List<KLLtingshulist> list, String fenleiname){
        List<KLLtingshulist> slist=new ArrayList<KLLtingshulist>();
        for (int i = 0; i <list.size() ; i++) {
            if (list.get(i).getFirstfenlei().equals(fenleiname))
            {
                slist.add(list.get(i));
            }
        }
        return slist;
    }

    //带图标题的gridview
    private void initzuhefenleigridview(List<KLLtingshulist> list,String title, String url) {

        // Three inflations: a wrapper with two slots, a title row for the first slot and a grid
        // for the second; the wrapper goes to the container only at the end.
        View view=LayoutInflater.from(getActivity()).inflate(R.layout.zuhelinegridview,null);
        mzuhelayout= (LinearLayout) view.findViewById(R.id.mzuhefenleigridview);
        imgtitlelayout= (LinearLayout) view.findViewById(R.id.mlinegridview);
        gridsublayout= (LinearLayout) view.findViewById(R.id.mgridview);


        //标题
        View view2=LayoutInflater.from(getActivity()).inflate(R.layout.lineimagetitlegridview,null);
        LinearLayout layout= (LinearLayout) view2.findViewById(R.id.mlineimgtitlegridview);
        TextView mtextView= (TextView) view2.findViewById(R.id.mtextView);
        mtextView.setText(title);
        NetworkImageView mimageview= (NetworkImageView) view2.findViewById(R.id.mimageview);
        mimageview.setImageUrl(url, kimageLoader);
        imgtitlelayout.addView(layout);

        //文字和图像组合gridview
        View view3=LayoutInflater.from(getActivity()).inflate(R.layout.fenleigridview_2x3,null);
        LinearLayout kmLinearLayout= (LinearLayout) view3.findViewById(R.id.mfenleigridview);

        KLLMyGridView mgridview= (KLLMyGridView) view3.findViewById(R.id.fenleishare_grroup);
        // initgdviewdata builds one map per entry with keys "fenlei" and "images", in the same
        // order as list.
        KLLFenleiGridViewAdapter madapter = new KLLFenleiGridViewAdapter(getActivity(), initgdviewdata(list));
        mgridview.setAdapter(madapter);
        // Called after setAdapter because setGridViewMatchParent measures the adapter's views and
        // does nothing without one.
        setGridViewMatchParent(mgridview);
        mgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int positon, long id) {
                if (!Constants.isNetworkAvailable(getActivity())) {
                    Toast.makeText(getActivity(), "网络不给力，检查下网络吧", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(getActivity(), KLLSecFlActivity.class);
                    intent.putExtra("position", positon);
                    List<KLLtingshulist> mlist = new ArrayList<KLLtingshulist>();
                    // Filtering knetworkdata with the captured title repeats the filter that built
                    // this grid, so data lists the second-level names in cell order and position
                    // indexes into it; e.g. cells [a, b, c], tapping b sends position 1 and data
                    // [a, b, c].
                    mlist.addAll(fenleidata(knetworkdata, title));
                    final String[] data = new String[mlist.size()];
                    for (int i = 0; i < mlist.size(); i++) {
                        data[i] = mlist.get(i).getSecondfenlei();
                    }
                    intent.putExtra("data", data);
                    startActivity(intent);

                }
            }
        });
        gridsublayout.addView(kmLinearLayout);
        this.layout.addView(mzuhelayout);
    }

    //带几个可点击的按钮的gridview
    private void initgridview(List<KLLtingshulist> list) {
        View view3=LayoutInflater.from(getActivity()).inflate(R.layout.fenleigridview_2x4,null);
        LinearLayout kmLinearLayout= (LinearLayout) view3.findViewById(R.id.mfenleigridview);

        KLLMyGridView mgridview= (KLLMyGridView) view3.findViewById(R.id.fenleishare_grroup);
        // The starting adapter follows the current tiaopinmore value, so a section rebuilt after
        // expanding opens expanded.
        if(tiaopinmore==1){
            KLLFenleiButtonGridViewAdapter madapter = new KLLFenleiButtonGridViewAdapter(getActivity(), initgdmoreviewdata(list), tiaopinmore);
            mgridview.setAdapter(madapter);
        }else {
            KLLFenleiButtonGridViewAdapter madapter = new KLLFenleiButtonGridViewAdapter(getActivity(), initdiantaigdviewdata(list), tiaopinmore);
            mgridview.setAdapter(madapter);
        }

        setGridViewMatchParent(mgridview);
        mgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int positon, long id) {
                if (!Constants.isNetworkAvailable(getActivity())) {
                    Toast.makeText(getActivity(), "网络不给力，检查下网络吧", Toast.LENGTH_SHORT).show();
                } else {
                    // The last child view is the expand/collapse toggle; tapping it swaps in a new
                    // adapter built for the other state instead of opening a screen.
                    if (positon == parent.getChildCount() - 1) {
                        if(tiaopinmore==0){
                            tiaopinmore=1;
                            KLLFenleiButtonGridViewAdapter madapter = new KLLFenleiButtonGridViewAdapter(getActivity(), initgdmoreviewdata(list),tiaopinmore);

                           // Only the expanding branch records "1" under cur_tiaopinmore through
                           // KLLKeys.
                           KLLKeys.putStrsharevalue("cur_tiaopinmore","1");
                            mgridview.setAdapter(madapter);
                            madapter.notifyDataSetChanged();

                        }
                        else{
                            tiaopinmore=0;
                            KLLFenleiButtonGridViewAdapter madapter = new KLLFenleiButtonGridViewAdapter(getActivity(), initdiantaigdviewdata(list),tiaopinmore);
                            mgridview.setAdapter(madapter);
                            madapter.notifyDataSetChanged();

                        }

                    } else {
                        Intent intent = new Intent(getActivity(), KLLSecFlActivity.class);
                        intent.putExtra("position", positon);
                        List<KLLtingshulist> mlist = new ArrayList<KLLtingshulist>();
                        // Every other cell opens KLLSecFlActivity with the second-level names of
                        // the tiaopin[0] category, built the same way as in
                        // initzuhefenleigridview.
                        mlist.addAll(fenleidata(knetworkdata, tiaopin[0]));
                        final String[] data = new String[mlist.size()];
                        for (int i = 0; i < mlist.size(); i++) {
                            data[i] = mlist.get(i).getSecondfenlei();
                        }
                        intent.putExtra("data", data);
                        startActivity(intent);
                    }

                }
            }
        });

        // The grid is followed by a separator line from addlineview.
        layout.addView(kmLinearLayout);
        addlineview();

    }



    /**
     * One map per entry, in list order: "fenlei" holds the second-level name and "images" the
     * getTupian() value.
     */
    public ArrayList<HashMap> initgdviewdata(List<KLLtingshulist> list) {
        ArrayList<HashMap> listitem = new ArrayList<HashMap>();
        for (int i = 0; i < list.size(); i++) {
            HashMap map_type = new HashMap<>();
            map_type.put("fenlei",list.get(i).getSecondfenlei());
            map_type.put("images",list.get(i).getTupian());
            listitem.add(map_type);
        }
        return listitem;
    }
    public ArrayList<HashMap> initdiantaigdviewdata(List<KLLtingshulist> list) {
        ArrayList<HashMap> dtlistitem = new ArrayList<HashMap>();
        // Leaves out the last three entries: 5 entries give 2 maps, and with fewer than 4 the loop
        // does not run and the result is empty.
        for (int i = 0; i < list.size()-3; i++) {
            HashMap dtmap_type = new HashMap<>();
            dtmap_type.put("fenlei",list.get(i).getSecondfenlei());
            dtlistitem.add(dtmap_type);
        }

        return dtlistitem;
    }

    /**
     * Every entry, with only the "fenlei" name and no image.
     */
    public ArrayList<HashMap> initgdmoreviewdata(List<KLLtingshulist> list) {
        ArrayList<HashMap> listitem = new ArrayList<HashMap>();
        for (int i = 0; i < list.size(); i++) {
            HashMap map_type = new HashMap<>();
            map_type.put("fenlei",list.get(i).getSecondfenlei());
            listitem.add(map_type);
        }
        return listitem;
    }

    /**
     * Same as initgdviewdata except that the image value goes under the key "image".
     */
    public ArrayList<HashMap> jxinitgdviewdata(List<KLLtingshulist> list) {
        ArrayList<HashMap> listitem = new ArrayList<HashMap>();
        for (int i = 0; i < list.size(); i++) {
            HashMap map_type = new HashMap<>();
            map_type.put("fenlei",list.get(i).getSecondfenlei());
            map_type.put("image",list.get(i).getTupian());
            listitem.add(map_type);
        }
        return listitem;
    }

    /**
     * Inflates a text row, sets its title and appends the row's RelativeLayout to the container.
     */
    private void addtextview(String text) {
        View view=LayoutInflater.from(getActivity()).inflate(R.layout.textview,null);
        RelativeLayout mRelativeLayout= (RelativeLayout) view.findViewById(R.id.textviewlayout);
        TextView mtextview= (TextView) view.findViewById(R.id.help_title);
        mtextview.setText(text);
        layout.addView(mRelativeLayout);
    }

    /**
     * Appends the lineview separator to the container.
     */
    private void addlineview() {
        LinearLayout kmLinearLayout= (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.lineview,null).findViewById(R.id.mlineview);
        layout.addView(kmLinearLayout);
    }

    // 按行累加子项高度，使gridview在ScrollView中完整展开
    public static void setGridViewMatchParent(KLLMyGridView gridView) {
        ListAdapter listAdapter = gridView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        // Treats every 5 items as one row and measures only the first cell of each row: 12 items
        // give i = 0, 5, 10, so three cell heights are summed.
        int col = 5;
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i += col)
        {
            View listItem = listAdapter.getView(i, null, gridView);
            // measure(0, 0) passes UNSPECIFIED for both dimensions, so each cell reports the size
            // it wants with no limit from the grid.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        // The grid must already have layout params of a MarginLayoutParams type, or the cast below
        // throws; the margins are set to zero along with the new height.
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = totalHeight;
        ((ViewGroup.MarginLayoutParams) params).setMargins(0, 0, 0, 0);
        gridView.setLayoutParams(params);
    }
}
