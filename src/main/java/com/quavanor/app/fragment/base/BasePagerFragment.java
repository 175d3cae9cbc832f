package com.quavanor.app.fragment.base;

import android.support.v4.app.Fragment;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment whose body is a pager of child fragments (one page per class of getFragmentClasses), with
 * the view look-ups and hooks its subclasses use: initView once the views exist, onViewDestroyed before
 * they go.
 */
public abstract class BasePagerFragment extends BaseFragment {

    /** The pages, in tab order. */
    protected List<Class<? extends Fragment>> getFragmentClasses() {
        return new ArrayList<Class<? extends Fragment>>();
    }

    @Override
    public void initViews() {
        super.initViews();
        initView();
    }

    /** Sets up the subclass's views. */
    public void initView() {
    }

    @Override
    public void onDestroyView() {
        onViewDestroyed();
        super.onDestroyView();
    }

    /** Called before the views are destroyed. */
    public void onViewDestroyed() {
    }

    public View findViewById(int id) {
        return findView(id);
    }

    public View getViewById(int id) {
        return findView(id);
    }

    /** Reads the screen's size into AppContext.screenWidth and screenHeight. */
    protected void measureScreen() {
        android.util.DisplayMetrics metrics = getResources().getDisplayMetrics();
        com.quavanor.app.AppContext.screenWidth = metrics.widthPixels;
        com.quavanor.app.AppContext.screenHeight = metrics.heightPixels;
    }
}
