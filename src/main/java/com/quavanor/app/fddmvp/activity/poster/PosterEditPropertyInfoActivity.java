/*
 * Screen where the user edits the property info lines to show on a poster. start packs the list,
 * the project entity and the template index into the intent and opens this screen for a result,
 * and preInit reads them back before the views are built. The adapter shows and edits the list;
 * the submit button returns the adapter's list to the caller with RESULT_OK, while the title's
 * right text opens the preview with that list set on the project entity. Both paths stay on this
 * screen with a toast when the adapter returns a null list.
 */
package com.quavanor.app.fddmvp.activity.poster;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.InjectView;

import com.prinonia.agent.xf.entity.option.respone.HouseDetailResponse;
import com.quavanor.app.bean.RecordProjectDtoEntity;
import com.quavanor.app.fddmvp.activity.FddBaseActivity;
import com.quavanor.app.fddmvp.adapter.PosterPropertyInfoAdapter;
import com.quavanor.app.utils.DensityUtil;
import com.quavanor.app.utils.SystemStatusManager;
import com.quavanor.mobile.agent.R;

import java.util.ArrayList;

public class PosterEditPropertyInfoActivity extends FddBaseActivity implements View.OnClickListener {
    /**
     * Public because the result intent uses the same key, so the caller reads the edited list back
     * with it.
     */
    public static final String EXTRA_INFO = "info";
    private static final String EXTRA_RECORD_PROJECT = "recordProjectDtoEntity";
    private static final String EXTRA_TEMPLATE_INDEX = "templateIndex";

    @InjectView(R.id.rv_property_info)
    RecyclerView rv_property_info;
    @InjectView(R.id.ll_content)
    protected LinearLayout ll_content;
    @InjectView(R.id.btn_submit)
    Button btn_submit;

    PosterPropertyInfoAdapter adapter;
    ArrayList<HouseDetailResponse.PropertyInfo> propertyInfos = new ArrayList<>();
    private RecordProjectDtoEntity recordProjectEntity;
    private int templateIndex;

    /**
     * The list goes in through a Bundle and the entity through putExtra, and preInit reads both as
     * Serializable extras; requestCode comes back to the caller's onActivityResult.
     */
    public static void start(Activity activity, ArrayList<HouseDetailResponse.PropertyInfo> propertyInfos, RecordProjectDtoEntity recordProjectDtoEntity, int templateIndex, int requestCode) {
        Intent in = new Intent(activity, PosterEditPropertyInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_INFO, propertyInfos);
        in.putExtra(EXTRA_RECORD_PROJECT, recordProjectDtoEntity);
        in.putExtra(EXTRA_TEMPLATE_INDEX, templateIndex);
        in.putExtras(bundle);
        activity.startActivityForResult(in, requestCode);
    }

    @Override
    public String getPageUrl() {
        return "";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_edit_property_info;
    }

    @Override
    protected void preInit() {
        super.preInit();
        if (getIntent() != null) {
            // Assumes the intent carries extras, which start always adds; a missing list extra
            // replaces the empty default list with null.
            propertyInfos = (ArrayList) getIntent().getExtras().getSerializable(EXTRA_INFO);
            recordProjectEntity = (RecordProjectDtoEntity) getIntent().getSerializableExtra(EXTRA_RECORD_PROJECT);
            // Falls back to template 0 when no index was passed.
            templateIndex = getIntent().getIntExtra(EXTRA_TEMPLATE_INDEX, 0);
        }
    }

    @Override
    protected void initTitleView() {
        super.initTitleView();
        setTitle("编辑楼盘信息");
        // The right text is handled by onRightClick, which opens the preview.
        setRightText((CharSequence) "预览");
        setRightTextColor(getResources().getColor(R.color.quavanor_red));
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    protected void initListeners() {
        super.initListeners();
        btn_submit.setOnClickListener(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        adapter = new PosterPropertyInfoAdapter(this);
        // The adapter gets the list before it is attached to the RecyclerView, so the first layout
        // already shows the items.
        adapter.setItems(propertyInfos);

        rv_property_info.setLayoutManager(new LinearLayoutManager(this));
        rv_property_info.setAdapter(adapter);
        rv_property_info.addItemDecoration(new MyItemDecoration(this));
        adapter.setColorChangedListener(new PosterPropertyInfoAdapter.OnStatusBarColorChangedListener() {
            @Override
            public void onColorChanged(int position, boolean bChecked) {
                if (bChecked) {
                    if (position == adapter.getItemCount() - 1) {//选中最后一个，用灰色背景
                        SystemStatusManager.setStatusBarColor2(getWindow(), Color.parseColor("#c4c4c4"));
                    } else {
                        SystemStatusManager.setTranslucentStatusBar(getWindow());
                    }
                } else {
                    SystemStatusManager.setTranslucentStatusBar(getWindow());
                }
            }
        });


    }

    /**
     * Hands the adapter's current list back as the result and closes; a null list keeps the screen
     * open and only shows the toast.
     */
    public void submitPropertyInfo() {
        ArrayList<HouseDetailResponse.PropertyInfo> propertyInfoList = adapter.getPropertyInfoList();
        if (propertyInfoList != null) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable(EXTRA_INFO, propertyInfoList);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            Toast.makeText(this, "勾选内容不能为空", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                submitPropertyInfo();
                break;
        }
    }

    /**
     * Reserves room below each item and draws a divider line there, inset 12dp from the left
     * padding edge.
     */
    class MyItemDecoration extends RecyclerView.ItemDecoration {
        private Drawable divider;
        private Context context;

        public MyItemDecoration(Context context) {
            this.context = context;
            divider = context.getResources().getDrawable(R.drawable.recycler_view_item_line);
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDraw(c, parent, state);
            drawDividers(c, parent);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Space is reserved below every item, including the last, so it keeps an empty gap of
            // the divider height.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        }

        private void drawDividers(Canvas c, RecyclerView parent) {
            int left = parent.getPaddingLeft() + DensityUtil.dpToPx(context, 12.0f);
            int right = parent.getWidth() - parent.getPaddingRight();

            final int childCount = parent.getChildCount();
            // Stops before the last attached child, so the bottom-most visible row gets no line
            // even while more rows are still below it.
            for (int i = 0; i < childCount - 1; i++) {
                final View child = parent.getChildAt(i);

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Adds the bottom margin so the line sits below the margin and not over it.
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + divider.getIntrinsicHeight();
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }

    @Override
    protected void onRightClick(View v) {
        // The list is stored on the entity before the null check, so the entity holds null when
        // the toast is shown; the preview gets the template index that came with this screen's
        // intent.
        recordProjectEntity.propertyInfos = adapter.getPropertyInfoList();
        if (recordProjectEntity.propertyInfos != null) {
            PosterPreviewActivity.start(this, recordProjectEntity, templateIndex);
        } else {
            Toast.makeText(this, "勾选内容不能为空", Toast.LENGTH_SHORT).show();
        }
    }
}
