/*
 * Runs the house-publishing screen. It builds one child view model per section of the data-bound
 * layout and loads an EsfAddHouseVo into them. On publish it gathers every section back into that
 * same object, checks the required fields in a fixed order, and hands off to a post listener set
 * from outside. Two sub-screens, verification info and entrust pictures, are opened for result and
 * merged back in onActivityResult. The host activity must forward results and permission callbacks
 * to this class so that the photo pickers receive theirs. parseAddHouseVo must run before
 * onPostClick, because both work on the one stored house object.
 */
package com.prinonia.mobile.esfagent.publishhouse.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.prinonia.agent.xf.entity.pojo.ImageVo;
import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.activity.EsfUploadOwnerProxyActivity;
import com.prinonia.mobile.esfagent.databinding.EsfActivityPublishHouseV3Binding;
import com.prinonia.mobile.esfagent.entity.EsfAddHouseVo;
import com.prinonia.mobile.esfagent.publishhouse.activity.EsfPublishVerifyInfoActivity;
import com.prinonia.mobile.esfagent.utils.Toolkit;
import com.prinonia.mobile.esfagent.widget.CommonDialog;

import java.util.ArrayList;

public class EsfPublishHouseActivityVM extends BaseObservable {
    /**
     * The single house object the whole screen reads from and writes into. parseAddHouseVo sets
     * it, assembleHouseData fills it, it is sent to the verify screen, and onActivityResult
     * patches it.
     */
    EsfAddHouseVo mAddHouseVo;
    boolean checkCommitment = true;//是否勾选承诺，默认勾选

    /**
     * Set by the host. It is invoked only after every check in onPostClick passes, or when the
     * user picks "continue publishing" in the no-picture dialog.
     */
    View.OnClickListener onPostClickListener;
    CommonDialog noIndoorPicAlert;

    /**
     * Request codes for the two sub-screens. onActivityResult matches on them and passes every
     * result on to the photo layouts as well.
     */
    public static final int REQUEST_CODE_TO_VERIFY_INFO = 1360;
    public static final int REQUEST_CODE_TO_ENTRUST_INFO = 1632;

    EsfActivityPublishHouseV3Binding binding;

    EsfPublishBaseInfoVM baseInfoVM;
    EsfPublishOwnerContactVM ownerContactVM;
    EsfPublishTagsSelectVM certificationTagsVM;//房屋认证
    EsfPublishTagsSelectVM decorationTagsVM;//装修信息
    EsfPublishTagsSelectVM featureTagsVM;//房屋特色
    EsfPublishTextInputVM sellingPointVM;//卖点
    EsfPublishTextInputVM houseDescVM;//房源描述
    EsfPublishSelectPhotoVM layoutPhotoVM;//户型图
    EsfPublishSelectPhotoVM indoorPhotoVM;//室内图


    public EsfPublishHouseActivityVM(EsfActivityPublishHouseV3Binding binding) {
        this.binding = binding;
        //init child
        baseInfoVM = new EsfPublishBaseInfoVM(binding.baseInfo);
        // Each child binding gets its view model assigned right after creation so that the layout
        // expressions bind against it.
        binding.baseInfo.setBaseInfo(baseInfoVM);

        ownerContactVM = new EsfPublishOwnerContactVM(binding.ownerContact);
        binding.ownerContact.setOwnerContact(ownerContactVM);

        // The first argument selects which tag group each instance handles. The three instances
        // are read back through three different getters in assembleHouseData.
        certificationTagsVM = new EsfPublishTagsSelectVM(1, binding.houseCertification);
        binding.houseCertification.setCategory(certificationTagsVM);

        decorationTagsVM = new EsfPublishTagsSelectVM(2, binding.decorationInfo);
        binding.decorationInfo.setCategory(decorationTagsVM);

        featureTagsVM = new EsfPublishTagsSelectVM(3, binding.houseFeatures);
        binding.houseFeatures.setCategory(featureTagsVM);

        binding.verificationInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentActivity act = Toolkit.getActivity(view.getContext());

                if(act != null){
                    // The whole current object goes to the verify screen, but only part of what
                    // comes back is merged (see saveVerifyDataToAddHouseVo).
                    act.startActivityForResult(new Intent(act, EsfPublishVerifyInfoActivity.class)
                            .putExtra("ESFADDHOUSEVO", mAddHouseVo), REQUEST_CODE_TO_VERIFY_INFO);
                }
            }
        });

        sellingPointVM = new EsfPublishTextInputVM(binding.sellingPoint, 1);
        binding.sellingPoint.setCategory(sellingPointVM);

        houseDescVM = new EsfPublishTextInputVM(binding.houseDesc, 2);
        binding.houseDesc.setCategory(houseDescVM);

        layoutPhotoVM = new EsfPublishSelectPhotoVM(binding.selectLayoutPhoto, EsfPublishSelectPhotoVM.TYPE_LAYOUT_PHOTO);
        binding.selectLayoutPhoto.setCategory(layoutPhotoVM);

        indoorPhotoVM = new EsfPublishSelectPhotoVM(binding.selectIndoorPhoto, EsfPublishSelectPhotoVM.TYPE_INDOOR_PHOTO);
        binding.selectIndoorPhoto.setCategory(indoorPhotoVM);

        binding.entrustInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentActivity act = Toolkit.getActivity(view.getContext());

                if(act != null){
                    Bundle bundle = new Bundle();
                    // The picture list is copied into a new ArrayList so it can go into the bundle
                    // as a Serializable. It uses the same key that onActivityResult reads the
                    // result from.
                    if(mAddHouseVo != null && mAddHouseVo.getEntrustVerifyPic() != null) {
                        bundle.putSerializable("entrust_image_list",
                                new ArrayList<>(mAddHouseVo.getEntrustVerifyPic()));
                    }
                    bundle.putBoolean("from_create",true);
                    act.startActivityForResult(new Intent(act, EsfUploadOwnerProxyActivity.class)
                            .putExtras(bundle), REQUEST_CODE_TO_ENTRUST_INFO);
                }
            }
        });

        // The dialog is built against the publish button so that its "continue" action can replay
        // the post with that same view.
        initNoIndoorPicAlert(binding.publishButton);
    }

    private void initNoIndoorPicAlert(final View view) {
        noIndoorPicAlert = new CommonDialog(view.getContext());
        noIndoorPicAlert.hideTitle();
        noIndoorPicAlert.setContentTxt(view.getContext().getString(R.string.publish_house_no_indoor_pic_alert));
        noIndoorPicAlert.setContentTxtGravity(Gravity.LEFT);//设置内容居左
        // "Continue publishing" dismisses the dialog and calls the post listener directly, since
        // every validation in onPostClick has already passed by the time the dialog shows.
        noIndoorPicAlert.setLeftBtn("继续发布", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noIndoorPicAlert.dismiss();
                if(onPostClickListener != null){
                    onPostClickListener.onClick(view);
                }
            }
        });
        noIndoorPicAlert.setRightButtonColor(view.getContext().getResources().getColor(R.color.esf_new_main));
        // "Upload now" dismisses the dialog and opens the indoor photo picker instead of posting,
        // so the user has to tap publish again afterwards.
        noIndoorPicAlert.setRightBtn("立即传图", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noIndoorPicAlert.dismiss();
                indoorPhotoVM.getPhotoLayout().addPhotos();
            }
        });
    }

    /**
     * Must be called before onPostClick, because assembleHouseData writes straight into the object
     * stored here and would fail on a null one.
     */
    public void parseAddHouseVo(EsfAddHouseVo addHouseVo, int houseCategory) {
        mAddHouseVo = addHouseVo;

        baseInfoVM.parseAddHouseVo(addHouseVo, houseCategory);

        ownerContactVM.parseAddHouseVo(addHouseVo);

        certificationTagsVM.parseAddHouseVo(addHouseVo);
        decorationTagsVM.parseAddHouseVo(addHouseVo);
        featureTagsVM.parseAddHouseVo(addHouseVo);
        sellingPointVM.parseAddHouseVo(addHouseVo);
        houseDescVM.parseAddHouseVo(addHouseVo);

        //委托上传信息
        if(addHouseVo != null && addHouseVo.getEntrustVerifyPic() != null && !addHouseVo.getEntrustVerifyPic().isEmpty()){
            // "已上传" ("uploaded") appears only for a non-empty picture list. Otherwise the label is
            // set empty, so loading a new object clears a stale label.
            binding.entrustInfo.setChooseText("已上传");
        }else{
            binding.entrustInfo.setChooseText("");
        }
    }

    /**
     * Each child writes its current input into the shared object. The picture step has to come
     * last, after the list is reset.
     */
    private void assembleHouseData() {
        baseInfoVM.getAddHouseVo(mAddHouseVo);
        ownerContactVM.getAddHouseVo(mAddHouseVo);
        certificationTagsVM.getCertificationTags(mAddHouseVo);
        decorationTagsVM.getDecorationTags(mAddHouseVo);
        featureTagsVM.getHouseFeatureTags(mAddHouseVo);
        sellingPointVM.getAddHouseVo(mAddHouseVo);
        houseDescVM.getAddHouseVo(mAddHouseVo);

        // The list is reset before both photo children append to it, otherwise every publish tap
        // would add the same pictures again. Layout pictures go in first, then indoor ones.
        mAddHouseVo.setHousePic(null);//clean photos
        layoutPhotoVM.getHousePhotos(mAddHouseVo);
        indoorPhotoVM.getHousePhotos(mAddHouseVo);
    }

    @Bindable
    public boolean isCheckCommitment() {
        return checkCommitment;
    }

    /**
     * Notifying BR.checkCommitment keeps the bound checkbox in step when this is set from code.
     */
    public void setCheckCommitment(boolean checkCommitment) {
        this.checkCommitment = checkCommitment;
        notifyPropertyChanged(BR.checkCommitment);
    }


    public void setOnPostClickListener(View.OnClickListener onPostClickListener) {
        this.onPostClickListener = onPostClickListener;
    }

    /**
     * Checks run in a fixed order and stop at the first failure with one toast. For example, a
     * cell id that is null or 0 is reported before a missing address, even when both are absent.
     */
    public void onPostClick(View view){
        assembleHouseData();

        if(mAddHouseVo.getCellId() == null || mAddHouseVo.getCellId() <= 0L){
            showToast(view.getContext(), "请选择小区");
            return;
        }
        if((mAddHouseVo.getAddressId() == null || mAddHouseVo.getAddressId() <= 0L)){
            showToast(view.getContext(), "请选择地址");
            return;
        }
        // Building and room each accept either a picked id above zero or typed text. The check
        // fails only when both are missing.
        if((mAddHouseVo.getBuildingId() == null || mAddHouseVo.getBuildingId() <= 0L) && TextUtils.isEmpty(mAddHouseVo.getBuildingNo())){
            showToast(view.getContext(), "请填写楼栋号");
            return;
        }
        if((mAddHouseVo.getRoomId() == null || mAddHouseVo.getRoomId() <= 0L) && TextUtils.isEmpty(mAddHouseVo.getRoomNo())){
            showToast(view.getContext(), "请填写门牌号");
            return;
        }
        if(mAddHouseVo.getOnFloor() == null || mAddHouseVo.getOnFloor() <= 0){
            showToast(view.getContext(), "请填写所在楼层");
            return;
        }
        if(mAddHouseVo.getAllFloor() == null || mAddHouseVo.getAllFloor() <= 0){
            showToast(view.getContext(), "请填写总楼层数");
            return;
        }
        if(mAddHouseVo.getShi() == null || mAddHouseVo.getShi() <= 0){
            showToast(view.getContext(), "请选择户型");
            return;
        }

        if(mAddHouseVo.getArea() == null || mAddHouseVo.getArea() <= 0D){
            showToast(view.getContext(), "请填写面积");
            return;
        }
        if(mAddHouseVo.getPrice() == null || mAddHouseVo.getPrice() <= 0D){
            showToast(view.getContext(), "请填写价格");
            return;
        }
        if(mAddHouseVo.getDirection() == null || mAddHouseVo.getDirection() <= 0){
            showToast(view.getContext(), "请选择朝向");
            return;
        }
        if(TextUtils.isEmpty(mAddHouseVo.getLinkman())){
            showToast(view.getContext(), "请填写业主姓名");
            return;
        }
        if(TextUtils.isEmpty(mAddHouseVo.getLinkmanPhone())){
            showToast(view.getContext(), "请填写业主电话");
            return;
        }
        // The phone must have at least 11 characters, all digits. "1381234567" fails on length and
        // "138 1234 5678" fails on the spaces; the owner-contact field already limits input to
        // digits and 12 characters.
        if(mAddHouseVo.getLinkmanPhone().length() < 11 || !mAddHouseVo.getLinkmanPhone().matches("[0-9]+")){
            showToast(view.getContext(), "业主电话格式错误");
            return;
        }
        if(mAddHouseVo.getPropertyYears() == null || mAddHouseVo.getPropertyYears() <= 0){
            showToast(view.getContext(), "请选择产证年限");
            return;
        }

        // The commitment box starts checked, so this fails only after the user unchecks it.
        if(!isCheckCommitment()){
            showToast(view.getContext(), "请勾选承诺");
            return;
        }

        boolean noIndoorAlert = false;
        // The check covers the merged list of layout and indoor pictures, so a layout picture
        // alone lets the post through. Because of the isShowing guard, a tap while the dialog is
        // open goes straight on to posting.
        if((mAddHouseVo.getHousePic() == null || mAddHouseVo.getHousePic().isEmpty()) && noIndoorPicAlert != null && !noIndoorPicAlert.isShowing()){//未上传图片
            noIndoorPicAlert.show();
            noIndoorAlert = true;
        }

        // When the dialog has just been shown, posting waits for the dialog's left button instead.
        if(!noIndoorAlert && onPostClickListener != null){
            onPostClickListener.onClick(view);
        }
    }

    private void showToast(Context context, String toast) {
        Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
    }

    /**
     * After its own two request codes are handled, every result is also given to both photo
     * layouts, which pick out the ones meant for them.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == REQUEST_CODE_TO_VERIFY_INFO && resultCode == Activity.RESULT_OK){
            //more verify data to addHouseVo
            if(data != null && data.getSerializableExtra("ESFADDHOUSEVO") instanceof EsfAddHouseVo){
                saveVerifyDataToAddHouseVo((EsfAddHouseVo) data.getSerializableExtra("ESFADDHOUSEVO"));
            }
        }else if(requestCode == REQUEST_CODE_TO_ENTRUST_INFO && resultCode == Activity.RESULT_OK){
            // The instanceof test also covers a missing extra, since null is never an instance.
            if(data != null && data.getSerializableExtra("entrust_image_list") instanceof ArrayList){
                // The entrust screen returns the pictures under the same key it is started with.
                ArrayList<ImageVo> images = (ArrayList<ImageVo>) data.getSerializableExtra("entrust_image_list");

                // The returned list replaces the old one outright, so pictures removed on the
                // entrust screen stay removed here.
                mAddHouseVo.setEntrustVerifyPic(images);
                if(mAddHouseVo.getEntrustVerifyPic() != null && !mAddHouseVo.getEntrustVerifyPic().isEmpty()){
                    binding.entrustInfo.setChooseText("已上传");
                }else{
                    binding.entrustInfo.setChooseText("");
                }
            }
        }
        layoutPhotoVM.getPhotoLayout().onActivityResult(requestCode, resultCode, data);
        indoorPhotoVM.getPhotoLayout().onActivityResult(requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        layoutPhotoVM.getPhotoLayout().onRequestPermissionsResult(requestCode, permissions, grantResults);
        indoorPhotoVM.getPhotoLayout().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Only ti, hu and the housePurchaseDTO are copied back. Every other field keeps its value from
     * this screen, so edits made here survive the round trip.
     */
    private void saveVerifyDataToAddHouseVo(EsfAddHouseVo addHouseVo) {
        if(addHouseVo != null){
            mAddHouseVo.setTi(addHouseVo.getTi());
            mAddHouseVo.setHu(addHouseVo.getHu());
            mAddHouseVo.setHousePurchaseDTO(addHouseVo.getHousePurchaseDTO());
        }
    }

    /**
     * Returns the same object that assembleHouseData fills, so after onPostClick it holds the
     * assembled input.
     */
    public EsfAddHouseVo getAddHouseVo() {
        return mAddHouseVo;
    }
}
