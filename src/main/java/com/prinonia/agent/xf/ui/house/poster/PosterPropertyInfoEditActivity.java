/*
 * Edits property information for a poster. It receives a list of PropertyInfo, a project entity
 * and a template index through intent extras, and is started for a result with a caller-chosen
 * request code. The right title action opens PosterPreviewActivity with the same entity and
 * template index that came in. The submit button is the only view with a click listener, and its
 * clicks go through onClick to save(). Layout, title and status-bar handling follow the
 * FddBaseActivity hooks that this class overrides: layout id, extras, title, view events and view
 * values.
 */
package com.prinonia.agent.xf.ui.house.poster;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.prinonia.agent.mobile.xf.utils.SystemStatusManager;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.option.respone.HouseDetailResponse;
import com.prinonia.agent.xf.entity.pojo.house.RecordProjectDtoEntity;
import com.prinonia.agent.xf.ui.base.FddBaseActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

public class PosterPropertyInfoEditActivity extends FddBaseActivity implements View.OnClickListener {

    private static final String EXTRA_RECORD_PROJECT_DTO_ENTITY = "recordProjectDtoEntity";
    private static final String EXTRA_TEMPLATE_INDEX = "templateIndex";
    /**
     * Key under which the info list is stored in a Bundle that is merged into the intent extras.
     */
    public static final String PROPERTY_INFO = "info";
    /**
     * Replaced in initExtra by the list taken from the intent, which is null if that key is
     * absent.
     */
    ArrayList<HouseDetailResponse.PropertyInfo> infos = new ArrayList<>();
    ArrayList<ImageView> chooseViews = new ArrayList<>();
    ArrayList<TextView> titleViews = new ArrayList<>();
    ArrayList<EditText> textViews = new ArrayList<>();
    ArrayList<TextView> btnViews = new ArrayList<>();
    @BindView(R.id.ll_content)
    protected LinearLayout ll_content;
    @BindView(R.id.ll_open_time)
    protected LinearLayout ll_open_time;
    @BindView(R.id.ll_district)
    protected LinearLayout ll_district;
    @BindView(R.id.ll_price)
    protected LinearLayout ll_price;
    @BindView(R.id.ll_flat_types)
    protected LinearLayout ll_flat_types;
    @BindView(R.id.ll_area)
    protected LinearLayout ll_area;
    @BindView(R.id.btn_submit)
    protected Button btn_submit;
    private RecordProjectDtoEntity mProjectDtoEntity;
    private int mTemplateIndex;

    /**
     * Uses startActivityForResult, so the caller's onActivityResult receives requestCode when this
     * screen finishes.
     */
    public static void toHere(Activity from, ArrayList<HouseDetailResponse.PropertyInfo> infos, RecordProjectDtoEntity entity, int templateIndex, int requestCode) {
        Intent intent = new Intent(from, PosterPropertyInfoEditActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(PROPERTY_INFO, infos);
        intent.putExtra(EXTRA_RECORD_PROJECT_DTO_ENTITY, entity);
        intent.putExtra(EXTRA_TEMPLATE_INDEX, templateIndex);
        // putExtras merges the bundle into the intent's extras, so all three values are read back
        // from the same extras in initExtra.
        intent.putExtras(bundle);
        from.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_poster_property_info_edit;
    }

    @Override
    protected void initExtra() {
        super.initExtra();
        if (this.getIntent() != null) {
            // Unchecked cast of the serialized list back to ArrayList<PropertyInfo>.
            infos = (ArrayList<HouseDetailResponse.PropertyInfo>) this.getIntent().getExtras().getSerializable(PROPERTY_INFO);
            mProjectDtoEntity = (RecordProjectDtoEntity) this.getIntent().getSerializableExtra(EXTRA_RECORD_PROJECT_DTO_ENTITY);
            // Defaults to 0 when the extra is absent, matching the default used by
            // PosterPreviewActivity.
            mTemplateIndex = this.getIntent().getIntExtra(EXTRA_TEMPLATE_INDEX, 0);
        }
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        setTitle("编辑楼盘信息");
        setRightText("预览");
        setRightTextColor(getResources().getColor(R.color.quavanor_red));
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    protected void initViewEvent() {
        super.initViewEvent();
        // This activity acts as the click listener, and onClick tells views apart by id.
        btn_submit.setOnClickListener(this);
    }

    @Override
    protected void initViewValue() {
        super.initViewValue();
    }

    private void changeStatusBarColor(int from) {
        if (from == 0) {
            if (from == 4) {
                SystemStatusManager.setStatusBarNoTransparent(getWindow(), Color.parseColor("#c4c4c4"));
            } else {
                SystemStatusManager.setStatusBarNoTransparent(getWindow());
            }
        } else {
            SystemStatusManager.setStatusBarNoTransparent(getWindow());
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The click is reported to VdsAgent before the id check, so every click is reported,
        // including those that match no branch.
        VdsAgent.onClick(this, v);
        if (v.getId() == R.id.btn_submit) {
            save();
        }
    }

    public void save(){

    }

    @Override
    protected void onClickRight(View view) {
        // The preview is opened with the entity and template index that came in, not with any
        // values edited on this screen.
        PosterPreviewActivity.toHere(PosterPropertyInfoEditActivity.this, mProjectDtoEntity, mTemplateIndex);
    }

    @Override
    public String getCurrentPageURL() {
        // Returns an empty page identifier to the base activity.
        return "";
    }
}
