/*
 * Shows the people related to one house listing. createIntent puts the house id in an extra, and a
 * missing or non-positive id shows a toast and closes the screen. afterViews binds the layout to
 * an EsfRelatedPersonListActivityVM, requests the person list through RetrofitApiManager, and
 * hands the result to the view model with this activity as its listener. Row clicks and rule icon
 * clicks come back through onItemClick and onRuleIconClick. The title bar's right button opens a
 * rule page in WebViewActivity.
 */
package com.prinonia.mobile.esfagent.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivityWithTitle;
import com.prinonia.mobile.esfagent.databinding.EsfActivityHouseRelatedPersonListBinding;
import com.prinonia.mobile.esfagent.entity.EsfRelatedPersonVo;
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager;
import com.prinonia.mobile.esfagent.viewmodel.EsfRelatedPersonListActivityVM;
import com.prinonia.mobile.esfagent.viewmodel.EsfRelatedPersonListItemVM;
import com.prinonia.mobile.esfagent.widget.CommonDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

/**
 * 房源相关人列表页
 */
public class EsfHouseRelatedPersonListActivity extends BaseActivityWithTitle implements EsfRelatedPersonListItemVM.OnItemClickListener {

    /**
     * Read in afterViews with a default of 0, and that default is rejected like any other
     * non-positive id.
     */
    public static final String EXTRA_HOUSE_ID = "extra_house_id";

    /**
     * Rule page opened in WebViewActivity by the title bar's right button.
     */
    private static final String RULE_URL = "http://b.xiumi.us/board/v5/2Z3jw/46479481";

    private long houseId;

    private EsfRelatedPersonListActivityVM activityVM;

    /**
     * Builds the start intent, storing the id under EXTRA_HOUSE_ID so that afterViews finds it.
     */
    public static Intent createIntent(Activity activity, long houseId) {
        return new Intent(activity, EsfHouseRelatedPersonListActivity.class).putExtra(EXTRA_HOUSE_ID, houseId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_house_related_person_list;
    }

    @Override
    public void initViews() {
        super.initViews();
        setTitleText("房源相关人");
        // The text alone is not enough; the right area must also be made visible before
        // onTitleRightLayoutClick can be triggered.
        setRightText("规则");
        setRightVisible();
    }

    @Override
    protected void onTitleRightLayoutClick(View v) {
        super.onTitleRightLayoutClick(v);

        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra(WebViewActivity.WEBVIEW_URL, RULE_URL);
        intent.putExtra(WebViewActivity.WEBVIEW_TITLE, "规则");
        if (!(this instanceof Context)) {
            startActivity(intent);
        } else {
            VdsAgent.startActivity((Context) this, intent);
        }
    }

    @Override
    public void afterViews() {
        super.afterViews();

        // A missing extra gives 0, so both a missing extra and a non-positive value fail the check
        // below.
        houseId = getIntent().getLongExtra(EXTRA_HOUSE_ID, 0);
        if (houseId <= 0) {
            showToast("房源ID有误");
            // The return stops the binding and the network request from running for an invalid id.
            ActivityCompat.finishAfterTransition(this);
            return;
        }

        // Binds to the content view already inflated from getLayoutId, rather than inflating a new
        // one.
        EsfActivityHouseRelatedPersonListBinding binding = DataBindingUtil.bind(getContentView());

        activityVM = new EsfRelatedPersonListActivityVM(this);
        binding.setActivity(activityVM);

        RetrofitApiManager.getHouseInvolvedPersonList(houseId, new EsfNetworkResponseListener<ArrayList<EsfRelatedPersonVo>>() {

            @Override
            protected void onSucceeded(ArrayList<EsfRelatedPersonVo> data, int resultCode, String resultMessage) {
                // Passing the activity makes it the item listener, so taps on rows and rule icons
                // return to onItemClick and onRuleIconClick.
                activityVM.parseData(data, EsfHouseRelatedPersonListActivity.this);
            }

            @Override
            protected void onFailed(int err, String msg) {

            }

            @Override
            protected void onFinished() {
            }
        });

        AnalysisUtil.onEvent("ESF_V8_7_ESF_Event_MyhousePeople");
    }

    /**
     * Only index 0 does anything: it opens the agent change record for this house. Every other
     * index is ignored.
     */
    @Override
    public void onItemClick(View v, int index) {
        switch (index) {
            case 0:
                Intent intent = EsfAgentChangeRecordActivity.createIntent(getActivity(), houseId);
                if (!(this instanceof Context)) {
                    startActivity(intent);
                } else {
                    VdsAgent.startActivity((Context) this, intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The index chooses the explanation text: 0 to 7 and 99 each have one. Any other index leaves
     * the content empty, but the dialog still opens with the given title.
     */
    @Override
    public void onRuleIconClick(View v, int index, String title) {
        String content = "";
        switch (index) {
            case 0:
                content = "买家默认联系和致电的是主获客人，获客的机会最大";
                break;
            case 1:
                content = "第一个把房源录入平台的人为开盘人，开盘人有积分奖励哦";
                break;
            case 2:
                content = "最新把房源上架的人为上架人，上架房源有积分奖励哦";
                break;
            case 3:
                content = "第一个上传室内图且评级合格的人为实勘人，实勘人有积分奖励哦";
                break;
            case 4:
                content = "第一个上传产证成功的人为产证人，成为产证人获客机会翻倍";
                break;
            case 5:
                content = "第一个认证房源在卖的人为认证人，认证人有积分奖励哦";
                break;
            case 6:
                content = "跟进过此房源的经纪人为跟进人，积极跟进房源能吸客";
                break;
            case 7:
                content = "带看过此房源的经纪人为带看人，带看房源买家更容易联系你";
                break;
            case 99:
                content = "正在维护此房源的人为维护人，维护人都有机会获得客户哦";
                break;
            default:
                break;
        }

        // A one-button dialog: the left button is hidden and the right button only dismisses it.
        final CommonDialog dialog = new CommonDialog(this);
        dialog.hideLeftButton();
        dialog.setRightBtn("知道了", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dialog.dismiss();
            }
        });
        dialog.setTitle(title);
        dialog.setContentTxt(content);
        dialog.show();
    }
}
