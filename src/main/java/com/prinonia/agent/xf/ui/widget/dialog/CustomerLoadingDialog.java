/*
 * Loading dialog whose layout, text and image a Builder can override, and which closes when its
 * content area is tapped. Builder.create fetches the shared instance from newInstance and attaches
 * itself, so a later create replaces the builder of the same dialog. onDestroy clears the static
 * reference, only if it still points at this object, and drops the builder. The next newInstance
 * then makes a fresh dialog. setLayoutId and initView read the builder and fall back to the
 * default layout and the layout's own text and image when values are missing.
 */
package com.prinonia.agent.xf.ui.widget.dialog;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinonia.agent.mobile.xf.widget.dialog.BaseDialogFragment;
import com.prinonia.agent.xf.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Loading dialog shared across the process: newInstance returns the same object until that dialog is destroyed.
 */
public class CustomerLoadingDialog extends BaseDialogFragment {
    public static class Builder {
        /**
         * Used only to load the loading image drawable in initView.
         */
        public Context mContext;
        public String loadingText;
        /**
         * Drawable resource id; 0 or a negative value leaves the layout's own image.
         */
        public int loadingImage;
        /**
         * 0 means unset and selects the default layout in setLayoutId.
         */
        public int layoutId;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setLayoutId(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder setLoadingImage(int loadingImage) {
            this.loadingImage = loadingImage;
            return this;
        }

        public Builder setLoadingText(String loadingText) {
            this.loadingText = loadingText;
            return this;
        }

        public CustomerLoadingDialog create() {
            // Returns the cached dialog when one exists, so this overwrites that dialog's builder
            // instead of making a second dialog.
            CustomerLoadingDialog dialog = newInstance();
            dialog.mBuilder = this;
            return dialog;
        }
    }

    private static CustomerLoadingDialog sInstance;
    private Builder mBuilder;
    TextView tv_loading_text;
    ImageView iv_loading;
    LinearLayout ll_content;

    /**
     * The class-level lock serializes creation with the reset in onDestroy, so concurrent callers
     * get one shared instance.
     */
    public synchronized static CustomerLoadingDialog newInstance() {
        if (sInstance == null) {
            sInstance = new CustomerLoadingDialog();
            return sInstance;
        }
        return sInstance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        synchronized (CustomerLoadingDialog.class) {
            // The identity check keeps a destroyed older instance from clearing a newer one that
            // has already taken its place.
            if (sInstance == this) {
                sInstance = null;
            }
        }
        // Dropping the builder also releases the Context it holds.
        mBuilder = null;
    }

    @Override
    protected int setTheme() {
        return R.style.dialog_alert_apptheme;
    }

    @Override
    protected int setLayoutId() {
        // A layoutId of 0 means unset and falls back to the default layout. This reads mBuilder,
        // and uses the default layout when there is none (e.g. after the system re-creates it).
        if (mBuilder != null && mBuilder.layoutId != 0) {
            return mBuilder.layoutId;
        } else {
            return R.layout.fragment_customer_loading;
        }
    }

    @Override
    protected void initView() {
        // Each view is null-checked below, so a custom layout supplied through setLayoutId may
        // omit any of these ids.
        tv_loading_text = (TextView) $(R.id.tv_loading_text);
        iv_loading = (ImageView) $(R.id.iv_loading);
        ll_content = (LinearLayout) $(R.id.ll_content);
        // Null or empty text keeps whatever text the layout defines.
        if (tv_loading_text != null && mBuilder != null && !TextUtils.isEmpty(mBuilder.loadingText)) {
            tv_loading_text.setText(mBuilder.loadingText);
        }
        if (iv_loading != null && mBuilder != null && mBuilder.loadingImage > 0) {
            iv_loading.setImageDrawable(ContextCompat.getDrawable(mBuilder.mContext, mBuilder.loadingImage));
        }
        if (ll_content != null) {
            // Tapping the content area closes the dialog.
            ll_content.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    dismiss();
                }
            });
        }
    }


    @Override
    protected int setStyle() {
        return STYLE_NORMAL;
    }
}
