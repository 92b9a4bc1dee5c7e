/*
 * Shows two rows of text for the row KLThreeFragment is playing: row 0 holds its description in
 * one layout, and row 1 shows its keyword string in three views of another layout. The fragment
 * has no data source of its own. Each refresh waits 500 ms, replaces datas with what the
 * OnDataTransmissionListener returns and redraws. KLThreeFragment sets that listener in its kinit
 * and calls onRefresh after a row is tapped, so the listener must be set before the first refresh
 * runs. Each row's view type is its position, and onCreateViewHolder and onBindViewHolder switch
 * on that same number.
 */
package tiantian.xiaoshuo1.lfragment.lazyloadfragment;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import tiantian.xiaoshuo1.KLLApplicationController;
import tiantian.xiaoshuo1.KLLBaseActivity;
import tiantian.xiaoshuo1.KLLMyDecoration;
import tiantian.xiaoshuo1.R;
import tiantian.xiaoshuo1.lutils.KLLSpaceItemDecoration;

public class KLThreeMitemFragment extends KLazyloadFragment  implements XRecyclerView.LoadingListener{
    private CommonAdapter<String> adapter;
    private XRecyclerView recyclerView;
    private List<String> datas = new ArrayList<>();
    private Handler handler = new Handler();
    private KLLBaseActivity kmActivity;
    List<String> fenleidatas = new ArrayList<>();
    private ImageLoader kimageLoader;//加载图片工具类
    /**
     * Set only through setOnDataTransmissionListener, and kinitData calls it without a null check.
     */
    OnDataTransmissionListener mListener;

    @Override
    public int setContentView() {
        return R.layout.fragment_page;
    }

    @Override
    public void kinit() {
        // rootView is read here, so kinit has to run after the view is inflated from
        // fragment_page.
        recyclerView = (XRecyclerView) rootView.findViewById(R.id.recyclerview);
        recyclerView.addItemDecoration(new KLLSpaceItemDecoration(0, 30));
        recyclerView.addItemDecoration(new KLLMyDecoration());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (kimageLoader==null){
            kimageLoader = KLLApplicationController.getInstance().kgetImageLoader();
        }
        // Layout id 0 is passed because onCreateViewHolder inflates its own layout for both rows,
        // and convert stays empty because binding happens in onBindViewHolder.
        adapter = new CommonAdapter<String>(getActivity(), 0, datas) {
            private LayoutInflater inflater;
            private Context kcontext;
            // These serve as both view types and positions: position 0 gets type MIAOSU and
            // position 1 gets GUANJIANZI.
            public static final int MIAOSU = 0;
            public static final int GUANJIANZI = 1;

            @Override
            protected void convert(ViewHolder holder, String item, int position) {

            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                // The guard means datas.get(1) is only read when datas has two entries. The
                // instanceof checks below keep a holder of the other type from being cast.
                if (position < datas.size()) {//防止越界
                    switch (position) {
                        case MIAOSU:
                            if (holder instanceof MiaosuHolder) {
                                MiaosuHolder holder1 = (MiaosuHolder) holder;
                                holder1.xiangqing.setText(datas.get(0));
                            }
                            break;
                        case GUANJIANZI:
                            if (holder instanceof GuanjianzHolder) {
                                GuanjianzHolder holder1 = (GuanjianzHolder) holder;
                                holder1.guanjianzi.setText(datas.get(1));
                                // All three keyword views get the same string, datas.get(1),
                                // unchanged.
                                holder1.guanjianzi1.setText(datas.get(1));
                                holder1.guanjianzi2.setText(datas.get(1));
                            }
                            break;

                    }
                }
            }

            //第0项是详情，第1项是关键字，各自用不同的布局
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The context and inflater come from the first parent and are kept on the adapter
                // for every later holder.
                if (kcontext == null) {
                    kcontext = parent.getContext();
                }
                if (inflater == null) {
                    inflater = LayoutInflater.from(kcontext);
                }
                switch (viewType) {
                    case MIAOSU:
                        View miaosuView = inflater.inflate(R.layout.three_miaosuitem, parent, false);
                        return new MiaosuHolder(kcontext, miaosuView);

                    case GUANJIANZI:
                        View guanjianziView = inflater.inflate(R.layout.three_guanjianziitem, parent, false);
                        return new GuanjianzHolder(kcontext, guanjianziView);

                }
                // Any other type falls back to the base adapter's holder. The list from
                // KLThreeFragment's listener holds zero or two entries, so it never leads here.
                return super.onCreateViewHolder(parent, viewType);
            }

            //在getItemViewType中判断position
            @Override
            public int getItemViewType(int position) {
                switch (position) {
                    case MIAOSU:
                        return MIAOSU;

                    case GUANJIANZI:
                        return GUANJIANZI;
                }
                // Positions 2 and above keep the base adapter's type.
                return super.getItemViewType(position);
            }

            @Override
            public void onAttachedToRecyclerView(RecyclerView recyclerView) {
                super.onAttachedToRecyclerView(recyclerView);
                //得到Activity记得强转哦
                kmActivity = (KLLBaseActivity) getActivity();
            }

            @Override
            public int getItemCount() {
                return super.getItemCount();

            }

        };
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingListener(this);
    }

    @Override
    public void lazyLoad() {
        recyclerView.refresh();
    }


    @Override
    public void onRefresh() {
        // Each refresh shows the transmitted pair afresh.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Clearing, refilling, the redraw and refreshComplete all run in this one posted
                // step, so datas is replaced in full before the list redraws.
                kinitData();
                adapter.notifyDataSetChanged();
                recyclerView.refreshComplete();
            }
        }, 500);
    }

    /**
     * Left empty: the list has only the two transmitted rows and no further pages.
     */
    @Override
    public void onLoadMore() {
    }
    private void kinitData() {
        // An empty result from the listener, such as when no service is bound, leaves datas empty,
        // so onBindViewHolder binds nothing.
        datas.clear();
        datas.addAll(mListener.GetdataTransmission());//这行代码必须放在RecyclerView的onRefresh方法里面。
    }

    //定义一个基类
    public class ExampleBaseBean {
        /**
         * Holds a view type for a row; miaosutitle below adds a string to it.
         */
        private int viewType;

        public int getViewType() {
            return viewType;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

    }
    public class miaosutitle extends ExampleBaseBean {
        public String getStr() {
            return str;
        }

        private String str;

        public miaosutitle(String str) {
            this.str = str;
        }
    }

    /**
     * Holder for row 0; it finds its description TextView once, when the holder is created.
     */
    private class MiaosuHolder extends ViewHolder {
        TextView xiangqing;

        public MiaosuHolder(Context kcontext, View itemView) {
            super(kcontext, itemView);
            xiangqing = (TextView) itemView.findViewById(R.id.moremiaosuitem);
        }
    }

    /**
     * Holder for row 1; it finds its three keyword TextViews at creation, so binding only has to
     * set their text.
     */
    private class GuanjianzHolder extends ViewHolder implements View.OnClickListener {
        TextView guanjianzi;
        TextView guanjianzi1;
        TextView guanjianzi2;

        public GuanjianzHolder(Context kcontext, View itemView) {
            super(kcontext, itemView);
            guanjianzi = (TextView) itemView.findViewById(R.id.moreguanjzitem);
            guanjianzi1 = (TextView) itemView.findViewById(R.id.moreguanjzitem1);
            guanjianzi2 = (TextView) itemView.findViewById(R.id.moreguanjzitem2);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
            }
        }
    }

    /**
     * 定义一个接口，对外公布，从外界获得数据
     */
    public interface OnDataTransmissionListener{
        /**
         * Returns the strings for the two rows, index 0 for the description and index 1 for the
         * keywords; an empty list leaves the page blank.
         */
        List<String> GetdataTransmission();
    }

    /**
     * Replaces any earlier listener; KLThreeFragment calls this from its kinit.
     */
    public void setOnDataTransmissionListener(OnDataTransmissionListener mListener){
        this.mListener=mListener;
    }

}
