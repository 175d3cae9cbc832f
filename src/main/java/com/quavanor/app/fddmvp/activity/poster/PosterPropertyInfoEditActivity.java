/*
 * Receives a property info list, a project record and a template index, and opens the poster
 * preview from the title's right action. start puts the list into a Bundle and the record and
 * index straight into the Intent, then launches for a result, and preInit reads all three back.
 * The row containers are bound by the view injector, and the submit button is routed through
 * onClick.
 */
package com.quavanor.app.fddmvp.activity.poster;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.prinonia.agent.xf.entity.option.respone.HouseDetailResponse;
import com.quavanor.app.bean.RecordProjectDtoEntity;
import com.quavanor.app.fddmvp.activity.FddBaseActivity;
import com.quavanor.app.utils.SystemStatusManager;
import com.quavanor.mobile.agent.R;

import java.util.ArrayList;

public class PosterPropertyInfoEditActivity extends FddBaseActivity implements View.OnClickListener {


    private static final String EXTRA_RECORD_ENTITY = "recordProjectDtoEntity";
    private static final String EXTRA_TEMPLATE_INDEX = "templateIndex";
    @InjectView(R.id.ll_content)
    protected LinearLayout ll_content;

    @InjectView(R.id.ll_open_time)
    protected LinearLayout ll_open_time;

    @InjectView(R.id.ll_district)
    protected LinearLayout ll_district;

    @InjectView(R.id.ll_price)
    protected LinearLayout ll_price;

    @InjectView(R.id.ll_flat_types)
    protected LinearLayout ll_flat_types;

    @InjectView(R.id.ll_area)
    protected LinearLayout ll_area;

    @InjectView(R.id.btn_submit)
    protected Button btn_submit;

    /**
     * Starts empty but is replaced in preInit by the list from the Intent, which is null if that
     * extra was missing.
     */
    ArrayList<HouseDetailResponse.PropertyInfo> propertyInfos = new ArrayList<>();
    ArrayList<ImageView> imageViews = new ArrayList<>();
    ArrayList<TextView> labelViews = new ArrayList<>();
    ArrayList<EditText> editTexts = new ArrayList<>();
    ArrayList<TextView> valueViews = new ArrayList<>();

    public static final String EXTRA_PROPERTY_INFO = "info";
    private RecordProjectDtoEntity recordEntity;
    private int templateIndex;

    /**
     * requestCode goes to startActivityForResult, so the calling activity sees the same code in
     * its result callback.
     */
    public static void start(Activity from, ArrayList<HouseDetailResponse.PropertyInfo> list, RecordProjectDtoEntity entity, int index, int requestCode) {
        Intent intent = new Intent(from, PosterPropertyInfoEditActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_PROPERTY_INFO, list);
        intent.putExtra(EXTRA_RECORD_ENTITY,entity);
        intent.putExtra(EXTRA_TEMPLATE_INDEX,index);

        // putExtras merges the bundle into the Intent's extras, so the list sits beside the record
        // and the index, and preInit reads it with getExtras().
        intent.putExtras(bundle);
        from.startActivityForResult(intent, requestCode);

    }

    @Override
    public String getPageUrl() {
        return "";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_poster_property_info_edit;
    }

    @Override
    protected void preInit() {
        super.preInit();
        if (getIntent() == null)
            return;

        // The cast is unchecked. A value of another Serializable type would only fail where an
        // element is used as PropertyInfo.
        propertyInfos = (ArrayList<HouseDetailResponse.PropertyInfo>) getIntent().getExtras().getSerializable(EXTRA_PROPERTY_INFO);
        recordEntity = (RecordProjectDtoEntity) getIntent().getSerializableExtra(EXTRA_RECORD_ENTITY);
        // Defaults to template 0 when the extra is absent.
        templateIndex = getIntent().getIntExtra(EXTRA_TEMPLATE_INDEX,0);
    }

    @Override
    protected void initTitleView() {
        super.initTitleView();
        setTitle("编辑楼盘信息");
        setRightText("预览");
        // Colours the right-hand preview action red.
        setRightTextColor(getResources().getColor(R.color.quavanor_red));
    }

    @TargetApi(23)
    @Override
    protected void initListeners() {
        super.initListeners();
        btn_submit.setOnClickListener(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    private void updateStatusBar(int themeId) {
        if (themeId == 0) {

            if (themeId == 4) {
                SystemStatusManager.setStatusBarColor(getWindow(), Color.parseColor("#c4c4c4"));
            } else {
                SystemStatusManager.setDefaultStatusBar(getWindow());
            }

        } else {
            SystemStatusManager.setDefaultStatusBar(getWindow());
        }
    }

    public void setupSystemUi() {
    }

    @Override
    public void onClick(View v) {
        // Only the submit button has a case. Clicks from other views do nothing.
        switch (v.getId()) {
            case R.id.btn_submit:
                setupSystemUi();

                break;
        }

    }

    @Override
    protected void onRightClick(View view) {
        // Launches the preview with the record and template index received in preInit. A null
        // record reaches the preview, whose loadData then binds nothing.
        PosterPreviewActivity.start(this,recordEntity,templateIndex);
    }
}
