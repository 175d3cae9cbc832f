/*
 * Alert-style dialog built from a shared layout, with a title, content text and two text buttons.
 * The constructor inflates the layout and looks up its views. The setters then change text, click
 * listeners and colours and return the dialog, so calls can be chained before show.
 */
package com.quavanor.app.fragment;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quavanor.mobile.agent.R;

public class UpdateAppDialog extends Dialog {
    private TextView contentText;
    private TextView titleText;
    private TextView positiveButton;
    private TextView negativeButton;
    private View dividerView;


    public UpdateAppDialog(Context context) {
        super(context, R.style.dialog_alert);
        initView(context);
    }

    protected void initView(Context context) {
        View view = View.inflate(context, R.layout.dialog_alert, null);
        setContentView(view);
        // A touch outside the dialog does not close it. The back key still can, as cancelable
        // stays at its default.
        setCanceledOnTouchOutside(false);
        contentText = (TextView) view.findViewById(R.id.dialog_alert_content);
        titleText = (TextView) view.findViewById(R.id.dialog_alert_title);
        // The title starts with this fixed text until updateTitle replaces it.
        titleText.setText("fgrt");
        positiveButton = (TextView) view.findViewById(R.id.dialog_alert_positive);
        negativeButton = (TextView) view.findViewById(R.id.dialog_alert_negative);
        dividerView = view.findViewById(R.id.dialog_alert_divider);
    }

    public UpdateAppDialog updateTitle(String title) {
        titleText.setText(title);
        return this;
    }

    public UpdateAppDialog updateContent(String content) {
        contentText.setText(content);
        return this;
    }

    /**
     * The listener replaces any earlier one. The dialog does not dismiss itself on click, so the
     * listener must do that if needed.
     */
    public UpdateAppDialog setNegativeAction(String text, View.OnClickListener listener) {
        negativeButton.setText(text);
        negativeButton.setOnClickListener(listener);
        return this;
    }

    /**
     * Sets the text and listener first, then applies the colour, given as a colour value rather
     * than a resource id.
     */
    public UpdateAppDialog setNegativeActionWithColor(String text, int color, View.OnClickListener listener) {
        setNegativeAction(text, listener);
        negativeButton.setTextColor(color);
        return this;
    }

    public UpdateAppDialog setPositiveAction(String text, View.OnClickListener listener) {
        positiveButton.setText(text);
        positiveButton.setOnClickListener(listener);
        return this;
    }

    /**
     * Same order as the negative variant, applied to the positive button.
     */
    public UpdateAppDialog setPositiveActionWithColor(String text, int color, View.OnClickListener listener) {
        setPositiveAction(text, listener);
        positiveButton.setTextColor(color);
        return this;
    }
}
