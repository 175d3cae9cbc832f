/*
 * Shows a poster preview built from the record and template index passed in the launching Intent,
 * then saves the poster and opens the share screen from the title's right action. preInit reads
 * the extras, initViews reads the poster size in pixels, and loadData has the PosterPreviewLayout
 * switch template and bind the record. Each draw callback from that layout renders it into
 * posterBitmap and shows the result in the ImageView. The right action asks for storage permission
 * and, once it is granted, writes posterBitmap to a file on an io thread, then starts
 * PosetrShareActivity on the main thread with the saved path.
 */
package com.quavanor.app.fddmvp.activity.poster;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.bean.RecordProjectDtoEntity;
import com.quavanor.app.fddmvp.activity.FddBaseActivity;
import com.quavanor.app.utils.CommonUtil;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.permission.Acp;
import com.quavanor.mobile.permission.AcpListener;
import com.quavanor.mobile.permission.AcpOptions;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PosterPreviewActivity extends FddBaseActivity {

    private static final String TAG = "PosterPreviewActivity";
    private static final String EXTRA_RECORD_ENTITY = "recordProjectDtoEntity";
    private static final String EXTRA_TEMPLATE_INDEX = "templateIndex";

    /**
     * Latest render of the poster layout. captureBitmap replaces it, and saveAndShare reads it.
     */
    private Bitmap posterBitmap;

    private RecordProjectDtoEntity recordEntity;
    private int templateIndex;
    @InjectView(R.id.poster_preview)
    protected PosterPreviewLayout mPosterPreviewLayout;
    @InjectView(R.id.iv_preview)
    protected ImageView mPreviewView;

    /**
     * Pixel size of the rendered poster, read from dimension resources in initViews rather than
     * from the layout's measured size.
     */
    private int posterHeight;
    private int posterWidth;

    @Override
    public String getPageUrl() {
        return "app://agent.a.xf/posterPreview";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fdd_activity_poster_preview;
    }

    @Override
    protected void initTitleView() {
        super.initTitleView();
        setTitle("预览");
        setRightText("保存/分享");
        titleView.setTextColor(getResources().getColor(uk.co.senab.photoview.R.color.white));
        ((TextView) rightView).setTextColor(getResources().getColor(uk.co.senab.photoview.R.color.white));
    }

    @Override
    protected void preInit() {
        super.preInit();
        // Without an Intent, recordEntity stays null and templateIndex stays 0, so loadData
        // installs no template.
        if (getIntent() != null) {
            recordEntity = (RecordProjectDtoEntity) getIntent().getSerializableExtra(EXTRA_RECORD_ENTITY);
            templateIndex = getIntent().getIntExtra(EXTRA_TEMPLATE_INDEX, 0);
        }
    }

    @Override
    protected void initViews() {

        Resources resources = getResources();
        // captureBitmap needs both sizes above zero, because Bitmap.createBitmap rejects a width
        // or height of 0.
        posterHeight = resources.getDimensionPixelSize(R.dimen.poster_preview_height);
        posterWidth = resources.getDimensionPixelSize(R.dimen.poster_preview_width);

        super.initViews();
    }

    @Override
    protected void initListeners() {
        super.initListeners();

        // Set here, before loadData installs a template, so the first draw of the template already
        // reaches this listener.
        mPosterPreviewLayout.setOnDrawListener(new PosterPreviewLayout.IOnDrawListener() {
            @Override
            public void onDraw() {
                //绘制成bitmap
                setupSystemUi();
                // setupSystemUi has already captured once. This call captures a fresh bitmap and
                // puts that one in the ImageView, so posterBitmap ends up holding the image that
                // is shown.
                dismissLoading2();
            }
        });
    }

    @Override
    protected void loadData() {
        super.loadData();

        // Without a record no template is added, so no draw callback fires, posterBitmap stays
        // null and saving does nothing.
        if (recordEntity != null) {
            // Must come before bindEntity, which writes to the template that switchTemplate
            // creates.
            mPosterPreviewLayout.switchTemplate(templateIndex); //切换模板
            mPosterPreviewLayout.bindEntity(recordEntity);  //绑定数据
        }
    }

    @Override
    protected void onRightClick(View view) {
        super.onRightClick(view);


        EventLog.trackEvent(this, "编辑海报_预览_保存/分享");

        //申请读取存储权限
        requestStoragePermission(this);
    }

    /**
     * Puts the record, as a Serializable, and the template index under the same keys preInit reads
     * back.
     */
    public static void start(Activity from,
                             RecordProjectDtoEntity record, int typeIndex) {
        Intent intent=new Intent(from,PosterPreviewActivity.class);
        intent.putExtra(EXTRA_RECORD_ENTITY,record);
        intent.putExtra(EXTRA_TEMPLATE_INDEX,typeIndex);
        from.startActivity(intent);
    }

    private void setupSystemUi() {
        captureBitmap();
    }


    private void dismissLoading2() {
        captureBitmap();
        if (posterBitmap != null) {
            mPreviewView.setImageBitmap(posterBitmap);
        }
    }

    private void captureBitmap() {
        // The canvas is sized from posterWidth by posterHeight, so any part of the layout outside
        // that area is cut off. ARGB_8888 takes 4 bytes per pixel, so 750 by 1334 would need about
        // 4 MB.
        posterBitmap = Bitmap.createBitmap(posterWidth, posterHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(posterBitmap);
        mPosterPreviewLayout.draw(canvas);

    }

    /**
     * 申请读取存储权限
     */
    private void requestStoragePermission(Activity context) {
        // Only read access is requested. saveAndShare runs only from onGranted, and onDenied is
        // empty, so a denial ends the flow with no message.
        String[] permissions = {
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        Acp acp = Acp.getInstance(context);
        acp.request(new AcpOptions.Builder().setPermissions(permissions).build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        Log.e("read", "相应的权限获得成功了！");
                        saveAndShare();
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                    }
                });
    }

    /**
     * Written on the io thread inside subscribe and read on the main thread in the consumer, which
     * observeOn schedules after the emission.
     */
    private String posterPath;
    private void saveAndShare(){

        // Does nothing if no draw has produced a bitmap yet or the bitmap has been recycled.
        if (posterBitmap==null||posterBitmap.isRecycled())
            return ;
        // The name is built from the current epoch milliseconds, for example fdd_123_poster, so
        // each save gets its own name.
        final String fileName="fdd_"+System.currentTimeMillis()+"_poster";
        //异步线程保存图片
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) throws Exception {
                    posterPath = CommonUtil.saveBitmap(PosterPreviewActivity.this, fileName, posterBitmap);
                  e.onNext(e);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object previewUrl) throws Exception {
                        // recordEntity is non-null here: posterBitmap is set only by draw
                        // callbacks, and those need the template that loadData installs only when
                        // a record exists.
                        Intent intent=new Intent(PosterPreviewActivity.this,PosetrShareActivity.class);
                        intent.putExtra("posterPath",posterPath);
                        intent.putExtra("posterType",templateIndex);
                        intent.putExtra("makeType", makeType);
                        intent.putExtra("projectId",recordEntity.projectId);
                        intent.putExtra("image",recordEntity.photo);
                        startActivity(intent);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed save is only logged, so the share screen does not open.
                        Log.e(TAG, "save poster failed", throwable);
                    }
                });


    }

    /**
     * Always 1 here; it is passed on as the makeType extra.
     */
    private int makeType=1;
}
