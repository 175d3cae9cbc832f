package com.prinonia.mobile.esfagent.mvp.picturelib;

import android.app.Activity;

import com.prinonia.agent.xf.entity.pojo.ImageVo;
import com.prinonia.agent.xf.entity.pojo.ZfHouseImageVo;
import com.prinonia.mobile.esfagent.event.ZfUpdateHouseSuccessEvent;
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager;
import com.prinonia.mobile.esfagent.renthouse.activity.ZfExtensionActivity;
import com.prinonia.mobile.esfagent.renthouse.activity.ZfPopularizeHouseActivity;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseVo;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The rent house's pictures: indoor pictures first, layout pictures second. Saving puts them in the
 * house and saves it; from the detail page this page then closes, otherwise the promotion page follows
 * (it puts the house on promotion, and its event closes this page).
 */
public class ZfExtensionPresenter implements IPresenter {

    private final ZfExtensionActivity activity;
    private final ZfHouseVo houseVo;
    private final boolean fromDetail;

    public ZfExtensionPresenter(ZfExtensionActivity activity, ZfHouseVo houseVo, boolean fromDetail) {
        this.activity = activity;
        this.houseVo = houseVo == null ? new ZfHouseVo() : houseVo;
        this.fromDetail = fromDetail;
    }

    @Override
    public void onStart() {
        List<ImageVo> first = new ArrayList<>();
        List<ImageVo> second = new ArrayList<>();
        if (houseVo.getImages() != null) {
            for (ZfHouseImageVo zfImage : houseVo.getImages()) {
                ImageVo image = new ImageVo();
                image.parseZfImageVo(zfImage);
                (image.getImageType() == ImageVo.TYPE_LAYOUT ? second : first).add(image);
            }
        }
        activity.updateFirstAndSecondData(first, second);
    }

    @Override
    public void save(final List<ImageVo> imageVoList) {
        activity.toShowProgressMsg("正在保存");
        PictureUpload.uploadLocal(imageVoList, new PictureUpload.Callback() {
            @Override
            public void done() {
                List<ZfHouseImageVo> images = new ArrayList<>();
                for (ImageVo image : imageVoList) {
                    ZfHouseImageVo zfImage = new ZfHouseImageVo();
                    zfImage.parseImageVo(image);
                    images.add(zfImage);
                }
                houseVo.setImages(images);
                RetrofitApiManager.updateRentalHouse(houseVo, new EsfNetworkResponseListener<Boolean>() {
                    @Override
                    protected void onFinished() {
                        activity.toCloseProgressMsg();
                    }

                    @Override
                    protected void onSucceeded(Boolean data, int rspCode, String rspMsg) {
                        if (!fromDetail) {
                            ZfPopularizeHouseActivity.launch(activity, houseVo);
                            return;
                        }
                        EventBus.getDefault().post(new ZfUpdateHouseSuccessEvent(houseVo.getRentId()));
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    }

                    @Override
                    protected void onFailed(int code, String rspMsg) {
                        activity.showToast(rspMsg);
                    }
                });
            }

            @Override
            public void failed(Throwable e) {
                activity.toCloseProgressMsg();
                activity.showToast("图片上传失败，请重试");
            }
        });
    }

    @Override
    public void notSave() {
        activity.finish();
    }
}
