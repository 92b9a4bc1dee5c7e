/*
 * Shows a vertical RecyclerView of items fetched for the first entry of fenleishuju. onCreate
 * inflates the layout, binds the list view, creates the network helper and registers its callback,
 * and then kinitdata sets up the list and sends the request. When the helper delivers a list
 * through entryactivity, a new KRvAdapter is attached that wraps that list and the category names.
 * The other two callback methods do nothing here.
 */
package tiantian.xiaoshuo1.recyclenestdemo;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import tiantian.xiaoshuo1.R;
import tiantian.xiaoshuo1.lserializable.KLLtingshulist;
import tiantian.xiaoshuo1.lutils.KLLGetNetworkData;

public class KMainActivity extends AppCompatActivity {
    @BindView(R.id.center_reclycleview)
    RecyclerView c_RecyclerView;
    //适配器
    private KRvAdapter mRvAdapter;
    public KLLGetNetworkData kmtingshudata;
    //分类数据源
    public String[] fenleishuju =new String[]{
            "故事",
            "情感",
            "知识",
            "童谣",
            "心理",
            "小说",
            "旅游",
            "评书",
            "文化"
    };

    private KBean mBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must follow setContentView, because the annotated RecyclerView is looked up in the
        // layout just inflated.
        ButterKnife.bind(this);
        kmtingshudata = new KLLGetNetworkData(this);

        // The callback is registered before kinitdata sends the request, so a delivered result has
        // a receiver.
        kmtingshudata.setCallBack(new KLLGetNetworkData.EntryActivityCallback() {
            @Override
            public void entryactivity(List<KLLtingshulist> mList) {

                // A fresh adapter is built on each delivery rather than an existing one being
                // refilled.
                mRvAdapter = new KRvAdapter(KMainActivity.this,mList, fenleishuju);
                c_RecyclerView.setAdapter(mRvAdapter);
                mRvAdapter.notifyDataSetChanged();
            }
            @Override
            public void loadmoredata(List<KLLtingshulist> mList) {
            }
            @Override
            public void showlayout() {
            }
        });
        kinitdata();
    }
    /**
     * 初始化数据
     */
    private void kinitdata() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The layout manager is set here, before any adapter arrives from the callback.
        c_RecyclerView.setLayoutManager(layoutManager);
        c_RecyclerView.setFocusableInTouchMode(false);
        // Asks for the first category; the remaining arguments are fixed strings.
        kmtingshudata.kgetResult("",fenleishuju[0],"","2","0");
    }
}
