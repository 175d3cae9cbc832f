/*
 * Binds an image message row, building on the base holder's time, portrait and bottom-text
 * handling. bindData stores the message and position as keyed tags on the picture frame, maps the
 * send status to the spinner and retry icon, sets the portrait, and loads the picture. It also
 * shows the bottom strip for system messages. The frame's plain tag remembers the last path or URL
 * loaded, so rebinding the same image does not reload it.
 */
package com.prinonia.mobile.esfagent.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.avos.avoscloud.im.v2.messages.AVIMImageMessage;
import com.quavanor.app.fddimageloader.FddImageLoader;
import com.quavanor.app.fddimageloader.FddImageLoadingListener;
import com.quavanor.app.fddimageloader.extend.RoundedImageView;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.adapter.EsfBaseMessageAdapter;
import com.prinonia.mobile.esfagent.utils.UriUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EsfImImageHolder extends EsfImBaseMessageHolder {

    private View root;
    private ImageView ivFail;
    private ProgressBar pbLoading;
    private ProgressBar pbSending;
    private RoundedImageView ivChatPic;
    private FrameLayout flChatPic;

    public EsfImImageHolder(View itemView) {
        super(itemView);
        root = itemView.findViewById(R.id.chat_message_root);
        ivFail = (ImageView) itemView.findViewById(R.id.iv_fail);
        pbLoading = (ProgressBar) itemView.findViewById(R.id.pb_loading);
        pbSending = (ProgressBar) itemView.findViewById(R.id.pb_chat_sending);
        ivChatPic = (RoundedImageView) itemView.findViewById(R.id.iv_chat_pic);
        flChatPic = (FrameLayout) itemView.findViewById(R.id.fl_chat_pic);

    }

    /**
     * Hides the whole row for messages this holder cannot render.
     */
    public void unSupport() {
        root.setVisibility(View.GONE);
    }


    private void setImage(final IEsfMsgHolderHandler statusRelated, AVIMImageMessage msg) {
        // image load state tag: 1 while loading, 2 after a failed load
        ivChatPic.setTag(Integer.valueOf(1));
        // The frame carries the message and position as keyed tags, set in bindData, alongside
        // this shared click listener.
        flChatPic.setOnClickListener(statusRelated.getBigImagePageOnClickListner());
        String localPath = msg.getLocalFilePath();
        FddImageLoadingListener listener = new FddImageLoadingListener() {

            @Override
            public void onSuccess(ImageView imageView) {
                // Both callbacks hide the sending spinner once the load finishes, whatever send
                // state bindData set earlier.
                pbSending.setVisibility(View.GONE);
            }

            @Override
            public void onError(ImageView imageView, Exception e) {
                pbSending.setVisibility(View.GONE);
                ivChatPic.setTag(Integer.valueOf(2));
            }
        };

        // A non-empty local file path takes precedence over the remote URL.
        if (!TextUtils.isEmpty(localPath)) {
            // The plain tag holds the last source loaded into this frame. If it matches ignoring
            // case, as with the same path on a rebind, the load is skipped. It is separate from
            // the keyed tags set in bindData.
            if (flChatPic.getTag() == null || !((String) flChatPic.getTag()).equalsIgnoreCase(localPath)) {
                FddImageLoader.loadeImage(ivChatPic, UriUtils.buildUriByFilepath(localPath)).loadingListener(listener).execute();
                flChatPic.setTag(localPath);
            }
        } else {
            if (flChatPic.getTag() == null || !((String) flChatPic.getTag()).equalsIgnoreCase(msg.getFileUrl())) {
                // The remote URL serves as both the load source and the new remembered tag, so a
                // URL differing only in letter case counts as the same image.
                FddImageLoader.loadeImage(ivChatPic, msg.getFileUrl()).loadingListener(listener).execute();
                flChatPic.setTag(msg.getFileUrl());
            }
        }
    }

    public void bindData(IEsfMsgHolderHandler statusRelated, AVIMImageMessage msg, boolean showTime, int position) {
        // Tags are refreshed on every bind because this holder is recycled across messages.
        ivFail.setTag(msg);
        flChatPic.setTag(R.raw.tag_0, msg);
        flChatPic.setTag(R.raw.tag_1, position);
        if (showTime) {
            setTime(msg.getTimestamp());
        } else {
            hideTime();
        }

        // -1: failed, 0: sending, 1: sent
        switch (EsfBaseMessageAdapter.getMessageState(msg.getMessageStatus())) {
            // On failure: hide the spinner, show the retry icon and attach the handler's resend
            // listener to it.
            case -1:
                pbSending.setVisibility(View.GONE);
                ivFail.setVisibility(View.VISIBLE);
                ivFail.setTag(msg);
                ivFail.setOnClickListener(statusRelated.getResendOnClickListener());
                break;
            case 0:
                pbSending.setVisibility(View.VISIBLE);
                ivFail.setVisibility(View.GONE);
                break;
            case 1:

                pbSending.setVisibility(View.GONE);
                ivFail.setVisibility(View.GONE);
                break;
            default:
                pbSending.setVisibility(View.GONE);
                ivFail.setVisibility(View.GONE);
                break;
        }

        setPortrait(statusRelated.getMember(msg.getFrom()));
        setImage(statusRelated, msg);
        String msgContent = msg.getContent(); //消息内容

        try {
            JSONObject json = new JSONObject(msgContent);
            JSONObject lcattrs = json.optJSONObject("_lcattrs");
            // optString returns an empty string when from is absent, so only an explicit "system"
            // value shows the bottom strip.
            if (lcattrs != null && lcattrs.optString("from").equals("system")) {
                showBottomText();
            } else {
                hideBottomText();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
