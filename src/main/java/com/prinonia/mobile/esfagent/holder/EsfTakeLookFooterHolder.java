/*
 * Footer row of the take-look dialog: it shows the chosen time, a tip line, and a remark field
 * with a character counter. Edits to the remark are pushed to the listener set through
 * setRemarkChangedListener. The counter updates only while such a listener is set.
 */
package com.prinonia.mobile.esfagent.holder;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.growingio.android.sdk.agent.VdsAgent;

/**
 * Description: 创建带看弹窗item
 */
public class EsfTakeLookFooterHolder extends RecyclerView.ViewHolder {

    private TextView tvTips, tvWordsLeft, tvTime;
    private EditText etNote;
    private remarkChanged remarkChanged;

    public EsfTakeLookFooterHolder(Context context, View itemView) {
        super(itemView);

        tvTime = (TextView) itemView.findViewById(R.id.tv_add_time);
        tvWordsLeft = (TextView)itemView.findViewById(R.id.tv_words_left);
        tvTips = (TextView)itemView.findViewById(R.id.tv_tips);
        etNote = (EditText)itemView.findViewById(R.id.et_describe);
        etNote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // With no listener attached, typing changes neither the counter nor anything
                // outside the holder.
                if (remarkChanged != null) {
                    // The counter shows characters typed over a fixed 20, so a 7-character remark
                    // gives "7/20".
                    tvWordsLeft.setText(VdsAgent.trackEditTextSilent(etNote).toString().length() + "/20");
                    remarkChanged.changed(VdsAgent.trackEditTextSilent(etNote).toString());
                }
            }
        });
    }

    public void setTakeLookTime(String time) {
        // Null or empty input is ignored, so the previously shown time stays.
        if (TextUtils.isEmpty(time)) return;
        tvTime.setText(time);
    }

    public void setTips(String tips, boolean isSuccess) {
        // Success and failure differ only in text colour; the tip text is set the same way in both
        // cases.
        if (isSuccess) {
            tvTips.setTextColor(Color.parseColor("#F24500"));
            tvTips.setText(tips);
        } else {
            tvTips.setTextColor(Color.parseColor("#212121"));
            tvTips.setText(tips);
        }
    }

    public void setRemarkChangedListener(remarkChanged listener) {
        remarkChanged = listener;
    }

    /**
     * Callback that receives the full remark text after each edit.
     */
    public interface remarkChanged{
        void changed(String remark);
    }
}
