/*
 * Lists the content items of one template passed in by the caller, under a fixed header; nothing
 * is loaded, and pull-to-refresh is disabled. The choose button joins every item's title and
 * content into one text, posts it as a TempChioseEvent of kind 2 and closes the screen.
 */
package com.quavanor.house.tools.ui.house;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavanor.house.tools.R;
import com.quavanor.house.tools.bean.TemplateContentInfo;
import com.quavanor.house.tools.event.TempChioseEvent;
import com.quavanor.house.tools.ui.house.adapter.HouseContentModeAdapter;
import com.quavanor.house.tools.ui.house.business.HouseAddContract;
import com.quavanor.house.tools.ui.house.business.HouseAddPresenter;
import com.quavanor.house.tools.ui.house.business.HouseModel;
import com.quavanor.house.tools.util.StringUtils;
import com.prinonia.agent.mobile.xf.base.BaseRecyclerAct;
import com.prinonia.agent.mobile.xf.event.EventHelper;
import com.growingio.android.sdk.agent.VdsAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 模板详情
 */
public class HouseModeDetailActivity extends BaseRecyclerAct<HouseAddPresenter, HouseModel> implements HouseAddContract.View {
    /**
     * Replaced in initExtras by the list from the intent. The adapter is built from whatever list
     * this field holds at that moment, so getBaseQuickAdapter must run after initExtras for the
     * passed items to appear.
     */
    List<TemplateContentInfo> mList = new ArrayList<>();

    @OnClick(R.id.tv_hosue_mode_chiose)
    void onTempChiose() {
        // Each title is followed by CRLF and each content is appended with no separator; items
        // whose title or content StringUtils.isNull reports are skipped. For example, (T1, C1)
        // then (no title, C2) gives "T1\r\nC1C2".
        StringBuffer stringBuffer = new StringBuffer();
        for (TemplateContentInfo info : mList) {
            if (!StringUtils.isNull(info.getTitle())) {
                stringBuffer.append(info.getTitle() + "\r\n");
            }
            if (!StringUtils.isNull(info.getContent())) {
                stringBuffer.append(info.getContent());
            }
        }
        // Kind 2 is also what HouseTitleModeActivity posts for its use button.
        EventHelper.postEvent(new TempChioseEvent(stringBuffer.toString(), 2));
        finish();
    }

    public static void toHere(Context context, List<TemplateContentInfo> list) {
        Intent intent = new Intent(context, HouseModeDetailActivity.class);
        // The list must be serializable; a null list leaves mList null after initExtras.
        intent.putExtra("data", (Serializable) list);
        if (!(context instanceof Context)) {
            context.startActivity(intent);
        } else {
            VdsAgent.startActivity(context, intent);
        }
    }

    @Override
    protected int getHeadViewById() {
        return R.layout.hm_head_house_title_mode;
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return new HouseContentModeAdapter(this, mList);
    }

    @Override
    public int getViewById() {
        return R.layout.hm_house_mode_detail_act;
    }

    @Override
    public void initExtras() {
        super.initExtras();
        mList = (List<TemplateContentInfo>) getIntent().getSerializableExtra("data");
    }

    @Override
    public void initViewsValue() {
        setCenterTitle("房源描述模板");
        // Refresh is disabled because the items come only from the intent.
        mSwipeRefreshLayout.setEnabled(false);
    }

    @Override
    public void onRefresh() {
        // Nothing is reloaded, so the refresh is completed at once.
        onRefreshComplete();
    }

    @Override
    public void loadSuccess(Object data, int action) {
    }

    @Override
    public void loadFailed(int action, String msg, int code) {
    }

    @Override
    public void showLoadingPage() {
    }

    @Override
    public void loadFinish(int action) {
    }

    @Override
    protected void onClickItemChild(View view, int position) {
    }

    @Override
    protected boolean isOnLoadMoreListener() {
        return false;
    }
}
