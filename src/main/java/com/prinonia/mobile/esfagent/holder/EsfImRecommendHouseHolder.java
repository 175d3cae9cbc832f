/*
 * Renders a chat message that recommends houses as a stack of cards inside the message bubble.
 * bind shows the send state and timestamp, then reads the _lcattrs string from the message's JSON
 * content. It parses that string with Gson into IMRecommendHouse and hands the list to
 * renderHouses, which inflates one card per house and fills it through bindHouseCard. Every card
 * is freshly inflated, so no view state carries over between cards or binds. Prices go through
 * bindTotalPrice for layout-type cards and through bindPrice for building cards.
 */
package com.prinonia.mobile.esfagent.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.avos.avoscloud.im.v2.AVIMMessage;
import com.quavanor.app.fddimageloader.FddImageLoader;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.adapter.EsfBaseMessageAdapter;
import com.prinonia.mobile.esfagent.entity.IMRecommendHouse;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.utils.BusinessUtils;
import com.prinonia.mobile.esfagent.utils.Logger;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EsfImRecommendHouseHolder extends EsfImBaseMessageHolder {

    private IEsfMsgHolderHandler msgHandler;
    private RelativeLayout chatLayout;
    private ImageView failIcon;
    private ProgressBar loadingBar;
    private LinearLayout houseContainer;
    /**
     * Taken from the house container in the constructor, and used to inflate cards and to show the
     * click toast.
     */
    private Context context;

    public EsfImRecommendHouseHolder(View holder) {
        super(holder);
        chatLayout = (RelativeLayout) holder.findViewById(R.id.rl_chat);
        failIcon = (ImageView) holder.findViewById(R.id.iv_fail);
        loadingBar = (ProgressBar) holder.findViewById(R.id.pb_loading);
        failIcon = (ImageView) holder.findViewById(R.id.iv_fail);
        loadingBar = (ProgressBar) holder.findViewById(R.id.pb_loading);
        houseContainer = (LinearLayout) holder.findViewById(R.id.houseContainer);
        context = houseContainer.getContext();
    }

    @Override
    public void bind(IEsfMsgHolderHandler handler, AVIMMessage msg, boolean isRight) {
        msgHandler = handler;
        chatLayout.setVisibility(View.VISIBLE);

        // 设置消息时间
        showTime(msg.getTimestamp());

        // 根据消息的状态来确定图标是什么，失败，等待，成功
        int messageStatus = EsfBaseMessageAdapter.getMessageState(msg.getMessageStatus());
        // State -1 shows the fail icon, tags it with the message and wires the handler's resend
        // listener, so a tap can resend this exact message. State 0 shows the spinner, and 1 hides
        // both; any other value leaves both as they were.
        switch (messageStatus) {
            case -1:
                loadingBar.setVisibility(View.GONE);
                failIcon.setVisibility(View.VISIBLE);
                failIcon.setTag(msg);
                failIcon.setOnClickListener(handler.getResendClickListener());
                break;
            case 0:
                loadingBar.setVisibility(View.VISIBLE);
                failIcon.setVisibility(View.GONE);
                break;
            case 1:
                loadingBar.setVisibility(View.GONE);
                failIcon.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        String content = msg.getContent();
        String houseListString = null;
        try {
            // Content that lacks the _lcattrs key or is not valid JSON throws here. The exception
            // is logged and houseListString stays null, so no cards are drawn.
            houseListString = new JSONObject(content).getString("_lcattrs");
        } catch (JSONException e) {
            Logger.logException(e);
        }
        // Cleared before parsing, so a reused holder never keeps the previous message's cards,
        // even when this message yields none.
        houseContainer.removeAllViews();
        if (!TextUtils.isEmpty(houseListString)) {

            IMRecommendHouse imRecommendHouse = new Gson().fromJson(houseListString,
                    new TypeToken<IMRecommendHouse>() {
                    }.getType());
            // A payload with no houses returns with the container left empty.
            if (imRecommendHouse == null
                    || imRecommendHouse.getHouseList() == null
                    || imRecommendHouse.getHouseList().isEmpty()) {
                return;
            }
            renderHouses(imRecommendHouse.getHouseList(), msg);
        }
    }

    private void renderHouses(List<IMRecommendHouse.HouseCardInfo> houses, AVIMMessage msg) {
        houseContainer.removeAllViews();
        // Position and total are passed along so that bindHouseCard can treat the first and last
        // cards differently.
        for (int i = 0, total = houses.size(); i < total; i++) {
            IMRecommendHouse.HouseCardInfo house = houses.get(i);
            View houseView = View.inflate(context, R.layout.esf_item_chat_message_recommend_house_layout, null);
            bindHouseCard(houseView, house, msg, i, total);
            houseContainer.addView(houseView);
        }
    }

    private class HouseItemHolder {
        private RelativeLayout contentLayout;
        private ImageView pictureView;
        private TextView nameText;
        private TextView areaText;
        private View divider;
        private TextView roomText;
        private TextView districtText;
        private TextView amountText;
        private TextView amountUnitText;
        private View dividerLine;
        private View topBlank;

        public HouseItemHolder(View view) {
            contentLayout = (RelativeLayout) view.findViewById(R.id.tv_chat_message_content);
            pictureView = (ImageView) view.findViewById(R.id.picture);
            nameText = (TextView) view.findViewById(R.id.name);
            areaText = (TextView) view.findViewById(R.id.houseArea);
            divider = view.findViewById(R.id.divider);
            roomText = (TextView) view.findViewById(R.id.houseRoom);
            districtText = (TextView) view.findViewById(R.id.districtAndBlock);
            amountText = (TextView) view.findViewById(R.id.amount);
            amountUnitText = (TextView) view.findViewById(R.id.amountUnit);
            dividerLine = view.findViewById(R.id.dividerLine);
            topBlank = view.findViewById(R.id.topBlank);
        }
    }


    private void bindHouseCard(View view, IMRecommendHouse.HouseCardInfo houseCardInfo, AVIMMessage msg, int position, int total) {
        HouseItemHolder holder = new HouseItemHolder(view);
        // A positive houseTypeId marks a layout-type card: the name line joins flat and area, the
        // second line shows the building name, and the total price is shown. Zero or negative
        // marks a building card, which shows area, rooms and a per-square-metre price.
        if (houseCardInfo.houseTypeId > 0) {
            // 户型信息，隐藏户型，显示总价
            holder.nameText.setText(houseCardInfo.flat + houseCardInfo.area);
            holder.areaText.setText(houseCardInfo.name);
            bindTotalPrice(holder.amountText, holder.amountUnitText, houseCardInfo.totalPrice);

            holder.divider.setVisibility(View.GONE);
            holder.roomText.setVisibility(View.GONE);
        } else {
            // 楼盘信息，显示户型，价格单位元/㎡
            holder.nameText.setText(houseCardInfo.name);
            holder.areaText.setText(houseCardInfo.houseArea);
            holder.roomText.setText(houseCardInfo.houseRoom);
            bindPrice(holder.amountText, holder.amountUnitText, houseCardInfo.price);

            holder.divider.setVisibility(View.VISIBLE);
            holder.roomText.setVisibility(View.VISIBLE);
        }

        holder.districtText.setText(houseCardInfo.district + " " + houseCardInfo.block);

        // Sets the sender's member info on the base holder once per card, using the same sender
        // every time.
        setMember(msgHandler.getMember(msg.getFrom()));

        FddImageLoader.load(holder.pictureView, houseCardInfo.houseImage);

        // Example with three cards at positions 0, 1 and 2: card 0 hides the top blank, card 2
        // hides the divider line, and card 1 shows both.
        if (position == total - 1) {
            holder.dividerLine.setVisibility(View.GONE);
        } else {
            holder.dividerLine.setVisibility(View.VISIBLE);
        }

        holder.topBlank.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, "仅支持房多多客户点击", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * A price that parses to 0 hides the unit and shows the to-be-determined text. Otherwise the
     * unit text is set, but its visibility is left as the freshly inflated layout has it.
     */
    private void bindPrice(TextView amountText, TextView amountUnitText, String price) {
        float fPrice = AndroidUtils.parseFloat(price);
        if (Float.compare(fPrice, 0) == 0) {
            amountUnitText.setVisibility(View.GONE);
            amountText.setText("售价待定");
        } else {
            amountText.setText(BusinessUtils.formatPrice(fPrice));
            amountUnitText.setText("元/㎡");
        }
    }

    /**
     * Prices under 10000 are floored and shown with the plain suffix, while 10000 and above are
     * divided by 10000 first. For example, 1250000 gives floor(125.0) = 125 with the ten-thousand
     * suffix, and 8500.7 gives 8500 with the plain one; both are then formatted through
     * formatPrice and trimZero.
     */
    private void bindTotalPrice(TextView amountText, TextView amountUnitText, String totalPrice) {
        float fPrice = AndroidUtils.parseFloat(totalPrice);
        if (Float.compare(fPrice, 0) == 0) {
            amountUnitText.setVisibility(View.GONE);
            amountText.setText("售价待定");
        } else {
            if (fPrice < 10000) {
                amountText.setText(AndroidUtils.trimZero(BusinessUtils.formatPrice((float) Math.floor(fPrice))));
                amountUnitText.setText("起");
            } else {
                amountText.setText(AndroidUtils.trimZero(BusinessUtils.formatPrice((float) Math.floor(fPrice / 10000))));
                amountUnitText.setText("万起");
            }
            amountUnitText.setVisibility(View.VISIBLE);
        }
    }
}
