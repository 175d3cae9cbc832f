/*
 * Runs the last publishing step, where the owner's contact details are entered and the listing
 * rules are shown. The constructor binds a nested contact view model to the included contact
 * layout, and parseAddHouseVo hands the shared house object to that model. On post, the contact
 * model writes its fields back into that object, the fields are checked in order, and the listener
 * fires only if every check passes.
 */
package com.prinonia.mobile.esfagent.newpublishhouse.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;
import android.view.View;

import com.quavanor.mobile.basecore.util.ToastUtil;
import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.databinding.FragmentPublishHouseFourthStepFragmentBinding;
import com.prinonia.mobile.esfagent.entity.EsfAddHouseVo;
import com.prinonia.mobile.esfagent.publishhouse.viewmodel.EsfPublishOwnerContactVM;

public class PublishHouseFourthStepFragmentVM extends BaseObservable {
    private EsfAddHouseVo mAddHouseVo;
    private View.OnClickListener onPostClickListener;

    public FragmentPublishHouseFourthStepFragmentBinding binding;
    private final EsfPublishOwnerContactVM ownerContactVM;

    public PublishHouseFourthStepFragmentVM(FragmentPublishHouseFourthStepFragmentBinding binding) {
        this.binding = binding;
        ownerContactVM = new EsfPublishOwnerContactVM(binding.ownerContact);
        binding.ownerContact.setOwnerContact(ownerContactVM);
        binding.tvRule.setText("房多多真房源要求 \n\n" +
                "发布真房源，接待准客户。房多多真房源需满足以下几项要求： \n" +
                "房源真实存在——房源的小区楼房号需真实存在 \n" +
                "房源真实在售——房源当前需处于在售状态 \n" +
                "房源真实价格——需提供房源的最新实价 \n" +
                "房源真实业主——需提供房源的真实业主信息，并已授权在房多多展示获客 \n" +
                "房源真实描述——房源的户型、面积、朝向、配套等信息，需如实描述 \n\n" +
                "房多多会对在架房源进行多次真实性核验，虚假信息会对经纪人的平台信用造成不良影响。");
    }

    public void parseAddHouseVo(EsfAddHouseVo addHouseVo, int lockStatus) {
        // The house object is kept by reference, so the fields assembled on post land in the
        // caller's object. This must run before onPostClick, which reads mAddHouseVo.
        mAddHouseVo = addHouseVo;
        ownerContactVM.parseAddHouseVo(addHouseVo);
    }

    private void assembleHouseData() {
        ownerContactVM.getAddHouseVo(mAddHouseVo);
    }

    public void setOnPostClickListener(View.OnClickListener onPostClickListener) {
        this.onPostClickListener = onPostClickListener;
    }

    public void onPostClick(View view) {
        assembleHouseData();
        // The checks run in a fixed order and stop at the first failure, so only one toast shows
        // per tap.
        if (TextUtils.isEmpty(mAddHouseVo.getLinkman())) {
            ToastUtil.showMsg("请填写业主姓名");
            return;
        }
        if (TextUtils.isEmpty(mAddHouseVo.getLinkmanPhone())) {
            ToastUtil.showMsg("请填写业主电话");
            return;
        }
        // The phone number must be 7 to 12 characters and digits only: "13800138000" passes,
        // "021-1234567" fails on the dash and "123456" fails on length.
        if (mAddHouseVo.getLinkmanPhone().length() < 7 || mAddHouseVo.getLinkmanPhone().length() > 12 || !mAddHouseVo.getLinkmanPhone().matches("[0-9]+")) {
            ToastUtil.showMsg("请输入正确电话号码");
            return;
        }
        if (!isCheckCommitment()) {
            ToastUtil.showMsg("请勾选承诺");
            return;
        }

        if (onPostClickListener != null) {
            onPostClickListener.onClick(view);
        }
    }

    /**
     * Starts checked, so the commitment check passes unless the user unticks it; the setter
     * notifies the binding so the checkbox stays in sync.
     */
    boolean checkCommitment = true;

    @Bindable
    public boolean isCheckCommitment() {
        return checkCommitment;
    }

    public void setCheckCommitment(boolean checkCommitment) {
        this.checkCommitment = checkCommitment;
        notifyPropertyChanged(BR.checkCommitment);
    }
}
