/*
 * Data-binding adapters copy values from an InfoStreamItemVM into an InfoStreamItemView for three
 * layout attributes. Each adapter is static and keeps no state, and the player manager is fetched
 * on each bind through getInstance with the view's context. The upvote adapter builds its text
 * with getAppendedUpvoteStr.
 */
package com.prinonia.mobile.esfagent.square.bindingadapter;

import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.quavanor.mobile.basecore.ijk.XibaMediaPlayerListManager;
import com.quavanor.mobile.basecore.util.FLog;
import com.quavanor.mobile.basecore.widget.InfoStreamItemView;
import com.quavanor.mobile.util.AndroidUtils;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.square.entity.InfoStreamVo;
import com.prinonia.mobile.esfagent.square.viewmodel.InfoStreamItemVM;

import java.util.List;

public class SquareBindingAdapter {

    /**
     * Show type 1 takes only the image list. Any other type gets the player manager and the video
     * URL, then one of three autoplay paths, and the cover calls run only for show type 2.
     */
    @BindingAdapter({"resolve_video_item"})
    public static void resolveVideoItem(InfoStreamItemView itemView, InfoStreamItemVM infoStreamItemVM) {
        FLog.e("SquareBindingAdapter", "infoStreamItemVM.getIndex()=" + infoStreamItemVM.getIndex());
        itemView.setShowType(infoStreamItemVM.getShowType());
        if (infoStreamItemVM.getShowType() == 1) {
            itemView.setImages(infoStreamItemVM.getImagesUrl());
        } else {
            itemView.setMediaManager(XibaMediaPlayerListManager.getInstance(itemView.getContext()));
            itemView.setVideoUrl(infoStreamItemVM.getVideoUrl());
            if (infoStreamItemVM.getIndex() == 0 && AndroidUtils.isWifiNetworkValid(itemView.getContext()) && infoStreamItemVM.isAutoPlayVideo()) {//第一条并且是wifi时才去播放视频
                itemView.playVideo();
            } else if (infoStreamItemVM.isAutoPlayVideo()) {
                // Other autoplay items go to resolveItem with their index and media container.
                // Only if it returns false does a type-2 item fall back to its cover.
                if (!XibaMediaPlayerListManager.getInstance(itemView.getContext()).resolveItem(infoStreamItemVM.getIndex(), itemView.getMediaContainer()) && infoStreamItemVM.getShowType() == 2) {
                    itemView.setPlayerCoverUrl(infoStreamItemVM.getVideoCoverUrl());
                }
            } else if (infoStreamItemVM.getShowType() == 2) {
                itemView.setPlayerCoverUrl(infoStreamItemVM.getVideoCoverUrl());
                itemView.setPlayerVisibility(View.GONE);
            }
        }
    }

    /**
     * Module 10 fills the question text and icon. Every other module, including 0, fills the house
     * fields.
     */
    @BindingAdapter({"resolve_house_or_queestion"})
    public static void resolveHouseOrQuestion(InfoStreamItemView itemView, InfoStreamItemVM infoStreamItemVM) {
        if (infoStreamItemVM.getModule() == 10) {
            itemView.setQuestion(infoStreamItemVM.getQuestion());
            itemView.setQuestionIcon(infoStreamItemVM.getQuestionIcon());
        } else {
            itemView.setHouseName(infoStreamItemVM.getHouseName());
            itemView.setHouseIcon(infoStreamItemVM.getHouseIcon());
            itemView.setHouseBg(infoStreamItemVM.getHouseBg());

            itemView.setHousePrice(infoStreamItemVM.getPrice());
            itemView.setHousePriceUnit(infoStreamItemVM.getPriceUnit());
            itemView.setHousePirceTypeface(infoStreamItemVM.getTypeface());
        }
    }

    @BindingAdapter({"upvoteString"})
    public static void updateUpvoteString(InfoStreamItemView itemView, List<InfoStreamVo.UpvoteResponseDTO> upvoteList) {
        if (upvoteList != null && upvoteList.size() > 0) {
            itemView.setUpvoteStr(getAppendedUpvoteStr(upvoteList, 10));

            Drawable drawable = itemView.getContext().getResources().getDrawable(R.drawable.ic_info_ungood);
            // setCompoundDrawables draws with the drawable's own bounds, so a 12dp square is set
            // first. Without bounds it would draw at zero size.
            drawable.setBounds(0, 0, AndroidUtils.dip2px(itemView.getContext(), 12.0F), AndroidUtils.dip2px(itemView.getContext(), 12.0F));
            itemView.getUpvoteIcon().setCompoundDrawables(drawable, null, null, null);
        } else {
            itemView.setUpvoteStr("");
        }

    }

    /**
     * A positive limit below the list size keeps the first limit names and appends a suffix built
     * from the full count. For example, 12 entries with limit 10 give ten names, then the suffix
     * built from 12. A limit of 0 or less keeps every name, and an empty list returns an empty
     * string.
     */
    public static String getAppendedUpvoteStr(List<InfoStreamVo.UpvoteResponseDTO> upvoteList, int limit) {
        String appendStr = "";
        if (limit > 0 && upvoteList.size() > limit) { // 超限
            appendStr = "等" + upvoteList.size() + "人";
            upvoteList = upvoteList.subList(0, limit);
        }
        StringBuilder builder = new StringBuilder();
        int validUpvoteNum = upvoteList.size();
        if (validUpvoteNum <= 0) {
            return "";
        }
        // Separators go only between names, so none trails the last one.
        for (int i = 0; i < upvoteList.size() - 1; i++) {
            builder.append(upvoteList.get(i).getUserName());
            builder.append("，");
        }
        builder.append(upvoteList.get(upvoteList.size() - 1).getUserName());
        builder.append(appendStr);

        return builder.toString();
    }

}
