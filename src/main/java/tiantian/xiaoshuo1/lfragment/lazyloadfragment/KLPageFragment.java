/*
 * Shows a network-loaded list, with pull-to-refresh and load-more, for the topic of the host
 * pager's current page. kinit sets up a KLLGetNetworkData whose callback replaces secdatas with a
 * first page and appends later pages. It then builds the adapter with its footer row and registers
 * this fragment as the loading listener. A refresh waits 500 ms before asking at offset "0", and
 * load-more asks at offset secdatas.size(); both read the topic through kcurtopic. Tapping a row
 * opens KLLthreelistActivity with that row's category and image.
 */
package tiantian.xiaoshuo1.lfragment.lazyloadfragment;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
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
import tiantian.xiaoshuo1.KLLPaihFlActivity;
import tiantian.xiaoshuo1.KLLSecFlActivity;
import tiantian.xiaoshuo1.KLLthreelistActivity;
import tiantian.xiaoshuo1.R;
import tiantian.xiaoshuo1.lserializable.KLLtingshulist;
import tiantian.xiaoshuo1.lutils.KLLGetNetworkData;
import tiantian.xiaoshuo1.lutils.KLLSpaceItemDecoration;

public class KLPageFragment extends KLazyloadFragment  implements XRecyclerView.LoadingListener{
    private XRecyclerView recyclerView;
    private CommonAdapter<KLLtingshulist> adapter;
    private Handler handler = new Handler();

    private ImageLoader kimageLoader;
        /**
         * Its callback is set once in kinit, and every request's result comes back through it.
         */
        private KLLGetNetworkData kmtingshudata;
        /**
         * Rows shown by the adapter; first pages replace them and load-more pages extend them.
         */
        private List<KLLtingshulist> secdatas = new ArrayList<KLLtingshulist>();

        @Override
        public int setContentView() {
            return R.layout.fragment_page;
        }

        @Override
        public void kinit() {
            //找控件
            recyclerView = (XRecyclerView)rootView.findViewById(R.id.recyclerview);
            recyclerView.addItemDecoration(new KLLSpaceItemDecoration(0,30));
            recyclerView.addItemDecoration(new KLLMyDecoration());
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            if (kimageLoader == null) {
                kimageLoader = KLLApplicationController.getInstance()
                        .kgetImageLoader();
            }
            // Built before the adapter: entryactivity and loadmoredata use adapter and
            // recyclerView with no null checks, while showlayout checks each one.
            kmtingshudata = new KLLGetNetworkData(getActivity()) ;
            // The first page replaces secdatas and more pages are appended; the first-page count
            // decides whether loading is finished.
            kmtingshudata.setCallBack(new KLLGetNetworkData.EntryActivityCallback() {
                @Override
                public void entryactivity(List<KLLtingshulist> list) {
                    secdatas.clear();
                    secdatas.addAll(list);
                    adapter.notifyDataSetChanged();
                    recyclerView.refreshComplete();
                    // Shows again the host section hidden in onRefresh and hides the host's
                    // loading indicator.
                    kmActivity.kshowsecflayout(true);
                    kmActivity.showloading(false);

                    // A first page under 10 items means the end; loadText is set only if the footer
                    // exists.
                    if(list.size() < 10){
                        if(loadText!=null)
                            loadText.setText("加载完成");
                    }
                }

                @Override
                public void loadmoredata(List<KLLtingshulist> list) {
                    // Appended even when empty: with 10 rows held and 0 returned, the count stays
                    // 10 and the footer shows the finished text.
                    secdatas.addAll(list);
                    if(list.size() == 0){
                        if(loadText!=null)
                            loadText.setText("加载完成");
                    }
                    adapter.notifyDataSetChanged();
                    recyclerView.loadMoreComplete();
                }
                @Override
                public void showlayout() {
                    // Ends the refresh with the current rows kept; each reference is null-checked,
                    // so it does not throw if it runs before adapter is assigned.
                    if(adapter!=null) adapter.notifyDataSetChanged();
                    if(recyclerView!=null) recyclerView.refreshComplete();
                    if(kmActivity!=null) {
                        kmActivity.kshowsecflayout(true);
                        kmActivity.showloading(false);
                    }
                }
            });
            // Adds a vertical divider between rows, on top of the two decorations above.
            recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(),DividerItemDecoration.VERTICAL));
            adapter = new CommonAdapter<KLLtingshulist>(getActivity(), R.layout.item,secdatas) {
                @Override
                protected void convert(ViewHolder holder, KLLtingshulist item, int position) {
                }
                @Override
                public void onBindViewHolder(ViewHolder holder, int position) {
                    // The position at secdatas.size() is the footer, so it gets no data and no
                    // click listener.
                    if(position< secdatas.size()){
                        holder.setText(R.id.itemtitle, secdatas.get(position).getThreefenlei());
                        holder.setText(R.id.itemmiaosu, secdatas.get(position).getMiaoshu());
                        holder.setText(R.id.itemrenshu, secdatas.get(position).getRenshu());
                        holder.setText(R.id.itemriqi, secdatas.get(position).getShijian());
                        NetworkImageView mNetworkImageView = (NetworkImageView) holder
                                .itemView.findViewById(R.id.itemImageNetworkGrid);
                        mNetworkImageView.setImageUrl(secdatas.get(position).getTupian(),
                                kimageLoader);
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The row is read from secdatas by index when tapped; its category
                                // goes in "data" and its image URL in "tupian".
                                Intent intent = new Intent(getActivity(),KLLthreelistActivity.class);
                                intent.putExtra("data", secdatas.get(position).getThreefenlei());
                                intent.putExtra("tupian",secdatas.get(position).getTupian());
                                startActivity(intent);
                            }
                        });
                    }
                }

                @Override
                public int getItemViewType(int position) {

                    // The footer is the last row, at index secdatas.size().
                    if (position == secdatas.size()) {
                        return FOOT_VIEW;
                    }
                    return super.getItemViewType(position);
                }

                @Override
                public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    // The footer is inflated with no parent, and its holder hands its text view to
                    // loadText.
                    if (viewType == FOOT_VIEW) {
                        View inflate = View.inflate(getActivity(),
                                R.layout.wrecyclerview_footer, null);
                        return new MyyViewHolder(getActivity(), inflate);
                    }
                    return super.onCreateViewHolder(parent, viewType);
                }

                @Override
                public int getItemCount() {
                    // The data rows and the footer row.
                    return secdatas.size() + 1;
                }
            };
            recyclerView.setAdapter(adapter);
            recyclerView.setPullRefreshEnabled(true);//设置刷新类型
            recyclerView.setLoadingListener(this);
        }

        @Override
        public void lazyLoad() {
            // Starts the list's refresh, which calls onRefresh; it needs kinit to have set
            // recyclerView.
            recyclerView.refresh();
        }
        @Override
        public void onRefresh() {
            // After 500 ms, hides the host section and sends the first-page request; entryactivity
            // or showlayout shows the section again.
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
        // The topic comes from the pager's current item, so paging follows whichever tab is
        // visible at that moment, which may not be this fragment's.
        kmtingshudata.getmoreResult("",kcurtopic(),"","2",Integer.toString(secdatas.size()));
    }
        private void kinitData() {
            // The topic is read when the delayed refresh runs, 500 ms after it started, so it
            // follows the pager's page at that moment.
            kmtingshudata.kgetResult("",kcurtopic(),"","2","0");
        }

        /**
         * The topic of the host pager's current page; the category screen and the ranking screen
         * both host this page.
         */
        private String kcurtopic() {
            // A KLLPaihFlActivity host supplies its own topics and pager. Any other host must be a
            // KLLSecFlActivity, or the cast throws ClassCastException.
            if (kmActivity instanceof KLLPaihFlActivity) {
                KLLPaihFlActivity host = (KLLPaihFlActivity) kmActivity;
                // The index follows the pager: on item 2 the topic is topics[2], and an item past
                // the end of topics throws.
                return host.topics[host.kviewPager.getCurrentItem()];
            }
            KLLSecFlActivity host = (KLLSecFlActivity) kmActivity;
            return host.topics[host.kviewPager.getCurrentItem()];
        }

        public class MyyViewHolder extends ViewHolder {
            public MyyViewHolder(Context kcontext, View itemView) {
                super(kcontext, itemView);
                // The callbacks later set this text view to the finished text.
                loadText = (TextView) itemView.findViewById(R.id.loadtext);

            }
        }
        private TextView loadText = null;
        /**
         * Returned for the last row by getItemViewType and checked in onCreateViewHolder to
         * inflate the footer.
         */
        private static final int FOOT_VIEW = 1;

}
