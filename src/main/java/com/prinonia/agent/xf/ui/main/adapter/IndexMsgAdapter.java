/*
 * Binds each NewsMsgInfo into an item_index_msg row of a news list: a sticky marker, the title,
 * zero, one or three cover images chosen by the photo show type, the origin, a formatted publish
 * time, a view count and a divider. Rows are recycled, so each branch sets the visibility of every
 * view it touches in both directions. Otherwise a row reused from a sticky or three-image item
 * would keep its old views. Images load through Glide with full disk caching and show home_bg_pic
 * while loading.
 */
package com.prinonia.agent.xf.ui.main.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinonia.agent.mobile.xf.utils.DateUtils;
import com.prinonia.agent.mobile.xf.utils.StringUtil;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.article.NewsMsgInfo;

import java.util.List;

public class IndexMsgAdapter extends BaseQuickAdapter<NewsMsgInfo, BaseViewHolder> {

    /**
     * mContext is the base adapter's field. It is set here so that Glide.with in convert has a
     * context. The list may be null.
     */
    public IndexMsgAdapter(Context mContext,@Nullable List<NewsMsgInfo> news) {
        super(R.layout.item_index_msg, news);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsMsgInfo item) {
        // Sticky items (showSticky 1) show the tv_new_msg_hot view and get eight leading spaces
        // before the title. Any other value hides that view and shows the title unchanged.
        if(item.getShowSticky()==1){//置顶
            helper.getView(R.id.tv_new_msg_hot).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_new_msg_title,"        "+item.getTitle());
        }else{//不置顶
            helper.getView(R.id.tv_new_msg_hot).setVisibility(View.GONE);
            helper.setText(R.id.tv_new_msg_title,item.getTitle());
        }
        // Type 0, a null list or an empty list hides all image views. This also keeps the get(0)
        // calls below from running on an empty list.
        if(item.getPhotoShowType()==0||item.getCoverImgList()==null||item.getCoverImgList().size()==0){//不显示
            helper.getView(R.id.img_msg1).setVisibility(View.GONE);
            helper.getView(R.id.img_msg2).setVisibility(View.GONE);
            helper.getView(R.id.li_msg33).setVisibility(View.GONE);
        }else{
            // Type 1 shows the first cover in the large img_msg1 view.
            if(item.getPhotoShowType()==1){//显示一张大图
                helper.getView(R.id.img_msg1).setVisibility(View.VISIBLE);
                Glide.with(mContext).load(item.getCoverImgList().get(0)).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.home_bg_pic).into((ImageView) helper.getView(R.id.img_msg1));
                helper.getView(R.id.img_msg2).setVisibility(View.GONE);
                helper.getView(R.id.li_msg33).setVisibility(View.GONE);
            }else if(item.getPhotoShowType()==2){//显示一张小图
                helper.getView(R.id.img_msg1).setVisibility(View.GONE);

                Glide.with(mContext).load(item.getCoverImgList().get(0)).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.home_bg_pic).into((ImageView) helper.getView(R.id.img_msg2));
                helper.getView(R.id.img_msg2).setVisibility(View.VISIBLE);
                helper.getView(R.id.li_msg33).setVisibility(View.GONE);
            }else if(item.getPhotoShowType()==3){//显示三张图
                helper.getView(R.id.img_msg1).setVisibility(View.GONE);

                Glide.with(mContext).load(item.getCoverImgList().get(0)).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.home_bg_pic).into((ImageView) helper.getView(R.id.img_msg2));
                helper.getView(R.id.img_msg2).setVisibility(View.GONE);
                helper.getView(R.id.li_msg33).setVisibility(View.VISIBLE);
                Glide.with(mContext).load(item.getCoverImgList().get(0)).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.home_bg_pic).into((ImageView) helper.getView(R.id.img_msg31));
                if(item.getCoverImgList().size()>1){
                    Glide.with(mContext).load(item.getCoverImgList().get(1)).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.home_bg_pic).into((ImageView) helper.getView(R.id.img_msg32));
                    helper.getView(R.id.img_msg32).setVisibility(View.VISIBLE);
                }else{
                    helper.getView(R.id.img_msg32).setVisibility(View.GONE);
                }
                if(item.getCoverImgList().size()>2){
                    Glide.with(mContext).load(item.getCoverImgList().get(2)).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.home_bg_pic).into((ImageView) helper.getView(R.id.img_msg33));
                    helper.getView(R.id.img_msg33).setVisibility(View.VISIBLE);
                }else{
                    helper.getView(R.id.img_msg33).setVisibility(View.GONE);
                }
            }
        }
        helper.setText(R.id.tv_new_msg_origin,item.getOrigin());
        String date = DateUtils.getMsgDateTimeString(item.getPublishTime());
        // A null or empty formatted time hides the time view and clears its text, so no stale date
        // remains.
        if(StringUtil.isNull(date)){
            helper.getView(R.id.tv_new_msg_publishtime).setVisibility(View.GONE);
            helper.setText(R.id.tv_new_msg_publishtime,"");
        }else{
            helper.getView(R.id.tv_new_msg_publishtime).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_new_msg_publishtime,date);
        }
        // The count is followed by the word for reads, e.g. 12 becomes "12阅读".
        helper.setText(R.id.tv_new_msg_viewcount,item.getViewCount()+"阅读");
        // Only the last row hides its divider: with five items, position 4 hides it and positions
        // 0 to 3 show it.
        if (getData().size() - 1 == helper.getAdapterPosition()) {
            helper.getView(R.id.line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.line).setVisibility(View.VISIBLE);
        }

    }
}
