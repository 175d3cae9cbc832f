/*
 * Edits the property shown on a custom poster: its name, price, area, description, recommended
 * reason and photo. The property arrives in the intent from start and is copied into the edit
 * fields in initViews. When Done is tapped, the fields are written back into the property and it
 * is returned as the activity result. Tapping the background asks for storage read permission and
 * opens the image picker. The picked image comes back through onNewIntent and replaces the photo
 * on the same property object.
 */
package com.quavanor.app.fddmvp.activity.poster;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.bean.RecordProjectDtoEntity;
import com.quavanor.app.chat.photo.ImageBucketChooseActivity;
import com.quavanor.app.chat.photo.ImageItem;
import com.quavanor.app.fddmvp.activity.FddBaseActivity;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.permission.Acp;
import com.quavanor.mobile.permission.AcpListener;
import com.quavanor.mobile.permission.AcpOptions;

import java.util.List;

/**
 * 自定义海报的楼盘信息
 */
@Deprecated
public class CustomerMakePosterActivity extends FddBaseActivity implements View.OnClickListener{
    /**
     * The result intent uses this same key name.
     */
    static final String ENTITY_KEY = "recordProjectDtoEntity";
    private RecordProjectDtoEntity entity;

    @InjectView(R.id.fl_background)
    protected FrameLayout fl_background;
    @InjectView(R.id.tv_done)
    protected TextView tv_done;

    @InjectView(R.id.iv_photo)
    protected ImageView iv_photo;

    @InjectView(R.id.et_name)
    protected EditText et_name;
    @InjectView(R.id.et_price)
    protected EditText et_price;
    @InjectView(R.id.et_area)
    protected EditText et_area;
    @InjectView(R.id.et_dec)
    protected EditText et_dec;
    @InjectView(R.id.et_feture)
    protected EditText et_feture ;

    private Handler handler = new Handler();

    @Override
    protected void preInit() {
        super.preInit();
        Intent intent = getIntent();
        if (intent != null) {
            // initViews dereferences entity, so the launch intent must carry it.
            entity = (RecordProjectDtoEntity) intent.getSerializableExtra(ENTITY_KEY);
        }
    }

    @Override
    public String getPageUrl() {
        return "app://agent.a.xf/housePosterCustom";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_make_poster;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitle("自定义");

        // Empty values are skipped, so the layout's own text stays in place for those fields.
        if (!TextUtils.isEmpty(entity.projectName)){
            et_name.setText(entity.projectName);
        }
        if (!TextUtils.isEmpty(entity.price)){
            et_price.setText(entity.price);
        }
        if (!TextUtils.isEmpty(entity.area)){
            et_area.setText(entity.area);
        }
        if (!TextUtils.isEmpty(entity.addr)){
            et_dec.setText(entity.addr);
        }
        if (!TextUtils.isEmpty(entity.recommendedReason)){
            et_feture.setText(entity.recommendedReason);
        }

        if (!TextUtils.isEmpty(entity.photo)) {
            Glide.with(this).load(entity.photo).placeholder(R.drawable.noimages)
                    .into(iv_photo);
        }
        et_name.requestFocus();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        fl_background.setOnClickListener(this);
        tv_done.setOnClickListener(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The picker returns through a new intent rather than a result, carrying "image_list".
        // Only the first item is used, which matches the limit of one image sent to the picker.
        final List imageList = (List) intent.getSerializableExtra("image_list");
        if (imageList != null && imageList.size() > 0) {
            // 通过消息队列刷新所选图片
            handler.post(new Runnable() {
                @Override
                public void run() {

                    Glide.with(CustomerMakePosterActivity.this)
                            .load("file:///"+((ImageItem)imageList.get(0)).thumbnailPath)
                            .placeholder(R.drawable.bg_genghuantupian)
                            .into(iv_photo);
                    // The photo is kept as a file URI, so the returned property points at the
                    // local thumbnail.
                    entity.photo = "file:///"+((ImageItem)imageList.get(0)).thumbnailPath;
                }
            });
        }

    }

    public static  void start(Activity context, RecordProjectDtoEntity data, int code){
        Intent intent = new Intent(context, CustomerMakePosterActivity.class);
        intent.putExtra(ENTITY_KEY,data);
        context.startActivityForResult(intent, code);
    }

    protected void requestStoragePermission(Activity activity) {
        String[] permissions = {
                Manifest.permission.READ_EXTERNAL_STORAGE};

        // Only a grant opens the picker. On denial nothing happens and the tap is ignored.
        Acp.getInstance(activity)
                .request(new AcpOptions.Builder()
                        .setPermissions(permissions)
                        .build(), new AcpListener() {
                    @Override
                    public void onGranted() {
                        Log.e("read", "相应的权限获得成功了！");
                        setupSystemUi();
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                    }
                });
    }


    /**
     * Limits the picker to one image; the chosen list comes back through onNewIntent.
     */
    private void setupSystemUi(){
        Intent intent = new Intent(this, ImageBucketChooseActivity.class);
        intent.putExtra("can_add_image_size", 1);
        intent.putExtra("extra_from_where",0);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.fl_background:
                requestStoragePermission(this);
                break;
            case R.id.tv_done:
                // A blank name keeps the screen open with focus on the name field. The other
                // fields may be left empty.
                if (TextUtils.isEmpty(et_name.getText())){
                    Toast.makeText(this,"楼盘名不能为空!",Toast.LENGTH_SHORT).show();
                    et_name.requestFocus();
                    break;
                }
                // Every field is written back, so a cleared field becomes an empty string rather
                // than keeping its old value.
                entity.projectName = et_name.getText().toString();
                entity.price = et_price.getText().toString();
                entity.area = et_area.getText().toString();
                entity.addr = et_dec.getText().toString();
                entity.recommendedReason = et_feture.getText().toString();
                EventLog.trackEvent(this,"自定义制作_保存");

                Intent intent = new Intent();
                // Same key as ENTITY_KEY, so the caller reads the edited property with the key it
                // launched with.
                intent.putExtra("recordProjectDtoEntity",entity);
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }
}
