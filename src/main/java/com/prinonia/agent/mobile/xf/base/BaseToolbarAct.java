/*
 * Gives screens a shared toolbar: initToolbar, run from initViews, looks up the toolbar, title,
 * left and right areas and wires their clicks to hooks that subclasses override. The setters
 * change the title text, size and icon and the right text or icon, and most return quietly when
 * their view was not found; setting right content also makes the right area visible. A tap on the
 * left area arrives through BaseToolbarAct_ViewBinding and calls onLeftClick, while a tap on the
 * left image finishes the activity directly.
 */
package com.prinonia.agent.mobile.xf.base;

import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.prinonia.agent.mobile.xf.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * app 界面的公共栏 ，子类继承 并且实现
 */
public abstract class BaseToolbarAct extends BaseAct {

    Toolbar toolbar;

    protected TextView tvTitle;

    protected LinearLayout llLeft;

    LinearLayout llRight;

    protected TextView rightTxt;

    ImageView ivLeft;

    View llCenter;

    public TextView getCenterTitle() {
        return tvTitle;
    }

    public void setCenterTitle(@NonNull String title) {
        if (tvTitle == null) {
            return;
        }
        tvTitle.setText(title);
    }

    /**
     * size is taken in pixels, not sp.
     */
    public void setCenterTitleSize(float size) {
        if (tvTitle == null) {
            return;
        }
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    /**
     * 0 clears any icon; otherwise the drawable goes to the right of the title, with bounds set
     * from its minimum size because setCompoundDrawables needs bounds already set.
     */
    protected void setCenterPic(@DrawableRes int resId) {
        if (tvTitle == null) {
            return;
        }
        if (resId == 0) {
            tvTitle.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable drawable = ContextCompat.getDrawable(this, resId);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvTitle.setCompoundDrawables(null, null, drawable, null);
        }
    }

    @Nullable
    @OnClick(R.id.llLeft)
    void bindOnClickBack() {

        onLeftClick();
    }

    void bindOnClickBelongRight() {

        onBelongRightClick();
    }

    public TextView getRightTxt() {
        return rightTxt;
    }

    public View getRightParantView() {
        return llRight;
    }

    /**
     * Also shows the right area, which disableRight may have hidden.
     */
    public void setRightTxt(@NonNull String title) {
        if (rightTxt == null) {
            return;
        }
        enableRight();
        rightTxt.setText(title);
    }

    @Override
    public void initViews() {
        super.initViews();
        initToolbar();
    }

    protected void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        llLeft = (LinearLayout) findViewById(R.id.llLeft);
        llRight = (LinearLayout) findViewById(R.id.llRight);
        rightTxt = (TextView) findViewById(R.id.right);
        ivLeft = (ImageView) findViewById(R.id.img_left);
        llCenter = findViewById(R.id.llCenter);

        // Without a toolbar in the layout, no listeners are set and the action bar is left alone;
        // when a toolbar exists, tvTitle and ivLeft must exist too, since they are used without
        // null checks.
        if (toolbar == null) {
            return;
        }
        setSupportActionBar(toolbar);
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                onClickToolbar();
            }
        });

        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                onCenterTitleClick();
            }
        });

        if (rightTxt != null) {
            rightTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    onRightClick();
                }
            });
        }
        // Tapping the left image finishes at once and does not go through onLeftClick.
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
    }

    protected void onClickToolbar() {
    }

    protected void onCenterTitleClick() {
    }

    /**
     * Default back behaviour; override to handle the left-area tap differently.
     */
    protected void onLeftClick() {
        finish();
    }

    protected void onBelongRightClick() {
    }

    protected void onRightClick() {
    }

    /**
     * INVISIBLE rather than GONE, so the left area keeps its space in the layout.
     */
    public void disableLeft() {
        if (llLeft == null) {
            return;
        }
        if (llLeft.getVisibility() != View.INVISIBLE) {

            llLeft.setVisibility(View.INVISIBLE);
        }
    }

    public void setCenterTitle(@StringRes int text) {
        if (tvTitle == null) {
            return;
        }
        tvTitle.setText(getResources().getString(text));
    }

    public void enableRight() {
        if (llRight == null) {
            return;
        }

        if (llRight.getVisibility() != View.VISIBLE) {

            llRight.setVisibility(View.VISIBLE);
        }
    }

    public void disableRight() {
        if (llRight == null) {
            return;
        }

        llRight.setVisibility(View.INVISIBLE);
    }

    /**
     * Changes only the enabled state, not visibility.
     */
    public void enableCenter() {
        if (llCenter == null) {
            return;
        }
        llCenter.setEnabled(true);
    }

    public void disableCenter() {
        if (llCenter == null) {
            return;
        }
        llCenter.setEnabled(false);
    }

    public void setRightTxt(@StringRes int text) {
        if (rightTxt == null) {
            return;
        }
        enableRight();
        rightTxt.setText(getResources().getString(text));
    }

    /**
     * @param resId mipmap id
     */
    protected void setLeftPic(@DrawableRes int resId) {
        // No null check, so the layout must contain img_left.
        ivLeft.setImageResource(resId);
    }

    /**
     * Puts the icon to the right of the right text, with bounds from its minimum size, and shows
     * the right area.
     */
    protected void setRightPic(@DrawableRes int resId) {
        if (rightTxt == null) {
            return;
        }
        enableRight();
        Drawable drawable = ContextCompat.getDrawable(this, resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        rightTxt.setCompoundDrawables(null, null, drawable, null);
    }
}
