/*
 * Drives the chat message list of a chat activity on top of EsfBaseMessageAdapter. It keeps the
 * AVIMMessage list it is handed and adds a null entry at index 0 when there is no more history to
 * load. loadMoreComplate removes the entry at index 0 again when more pages remain. Clicks are
 * dispatched by view id to five actions: accepting or refusing an appointment through
 * RestfulNetworkManager, opening an image in the album gallery, retrying a failed message, and
 * opening a house detail screen. The rest of the work is forwarded to the MessageAdatperHandler
 * supplied by the activity.
 */
package com.prinonia.mobile.esfagent.adapter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.avos.avoscloud.im.v2.messages.AVIMImageMessage;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.quavanor.mobile.fddhouseownersell.utils.Logger;
import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.activity.EsfFinalHouseDetailActivity;
import com.prinonia.mobile.esfagent.database.LocalImageFile;
import com.prinonia.mobile.esfagent.im.EsfAlbumGalleryActivity;
import com.prinonia.mobile.esfagent.im.EsfBaseChatActivity;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.widget.RadioGroupDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class EsfMessageAdapter extends EsfBaseMessageAdapter {

    public EsfMessageAdapter(EsfBaseChatActivity context, MessageAdatperHandler messageAdatperHandler, RecyclerView recyclerView) {
        super(context, messageAdatperHandler, recyclerView);
    }

    /**
     * Returns the list object the adapter displays, including any null entry at index 0, so
     * changes made through it appear after the next notify call.
     */
    public List<AVIMMessage> getmData() {
        return mData;
    }


    /**
     * Takes over the caller's list and changes it in place, so it must be non-null and allow add.
     * The page size is 20 when no handler is set, otherwise the handler's value. For example, with
     * a page size of 20, 15 messages are fewer than a page, so needLoadMore becomes false and a
     * null is inserted, giving 16 items. 25 messages set needLoadMore to true and leave the list
     * unchanged.
     */
    public void setmData(List<AVIMMessage> datas) {

        mData = datas;
        if (datas.size() < (mMessageAdatperHandler == null ? 20 : mMessageAdatperHandler.getPageSize())) {
            needLoadMore = false;
            // The null entry at index 0 moves every real message down one adapter position.
            mData.add(0, null);
        }
        else {
            needLoadMore = true;
        }

        notifyDataSetChanged();
    }

    public void addData(AVIMMessage msg) {

        mData.add(msg);
        notifyDataSetChanged();
    }

    /**
     * 重载方法可以指名是否主动加载更多
     */
    public void setmData(List<AVIMMessage> datas, boolean needLoadMore) {

        // Same as the other setmData, except the caller decides whether more history exists
        // instead of comparing the list size with the page size.
        mData = datas;
        this.needLoadMore = needLoadMore;
        if (!needLoadMore) {
            mData.add(0, null);
        }

        notifyDataSetChanged();
    }

    /**
     * The count includes the null entry at index 0 when present, and is 0 while mData is null.
     */
    @Override
    public int getItemCount() {
        return getCount();
    }

    private int getCount() {
        return getRealCount();

    }

    private int getRealCount() {
        return mData != null ? mData.size() : 0;
    }

    /**
     * When more pages remain, the element at index 0 is removed and announced as a removal,
     * whatever it holds. The full refresh and the reset of isLoadMoring are posted to the calling
     * thread's looper, so the flag stays set until that posted task has run.
     */
    @Override
    public void loadMoreComplate(boolean needMore) {
        this.needLoadMore = needMore;
        if (needLoadMore) {
            mData.remove(0);
            notifyItemRemoved(0);
        }

        Handler mBaseHandler = new Handler();
        mBaseHandler.post(new Runnable() {

            @Override
            public void run() {
                notifyDataSetChanged();
                isLoadMoring = false;
            }
        });

    }


    /**
     * The expected tag type depends on the view id. Accept and reject views carry a Long, the
     * picture a String URI, the failure icon a message, and the house card a Long. A missing Long
     * tag throws on unboxing.
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);

        if (v.getId() == R.id.tv_accept) {
            doAgreeAppointment((Long) v.getTag());
        }
        else if (v.getId() == R.id.tv_reject) {
            doRefuseAppointment((Long) v.getTag());
        }
        else if (v.getId() == R.id.fl_chat_pic) {
            if (v.getTag() != null) {
                // Builds a one-image gallery list from the tagged URI and opens it at index 0.
                ArrayList<LocalImageFile> mPictureList = new ArrayList<LocalImageFile>();
                LocalImageFile bean = new LocalImageFile();
                bean.setOriginalUri((String) v.getTag());
                mPictureList.add(bean);

                Intent intent = new Intent(context, EsfAlbumGalleryActivity.class);
                intent.putExtra("cur_index", 0);
                intent.putExtra("enter_type", 2);
                intent.putExtra("file_picture", mPictureList);
                VdsAgent.startActivity(context, intent);
            }
        }
        else if (v.getId() == R.id.iv_fail) {
            Object msgObj = v.getTag();
            if (msgObj != null && mMessageAdatperHandler != null) {
                // Only image and text messages are handed to sendMessageRetry; a tagged message of
                // any other type is ignored.
                if (msgObj instanceof AVIMImageMessage || msgObj instanceof AVIMTextMessage) {
                    mMessageAdatperHandler.sendMessageRetry((AVIMTypedMessage) msgObj);
                }
            }
        }
        else if (v.getId() == R.id.ll_house_detail) {
            long houseId = (long) v.getTag();
            Intent intent = new Intent(context, EsfFinalHouseDetailActivity.class);
            intent.putExtra("houseId", houseId);
            VdsAgent.startActivity(context, intent);
        }
    }

    /**
     * 同意预约
     *
     * @param appointmentId
     */
    private void doAgreeAppointment(long appointmentId) {
        // Logs the accept event, then sets the appointment status to 1 with -1 and a null reason.
        // Only a successful response triggers updateAppointmentInfo; errors and failures do
        // nothing here.
        AnalysisUtil.onEvent("ESF_Event_IM_Accept");
        RestfulNetworkManager.getInstance().modifyAppointStatus(appointmentId, 1, -1, null, new UIDataListener<String>() {

            @Override
            public void onPreExecute() {

            }

            @Override
            public void onResponse(String data, String code, String msg) {
                if (mMessageAdatperHandler != null) {
                    mMessageAdatperHandler.updateAppointmentInfo();
                }
            }

            @Override
            public boolean onError(VolleyError error) {
                return false;
            }

            @Override
            public boolean onFail(String data, String code, String msg) {
                return false;
            }

            @Override
            public void onFinished(boolean success) {

            }
        });
    }

    /**
     * Shows a three-choice reason dialog. The left button only closes it. The right button reads
     * the choice from the clicked view's tags, shows a progress dialog and submits status 2 with
     * that choice.
     */
    private void doRefuseAppointment(long appointmentId) {
        final RadioGroupDialog dialog = new RadioGroupDialog();
        dialog.title("拒绝理由");
        dialog.checkLitContentArray(new String[]{"时间不合适", "买家不想看了", "其他"});
        dialog.leftBtn("点错了", new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dialog.dismissAllowingStateLoss();

            }
        });
        dialog.rightBtn("确认拒绝", new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);

                AnalysisUtil.onEvent("ESF_Event_IM_Reject");
                // The stored select-type tag is unboxed and shifted by one, so a stored 2 is sent
                // as 3. A missing tag throws on unboxing.
                int type = (int) v.getTag(R.id.esf_tag_radio_dialog_select_type) + 1;
                // String.valueOf turns a missing reason tag into the text "null" rather than
                // throwing.
                String reason = String.valueOf(v.getTag(R.id.esf_tag_radio_dialog_select_reason));
                // The progress dialog is dismissed only in onError and onFinished; onResponse
                // closes the reason dialog instead.
                final ProgressDialog progressDialog = ProgressDialog.show(context, "拒绝看房", "正在提交...");
                RestfulNetworkManager.getInstance().modifyAppointStatus(appointmentId, 2, type, reason,
                        new UIDataListener<String>() {

                            @Override
                            public void onPreExecute() {

                            }

                            @Override
                            public void onResponse(String data, String code, String msg) {
                                // Any exception while closing the dialog, showing the toast or
                                // refreshing appointment info is logged through Logger instead of
                                // leaving the callback.
                                try {
                                    dialog.dismissAllowingStateLoss();
                                    Toast toast = Toast.makeText(EsfMessageAdapter.this.context, "操作成功", Toast.LENGTH_SHORT);
                                    VdsAgent.showToast(toast);
                                    if (mMessageAdatperHandler != null) {
                                        mMessageAdatperHandler.updateAppointmentInfo();
                                    }
                                }
                                catch (Exception e) {
                                    Logger.e(e, false);
                                }

                            }

                            @Override
                            public boolean onError(VolleyError error) {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                                return false;
                            }

                            @Override
                            public void onFinished(boolean success) {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }

                            }

                            @Override
                            public boolean onFail(String data, String code, String msg) {
                                return false;
                            }
                        });

            }
        });
        // The context is the chat activity, so its support fragment manager hosts the dialog under
        // the tag "refuse".
        FragmentManager supportFragmentManager = context.getSupportFragmentManager();
        VdsAgent.showDialogFragment(dialog, supportFragmentManager, "refuse");
    }

    /**
     * This method and the three after it forward straight to the handler without the null check
     * used above, so they need a handler to have been passed in.
     */
    @Override
    public void callCustomer() {

        mMessageAdatperHandler.callCustomer();

    }

    @Override
    public void toRecommendHouse() {

        mMessageAdatperHandler.toRecommendHouse();

    }

    @Override
    public void sentText(String text) {
        mMessageAdatperHandler.sentText(text);
    }

    @Override
    public void topCallPhone() {
        mMessageAdatperHandler.topCallPhone();
    }
}
