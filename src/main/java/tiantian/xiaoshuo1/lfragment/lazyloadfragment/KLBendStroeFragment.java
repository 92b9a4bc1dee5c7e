/*
 * Shows the stored listening history as a pull-to-refresh list, read from KLLDetailTingShu ten
 * records at a time. kinit must run first: it builds the list, the adapter with its footer row,
 * and registers this fragment as the loading listener. A refresh, started by lazyLoad or by the
 * user, waits 500 ms, creates mHistoryReader and replaces secdatas with the first page. Load-more
 * appends the page at offset secdatas.size(), so it needs a refresh to have run. Tapping a row
 * hands a copy of the list to the host's play service on a worker thread and writes each row back
 * to history.
 */
package tiantian.xiaoshuo1.lfragment.lazyloadfragment;

import android.app.Activity;
import android.content.Context;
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
import tiantian.xiaoshuo1.KLLBendStoreActivity;
import tiantian.xiaoshuo1.KLLDetailTingShu;
import tiantian.xiaoshuo1.KLLMyDecoration;
import tiantian.xiaoshuo1.R;
import tiantian.xiaoshuo1.lserializable.KLLtingshulist;
import tiantian.xiaoshuo1.lutils.KLLMusicUtils;
import tiantian.xiaoshuo1.lutils.KLLSpaceItemDecoration;

public class KLBendStroeFragment extends KLazyloadFragment implements XRecyclerView.LoadingListener{
    private XRecyclerView recyclerView;
    /**
     * Adapter over secdatas with one extra footer row after the data rows.
     */
    private CommonAdapter<KLLtingshulist> adapter;
    /**
     * Delays each refresh by 500 ms; a no-argument Handler posts to the looper of the thread that
     * constructs the fragment.
     */
    private Handler handler = new Handler();
    /**
     * Page reader, null until the first kinitData, which replaces it on every refresh.
     */
    KLLDetailTingShu mHistoryReader;
    private ImageLoader kimageLoader;
    /**
     * The one list the adapter shows: refresh clears it and load-more appends to it, while the
     * click thread reads a copy.
     */
    private List<KLLtingshulist> secdatas = new ArrayList<KLLtingshulist>();

    /**
     * Host activity, set in onAttach; clicks use its play service and refreshes use
     * kshowsecflayout.
     */
    public KLLBendStoreActivity kmActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast needs the host to be a KLLBendStoreActivity; any other host throws
        // ClassCastException here.
        kmActivity = (KLLBendStoreActivity) getActivity();
    }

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
        // Fetched once from the application controller and shared by the NetworkImageView of every
        // bound row.
        if (kimageLoader == null) {
            kimageLoader = KLLApplicationController.getInstance()
                    .kgetImageLoader();
        }
        // Used for writing history on click, while mHistoryReader is created later in kinitData
        // for reading pages; onLoadMore relies on kinitData having run first.
        mDetailTingShu = new KLLDetailTingShu(getActivity());
        adapter = new CommonAdapter<KLLtingshulist>(getActivity(), R.layout.historyitem,secdatas) {
            // Left empty, because the onBindViewHolder override below binds rows itself and does
            // not call super.
            @Override
            protected void convert(ViewHolder holder, KLLtingshulist item, int position) {
            }
            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                // The position at secdatas.size() is the footer, so it gets no data and no click
                // listener.
                if(position< secdatas.size()){
                    holder.setText(R.id.content,secdatas.get(position).getContent());
                    holder.setText(R.id.threefenlei,secdatas.get(position).getThreefenlei());
                    NetworkImageView mNetworkImageView = (NetworkImageView) holder
                            .itemView.findViewById(R.id.itemImageNetworkGrid);
                    mNetworkImageView.setImageUrl(secdatas.get(position).getTupian(),
                            kimageLoader);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Playback and the history inserts run off the main thread; position
                            // is the bound index captured when the row was bound. The thread works
                            // on a copy, as refresh and load-more change secdatas on the main thread.
                            final List<KLLtingshulist> rows = new ArrayList<KLLtingshulist>(secdatas);
                            new Thread() {
                                @Override
                                public void run() {
                                    // With no play service on the host, a tap does nothing: no
                                    // playback, no saved position and no history insert.
                                    if(null != kmActivity.kmPlayService){
                                        KLLMusicUtils.SetMusicList(rows);
                                        kmActivity.kmPlayService.play(position);
                                        // commit writes synchronously on this worker thread;
                                        // "playpos" keeps the tapped index.
                                        KLLApplicationController.getPreferences().edit()
                                                .putInt("playpos",position).commit();
                                        kmActivity.kmPlayService.mPlayingPosition = position;
                                        //插入点播历史
                                        for(int i = 0;i<rows.size();i++){
                                            // Every row of the copy is inserted, not only the
                                            // tapped one; with 25 rows loaded that is 25 inserts.
                                            mDetailTingShu.insertDetsilNews(rows.get(i));
                                        }
                                    }
                                }

                            }.start();

                        }
                    });
                }
            }

            @Override
            public int getItemViewType(int position) {

                // Equivalent to position == secdatas.size(): with 10 rows the footer is position
                // 10, as 10 + 1 == 10 + 1.
                if (position + 1 == secdatas.size() + 1) {
                    return FOOT_VIEW;
                }
                return super.getItemViewType(position);
            }

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                if (viewType == FOOT_VIEW) {
                    // The footer is inflated with no parent; building MyyViewHolder also stores
                    // its text view in loadText.
                    View view = View.inflate(getActivity(),
                            R.layout.wrecyclerview_footer, null);
                    return new MyyViewHolder(getActivity(), view);
                }
                return super.onCreateViewHolder(parent, viewType);
            }

            @Override
            public int getItemCount() {
                // One footer row beyond the data, so an empty list still has a count of 1.
                return secdatas.size() + 1;
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);//设置刷新类型
        recyclerView.setLoadingListener(this);
    }

    @Override
    public void lazyLoad() {
        // Starts the list's refresh, which calls back onRefresh through the listener set in kinit,
        // so kinit must have set recyclerView.
        recyclerView.refresh();
    }
    @Override
    public void onRefresh() {
        // kshowsecflayout(false) hides the host section until kinitData shows it again with true.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                kmActivity.kshowsecflayout(false);
                kinitData();
            }
        }, 500);
    }
    private KLLDetailTingShu mDetailTingShu;
    private TextView loadText = null;
    /**
     * The last page fetched. secdatas takes its items by addAll, so clearing or replacing this
     * list leaves the shown rows as they are.
     */
    List<KLLtingshulist> mtingshu = new ArrayList<>();
    List<KLLtingshulist> list = new ArrayList<>();
    @Override
    public void onLoadMore() {
        // The offset is the number of rows shown: after a first page of 10 rows this calls
        // findhistorySelected(10, 10).
        int initcount = secdatas.size();
        mtingshu.clear();
        mtingshu = mHistoryReader.findhistorySelected(initcount,10);
        // An empty page means the end was reached; loadText is only set once the footer holder has
        // been created.
        if(mtingshu.size()==0){
            // An empty page keeps the row count the same and only changes the footer text.
            if(loadText!=null)
                loadText.setText("加载完成");
        }
        secdatas.addAll(mtingshu);
        // The whole list is redrawn, then the load-more indicator ends whether or not rows came
        // back.
        adapter.notifyDataSetChanged();
        recyclerView.loadMoreComplete();
    }
    private void kinitData() {
        mtingshu.clear();
        // A new reader on every refresh; onLoadMore uses it until the next refresh.
        mHistoryReader = new KLLDetailTingShu(getActivity());
        mtingshu = mHistoryReader.findhistorySelected(0,10);
        // The first page replaces what a refresh had shown before.
        secdatas.clear();
        secdatas.addAll(mtingshu);
        // Unlike load-more, a first page under 10 rows already means the end: 7 rows sets the
        // finished text.
        if(mtingshu.size()<10) {
            if(loadText!=null)
                loadText.setText("加载完成");
        }
        adapter.notifyDataSetChanged();
        // Ends the refresh indicator before showing the host section again.
        recyclerView.refreshComplete();
        kmActivity.kshowsecflayout(true);
    }

    /**
     * Footer holder; creating it stores its load text view in the fragment's loadText field for the
     * end-of-list messages.
     */
    public class MyyViewHolder extends ViewHolder {
        public MyyViewHolder(Context kcontext, View itemView) {
            super(kcontext, itemView);
            loadText = (TextView) itemView.findViewById(R.id.loadtext);

        }
    }
    /**
     * Returned by getItemViewType for the last row and checked in onCreateViewHolder to inflate
     * the footer.
     */
    private static final int FOOT_VIEW = 1;

}
