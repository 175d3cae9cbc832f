/*
 * Lets the user edit a house's owner details and save them. The house detail arrives through
 * ARouter injection in initViews, and afterViews turns it into a HouseOwnerEditViewModel. The
 * price watcher, the contact event handler and save all share that view model. Save converts the
 * view model back to an EsfAddHouseVo and sends it; on a response it posts a house-update event
 * and closes the page. The activity stays subscribed to EventBus from onCreate until onDestroy, so
 * contact events can reach the view model.
 */
package com.prinonia.mobile.esfagent.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.volley.VolleyError;
import com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo;
import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivity;
import com.prinonia.mobile.esfagent.databinding.EsfActivityHouseOwnerEditBinding;
import com.prinonia.mobile.esfagent.entity.EsfAddHouseVo;
import com.prinonia.mobile.esfagent.event.AddOwnerContractEvent;
import com.prinonia.mobile.esfagent.event.UpdataHouseInfoEvent;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.viewmodel.HouseOwnerEditViewModel;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/esf/page/esf_edit_owner_info")
public class EsfModifyOwnerInfoActivity extends BaseActivity {

    private EsfActivityHouseOwnerEditBinding mBinding;

    private HouseOwnerEditViewModel mOwnerEditVM;

    /**
     * The name must match the extra key that the generated injector reads and parses from a string
     * extra.
     */
    @Autowired(name = "esf_param_edit_owner_info_house_detail")
    HouseDetailVo mHouseDetailVo;

    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_house_owner_edit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister( this );
    }

    @Override
    public void initViews() {
        // Injection must happen before afterViews reads mHouseDetailVo; the binding wraps the
        // already inflated content view.
        ARouter.getInstance().inject(this);

        mBinding = DataBindingUtil.bind(getContentView());
    }

    @Override
    public void afterViews() {
        mBinding.esfEditOwnerTitlebar.setTitle("修改业主信息");
        mBinding.esfEditOwnerTitlebar.setRightText("保存", new android.view.View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                save();
            }
        });

        mOwnerEditVM = new HouseOwnerEditViewModel();
        mOwnerEditVM.parseFromEntity(mHouseDetailVo);

        mBinding.setVariable(BR.item, mOwnerEditVM);
        mBinding.etPrice.addTextChangedListener(new priceWatcher());
    }

    private void save() {
        toShowProgressMsg("保存中");

        if (mOwnerEditVM == null) {
            return;
        }

        // The request sends whatever the view model holds at this moment, including buyerPrice as
        // last parsed by the price watcher.
        EsfAddHouseVo houseCreateInfo = mOwnerEditVM.parseToEntity();

        RestfulNetworkManager.getInstance().editHouseNew(7, houseCreateInfo, new UIDataListener<Boolean>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onResponse(Boolean response, String code, String msg) {
                // Only a response posts the update event for other subscribers and closes the
                // page; the progress message shown at the start of save is closed separately in
                // onFinished.
                EventBus.getDefault().post(new UpdataHouseInfoEvent(true));
                finish();
            }

            @Override
            public void onFinished(boolean success) {
                toCloseProgressMsg();
            }

            @Override
            public boolean onError(VolleyError error) {
                return false;
            }

            @Override
            public boolean onFail(Boolean response, String code, String msg) {
                return false;
            }
        });
    }

    /**
     * temp holds the last price text the watcher accepted and is used to revert a rejected edit;
     * flag holds the last search text parsed into buyerPrice, so an unchanged value is not parsed
     * again.
     */
    private String temp = null;
    private String flag = null;
    /**
     * 售卖价
     * */
    private class priceWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // Accepts an empty box, a single 0, or up to six integer digits with no leading zero,
            // optionally followed by a point and up to two decimals. For example, 123456.78 and 0.
            // pass, while 1234567 and 12.345 fail and the text is reset to temp. That setText call
            // fires this watcher again with the reverted text.
            if (!String.valueOf(s).matches("^(?:[1-9]\\d{0,5}|0)(?:\\.\\d{0,2})?$")
                    && !TextUtils.isEmpty(s.toString())) {
                mBinding.etPrice.setText(temp);
            } else {
                temp = s.toString();
                String searchText = AndroidUtils.getSearchText(mBinding.etPrice);
                if (!TextUtils.isEmpty(searchText)) {
                    try {
                        if(!searchText.equals(flag)){
                            mOwnerEditVM.buyerPrice = Double.parseDouble(AndroidUtils.subZeroAndDot(searchText));
                            flag = searchText;
                        }
                    } catch (Exception e) {
                        Toast toast = Toast.makeText(getActivity(), "请输入有效价格", Toast.LENGTH_LONG);
                        VdsAgent.showToast(toast);
                        e.printStackTrace();
                        Log.e("err", "ror", e);
                    }
                } else {
                    // Clearing the box sets the price to zero and forgets flag, so the next
                    // non-empty value is parsed.
                    mOwnerEditVM.buyerPrice = 0;
                    flag = null;
                }
            }
        }
    }

    /**
     * Runs on the main thread and updates the view model's link man only when the event carries a
     * contact.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddOwnerContractSuccess(AddOwnerContractEvent event) {
        if (event.getContractVM() != null) {
            mOwnerEditVM.updateLinkMan(event.getContractVM());
        }
    }
}
