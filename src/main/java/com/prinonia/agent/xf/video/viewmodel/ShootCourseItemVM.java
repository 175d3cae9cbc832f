/*
 * Adapter item model for one VideoSimpleVo row: setData stores the row for binding, and
 * getDefaultId supplies the fallback user icon resource.
 */
package com.prinonia.agent.xf.video.viewmodel;

import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseAdapterViewModel;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.video.VideoSimpleVo;

public class ShootCourseItemVM extends BaseAdapterViewModel<VideoSimpleVo> {

    public VideoSimpleVo videoSimpleVo;

    @Override
    public void setData(int position, VideoSimpleVo data) {
        this.videoSimpleVo = data;
    }

    public int getDefaultId() {
        return R.drawable.icon_user_default;
    }

}
