/*
 * Renders a chat message that recommends second-hand listings. bindData reads `_lcattrs` as a
 * nested JSON object, sets the type and no-hold banners and a title with a coloured suffix, and
 * parses `house_list` with Gson into EsfChatHouseVo cards. Each card is filled by the inner
 * HouseListItemHolder. Tapping a card requests the house detail through RestfulNetworkManager
 * under a progress message, then routes to the house page with ARouter. One failure code instead
 * opens a dialog that offers to claim the house. Any exception while binding is caught and logged,
 * so a bad payload leaves the view partly bound.
 */
package com.prinonia.mobile.esfagent.holder;

import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.volley.VolleyError;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.quavanor.app.fddimageloader.FddImageLoader;
import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.agent.xf.entity.pojo.house.EsfFinalHouseDetailVo;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivity;
import com.prinonia.mobile.esfagent.im.EsfChatHouseVo;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.sdk.NewHouseAPIImpl;
import com.prinonia.mobile.esfagent.utils.AgentLog;
import com.prinonia.mobile.esfagent.widget.CommonDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONObject;

/**
 * 推荐的二手房房源列表信息
 */
public class EsfImRecommendSecondHouseListHolder extends EsfImBaseMessageHolder {

    private static final String TAG = "EsfImRecommendSecondHouseListHolder";

    private int leftOrRight = 0;
    /**
     * Used to inflate cards, to show and close the progress message when it is a BaseActivity, and
     * as the context for the claim dialog and toasts.
     */
    private FragmentActivity mActivity;
    private LinearLayout mHouseContainLl;
    private TextView mTitleTv;
    private TextView tv_known_detail;
    private View ll_type7;

    private TextView tv_type_no_hold;
    private View ll_type_no_hold;

    public EsfImRecommendSecondHouseListHolder(FragmentActivity activity, View convertView, int leftOrRight) {
        super(convertView);
        mActivity = activity;
        mTitleTv = (TextView) convertView.findViewById(R.id.tv_title);
        tv_known_detail = (TextView) convertView.findViewById(R.id.tv_known_detail);
        tv_type_no_hold=convertView.findViewById(R.id.tv_type_no_hold);
        mHouseContainLl = (LinearLayout) convertView.findViewById(R.id.ll_house_container);
        ll_type7=convertView.findViewById(R.id.ll_type7);
        ll_type_no_hold=convertView.findViewById(R.id.ll_type_no_hold);
        this.leftOrRight = leftOrRight;
    }

    public void bindData(IEsfMsgHolderHandler handler, AVIMMessage msg, boolean showTime) {
        // The time label follows showTime, so consecutive messages can share one timestamp.
        if (showTime) {
            setTime(msg.getTimestamp());
        } else {
            hideTime();
        }
        String message = msg.getContent();
        try {
            // Cards are cleared first, inside the try, so a payload that fails to parse shows no
            // cards from an earlier message.
            mHouseContainLl.removeAllViews();
            // optJSONObject returns null when the key is missing or is not a JSON object; in that
            // case only the portrait is set.
            JSONObject jsonObject = new JSONObject(message).optJSONObject("_lcattrs");
            if (jsonObject != null) {
                // optInt gives 0 for a missing type, so the type-7 banner then stays hidden.
                if(jsonObject.optInt("type") ==7){
                    ll_type7.setVisibility(View.VISIBLE);
                }else{
                    ll_type7.setVisibility(View.GONE);
                }
                String recommend_reason = jsonObject.optString("recommend_reason");
                if (!TextUtils.isEmpty(recommend_reason)) {
                    // The extra text is wrapped in a font tag so it shows in a different colour
                    // after the reason. optString gives an empty string when colored_text is
                    // missing, leaving only the reason.
                    mTitleTv.setText(Html.fromHtml(recommend_reason + "<font color=\"#F25824\">" + jsonObject.optString("colored_text")+"</font>"));
                    mTitleTv.setVisibility(View.VISIBLE);
                } else {
                    mTitleTv.setVisibility(View.GONE);
                }
                // getString throws when house_list is missing. The catch below then skips the
                // cards, the listeners, the no-hold banner and the portrait.
                List<EsfChatHouseVo> houseList = new Gson().fromJson(jsonObject.getString("house_list"),
                        new TypeToken<List<EsfChatHouseVo>>() {
                        }.getType());
                boolean isNoHold=false;
                for (int i = 0; i < houseList.size(); i++) {
                    EsfChatHouseVo chatHouseVo = houseList.get(i);
                    // The container is passed as parent but not attached, so the card gets the
                    // container's layout params and is added explicitly after binding.
                    View itemView = LayoutInflater.from(mActivity).inflate(R.layout.item_chat_message_recommend_second_house, mHouseContainLl, false);
                    HouseListItemHolder houseListItemHolder = new HouseListItemHolder(itemView);

                    if (leftOrRight != 1) {
                        houseListItemHolder.mDivider.setBackgroundColor(Color.parseColor("#EEEEEE"));
                    } else {
                        houseListItemHolder.mDivider.setBackgroundColor(Color.parseColor("#FADAB0"));
                    }

                    // When no title is shown, the first card's divider is hidden; every other card
                    // keeps its divider.
                    if (i == 0 && mTitleTv.getVisibility() == View.GONE) {
                        houseListItemHolder.mDivider.setVisibility(View.GONE);
                    }
                    houseListItemHolder.bindData(chatHouseVo);
                    // The no-hold banner needs only one card whose ap_estate_id is 0 and whose
                    // is_hold is 1.
                    if(chatHouseVo.getAp_estate_id()==0&&chatHouseVo.getIs_hold()==1){
                        isNoHold=true;
                    }
                    mHouseContainLl.addView(itemView);
                }
                // Listeners are reassigned on each bind so they replace any set for an earlier
                // message on this reused view.
                tv_known_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AnalysisUtil.onEvent("ESF_V9_9_ESF_Event_FanXianKa_Click");
                        NewHouseAPIImpl.gotoWebviewPage(v.getContext(), "http://c.xiumi.us/board/v5/2A7lM/69146537", "", false);
                    }
                });
                tv_type_no_hold.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AnalysisUtil.onEvent("ESF_V9_9_ESF_Event_FanXianKa_Click");
                        NewHouseAPIImpl.gotoWebviewPage(v.getContext(), "http://docs.example/505105", "", false);
                    }
                });
                if(isNoHold){
                    ll_type_no_hold.setVisibility(View.VISIBLE);
                }else{
                    ll_type_no_hold.setVisibility(View.GONE);
                }
            }
            // Reached only when nothing above threw, so a failed parse also leaves the portrait
            // unset.
            setPortrait(handler.getMember(msg.getFrom()));
        } catch (Exception e) {
            // Catches every exception, including JSON, Gson and null-list errors, so one bad
            // message cannot break the list being shown.
            AgentLog.e(TAG, "e:", e);
        }
    }

    /**
     * description：房源的信息
     */
    class HouseListItemHolder {
        View mDivider;
        ImageView mHouseItemIv;
        TextView mHouseItemTitleTv;
        TextView mHouseItemFlatAreaTv;
        TextView mHouseItemAddressTv;
        TextView mHouseItemPriceTv;
        LinearLayout mHouseDetailLl;
        TextView tv_known_detail;

        /**
         * Tag of this card's latest detail request; a new tap cancels the earlier request before
         * starting another.
         */
        String requestTag = null;

        public HouseListItemHolder(View itemView) {
            mHouseItemIv = (ImageView) itemView.findViewById(R.id.iv_house_item_image);
            mHouseItemTitleTv = (TextView) itemView.findViewById(R.id.tv_house_item_title);
            mHouseItemFlatAreaTv = (TextView) itemView.findViewById(R.id.tv_house_item_flat_area);
            mHouseItemAddressTv = (TextView) itemView.findViewById(R.id.tv_house_item_address);
            mHouseItemPriceTv = (TextView) itemView.findViewById(R.id.tv_house_item_price);
            mHouseDetailLl = (LinearLayout) itemView.findViewById(R.id.ll_house_detail);
            mDivider = itemView.findViewById(R.id.esf_divider);
        }

        /**
         * Sets the image and texts, and makes the detail area start the detail request on a tap.
         */
        public void bindData(final EsfChatHouseVo chatHouseVo) {
            // 设置图片
            FddImageLoader.loadeImage(mHouseItemIv, chatHouseVo.getHouseImage()).execute();
            // 设置转换到二手房源详情的点击事件
            mHouseDetailLl.setTag(chatHouseVo.getId());
            mHouseDetailLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cards without a positive id ignore taps, so no request or progress message
                    // starts.
                    if (chatHouseVo.getId() <= 0) {
                        return;
                    }
                    if (!TextUtils.isEmpty(requestTag)) {
                        RestfulNetworkManager.getInstance().cancelAll(requestTag);
                    }
                    if (mActivity instanceof BaseActivity) {
                        ((BaseActivity) mActivity).toShowProgressMsg("正在加载房源信息");
                    }
                    // Sends the card's id with a constant second argument. The returned tag is
                    // kept so the next tap can cancel this request.
                    requestTag = RestfulNetworkManager.getInstance().getFinalHouseDetail(new UIDataListener<EsfFinalHouseDetailVo>() {
                        @Override
                        public void onPreExecute() {

                        }

                        @Override
                        public void onResponse(EsfFinalHouseDetailVo dataResult, String code, String msg) {
                            // Navigation uses the house id from the response, not the card's id,
                            // and only runs when the response carries data.
                            if(dataResult!=null) {
                                ARouter.getInstance().build("/esf/page/esf_house")
                                        .withLong("houseId", dataResult.getHouseId())
                                        .navigation();
                            }
                        }

                        @Override
                        public boolean onFail(EsfFinalHouseDetailVo dataResult, String code, String msg) {
                            // Only this failure code, and only while an activity is held, opens
                            // the claim dialog; other failures do nothing visible here.
                            if ("13085".equals(code) && mActivity != null) {
                                final CommonDialog dialog = new CommonDialog(mActivity);
                                dialog.hideTitle();
                                dialog.setContentTxt("该房源还不是您公司的房源，请先认领在查看");
                                dialog.setLeftBtn("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.setRightBtn("认领", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Claims with the card's id. Success dismisses the dialog
                                        // and shows a toast; failure shows a toast and leaves the
                                        // dialog open.
                                        RestfulNetworkManager.getInstance().claimFddHouse(new UIDataListener<Boolean>() {
                                            @Override
                                            public void onPreExecute() {
                                            }

                                            @Override
                                            public void onResponse(Boolean dataResult, String code, String msg) {
                                                dialog.dismiss();
                                                if (mActivity != null) {
                                                    Toast.makeText(mActivity, "认领成功", Toast.LENGTH_SHORT).show();
                                                }
                                            }

                                            @Override
                                            public boolean onFail(Boolean dataResult, String code, String msg) {
                                                if (mActivity != null) {
                                                    Toast.makeText(mActivity, "认领失败", Toast.LENGTH_SHORT).show();
                                                }
                                                return false;
                                            }

                                            @Override
                                            public boolean onError(VolleyError error) {
                                                return false;
                                            }

                                            @Override
                                            public void onFinished(boolean success) {

                                            }
                                        }, chatHouseVo.getId());
                                    }
                                });
                                dialog.show();
                            }
                            return false;
                        }

                        @Override
                        public boolean onError(VolleyError error) {
                            return false;
                        }

                        @Override
                        public void onFinished(boolean success) {
                            // Closes the progress message opened before the request, under the
                            // same BaseActivity check.
                            if (mActivity instanceof BaseActivity) {
                                ((BaseActivity) mActivity).toCloseProgressMsg();
                            }
                        }
                    }, chatHouseVo.getId(), 1);
                }
            });
            // 设置标题
            mHouseItemTitleTv.setText(chatHouseVo.getName());
            // 设置房源属性
            mHouseItemFlatAreaTv.setText(chatHouseVo.getFlat() + " " + chatHouseVo.getArea());
            // 设置房源地址
            mHouseItemAddressTv.setText(chatHouseVo.getDistrict() + " " + chatHouseVo.getBlock());
            // 设置价格
            mHouseItemPriceTv.setText(chatHouseVo.getTotalPrice());
        }
    }
}
