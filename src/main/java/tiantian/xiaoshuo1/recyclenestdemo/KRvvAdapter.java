/*
 * Adapts a list of KLLtingshulist entries to a RecyclerView, one R.layout.item row per entry.
 * onCreateViewHolder inflates the row, and the holder's constructor fills its view fields.
 * onBindViewHolder shows the entry's getThreefenlei value and loads its getTupian URL through the
 * shared image loader. A click on the row opens KLLthreelistActivity with both values as extras.
 * Only the title and image are set; the other text views keep what the layout gives them.
 */
package tiantian.xiaoshuo1.recyclenestdemo;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.List;

import tiantian.xiaoshuo1.KLLApplicationController;
import tiantian.xiaoshuo1.KLLthreelistActivity;
import tiantian.xiaoshuo1.R;
import tiantian.xiaoshuo1.lserializable.KLLtingshulist;

public class KRvvAdapter extends RecyclerView.Adapter<KRvvAdapter.ViewHolder> {
    private List<KLLtingshulist> mList;
    private Context kmContext;
    private ImageLoader kimageLoader;

    /**
     * position is stored but never read in this class; the image loader comes from the
     * application-wide controller.
     */
    public KRvvAdapter(Context kcontext, List<KLLtingshulist> mList, int position) {
        kmContext = kcontext;
        this.mList = mList;
        this.mPosition = position;
        if (kimageLoader == null)
            kimageLoader = KLLApplicationController.getInstance().kgetImageLoader();
    }

    private int mPosition;

    public void setPosition(final int position) {
        this.mPosition = position;
    }

    @Override
    public KRvvAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(KRvvAdapter.ViewHolder holder, final int position) {
        // The same getThreefenlei value is sent as the "data" extra when the row is clicked.
        holder.mitemtitle.setText(mList.get(position).getThreefenlei());
        NetworkImageView mimageview = holder.itemView.findViewById(R.id.itemImageNetworkGrid);
        // Every adapter uses the single loader taken from the application controller.
        mimageview.setImageUrl(mList.get(position).getTupian(), kimageLoader);
        // The listener is replaced on each bind, and on click it reads mList at the position
        // captured at that bind.
        holder.mllItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Launched from the Context given to the constructor, with the extras under the
                // keys "data" and "tupian".
                Intent intent = new Intent(kmContext, KLLthreelistActivity.class);
                intent.putExtra("data", mList.get(position).getThreefenlei());
                intent.putExtra("tupian", mList.get(position).getTupian());
                kmContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of throwing.
        return mList == null ? 0 : mList.size();
    }


    /**
     * Not static, so each holder keeps a reference to its adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.itemImageNetworkGrid)
        NetworkImageView mitemImageNetworkGrid;
        @BindView(R.id.itemtitle)
        TextView mitemtitle;
        @BindView(R.id.itemmiaosu)
        TextView mitemmiaosu;
        @BindView(R.id.itemrenshu)
        TextView mitemrenshu;
        @BindView(R.id.itemriqi)
        TextView mitemriqi;
        @BindView(R.id.llItem)
        LinearLayout mllItem;

        ViewHolder(View view) {
            super(view);
            // Fills the annotated fields from view, and throws during creation if an id is missing
            // from the row layout.
            ButterKnife.bind(this, view);
        }
    }
}
