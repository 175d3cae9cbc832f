/*
 * An EditText that shows a clear icon at its right edge while it holds text, and empties itself
 * when a touch is released over that icon. It registers itself as its own focus listener and text
 * listener, so both callbacks drive setClearIconVisible, which swaps only the right compound
 * drawable. It also offers a horizontal shake animation for flagging input.
 */
package com.quavanor.app.city;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

import com.quavanor.mobile.agent.R;

public class ClearEditText extends EditText implements TextWatcher,
        View.OnFocusChangeListener {
    /**
     * 删除按钮的引用
     */
    private Drawable clearIcon;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {

        /**
         * 获取EditText的DrawableRight,假如没有设置我们就使用默认的图片
         */
        clearIcon = getCompoundDrawables()[2];
        // Falls back to a built-in icon when the layout sets no right drawable. The reference is
        // kept while the icon is hidden so the same drawable can be shown again.
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(
                    R.drawable.seach_close);
        }
        // Bounds are needed because setCompoundDrawables, unlike the WithIntrinsicBounds variant,
        // uses whatever bounds the drawable already has.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(),
                clearIcon.getIntrinsicHeight());
        // 默认设置隐藏图标
        setClearIconVisible(false);
        // 设置焦点改变的监听
        setOnFocusChangeListener(this);
        // 设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
    }

    /**
     * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们抬起的位置来模拟点击事件 当我们抬起的位置 在 EditText的宽度 - 图标到控件右边的间距
     * - 图标的宽度 和 EditText的宽度 - 图标到控件右边的间距之间我们就算点击了图标，竖直方向没有考虑
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // The right drawable is null while the icon is hidden, so taps at the right edge do
        // nothing then. Only ACTION_UP is tested, and every event still goes to super, so cursor
        // placement and the keyboard behave as usual.
        if (getCompoundDrawables()[2] != null && event.getAction() == MotionEvent.ACTION_UP) {

            boolean isInnerWidth;

            // Hit test on x only. For example, width 300, right padding 10 and an icon 40 wide
            // give a hit range of 250 < x < 290. The vertical position is not checked.
            isInnerWidth = (event.getX() > (getWidth() - getPaddingRight() - clearIcon
                    .getIntrinsicWidth()))
                    && (event.getX() < ((getWidth() - getPaddingRight())));

            if (isInnerWidth) {
                // Emptying the text fires onTextChanged, which hides the icon again.
                this.setText("");
            }
        }

        return super.onTouchEvent(event);
    }

    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        // s is the new text, so the icon shows exactly while the field is non-empty. This also
        // runs without focus, for example on a programmatic setText.
        setClearIconVisible(s.length() > 0);
    }

    /**
     * 获取焦点改变回调
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus shows the icon only if text is already present; losing focus always hides
        // it.
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    /**
     * 方法描述：设置图标是否显示
     *
     * @param visible
     *            true 显示图片, false 不显示图片
     */
    protected void setClearIconVisible(boolean visible) {
        Drawable right;
        if (visible) {
            right = clearIcon;
        } else {
            right = null;
        }

        // The left, top and bottom drawables are read back and passed through unchanged.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    /**
     * 当输入框文本改变前调用的方法 {@inheritDoc}.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    /**
     * 当文字改变后回调的方法 {@inheritDoc}.
     */
    @Override
    public void afterTextChanged(Editable text) {

    }

    /**
     * 晃动动画
     *
     * @param counts 晃动次数
     */
    public static Animation createShakeAnimation(int counts) {
        // CycleInterpolator traces a sine wave, so the view swings up to 10 px to either side of
        // its place, counts full cycles within the one second.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

    public void startShake() {
        // Five swings within the one-second duration set by createShakeAnimation.
        this.setAnimation(createShakeAnimation(5));
    }

}
