/*
 * Runs the step for selling points, feature tags, photos and videos, plus a link to a separate
 * verification screen. The constructor binds a text-input model, a tag model and a photo/video
 * model to their included layouts. On post, their content is copied into the shared house object
 * without validation. The host activity forwards verification results, picture results, video
 * uploads and layout updates here, and this class hands each to the right nested model.
 */
package com.prinonia.mobile.esfagent.newpublishhouse.viewmodel;

import android.content.Intent;
import android.databinding.BaseObservable;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.prinonia.agent.xf.entity.pojo.ImageVo;
import com.prinonia.mobile.esfagent.databinding.FragmentPublishHouseThirdStepFragmentBinding;
import com.prinonia.mobile.esfagent.entity.EsfAddHouseVo;
import com.prinonia.mobile.esfagent.newpublishhouse.activity.PublishHouseActivity;
import com.prinonia.mobile.esfagent.publishhouse.activity.EsfPublishVerifyInfoActivity;
import com.prinonia.mobile.esfagent.publishhouse.viewmodel.EsfPublishTagsSelectVM;
import com.prinonia.mobile.esfagent.publishhouse.viewmodel.EsfPublishTextInputVM;
import com.prinonia.mobile.esfagent.utils.Toolkit;

public class PublishHouseThirdStepFragmentVM extends BaseObservable {
    private final FragmentPublishHouseThirdStepFragmentBinding binding;
    EsfPublishTextInputVM sellingPointVM;
    EsfPublishTagsSelectVM featureTagsVM;
    PublishSelectVideoAndPhotoVM selectVideoAndPhotoVM;
    EsfAddHouseVo mAddHouseVo;
    private View.OnClickListener onPostClickListener;

    public PublishHouseThirdStepFragmentVM(PublishHouseActivity activity, FragmentPublishHouseThirdStepFragmentBinding binding) {
        this.binding = binding;
        sellingPointVM = new EsfPublishTextInputVM(binding.sellingPoint, 2);
        binding.sellingPoint.setCategory(sellingPointVM);
        featureTagsVM = new EsfPublishTagsSelectVM(3, binding.houseFeatures);
        binding.houseFeatures.setCategory(featureTagsVM);
        // The activity is passed on so the photo model can ask it for layout pictures.
        selectVideoAndPhotoVM = new PublishSelectVideoAndPhotoVM(activity, binding.houseImage);
        binding.houseImage.setCategory(selectVideoAndPhotoVM);

        //校源信息
        binding.verificationInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is resolved from the clicked view's context, and this local name
                // shadows the constructor argument. The launched screen receives the current house
                // object under "ESFADDHOUSEVO" with request code 1360, the same key that
                // updateVerificationInfo reads.
                FragmentActivity activity = Toolkit.getActivity(v.getContext());
                if (activity != null){
                    activity.startActivityForResult(new  Intent(activity, EsfPublishVerifyInfoActivity.class)
                        .putExtra("ESFADDHOUSEVO",mAddHouseVo),1360);
                }
            }
        });
    }


    public void parseAddHouseVo(EsfAddHouseVo addHouseVo, int lockStatus) {
        mAddHouseVo = addHouseVo;
        featureTagsVM.parseAddHouseVo(addHouseVo);
        sellingPointVM.parseAddHouseVo(addHouseVo);
        selectVideoAndPhotoVM.parseAddHouseVo(addHouseVo);
    }

    public void setOnPostClickListener(View.OnClickListener onPostClickListener) {
        this.onPostClickListener = onPostClickListener;
    }

    /**
     * Unlike the second and fourth steps, nothing is validated here; the fields are copied into
     * mAddHouseVo and then the listener fires.
     */
    public void onPostClick(View view) {
        assembleHouseData();
        if (onPostClickListener != null) {
            onPostClickListener.onClick(view);
        }

    }

    private void assembleHouseData() {
        sellingPointVM.getAddHouseVo(mAddHouseVo);
        featureTagsVM.getHouseFeatureTags(mAddHouseVo);
        selectVideoAndPhotoVM.getHouseVideoAndPhoto(mAddHouseVo);
    }

    public void updateVerificationInfo(Intent data) {
        if (data == null){
          return;
        }
        // The instanceof test also rejects a missing extra, since null is not an instance of any
        // type.
        if (data.getSerializableExtra("ESFADDHOUSEVO") instanceof  EsfAddHouseVo){
            saveVerifyDataToAddHouseVo((EsfAddHouseVo) data.getSerializableExtra("ESFADDHOUSEVO"));
        }
    }

    /**
     * 保存填写信息
     */
    private void saveVerifyDataToAddHouseVo(EsfAddHouseVo esfAddHouseVo) {
        // Only these three fields are copied back; the rest of mAddHouseVo keeps the values
        // entered on this screen.
        if (esfAddHouseVo != null){
            mAddHouseVo.setTi(esfAddHouseVo.getTi());
            mAddHouseVo.setHu(esfAddHouseVo.getHu());
            mAddHouseVo.setHousePurchaseDTO(esfAddHouseVo.getHousePurchaseDTO());
        }
    }

    public void updatePic(int requestCode, int resultCode, Intent data){
        // Passes the request code, result code and data through unchanged to the photo layout.
        selectVideoAndPhotoVM.getPhotoLayout().onActivityResult(requestCode, resultCode, data);
    }

    public void uploadVideoSuccess(String ossVideoId, String localVideoUrl) {
        selectVideoAndPhotoVM.uploadVideoSuccess(ossVideoId, localVideoUrl);
    }

    public void updateLayout(ImageVo imageVo){
        selectVideoAndPhotoVM.updateLayout(imageVo);
    }
}
