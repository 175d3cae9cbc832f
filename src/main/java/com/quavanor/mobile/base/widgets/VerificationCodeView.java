/*
 * A row of single-digit boxes for entering a numeric verification code, drawn as TextViews inside
 * an inflated LinearLayout. There is no real EditText on screen: the view builds its own
 * InputConnection, and digits from the soft keyboard or key events go into the box at
 * mCurrentIndex and move the highlight forward. onMeasure fits the boxes and gaps to the width,
 * and onSizeChanged uses the resulting start offset to build one touch region per box. When every
 * box holds a digit, inputComplete reports the code, hides the keyboard and sets the index to -1,
 * which stops further input until ready() or a tap picks a box.
 */
package com.quavanor.mobile.base.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavanor.mobile.base.utils.ViewUtils;

public class VerificationCodeView extends RelativeLayout {

    private InputMethodManager input;

    private int mItemNumber; //验证码子item总数
    private int mChildWidth; //验证码View子TextView的宽度（px）
    private int mChildHeight; //验证码View子TextView的高度（px）
    private int mDividerWidth; //分割线宽度
    private float mChildTextSize; //TextView的字体大小
    private int mChildTextColor; // TextView的字体颜色
    private Drawable mChildBgDrawableFocus; //选中的Item的背景样式
    private Drawable mChildBgDrawableNormal; //默认item的背景样式
    /**
     * Left offset in px of the first click region: half the spare width when the row is centered,
     * 0 when the row had to be shrunk; set in onMeasure and read in onSizeChanged.
     */
    private int mClickRegionStartX;
    /**
     * -1 means no box is selected; commitText and onKeyDelete then do nothing.
     */
    private int mCurrentIndex; //当前选中的item位置

    LinearLayout llContainer;
    /**
     * One rectangle per box, rebuilt in onSizeChanged and hit-tested in dispatchTouchEvent.
     */
    private Region[] mClickRegions;
    private Region mGlobalRegion;

    private TextView[] mTextViews;

    private OnInputCompleteListener onInputCompleteListener;

    /**
     * 完成输入的回调接口
     */
    public interface OnInputCompleteListener {
        void onInputComplete(String content);
    }

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightSpecMode == MeasureSpec.AT_MOST) {
            // A wrap_content height is replaced by a fixed 50dp.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(ViewUtils.dip2px(getContext(), 50), MeasureSpec.EXACTLY);
        }

        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        if (mItemNumber > 0) {
            // With the defaults at density 3 (children 135px, gaps 45px, 4 items) this is 3*45 +
            // 4*135 = 675px.
            int childWidthTotalSize = mDividerWidth * (mItemNumber - 1) + mChildWidth * mItemNumber;

            if (childWidthTotalSize > widthSpecSize) {
                //如果整体宽度大于父控件提供建议的宽度
                if (mChildWidth * mItemNumber > widthSpecSize) {
                    mDividerWidth = 0;
                    mChildWidth = widthSpecSize / mItemNumber;
                } else {
                    //缩小分割线宽度
                    mDividerWidth = (widthSpecSize - mChildWidth * mItemNumber) / (mItemNumber - 1);
                }
                mClickRegionStartX = 0;

                // The divider drawable's width is the gap, so it is rebuilt to match the new
                // mDividerWidth.
                setDividerDrawable();
            } else {
                // Example at 800px: (800-675)/2 = 62px of margin on each side, so the row is
                // centered.
                mClickRegionStartX = (widthSpecSize - childWidthTotalSize) / 2;
            }

            for (TextView tv : mTextViews) {
                tv.getLayoutParams().width = mChildWidth;
            }

            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Each direct child of this layout is measured at exactly one box size before
                // RelativeLayout runs its own pass below.
                child.measure(MeasureSpec.makeMeasureSpec(mChildWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(mChildHeight, MeasureSpec.EXACTLY));
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);


    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //将视图划分区域,对每个子TextView设置点击区域属性
        mGlobalRegion = new Region(0, 0, w, h);
        mClickRegions = new Region[mItemNumber];
        float left, top;

        if (mItemNumber > 0) {
            // The width between the two margins is split evenly, so each region covers a box plus
            // its share of the gaps; the integer division happens before the float conversion.
            // Example: w=800, start 62 gives 676/4 = 169px per region.
            float singleWidth = (w - 2 * mClickRegionStartX) / mItemNumber;
            float singleHeight = mChildHeight;

            for (int i = 0; i < mItemNumber; i++) {
                Region region = new Region();
                left = singleWidth * i + mClickRegionStartX;
                top = 0;

                Path path = new Path();
                path.addRect(left, top, left + singleWidth, top + singleHeight, Path.Direction.CW);

                // setPath clips the rectangle to the whole view, so a region never reaches past
                // the view's bounds.
                region.setPath(path, mGlobalRegion);
                mClickRegions[i] = region;
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //判断当前点击位置能够对应最接近的TextView
            int x = (int) event.getX();
            int y = (int) event.getY();

            // A press outside every region leaves the current box unchanged; the event still goes
            // on to the children through super.
            for (int i = 0; i < mClickRegions.length; i++) {
                if (mClickRegions[i].contains(x, y)) {
                    mCurrentIndex = i;
                    chooseItem();
                    break;
                }
            }
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            setEnabled(true);
            setFocusableInTouchMode(true);
            // Any press on the view brings up the soft keyboard, whether or not it hit a box.
            input.showSoftInput(this, 0);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // This EditText is never added to the layout; it only sets up a number-only keyboard with
        // a Done action and a length filter of mItemNumber. Its connection is then wrapped so
        // every edit goes to the boxes instead.
        EditText et = new EditText(getContext());
        et.setInputType(InputType.TYPE_CLASS_NUMBER);
        et.setImeOptions(EditorInfo.IME_ACTION_DONE);
        et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mItemNumber)});

        InputConnection ic = et.onCreateInputConnection(outAttrs);

        return new InputConnectionWrapper(ic, true) {

            @Override
            public boolean commitText(CharSequence text, int newCursorPosition) {
                // Input that is empty or contains any non-digit is thrown away whole but reported
                // as handled.
                if (TextUtils.isEmpty(text)
                        || !text.toString().matches("[0-9]+")) {
                    //忽略非数字输入
                    return true;
                }
                // Each digit fills the current box. On the last box the index stays put, so extra
                // digits overwrite it. inputComplete runs after each digit but only acts once
                // every box is full, and it sets the index to -1, which ends this loop.
                for (int i = 0; i < text.length() && mCurrentIndex != -1; i++) {
                    mTextViews[mCurrentIndex].setText(String.valueOf(text.charAt(i)));
                    if (mCurrentIndex < mItemNumber - 1) {
                        mCurrentIndex++;
                        chooseItem();
                    }
                    inputComplete();
                }
                return true;
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                // 当beforLength=1而且afterLength=0的时候就判断用户按了del键
                if (beforeLength == 1 && afterLength == 0) {
                    return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                            KeyEvent.KEYCODE_DEL))
                            && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP,
                            KeyEvent.KEYCODE_DEL));
                }
                return super.deleteSurroundingText(beforeLength, afterLength);
            }

            @Override
            public boolean sendKeyEvent(KeyEvent event) {
                // 预留：处理硬件键盘编辑
                if (event.getKeyCode() == KeyEvent.KEYCODE_DEL
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    onKeyDelete();
                    return true;
                }
                // 数字键在抬起时提交
                return event.getAction() == KeyEvent.ACTION_DOWN
                        || commitText(getNumberCharSequence(event.getKeyCode()), 0);
            }

            @Override
            public boolean performEditorAction(int editorAction) {
                //判断如果编辑完成
                if (editorAction == EditorInfo.IME_ACTION_DONE) {
                    inputComplete();
                    return true;
                }
                return super.performEditorAction(editorAction);
            }
        };
    }

    /**
     * Clears all boxes, highlights the first one and opens the keyboard, which makes the view take
     * input again after a completed entry.
     */
    public void ready() {
        for (TextView t : mTextViews) {
            t.setText("");
        }
        mCurrentIndex = 0;
        chooseItem();
        setFocusableInTouchMode(true);
        setFocusable(true);

        input.showSoftInput(this, 0);
    }

    /**
     * 供外部调用的入口
     *
     * @param listener
     */
    public void setOnInputCompleteListener(OnInputCompleteListener listener) {
        this.onInputCompleteListener = listener;
    }

    /**
     * 填充内容
     * @param content 所有验证码字段
     */
    public void fillContent(@NonNull String content) {
        // Content with any non-digit is ignored whole, so nothing is filled.
        if (TextUtils.isEmpty(content) || !content.matches("[0-9]+")) {
            return;
        }
        int len = content.length();
        if (len > mTextViews.length) {
            content = content.substring(0, mTextViews.length);
        }
        char[] array = content.toCharArray();
        int pos = 0;
        // Boxes past the end of the content keep whatever text they already had.
        for (; pos < array.length; pos++) {
            char ch = array[pos];
            mTextViews[pos].setText(String.valueOf(ch));
        }
        // Example with 4 boxes: "123456" is cut to "1234" and completes; "12" fills boxes 0 and 1
        // and moves the highlight to box 2.
        if (pos == mTextViews.length) {
            inputComplete();
        } else {
            mCurrentIndex = pos;
            chooseItem();
        }
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // The layout must be inflated before ll_container can be looked up.
        LayoutInflater.from(context).inflate(R.layout.fdd_layout_verification_code, this);

        llContainer = (LinearLayout) findViewById(R.id.ll_container);

        TypedArray type = context.obtainStyledAttributes(attrs, R.styleable.FddVerificationCodeView, defStyleAttr, 0);

        // Defaults: 4 boxes, each 45dp by 50dp, 15dp gaps, 32sp black text.
        mItemNumber = type.getInteger(R.styleable.FddVerificationCodeView_vcv_et_number, 4);
        mChildWidth = type.getDimensionPixelSize(R.styleable.FddVerificationCodeView_vcv_et_width, ViewUtils.dip2px(context, 45));
        mChildHeight = type.getDimensionPixelSize(R.styleable.FddVerificationCodeView_vcv_et_height, ViewUtils.dip2px(context, 50));
        mDividerWidth = type.getDimensionPixelSize(R.styleable.FddVerificationCodeView_vcv_et_divider_width, ViewUtils.dip2px(context, 15));

        mChildTextSize = type.getDimensionPixelSize(R.styleable.FddVerificationCodeView_vcv_et_text_size,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 32, context.getResources().getDisplayMetrics()));
        mChildTextColor = type.getColor(R.styleable.FddVerificationCodeView_vcv_et_text_color, Color.BLACK);

        mChildBgDrawableFocus = type.getDrawable(R.styleable.FddVerificationCodeView_vcv_et_bg_focus);
        mChildBgDrawableNormal = type.getDrawable(R.styleable.FddVerificationCodeView_vcv_et_bg_normal);
        type.recycle();

        if (mChildBgDrawableNormal == null) {
            mChildBgDrawableNormal = context.getResources().getDrawable(R.drawable.shape_cvc_bg_normal);
        }
        if (mChildBgDrawableFocus == null) {
            mChildBgDrawableFocus = context.getResources().getDrawable(R.drawable.shape_cvc_bg_focus);
        }

        input = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        // The array has to exist before initUI fills it; its length fixes the box count for the
        // life of the view.
        mTextViews = new TextView[mItemNumber];

        initUI();
    }

    private void initUI() {
        // With a zero gap no divider drawable is set at all.
        if (mDividerWidth > 0) {
            setDividerDrawable();
        }

        for (int i = 0; i < mItemNumber; i++) {
            TextView tv = new TextView(getContext());
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mChildTextSize);
            tv.setTextColor(mChildTextColor);
            tv.setWidth(mChildWidth);
            tv.setHeight(mChildHeight);
            // All boxes share the same normal and focus drawable objects; chooseItem only swaps
            // which one each box shows.
            tv.setBackgroundDrawable(mChildBgDrawableNormal);
            tv.setGravity(Gravity.CENTER);

            mTextViews[i] = tv;
            llContainer.addView(tv);
        }
    }

    private void setDividerDrawable() {
        // A transparent drawable whose width sets the space between boxes in the LinearLayout; the
        // height of 1 only keeps it non-empty.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.TRANSPARENT);
        gradientDrawable.setSize(mDividerWidth, 1);
        gradientDrawable.setBounds(0, 0, mDividerWidth, 1);

        llContainer.setDividerDrawable(gradientDrawable);
    }

    private String getVerificationCode() {
        StringBuilder sb = new StringBuilder();
        for (TextView tv : mTextViews) {
            sb.append(tv.getText());
        }
        // Empty boxes add nothing, so the string is shorter than mItemNumber until every box is
        // filled.
        return sb.toString().trim();
    }

    private void inputComplete() {
        String content = getVerificationCode();
        if (TextUtils.isEmpty(content) || content.length() != mItemNumber) {
            return;
        }
        if (this.onInputCompleteListener != null) {
            this.onInputCompleteListener.onInputComplete(content);
        }
        input.hideSoftInputFromWindow(getWindowToken(), 0);
        // With -1 chooseItem highlights no box, and commitText and onKeyDelete stop acting until
        // an index is chosen again.
        mCurrentIndex = -1;
        chooseItem();
    }

    private void chooseItem() {
        for (int i = 0; i < mTextViews.length; i++) {
            // The current box gets the focus background and all others the normal one; with index
            // -1 every box shows the normal one.
            mTextViews[i].setBackgroundDrawable(i == mCurrentIndex ? mChildBgDrawableFocus : mChildBgDrawableNormal);
        }
    }

    private void onKeyDelete() {
        // 没有选中的item时不处理
        if (mCurrentIndex < 0) {
            return;
        }
        TextView cText = mTextViews[mCurrentIndex];
        cText.setText("");
        cText.setBackgroundDrawable(mChildBgDrawableNormal);

        // The current box is cleared and the highlight moves back one. At box 0 it stays put, so
        // repeated deletes keep clearing box 0.
        if (mCurrentIndex > 0) {
            mCurrentIndex--;
            chooseItem();
        }
    }

    /**
     * Turns the digit key codes 0 to 9 into their character and any other key into "", which
     * commitText ignores.
     */
    private CharSequence getNumberCharSequence(int keyCode) {
        if (keyCode == KeyEvent.KEYCODE_0) {
            return "0";
        } else if (keyCode == KeyEvent.KEYCODE_1) {
            return "1";
        } else if (keyCode == KeyEvent.KEYCODE_2) {
            return "2";
        } else if (keyCode == KeyEvent.KEYCODE_3) {
            return "3";
        } else if (keyCode == KeyEvent.KEYCODE_4) {
            return "4";
        } else if (keyCode == KeyEvent.KEYCODE_5) {
            return "5";
        } else if (keyCode == KeyEvent.KEYCODE_6) {
            return "6";
        } else if (keyCode == KeyEvent.KEYCODE_7) {
            return "7";
        } else if (keyCode == KeyEvent.KEYCODE_8) {
            return "8";
        } else if (keyCode == KeyEvent.KEYCODE_9) {
            return "9";
        }
        return "";
    }

}
