package com.prinonia.mobile.esfagent.activity;

import android.databinding.DataBindingUtil;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivity;
import com.prinonia.mobile.esfagent.databinding.EsfActivityGetPotentialCustomerEffectBinding;
import com.prinonia.mobile.esfagent.entity.EsfGetCusAdapterVo;
import com.prinonia.mobile.esfagent.entity.EsfGetCustomerVo;
import com.prinonia.mobile.esfagent.house.helper.JumpHouseListHelper;
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager;

/**
 * 7天获客效果: how many customers the agent got in the last 7 days, the agent's ability to get
 * customers, and the three things that raise it (houses on sale, houses with pictures, a complete
 * profile), each with the gap to its standard. Tapping one opens the page where it is improved.
 */
@Route(path = "/esf/page/esf_customer_effect")
public class EsfGetPotentialCustomerEffectActivity extends BaseActivity {

    static final String REACHED = "\u5df2\u8fbe\u6807";

    private EsfActivityGetPotentialCustomerEffectBinding binding;

    private final View.OnClickListener toHouses = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ARouter.getInstance().build("/esf/page/esf_common_house_list")
                    .with(JumpHouseListHelper.getToMyMaintainHouseBundle()).navigation();
        }
    };

    private final View.OnClickListener toProfile = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ARouter.getInstance().build("/xf/agent/myinfo").navigation();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_get_potential_customer_effect;
    }

    @Override
    public void initViews() {
        binding = DataBindingUtil.bind(getContentView());
    }

    @Override
    public void afterViews() {
        RetrofitApiManager.getCustomerEffective(this, new EsfNetworkResponseListener<EsfGetCustomerVo>() {
            @Override
            protected void onFinished() {
            }

            @Override
            protected void onSucceeded(EsfGetCustomerVo data, int code, String msg) {
                if (data != null && !isFinishing()) {
                    show(data);
                }
            }

            @Override
            protected void onFailed(int code, String msg) {
                showToast(msg);
            }
        });
    }

    void show(EsfGetCustomerVo vo) {
        binding.setGetCustomerVo(vo);
        binding.setCustomerCount(String.valueOf(vo.getGetCustomersNum()));
        binding.setRating(vo.getGetCustomersAbility());
        binding.setOnSaleVo(new EsfGetCusAdapterVo("\u5728\u552e\u623f\u6e90", String.valueOf(vo.getOnSale()), "\u5957",
                vo.isOnSaleReached() ? REACHED : null, gapTip(vo.isOnSaleReached(), vo.getOnSaleGap(), "\u5957\u5728\u552e\u623f\u6e90")));
        binding.setOnSaleClick(toHouses);
        binding.setWithPicVo(new EsfGetCusAdapterVo("\u6709\u56fe\u623f\u6e90", String.valueOf(vo.getWithPic()), "\u5957",
                vo.isWithPicReached() ? REACHED : null, gapTip(vo.isWithPicReached(), vo.getWithPicGap(), "\u5957\u6709\u56fe\u623f\u6e90")));
        binding.setWithPicClick(toHouses);
        // The completeness comes as a fraction (0.8) or as a percentage (80).
        int percent = Math.round(vo.getPersonalData() <= 1 ? vo.getPersonalData() * 100 : vo.getPersonalData());
        binding.setPersonalInfoVo(new EsfGetCusAdapterVo("\u4e2a\u4eba\u8d44\u6599\u5b8c\u5584\u5ea6", String.valueOf(percent), "%",
                vo.isPersonalDataReached() ? REACHED : null, gapTip(vo.isPersonalDataReached(), 100 - percent, "%\u7684\u8d44\u6599")));
        binding.setPersonalInfoClick(toProfile);
        binding.executePendingBindings();
    }

    /** "已达标", or how much is missing: "还差 3 套在售房源". */
    static Spanned gapTip(boolean reached, int gap, String what) {
        if (reached) {
            return Html.fromHtml(REACHED);
        }
        return Html.fromHtml("\u8fd8\u5dee <font color='#FF6600'>" + Math.max(gap, 0) + "</font> " + what);
    }
}
