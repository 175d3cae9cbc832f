/*
 * Runs the step for a listing's core facts: location, building, room, floors, layout, area, price,
 * direction and certificate years. The constructor binds one base-info model and three
 * tag-selection models to their included layouts. parseAddHouseVo gives each of them the same
 * house object. On post, they write their selections back into it before each required field is
 * checked in order, and the listener runs only when all the checks pass.
 */
package com.prinonia.mobile.esfagent.newpublishhouse.viewmodel;

import android.databinding.BaseObservable;
import android.text.TextUtils;
import android.view.View;

import com.quavanor.mobile.basecore.util.ToastUtil;
import com.prinonia.mobile.esfagent.databinding.FragmentPublishHouseSecondStepFragmentBinding;
import com.prinonia.mobile.esfagent.entity.EsfAddHouseVo;
import com.prinonia.mobile.esfagent.publishhouse.viewmodel.EsfPublishBaseInfoVM;
import com.prinonia.mobile.esfagent.publishhouse.viewmodel.EsfPublishTagsSelectVM;

public class PublishHouseSecondStepFragmentVM extends BaseObservable {
    EsfPublishBaseInfoVM baseInfoVM;
    EsfPublishTagsSelectVM certificationTagsVM,onlyEstateVM,decorationTagsVM;
    private FragmentPublishHouseSecondStepFragmentBinding binding;
    private EsfAddHouseVo mAddHouseVo;
    private View.OnClickListener onPostClickListener;

    public PublishHouseSecondStepFragmentVM(FragmentPublishHouseSecondStepFragmentBinding binding) {
        this.binding = binding;
        // Each tag model is built with its own category number (1, 4, 2) and bound to its own
        // included layout.
        baseInfoVM = new EsfPublishBaseInfoVM(binding.baseInfo);
        binding.baseInfo.setBaseInfo(baseInfoVM);
        certificationTagsVM = new EsfPublishTagsSelectVM(1, binding.houseCertification);
        binding.houseCertification.setCategory(certificationTagsVM);
        onlyEstateVM = new EsfPublishTagsSelectVM(4, binding.onlyEstate);
        binding.onlyEstate.setCategory(onlyEstateVM);
        decorationTagsVM = new EsfPublishTagsSelectVM(2, binding.decorationInfo);
        binding.decorationInfo.setCategory(decorationTagsVM);
    }

    public void parseAddHouseVo(EsfAddHouseVo addHouseVo, int lockStatus) {
        mAddHouseVo = addHouseVo;
        // Only the base-info model receives lockStatus; the tag models read the house object
        // alone.
        baseInfoVM.parseAddHouseVo(addHouseVo, lockStatus);
        certificationTagsVM.parseAddHouseVo(addHouseVo);
        onlyEstateVM.parseAddHouseVo(addHouseVo);
        decorationTagsVM.parseAddHouseVo(addHouseVo);
    }


    /**
     * Each nested model writes its current input into mAddHouseVo; onPostClick calls this first so
     * the checks see the latest values.
     */
    private void assembleHouseData() {
        baseInfoVM.getAddHouseVo(mAddHouseVo);
        certificationTagsVM.getCertificationTags(mAddHouseVo);
        onlyEstateVM.getOnlyEstateTags(mAddHouseVo);
        decorationTagsVM.getDecorationTags(mAddHouseVo);
    }

    public void setOnPostClickListener(View.OnClickListener onPostClickListener) {
        this.onPostClickListener = onPostClickListener;
    }

    public void onPostClick(View view) {
        assembleHouseData();

        // Each numeric field is rejected when it is null or not positive, so 0 counts as unset;
        // the first field that fails shows its toast and stops the post.
        if (mAddHouseVo.getCellId() == null || mAddHouseVo.getCellId() <= 0) {
            ToastUtil.showMsg("请选择小区");
            return;
        }
        if (mAddHouseVo.getAddressId() == null || mAddHouseVo.getAddressId() <= 0) {
            ToastUtil.showMsg("请选择地址");
            return;
        }
        // Building and room each pass with either a positive chosen id or typed text: a null id
        // with buildingNo "3" passes, while id 0 with empty text fails.
        if ((mAddHouseVo.getBuildingId() == null || mAddHouseVo.getBuildingId() <= 0) && TextUtils.isEmpty(mAddHouseVo.getBuildingNo())) {
            ToastUtil.showMsg("请填写楼栋号");
            return;
        }
        if ((mAddHouseVo.getRoomId() == null || mAddHouseVo.getRoomId() <= 0) && TextUtils.isEmpty(mAddHouseVo.getRoomNo())) {
            ToastUtil.showMsg("请填写门牌号");
            return;
        }
        if (mAddHouseVo.getOnFloor() == null || mAddHouseVo.getOnFloor() <= 0) {
            ToastUtil.showMsg("请填写所在楼层");
            return;
        }
        if (mAddHouseVo.getAllFloor() == null || mAddHouseVo.getAllFloor() <= 0) {
            ToastUtil.showMsg("请填写总楼层数");
            return;
        }
        if (mAddHouseVo.getShi() == null || mAddHouseVo.getShi() <= 0) {
            ToastUtil.showMsg("请选择户型");
            return;
        }
        if (mAddHouseVo.getArea() == null || mAddHouseVo.getArea() <= 0) {
            ToastUtil.showMsg("请填写面积");
            return;
        }
        if (mAddHouseVo.getPrice() == null || mAddHouseVo.getPrice() <= 0) {
            ToastUtil.showMsg("请填写价格");
            return;
        }
        if (mAddHouseVo.getDirection() == null || mAddHouseVo.getDirection() <= 0) {
            ToastUtil.showMsg("请选择朝向");
            return;
        }
        if (mAddHouseVo.getPropertyYears() == null || mAddHouseVo.getPropertyYears() <= 0) {
            ToastUtil.showMsg("请选择产证年限");
            return;
        }
        // No toast is shown on success; moving on is left to the listener.
        if (onPostClickListener != null) {
            onPostClickListener.onClick(view);
        }
    }

}
