package tiantian.xiaoshuo1.lfragment.lazyloadfragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import tiantian.xiaoshuo1.KLLBaseActivity;

/**
 * Pager page that builds its view from setContentView() and kinit(), and calls lazyLoad() once,
 * the first time its view exists while the page is the one shown (the pager adapters pass that on
 * through setUserVisibleHint).
 */
public abstract class KLazyloadFragment extends Fragment {
    protected View rootView;
    protected KLLBaseActivity kmActivity;
    private boolean isLoaded = false;

    public abstract int setContentView();

    public abstract void kinit();

    public abstract void lazyLoad();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must be a KLLBaseActivity, or this cast throws.
        kmActivity = (KLLBaseActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(setContentView(), container, false);
        kinit();
        // A page already shown when its view is built loads here. A page shown later loads from
        // setUserVisibleHint.
        kloadIfVisible();
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        kloadIfVisible();
    }

    private void kloadIfVisible() {
        // isLoaded is set before lazyLoad, so a hint during lazyLoad does not load twice. It is
        // never reset, so a rebuilt view does not load again.
        if (!isLoaded && rootView != null && getUserVisibleHint()) {
            isLoaded = true;
            lazyLoad();
        }
    }
}
