/*
 * Lists four poster templates and passes the tapped one on to building selection, while also
 * refreshing the agent's stored profile. initViews logs a page event and asks MyInfoPresenter to
 * load the agent's info. The presenter reports back through the LoadView methods, and showData
 * saves the returned fields through UserSpManager. The error and loading callbacks are empty, so a
 * failed load leaves the stored values untouched.
 */
package com.quavanor.app.fddmvp.activity.poster;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;

import com.quavanor.app.activity.house.ACT_PosterSelectBuilding;
import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.fddmvp.activity.FddBaseActivity;
import com.quavanor.app.fddmvp.bean.AgentInfoEntity;
import com.quavanor.app.fddmvp.presenter.MyInfoPresenter;
import com.quavanor.app.fddmvp.view.LoadView;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.mobile.agent.R;

/**
 * 楼盘海报
 */
public class HousePosterActiity extends FddBaseActivity implements View.OnClickListener , LoadView {
    @InjectView(R.id.iv_poster1)
    protected ImageView iv_poster1;
    @InjectView(R.id.iv_poster2)
    protected ImageView iv_poster2;
    @InjectView(R.id.iv_poster3)
    protected ImageView iv_poster3;
    @InjectView(R.id.iv_poster4)
    protected ImageView iv_poster4;

    private MyInfoPresenter presenter;


    @Override
    public void showData(Object fddHttpResponse) {

        // The presenter's data must be an AgentInfoEntity, or this cast throws.
        saveAgentInfo((AgentInfoEntity) fddHttpResponse);

    }



    @Override
    public void onError5(int resultCode, String msg) {
    }

    @Override
    public void dismissLoading2() {

    }
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, HousePosterActiity.class);
        context.startActivity(intent);
    }

    @Override
    public String getPageUrl() {
        return "app://agent.a.xf/housePosterIndex";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.house_poster_layout;
    }

    @Override
    protected void initTitleView() {
        super.initTitleView();
        setTitle("楼盘海报");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        super.initViews();

        /**记录首页里的海报营销事件*/
        EventLog.trackEvent(this,"首页_海报营销");

        presenter = new MyInfoPresenter(this);
        // The load runs as soon as the views are set up; its answer arrives later in showData.
        presenter.loadMyInfo(getAgentId());
    }


    @Override
    protected void initListeners() {
        super.initListeners();

        iv_poster1.setOnClickListener(this);
        iv_poster2.setOnClickListener(this);
        iv_poster3.setOnClickListener(this);
        iv_poster4.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        EventLog.trackEvent(this,"海报营销_选择模板");
        // Each template view maps to a template index: poster1 gives 0, poster2 gives 2, poster3
        // gives 1 and poster4 gives 3. An unmatched id keeps the default of 0.
        int size = 0;
        switch (v.getId()){
            case R.id.iv_poster1 :
               size = 0;
                break;
            case R.id.iv_poster2:
                size = 2;
                break;
            case R.id.iv_poster3:
                size = 1;
                break;
            case R.id.iv_poster4 :
                size = 3;
                break;
        }

        ACT_PosterSelectBuilding.start(this, size, 0);
    }

    /**
     * Copies seven fields of the response into UserSpManager, one setter for each, overwriting the
     * previous values.
     */
    public void saveAgentInfo(AgentInfoEntity agentInfoEntity) {
        UserSpManager.getInstance(this).setHouseH5UrlPrefix(agentInfoEntity.houseH5UrlPrefix);

        UserSpManager.getInstance(this).setMyStoreUrl(agentInfoEntity.myStoreUrl);
        UserSpManager.getInstance(this).setAgentName(agentInfoEntity.agentName);
        UserSpManager.getInstance(this).setAgentPhone(agentInfoEntity.agentPhone);
        UserSpManager.getInstance(this).setRank(agentInfoEntity.rank);

        UserSpManager.getInstance(this).setAcademyUrl(agentInfoEntity.academyUrl);
        UserSpManager.getInstance(this).setLiveUrl(agentInfoEntity.liveUrl);
    }

}
