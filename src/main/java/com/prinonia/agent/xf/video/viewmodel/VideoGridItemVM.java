/*
 * Adapter item model for one NativeVideoVo grid cell; it gives the binding the stored video, a
 * fallback icon resource and the duration as mm:ss text.
 */
package com.prinonia.agent.xf.video.viewmodel;

import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseAdapterViewModel;
import com.prinonia.agent.mobile.xf.utils.DateUtils;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.video.NativeVideoVo;

public class VideoGridItemVM extends BaseAdapterViewModel<NativeVideoVo> {


    public NativeVideoVo videoVo;

    @Override
    public void setData(int position, NativeVideoVo data) {
        this.videoVo = data;
    }

    public int getDefaultId() {
        return R.drawable.icon_user_default;
    }


    /**
     * Returns null until setData has stored a video, so the binding has to accept null duration
     * text.
     */
    public String getFormatDuration() {
        if (videoVo == null) {
            return null;
        }
        return DateUtils.formatDateToString(videoVo.duration, "mm:ss");
    }
}
