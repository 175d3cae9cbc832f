/*
 * Turns an IM message whose JSON content holds a recommendation reason, a coloured suffix and a
 * house list into a title plus one inflated row per house. bindMessage sets or hides the
 * timestamp, clears the previous rows, reads the "_lcattrs" object, builds the rows through the
 * inner row holder, and binds sender info last, whatever the parse outcome. Each row shows an
 * image and text. Tapping a row fetches the house detail by id. A successful fetch routes to the
 * house page, and one particular failure code opens a dialog whose positive button sends a claim
 * request.
 */
package com.prinonia.mobile.esfagent.holder;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.quavanor.app.fddimageloader.FddImageLoader;
import com.quavanor.mobile.router.RouterManager;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.entity.EsfFinalHouseDetailVo;
import com.prinonia.mobile.esfagent.im.EsfChatHouseVo;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.sdk.EsfRouterManager;
import com.prinonia.mobile.esfagent.utils.AgentLog;
import com.prinonia.mobile.esfagent.widget.CommonDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class EsfImRecommendHouseListHolder extends EsfImBaseMessageHolder {

    private static final String TAG = EsfImRecommendHouseListHolder.class.getSimpleName();


    private TextView titleView;
    private LinearLayout houseContainer;
    /**
     * Kept from the item view so that each bind can inflate house rows without looking up a
     * context again.
     */
    private Context context;

    public EsfImRecommendHouseListHolder(View itemView) {
        super(itemView);
        this.titleView = (TextView) itemView.findViewById(R.id.tv_title);
        this.houseContainer = (LinearLayout) itemView.findViewById(R.id.ll_house_container);
        context = itemView.getContext();
    }

    /**
     * Any exception while parsing or building rows is logged and the rows are cleared. The sender
     * info is still bound.
     */
    @Override
    public void bindMessage(IEsfMsgHolderHandler msgHolderHandler, AVIMMessage msg, boolean showTime) {
        if (showTime) {
            showTimestamp(msg.getTimestamp());
        } else {
            hideTimestamp();
        }
        // The content is the raw JSON string. A null or malformed value makes the JSONObject
        // constructor throw, and that lands in the catch below.
        String temp = msg.getContent();
        try {
            // Cleared before parsing so a reused holder never shows the previous message's title or
            // houses, even when this message fails to parse.
            houseContainer.removeAllViews();
            titleView.setText("");
            JSONObject jObjContent = new JSONObject(temp);
            // optJSONObject returns null when the key is missing or is not an object. The message
            // then shows an empty title and no rows, and nothing is logged.
            JSONObject jObject = jObjContent.optJSONObject("_lcattrs");
            if (jObject != null) {
                String title = jObject.optString("recommend_reason");
                // optString returns "" when colored_text is missing, so the appended font tag is
                // then empty.
                String address = jObject.optString("colored_text");

                // The coloured part is appended only when recommend_reason is non-empty. Otherwise
                // the title stays cleared.
                if (!TextUtils.isEmpty(title)) {
                    // For a reason "Near park" and colored_text "2 stops", the HTML becomes "Near
                    // park<font color=...>2 stops</font>", so Html.fromHtml colours only the
                    // appended part.
                    title += "<font color=\"#F25824\">" + address + "</font>";
                    titleView.setText(Html.fromHtml(title));
                }
                Gson gson = new Gson();
                Type type = new TypeToken<List<EsfChatHouseVo>>() {
                }.getType();
                // getString throws when "house_list" is missing, so the message falls into the
                // catch with the title already set. The TypeToken keeps the generic element type,
                // so Gson builds EsfChatHouseVo objects rather than maps.
                List<EsfChatHouseVo> chatHouseVo = gson.fromJson(jObject.getString
                        ("house_list"), type);

                // One row per house, in list order. Rows are inflated with attachToRoot false so
                // the layout params come from the container, and each row is then added
                // explicitly.
                for (final EsfChatHouseVo house : chatHouseVo) {
                    View view = LayoutInflater.from(context).inflate(R.layout.item_chat_message_recommend_house_list_item, houseContainer, false);
                    HouseListItemHolder houseListItemHolder = new HouseListItemHolder(view);
                    houseListItemHolder.bind(house);
                    houseContainer.addView(view);
                }

            }
        } catch (Exception e) {
            // Rows added before the failure are removed by the next line, but a title set earlier
            // stays visible.
            AgentLog.logError(TAG, "e:", e);
            houseContainer.removeAllViews();
        }
        // This call is outside the try, so any exception from getSenderInfo or bindSenderInfo
        // reaches the caller.
        bindSenderInfo(msgHolderHandler.getSenderInfo(msg.getFrom()));
    }

    /**
     * Holds the views of one inflated house row. A new instance is made for every house on every
     * bind, so nothing is reused between messages.
     */
    class HouseListItemHolder {
        ImageView houseImage;
        TextView titleView;
        TextView priceView;
        TextView flatAreaView;
        TextView addressView;
        LinearLayout detailLayout;

        public HouseListItemHolder(View view) {
            this.houseImage = (ImageView) view.findViewById(R.id.iv_house_item_image);
            this.titleView = (TextView) view.findViewById(R.id.tv_house_item_title);
            this.flatAreaView = (TextView) view.findViewById(R.id.tv_house_item_flat_area);
            this.addressView = (TextView) view.findViewById(R.id.tv_house_item_address);
            this.priceView = (TextView) view.findViewById(R.id.tv_house_item_price);
            this.detailLayout = (LinearLayout) view.findViewById(R.id.ll_house_detail);
        }

        public void bind(final EsfChatHouseVo house) {
            // Starts the image load for this row's view with the house's image URL.
            FddImageLoader.load(houseImage, house.getImageUrl()).start();

            // Stores the house id as the tag of the clickable detail area.
            detailLayout.setTag(house.getHouseId());

            // Taken from the row view so the async callbacks below can show dialogs and toasts,
            // and launch routes, after the click has returned.
            final Context ctx = detailLayout.getContext();
            detailLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Houses with an id of zero or less ignore taps entirely, so no request is
                    // sent.
                    if (house.getHouseId() > 0) {
                        // Requests the detail for this house id, with 1 as the extra argument. The
                        // callbacks decide what happens next: routing on success, and a claim
                        // prompt on one failure code.
                        RestfulNetworkManager.getInstance().getHouseDetail(new UIDataListener<EsfFinalHouseDetailVo>() {

                            @Override
                            public boolean onFail(EsfFinalHouseDetailVo data, String code,
                                                  String msg) {
                                // 需要认领
                                if ("13085".equals(code)) {
                                    // The dialog is bound to the row's context and offers a cancel
                                    // button that only dismisses it.
                                    final com.prinonia.mobile.esfagent.widget.CommonDialog dialog = new com.prinonia.mobile.esfagent.widget.CommonDialog(ctx);
                                    dialog.showCancel();
                                    dialog.setContent("\u8be5\u623f\u6e90\u8fd8\u4e0d\u662f\u60a8\u516c\u53f8\u7684\u623f\u6e90\uff0c\u8bf7\u5148\u8ba4\u9886\u5728\u67e5\u770b");
                                    dialog.setNegativeButton("\u53d6\u6d88", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                    dialog.setPositiveButton("\u8ba4\u9886", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Sends a claim request for the same house id. The
                                            // dialog stays open until the request succeeds.
                                            RestfulNetworkManager.getInstance().claimHouse(new UIDataListener<Boolean>() {
                                                @Override
                                                public boolean onFail(Boolean data, String code,
                                                                      String msg) {
                                                    // On failure only a toast is shown and the dialog
                                                    // remains, so the user can tap the positive button
                                                    // again or cancel.
                                                    Toast.makeText(ctx, "\u8ba4\u9886\u5931\u8d25", Toast
                                                            .LENGTH_SHORT).show();
                                                    return false;
                                                }

                                                @Override
                                                public void onSuccess(Boolean data, String code, String msg) {
                                                    // Dismissed before the success toast, so the prompt
                                                    // disappears as soon as the claim is accepted.
                                                    dialog.dismiss();
                                                    Toast.makeText(ctx, "\u8ba4\u9886\u6210\u529f", Toast
                                                            .LENGTH_SHORT).show();
                                                }

                                                @Override
                                                public void onStart() {

                                                }

                                                @Override
                                                public boolean onError(VolleyError volleyError) {
                                                    return false;
                                                }

                                                @Override
                                                public void onFinish(boolean b) {

                                                }
                                            }, house.getHouseId());
                                        }
                                    });
                                    dialog.show();

                                }
                                return false;
                            }

                            @Override
                            public void onSuccess(EsfFinalHouseDetailVo houseDetailVo, String code, String msg) {

                                // 跳转房源详情
                                if (houseDetailVo != null) {
                                    Map<String, Object> temp = new HashMap<>();
                                    // The route uses the id returned in the fetched detail, not
                                    // the row's own id.
                                    temp.put("houseId", houseDetailVo.getHouseId());
                                    Uri destUri = EsfRouterManager.buildUri("/esf_house", temp);
                                    // The router opens the built URI from the row's context.
                                    RouterManager.obtain().launch(ctx, destUri);
                                }
                            }

                            @Override
                            public void onStart() {

                            }

                            @Override
                            public boolean onError(VolleyError volleyError) {
                                return false;
                            }

                            @Override
                            public void onFinish(boolean b) {

                            }
                        }, house.getHouseId(), 1);

                    }
                }
            });
            titleView.setText(house.getTitle());
            // Flat and area are joined with a single space, for example "3 rooms" and "89m²" give
            // "3 rooms 89m²".
            flatAreaView.setText(house.getFlat() + " " + house.getArea());
            addressView.setText(house.getAddressRegion() + " " + house.getAddressDetail());
            priceView.setText(house.getPrice());
        }
    }
}
