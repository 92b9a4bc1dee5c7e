/*
 * Lists the rows of the category that KLLthreelistActivity holds in threefenlei. A tapped row is
 * played through the activity's play service, and that playing row is passed on to the detail
 * page, the KLThreeMitemFragment kept as the activity's first fragment. Paging works like a
 * pull-to-refresh list: onRefresh waits 500 ms, hides the activity's layout and requests the first
 * page, the callback replaces datas and shows the layout, and onLoadMore appends later pages using
 * the row count as the offset. A tap also writes the row and the whole list through
 * KLLDetailTingShu, then sets mPlayingPosition, which both the transmission listener and the
 * detail refresh read.
 */
package tiantian.xiaoshuo1.lfragment.lazyloadfragment;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.toolbox.ImageLoader;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import tiantian.xiaoshuo1.KLLApplicationController;
import tiantian.xiaoshuo1.KLLDetailTingShu;
import tiantian.xiaoshuo1.KLLMyDecoration;
import tiantian.xiaoshuo1.KLLthreelistActivity;
import tiantian.xiaoshuo1.R;
import tiantian.xiaoshuo1.lserializable.KLLtingshulist;
import tiantian.xiaoshuo1.lutils.KLLGetNetworkData;
import tiantian.xiaoshuo1.lutils.KLLMusicUtils;
import tiantian.xiaoshuo1.lutils.KLLSpaceItemDecoration;

public class KLThreeFragment extends KLazyloadFragment  implements XRecyclerView.LoadingListener {
    private CommonAdapter<KLLtingshulist> adapter;
    private XRecyclerView recyclerView;
    private List<KLLtingshulist> datas = new ArrayList<>(); //Listview的数据
    private Handler handler = new Handler();
    private ImageLoader kimageLoader;//加载图片工具类
    private KLLGetNetworkData kmtingshudata;//网络获取听书数据
    private KLLthreelistActivity kmActivity;
    private static final int FOOT_VIEW = 1;
    private TextView loadText=null;//上拉加载回弹提示
    private KLLDetailTingShu mDetailTingShu;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a KLLthreelistActivity, since its play service, kfragments, tupian and
        // threefenlei are read here. mDetailTingShu is created at attach, so it exists before any
        // row can be tapped.
        kmActivity = (KLLthreelistActivity) getActivity();
        mDetailTingShu = new KLLDetailTingShu(getActivity());

    }



    @Override
    public int setContentView() {
        return R.layout.fragment_page;
    }

    @Override
    public void kinit() {
        recyclerView = (XRecyclerView) rootView.findViewById(R.id.recyclerview);
        recyclerView.addItemDecoration(new KLLSpaceItemDecoration(0, 30));
        recyclerView.addItemDecoration(new KLLMyDecoration());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (kimageLoader==null){
            kimageLoader = KLLApplicationController.getInstance().kgetImageLoader();
        }
        kmtingshudata = new KLLGetNetworkData (getActivity());
        kmtingshudata.setCallBack(new KLLGetNetworkData.EntryActivityCallback() {
            @Override
            public void entryactivity(List<KLLtingshulist> secdata) {
                // A first page replaces the earlier rows. Unlike the search list, a short first
                // page does not mark the footer as done; only an empty load-more page does.
                datas.clear();
                datas.addAll(secdata);
                adapter.notifyDataSetChanged();
                recyclerView.refreshComplete();
                kmActivity.kshowsecflayout(true);
                kmActivity.showloading(false);
            }

            @Override
            public void loadmoredata(List<KLLtingshulist> secdata) {
                // Later pages go after the current rows, so the next onLoadMore offset becomes the
                // new datas.size().
                datas.addAll(secdata);
                //没有更多数据就提示已经加载完   不用上拉提示加载更多
                if (secdata.size() == 0) {
                    if (loadText!=null){
                        loadText.setText("加载完成");}
                }
                adapter.notifyDataSetChanged();
                recyclerView.loadMoreComplete();
            }

            @Override
            public void showlayout() {
                if (adapter!=null){
                    adapter.notifyDataSetChanged();
                }
                if (recyclerView!=null){
                    recyclerView.refreshComplete();
                }
                if (kmActivity!=null){
                    kmActivity.kshowsecflayout(true);
                    kmActivity.showloading(false);
                }
            }
        });
//第二个Fragment用来跟第一个Fragment传输数据
        ((KLThreeMitemFragment)kmActivity.kfragments.get(0)).setOnDataTransmissionListener(new KLThreeMitemFragment.OnDataTransmissionListener() {
            // Runs each time the detail page refreshes. kfragments.get(0) must already be a
            // KLThreeMitemFragment when kinit runs, or the cast just above throws.
            @Override
            public List<String> GetdataTransmission() {
                // The result is either empty or holds two entries in a fixed order: xiangqing,
                // which the detail page shows as its first row, then guanjianzi, which it shows as
                // its second.
                List<String> datazuhe = new ArrayList<>();
                // Reads the row at the service's playing position; before the service is bound,
                // or when that position is outside this list, the result is empty.
                if (kmActivity.kmPlayService != null && kmActivity.kmPlayService.mPlayingPosition < datas.size()) {
                    //把当前播放位置条目的内容给过去。
                    datazuhe.add(datas.get(kmActivity.kmPlayService.mPlayingPosition).getXiangqing());//往详情里面传数据
                    datazuhe.add(datas.get(kmActivity.kmPlayService.mPlayingPosition).getGuanjianzi());//往关键字里面传数据
                }
                return datazuhe;
            }
        });

        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));//最后一个参数设置为水平或者垂直
        // Rows use the threeitem layout; convert stays empty because onBindViewHolder is
        // overridden below.
        adapter = new CommonAdapter<KLLtingshulist>(getActivity(), R.layout.threeitem, datas) {
            @Override
            protected void convert(ViewHolder holder, KLLtingshulist item, int position) {

            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                //注意，如果有FOOT_VIEW时，position并不是实际数据的位置，而是FOOT_VIEW占去的一个位置
                if (position < datas.size()) {//防止越界
                    // Only the title and date are shown for each row. The footer's position,
                    // datas.size(), fails the check above and stays unbound.
                    holder.setText(R.id.itemtitle, datas.get(position).getContent());
                    holder.setText(R.id.itemriqi, datas.get(position).getThreeshijian());
                    //3.1给条目注册点击事件

                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        //这个布局被点击了
                        @Override
                        public void onClick(View v) {

                            // The whole list is handed to KLLMusicUtils before the service is
                            // asked to play index position; if no service is bound, nothing is
                            // played.
                            KLLMusicUtils.SetMusicList(datas);
                            //调用服务里面的播放音乐这个方法
                            if (kmActivity.kmPlayService!=null){
                            kmActivity.kmPlayService.play(position);}
                            // The row is stamped with its index, the activity's tupian and its
                            // threefenlei before the database steps below. The lookup therefore
                            // uses the activity's threefenlei, and an inserted row carries all
                            // three values.
                            datas.get(position).setPosition(Integer.toString(position));
                            datas.get(position).setTupian(kmActivity.tupian);  // 图片
                            datas.get(position).setThreefenlei(kmActivity.threefenlei);  // 大分类
                            //点击一次清空最近一次的信息，再添加一条最新一次的。
                            mDetailTingShu.delall();
                            //2.先判断  数据库 里面有没有这个数据  在添加进数据库里面
                            if (!(mDetailTingShu.findhistoryCollection(datas.get(position).getThreefenlei(),datas.get(position).getContent()))) {  //查询是否存在这条数据
                                //3.第一次启动app或者点击以前没有过的数据   插入数据库
                                mDetailTingShu.insertDetsilHistroy(datas.get(position));
                            }

                            //把当前列表的全部条目写入数据库
                            for (int i = 0; i < datas.size(); i++) {
                                // Every row in datas, not only the tapped one, goes through
                                // insertDetsilNews on each tap; with 30 rows that is 30 inserts
                                // per tap.
                                mDetailTingShu.insertDetsilNews(datas.get(i));  // 数据插入数据库
                            }
                            //1.记录服务保留的是谁的位置，点击的是谁我就保留谁的位置
                            if (kmActivity.kmPlayService!=null){
                            // This is set after the database work and before the detail refresh
                            // below, so GetdataTransmission reads the tapped row. If the service
                            // is not bound, the step is skipped and the detail page gets an empty
                            // list or the earlier row.
                            kmActivity.kmPlayService.mPlayingPosition  = position ;}

                            // The 详情 page shows the tapped row again, once it has its view.
                            KLThreeMitemFragment detail = (KLThreeMitemFragment) kmActivity.kfragments.get(0);
                            // getView() is null until the detail fragment's view exists, and its
                            // onRefresh schedules work on the adapter and list that its kinit
                            // builds from that view.
                            if (detail.getView() != null) {
                                detail.onRefresh();
                            }
                        }
                    });

                }
            }

            //在getItemViewType中判断position
            @Override
            public int getItemViewType(int position) {
                //如果是最后一个item，那么返回FOOT_VIEW作为这个item的type值
                if (position == datas.size()) {
                    // This matches getItemCount below: with 15 rows the footer sits at position
                    // 15.
                    return FOOT_VIEW;
                }
                //如果不是最后一个item，返回默认的type
                return super.getItemViewType(position);
            }


            //在创建ViewHolder的时候，创建FOOT_VIEW类型的ViewHolder
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Only the footer type gets the custom holder, and building it also stores its
                // text view in loadText.
                if (viewType == FOOT_VIEW) {
                    //inflate一个FOOT_VIEW type的View
                    View view = View.inflate(getActivity(), R.layout.wrecyclerview_footer, null);
                    //返回一个ViewHolder
                    return new KLThreeFragment.MyyViewHolder(getActivity(), view);
                }
                //返回其他view holder
                return super.onCreateViewHolder(parent, viewType);

            }

            @Override
            public int getItemCount() {
                // One extra position holds the footer, so an empty list still shows one row.
                return datas.size() + 1;
            }

        };

        recyclerView.setAdapter(adapter);

        recyclerView.setPullRefreshEnabled(true);

        // A pull-down calls onRefresh and reaching the bottom calls onLoadMore.
        recyclerView.setLoadingListener(this);
    }

    @Override
    public void lazyLoad() {
        // Puts the list into its refreshing state, which calls onRefresh through the listener set
        // in kinit.
        recyclerView.refresh();
    }
    @Override
    public void onRefresh() {
        // Hides the activity's layout and sends the request 500 ms later; entryactivity or
        // showlayout shows the layout again.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                kmActivity.kshowsecflayout(false);
                kinitData();
            }
        }, 500);
    }

    @Override
    public void onLoadMore() {
        //网络获取听书更多数据(滑动到底部，获取更多听书数据)
        kmtingshudata.getmoreResult("", "",  kmActivity.threefenlei, "3",Integer.toString(datas.size()));
    }
    //网络获取听书数据(滑动到顶部，获取听书数据)
    private void kinitData() {
        // Requests the first page, offset "0", for the activity's threefenlei; the result lands in
        // entryactivity.
        kmtingshudata.kgetResult("", "", kmActivity.threefenlei, "3", "0");

    }

    //底部加载提示的ViewHolder，创建时记下提示文字控件
    public class MyyViewHolder extends ViewHolder {

        public MyyViewHolder(Context kcontext, View itemView) {
            super(kcontext, itemView);
            // Stores the footer's text view in the fragment's loadText, which loadmoredata changes
            // when a page comes back empty.
            loadText = (TextView) itemView.findViewById(R.id.loadtext);
        }
    }

}
