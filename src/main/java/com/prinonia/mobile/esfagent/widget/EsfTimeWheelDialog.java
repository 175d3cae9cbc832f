/*
 * Bottom dialog with up to four wheel pickers, configured through the nested Builder.
 * Builder.create hands itself to a new dialog. When the view is built, initView reads from the
 * builder the title, done text, callback, and each wheel's content, start index, looping flag and
 * visibility. Listeners given to setWheelChangedListener are attached while the wheels are set up,
 * so they must be supplied before that. Done reports every wheel's text and index, with "" and 0
 * for hidden wheels, and then dismisses. getWheelView and getAdapter reach the wheels afterwards
 * and only work once the view exists.
 */
package com.prinonia.mobile.esfagent.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.adapter.StrericWheelAdapter;
import com.prinonia.mobile.esfagent.base.BaseDialogFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class EsfTimeWheelDialog extends BaseDialogFragment {

    /**
     * Assigned only by Builder.create and not saved with the fragment's state, hence the null
     * check in initView.
     */
    Builder mBuilder;

    WheelView mOne;
    WheelView mTwo;
    WheelView mThree;
    WheelView mFour;

    TextView mTitle;
    TextView mDone;

    /**
     * Optional per-wheel listeners; a null one is simply not attached.
     */
    OnWheelChangedListener oneListener;
    OnWheelChangedListener twoListener;
    OnWheelChangedListener threeListener;
    OnWheelChangedListener fourListener;

    OnDoneClickCallBack mOnDoneClickCallBack;

    @Override
    protected int getLayout() {
        return R.layout.esf_time_wheel_dialog_select;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Recreated by the system without its builder: nothing to show, so close it.
        if (mBuilder == null) {
            dismissAllowingStateLoss();
            return;
        }

        // Keeps the window's other attributes and makes the dialog full width, content height and
        // bottom aligned.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = getDialog().getWindow();
        params.copyFrom(window.getAttributes());
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);

        mTitle = view.findViewById(R.id.tv_title);
        mDone = view.findViewById(R.id.tv_done);

        mTitle.setText(mBuilder.title);
        // Copied from the builder; Done still dismisses when no callback was given.
        mOnDoneClickCallBack = mBuilder.callBack;

        mDone.setText(mBuilder.doneText);

        mDone.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mOnDoneClickCallBack != null) {
                    // Values are read at click time in wheel order, each as a text and index pair.
                    mOnDoneClickCallBack.onDoneClick(getSelectContent(mOne), getSelectIndex(mOne),
                            getSelectContent(mTwo), getSelectIndex(mTwo),
                            getSelectContent(mThree), getSelectIndex(mThree),
                            getSelectContent(mFour), getSelectIndex(mFour));
                }
                dismiss();
            }
        });

        // Wheels are looked up last; until this returns, mOne to mFour are null and the wheel
        // accessors below would fail.
        initWheelView(view);
    }

    /**
     * Listeners are attached only while the wheels are first set up, so this must be called after
     * create and before the view is built.
     */
    public void setWheelChangedListener(OnWheelChangedListener oneListener, OnWheelChangedListener twoListener,
                                        OnWheelChangedListener threeListener, OnWheelChangedListener fourListener) {
        this.oneListener = oneListener;
        this.twoListener = twoListener;
        this.threeListener = threeListener;
        this.fourListener = fourListener;
    }

    /**
     * Ids 1 to 4 map to the wheels in order; any other id, e.g. 0 or 5, falls back to the first
     * wheel.
     */
    public WheelView getWheelView(int id) {
        WheelView wheelView = null;
        switch (id) {
            case 1:
                wheelView = mOne;
                break;
            case 2:
                wheelView = mTwo;
                break;
            case 3:
                wheelView = mThree;
                break;
            case 4:
                wheelView = mFour;
                break;
            default:
                wheelView = mOne;
                break;
        }

        return wheelView;
    }

    /**
     * A hidden wheel yields ""; a visible one yields its adapter's item at the current position.
     */
    public String getSelectContent(WheelView wheelView) {
        String content = "";
        if (wheelView.getVisibility() == View.VISIBLE) {
            content = wheelView.getAdapter().getItem(wheelView.getCurrentItem());
        }
        return content;
    }

    /**
     * A hidden wheel reports 0, so callers cannot tell it from a visible wheel at its first item.
     */
    public int getSelectIndex(WheelView wheelView) {
        int index = 0;
        if (wheelView.getVisibility() == View.VISIBLE) {
            index = wheelView.getCurrentItem();
        }
        return index;
    }

    private void initWheelView(View rootView)  {
        mOne = rootView.findViewById(R.id.wheel_one);
        // Every wheel is set up the same way: adapter, looping, start index, visibility, then
        // listener; a wheel never configured keeps content {""} and stays GONE.
        StrericWheelAdapter strericWheelAdapter1 = new StrericWheelAdapter(mBuilder.mOneContent);
        mOne.setAdapter(strericWheelAdapter1);
        mOne.setCyclic(mBuilder.oneCyclic);
        mOne.setCurrentItem(mBuilder.indexOne);
        mOne.setVisibility(mBuilder.visibleOne ? View.VISIBLE : View.GONE);
        if (null != oneListener) {
            mOne.addChangingListener(oneListener);
        }

        mTwo = rootView.findViewById(R.id.wheel_two);
        StrericWheelAdapter strericWheelAdapter2 = new StrericWheelAdapter(mBuilder.mTwoContent);
        mTwo.setAdapter(strericWheelAdapter2);
        mTwo.setCyclic(mBuilder.twoCyclic);
        mTwo.setCurrentItem(mBuilder.indexTwo);
        mTwo.setVisibility(mBuilder.visibleTwo ? View.VISIBLE : View.GONE);
        if(null != twoListener) {
            mTwo.addChangingListener(twoListener);
        }

        mThree = rootView.findViewById(R.id.wheel_three);
        StrericWheelAdapter strericWheelAdapter3 = new StrericWheelAdapter(mBuilder.mThreeContent);
        mThree.setAdapter(strericWheelAdapter3);
        mThree.setCyclic(mBuilder.threeCyclic);
        mThree.setCurrentItem(mBuilder.indexThree);
        mThree.setVisibility(mBuilder.visibleThree ? View.VISIBLE : View.GONE);
        if(null != threeListener) {
            mThree.addChangingListener(threeListener);
        }

        mFour = rootView.findViewById(R.id.wheel_four);
        StrericWheelAdapter strericWheelAdapter4 = new StrericWheelAdapter(mBuilder.mFourContent);
        mFour.setAdapter(strericWheelAdapter4);
        mFour.setCyclic(mBuilder.fourCyclic);
        mFour.setCurrentItem(mBuilder.indexFour);
        mFour.setVisibility(mBuilder.visibleFour ? View.VISIBLE : View.GONE);
        if(null != fourListener) {
            mFour.addChangingListener(fourListener);
        }
    }

    /**
     * Unlike getWheelView, an id outside 1 to 4 returns null here.
     */
    public StrericWheelAdapter getAdapter(int id) {
        StrericWheelAdapter adapter = null;
        switch (id) {
            case 1:
                adapter = (StrericWheelAdapter) mOne.getAdapter();
                break;
            case 2:
                adapter = (StrericWheelAdapter) mTwo.getAdapter();
                break;
            case 3:
                adapter = (StrericWheelAdapter) mThree.getAdapter();
                break;
            case 4:
                adapter = (StrericWheelAdapter) mFour.getAdapter();
                break;
        }

        return adapter;
    }

    public interface OnDoneClickCallBack {
        void onDoneClick(String one, int indexOne, String two, int indexTwo, String three, int indexThree, String four, int indexFour);
    }

    /**
     * Holds the dialog's configuration. Calling setOne through setFour is the only way a wheel
     * becomes visible; each setter returns the builder for chaining.
     */
    public static class Builder {

        Context context;

        String title = "请选择";
        String doneText = "完成";
        OnDoneClickCallBack callBack;

        String[] mOneContent = {""}; //数据一
        String[] mTwoContent = {""}; //数据二
        String[] mThreeContent = {""}; //数据三
        String[] mFourContent = {""}; //数据四

        /**
         * Start positions default to 0.
         */
        int indexOne;
        int indexTwo;
        int indexThree;
        int indexFour;

        boolean visibleOne = false;
        boolean visibleTwo = false;
        boolean visibleThree = false;
        boolean visibleFour = false;

        boolean oneCyclic = false; //是否可循环滚动
        boolean twoCyclic = false; //是否可循环滚动
        boolean threeCyclic = false; //是否可循环滚动
        boolean fourCyclic = false; //是否可循环滚动

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDoneText(String content) {
            this.doneText = content;
            return this;
        }

        /**
         * Shows wheel one; currentIndex goes straight to setCurrentItem with no range check in
         * this class.
         */
        public Builder setOne(String[] content, int currentIndex, boolean isCyclic) {
            this.mOneContent = content;
            this.indexOne = currentIndex;
            this.visibleOne = true;
            this.oneCyclic = isCyclic;
            return this;
        }

        public Builder setTwo(String[] content, int currentIndex, boolean isCyclic) {
            this.mTwoContent = content;
            this.indexTwo = currentIndex;
            this.visibleTwo = true;
            this.twoCyclic = isCyclic;
            return this;
        }

        /**
         * Same as setOne for the third wheel; the order of assignments differs but has no effect.
         */
        public Builder setThree(String[] content, int currentIndex, boolean isCyclic) {
            this.mThreeContent = content;
            this.indexThree = currentIndex;
            this.threeCyclic = isCyclic;
            this.visibleThree = true;
            return this;
        }

        public Builder setFour(String[] content, int currentIndex, boolean isCyclic) {
            this.mFourContent = content;
            this.indexFour = currentIndex;
            this.fourCyclic = isCyclic;
            this.visibleFour = true;
            return this;
        }

        public Builder setDoneCallBack(OnDoneClickCallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        /**
         * Each call makes a new dialog that shares this builder by reference, so builder changes
         * made before the view is built are still picked up.
         */
        public EsfTimeWheelDialog create() {
            EsfTimeWheelDialog dialog = new EsfTimeWheelDialog();
            dialog.mBuilder = this;
            return dialog;
        }
    }
}
