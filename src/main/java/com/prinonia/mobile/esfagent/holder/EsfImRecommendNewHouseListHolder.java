/*
 * Renders a chat message that recommends new-home listings, as a list of house cards. bindData
 * sets the send-status icons, clears the cards, title and banners, and reads the `_lcattrs` text
 * from the message JSON. It then parses that text with Gson into IMRecommendHouse and, for a
 * non-empty house list, inflates one card per house into the container. generateHouseItemViews and
 * bindHouseItemViews fill each card. They pick a total-price or a per-square-metre layout, and the
 * two price helpers format the amount. The handler kept from the latest bind supplies the sender
 * portrait while cards are bound.
 */
package com.prinonia.mobile.esfagent.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.avos.avoscloud.im.v2.AVIMMessage;
import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.adapter.EsfBaseMessageAdapter;
import com.prinonia.mobile.esfagent.entity.IMRecommendHouse;
import com.prinonia.mobile.esfagent.sdk.NewHouseAPIImpl;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.utils.BusinessUtils;
import com.prinonia.mobile.esfagent.utils.ImageUtils;
import com.prinonia.mobile.esfagent.utils.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推荐的新房房源列表信息
 */
public class EsfImRecommendNewHouseListHolder extends EsfImBaseMessageHolder {

    /**
     * Set once at construction: the value 1 gives card divider lines one colour, and any other
     * value gives them the other.
     */
    private int leftOrRight = 0;
    private TextView tv_known_detail;
    private View ll_type7;

    private TextView tv_type_no_hold;
    private View ll_type_no_hold;

    private RelativeLayout rlChat;
    private TextView tv_chat_name;
    private ImageView ivFail;
    private ProgressBar pbLoading;

    private LinearLayout mHouseContainerView;
    /**
     * Taken from the house container in the constructor; used to inflate each card and to open a
     * house's detail page.
     */
    private Context mContext;
    /**
     * Replaced on every bindData; bindHouseItemViews reads it for the portrait lookup, so cards
     * must only be built after it is assigned.
     */
    private IEsfMsgHolderHandler mIEsfMsgHolderHandler;

    public EsfImRecommendNewHouseListHolder(View convertView, int leftOrRight) {
        super(convertView);
        rlChat = convertView.findViewById(R.id.rl_chat);
        ivFail = (ImageView) convertView.findViewById(R.id.iv_fail);
        pbLoading = (ProgressBar) convertView.findViewById(R.id.pb_loading);
        ivFail = (ImageView) convertView.findViewById(R.id.iv_fail);
        pbLoading = (ProgressBar) convertView.findViewById(R.id.pb_loading);
        ll_type7=convertView.findViewById(R.id.ll_type7);
        tv_known_detail=convertView.findViewById(R.id.tv_known_detail);
        tv_type_no_hold=convertView.findViewById(R.id.tv_type_no_hold);
        mHouseContainerView = (LinearLayout) convertView.findViewById(R.id.houseContainer);
        ll_type_no_hold=convertView.findViewById(R.id.ll_type_no_hold);
        tv_chat_name = convertView.findViewById(R.id.tv_chat_name);
        mContext = mHouseContainerView.getContext();
        this.leftOrRight = leftOrRight;
    }

    /**
     * The order is status icons first, then clearing every view this method can change, then
     * parsing. The holder is reused across messages, so the clearing keeps a previous message's
     * cards, title and banners from showing on this one.
     */
    public void bindData(IEsfMsgHolderHandler handler, AVIMMessage msg, boolean showTime) {
        mIEsfMsgHolderHandler = handler;
        rlChat.setVisibility(View.VISIBLE);
        setTime(msg.getTimestamp());
        // 处理发送状态：-1 发送失败，0 发送中，1 发送成功
        int messageState = EsfBaseMessageAdapter.getMessageState(msg.getMessageStatus());
        // Only the three states in the comment above are handled; any other value leaves both
        // indicators as the previous bind set them.
        switch (messageState) {
            case -1:

                pbLoading.setVisibility(View.GONE);
                ivFail.setVisibility(View.VISIBLE);
                // The message is stored on the failure icon, which is the view the handler's
                // resend listener receives on a click.
                ivFail.setTag(msg);
                ivFail.setOnClickListener(handler.getResendOnClickListener());
                break;
            case 0:
                pbLoading.setVisibility(View.VISIBLE);
                ivFail.setVisibility(View.GONE);
                break;
            case 1:
                pbLoading.setVisibility(View.GONE);
                ivFail.setVisibility(View.GONE);
                break;
        }
        mHouseContainerView.removeAllViews();
        tv_chat_name.setText("");
        ll_type7.setVisibility(View.GONE);
        ll_type_no_hold.setVisibility(View.GONE);
        String _lcattrs = null;
        String message = msg.getContent();
        try {
            JSONObject jsonObject = new JSONObject(message);
            // getString throws when the key is missing, so a message without `_lcattrs` also ends
            // with the null value and the early return.
            _lcattrs = jsonObject.getString("_lcattrs");
        } catch (JSONException e) {
            Logger.e(e);
        }
        // If parsing fails, _lcattrs stays null and the bind stops here. The house list, title and
        // banners stay as cleared above.
        if (TextUtils.isEmpty(_lcattrs)) {
            return;
        }

        IMRecommendHouse imRecommendHouse = null;
        try {
            // The attribute arrives as text, so it is parsed a second time here; a
            // JsonParseException is logged and leaves the result null.
            imRecommendHouse = new Gson().fromJson(_lcattrs,
                    new TypeToken<IMRecommendHouse>() {
                    }.getType());
        } catch (JsonParseException e) {
            Log.e("EsfImRecommendNewHouse", "parse _lcattrs failed", e);
        }
        // With no cards, nothing below runs, which leaves the view cleared as above.
        if (imRecommendHouse != null && imRecommendHouse.getHouseList() != null && !imRecommendHouse.getHouseList().isEmpty()) {
            // The type-7 banner set here can be hidden again by generateHouseItemViews, which runs
            // next and gives the no-hold banner priority.
            if(imRecommendHouse.getType()==7){
                ll_type7.setVisibility(View.VISIBLE);
            }else{
                ll_type7.setVisibility(View.GONE);
            }
            generateHouseItemViews(imRecommendHouse.getHouseList(), msg);
            tv_chat_name.setText(imRecommendHouse.getRecommendReason());
            // Both listeners are set anew on every bind, replacing the ones from any earlier
            // message on this reused view.
            tv_known_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("gtt", "http://c.xiumi.us/board/v5/2A7lM/69146537");
                    AnalysisUtil.onEvent("ESF_V9_9_ESF_Event_FanXianKa_Click");
                    NewHouseAPIImpl.gotoWebviewPage(v.getContext(), "http://c.xiumi.us/board/v5/2A7lM/69146537", "", false);
                }
            });
            tv_type_no_hold.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NewHouseAPIImpl.gotoWebviewPage(v.getContext(), "http://docs.example/505219", "", false);
                }
            });
        }
    }

    /**
     * Rebuilds the cards and then picks the banners. Example: three houses with is_hold values 1,
     * 0, 1 set isNoHold at the second card, so the no-hold banner shows and the type-7 banner is
     * hidden.
     */
    private void generateHouseItemViews(List<IMRecommendHouse.HouseCardInfo> houseList, AVIMMessage msg) {
        mHouseContainerView.removeAllViews();
        boolean isNoHold=false;
        int size = houseList.size();
        for (int i = 0; i < size; i++) {
            IMRecommendHouse.HouseCardInfo houseCardInfo = houseList.get(i);
            // A single card with is_hold equal to 0 is enough; later cards never reset the flag.
            if(houseCardInfo.is_hold==0){
                isNoHold=true;
            }
            View itemView = View.inflate(mContext, R.layout.item_chat_message_recommend_new_house, null);
            // The index and list size let the card hide its top spacer when it is first and its
            // divider line when it is last.
            bindHouseItemViews(itemView, houseCardInfo, msg, i, size);
            mHouseContainerView.addView(itemView);
        }
        if(isNoHold){
            ll_type_no_hold.setVisibility(View.VISIBLE);
            ll_type7.setVisibility(View.GONE);
        }else{
            ll_type_no_hold.setVisibility(View.GONE);
        }

    }

    /**
     * A positive houseTypeId gives a unit-style card: flat plus area as the name, the project name
     * in the area slot, a total price, and no room text or inner divider. Otherwise the card shows
     * name, area, room and a unit price.
     */
    private void bindHouseItemViews(View itemView, final IMRecommendHouse.HouseCardInfo houseCardInfo, AVIMMessage msg, int position, int size) {
        HouseItemHolder houseListItemHolder = new HouseItemHolder(itemView);
        if (houseCardInfo.houseTypeId > 0) {
            houseListItemHolder.nameView.setText(houseCardInfo.flat + houseCardInfo.area);
            houseListItemHolder.houseAreaView.setText(houseCardInfo.name);
            updateAmoutViews(houseListItemHolder.amountView, houseListItemHolder.amountUnitView, houseCardInfo.totalPrice);
            houseListItemHolder.dividerView.setVisibility(View.GONE);
            houseListItemHolder.houseRoomView.setVisibility(View.GONE);
        } else {
            houseListItemHolder.nameView.setText(houseCardInfo.name);
            houseListItemHolder.houseAreaView.setText(houseCardInfo.houseArea);
            houseListItemHolder.houseRoomView.setText(houseCardInfo.houseRoom);
            updatePriceViews(houseListItemHolder.amountView, houseListItemHolder.amountUnitView, houseCardInfo.price);
            houseListItemHolder.dividerView.setVisibility(View.VISIBLE);
            houseListItemHolder.houseRoomView.setVisibility(View.VISIBLE);
        }
        houseListItemHolder.districtAndBlockView.setText(houseCardInfo.district + " " + houseCardInfo.block);
        // Each card binding looks up the sender through the handler saved in bindData and sets the
        // holder's portrait.
        setPortrait(mIEsfMsgHolderHandler.getMember(msg.getFrom()));
        ImageUtils.displayImage(houseListItemHolder.pictureView, houseCardInfo.houseImage, R.mipmap.esf_house_noimage_holder_1);

        if (leftOrRight != 1) {
            houseListItemHolder.dividerLineView.setBackgroundColor(Color.parseColor("#EEEEEE"));
        } else {
            houseListItemHolder.dividerLineView.setBackgroundColor(Color.parseColor("#FADAB0"));
        }
        // Example with three cards: cards 0 and 1 keep their divider line, and card 2, the last,
        // hides it.
        if (position == size - 1) {
            houseListItemHolder.dividerLineView.setVisibility(View.GONE);
        } else {
            houseListItemHolder.dividerLineView.setVisibility(View.VISIBLE);
        }
        // Only the first card drops its top spacer, so the list starts flush with the container.
        houseListItemHolder.topBlankView.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        houseListItemHolder.contentContainerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the id of the card this listener was created for, which is captured as a
                // final parameter.
                NewHouseAPIImpl.gotoNewHouseDetailsActivity(mContext, houseCardInfo.id);
            }
        });
    }

    /**
     * Holds the views of one inflated card; a new instance is made for each card because cards are
     * never reused.
     */
    private class HouseItemHolder {

        private RelativeLayout contentContainerView;
        private ImageView pictureView;
        private TextView nameView;
        private TextView houseAreaView;
        private View dividerView;
        private TextView houseRoomView;
        private TextView districtAndBlockView;
        private TextView amountView;
        private TextView amountUnitView;
        private View dividerLineView, topBlankView;

        public HouseItemHolder(View convertView) {
            contentContainerView = convertView.findViewById(R.id.tv_chat_message_content);
            pictureView = (ImageView) convertView.findViewById(R.id.picture);
            nameView = (TextView) convertView.findViewById(R.id.name);
            houseAreaView = (TextView) convertView.findViewById(R.id.houseArea);
            dividerView = convertView.findViewById(R.id.divider);
            houseRoomView = (TextView) convertView.findViewById(R.id.houseRoom);
            districtAndBlockView = (TextView) convertView.findViewById(R.id.districtAndBlock);
            amountView = (TextView) convertView.findViewById(R.id.amount);
            amountUnitView = (TextView) convertView.findViewById(R.id.amountUnit);
            dividerLineView = convertView.findViewById(R.id.dividerLine);
            topBlankView = convertView.findViewById(R.id.topBlank);
        }
    }

    /**
     * A value that parses to zero shows the pending-price text with no unit. A value below 10000
     * is floored and shown with the "起" unit. A larger one is divided by 10000, floored, and shown
     * with "万起". Example: "1234567" becomes 123.4567, floored to 123, shown as "123" with "万起";
     * "8500.5" is shown as "8500" with "起".
     */
    private void updateAmoutViews(TextView amountView, TextView amountUnitView, String amountStr) {
        float amount = AndroidUtils.parseFloatTextSafely(amountStr);
        if (Float.compare(amount, 0) == 0) {
            amountUnitView.setVisibility(View.GONE);
            amountView.setText("售价待定");
        } else {
            if (amount < 10000) {
                amountView.setText(AndroidUtils.subZeroAndDot(BusinessUtils.getAppDoubleValueStr((float) Math.floor(amount))));
                amountUnitView.setText("起");
            } else {
                amountView.setText(AndroidUtils.subZeroAndDot(BusinessUtils.getAppDoubleValueStr((float) Math.floor(amount / 10000))));
                amountUnitView.setText("万起");
            }
            amountUnitView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unlike the total-price path, the value is neither scaled nor floored. The unit view keeps
     * its inflated visibility in the non-zero branch, which is enough because each card is freshly
     * inflated.
     */
    private void updatePriceViews(TextView amountView, TextView amountUnitView, String priceStr) {
        float price = AndroidUtils.parseFloatTextSafely(priceStr);
        if (Float.compare(price, 0) == 0) {
            amountUnitView.setVisibility(View.GONE);
            amountView.setText("售价待定");
        } else {
            amountView.setText(BusinessUtils.getAppDoubleValueStr(price));
            amountUnitView.setText("元/㎡");
        }
    }
}
