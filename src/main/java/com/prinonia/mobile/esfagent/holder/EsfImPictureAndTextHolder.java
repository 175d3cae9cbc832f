/*
 * Binds a picture-and-text card: an optional timestamp, then the title, content, image and
 * read-more label, all taken from the _lcattrs object in the message's JSON content. Tapping the
 * card area shows a short toast; the button's URL is only stored as the click area's tag. Any
 * parse or lookup error is caught and logged, leaving the remaining views unset for that bind.
 */
package com.prinonia.mobile.esfagent.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.avos.avoscloud.im.v2.AVIMMessage;
import com.quavanor.app.fddimageloader.FddImageLoader;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.im.EsfMsgText;
import com.prinonia.mobile.esfagent.utils.Logger;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

import org.json.JSONObject;

public class EsfImPictureAndTextHolder extends RecyclerView.ViewHolder {

    TextView tvChatMessageTime;
    TextView tvTitle;
    TextView tvContent;
    ImageView ivSubPicture;
    TextView tvReadMore;
    LinearLayout llClickArea;

    public EsfImPictureAndTextHolder(View itemView) {
        super(itemView);
        tvChatMessageTime = (TextView) itemView.findViewById(R.id.tv_chat_message_time);
        tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        tvContent = (TextView) itemView.findViewById(R.id.tv_content);
        ivSubPicture = (ImageView) itemView.findViewById(R.id.iv_sub_picture);
        tvReadMore = (TextView) itemView.findViewById(R.id.tv_read_more);
        llClickArea = (LinearLayout) itemView.findViewById(R.id.ll_click_area);
        llClickArea.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Each tap shows the same fixed short notice as a toast, whatever button URL is
                // stored on the view.
                Toast toast = Toast.makeText(llClickArea.getContext(), "仅支持示例平台客户点击", Toast.LENGTH_SHORT);
                if (!(toast instanceof Toast)) {
                    toast.show();
                } else {
                    VdsAgent.showToast(toast);
                }
            }
        });
    }

    public void bindData(IEsfMsgHolderHandler statusRelated, AVIMMessage message, boolean showTime) {

        if (showTime) {
            tvChatMessageTime.setVisibility(View.VISIBLE);
            tvChatMessageTime.setText(statusRelated.formatTime(message.getTimestamp()));
        } else {
            tvChatMessageTime.setVisibility(View.GONE);
        }

        try {
            String msg = message.getContent();
            Gson gson = new Gson();
            JSONObject json = new JSONObject(msg);
            JSONObject lcattrs = json.optJSONObject("_lcattrs");
            // btns is parsed with Gson into a list of buttons; if _lcattrs is absent this line
            // throws and the catch skips every later view.
            List<EsfMsgText.Button> lists = gson.fromJson(lcattrs.optString("btns"), new TypeToken<List<EsfMsgText.Button>>(){}.getType());
            // Only the first button is used. An empty list throws here, and the title, content and
            // image keep what the previous bind left.
            tvReadMore.setText(lists.get(0).getBtnText());
            llClickArea.setTag(lists.get(0).getBtnUrl());
            tvTitle.setText(lcattrs.optString("title"));
            tvContent.setText(lcattrs.optString("content"));

            // The image loads without a listener, so no progress or failure is shown.
            FddImageLoader.loadeImage(ivSubPicture, lcattrs.optString("image_url")).execute();
        } catch (Exception e) {
            Logger.e(e, false);
        }

    }
}
