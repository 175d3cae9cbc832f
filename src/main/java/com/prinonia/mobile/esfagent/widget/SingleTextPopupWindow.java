/*
 * Small focusable popup that shows one text line from esf_single_text_popupwindow, sized to its
 * content, with the shared popup animation. A tap on the content is forwarded to an optional
 * OnContentClickListener, which can be set at any point before the tap.
 */
package com.prinonia.mobile.esfagent.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class SingleTextPopupWindow extends PopupWindow {

    private Context mContext;
    private String mText;
    public SingleTextPopupWindow(Context context,String txt) {
        super(context);
        mContext = context;
        // mText must be assigned before init, because init copies it into the TextView once; later
        // changes to the field are not shown.
        mText = txt;
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.esf_single_text_popupwindow, null);
        ((TextView) contentView.findViewById(R.id.esf_single_text_popupwindow_tv)).setText(mText);
        setAnimationStyle(R.style.EsfPopupWindowAnimation);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Without a listener a tap does nothing apart from the analytics call, and the tap
                // by itself does not close the popup.
                if(mListener != null) {
                    mListener.onClick(v);
                }
            }
        });
    }

    public interface OnContentClickListener {
        @Instrumented
        void onClick(View v);
    }

    OnContentClickListener mListener;

    public OnContentClickListener getListener() {
        return mListener;
    }

    public void setOnContentClickListener(OnContentClickListener listener) {
        this.mListener = listener;
    }
}
