/*
 * Screen where the user edits which property details appear on a poster. toHere starts it for a
 * result and passes a serializable list of PropertyInfo, the project entity and the template
 * index. The list fills a RecyclerView adapter whose items are separated by a custom divider
 * decoration. The submit button returns the adapter's selected items to the caller under the same
 * PROPERTY_INFO key. The Preview title action instead writes those items into the project entity
 * and opens PosterPreviewActivity with the template index. Both paths show a toast and stay on the
 * screen when the adapter reports no selection.
 */
package com.prinonia.agent.xf.ui.house.poster;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.prinonia.agent.mobile.xf.utils.DensityUtil;
import com.prinonia.agent.mobile.xf.utils.SystemStatusManager;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.option.respone.HouseDetailResponse;
import com.prinonia.agent.xf.entity.pojo.house.RecordProjectDtoEntity;
import com.prinonia.agent.xf.ui.base.FddBaseActivity;
import com.prinonia.agent.xf.ui.house.poster.adpter.PosterPropertyInfoAdapter;

import java.util.ArrayList;

public class PosterEditPropertyInfoActivity extends FddBaseActivity implements View.OnClickListener {

    /**
     * Bundle key used both for the incoming list and for the list returned in the result intent,
     * so the caller reads its result with the same key.
     */
    public static final String PROPERTY_INFO = "info";
    private static final String EXTRA_RECORD_PROJECT_DTO_ENTITY = "recordProjectDtoEntity";
    private static final String EXTRA_TEMPLATE_INDEX = "templateIndex";

    @BindView(R.id.rv_property_info)
    RecyclerView rv_property_info;
    @BindView(R.id.ll_content)
    protected LinearLayout ll_content;
    @BindView(R.id.btn_submit)
    Button btn_submit;

    private int mTemplateIndex;
    private RecordProjectDtoEntity mProjectDtoEntity;
    PosterPropertyInfoAdapter posterPropertyInfoAdapter;
    ArrayList<HouseDetailResponse.PropertyInfo> infos = new ArrayList<>();

    /**
     * The list goes into a separate Bundle that is merged with putExtras, while the entity and
     * index are set directly as extras; initExtra reads them back the same way.
     */
    public static void toHere(Activity activity, ArrayList<HouseDetailResponse.PropertyInfo> info,
                              RecordProjectDtoEntity projectDtoEntity, int templateIndex, int requestCode) {
        Intent intent = new Intent(activity, PosterEditPropertyInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(PROPERTY_INFO, info);
        intent.putExtra(EXTRA_RECORD_PROJECT_DTO_ENTITY, projectDtoEntity);
        intent.putExtra(EXTRA_TEMPLATE_INDEX, templateIndex);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.act_edit_property_info;
    }

    @Override
    protected void initExtra() {
        super.initExtra();
        if (getIntent() != null) {
            // getExtras() is dereferenced without a check, so this depends on toHere having put
            // the list into the extras.
            infos = (ArrayList<HouseDetailResponse.PropertyInfo>) getIntent().getExtras().getSerializable(PROPERTY_INFO);
            mProjectDtoEntity = (RecordProjectDtoEntity) getIntent().getSerializableExtra(EXTRA_RECORD_PROJECT_DTO_ENTITY);
            // A missing template index falls back to 0, the first template.
            mTemplateIndex = getIntent().getIntExtra(EXTRA_TEMPLATE_INDEX, 0);
        }
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        setTitle("编辑楼盘信息");
        setRightText("预览");
        setRightTextColor(getResources().getColor(R.color.color_212121));
    }

    @TargetApi(23)
    @Override
    protected void initViewEvent() {
        super.initViewEvent();
        btn_submit.setOnClickListener(this);
    }

    @Override
    protected void initViewValue() {
        super.initViewValue();
        posterPropertyInfoAdapter = new PosterPropertyInfoAdapter(this);
        posterPropertyInfoAdapter.setItems(infos);
        rv_property_info.setLayoutManager(new LinearLayoutManager(this));
        rv_property_info.setAdapter(posterPropertyInfoAdapter);
        rv_property_info.addItemDecoration(new MyItemDecoration(this));
        // When the adapter reports a change for its last item with enable true, the status bar is
        // set to the fixed grey; in every other case it returns to the default non-transparent
        // style.
        posterPropertyInfoAdapter.setOnStatusBarColorChangedListener(new PosterPropertyInfoAdapter.OnStatusBarColorChangedListener() {
            @Override
            public void onStatusColorChanged(int position, boolean enable) {
                if (enable) {
                    if (position == posterPropertyInfoAdapter.getItemCount() - 1) {
                        SystemStatusManager.setStatusBarNoTransparent(PosterEditPropertyInfoActivity.this
                                .getWindow(), Color.parseColor("#c4c4c4"));
                    } else {
                        SystemStatusManager.setStatusBarNoTransparent(PosterEditPropertyInfoActivity.this.getWindow());
                    }
                } else {
                    SystemStatusManager.setStatusBarNoTransparent(PosterEditPropertyInfoActivity.this.getWindow());
                }
            }
        });
    }

    @Override
    public String getCurrentPageURL() {
        return "";
    }

    /**
     * Reserves space under each item equal to the divider's intrinsic height and draws the divider
     * there, starting 12dp in from the left padding and ending at the right padding.
     */
    class MyItemDecoration extends RecyclerView.ItemDecoration {
        private Context context;
        private Drawable mDivider;

        public MyItemDecoration(Context context) {
            this.context = context;
            mDivider = context.getResources().getDrawable(R.drawable.recycler_view_item_line);
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDraw(c, parent, state);
            drawLine(c, parent);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        }

        private void drawLine(Canvas c, RecyclerView parent) {
            int left = parent.getPaddingLeft() + DensityUtil.dip2px(context, 12);
            int right = parent.getWidth() - parent.getPaddingRight();
            int count = parent.getChildCount();
            // Stops at count - 1, so no divider is drawn under the last attached child; with 5
            // children, 4 lines are drawn, and with 0 or 1 children none are.
            for (int i = 0; i < count - 1; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The line starts right after the child's bottom margin, which is the space that
                // getItemOffsets adds below each item.
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + mDivider.getIntrinsicHeight();
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }
    }

    public void save() {
        // A null result means nothing is selected, so the screen returns nothing and stays open.
        ArrayList<HouseDetailResponse.PropertyInfo> propertyInfos = posterPropertyInfoAdapter.getSavedItems();
        if (propertyInfos != null) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable(PROPERTY_INFO, propertyInfos);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            Toast.makeText(this, "勾选内容不能为空", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_submit) {
            save();
        }
    }

    @Override
    protected void onClickRight(View v) {
        // The selection is written into the entity before the null check, so an empty selection
        // still overwrites the entity's propertyInfos with null.
        mProjectDtoEntity.propertyInfos = posterPropertyInfoAdapter.getSavedItems();
        if (mProjectDtoEntity.propertyInfos != null) {
            PosterPreviewActivity.toHere(this, mProjectDtoEntity, mTemplateIndex);
        } else {
            Toast.makeText(this, "勾选内容不能为空", Toast.LENGTH_SHORT).show();
        }
    }
}
