/*
 * Shows a poster rendered from the project entity and template index that arrive as intent extras,
 * and passes it on to a share screen. The bound PosterPreviewLayout is filled from the entity.
 * Each time that layout reports a draw, it is painted into an offscreen bitmap of fixed pixel
 * size, and the result is shown in the ImageView. The right title action asks for read-storage
 * permission. Once granted, the latest bitmap is written to storage on an io thread, and
 * PosetrShareActivity is then started from the main thread. posterBitmap is the state shared
 * between drawing and saving, so saving does nothing until a draw has produced a bitmap.
 */
package com.prinonia.agent.xf.ui.house.poster;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.quavanor.mobile.permission.Acp;
import com.quavanor.mobile.permission.AcpListener;
import com.quavanor.mobile.permission.AcpOptions;
import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.mobile.xf.utils.CommonUtil;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.house.RecordProjectDtoEntity;
import com.prinonia.agent.xf.ui.base.FddBaseActivity;
import com.prinonia.agent.xf.ui.house.poster.widget.PosterPreviewLayout;
import com.growingio.android.sdk.agent.VdsAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PosterPreviewActivity extends FddBaseActivity {

    /**
     * These keys must match between toHere, which writes the extras, and initExtra, which reads
     * them back.
     */
    private static final String EXTRA_RECORD_PROJECT_DTO_ENTITY = "recordProjectDtoEntity";
    private static final String EXTRA_TEMPLATE_INDEX = "templateIndex";
    private static final String TAG = "PosterPreviewActivity";

    @BindView(R.id.poster_preview)
    protected PosterPreviewLayout mPosterPreviewLayout;
    @BindView(R.id.iv_preview)
    protected ImageView mPreviewView;

    /**
     * Defaults to 0 when the extra is absent; it selects the layout template and is forwarded to
     * the share screen as posterType.
     */
    private int mTemplateIndex;
    /**
     * Pixel size of the offscreen poster bitmap. Bitmap.createBitmap rejects a zero width or
     * height, so these must be read before the layout first draws.
     */
    private int mPosterHeight;
    private int mPosterWidth;
    private RecordProjectDtoEntity mProjectDtoEntity;
    /**
     * Holds the most recent render: null until the first draw, and replaced by a new bitmap on
     * every generatePoster call.
     */
    private Bitmap posterBitmap;
    /**
     * Written on the io thread during saving and read afterwards on the main thread when the share
     * intent is built.
     */
    private String posterPath;
    /**
     * Sent unchanged as the makeType extra.
     */
    private int makeAway = 1;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_poster_preview;
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        setTitle("预览");
        setRightText("保存/分享");
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        ((TextView)right).setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initExtra() {
        super.initExtra();
        if (this.getIntent()!=null){
            // This stays null when the extra is missing, and afterInitView then leaves the layout
            // unpopulated.
            mProjectDtoEntity= (RecordProjectDtoEntity) this.getIntent().getSerializableExtra(EXTRA_RECORD_PROJECT_DTO_ENTITY);
            mTemplateIndex=this.getIntent().getIntExtra(EXTRA_TEMPLATE_INDEX,0);
        }
    }

    @Override
    protected void initViewValue() {
        Resources resources = this.getResources();
        mPosterHeight = resources.getDimensionPixelSize(R.dimen.poster_preview_height);
        mPosterWidth = resources.getDimensionPixelSize(R.dimen.poster_preview_width);
        super.initViewValue();
    }

    @Override
    protected void initViewEvent() {
        super.initViewEvent();
        // Each draw of the layout runs generatePoster twice, once through onGlideResourceReady and
        // once through redrawPoster, so two bitmaps are created and only the second is displayed.
        mPosterPreviewLayout.setOnDrawListener(new PosterPreviewLayout.IOnDrawListener() {
            @Override
            public void onDraw() {
                onGlideResourceReady();
                redrawPoster();
            }
        });
    }

    @Override
    protected void afterInitView() {
        super.afterInitView();
        if(mProjectDtoEntity!=null){
            // The template is reset first and only then filled with the entity's data.
            mPosterPreviewLayout.resetTemplateLayout(mTemplateIndex);
            mPosterPreviewLayout.updateViews(mProjectDtoEntity);
        }
    }

    @Override
    protected void onClickRight(View view) {
        super.onClickRight(view);
        EventLog.onEvent(this,"编辑海报_预览_保存/分享");
        // Saving goes through the permission request, so nothing is written until the user grants
        // access.
        checkReadExternalStoragePermission(this);
    }

    public static void toHere(Activity from, RecordProjectDtoEntity entity, int templateIndex) {
        Intent intent=new Intent(from, PosterPreviewActivity.class);
        intent.putExtra(EXTRA_RECORD_PROJECT_DTO_ENTITY,entity);
        intent.putExtra(EXTRA_TEMPLATE_INDEX,templateIndex);
        if (!(from instanceof Context)) {
            from.startActivity(intent);
        } else {
            VdsAgent.startActivity((Context) from, intent);
        }
    }

    private void onGlideResourceReady() {
        generatePoster();
    }

    private void redrawPoster() {
        generatePoster();
        if (null != posterBitmap) {
            // The freshly generated bitmap replaces whatever the ImageView showed before.
            mPreviewView.setImageBitmap(posterBitmap);
        }
    }

    private void generatePoster() {
        // At ARGB_8888 each pixel takes 4 bytes, so a 600×900 px poster would cost 2,160,000 bytes
        // per bitmap.
        posterBitmap = Bitmap.createBitmap(mPosterWidth, mPosterHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(posterBitmap);
        // Paints the layout's current view tree onto the new bitmap, and anything beyond the
        // bitmap's bounds is clipped.
        mPosterPreviewLayout.draw(canvas);
    }


    /**
     * 检查读取外置存储的权限
     */
    private void checkReadExternalStoragePermission(Activity activity) {
        String[] strings = new String[1];
        strings[0] = Manifest.permission.READ_EXTERNAL_STORAGE;
        Acp.getInstance(activity).request(new AcpOptions.Builder()
                .setPermissions(strings)
                .build(), new AcpListener() {
            @Override
            public void onGranted() {
                Log.e("read", "相应的权限获得成功了！");
                savePosterAndShare();
            }

            // A denial is ignored and the user simply stays on the preview.
            @Override
            public void onDenied(List<String> permissions) {
            }
        });
    }

    private void savePosterAndShare(){
        // Returns without saving when no draw has happened yet or the bitmap has been recycled.
        if (posterBitmap==null||posterBitmap.isRecycled()){
            return;
        }
        // The name embeds the current millisecond time, so saves made in different milliseconds
        // get distinct names, for example fdd_1000_poster and fdd_1001_poster.
        final String path = "fdd_" + System.currentTimeMillis() + "_poster";

        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                // Runs on the io scheduler; the returned path is kept in the field for the
                // consumer below to read.
                posterPath = CommonUtil.savePosterImage(PosterPreviewActivity.this,path,posterBitmap);
                // The emitted object only signals that saving finished, and the consumer never
                // uses its value.
                emitter.onNext(emitter);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object everyShareEntity) throws Exception {
                // Packs the saved path, template index, make type, and the entity's project id and
                // photo for the share screen.
                Intent intent = new Intent(PosterPreviewActivity.this, PosetrShareActivity.class)
                        .putExtra("posterPath",posterPath)
                        .putExtra("posterType",mTemplateIndex)
                        .putExtra("makeType",makeAway)
                        .putExtra("projectId",mProjectDtoEntity.projectId)
                        .putExtra("image",mProjectDtoEntity.photo);
                PosterPreviewActivity activity = PosterPreviewActivity.this;
                if (!(activity instanceof Context)) {
                    activity.startActivity(intent);
                } else {
                    VdsAgent.startActivity((Context) activity, intent);
                }
            }
        });
    }

    @Override
    public String getCurrentPageURL() {
        // Fixed page identifier reported to the base activity.
        return "app://agent.a.xf/posterPreview";
    }

}
