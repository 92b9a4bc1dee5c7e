/*
 * Custom LinearLayout whose three constructors chain down to the three-argument form, which calls
 * the parent constructor and keeps the context. It also declares a callback interface through
 * which a host can supply click handling, map-based grid data, label text and a layout resource
 * id.
 */
package tiantian.xiaoshuo1;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;
import java.util.HashMap;

public class KLLayoutGridView extends LinearLayout {
    private GridView mgridview;
    private ImageLoader kimageLoader;
    private NetworkImageView mimageview;
    private TextView mtextview;
    private View view;
    private Context kmcontext;

    /**
     * Passes a null attribute set, which then reaches the style-aware constructor with default
     * style 0.
     */
    public KLLayoutGridView(Context kcontext) {
        this(kcontext, null);
    }

    public KLLayoutGridView(Context kcontext, AttributeSet attributeSet) {
        this(kcontext, attributeSet, 0);
    }

    public KLLayoutGridView(Context kcontext, AttributeSet attributeSet, int defaultStyle) {
        super(kcontext, attributeSet, defaultStyle);
        this.kmcontext = kcontext;

    }




    /**
     * Callback contract: onclick receives the tapped position, and the three getters return the
     * grid's map list, a text value and a layout id.
     */
    public interface ksetgridlayoutlister{
        void onclick(int position);
        ArrayList<HashMap> gethashmapdata();
        String gettextviewdata();
        int getlayout();
    }




}
