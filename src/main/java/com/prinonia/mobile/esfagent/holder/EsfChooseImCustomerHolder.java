/*
 * Represents one row in a multi-select list of chat conversations. It shows the buyer's avatar or
 * initial, the buyer's name, and a checkbox that mirrors the conversation's checked flag. Tapping
 * the row toggles the flag on the EsfConversationData itself, syncs the checkbox, and then
 * notifies the listener so its owner can react to the new selection. Because the state lives on
 * the data object rather than the holder, a recycled holder shows the correct box after update.
 */
package com.prinonia.mobile.esfagent.holder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.app.fddimageloader.FddImageLoader;
import com.quavanor.app.fddimageloader.extend.RoundedImageView;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.im.EsfConversationData;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class EsfChooseImCustomerHolder extends RecyclerView.ViewHolder {

    private TextView name;
    private TextView headTv;
    private RoundedImageView head;


    private LinearLayout llItem;
    private CheckBox isChoosen;


    private boolean selected = false;
    private EsfConversationData data;
    private onSelectedCountChanged dataChangedListener;

    private static final String TAG = "EsfChoose";

    public EsfChooseImCustomerHolder(View itemView) {
        super(itemView);

        name = (TextView) itemView.findViewById(R.id.tv_name);
        headTv = (TextView) itemView.findViewById(R.id.tv_message_avatar);
        head = (RoundedImageView) itemView.findViewById(R.id.head);
        isChoosen = (CheckBox) itemView.findViewById(R.id.cb);
        llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);


        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);

                Log.e(TAG, "selected=" + selected);


                // Requires update to have run with non-null data; otherwise this throws
                // NullPointerException.
                data.setChecked(!data.isChecked());

                // Setting the box in code fires its change listener, which only forwards the event
                // to analytics.
                isChoosen.setChecked(data.isChecked());
                if (dataChangedListener != null) {
                    dataChangedListener.checked(data);
                }
            }
        });

        // This listener only reports to analytics; selection changes go through the row tap.
        isChoosen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
            }
        });

    }


    public void update(EsfConversationData conversationData) {

        data = conversationData;

        // Unchecked when data is null, so a reused row never keeps the previous row's check.
        isChoosen.setChecked(data != null && data.isChecked());


        if (data == null) {

        } else {

            // The avatar uses the image URL when one is set, then the name's first character, then
            // the default label's first character; with no buyer, both avatar views are hidden.
            if (data.getBuyer()!=null) {
                if (!TextUtils.isEmpty(data.getBuyer().getAvatar())) {
                    head.setVisibility(View.VISIBLE);
                    headTv.setVisibility(View.GONE);
                    FddImageLoader.loadeImage(head, data.getBuyer().getAvatar()).execute();
                }else{
                    if (!TextUtils.isEmpty(data.getBuyer().getName())){
                        headTv.setVisibility(View.VISIBLE);
                        headTv.setText(data.getBuyer().getName().substring(0, 1));
                        head.setVisibility(View.GONE);
                    }else{
                        // This writes into the shared data object, so the name line below and
                        // later binds see the default label as well.
                        data.getBuyer().setName("买家");
                        headTv.setVisibility(View.VISIBLE);
                        headTv.setText(data.getBuyer().getName().substring(0, 1));
                        head.setVisibility(View.GONE);
                    }
                }
            } else {
                head.setVisibility(View.GONE);
                headTv.setVisibility(View.GONE);
            }

            // A buyer who had no name already received the default label above, so only a missing
            // buyer reaches the empty text.
            if (data.getBuyer()!=null&&!TextUtils.isEmpty(data.getBuyer().getName())) {
                name.setText(data.getBuyer().getName());
            } else {
                name.setText("");
            }


        }


    }

    /**
     * One listener per holder; when it is null, taps still update the data and the box.
     */
    public void setDataChangedListener(onSelectedCountChanged dataChangedListener) {
        this.dataChangedListener = dataChangedListener;
    }

    /**
     * Called after each toggle with the item that was toggled, whose flag already holds the new
     * state.
     */
    public interface onSelectedCountChanged {
        void checked(EsfConversationData data);
    }


}
