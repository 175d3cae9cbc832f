/*
 * Shows a two-button confirmation dialog that lists customer names and a percentage taken from a
 * PreRecordEntity. A Builder collects the entity and an optional click listener. Its create()
 * makes the fragment and links it back to the builder, and initView reads from that builder when
 * the base class builds the view. The OK button dismisses the dialog and forwards the click to the
 * builder's listener, while Cancel only dismisses.
 */
package com.prinonia.agent.xf.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.prinonia.agent.mobile.xf.widget.dialog.BaseDialogBuilder;
import com.prinonia.agent.mobile.xf.widget.dialog.BaseDialogFragment;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.PreRecordEntity;

import java.util.List;

public class PreRecordDialog extends BaseDialogFragment {
    /**
     * Set only by Builder.create(); initView reads the entity through it, so setPreRecordEntity
     * must be called before the dialog is shown or the entity lookup hits null.
     */
    private Builder dialogBuilder;
    @Override
    protected int setTheme() {
        return R.style.dialog_alert;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_pre_record;
    }

    @Override
    protected void initView() {
        TextView tv = (TextView) baseView.findViewById(R.id.tv_alert_content);
        List<String> datas = dialogBuilder.preRecordEntity.custNameList;
        StringBuilder builder = new StringBuilder("");
        // Joins the names with the enumeration comma and puts none after the last, so
        // ["A","B","C"] gives "A、B、C" and an empty list gives an empty string.
        for (int i = 0;  i < datas.size(); i++) {
            builder.append(datas.get(i));
            if (i != datas.size() -1) {
                builder.append("、");
            }
        }
        String s = getResources().getString(R.string.alert_pre_record_tip, builder.toString(), dialogBuilder.preRecordEntity.percent + "%");
        StringBuilder tipBuilder = new StringBuilder("");
        if (s.length() > 16) {
            int index = s.length() / 16;
            for (int i = 0; i < index; i++) {
                tipBuilder.append(s.substring(i * 16, 16 * (i + 1)));
                if (i!= index) {
                    tipBuilder.append("\n");
                }
            }
            tipBuilder.append(s.substring(index * 16, s.length()));
        } else {
            tipBuilder.append(s);

        }
        // The percent value is concatenated with a percent sign, so 30 becomes "30%", and both
        // values fill the placeholders of the tip string resource.
        tv.setText(getResources().getString(R.string.alert_pre_record_tip, builder.toString(), dialogBuilder.preRecordEntity.percent + "%"));
        final Button btnOk = (Button) baseView.findViewById(R.id.btn_ok);
        final Button btnCancel = (Button) baseView.findViewById(R.id.btn_cancel);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing with state loss allowed avoids the exception a plain dismiss throws
                // after the host has saved its state; the listener runs after dismissal and may be
                // absent.
                dismissAllowingStateLoss();
                if (dialogBuilder.getBtnOnClickListener() != null) {
                    dialogBuilder.getBtnOnClickListener().onClick(v);
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    protected int setStyle() {
        return STYLE_NO_TITLE;
    }

    public static class Builder extends BaseDialogBuilder {
        PreRecordEntity preRecordEntity;
        PreRecordDialog dialog;

        public Builder(Context context) {
            super(context);
        }


        @Override
        public BaseDialogFragment create() {
            // Makes a new fragment on each call; the builder keeps only the latest one in its
            // dialog field.
            dialog = new PreRecordDialog();
            dialog.dialogBuilder = this;
            return dialog;
        }

        public Builder setPreRecordEntity(PreRecordEntity entity) {
            preRecordEntity = entity;
            return this;
        }

    }
}
