/*
 * Fills the customer-profile header row from an EsfUserProfileHeadVo and opens a full-screen
 * detail popup from it. updateView picks the avatar or a name initial, shortens the name, builds
 * the last-activity line and tag list, and maps three level fields (consult, house viewing,
 * bargaining) to coloured labels. It also stores the value object as the detail view's tag and
 * makes this holder its click listener. onClick reads that tag back, so the popup only opens after
 * updateView has bound a non-null object.
 */
package com.prinonia.mobile.esfagent.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quavanor.app.fddimageloader.FddImageLoader;
import com.prinonia.agent.xf.entity.pojo.EsfUserProfileHeadVo;
import com.prinonia.mobile.esfagent.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 客户中心-动态 头部view Holder
 */
public class EsfUserProfileHeaderHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    /**
     * The image avatar and mNamehead alternate: updateView shows exactly one of them, depending on
     * whether a photo URL is present.
     */
    private ImageView mHeadSv;
    private TextView mNameTv;
    private TextView mNamehead;
    private TextView mLastActiveTimeTv;
    private TextView mDesireTv;
    private TextView mDetailTv;
    private TextView mBrowseTv;
    private TextView mSubscribeTv;
    private TextView mBargainTv;

    /**
     * Looks up every child view once here, so each later updateView call only changes content and
     * visibility.
     */
    public EsfUserProfileHeaderHolder(Context context, View itemView) {
        super(itemView);
        mHeadSv = (ImageView) itemView.findViewById(R.id.esf_user_profile_base_info_head);
        mNameTv = (TextView) itemView.findViewById(R.id.esf_user_profile_base_info_name);
        mNamehead = (TextView) itemView.findViewById(R.id.tv_owner_name_head);
        mLastActiveTimeTv = (TextView) itemView.findViewById(R.id.esf_user_profile_base_info_lasttime);
        mDesireTv = (TextView) itemView.findViewById(R.id.esf_user_profile_base_info_desire);
        mDetailTv = (TextView) itemView.findViewById(R.id.esf_user_profile_base_info_detail);
        mBrowseTv = (TextView) itemView.findViewById(R.id.esf_user_profile_base_info_browse);
        mSubscribeTv = (TextView) itemView.findViewById(R.id.esf_user_profile_base_info_subscribe);
        mBargainTv = (TextView) itemView.findViewById(R.id.esf_user_profile_base_info_bargain);
    }

    /**
     * A null headVo changes nothing, so a recycled holder keeps whatever the previous bind put on
     * screen.
     */
    public void updateView(EsfUserProfileHeadVo headVo) {
        if (headVo != null) {

            // A photo URL loads the image into the avatar and hides the text initial; without one,
            // the initial stands in for the picture.
            if (!TextUtils.isEmpty(headVo.getPhoto())) {
                mHeadSv.setVisibility(View.VISIBLE);
                FddImageLoader.loadeImage(mHeadSv, headVo.getPhoto()).execute();
                mNamehead.setVisibility(View.GONE);
            } else {
                mHeadSv.setVisibility(View.GONE);
                mNamehead.setVisibility(View.VISIBLE);
                // Shows only the first UTF-16 char of the name. With an empty name the initial
                // keeps its earlier text.
                if (!TextUtils.isEmpty(headVo.getName())) {
                    mNamehead.setText(headVo.getName().subSequence(0,1));
                }

            }
            if (!TextUtils.isEmpty(headVo.getName())) {
                String name = headVo.getName();
                // Names longer than 10 characters are cut, e.g. a 12-character name becomes its
                // first 10 plus "...", 13 in all.
                if (!TextUtils.isEmpty(name) && name.length() > 10) {
                    name = name.substring(0, 10) + "...";
                }
                mNameTv.setText(name);
            } else {
                // Generic salutation used when no name is given, so the name line is never blank.
                mNameTv.setText("先生/小姐");
            }
            // The last action value is placed into a string resource and run through
            // Html.fromHtml, so that resource's markup is rendered. Without it, the creation time
            // goes into the register variant of the line instead.
            if(!TextUtils.isEmpty(headVo.getLastActionTile())){
                mLastActiveTimeTv.setText(Html.fromHtml(mLastActiveTimeTv.getResources().getString(R.string.esf_user_profile_base_info_lastactivite,headVo.getLastActionTile())));
            }else {
                mLastActiveTimeTv.setText(Html.fromHtml(mLastActiveTimeTv.getResources().getString(R.string.esf_user_profile_base_info_lastactivite_register,headVo.getCreateTime())));
            }


            // Joins the target tags with single spaces and drops the trailing one, e.g. ["a","b"]
            // gives "a b". A null or empty list gives empty text.
            StringBuilder sb=new StringBuilder();
            if(headVo.getTargetTags()!=null) {
                for (String str : headVo.getTargetTags()) {
                    sb.append(str).append(" ");
                }
                if (sb.length() > 0)
                    sb.deleteCharAt(sb.length() - 1);
            }
            mDesireTv.setText(sb.toString());

            // Consult level 0–3 maps to a label coloured base, yellow, green or red. Any other
            // value is shown like 0.
            if(headVo.getConsultLevel() == 0){//未浏览
                mBrowseTv.setTextColor(mBrowseTv.getResources().getColor(R.color.esf_text_base));
                mBrowseTv.setText("未浏览");
            }else if(headVo.getConsultLevel() == 1){//浏览
                mBrowseTv.setTextColor(mBrowseTv.getResources().getColor(R.color.esf_text_yellow));
                mBrowseTv.setText("浏览");
            }else if(headVo.getConsultLevel() == 2){//关注
                mBrowseTv.setTextColor(mBrowseTv.getResources().getColor(R.color.esf_text_green));
                mBrowseTv.setText("关注");
            }else if(headVo.getConsultLevel() == 3){//咨询
                mBrowseTv.setTextColor(mBrowseTv.getResources().getColor(R.color.esf_text_red));
                mBrowseTv.setText("咨询");
            }else{
                mBrowseTv.setTextColor(mBrowseTv.getResources().getColor(R.color.esf_text_base));
                mBrowseTv.setText("未浏览");
            }



            // Viewing level uses the same 0–3 colour scale, with other values shown like 0.
            // Colours come from mBrowseTv's Resources, which belongs to the same item view.
            if(headVo.getViewHouseLevel() == 0){//未预约
                mSubscribeTv.setTextColor(mBrowseTv.getResources().getColor(R.color.esf_text_base));
                mSubscribeTv.setText("未预约");
            }else if(headVo.getViewHouseLevel() == 1){//预约
                mSubscribeTv.setTextColor(mBrowseTv.getResources().getColor(R.color.esf_text_yellow));
                mSubscribeTv.setText("预约");
            }else if(headVo.getViewHouseLevel() == 2){//自看过
                mSubscribeTv.setTextColor(mBrowseTv.getResources().getColor(R.color.esf_text_green));
                mSubscribeTv.setText("自看过");
            }else if(headVo.getViewHouseLevel() == 3){//带看过
                mSubscribeTv.setTextColor(mBrowseTv.getResources().getColor(R.color.esf_text_red));
                mSubscribeTv.setText("带看过");
            }else{
                mSubscribeTv.setTextColor(mBrowseTv.getResources().getColor(R.color.esf_text_base));
                mSubscribeTv.setText("未预约");
            }



            // Bargaining level follows the same 0–3 scheme, and unknown values fall back to the
            // level-0 label.
            if(headVo.getBargainLevel() == 0){//未谈价
                mBargainTv.setTextColor(mBrowseTv.getResources().getColor(R.color.esf_text_base));
                mBargainTv.setText("未谈价");
            }else if(headVo.getBargainLevel() == 1){//曾要谈
                mBargainTv.setTextColor(mBrowseTv.getResources().getColor(R.color.esf_text_yellow));
                mBargainTv.setText("曾要谈");
            }else if(headVo.getBargainLevel() == 2){//在谈价
                mBargainTv.setTextColor(mBrowseTv.getResources().getColor(R.color.esf_text_green));
                mBargainTv.setText("在谈价");
            }else if(headVo.getBargainLevel() == 3){//谈过价
                mBargainTv.setTextColor(mBrowseTv.getResources().getColor(R.color.esf_text_red));
                mBargainTv.setText("谈过价");
            }else{
                mBargainTv.setTextColor(mBrowseTv.getResources().getColor(R.color.esf_text_base));
                mBargainTv.setText("未谈价");
            }
            // The tag is how onClick gets the data, and it must be set before a click arrives.
            // Rebinding replaces it, so the popup always shows the latest bound object.
            mDetailTv.setTag(headVo);
            mDetailTv.setOnClickListener(this);
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO SDK before the holder's own handling.
        VdsAgent.onClick(this, v);
        if(v.getId()== R.id.esf_user_profile_base_info_detail){
            // Clicks whose tag is missing or of another type do nothing, e.g. before the first
            // bind.
            if(v.getTag()==null || !(v.getTag() instanceof EsfUserProfileHeadVo))
                return;

            final EsfUserProfileHeadVo headVo= (EsfUserProfileHeadVo) v.getTag();
            LayoutInflater mLayoutInflater = LayoutInflater.from(v.getContext());
            View inflate = mLayoutInflater.inflate(R.layout.esf_user_profile_pop_window, null);
            // Fills the whole screen, and the last argument makes the popup focusable so it takes
            // input away from the list.
            final PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                    true);
            popupWindow.setTouchable(true);

            ((TextView)inflate.findViewById(R.id.tv_watch_amount)).setText(String.valueOf(headVo.getLiulan()));
            ((TextView)inflate.findViewById(R.id.tv_subscribe_amount)).setText(String.valueOf(headVo.getYuyue()));
            ((TextView)inflate.findViewById(R.id.tv_bargen_amount)).setText(String.valueOf(headVo.getTanjiafaqi()));
            ((TextView)inflate.findViewById(R.id.tv_guanzhu_amount)).setText(String.valueOf(headVo.getGuanzhu()));
            ((TextView)inflate.findViewById(R.id.tv_watch_self_amount)).setText(String.valueOf(headVo.getZikan()));
            ((TextView)inflate.findViewById(R.id.tv_bargening_amount)).setText(String.valueOf(headVo.getTanjiazhong()));
            ((TextView)inflate.findViewById(R.id.tv_consult_amount)).setText(String.valueOf(headVo.getZixun()));
            ((TextView)inflate.findViewById(R.id.tv_watch_company_amount)).setText(String.valueOf(headVo.getDaikan()));
            ((TextView)inflate.findViewById(R.id.tv_meet_count)).setText(String.valueOf(headVo.getYuemiantan()));
            ((TextView)inflate.findViewById(R.id.tv_bargen_success_count)).setText(String.valueOf(headVo.getTanjiachenggong()));
            ((TextView)inflate.findViewById(R.id.tv_bargen_fail_count)).setText(String.valueOf(headVo.getTanjiashibai()));
            ((ImageView)inflate.findViewById(R.id.iv_cancel)).setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Dismisses the popup captured above, which is why it is declared final.
                    popupWindow.dismiss();
                }
            });
            // Each level 0–3 picks one of four icons. Unlike the header labels, other values set
            // no image, so the layout's default stays.
            switch (headVo.getConsultLevel()){
                case 0:
                    ((ImageView)inflate.findViewById(R.id.iv_zixun)).setImageResource(R.mipmap.esf_icon_start_0);
                    break;
                case 1:
                    ((ImageView)inflate.findViewById(R.id.iv_zixun)).setImageResource(R.mipmap.esf_icon_start_1);

                    break;
                case 2:
                    ((ImageView)inflate.findViewById(R.id.iv_zixun)).setImageResource(R.mipmap.esf_icon_start_2);

                    break;
                case 3:
                    ((ImageView)inflate.findViewById(R.id.iv_zixun)).setImageResource(R.mipmap.esf_icon_start_3);
                    break;
            }

            switch (headVo.getViewHouseLevel()){
                case 0:
                    ((ImageView)inflate.findViewById(R.id.iv_kanfang)).setImageResource(R.mipmap.esf_icon_moon_0);

                    break;
                case 1:
                    ((ImageView)inflate.findViewById(R.id.iv_kanfang)).setImageResource(R.mipmap.esf_icon_moon_1);

                    break;
                case 2:
                    ((ImageView)inflate.findViewById(R.id.iv_kanfang)).setImageResource(R.mipmap.esf_icon_moon_2);

                    break;
                case 3:
                    ((ImageView)inflate.findViewById(R.id.iv_kanfang)).setImageResource(R.mipmap.esf_icon_moon_3);

                    break;
            }
            switch (headVo.getBargainLevel()){
                case 0:
                    ((ImageView)inflate.findViewById(R.id.iv_tanjia)).setImageResource(R.mipmap.esf_icon_sun_0);

                    break;
                case 1:
                    ((ImageView)inflate.findViewById(R.id.iv_tanjia)).setImageResource(R.mipmap.esf_icon_sun_1);

                    break;
                case 2:
                    ((ImageView)inflate.findViewById(R.id.iv_tanjia)).setImageResource(R.mipmap.esf_icon_sun_2);

                    break;
                case 3:
                    ((ImageView)inflate.findViewById(R.id.iv_tanjia)).setImageResource(R.mipmap.esf_icon_sun_3);

                    break;
            }

            // 设置好参数之后再show
            popupWindow.setBackgroundDrawable(v.getContext().getResources().getDrawable(R.drawable.esf_shape_blank));
            // Shown only after all fields and the background are set. It goes through VdsAgent's
            // wrapper, anchored to the clicked view's window at the bottom with no offset.
            VdsAgent.showAtLocation(popupWindow, v, Gravity.BOTTOM, 0, 0);
        }
    }
}
