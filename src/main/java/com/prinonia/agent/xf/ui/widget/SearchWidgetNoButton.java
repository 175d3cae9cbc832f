/*
 * Search widget built on BaseSearchWidget that can hide its search icon and forwards every text
 * change. After the base class handles a change, it is sent to the OnTextChangeListener if one is
 * set; otherwise it goes to a public onSearchTextChanged(String) method on the host activity,
 * looked up by reflection.
 */
package com.prinonia.agent.xf.ui.widget;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.prinonia.agent.mobile.xf.utils.LogUtils;

public class SearchWidgetNoButton extends BaseSearchWidget {

    private static final String TAG = SearchWidgetNoButton.class.getSimpleName();
    private OnTextChangeListener mOnTextChangeListener;

    public SearchWidgetNoButton(Activity activity) {
        super(activity);
    }

    /**
     * Returns a new widget on every call; nothing is cached.
     */
    public static SearchWidgetNoButton getInstance(Activity activity) {
        return new SearchWidgetNoButton(activity);
    }

    public void setListener(OnTextChangeListener l) {
        this.mOnTextChangeListener = l;
    }

    public void setNeedIcon(boolean isNeedIcon) {
        // Does nothing when the base widget has no search button yet.
        if (ibSearch != null) {
            if (isNeedIcon) {
                ibSearch.setVisibility(View.VISIBLE);
            } else {
                ibSearch.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initActionArea() {
        super.initActionArea();
    }

    @Override
    protected void onSearchTextChanged(String key) {
        // Base handling runs first, then the key is forwarded.
        super.onSearchTextChanged(key);
        if (mOnTextChangeListener != null) {
            mOnTextChangeListener.OnChange(key);
        } else {
            // without a listener, forward to the host activity's onSearchTextChanged(String) via reflection
            try {
                // getMethod only finds public methods, inherited ones included. Any failure, such
                // as a missing method or an exception thrown inside it, is logged and that change
                // is dropped.
                activity.getClass().getMethod("onSearchTextChanged", new Class[]{String.class}).invoke(activity, new Object[]{key});
            } catch (Exception e) {
                LogUtils.e(TAG, Log.getStackTraceString(e));
            }
        }
    }

    public ClearEditText getClearEditText() {
        return actvSearch;
    }


    public interface OnTextChangeListener {
        void OnChange(String key);
    }


}
