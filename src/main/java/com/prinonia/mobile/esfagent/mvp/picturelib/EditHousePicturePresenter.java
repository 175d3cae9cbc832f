package com.prinonia.mobile.esfagent.mvp.picturelib;

import android.app.Activity;

import com.android.volley.VolleyError;
import com.prinonia.agent.xf.entity.pojo.ImageVo;
import com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo;
import com.prinonia.mobile.esfagent.activity.EsfPublishHouseUploadImageActivityNew;
import com.prinonia.mobile.esfagent.entity.EsfAddHouseVo;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The second-hand house's pictures and videos: loads the house as the edit form holds it (indoor
 * pictures first, layout pictures second), and saves the pictures and videos back into it.
 */
public class EditHousePicturePresenter implements IPresenter {

    private final EsfPublishHouseUploadImageActivityNew activity;
    private final int taskId;
    private EsfAddHouseVo house;
    private List<HouseDetailVo.VideoInfo> videoList;

    public EditHousePicturePresenter(EsfPublishHouseUploadImageActivityNew activity, int taskId) {
        this.activity = activity;
        this.taskId = taskId;
    }

    public void setViedoList(List<HouseDetailVo.VideoInfo> videoList) {
        this.videoList = videoList;
    }

    @Override
    public void onStart() {
        RestfulNetworkManager.getInstance().getMyHouseEditInfoSaas(new Listener<EsfAddHouseVo>() {
            @Override
            public void onResponse(EsfAddHouseVo data, String rspCode, String rspMsg) {
                house = data;
                List<ImageVo> first = new ArrayList<>();
                List<ImageVo> second = new ArrayList<>();
                if (data != null && data.getHousePic() != null) {
                    for (ImageVo image : data.getHousePic()) {
                        (image.getImageType() == ImageVo.TYPE_LAYOUT ? second : first).add(image);
                    }
                }
                activity.updateFirstAndSecondData(first, second);
            }
        }, activity.houseId);
    }

    @Override
    public void save(final List<ImageVo> imageVoList) {
        if (house == null) {
            activity.showToast("房源信息未加载完成");
            return;
        }
        activity.toShowProgressMsg("正在保存");
        PictureUpload.uploadLocal(imageVoList, new PictureUpload.Callback() {
            @Override
            public void done() {
                house.setHousePic(imageVoList);
                house.setVideoInfos(videoList);
                RestfulNetworkManager.getInstance().editHouseNew((int) activity.houseId, house, new Listener<Boolean>() {
                    @Override
                    public void onResponse(Boolean data, String rspCode, String rspMsg) {
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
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

    /** Failures keep the default toast; the progress message closes either way. */
    private abstract class Listener<T> implements UIDataListener<T> {
        @Override
        public void onPreExecute() {
        }

        @Override
        public boolean onError(VolleyError error) {
            return false;
        }

        @Override
        public boolean onFail(T data, String code, String msg) {
            return false;
        }

        @Override
        public void onFinished(boolean isResponseSuc) {
            activity.toCloseProgressMsg();
        }
    }
}
