/*
 * Shows up to four string scroll wheels in a full-width dialog pinned to the bottom of the screen,
 * configured through the nested Builder. The caller sets the title, the done text and, per wheel,
 * the contents, start index and cyclic flag on the Builder. create() hands the Builder to a new
 * dialog, and initView reads it later to size the window, bind the buttons and build each wheel. A
 * wheel the Builder never configured stays GONE. Done passes every wheel's selected text and index
 * to the callback and closes the dialog; cancel only closes it.
 */
package com.prinonia.mobile.esfagent.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.adapter.StrericWheelAdapter;
import com.prinonia.mobile.esfagent.base.BaseDialogFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 底部空间为父的滚轮弹窗
 * <p/>
 * 构建者模式
 */
public class WheelDialog extends BaseDialogFragment {

    Builder mBuilder;
    TextView mCancel;
    TextView mTitle;
    TextView mDone;

    @Override
    protected int getLayout() {
        return R.layout.esf_wheel_dialog_select;
    }

    @Override
    protected void initView(View contentView) {
        super.initView(contentView);
        // Recreated by the system without its builder: nothing to show, so close it.
        if (mBuilder == null) {
            dismissAllowingStateLoss();
            return;
        }

        // Copying the current window attributes first keeps every other attribute as it was, while
        // width, height and gravity are overridden to stretch the dialog across the screen and
        // anchor it at the bottom.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = getDialog().getWindow();
        params.copyFrom(window.getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);

        mCancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        mTitle = (TextView) contentView.findViewById(R.id.tv_title);
        mDone = (TextView) contentView.findViewById(R.id.tv_done);

        // mBuilder is set only by Builder.create(), so the dialog must be built through the builder.
        mTitle.setText(mBuilder.title);
        // The done listener reads this field, not the Builder, so the callback is fixed once the
        // view is initialised.
        mOnDoneClickCallBack = mBuilder.callBack;
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });

        mDone.setText(mBuilder.doneText);
        mDone.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (null != mOnDoneClickCallBack) {
                    // Hidden wheels are read through the getters as "" and 0, so the callback
                    // always gets eight values. With only wheels one and two set, the last four
                    // arguments are "", 0, "", 0.
                    mOnDoneClickCallBack.onDoneClick(
                            getSelectContent(mOne),
                            getSelectIndex(mOne),
                            getSelectContent(mTwo),
                            getSelectIndex(mTwo),
                            getSelectContent(mThree),
                            getSelectIndex(mThree),
                            getSelectContent(mFour),
                            getSelectIndex(mFour)
                    );
                }
                // The dialog closes after a done tap whether or not a callback was given.
                dismiss();
            }
        });

        initWheelView(contentView);
    }

    /**
     * 获取选中滚轮的内容
     *
     * @param wheel 滚轮
     * @return 选中的内容
     */
    public String getSelectContent(WheelView wheel) {
        // Reads the adapter item at the wheel's current index. With contents {"A","B","C"} and
        // index 2 the result is "C".
        if (wheel.getVisibility() == View.VISIBLE) {
            return wheel.getAdapter().getItem(wheel.getCurrentItem());
        } else {
            return "";
        }
    }

    /**
     * 获取选中滚轮的索引
     *
     * @param wheel 滚轮
     * @return 选中的索引
     */
    public int getSelectIndex(WheelView wheel) {
        // A hidden wheel gives 0, the same value as the first item selected on a visible wheel, so
        // callers must know which wheels they configured.
        if (wheel.getVisibility() == View.VISIBLE) {
            return wheel.getCurrentItem();
        } else {
            return 0;
        }
    }

    /**
     * 滚轮View---------start
     */
    public WheelView mOne;
    public WheelView mTwo;
    public WheelView mThree;
    public WheelView mFour;

    /**
     * Every wheel is built the same way from its Builder fields. An unconfigured wheel gets the
     * default array holding one empty string, index 0, is not cyclic, and is GONE.
     */
    private void initWheelView(View parent) {
        mOne = (WheelView) parent.findViewById(R.id.wheel_one);
        mOne.setAdapter(new StrericWheelAdapter(mBuilder.mOneContent));
        mOne.setCyclic(mBuilder.oneCyclic);
        mOne.setCurrentItem(mBuilder.indexOne);
        mOne.setVisibility(mBuilder.visibleOne ? View.VISIBLE : View.GONE);
        if (mBuilder.oneListener != null) {
            mOne.addChangingListener(mBuilder.oneListener);
        }

        mTwo = (WheelView) parent.findViewById(R.id.wheel_two);
        mTwo.setAdapter(new StrericWheelAdapter(mBuilder.mTwoContent));
        mTwo.setCyclic(mBuilder.twoCyclic);
        mTwo.setCurrentItem(mBuilder.indexTwo);
        mTwo.setVisibility(mBuilder.visibleTwo ? View.VISIBLE : View.GONE);
        if (mBuilder.twoListener != null) {
            mTwo.addChangingListener(mBuilder.twoListener);
        }

        mThree = (WheelView) parent.findViewById(R.id.wheel_three);
        mThree.setAdapter(new StrericWheelAdapter(mBuilder.mThreeContent));
        mThree.setCyclic(mBuilder.threeCyclic);
        mThree.setCurrentItem(mBuilder.indexThree);
        mThree.setVisibility(mBuilder.visibleThree ? View.VISIBLE : View.GONE);
        if (mBuilder.threeListener != null) {
            mThree.addChangingListener(mBuilder.threeListener);
        }

        mFour = (WheelView) parent.findViewById(R.id.wheel_four);
        mFour.setAdapter(new StrericWheelAdapter(mBuilder.mFourContent));
        mFour.setCyclic(mBuilder.fourCyclic);
        mFour.setCurrentItem(mBuilder.indexFour);
        mFour.setVisibility(mBuilder.visibleFour ? View.VISIBLE : View.GONE);
        if (mBuilder.fourListener != null) {
            mFour.addChangingListener(mBuilder.fourListener);
        }
    }

    /**
     * Stores the listeners on the Builder and also attaches them to any wheel that already exists.
     * Before initView the wheel fields are null, so only the Builder copy is kept and
     * initWheelView attaches it later. A null argument clears the stored listener but does not
     * detach one already added to a wheel.
     */
    public void setWheelChangedListener(OnWheelChangedListener one, OnWheelChangedListener two,
                                        OnWheelChangedListener three, OnWheelChangedListener four) {
        mBuilder.oneListener = one;
        mBuilder.twoListener = two;
        mBuilder.threeListener = three;
        mBuilder.fourListener = four;

        if (one != null && mOne != null) {
            mOne.addChangingListener(one);
        }

        if (two != null && mTwo != null) {
            mTwo.addChangingListener(two);
        }

        if (three != null && mThree != null) {
            mThree.addChangingListener(three);
        }

        if (four != null && mFour != null) {
            mFour.addChangingListener(four);
        }
    }

    /**
     * Types 1 to 4 map to wheels one to four, and any other value returns null. The wheel fields
     * are assigned only in initWheelView, so a call before the view is initialised dereferences
     * null for types 1 to 4.
     */
    public StrericWheelAdapter getAdapter(int type) {
        switch (type) {
            case 1:
                return (StrericWheelAdapter) mOne.getAdapter();
            case 2:
                return (StrericWheelAdapter) mTwo.getAdapter();
            case 3:
                return (StrericWheelAdapter) mThree.getAdapter();
            case 4:
                return (StrericWheelAdapter) mFour.getAdapter();
        }
        return null;
    }
    /**
     * 滚轮View---------end
     */

    public static class Builder {
        /**
         * Until its set method is called, each wheel stays hidden, holds one empty item and starts
         * at index 0. The title and done text have defaults.
         */
        Context context;
        String title = "请选择";
        String doneText = "完成";
        String[] mOneContent = new String[]{""};
        String[] mTwoContent = new String[]{""};
        String[] mThreeContent = new String[]{""};
        String[] mFourContent = new String[]{""};
        boolean visibleOne = false;
        boolean visibleTwo = false;
        boolean visibleThree = false;
        boolean visibleFour = false;
        boolean oneCyclic = false;
        boolean twoCyclic = false;
        boolean threeCyclic = false;
        boolean fourCyclic = false;
        int indexOne;
        int indexTwo;
        int indexThree;
        int indexFour;

        OnDoneClickCallBack callBack;
        OnWheelChangedListener oneListener;
        OnWheelChangedListener twoListener;
        OnWheelChangedListener threeListener;
        OnWheelChangedListener fourListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDoneText(String doneText) {
            this.doneText = doneText;
            return this;
        }

        /**
         * Calling this is what makes wheel one visible. current becomes the start index passed to
         * setCurrentItem.
         */
        public Builder setOne(String[] contents, int current, boolean cyclic) {
            mOneContent = contents;
            indexOne = current;
            visibleOne = true;
            oneCyclic = cyclic;
            return this;
        }

        public Builder setTwo(String[] contents, int current, boolean cyclic) {
            mTwoContent = contents;
            indexTwo = current;
            visibleTwo = true;
            twoCyclic = cyclic;
            return this;
        }

        public Builder setThree(String[] contents, int current, boolean cyclic) {
            mThreeContent = contents;
            indexThree = current;
            threeCyclic = cyclic;
            visibleThree = true;
            return this;
        }

        public Builder setFour(String[] contents, int current, boolean cyclic) {
            mFourContent = contents;
            indexFour = current;
            fourCyclic = cyclic;
            visibleFour = true;
            return this;
        }

        public Builder setDoneCallBack(OnDoneClickCallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        public Builder setWheelChangedListener(OnWheelChangedListener one, OnWheelChangedListener two,
                                               OnWheelChangedListener three, OnWheelChangedListener four) {
            this.oneListener = one;
            this.twoListener = two;
            this.threeListener = three;
            this.fourListener = four;
            return this;
        }

        /**
         * The dialog keeps a reference to this Builder and reads it only in initView, so changes
         * made to the Builder after create() but before the dialog is shown still take effect.
         */
        public WheelDialog create() {
            WheelDialog wheelDialog = new WheelDialog();
            wheelDialog.mBuilder = this;
            return wheelDialog;
        }

    }

    //完成按钮回调接口
    public interface OnDoneClickCallBack {
        /**
         * Arguments come in wheel order, one to four, each text followed by its index.
         */
        void onDoneClick(String one, int one_index,
                         String two, int two_index,
                         String three, int three_index,
                         String four, int four_index);
    }

    OnDoneClickCallBack mOnDoneClickCallBack;
}
