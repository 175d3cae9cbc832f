/*
 * Wraps an inflated title-bar view and gives callers typed access to its parts: left and right
 * layouts holding buttons and text, a center layout with an image, the title text, a close button
 * and a divider. Both constructors end in initView, which looks up every child once from the
 * parent view, so each accessor and setter afterwards works on those cached references. Most show
 * methods for a child also make its enclosing left or right layout visible, while the hide methods
 * change only the named view and leave its container as it is.
 */
package com.prinonia.mobile.esfagent.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;

/**
 * 自定义Title
 */
@SuppressWarnings("unused")
public class TopTitleView {
    private TextView mLeftTxtView;
    private RelativeLayout mLeftLayout;
    private LinearLayout mRightLayout;
    private ImageView mLeftBtn;
    private TextView mTitleView;
    private TextView mRightTxtView;
    private ImageView mRightBtn;
    private LinearLayout mCenterLayout;
    private ImageView mCenterImageView;
    private LinearLayout mRightMyView;

    /**
     * Used to resolve drawable and color resource ids in setLeftButtonDrawable and
     * setTitleTextColor.
     */
    private Context mContext;
    /**
     * Root of the title bar; hideTopView hides it, and the top_title lookups search beneath it.
     */
    private final View mParentView;
    private TextView mCloseButton;
    private View backGroundDivider;

    public TextView getmCloseButton() {
        return mCloseButton;
    }

    public void setmCloseButton(TextView mCloseButton) {
        this.mCloseButton = mCloseButton;
    }

    public View getBackGroundDivider() {
        return backGroundDivider;
    }

    public TopTitleView(Context context) {
        this(context, LayoutInflater.from(context).inflate(R.layout.esf_top_title, null));
        mContext = context;
    }

    /**
     * A null parent is replaced by a freshly inflated esf_top_title layout with no root, so that
     * view is detached and the caller has to add getParentView() to a hierarchy for it to appear.
     */
    public TopTitleView(Context context, View parent) {
        this.mContext = context;
        if (parent == null) {
            parent = LayoutInflater.from(context).inflate(R.layout.esf_top_title, null);
        }
        mParentView = parent;
        initView(parent);
    }

    private void initView(View parent) {
        if (parent == null) {
            throw new RuntimeException("top title parent is null.");
        }
        // The layout must contain each of these ids; one that is absent leaves its field null for
        // every later call.
        mLeftLayout = parent.findViewById(R.id.left_layout);
        mRightLayout = parent.findViewById(R.id.right_layout);
        mLeftBtn = parent.findViewById(R.id.left_btn);
        mTitleView = parent.findViewById(R.id.top_title_txt);
        mRightTxtView = parent.findViewById(R.id.right_txt);
        mRightBtn = parent.findViewById(R.id.right_btn);
        mRightMyView = parent.findViewById(R.id.right_my_view);
        mLeftTxtView = parent.findViewById(R.id.left_txt);
        mCenterLayout = parent.findViewById(R.id.center_layout);
        mCenterImageView = parent.findViewById(R.id.top_title_image);
        mCloseButton = parent.findViewById(R.id.tv_close);
        backGroundDivider = parent.findViewById(R.id.divider);
    }

    public LinearLayout getCenterLayout() {
        return mCenterLayout;
    }

    public ImageView getCenterImageView() {
        return mCenterImageView;
    }

    public void hideCenterImageView() {
        mCenterImageView.setVisibility(View.GONE);
    }

    public void showCenterImageView() {
        mCenterImageView.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the whole title bar to GONE, so it also gives up the space it took in its parent.
     */
    public void hideTopView() {
        mParentView.setVisibility(View.GONE);
    }

    public ImageView getLeftButton() {
        return mLeftBtn;
    }

    public ImageView getRightButton() {
        return mRightBtn;
    }

    public RelativeLayout getLeftLayout() {
        return mLeftLayout;
    }

    /**
     * Sets the text and makes both the left text view and the left layout visible, whatever their
     * state was before.
     */
    public void setLeftViewTxt(CharSequence s) {
        mLeftTxtView.setText(s);
        showLeftTxtView();
        showLeftLayout();
    }

    public LinearLayout getRightLayout() {
        return mRightLayout;
    }

    public TextView getRightTxtView() {
        return mRightTxtView;
    }

    public TextView getTitleTxtView() {
        return mTitleView;
    }

    public void hideLeftLayout() {
        mLeftLayout.setVisibility(View.GONE);
    }

    public void hideRightButton() {
        mRightBtn.setVisibility(View.GONE);
    }

    public void showRightButton() {
        mRightBtn.setVisibility(View.VISIBLE);
        showRightLayout();
    }

    public void hideRightLayout() {
        mRightLayout.setVisibility(View.GONE);
    }

    public void hideLeftTxtView() {
        mLeftTxtView.setVisibility(View.GONE);
    }

    public void showLeftTxtView() {
        showLeftLayout();
        mLeftTxtView.setVisibility(View.VISIBLE);
    }

    public void showLeftLayout() {
        mLeftLayout.setVisibility(View.VISIBLE);
    }

    public void showLeftBackButton() {
        showLeftLayout();
        mLeftBtn.setVisibility(View.VISIBLE);
    }

    public void hideLeftBackButton() {
        mLeftBtn.setVisibility(View.GONE);
    }

    public void showRightLayout() {
        mRightLayout.setVisibility(View.VISIBLE);
    }

    public void hideRightTxtView() {
        mRightTxtView.setVisibility(View.GONE);
    }

    public void showRightTxtView() {
        showRightLayout();
        mRightTxtView.setVisibility(View.VISIBLE);
    }

    public void setRightViewTxt(CharSequence s) {
        mRightTxtView.setText(s);
        showRightTxtView();
        showRightLayout();
    }

    /**
     * Zero acts as "no image": setLeftButtonDrawable(0) hides the left button but leaves the left
     * layout visible, while a nonzero id loads the drawable through the context and shows both the
     * button and the layout.
     */
    public void setLeftButtonDrawable(int id) {
        if (id != 0) {
            mLeftBtn.setImageDrawable(mContext.getResources().getDrawable(id));
            showLeftBackButton();
        } else {
            hideLeftBackButton();
        }
    }

    /**
     * Same zero rule as setLeftButtonDrawable, but the resource becomes the button's background
     * instead of its image.
     */
    public void setLeftButtonBackground(int id) {
        if (id != 0) {
            mLeftBtn.setBackgroundResource(id);
            showLeftBackButton();
        } else {
            hideLeftBackButton();
        }

    }

    public void setLeftButtonBackground(Drawable drawable) {
        mLeftBtn.setBackgroundDrawable(drawable);
        showLeftBackButton();
    }

    public void setLeftLayoutBackground(int id) {
        mLeftLayout.setBackgroundResource(id);
        showLeftLayout();
    }

    public void setLeftLayoutBackground(Drawable drawable) {
        mLeftLayout.setBackgroundDrawable(drawable);
        showLeftLayout();
    }

    public void setRightLayoutBackground(Drawable drawable) {
        mRightLayout.setBackgroundDrawable(drawable);
        showRightLayout();
    }

    public void setRightLayoutBackground(int id) {
        mRightLayout.setBackgroundResource(id);
        showRightLayout();
    }

    /**
     * An id of 0 hides only the right button; any other id becomes its background and shows both
     * the button and the right layout.
     */
    public void setRightButtonBackground(int id) {
        if (id != 0) {
            mRightBtn.setBackgroundResource(id);
            showRightButton();
        } else {
            hideRightButton();
        }
    }

    /**
     * Shows the center image but leaves the visibility of the center layout around it unchanged.
     */
    public void setCenterImageBackground(int id) {
        mCenterImageView.setBackgroundResource(id);
        showCenterImageView();
    }

    /**
     * Unlike the int overload, this makes only the right layout visible and leaves the right
     * button's own visibility as it was.
     */
    public void setRightButtonBackground(Drawable drawable) {
        mRightBtn.setBackgroundDrawable(drawable);
        getRightLayout().setVisibility(View.VISIBLE);
    }

    public void setTitle(int resId) {
        mTitleView.setText(resId);
    }

    public void setTitle(CharSequence s) {
        mTitleView.setText(s);
    }

    public View getParentView() {
        return mParentView;
    }

    /**
     * top_title is looked up under the parent view on every call rather than cached in initView.
     */
    public void setTitleBackGroundDrawable(int id) {
        mParentView.findViewById(R.id.top_title).setBackgroundResource(id);
    }

    public void setTitleBarBackGroundColor(int color) {
        mParentView.findViewById(R.id.top_title).setBackgroundColor(color);
    }

    /**
     * The argument is a color resource id resolved through the context; setTitleTextColorId takes
     * an already resolved color value instead.
     */
    public void setTitleTextColor(int color) {
        mTitleView.setTextColor(mContext.getResources().getColor(color));
    }

    public void setTitleTextColorId(int color) {
        mTitleView.setTextColor(color);
    }

    public View getRightMyView() {
        return mRightMyView;
    }

    /**
     * Views are appended in call order and none are removed; visibility is not changed here, and
     * showRightMyView makes this container and the right layout visible.
     */
    public void addRightMyView(View view) {
        mRightMyView.addView(view);
    }

    public void showRightMyView() {
        showRightLayout();
        mRightMyView.setVisibility(View.VISIBLE);
    }

    public void hideRightMyView() {
        mRightMyView.setVisibility(View.GONE);
    }

    public View getWholeLayout() {
        return mParentView.findViewById(R.id.top_title);
    }

}
