/*
 * Shows search results for the host activity's first topic as a pull-to-refresh list of cards,
 * with a footer row under the data. lazyLoad starts the list's refresh, and onRefresh waits half a
 * second, hides the activity's result layout and asks KLLGetNetworkData for the first page. The
 * callback set in kinit then puts the rows into secdatas, redraws and shows the layout again.
 * Reaching the bottom asks for the next page, using the current row count as the offset, and those
 * rows are appended. The footer's text view is caught when its holder is built, so the "done" hint
 * can only appear once the footer exists.
 */
package tiantian.xiaoshuo1.lfragment.lazyloadfragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import tiantian.xiaoshuo1.KLLApplicationController;
import tiantian.xiaoshuo1.KLLMyDecoration;
import tiantian.xiaoshuo1.KLLSearchActivity;
import tiantian.xiaoshuo1.KLLthreelistActivity;
import tiantian.xiaoshuo1.R;
import tiantian.xiaoshuo1.lserializable.KLLtingshulist;
import tiantian.xiaoshuo1.lutils.KLLGetNetworkData;
import tiantian.xiaoshuo1.lutils.KLLSpaceItemDecoration;

public class KLSearchFragment extends KLazyloadFragment implements XRecyclerView.LoadingListener {
    private XRecyclerView recyclerView;
    private Handler handler = new Handler();
    private List<KLLtingshulist> secdatas = new ArrayList<>();
    private CommonAdapter<KLLtingshulist> adapter;
    private ImageLoader kimageLoader;//加载图片工具类
    private KLLGetNetworkData kmtingshudata;//网络获取听书数据
    private KLLSearchActivity kmActivity;
    private static final int FOOT_VIEW = 1;
    private TextView loadText=null;//上拉加载回弹提示
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a KLLSearchActivity, because its topics, kshowsecflayout and
        // showloading are used; any other activity makes this cast throw ClassCastException.
        kmActivity = (KLLSearchActivity) getActivity();
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_page;
    }

    @Override
    public void kinit() {
        // rootView is read here, so kinit has to run after the fragment's view has been inflated
        // from fragment_page.
        recyclerView = (XRecyclerView) rootView.findViewById(R.id.recyclerview);
        recyclerView.addItemDecoration(new KLLSpaceItemDecoration(0, 30));
        recyclerView.addItemDecoration(new KLLMyDecoration());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The image loader is fetched once from the application controller and then reused by
        // every bound row.
        if (kimageLoader==null){
            kimageLoader = KLLApplicationController.getInstance().kgetImageLoader();
        }
        kmtingshudata = new KLLGetNetworkData (getActivity());
        // The callback is registered before adapter is built, but requests are only sent from
        // onRefresh and onLoadMore. Those run through the listener set at the end of kinit, so
        // adapter is already assigned when a result arrives.
        kmtingshudata.setCallBack(new KLLGetNetworkData.EntryActivityCallback() {
            @Override
            public void entryactivity(List<KLLtingshulist> secdata) {
                // The first page replaces the rows a refresh had shown before.
                secdatas.clear();
                secdatas.addAll(secdata);
                adapter.notifyDataSetChanged();
                recyclerView.refreshComplete();
                kmActivity.kshowsecflayout(true);
                kmActivity.showloading(false);
                //加载数据如果少于10就提示已经加载完   不用上拉提示加载更多
                if (secdata.size() < 10) {
                    // loadText is only set once the footer holder has been created, so it can still
                    // be null if the footer has not been laid out yet.
                    if (loadText!=null){
                        loadText.setText("加载完成");}
                }
            }

            @Override
            public void loadmoredata(List<KLLtingshulist> secdata) {
                // New rows go after the ones already shown, so the next onLoadMore offset grows by
                // the size of this page.
                secdatas.addAll(secdata);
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
        // convert is left empty because onBindViewHolder below is overridden and binds each row
        // itself.
        adapter = new CommonAdapter<KLLtingshulist>(getActivity(), R.layout.item, secdatas) {
            @Override
            protected void convert(ViewHolder holder, KLLtingshulist item, int position) {

            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                //注意，如果有FOOT_VIEW时，position并不是实际数据的位置，而是FOOT_VIEW占去的一个位置
                if (position < secdatas.size()) {//防止越界
                    // Fills four text views and the cover image from the row at the same index.
                    // The footer's position equals secdatas.size(), so it fails the check above
                    // and stays unbound.
                    holder.setText(R.id.itemtitle, secdatas.get(position).getThreefenlei());
                    holder.setText(R.id.itemmiaosu, secdatas.get(position).getMiaoshu());
                    holder.setText(R.id.itemrenshu, secdatas.get(position).getRenshu());
                    holder.setText(R.id.itemriqi, secdatas.get(position).getShijian());
                    NetworkImageView networkImageView = (NetworkImageView) holder.itemView.findViewById(R.id.itemImageNetworkGrid);
                    //给条目加载图片 (地址)
                    networkImageView.setImageUrl(secdatas.get(position).getTupian(), kimageLoader);
                    // A new listener is set on every bind, replacing the one left from whatever
                    // row the recycled view showed before. The row is read from secdatas at click
                    // time, so the intent carries getTupian as "tupian" and getThreefenlei as
                    // "data" for the row now at that index.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        //这个布局被点击了
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), KLLthreelistActivity.class);
                            intent.putExtra("tupian", secdatas.get(position).getTupian());
                            intent.putExtra("data",secdatas.get(position).getThreefenlei());
                            startActivity(intent);
                        }
                    });

                }
            }

            //在创建ViewHolder的时候，创建FOOT_VIEW类型的ViewHolder
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Only the footer type gets the custom holder, and building MyyViewHolder also
                // stores its text view in loadText.
                if (viewType == FOOT_VIEW) {
                    //inflate一个FOOT_VIEW type的View
                    View view = View.inflate(getActivity(), R.layout.wrecyclerview_footer, null);
                    //返回一个ViewHolder
                    return new MyyViewHolder(getActivity(), view);
                }
                //返回其他view holder
                return super.onCreateViewHolder(parent, viewType);

            }

            //在getItemViewType中判断position
            @Override
            public int getItemViewType(int position) {
                //如果是最后一个item，那么返回FOOT_VIEW作为这个item的type值
                if (position + 1 == getItemCount()) {
                    // With 10 rows getItemCount returns 11, so position 10 is the only one that
                    // takes this type.
                    return FOOT_VIEW;
                }
                //如果不是最后一个item，返回默认的type
                return super.getItemViewType(position);
            }

            // The extra slot is the footer, so an empty secdatas still gives a list of one row.
            @Override
            public int getItemCount() {
                //在count数目时，多返回一个，为了显示FOOT_VIEW
                return secdatas.size() + 1;
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        // With this fragment as the listener, a pull-down calls onRefresh and reaching the bottom
        // calls onLoadMore.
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
        // The layout is hidden and the request sent 500 ms later on handler; entryactivity or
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
        kmtingshudata.getmoreResult("", "",  kmActivity.topics[0], "4",Integer.toString(secdatas.size()));
    }
    //网络获取听书数据(滑动到顶部，获取听书数据)
    private void kinitData() {
        // Offset "0" asks for the first page, and its result arrives in entryactivity, which
        // replaces secdatas.
        kmtingshudata.kgetResult("", "", kmActivity.topics[0], "4", "0");
    }

    //底部加载提示的ViewHolder，创建时记下提示文字控件
    public class MyyViewHolder extends ViewHolder {
        public MyyViewHolder(Context kcontext, View itemView) {
            super(kcontext, itemView);
            // As an inner class, the holder writes the fragment's loadText, so the callbacks
            // update the footer holder created most recently.
            loadText = (TextView) itemView.findViewById(R.id.loadtext);
        }
    }
}
