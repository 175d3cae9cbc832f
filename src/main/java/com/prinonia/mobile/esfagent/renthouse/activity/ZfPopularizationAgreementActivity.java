/*
 * Displays the agreement that agents must accept before promoting a rental listing. launch packs a
 * visibility flag and an optional house object into the Intent. initViews binds a new view model
 * to the layout and registers the screen on the default EventBus. afterViews sets the title, the
 * back action and the fixed agreement text, then reads the extras back. Only when the flag is true
 * does the view model show the agree button and receive the house object. The screen closes itself
 * when a promotion-success event arrives, and it unregisters from the bus in onDestroy.
 */
package com.prinonia.mobile.esfagent.renthouse.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivity;
import com.prinonia.mobile.esfagent.databinding.ZfActivityPopularizationAgreementBinding;
import com.prinonia.mobile.esfagent.event.ZfPopularizeHouseSuccessEvent;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseVo;
import com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfPopularizationAgreementActivityVM;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ZfPopularizationAgreementActivity extends BaseActivity {

    /**
     * These extra keys are shared by launch, which writes them, and afterViews, which reads them,
     * so both sides must use the same constants.
     */
    public final static String IS_VISIBLE = "isVisible";
    public final static String ZF_HOUSE_VO = "zfHouseVo";

    private ZfActivityPopularizationAgreementBinding dataBinding;
    private ZfPopularizationAgreementActivityVM activityVM;

    @Override
    protected int getLayoutId() {
        return R.layout.zf_activity_popularization_agreement;
    }

    @Override
    public void initViews() {
        AnalysisUtil.onEvent("ESF_V9_9_ESF_Event_RentHousePopularize_Protocol");
        // This registration is paired with the unregister in onDestroy; without that pairing, the
        // default bus would keep referencing this activity after it is destroyed.
        EventBus.getDefault().register(this);
        // afterViews dereferences both the binding and the view model, so it relies on initViews
        // having run first.
        dataBinding = DataBindingUtil.bind(getContentView());
        activityVM = new ZfPopularizationAgreementActivityVM();
        dataBinding.setVm(activityVM);
    }

    @Override
    public void afterViews() {
        dataBinding.titleBar.setTitle("房多多推广协议");
        dataBinding.titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The agreement body is a fixed string handed to the view model; nothing here loads it
        // from elsewhere.
        activityVM.setContent("为配合国家住房租赁的行政法规的实施及为用户提供最佳的找房体验，经纪人通过房多多推广租赁房源需遵守如下规则：\n" +
                "\n" +
                "一、需遵守国家住房租赁行政法规《住房租赁和销售管理条例》，禁止发布、传送、传播违反国家法律法规规定的内容\n" +
                "\n" +
                "第四章 房地产经纪服务\n" +
                "\n" +
                "第二十六条 房地产经纪机构发布住房租赁、销售信息前，应当核对委托人身份证明、住房权属信息，与委托人签订书面经纪服务合同，实地查看住房，并编制住房状况说明书。住房状况说明书和房地产经纪服务合同应当由房地产经纪专业人员签署。\n" +
                "\n" +
                "第二十七条 房地产经纪机构的服务项目实行明码标价\n" +
                "房地产经纪机构收费前应当向当事人出具收费清单，列明住房租赁或者销售的价格、收费标准、收费金额以及其他与收费有关的事项，收费清单由当事人签字确认。房地产经纪机构不得收取任何未予标明的费用。\n" +
                "\n" +
                "第二十八条 房地产经纪机构和房地产经纪人员不得有下列行为：\n" +
                "（一）捏造散布不实价格信息，或者与房地产开发企业串通捂盘惜售，炒卖房号，操纵市场价格；\n" +
                "（二）发布虚假房源信息，隐瞒影响住房租赁、销售的信息，诱骗消费者交易；\n" +
                "（三）为不得出租、销售的住房提供经纪服务；\n" +
                "（四）强制提供代办服务、捆绑收费；\n" +
                "（五）未经当事人同意，以当事人名义签订虚假交易合同；\n" +
                "（六）协助当事人弄虚作假，为规避住房交易税费、骗取贷款等非法目的提供便利；\n" +
                "（七）对交易当事人隐瞒真实的住房交易信息，低价收进高价卖（租）出住房赚取差价；\n" +
                "（八）购买、承租本机构提供经纪服务的住房；\n" +
                "（九）违反有关规定，为当事人提供购房融资；\n" +
                "（十）泄露或者不当使用客户信息，谋取不正当利益；\n" +
                "（十一）法律、法规禁止的其他行为。\n" +
                "\n" +
                "第二十九条 房地产经纪机构通过其网站发布住房租赁、销售信息的，应当对信息的真实性负责。\n" +
                "提供住房租赁、销售信息发布服务的第三方网络交易平台，应当对信息发布者的身份进行审核和登记。当事人通过第三方网络交易平台接受服务，其合法权益受到损害的，可以向信息发布者要求赔偿。第三方网络交易平台不能提供信息发布者真实名称、地址和有效联系方式的，可以向第三方网络交易平台提供者要求赔偿。第三方网络交易平台发现信息发布者存在欺诈、提供虚假材料等违法情形的，应当及时删除、屏蔽相关信息，并向有关部门报告；未采取必要措施的，依法与信息发布者承担连带责任。\n" +
                "\n" +
                "二、需遵循房多多真房源平台准则，包括以下内容\n" +
                "\n" +
                "1.推广租赁房源之前，必须得到房东的真实委托且房东号码真实且可拨通\n" +
                "2.推广的租赁房源信息必须真实有效，禁止故意发布非本小区房源\n" +
                "3.不得恶意竞争，不得填写远低于市场平均水平的租金价格，禁止利用缩小面积降低总价\n" +
                "4.不得盗图（含链家、58、安居客等logo），不得有任何装饰、图文\n" +
                "5.标题和房源描述中不能出现任意联系方式（包含但不限于QQ、微信、电话、网址、MSN、邮箱等）；不得输入与出租房源无关内容或非法信息\n" +
                "\n" +
                "三、如违反国家住房租赁的行政法规及房多多真房源平台准则，房多多保留且不限于以下追究的权利\n" +
                "\n" +
                "1.如发现发布的房源违规，房多多会将房源下架处理\n" +
                "2.当同一经纪人出现违反国家法律法规、侵犯他人隐私或权益、近期屡次多套房源违规等严重情况，将根据情节的严重程度、造成影响的严重程度进行相应处罚。包括但不限于对经纪人的信用和积分处罚、关闭租房端口的使用、追究经纪人的法律责任。");
        // When the extra is absent, this defaults to false, which hides the agree button.
        boolean isVisible = getIntent().getBooleanExtra(IS_VISIBLE, false);
        activityVM.setAgreeButtonIsVisible(isVisible);
        // The house extra is read and parsed only when the button is shown; the rules screen
        // launches with false and null, so a null house is never parsed from that path.
        if (isVisible){
            ZfHouseVo vo = (ZfHouseVo) getIntent().getSerializableExtra(ZF_HOUSE_VO);
            activityVM.parseEntity(vo);
        }
    }


    /**
     * zfHouseVo matters only when isVisible is true; callers that pass false may pass null.
     */
    public static void launch(Context context, boolean isVisible, ZfHouseVo zfHouseVo) {
        Intent intent = new Intent(context, ZfPopularizationAgreementActivity.class);
        // Starting an activity from a non-Activity context, such as the application context,
        // requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(IS_VISIBLE, isVisible);
        intent.putExtra(ZF_HOUSE_VO, zfHouseVo);
        context.startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * This is called on the bus when a listing is promoted successfully. The isFinishing check
     * skips finish when the screen is already closing.
     */
    @Subscribe
    public void onHousePopularizeSuccessfully(ZfPopularizeHouseSuccessEvent event) {
        if (!isFinishing()) {
            finish();
        }
    }


}
