/*
 * Builds a pop-up with a header background, a title, three text lines, a close icon and one action
 * button, all taken from a Builder. Builder setters only store values. build creates a new
 * fragment each time and hands it the builder, and onCreateView copies everything onto the views
 * in one pass. The close icon runs the optional close listener and then dismisses, and the action
 * button runs its listener and then dismisses. Tapping outside never closes it, and the back key
 * does so only when the builder's cancelable is true.
 */
package com.quavanor.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.app.utils.OnClickEventCompat;
import com.quavanor.mobile.agent.R;

/**
 * Must be created through Builder.build(); one recreated by the system without its builder closes
 * itself.
 */
public class PopLayerDialogFragment extends DialogFragment {
    private Builder builder;
    private LinearLayout headerLayout;
    private ImageView closeButton;
    private TextView titleView, contentView, subContentView, subContentView1;
    private Button gotoButton;
    
    public PopLayerDialogFragment() {
        setStyle(0, R.style.dialog_alert);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Recreated by the system without its builder: nothing to show, so close it.
        if (builder == null) {
            dismissAllowingStateLoss();
            return null;
        }
        View view = inflater.inflate(R.layout.dialog_pop_layer, container, false);
        
        headerLayout = (LinearLayout) view.findViewById(R.id.ll_header_bg);
        closeButton = (ImageView) view.findViewById(R.id.img_close);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        contentView = (TextView) view.findViewById(R.id.tv_content);
        subContentView = (TextView) view.findViewById(R.id.tv_sub_content);
        subContentView1 = (TextView) view.findViewById(R.id.tv_sub_content_1);
        gotoButton = (Button) view.findViewById(R.id.btn_goto);

        // headerBgRes defaults to 0, which removes the header's background instead of setting one.
        headerLayout.setBackgroundResource(builder.headerBgRes);
        titleView.setText(builder.titleText);
        // Text goes crosswise: setContent fills tv_sub_content and setContent1 fills tv_content.
        subContentView.setText(builder.contentText);
        subContentView1.setText(builder.subContentText);
        // subContentVisibility defaults to 0, the value of View.VISIBLE, so the second sub line
        // shows unless the caller passes GONE or INVISIBLE.
        subContentView1.setVisibility(builder.subContentVisibility);
        contentView.setText(builder.contentText1);
        closeButton.setOnClickListener(new OnClickEventCompat() {
            @Override
            public void onViewClick(View v) {
                // The close listener is optional; the dialog closes either way.
                if (builder.closeListener != null) {
                    builder.closeListener.onClick(v);
                }
                dismiss();
            }
        });
        
        // With no goto text, the button keeps the text from the layout.
        if (builder.gotoText != null) {
            gotoButton.setText(builder.gotoText);
        }
        gotoButton.setOnClickListener(new OnClickEventCompat() {
			@Override
			public void onViewClick(View v) {
				if(builder != null){
					// gotoListener is not checked, so a tap on this button expects setGotoButton
					// to have been called with a listener.
					builder.gotoListener.onClick(v);
					dismiss();
				}
			}
		});
        
        setCancelable(builder.cancelable);
        getDialog().setCanceledOnTouchOutside(false);
        return view;
    }

    public static class Builder {
        Context context;
        int gravity = Gravity.NO_GRAVITY;
        boolean cancelable = true;
        int headerBgRes;
        CharSequence titleText, contentText, subContentText, contentText1;
        int subContentVisibility;
        
        CharSequence gotoText;
        View.OnClickListener closeListener;
        View.OnClickListener gotoListener;

        public Builder(Context context) {
            this.context = context;
        }


        public Builder setHeaderBgRes(int headerBgRes) {
            this.headerBgRes = headerBgRes;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setTitle(String title) {
            this.titleText = title;
            return this;
        }

        public Builder setContent(String message) {
            this.contentText = message;
            return this;
        }
        
        public Builder setSubContent(String message) {
            this.subContentText = message;
            return this;
        }

        public Builder setSubContentVisibility(int visibility) {
        	this.subContentVisibility = visibility;
        	return this;
        }
        
        public Builder setContent1(String message) {
            this.contentText1 = message;
            return this;
        }
        
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setGotoButton(CharSequence text, View.OnClickListener listener) {
        	// Text and listener are set together; a null text keeps the layout's button label.
        	gotoText = text;
        	gotoListener = listener;
        	return this;
        }
        
        public Builder setCloseListener(View.OnClickListener listener) {
        	closeListener = listener;
        	return this;
        }
        
        /**
         * Each call makes a new fragment, and the builder is kept only in a field, not in the
         * fragment's arguments.
         */
        public PopLayerDialogFragment build() {
            PopLayerDialogFragment fragment = new PopLayerDialogFragment();
            fragment.builder = this;
            return fragment;
        }
    }

}
