/*
 * Customizes a project-selection list through its superclass. When status-bar padding is applied
 * it turns off the base empty view and shows textView1. It returns "暂无楼盘" from bindLoginButtons
 * and starts a refresh on every resume; the other overrides only call through to the base.
 */
package com.quavanor.app.fragment.customer;

import android.view.View;
import android.widget.ListView;

import com.quavanor.app.lv.PullToRefreshBase;
import com.quavanor.mobile.agent.R;

public class RCSelectProjectFragment extends RCSelectProjectFragmentWithCore {

    @Override
    protected void initListView() {
        super.initListView();
    }

    @Override
    public void applyStatusBarPadding(){
        // Set before the superclass call so that the base already sees false while it runs.
        showEmptyView = false;
        super.applyStatusBarPadding();
        findView(R.id.textView1).setVisibility(View.VISIBLE);
    }

    @Override
    protected void createAdapter(){
        super.createAdapter();
    }
    
    @Override
    protected String bindLoginButtons(){
        return "暂无楼盘";
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Runs after the base resume so that each return to the screen reloads the project list.
        showRefreshing();
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView){
        super.onRefresh(refreshView);
    }
}
