/*
 * Screen showing one video of a house listing and letting the user edit its description. The
 * injected `location` selects an entry in the listing's video list. Tapping the cover opens the
 * common video player route with that entry's URL. Committing writes the new description into the
 * entry, posts a `VideoCommentChangeBusEvent` carrying the whole list, and closes the screen.
 */
package com.prinonia.mobile.esfagent.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quavanor.mobile.basecore.util.ToastUtil;
import com.prinonia.agent.mobile.xf.event.VideoCommentChangeBusEvent;
import com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivityWithTitle;
import com.prinonia.mobile.esfagent.utils.FddImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/esf/page/esf_house_video_edit")
public class EsfEditVideoDetailActivity extends BaseActivityWithTitle {
    @Autowired(name = "house_detail_vo")
    public HouseDetailVo houseDetailVo;
    @Autowired(name = "location")
    public int location;

    FrameLayout fl_cover_container;
    EditText et_desc;
    /**
     * Holds the description shown when the screen opened, or "" when it had none; commit compares
     * against it to skip unchanged text.
     */
    String destStr;

    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_edit_video_detail;
    }

    List<HouseDetailVo.VideoInfo> videoData = new ArrayList<>();

    @SuppressLint("WrongViewCast")
    @Override
    public void initViews() {
        super.initViews();
        ARouter.getInstance().inject(this);
        // Replaces the injected value with the `Serializable` extra under the same key, and the
        // next line dereferences it, so callers must pass this extra.
        houseDetailVo = (HouseDetailVo) getIntent().getSerializableExtra("house_detail_vo");
        if(houseDetailVo.getVideoInfos()!=null){
            videoData = houseDetailVo.getVideoInfos();
        }
        et_desc = findViewById(R.id.et_desc);
        fl_cover_container = findViewById(R.id.fl_cover_container);

        ImageView iv_player_cover = findViewById(R.id.iv_player_cover);
        TextView esf_tv_commit = findViewById(R.id.esf_tv_commit);
        fl_cover_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/common/page/play_video")
                        .withInt("mType", 1)
                        .withString("mUrl",videoData.get(location).getUrl())
                        .navigation();
            }
        });

        setTitleText("视频详情");
        // Fills the cover and text only when `location` is a valid index; with 2 videos and
        // `location` 2, this is skipped and `destStr` stays null.
        if(videoData.size()>location) {
            FddImageLoaderHelper.loadImage(iv_player_cover, videoData.get(location).getCoverImageUrl());
            destStr= videoData.get(location).getDescription();
            if(!TextUtils.isEmpty(destStr)){
                et_desc.setText(destStr);
            }else {
                destStr="";
            }
        }
        esf_tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An out-of-range `location` makes commit do nothing, which also keeps the null
                // `destStr` from that case away from the comparison below.
                if(videoData.size()<=location){
                    return;
                }
                if(TextUtils.isEmpty(et_desc.getText().toString())){
                    ToastUtil.showMsg("未填写描述");
                    return;
                }

                // Unchanged text returns without posting an event, and the screen stays open.
                if(destStr.equals(et_desc.getText().toString())){//不需要修改
                    return;
                }

                videoData.get(location).setDescription(et_desc.getText().toString());
                // The event carries the full video list with the edited entry, not just the
                // changed description.
                EventBus.getDefault().post(new VideoCommentChangeBusEvent(videoData));
                finish();
            }
        });
    }
}
