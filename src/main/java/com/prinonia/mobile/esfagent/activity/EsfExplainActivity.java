/*
 * Shows one of three fixed explanation screens in a single data-bound layout. A caller starts it
 * through launch with one of the TYPE_ constants, and afterViews reads that int back from the
 * intent. It then fills the view model with a title and an ordered list of heading/body text pairs
 * for that type. initViews must run first, because every builder writes to viewModel, which
 * initViews creates and attaches to the binding.
 */
package com.prinonia.mobile.esfagent.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.util.Pair;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivity;
import com.prinonia.mobile.esfagent.databinding.EsfActivityExplainBinding;
import com.prinonia.mobile.esfagent.viewmodel.EsfExplainActivityVm;
import com.growingio.android.sdk.agent.VdsAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明页（我维护的房源说明、推广说明、如何提升排名说明）
 */
public class EsfExplainActivity extends BaseActivity {

    /**
     * Intent extra key: launch writes it and afterViews reads it.
     */
    private static final String PARAMS_TYPE = "params_type";
    /**
     * These three values select the content. TYPE_MY_MAINTAIN_HOUSE is also the fallback when the
     * extra is missing.
     */
    public static final int TYPE_MY_MAINTAIN_HOUSE = 0;
    public static final int TYPE_STATIONED = 1;
    public static final int TYPE_PROMOTE_CUSTOMER_RANK = 2;

    EsfActivityExplainBinding binding;
    EsfExplainActivityVm viewModel;

    int type;

    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_explain;
    }

    @Override
    public void initViews() {
        binding = DataBindingUtil.bind(getContentView());
        viewModel = new EsfExplainActivityVm();
        binding.setExplain(viewModel);
    }

    @Override
    public void afterViews() {
        type = getIntent().getIntExtra(PARAMS_TYPE, TYPE_MY_MAINTAIN_HOUSE);
        // A value outside 0..2 matches no case, so no title or list is ever set and only the close
        // button works.
        switch (type) {
            case TYPE_MY_MAINTAIN_HOUSE:
                setMyMainTainHouseExplain();
                break;
            case TYPE_STATIONED:
                setStationedExplain();
                break;
            case TYPE_PROMOTE_CUSTOMER_RANK:
                setPromoteCustomerRankExplain();
                break;
        }
        binding.ivClose.setOnClickListener(v -> finish());
    }


    private void setMyMainTainHouseExplain() {
        // Builds five numbered pairs. The list order is the display order handed to setDatas.
        List<Pair<String, String>> datas = new ArrayList<>();

        Pair<String, String> dataPair1 = new Pair<>("1.全部维护房源", "我是维护人的全部在售房源。维护人包括开盘人、实勘人、认证人、跟进人、带看人、钥匙人、委托人");
        datas.add(dataPair1);

        Pair<String, String> dataPair2 = new Pair<>("2.开盘房源", "我是开盘人，并且在售的房源");
        datas.add(dataPair2);

        Pair<String, String> dataPair3 = new Pair<>("3.主营小区", "我的主营小区内，全部在售房源");
        datas.add(dataPair3);

        Pair<String, String> dataPair4 = new Pair<>("4.15天未跟进", "全部我维护的房源中，最近15天无任何经纪人（包括我）跟进的房源。需要跟进");
        datas.add(dataPair4);

        Pair<String, String> dataPair5 = new Pair<>("5.验真拒绝", "我开盘或自主认证，审核不通过的房源。需要重新提交自主认证");
        datas.add(dataPair5);

        viewModel.setTitle("我维护的房源说明");
        viewModel.setDatas(datas);
    }


    private void setStationedExplain() {
        // Builds two pairs. Their bodies use \n to break lines inside one entry.
        List<Pair<String, String>> datas = new ArrayList<>();

        Pair<String, String> dataPair1 = new Pair<>("*什么是推广？", "推广是联营公司的推广帐号独有高级权益。\n推广成功，经纪人成为被推广房源的获客人，并且在获客人排名时保持优势。");
        datas.add(dataPair1);

        Pair<String, String> dataPair2 = new Pair<>("*哪些房子适合推广？", "建议选择满足以下2个条件的房源推广：\n1. 主营小区：获得的客户，买房意向与我的服务范围匹配，更容易成交\n2.优质实勘：干净整洁且高清的图片，更容易吸引买家咨询\n另外，推广人数过多时，分派到“我”的客户就少。若推广后获客排名还在第6名以后，可以考虑换其他房子哦");
        datas.add(dataPair2);

        viewModel.setTitle("推广说明");
        viewModel.setDatas(datas);
    }


    private void setPromoteCustomerRankExplain() {
        List<Pair<String, String>> datas = new ArrayList<>();

        // The first pair has a null heading, so this opening paragraph is shown as a body with no
        // title above it.
        Pair<String, String> dataPair1 = new Pair<>(null, "买家可以通过房源页面直接咨询经纪人。同一套房源有多个获客人时，会按照排名先后展示。获客人排名根据经纪人对此套房源的贡献程度，贡献高的经纪人排在前面。同一套房源，排名越靠前的经纪人获得的客户越多。");
        datas.add(dataPair1);

        // The body is one string built with +. The double \n puts a blank line before the final
        // note.
        Pair<String, String> dataPair2 = new Pair<>("哪些贡献动作的经纪人获得排名提升？",
                "  * 优质经纪人：开通高级权益、信用分高的经纪人\n" +
                        "  * 联系过业主：补充业主信息的公司所有经纪人\n" +
                        "  * 主动推广：推广此房源的经纪人\n" +
                        "  * 图片贡献：主动传图的经纪人和公司内有图片评级的经纪人\n" +
                        "  * 客观点评：为房源添加点评的经纪人\n" +
                        "  * 最近活跃：7天内打开应用的经纪人\n" +
                        "  * 最近跟进：最近联系业主并添加跟进的经纪人\n\n" +
                        "注：跟进与活跃对排名的影响隔天生效");
        datas.add(dataPair2);

        viewModel.setTitle("如何提升排名");
        viewModel.setDatas(datas);
    }


    /**
     * Any Context works. When it is not an Activity, FLAG_ACTIVITY_NEW_TASK is added, because
     * Android needs a new task to start an activity from outside an Activity. The type travels
     * under PARAMS_TYPE for afterViews to read.
     */
    public static void launch(Context context, int type) {
        Intent i = new Intent(context, EsfExplainActivity.class);
        if (!(context instanceof Activity)) {
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        i.putExtra(PARAMS_TYPE, type);
        if (context instanceof Context) {
            VdsAgent.startActivity(context, i);
        } else {
            context.startActivity(i);
        }
    }
}
