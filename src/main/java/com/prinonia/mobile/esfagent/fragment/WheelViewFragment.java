/*
 * Shows up to four scrolling wheel columns, configured through the nested Builder and read back as
 * a CallbackData snapshot. A caller chains Builder setters, then create() hands the builder to a
 * new fragment. When the base fragment calls initViews, each wheel takes its adapter, cyclic flag,
 * start index, visibility, listener and text size from that builder. Columns whose setter was
 * never called stay hidden with a single empty item, and getData reports them as an empty string
 * and index 0.
 */
package com.prinonia.mobile.esfagent.fragment;

import android.content.Context;
import android.view.View;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.adapter.StrericWheelAdapter;
import com.prinonia.mobile.esfagent.base.BaseFragment;
import com.prinonia.mobile.esfagent.widget.OnWheelChangedListener;
import com.prinonia.mobile.esfagent.widget.WheelView;

/**
 * 最多四列的滚轮选择
 */

public class WheelViewFragment extends BaseFragment {
    /**
     * Set only by Builder.create(). The fragment keeps the builder object itself, so builder
     * changes made before initViews runs still take effect. While this is null, initViews leaves
     * all four wheel fields null.
     */
    Builder mBuilder;
    WheelView mOne;
    WheelView mTwo;
    WheelView mThree;
    WheelView mFour;

    @Override
    public int getLayoutId() {
        return R.layout.esf_fragment_wheel;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Guard for fragments not made through Builder.create(); without it initWheelView would
        // dereference a null builder.
        if (mBuilder != null) {
            initWheelView();
        }
    }

    /**
     * Returns the adapter's item at the wheel's current index, but only for a visible wheel; a
     * hidden (GONE) column yields an empty string instead.
     */
    public String getSelectContent(WheelView wv) {
        if (wv.getVisibility() == View.VISIBLE) {
            return wv.getAdapter().getItem(wv.getCurrentItem());
        } else {
            return "";
        }
    }
    /**
     * Hidden columns report 0, the same as a visible wheel resting on its first item, so 0 alone
     * does not show whether the column is in use.
     */
    public int getSelectIndex(WheelView wv) {
        if (wv.getVisibility() == View.VISIBLE) {
            return wv.getCurrentItem();
        } else {
            return 0;
        }
    }

    /**
     * 初始化WheelView
     */
    private void initWheelView() {
        // Each of the four blocks follows the same order: look up the view, attach an adapter over
        // the builder's array, then set cyclic mode, start index, visibility, optional listener
        // and text size. Visibility depends only on whether that column's Builder setter was
        // called.
        mOne = (WheelView) getView(R.id.wheel_one);
        mOne.setAdapter(new StrericWheelAdapter(mBuilder.mOneContent));
        mOne.setCyclic(mBuilder.oneCyclic);
        mOne.setCurrentItem(mBuilder.indexOne);
        mOne.setVisibility(mBuilder.visibleOne ? View.VISIBLE : View.GONE);
        // A null listener is skipped, so setWheelChangedListener may pass null for columns that
        // need no callback.
        if (mBuilder.oneListener != null) {
            mOne.addChangingListener(mBuilder.oneListener);
        }
        mOne.setTextSize(mBuilder.textSizeOne);

        mTwo = (WheelView) getView(R.id.wheel_two);
        mTwo.setAdapter(new StrericWheelAdapter(mBuilder.mTwoContent));
        mTwo.setCyclic(mBuilder.twoCyclic);
        mTwo.setCurrentItem(mBuilder.indexTwo);
        mTwo.setVisibility(mBuilder.visibleTwo ? View.VISIBLE : View.GONE);
        if (mBuilder.twoListener != null) {
            mTwo.addChangingListener(mBuilder.twoListener);
        }
        mTwo.setTextSize(mBuilder.textSizeTwo);

        mThree = (WheelView) getView(R.id.wheel_three);
        mThree.setAdapter(new StrericWheelAdapter(mBuilder.mThreeContent));
        mThree.setCyclic(mBuilder.threeCyclic);
        mThree.setCurrentItem(mBuilder.indexThree);
        mThree.setVisibility(mBuilder.visibleThree ? View.VISIBLE : View.GONE);
        if (mBuilder.threeListener != null) {
            mThree.addChangingListener(mBuilder.threeListener);
        }
        mThree.setTextSize(mBuilder.textSizeThree);

        mFour = (WheelView) getView(R.id.wheel_four);
        mFour.setAdapter(new StrericWheelAdapter(mBuilder.mFourContent));
        mFour.setCyclic(mBuilder.fourCyclic);
        mFour.setCurrentItem(mBuilder.indexFour);
        mFour.setVisibility(mBuilder.visibleFour ? View.VISIBLE : View.GONE);
        if (mBuilder.fourListener != null) {
            mFour.addChangingListener(mBuilder.fourListener);
        }
        mFour.setTextSize(mBuilder.textSizeFour);
    }

    /**
     * Maps the 1-based column number to that wheel's adapter, and any other number returns null.
     * The cast holds because initWheelView installs a StrericWheelAdapter on every wheel.
     */
    public StrericWheelAdapter getAdapter(int index) {
        switch (index) {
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
     * Uses the same 1-based numbering as getAdapter, but an out-of-range number falls back to the
     * first wheel instead of null; for example getWheelView(0) returns mOne.
     */
    public WheelView getWheelView(int index) {
        switch (index) {
            case 1:
                return mOne;
            case 2:
                return mTwo;
            case 3:
                return mThree;
            case 4:
                return mFour;
        }
        return mOne;
    }
    /**
     * Snapshot of all four columns at call time. It needs initViews to have run with a builder,
     * because it reads the wheel fields directly.
     */
    public CallbackData getData(){
        CallbackData data = new CallbackData();
        data.one = getSelectContent(mOne);
        data.indexOne = getSelectIndex(mOne);
        data.two = getSelectContent(mTwo);
        data.indexTwo = getSelectIndex(mTwo);
        data.three = getSelectContent(mThree);
        data.indexThree = getSelectIndex(mThree);
        data.four= getSelectContent(mFour);
        data.indexFour = getSelectIndex(mFour);
        return data;

    }
    /**
     * Inner (non-static) class, so an instance needs an enclosing fragment, as getData provides;
     * hidden columns hold an empty string and 0.
     */
    public  class CallbackData{
        public  String one;
        public  String two;
        public  String three;
        public  String four;
        public  int indexOne;
        public  int indexTwo;
        public  int indexThree;
        public  int indexFour;

    }

    /**
     * Collects per-column settings. Each column starts hidden, holding a one-element array with an
     * empty string, not cyclic, at index 0, with text size 16.
     */
    public static class Builder {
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
        OnWheelChangedListener oneListener;
        OnWheelChangedListener twoListener;
        OnWheelChangedListener threeListener;
        OnWheelChangedListener fourListener;
        int indexOne;
        int indexTwo;
        int indexThree;
        int indexFour;

        int textSizeOne = 16;
        int textSizeTwo = 16;
        int textSizeThree = 16;
        int textSizeFour = 16;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 选项一
         */
        public Builder setOne(String[] mOneContent, int index, boolean cyclic) {
            // Calling a column's setter is what makes that column visible; no Builder method hides
            // it again.
            this.mOneContent = mOneContent;
            this.indexOne = index;
            this.visibleOne = true;
            this.oneCyclic = cyclic;
            return this;
        }

        /**
         * 选项二
         */
        public Builder setTwo(String[] mTwoContent, int index, boolean cyclic) {
            this.mTwoContent = mTwoContent;
            this.indexTwo = index;
            this.visibleTwo = true;
            this.twoCyclic = cyclic;
            return this;
        }

        /**
         * 选项三
         */
        public Builder setThree(String[] mThreeContent, int index, boolean cyclic) {
            this.mThreeContent = mThreeContent;
            this.indexThree = index;
            this.threeCyclic = cyclic;
            this.visibleThree = true;
            return this;
        }

        /**
         * 选项四
         */
        public Builder setFour(String[] mFourContent, int index, boolean cyclic) {
            this.mFourContent = mFourContent;
            this.indexFour = index;
            this.fourCyclic = cyclic;
            this.visibleFour = true;
            return this;
        }

        /**
         * 滚轮改变监听
         */
        public Builder setWheelChangedListener(OnWheelChangedListener oneListener, OnWheelChangedListener twoListener, OnWheelChangedListener threeListener, OnWheelChangedListener fourListener) {
            // One call replaces all four listeners; pass null for columns without one.
            this.oneListener = oneListener;
            this.twoListener = twoListener;
            this.threeListener = threeListener;
            this.fourListener = fourListener;
            return this;
        }

        /**
         * 滚轮字体大小
         */
        public Builder setTextSize(int textSizeOne, int textSizeTwo, int textSizeThree, int textSizeFour) {
            // All four sizes are replaced together; each defaults to 16.
            this.textSizeOne = textSizeOne;
            this.textSizeTwo = textSizeTwo;
            this.textSizeThree = textSizeThree;
            this.textSizeFour = textSizeFour;
            return this;
        }

        public WheelViewFragment create() {
            // Stores this builder itself, not a copy, in the new fragment; wheel setup waits until
            // initViews.
            WheelViewFragment fragment = new WheelViewFragment();
            fragment.mBuilder = Builder.this;
            return fragment;
        }
    }

}
