/*
 * Base activity whose layout must contain a TitleBar with id title_bar. initViews finds it and
 * applies the colors and back icon stored in FddPayUI, so those values must be set before the
 * activity is created. afterViews wires the left container to onLeftBackPressed, or hides the
 * container when enableDefaultBack returns false. Subclasses set the centered title and an
 * optional right text action through the protected helpers.
 */
package com.quavanor.fddpay.common.activity;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quavanor.fddpay.common.FddPayUI;
import com.quavanor.fddpay.common.R;
import com.quavanor.fddpay.common.widget.TitleBar;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class FddBaseTitleBarActivity extends FddBaseActivity {
    private TitleBar mTitleBar;

    @Override
    protected void initViews() {
        super.initViews();
        // findViewById returns null when the layout lacks title_bar, and the next line then throws
        // a NullPointerException.
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);

        mTitleBar.setBgColor(FddPayUI.getInstance().getTitleBarColor());
        mTitleBar.setLeftIcon(FddPayUI.getInstance().getTitleBarLeftIcon());
        mTitleBar.setTxtColor(FddPayUI.getInstance().getTitleBarTxtColor());
    }

    @Override
    protected void afterViews() {
        super.afterViews();


        // When enableDefaultBack is true, the listener below replaces this one; when it is false,
        // this finish() listener stays on the container, which is then made invisible.
        mTitleBar.getLeftContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                finish();
            }
        });

        if (enableDefaultBack()) {
            mTitleBar.getLeftContainer().setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    onLeftBackPressed();
                }
            });
        } else {
            // INVISIBLE rather than GONE keeps the container's layout space.
            mTitleBar.getLeftContainer().setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Override to change what the title bar back button does; the system back key is not routed
     * here.
     */
    protected void onLeftBackPressed() {
        finish();
    }

    /**
     * 左侧返回按钮是否可用，返回 false 时隐藏
     */
    protected boolean enableDefaultBack() {
        return true;
    }

    protected void setCenterTitle(@NonNull String title) {
        mTitleBar.setTitle(title);
    }

    protected void setCenterTitle(@StringRes int titleRes) {
        mTitleBar.setTitle(titleRes);
    }

    protected void enableRightTxt(@NonNull String rightTxt, @NonNull View.OnClickListener listener) {
        // The view is inflated with a null parent, so layout params from the XML root are not
        // applied. The right container, not the TextView, receives the click listener.
        TextView rightTextView = (TextView) LayoutInflater.from(this).inflate(R.layout.fdd_title_right_txt, null);
        rightTextView.setText(rightTxt);
        mTitleBar.setCustomizedRightView(rightTextView);

        mTitleBar.getRightContainer().setOnClickListener(listener);
    }
}
