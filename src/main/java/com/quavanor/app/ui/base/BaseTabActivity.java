/*
 * Adds a title bar made of left, centre and right sections, plus shortcuts to the user, token and
 * ids held by AppContext. initViews is called by the base onCreate after the layout is set and
 * injected. On API 23 and later it first changes the system bar window flags. It looks up and
 * wires the bar views only when the layout contains R.id.rooftop_view, routing clicks to
 * onClickLeft, onClickTitle and onClickRight. Without that view the bar fields stay null, so
 * setTitle, addCenterView and setCenterView may only be used with layouts that include the bar.
 */
package com.quavanor.app.ui.base;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.app.AppContext;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.model.User;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.app.utils.OnClickEventCompat;
import com.quavanor.app.utils.SystemStatusManager;
import com.quavanor.mobile.agent.R;

public abstract class BaseTabActivity extends BaseFragmentActivity {
    
    private static final String TAG = BaseTabActivity.class.getSimpleName();

    protected LinearLayout leftContainer;
    protected LinearLayout centerContainer;
    protected LinearLayout rightContainer;

    protected View rightButton;
    protected View leftButton;
    protected TextView titleView;
    protected ImageView iconView;

    protected void addCenterView(View view){
        // Appends the view with wrap-content width and match-parent height; earlier centre views
        // are kept.
        centerContainer.addView(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
    }

    public AppContext getAppContext(){
        // The cast requires the application class to be AppContext.
        return (AppContext) getApplicationContext();
    }
    
    public User getCurrentUser(){
        return getAppContext().getCurrentUser();
    }
    
    public String getToken(){
        return getAppContext().getToken();
    }
    
    public String getSavedAccount(){
        return UserSpManager.getInstance(getSelf()).getSavedAccount();
    }
    
    /**
     * Any exception, including the NPE raised when no user is logged in, is logged and results in
     * null.
     */
    public Long getAgentId(){
        Long id = null;
        try {
            id = getCurrentUser().serverId;
        } catch (Exception e) {
            LogUtils.d(TAG, Log.getStackTraceString(e));
        }
        return id;
    }
    
    public Long getCityId(){
        // Falls back to 0 when AppContext has no agent id.
        return getAppContext().getAgentId() != null ? getAppContext().getAgentId() : 0l;
    }
    
    protected void initCenterView(){
        centerContainer = (LinearLayout) findViewById(R.id.llCenter);
        titleView = (TextView) findViewById(R.id.tvTitle);
        titleView.setOnClickListener(new OnClickEventCompat() {
            @Override
            public void onClickEvent(View view) {
                onClickTitle(view);
            }
        });
    }
    
    protected void initLeftView(){
        leftContainer = (LinearLayout) findViewById(R.id.llLeft);
        leftButton = findViewById(android.support.design.R.id.left);
        leftButton.setOnClickListener(new OnClickEventCompat() {
            @Override
            public void onClickEvent(View view) {
                onClickLeft(view);
            }
        });
    }
    
    protected void initRightView(){
        rightContainer = (LinearLayout) findViewById(R.id.llRight);
        rightButton = findViewById(android.support.design.R.id.right);
        rightButton.setOnClickListener(new OnClickEventCompat() {
            @Override
            public void onClickEvent(View view) {
                onClickRight(view);
            }
        });
    }
    
    @Override
    protected void initViews() {
        // On API 23 and later, translucent bars are cleared and content is laid out behind the
        // status bar, with the window drawing the bar backgrounds.
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }

        // Both the status-bar fitting and the bar wiring depend on this view. A layout without it
        // gets neither, but still gets setupWindow.
        View view = findViewById(R.id.rooftop_view);
        if (view != null) {
            SystemStatusManager.fitTopView(getSelf(), view);
        }

        if(view != null){
            initLeftView();
            initCenterView();
            initRightView();
        }
        SystemStatusManager.setupWindow(getWindow());
    }
    
    public boolean isLoggedIn(){
    	// Logged in means AppContext currently returns a user.
    	return getCurrentUser() != null;
    }
    
    protected boolean isHeaderVisible() {
    	return true;
    }
    
    protected void onClickLeft(View view){
        
    }

    protected void onClickTitle(View view){
        
    }
    
    protected void onClickRight(View view){
        
    }
    
    @Override
    public void setTitle(CharSequence title) {
        // Sends the text to the custom bar instead of the window title, so titleView must have
        // been set by initCenterView.
        titleView.setText(title);
    }
    
    protected void setCenterView(View view){
        // Clears the container first, so the new view replaces the old one; addCenterView appends
        // instead.
        centerContainer.removeAllViews();
        centerContainer.addView(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
