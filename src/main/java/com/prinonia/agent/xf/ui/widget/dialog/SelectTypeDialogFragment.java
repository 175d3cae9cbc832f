/*
 * Bottom sheet that offers a new-house row and a stock-house row and opens
 * NewStoreAddOrDeleteActivity with a numeric type. A caller builds a Builder with a context and
 * selectType, and create() attaches that Builder to the instance handed out by newInstance. The
 * overridden hooks give the base dialog fragment its theme, layout, full-width bottom window
 * params and click wiring. Only selectType is kept in the saved state; after re-creation the
 * Builder is rebuilt around the host activity.
 */
package com.prinonia.agent.xf.ui.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinonia.agent.mobile.xf.widget.dialog.BaseDialogFragment;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.ui.store.NewStoreAddOrDeleteActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 选择新房/存量房类型的对话框fragment
 */
public class SelectTypeDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    /**
     * newInstance hands out this one shared instance until it is destroyed. create() replaces its
     * builder, so only the latest Builder's context and selectType are used.
     */
    private static SelectTypeDialogFragment sInstance;
    private LinearLayout ll_content;
    private TextView tv_cancel;
    private LinearLayout ll_new_house;
    private LinearLayout ll_second_house;
    /**
     * Offsets added to selectType on a tap. With Builder.add_type 0 or delete_type 1 the sums
     * cover 0 to 3: for example, delete_type with the stock-house row gives 1 + 2 = 3.
     */
    private int newHouseType = 0;
    private int secondHouseType = 2;

    private Builder mBuilder;

    public SelectTypeDialogFragment() {
    }

    private static final String KEY_SELECT_TYPE = "select_type";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rebuilds the Builder only when it was lost and saved state exists, using the host
        // activity as context and restoring just selectType.
        if (mBuilder == null && savedInstanceState != null) {
            mBuilder = new Builder(getActivity()).setSelectType(savedInstanceState.getInt(KEY_SELECT_TYPE));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is saved when no Builder was attached, so a re-created fragment would then have
        // no Builder either.
        if (mBuilder != null) {
            outState.putInt(KEY_SELECT_TYPE, mBuilder.selectType);
        }
    }

    public static SelectTypeDialogFragment newInstance() {
        if (sInstance == null) {
            return sInstance = new SelectTypeDialogFragment();
        }
        return sInstance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared reference only when this object is the shared one, so a stale instance
        // being destroyed cannot drop a newer one.
        if (sInstance == this) {
            sInstance = null;
        }
    }

    @Override
    protected int setTheme() {
        // These hooks return the theme and the layout, and turn on the window-params step below.
        return R.style.dialog_bottom;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.select_type_dialog;
    }

    @Override
    protected boolean isNeedSetLayoutParams() {
        return true;
    }

    @Override
    protected void setLayoutParams() {
        // Copies the window's current attributes and overrides width, height and gravity so the
        // sheet spans the screen width and sits at the bottom.
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = getDialog().getWindow();
        params.copyFrom(window.getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    protected int setStyle() {
        return 0;
    }

    @Override
    protected void initView() {
        ll_content = (LinearLayout) $(R.id.ll_content);
        ll_new_house = (LinearLayout) $(R.id.ll_new_house);
        ll_second_house = (LinearLayout) $(R.id.ll_second_house);
        tv_cancel = (TextView) $(R.id.tv_cancel);
        // The option rows have listeners of their own, so taps on them reach onClick with their
        // own ids and not the ll_content dismiss.
        ll_content.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        ll_new_house.setOnClickListener(this);
        ll_second_house.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Both house rows read mBuilder's context and selectType, so a Builder must be attached by
        // create() or rebuilt in onCreate before either is tapped.
        int i = v.getId();
        if (i == R.id.ll_content) {
            dismiss();

        } else if (i == R.id.tv_cancel) {
            dismiss();
        }
        else if (i == R.id.ll_new_house) {//新房
//            type	类型 0：新增新房，1：删除新房，2：新增存量房，3:删除存量房
            NewStoreAddOrDeleteActivity.toHere(mBuilder.mContext,mBuilder.selectType + newHouseType);
            dismiss();

        }else if (i == R.id.ll_second_house) {//二手房
//            type	类型 0：新增新房，1：删除新房，2：新增存量房，3:删除存量房
            NewStoreAddOrDeleteActivity.toHere(mBuilder.mContext,mBuilder.selectType + secondHouseType);
            dismiss();
        }
    }

    public static  class Builder{
        public  Context mContext;
        public int selectType;
        /**
         * These two values are the ones meant for setSelectType: 0 for add and 1 for delete.
         */
        public static  int add_type = 0;
        public static  int delete_type = 1;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setSelectType(int selectType) {
            this.selectType = selectType;
            return this;
        }

        public SelectTypeDialogFragment create() {
            // Reuses the shared instance when one exists and replaces its Builder, so the latest
            // create() decides the context and type.
            SelectTypeDialogFragment fragment = SelectTypeDialogFragment.newInstance();
            fragment.mBuilder = this;
            return fragment;
        }
    }
}
