/*
 * Full-screen filter popup. init builds a dimmed backdrop holding a 370 dp white content panel and
 * a transparent filler that dismisses on tap, then picks a presenter by view type to draw into the
 * panel. Each show snapshots the current selection and clears the submit flag. A presenter submit
 * reports to SelectDoneCallBack, sets the flag and dismisses. A dismiss without submit restores
 * the snapshot and reports cancel. All showAsDropDown overloads route to one method that places
 * the popup below the anchor in the activity's decor view.
 */
package com.prinonia.mobile.esfagent.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.entity.EsfSelectFilterVo;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.utils.CollectionUtils;
import com.prinonia.mobile.esfagent.utils.EsfSelectUtils;
import com.prinonia.mobile.esfagent.utils.ScreenUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

/**
 * 用户筛选类视图选择弹出层
 *
 */
public class SelectPopupWindowV2 extends PopupWindow {
    /**
     * View types chosen at construction; initContentShow treats any value other than 2, 3 or 4 as
     * the plain list.
     */
    public static final int VIEW_TYPE_LIST = 1;
    public static final int VIEW_TYPE_MULTI_TAG = 2;
    public static final int VIEW_TYPE_MULTI_LIST = 3;
    public static final int VIEW_TYPE_PRICE_LIST = 4;

    private Context mContext;
    private ArrayList<EsfSelectFilterVo> mContentDataList;
    private LinearLayout mRootView;
    private SelectDoneCallBack mSelectFinishCallBack;

    private IEsfSelectListPage mIEsfSelectListPage;

    private EsfSelectFilterVo mClickItemData;
    /**
     * Cleared on each show and set only by mSelectCallBack; dismiss reads it to choose between
     * keeping and restoring the selection.
     */
    private boolean mHasSubmitSelect = false;
    /**
     * Copy of the selected items taken at show time, used by recoverPreSelectData.
     */
    private ArrayList<EsfSelectFilterVo> mPreSelectDataList = new ArrayList<>();
    private int mViewType = VIEW_TYPE_LIST;

    public SelectPopupWindowV2(Context context, ArrayList<EsfSelectFilterVo> contentDataList, SelectDoneCallBack selectFinishCallBack, int iViewType) {
        super(context);
        mContext = context;
        mContentDataList = contentDataList;
        mSelectFinishCallBack = selectFinishCallBack;
        mViewType = iViewType;
        // init runs after the fields are set because initContentShow reads the view type, the data
        // and the callbacks; mSelectCallBack is a field initializer, so it is already non-null
        // here.
        init(context);
    }

    private void init(Context context) {
        LinearLayout rootView = new LinearLayout(context);
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.setBackgroundColor(Color.parseColor("#86000000"));
        mRootView = new LinearLayout(context);
        // The panel has a fixed height of 370 dp with a 55 dp bottom margin and sits at the top,
        // above the filler view.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                AndroidUtils.dip2px(context, 370));
        params.gravity = Gravity.TOP;
        params.setMargins(0, 0, 0, AndroidUtils.dip2px(mContext, 55));
        mRootView.setLayoutParams(params);
        mRootView.setOrientation(LinearLayout.HORIZONTAL);
        mRootView.setBackgroundResource(R.color.white);
        rootView.addView(mRootView);
        // Takes the remaining height; tapping it dismisses, which counts as a cancel unless a
        // submit came first.
        View otherView = new View(context);
        otherView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        otherView.setBackgroundColor(Color.parseColor("#00000000"));
        otherView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });
        rootView.addView(otherView);
        setAnimationStyle(R.style.EsfPopupWindowAnimation);
        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());

        initContentShow();
    }

    @Override
    public void showAsDropDown(View anchor) {
        // All overloads delegate to compatShowAsDropDown, which controls placement itself.
        compatShowAsDropDown(anchor, 0, 0, Integer.MIN_VALUE);
    }


    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        compatShowAsDropDown(anchor, xoff, yoff, Integer.MIN_VALUE);
    }


    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        compatShowAsDropDown(anchor, xoff, yoff, gravity);
    }


    private void compatShowAsDropDown(View anchor, int xoff, int yoff, int gravity) {

        // The popup starts at the anchor's bottom edge in window coordinates and fills the rest of
        // the screen; for example, an anchor at y 200 and 100 px tall on a 1920 px screen gives y
        // 300 and height 1620.
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        int popupHeight = location[1] + anchor.getHeight();
        setHeight(ScreenUtils.getScreenHeight(anchor.getContext()) - popupHeight);
        // Requires mContext to be or to wrap an Activity, since getActivity returns null
        // otherwise.
        View viewRoot = getActivity().getWindow().getDecorView();
        VdsAgent.showAtLocation(this, viewRoot, Gravity.NO_GRAVITY, 0, popupHeight);
        // The snapshot is taken after showing, so dismiss can restore exactly what was selected
        // when the popup opened.
        mPreSelectDataList = EsfSelectUtils.getSelectList(mContentDataList);
        mHasSubmitSelect = false;
        // The presenter is null when a tag or price list was built from empty data, so this
        // refresh is skipped.
        if (mIEsfSelectListPage != null) {
            mIEsfSelectListPage.notifyUi();
        }
    }

    /**
     * 刷新弹出框内容
     */
    public void notifyUi() {
        // Asks the presenter to rebuild the panel from the current data; it does nothing if no
        // presenter was created.
        if (mIEsfSelectListPage != null) {
            mIEsfSelectListPage.setContentView();
        }
    }

    /**
     * 通过上下文获取当前Activity
     */
    public Activity getActivity() {
        // Walks the ContextWrapper chain through getBaseContext until it reaches an Activity; it
        // returns null if the chain ends first.
        Context context = mContext;
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private void initContentShow() {
        if (mViewType == VIEW_TYPE_MULTI_TAG) {
            mIEsfSelectListPage = setSinglePageMutilTagSelectPageContent(mContext,
                    mContentDataList, mSelectCallBack, mRootView);
        } else if (mViewType == VIEW_TYPE_MULTI_LIST) {
            mIEsfSelectListPage = setMultiSelectListPageContent(mContext,
                    mContentDataList, mSelectCallBack, mRootView);
        } else if (mViewType == VIEW_TYPE_PRICE_LIST) {
            // The price type uses a transparent panel and a focusable window so input inside it
            // can take the keyboard; the window is set to resize when the keyboard appears.
            mRootView.setBackgroundColor(Color.parseColor("#00000000"));
            setFocusable(true);
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            mIEsfSelectListPage = setPriceListPageContent(mContext,
                    mContentDataList, mSelectCallBack, mRootView);
        } else {
            mIEsfSelectListPage = setListPageContent(mContext, mContentDataList, mSelectCallBack, mRootView);
        }
    }

    /**
     * Sets the flag before dismiss so dismiss neither restores the snapshot nor reports cancel;
     * mSelectFinishCallBack must be non-null because it is called without a check.
     */
    private SelectCallBack mSelectCallBack = new SelectCallBack() {
        @Override
        public void onSubmit(ArrayList<EsfSelectFilterVo> selectDataList) {
            mSelectFinishCallBack.onSelected(selectDataList);
            mHasSubmitSelect = true;
            dismiss();
        }
    };

    public interface SelectCallBack {
        void onSubmit(ArrayList<EsfSelectFilterVo> selectDataList);
    }

    public interface SelectDoneCallBack {
        void onCancel();

        void onSelected(ArrayList<EsfSelectFilterVo> selectDataList);
    }

    /**
     * 恢复前一次选择数据
     */
    private void recoverPreSelectData() {
        // Clears every item first and then reselects the snapshot items, so choices made since the
        // popup opened are dropped; reversing the order would wipe the restore.
        EsfSelectUtils.setAllUnSelect(mContentDataList);
        EsfSelectUtils.setAllSelect(mPreSelectDataList);
    }

    @Override
    public void dismiss() {
        // Restore and cancel happen only when no submit occurred since the last show; the window
        // closes in either case.
        if (!mHasSubmitSelect) {
            recoverPreSelectData();
            if (mSelectFinishCallBack != null) {
                mSelectFinishCallBack.onCancel();
            }
        }
        super.dismiss();

    }

    /**
     * 初始化单页多项可多选的选择视图内容
     *
     * @param context                 上下文
     * @param dataList                数据
     * @param selectPageMulitCallBack 监听回调
     * @param rootLayout              解耦视图控制层
     */
    private IEsfSelectListPage setSinglePageMutilTagSelectPageContent(Context context, ArrayList<EsfSelectFilterVo> dataList, SelectCallBack selectPageMulitCallBack, ViewGroup rootLayout) {

        // Empty data leaves no presenter, so the panel stays blank.
        if (CollectionUtils.isEmpty(dataList)) {
            return null;
        }
        IEsfSelectListPage iEsfSelectListPage = new EsfSelectTagPagePresenter(context,
                dataList, selectPageMulitCallBack, rootLayout);
        iEsfSelectListPage.setContentView();
        return iEsfSelectListPage;
    }

    /**
     * 初始化价格列表选择视图内容
     *
     * @param context           上下文
     * @param dataList          数据
     * @param selectCallBack    监听回调
     * @param mPriceListContent 解耦视图控制层
     */
    private IEsfSelectListPage setPriceListPageContent(Context context,
                                                       ArrayList<EsfSelectFilterVo> dataList,
                                                       SelectCallBack selectCallBack,
                                                       ViewGroup mPriceListContent) {
        if (CollectionUtils.isEmpty(dataList)) {
            return null;
        }
        IEsfSelectListPage iEsfSelectListPage =
                new EsfSelectPriceListPagePresenter(context,
                        dataList, selectCallBack, mPriceListContent);
        iEsfSelectListPage.setContentView();
        return iEsfSelectListPage;
    }

    /**
     * 初始化多选列表视图内容
     *
     * @param context                     上下文
     * @param dataList                    数据
     * @param selectMutilSelectPageTwoCallBack 监听回调
     * @param rootLayout                  解耦视图控制层
     */
    private IEsfSelectListPage setMultiSelectListPageContent(Context context, ArrayList<EsfSelectFilterVo> dataList,
                                                             SelectCallBack selectMutilSelectPageTwoCallBack, ViewGroup rootLayout) {

        // Unlike the tag and price variants, this one and the plain list build a presenter even
        // for empty data.
        IEsfSelectListPage iEsfSelectListPage = new EsfSelectMultiSelectListPagePresenter(context,
                dataList, selectMutilSelectPageTwoCallBack, rootLayout);
        iEsfSelectListPage.setContentView();
        return iEsfSelectListPage;
    }

    /**
     * 初始化单页单项选择视图内容
     *
     * @param context           上下文
     * @param dataList          数据
     * @param selectCallBack    监听回调
     * @param mPriceListContent 解耦视图控制层
     */
    private IEsfSelectListPage setListPageContent(Context context,
                                                  ArrayList<EsfSelectFilterVo> dataList,
                                                  SelectCallBack selectCallBack,
                                                  ViewGroup mPriceListContent) {
        IEsfSelectListPage iEsfSelectListPage =
                new EsfSelectListPagePresenter(context,
                        dataList, selectCallBack, mPriceListContent);
        iEsfSelectListPage.setContentView();
        return iEsfSelectListPage;
    }

}
