/*
 * Builds one row per entry of mTitles. Each bound row gets its title and a new KRvvAdapter over
 * the same list, given the row's position. The albums show in a horizontal list, which each holder
 * sets up once.
 */
package tiantian.xiaoshuo1.recyclenestdemo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import tiantian.xiaoshuo1.R;
import tiantian.xiaoshuo1.lserializable.KLLtingshulist;

/**
 * One row per category name: the name, then the albums in a horizontal list.
 */
public class KRvAdapter extends RecyclerView.Adapter<KRvAdapter.ViewHolder> {
    private KMainActivity kmActivity;
    private List<KLLtingshulist> mList;
    /**
     * The row count comes from this array, not from mList. Each row's index is passed to
     * KRvvAdapter as its position.
     */
    private String[] mTitles;

    public KRvAdapter(KMainActivity activity, List<KLLtingshulist> mList, String[] titles) {
        this.kmActivity = activity;
        this.mList = mList;
        this.mTitles = titles;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mtitle.setText(mTitles[position]);
        // A new adapter is made on every bind, recycled holders included, so the inner list always
        // shows the row that is bound now.
        holder.mlist.setAdapter(new KRvvAdapter(kmActivity, mList, position));
    }

    @Override
    public int getItemCount() {
        return mTitles.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mtitle;
        RecyclerView mlist;

        ViewHolder(View view) {
            super(view);
            mtitle = (TextView) view.findViewById(R.id.rv_title);
            mlist = (RecyclerView) view.findViewById(R.id.rv_list);
            // The layout manager is set once per holder, as a horizontal list; later binds only
            // swap the adapter.
            mlist.setLayoutManager(new LinearLayoutManager(view.getContext(),
                    LinearLayoutManager.HORIZONTAL, false));
        }
    }
}
