/*
 * Screen for building a property poster. It loads project details for the record passed in and
 * renders a PosterPreviewLayout into an offscreen bitmap, which is shown as a scaled preview. The
 * user can switch template or background colour, open PosterEditActivity, and then save the image
 * and open a share screen. Data flows from propertyDetailPresenter through showData to
 * bindHouseDetail, which asks shortLinkPresenter for a short QR link; showData2 puts that link on
 * the poster and enables the save/share button. Template and background picks stay tentative in
 * the adapters until confirmOption copies them into posterTemplateIndex and backgroundIndex;
 * cancelOption restores the preview from those fields.
 */
package com.quavanor.app.fddmvp.activity.poster;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.quavanor.app.activity.house.ACT_PosterSelectBuilding;
import com.quavanor.app.analytics.EventLog;
import com.prinonia.agent.xf.entity.option.respone.HouseDetailResponse;
import com.quavanor.app.bean.OnlyOneStringResponseEntity;
import com.quavanor.app.bean.RecordProjectDtoEntity;
import com.quavanor.app.dot.FddEvent;
import com.quavanor.app.fddmvp.activity.FddBaseActivity;
import com.quavanor.app.fddmvp.presenter.poster.PropertyDetailPresenter;
import com.quavanor.app.fddmvp.presenter.poster.ShortLinkUrlPresenter;
import com.quavanor.app.fddmvp.view.CommitLoadView;
import com.quavanor.app.fddmvp.view.LoadView;
import com.quavanor.app.fragment.AlertDialogFragment;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.utils.CommonUtil;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.permission.Acp;
import com.quavanor.mobile.permission.AcpListener;
import com.quavanor.mobile.permission.AcpOptions;
import com.quavanor.mobile.util.AndroidUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;
import java.util.Random;

/**
 * The presenters created in preInit are given this activity as their view: showData receives the
 * project detail and showData2 the shortened link.
 */
public class MakePosterActivity extends FddBaseActivity implements
        View.OnClickListener, CommitLoadView<OnlyOneStringResponseEntity>,
        LoadView {

    private static final String EXTRA_RECORD_PROJECT = "recordProjectDtoEntity";

    /**
     * Request codes passed to startActivityForResult; onActivityResult dispatches on them.
     */
    private static final int REQUEST_SELECT_BUILDING = 17;

    private static final int REQUEST_EDIT_POSTER = 23;

    /**
     * Values of operationMode, which records which picker the option bar serves, so that
     * cancelOption and confirmOption know what to revert or commit. MODE_EDIT is also the field's
     * default.
     */
    private static final int MODE_EDIT = 0;

    private static final int MODE_SWITCH_TEMPLATE = 1;

    private static final int MODE_SWITCH_BACKGROUND = 2;

    /**
     * makeType values sent to the share screen: a building chosen from the list yields
     * TYPE_SAVE_POSTER, and a result from the edit screen yields TYPE_SHARE_POSTER.
     */
    public static final int TYPE_SAVE_POSTER = 0;

    public static final int TYPE_SHARE_POSTER = 1;

    /**
     * Intent extra holding the starting template. Its value indexes the PosterConstants arrays, so
     * it must be in range for them.
     */
    public static final String EXTRA_TEMPLATE_INDEX = "templateIndex";

    public static final String TAG = MakePosterActivity.class.getSimpleName();

    @InjectView(R.id.rl_titlebar_layout)
    protected View mTitleBarView;

    @InjectView(R.id.btn_one_key_make)
    protected Button mOneKeyMakeView;

    @InjectView(R.id.btn_customer_make)
    protected Button mCustomerMakeView;

    @InjectView(R.id.poster_preview)
    protected PosterPreviewLayout mPosterPreviewLayout;

    @InjectView(R.id.iv_preview)
    protected ImageView mPreviewView;

    @InjectView(R.id.ll_function_layout)
    protected LinearLayout mFunctionLayout;

    @InjectView(R.id.tv_edit)
    protected TextView mEditView;

    @InjectView(R.id.tv_change_template)
    protected TextView mChangeTemplateView;

    @InjectView(R.id.tv_change_background)
    protected TextView mChangeBackgroundView;

    @InjectView(R.id.ll_option_layout)
    protected LinearLayout mOptionLayout;

    @InjectView(R.id.rv_select_poster)
    protected RecyclerView mTemplateRecyclerView;

    @InjectView(R.id.rv_select_background)
    protected RecyclerView mBackgroundRecyclerView;

    @InjectView(R.id.iv_cancel)
    protected ImageView mCancelView;

    @InjectView(R.id.tv_function_name)
    protected TextView mFunctionNameView;

    @InjectView(R.id.iv_done)
    protected ImageView mDoneView;

    @InjectView(R.id.loading)
    protected FrameLayout mLoading;
    @InjectView(R.id.loading_small)
    protected FrameLayout mLoadingSmall;
    @InjectView(R.id.pbLoading_small)
    protected ImageView pbLoading_small;
    @InjectView(R.id.pbLoading)
    protected ImageView pbLoading;


    /**
     * Template picker adapter. Its selected index is the tentative choice, while
     * posterTemplateIndex holds the confirmed one.
     */
    private SelectPosterAdapter templateAdapter;

    private SelectPosterAdapter.IOnItemClickListener templateClickListener;

    /**
     * Background picker adapter, filled with the colour group of the confirmed template. Its
     * selection stays tentative until confirmOption copies it into backgroundIndex.
     */
    private SelectBackgroundAdapter backgroundAdapter;

    private SelectBackgroundAdapter.IOnItemClickListener backgroundClickListener;

    /**
     * Project data drawn on the poster. It is replaced by results from the building list or the
     * edit screen and enriched by bindHouseDetail. It can be null until a project is passed in or
     * chosen, which is why openEdit and openCustomMake create an empty one.
     */
    private RecordProjectDtoEntity recordProject;

    /**
     * Confirmed template index, used for every PosterConstants lookup and passed to the edit and
     * share screens.
     */
    private int posterTemplateIndex;

    /**
     * Confirmed background index; it starts at 0 and only confirmOption writes it.
     */
    private int backgroundIndex;

    private int operationMode;

    /**
     * The last scale animations started by scalePreviewUp and scalePreviewDown, kept so onPause
     * and onResume can cancel them.
     */
    private AnimatorSet showAnimator;

    private AnimatorSet hideAnimator;
    private int stateFlagA;
    private PropertyDetailPresenter propertyDetailPresenter;
    private HouseDetailResponse houseDetail;

    @Override
    public void showData(Object data) {
        // Called with the project detail from propertyDetailPresenter; the cast expects a
        // HouseDetailResponse.
        bindHouseDetail((HouseDetailResponse) data);
    }

    private void loadProjectDetail() {
        // With no record passed in there is no project id to load, so no detail is requested.
        if (recordProject != null) {
            propertyDetailPresenter.loadPropertyDetail(recordProject.projectId);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // posterBitmap is the only bitmap this class frees here; the poster layout then releases
        // its own bitmaps.
        if (posterBitmap != null && !posterBitmap.isRecycled()) {
            posterBitmap.recycle();
        }
        if (mPosterPreviewLayout != null
                && mPosterPreviewLayout.getmPosterLayout() != null) {
            mPosterPreviewLayout.getmPosterLayout().recycleBitmaps();
        }
    }

    /**
     * Size of the offscreen poster bitmap, read from dimension resources in initViews.
     * Bitmap.createBitmap rejects a zero width or height, so these must be set before the first
     * drawPosterToBitmap.
     */
    private int previewHeight;
    private int previewWidth;

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void preInit() {
        super.preInit();
        // loadProjectDetail and bindHouseDetail use these presenters, so they must exist before
        // loadData runs.
        propertyDetailPresenter = new PropertyDetailPresenter(this);
        shortLinkPresenter = new ShortLinkUrlPresenter(this);
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra means template 0. The value is then used as an array index below and
            // in initViews.
            posterTemplateIndex = intent.getIntExtra(EXTRA_TEMPLATE_INDEX, 0);
            if (intent.hasExtra(EXTRA_RECORD_PROJECT)) {
                recordProject = (RecordProjectDtoEntity) intent
                        .getSerializableExtra(EXTRA_RECORD_PROJECT);
                // The subject is reset to the template's default name, so any subject that came in
                // with the record is replaced; subjectChanged starts false to match.
                recordProject.subject = PosterConstants.templateNames[posterTemplateIndex];
            }
        }
    }

    @Override
    public String getPageUrl() {
        return "app://agent.a.xf/housePosterMake";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_make_poster;
    }

    @Override
    protected void initTitleView() {
        super.initTitleView();
        // The save/share button stays hidden until a project is ready; showData2 or either
        // activity result turns it on.
        setRightVisible(false);
        setRightText((CharSequence) "保存/分享");
        ((TextView) rightView).setTextColor(getResources().getColor(uk.co.senab.photoview.R.color.white));
    }

    @Override
    protected void initViews() {
        super.initViews();
        Resources resources = getResources();
        previewHeight = resources
                .getDimensionPixelSize(R.dimen.poster_preview_height);
        previewWidth = resources
                .getDimensionPixelSize(R.dimen.poster_preview_width);

        // The adapter starts with the confirmed template selected.
        templateAdapter = new SelectPosterAdapter(posterTemplateIndex);
        // Picking a template changes the preview at once, but posterTemplateIndex keeps its value
        // until confirmOption. cancelOption compares the two to undo the change.
        templateClickListener = new SelectPosterAdapter.IOnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                // 标题未被手动修改时使用模板默认标题
                if (!subjectChanged) {
                    recordProject.subject = PosterConstants.templateNames[index];
                }
                mPosterPreviewLayout.switchTemplate(index);
                mPosterPreviewLayout.bindEntity(recordProject);
            }
        };
        templateAdapter.setOnItemClickListener(templateClickListener);

        // backgroundIndex is still 0 here, and the colour data comes from the starting template;
        // switchBackground reloads it for the confirmed template each time the picker opens.
        backgroundAdapter = new SelectBackgroundAdapter(this, backgroundIndex);
        backgroundAdapter
                .setData(PosterConstants.colorGroups[posterTemplateIndex],
                        PosterConstants.colorNames[posterTemplateIndex]);

        // Like template picks, colour picks repaint immediately and are rolled back by
        // cancelOption unless confirmed.
        backgroundClickListener = new SelectBackgroundAdapter.IOnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                mPosterPreviewLayout.applyColorTheme(index);
                updatePreview();
            }
        };
        backgroundAdapter.setOnItemClickListener(backgroundClickListener);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        mOneKeyMakeView.setOnClickListener(this);
        mCustomerMakeView.setOnClickListener(this);
        mEditView.setOnClickListener(this);
        mChangeTemplateView.setOnClickListener(this);
        mChangeBackgroundView.setOnClickListener(this);
        mCancelView.setOnClickListener(this);
        mDoneView.setOnClickListener(this);

        // Each time the poster layout reports a draw, the preview image is rebuilt from it. For
        // template indices 1 and 2, an extra bitmap is drawn and freed first.
        mPosterPreviewLayout
                .setOnDrawListener(new PosterPreviewLayout.IOnDrawListener() {
                    @Override
                    public void onDraw() {
                        if (mPosterPreviewLayout.getmTemplateIndex() == 1 || mPosterPreviewLayout.getmTemplateIndex() == 2) {
                            captureAndRelease();
                        }
                        updatePreview();
                    }
                });
    }

    /**
     * True once an edit returns a subject that differs from the template's default name. While it
     * is false, template changes overwrite the subject with the new template's name.
     */
    private boolean subjectChanged;

    @Override
    protected void loadData() {
        super.loadData();
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTemplateRecyclerView.setLayoutManager(linearLayoutManager1);
        mTemplateRecyclerView.setAdapter(templateAdapter);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBackgroundRecyclerView.setLayoutManager(linearLayoutManager2);
        mBackgroundRecyclerView.setAdapter(backgroundAdapter);

        // The preview shows the starting template before data arrives. The full-screen loading
        // overlay stays up until updatePreview hides it.
        mPosterPreviewLayout.switchTemplate(posterTemplateIndex);
        showLoading();
        loadProjectDetail();
    }


    @Override
    protected void onLeftClick(View view) {
        showDiscardDialog();
    }

    @Override
    protected void onRightClick(View view) {
        super.onRightClick(view);
        EventLog.trackEvent(this, "制作海报_保存");
        FddEvent.onEvent("posterSaveAndShare");
        // Saving continues only from the permission callback; if the permission is denied, nothing
        // further happens.
        requestStoragePermission(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cancelling on both resume and pause means no scale animation keeps running across a
        // pause.
        stopAnimations();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopAnimations();
    }

    private void stopAnimations() {
        if (showAnimator != null) {
            showAnimator.cancel();
            hideAnimator.cancel();
        }
    }

    private void scalePreviewUp() {
        // Runs only when the function bar is visible, which is the state cancelOption and
        // confirmOption leave behind. The preview then grows from 0.8 to 1.0 scale over 300 ms.
        if (mFunctionLayout.getVisibility() == View.VISIBLE) {
            ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(
                    mPreviewView, "scaleX", new float[]{0.8f, 1.0f});
            ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(
                    mPreviewView, "scaleY", new float[]{0.8f, 1.0f});
            showAnimator = new AnimatorSet();
            showAnimator.setDuration(300);
            showAnimator.playTogether(objectAnimatorX, objectAnimatorY);
            showAnimator.start();
        }
    }

    private void scalePreviewDown() {
        // Checked after switchTemplate or switchBackground has run. If switchBackground returned
        // early for a template index of 5 or more, the option bar stays hidden and the preview is
        // not shrunk.
        if (mOptionLayout.getVisibility() == View.VISIBLE) {
            ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(
                    mPreviewView, "scaleX", new float[]{1.0f, 0.8f});
            ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(
                    mPreviewView, "scaleY", new float[]{1.0f, 0.8f});
            hideAnimator = new AnimatorSet();
            hideAnimator.setDuration(300);
            hideAnimator.playTogether(objectAnimatorX, objectAnimatorY);
            hideAnimator.start();
        }
    }


    @Override
    public void onClick(View view) {
        // Views are compared by reference. Each picker action first changes the bars' visibility
        // and then calls a scale method that tests that visibility, so the call order matters.
        if (view == mOneKeyMakeView) {
            openBuildingSelect();
        } else if (view == mCustomerMakeView) {
            openCustomMake();
        } else if (view == mEditView) {
            openEdit();
        } else if (view == mChangeTemplateView) {
            switchTemplate();
            scalePreviewDown();
        } else if (view == mChangeBackgroundView) {
            switchBackground();
            scalePreviewDown();
        } else if (view == mCancelView) {
            cancelOption();
            scalePreviewUp();
        } else if (view == mDoneView) {
            confirmOption();
            scalePreviewUp();
        }
    }

    @Override
    public void onBackPressed() {
        // With a picker open, Back acts like the cancel button and restores the confirmed choice;
        // otherwise it asks before leaving.
        if (mOptionLayout.getVisibility() == View.VISIBLE) {
            cancelOption();
        } else {
            showDiscardDialog();
        }
    }

    /**
     * Shows the full-screen overlay used during the initial load. The small overlay below is shown
     * when a template change is cancelled.
     */
    protected void showLoading() {
        mLoading.setVisibility(View.VISIBLE);
        if (pbLoading != null) {
            pbLoading.requestFocus();
            pbLoading.setImageResource(R.drawable.loadingbg2);

            Animation rotate_loading = AnimationUtils.loadAnimation(this, R.anim.rotate_loading);
            pbLoading.startAnimation(rotate_loading);
            pbLoading.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called from updatePreview after every preview rebuild, so it also runs when nothing is
     * showing.
     */
    protected void hideLoading() {
        mLoading.setVisibility(View.GONE);
        if (pbLoading != null) {
            if (pbLoading.getDrawable() instanceof AnimationDrawable) {
                ((AnimationDrawable) pbLoading.getDrawable()).stop();
            }
            pbLoading.setVisibility(View.GONE);
        }
    }

    protected void showSmallLoading() {
        mLoadingSmall.setVisibility(View.VISIBLE);
        if (pbLoading_small != null) {
            pbLoading_small.requestFocus();
            pbLoading_small.setImageResource(R.drawable.loadingbg2);

            Animation rotate_loading = AnimationUtils.loadAnimation(this, R.anim.rotate_loading);
            pbLoading_small.startAnimation(rotate_loading);
            pbLoading_small.setVisibility(View.VISIBLE);
        }
    }

    protected void hideSmallLoading() {
        mLoadingSmall.setVisibility(View.GONE);
        if (pbLoading_small != null) {
            if (pbLoading_small.getDrawable() instanceof AnimationDrawable) {
                ((AnimationDrawable) pbLoading_small.getDrawable()).stop();
            }
            pbLoading_small.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are ignored unless they are RESULT_OK with data. Both cases replace
        // recordProject with the returned record and rebind the poster.
        switch (requestCode) {
            case REQUEST_SELECT_BUILDING:
                if (resultCode == RESULT_OK && data != null) {
                    makeType = TYPE_SAVE_POSTER;
                    recordProject = (RecordProjectDtoEntity) data
                            .getSerializableExtra(EXTRA_RECORD_PROJECT);
                    // A record chosen from the building list always gets the current template's
                    // default subject, and subjectChanged is left as it was.
                    recordProject.subject = PosterConstants.templateNames[posterTemplateIndex];
                    setRightVisible(true);
                    mPosterPreviewLayout.bindEntity(recordProject);
                }
                break;
            case REQUEST_EDIT_POSTER:
                if (resultCode == RESULT_OK && data != null) {
                    makeType = TYPE_SHARE_POSTER;
                    recordProject = (RecordProjectDtoEntity) data
                            .getSerializableExtra(EXTRA_RECORD_PROJECT);
                    if (recordProject != null) {
                        // For example, if the edit screen returns exactly
                        // templateNames[posterTemplateIndex], subjectChanged becomes false and
                        // later template switches rename the subject; any other text keeps the
                        // user's subject.
                        subjectChanged = !PosterConstants.templateNames[posterTemplateIndex]
                                .equals(recordProject.subject);
                        setRightVisible(true);
                        mPosterPreviewLayout.bindEntity(recordProject);
                    }
                }
                break;
        }
    }

    public static void start(Context context, RecordProjectDtoEntity entity) {
        // Random().nextInt(9) returns 0 to 8, so the starting template is picked at random from
        // the first nine indices.
        start(context, entity, new Random().nextInt(9));
    }

    public static void start(Context context, RecordProjectDtoEntity entity, int templateIndex) {
        start(context, entity, templateIndex, false);
    }

    public static void start(Context context, RecordProjectDtoEntity entity, int templateIndex, boolean clearTop) {
        Intent intent = new Intent(context, MakePosterActivity.class);
        intent.putExtra(EXTRA_TEMPLATE_INDEX, templateIndex);
        intent.putExtra(EXTRA_RECORD_PROJECT, entity);
        // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing instance of this screen
        // in the task, instead of stacking a new one on top.
        if (clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(intent);
    }

    /**
     * 请求读取SD卡权限
     */
    private void requestStoragePermission(Activity activity) {
        // Only read access is requested. saveAndShare is the single continuation, and onDenied
        // does nothing, so a refusal ends the save with no message.
        String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
        AcpOptions options = new AcpOptions.Builder()
                .setPermissions(permissions)
                .build();
        Acp.getInstance(activity).request(options, new AcpListener() {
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
     * The bitmap behind the preview image, and the one that gets saved; each redraw replaces it.
     */
    private Bitmap posterBitmap;

    /**
     * Set while a save writes posterBitmap on a background thread, so drawPosterToBitmap does not
     * recycle that bitmap during the write. It is cleared on the main thread when the save
     * finishes or fails.
     */
    private Bitmap savingBitmap;

    private void drawPosterToBitmap() {
        // Only one poster bitmap is held at a time. The previous one is recycled before the next
        // is allocated, unless a save is still reading it.
        if (posterBitmap != null) {
            if (posterBitmap != savingBitmap) {
                posterBitmap.recycle();
            }
            posterBitmap = null;
        }
        // ARGB_4444 uses 2 bytes per pixel. For example, a 600 by 900 preview takes 600 × 900 × 2
        // = 1,080,000 bytes.
        posterBitmap = Bitmap.createBitmap(previewWidth, previewHeight,
                Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(posterBitmap);
        // draw paints the layout into the bitmap synchronously, so the bitmap is complete when
        // this method returns.
        mPosterPreviewLayout.draw(canvas);
    }

    private void captureAndRelease() {
        // posterBitmap is null after this call; the onDraw listener follows it with updatePreview,
        // which draws a new one.
        drawPosterToBitmap();
        if (posterBitmap != null) {
            posterBitmap.recycle();
            posterBitmap = null;
        }
    }

    private void updatePreview() {
        drawPosterToBitmap();
        System.gc();
        Drawable d = null;
        // The image view gets a new BitmapDrawable wrapping the fresh bitmap. drawPosterToBitmap
        // has already recycled the previous bitmap, unless a save still held it.
        if (posterBitmap != null) {
            if (d == null) {
                BitmapDrawable bitmapDrawable = new BitmapDrawable(
                        getResources(), posterBitmap);
                d = bitmapDrawable;
            }
            mPreviewView.setImageDrawable(d);
        }
        // Both overlays are hidden after every rebuild. This ends both the initial load and the
        // small overlay shown when a template change is cancelled.
        hideLoading();
        hideSmallLoading();
    }

    private int stateFlagB;
    private ShortLinkUrlPresenter shortLinkPresenter;
    private String posterPath;

    private void saveAndShare() {
        // If the bitmap is null or recycled, the save does nothing and shows no message.
        if (posterBitmap != null && !posterBitmap.isRecycled()) {
            // The millisecond timestamp keeps successive saves from sharing a file name.
            final String fileName = "fdd_" + System.currentTimeMillis()
                    + "_poster";
            // The bitmap is captured in a final local and marked as saving. A redraw during the
            // save then swaps posterBitmap without recycling the bitmap being written.
            final Bitmap bitmap = posterBitmap;
            savingBitmap = bitmap;

            Observable.create(new ObservableOnSubscribe<Object>() {
                @Override
                public void subscribe(ObservableEmitter<Object> e) throws Exception {
                    // Runs on an io thread: posterPath is set here and read in the main-thread
                    // consumer. The emitted value only signals completion and is ignored.
                    posterPath = CommonUtil.saveBitmapForPath(MakePosterActivity.this, fileName, bitmap);
                    e.onNext(e);
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // The marker is cleared only if no later save has replaced it, so an
                            // overlapping save keeps its own bitmap protected.
                            if (savingBitmap == bitmap) {
                                savingBitmap = null;
                            }
                            // The share screen receives the saved file path, the confirmed
                            // template, makeType, and the project's id and photo as extras.
                            Intent intent = new Intent(MakePosterActivity.this, PosetrShareActivity.class);
                            intent.putExtra("posterPath", posterPath);
                            intent.putExtra("posterType", posterTemplateIndex);
                            intent.putExtra("makeType", makeType);
                            intent.putExtra("projectId", recordProject.projectId);
                            intent.putExtra("image", recordProject.photo);
                            startActivity(intent);
                        }
                    },
                    new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // On failure the marker is released the same way; the error is then
                            // logged, a toast is shown, and the share screen is not opened.
                            if (savingBitmap == bitmap) {
                                savingBitmap = null;
                            }
                            LogUtils.d(TAG, Log.getStackTraceString(throwable));
                            AndroidUtils.showToast(MakePosterActivity.this, "海报保存失败");
                        }
                    }
            );
        }
    }

    /**
     * 一键制作
     */
    private void openBuildingSelect() {
        EventLog.trackEvent(this, "选择模板_选楼盘一键制作");
        startActivityForResult(new Intent(this, ACT_PosterSelectBuilding.class),
                REQUEST_SELECT_BUILDING);
    }

    /**
     * 自定义制作
     */
    private void openCustomMake() {
        EventLog.trackEvent(this, "选择模板_自定义制作");
        // An empty record is created so the edit screen always receives one. It becomes this
        // screen's record before any result returns.
        if (recordProject == null) {
            recordProject = new RecordProjectDtoEntity();
        }
        PosterEditActivity.launchForResult(this, recordProject, posterTemplateIndex, REQUEST_EDIT_POSTER);
    }

    private int makeType;

    /**
     * Opens the same edit screen as custom make. operationMode becomes MODE_EDIT, so a later
     * cancel or confirm leaves both indices untouched.
     */
    private void openEdit() {
        EventLog.trackEvent(this, "制作海报_编辑模板");
        FddEvent.onEvent("posterEdit");
        operationMode = MODE_EDIT;
        if (recordProject == null) {
            recordProject = new RecordProjectDtoEntity();
        }
        PosterEditActivity.launchForResult(this, recordProject, posterTemplateIndex, REQUEST_EDIT_POSTER);
    }

    /**
     * 切换模板
     */
    private void switchTemplate() {
        EventLog.trackEvent(this, "制作海报_切换模板");
        FddEvent.onEvent("switchTemplate");
        operationMode = MODE_SWITCH_TEMPLATE;
        mFunctionNameView.setText("切换模板");
        setTitleBarVisible(false);
        templateAdapter.notifyDataSetChanged();
        // Opening the template picker puts the background picker back on the confirmed entry.
        backgroundAdapter.setSelectedIndex(backgroundIndex);
        // Swaps the function bar for the option bar, showing only the template list.
        // scalePreviewDown in onClick relies on the option bar being visible afterwards.
        mFunctionLayout.setVisibility(View.GONE);
        mTemplateRecyclerView.setVisibility(View.VISIBLE);
        mBackgroundRecyclerView.setVisibility(View.GONE);
        mOptionLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 切换背景
     */
    private void switchBackground() {
        EventLog.trackEvent(this, "制作海报_切换背景");
        FddEvent.onEvent("selectBackground");
        // Indices 5 and above have no background choice. The method returns before changing the
        // mode or the bars, so operationMode keeps its earlier value.
        if (posterTemplateIndex >= 5) {
            AndroidUtils.showToast(this, "该模板暂不支持选择背景");
            return;
        }
        operationMode = MODE_SWITCH_BACKGROUND;
        mFunctionNameView.setText("选择背景");
        setTitleBarVisible(false);
        // The colour list is reloaded from the confirmed template each time, since that template
        // may have changed since initViews.
        backgroundAdapter
                .setData(PosterConstants.colorGroups[posterTemplateIndex],
                        PosterConstants.colorNames[posterTemplateIndex]);
        backgroundAdapter.notifyDataSetChanged();
        mFunctionLayout.setVisibility(View.GONE);
        mTemplateRecyclerView.setVisibility(View.GONE);
        mBackgroundRecyclerView.setVisibility(View.VISIBLE);
        mOptionLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 取消
     */
    private void cancelOption() {
        setTitleBarVisible(true);
        mFunctionLayout.setVisibility(View.VISIBLE);
        mOptionLayout.setVisibility(View.GONE);
        // Reverts only what the active picker changed; MODE_EDIT does nothing here.
        if (operationMode == MODE_SWITCH_TEMPLATE) {
            int index = templateAdapter.getSelectedIndex();
            // For example, with template 3 confirmed and template 6 tapped: the small overlay
            // shows, the subject returns to templateNames[3] unless it was edited, and the preview
            // switches back to 3. If nothing different was tapped, no work is done.
            if (posterTemplateIndex != index) {
                showSmallLoading();
                // 标题未被手动修改时恢复模板默认标题
                if (!subjectChanged) {
                    recordProject.subject = PosterConstants.templateNames[posterTemplateIndex];
                }
                templateAdapter.setSelectedIndex(posterTemplateIndex);
                mPosterPreviewLayout.switchTemplate(posterTemplateIndex);
                mPosterPreviewLayout.bindEntity(recordProject);
            }
        } else if (operationMode == MODE_SWITCH_BACKGROUND) {
            int index = backgroundAdapter.getSelectedIndex();
            // The background is restored the same way, but it repaints directly through
            // updatePreview.
            if (backgroundIndex != index) {
                backgroundAdapter.setSelectedIndex(backgroundIndex);
                mPosterPreviewLayout.applyColorTheme(backgroundIndex);
                updatePreview();
            }
        }
    }

    /**
     * 确定
     */
    private void confirmOption() {
        setTitleBarVisible(true);
        mFunctionLayout.setVisibility(View.VISIBLE);
        mOptionLayout.setVisibility(View.GONE);
        // The adapter's selection is copied into the confirmed field. The preview already shows
        // that choice, so nothing is redrawn.
        if (operationMode == MODE_SWITCH_TEMPLATE) {
            posterTemplateIndex = templateAdapter.getSelectedIndex();
        } else if (operationMode == MODE_SWITCH_BACKGROUND) {
            backgroundIndex = backgroundAdapter.getSelectedIndex();
        }
    }

    /**
     * 显示或隐藏标题栏
     */
    private void setTitleBarVisible(boolean visible) {
        mTitleBarView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void dismissLoading2() {
    }

    /**
     * Requires a non-null recordProject, which loadProjectDetail checks before requesting the
     * detail. Copies the detail into the record and lets the record derive its feature, photo and
     * property info data. It then builds the QR link and asks for it to be shortened; the poster
     * is rebound only when showData2 returns.
     */
    public void bindHouseDetail(HouseDetailResponse data) {
        houseDetail = data;
        recordProject.features = houseDetail.getFeatures();
        recordProject.photos = houseDetail.getPhotos();
        recordProject.district = houseDetail.districtName;
        recordProject.section = houseDetail.sectionName;
        recordProject.buildFeature();
        recordProject.buildPosterPhoto();
        // A failure while building the property info is only logged; propertyInfos keeps its
        // earlier value, and the QR step still runs.
        try {
            recordProject.propertyInfos = houseDetail.getPropertyInfoList(houseDetail, recordProject);
        } catch (IOException e) {
            LogUtils.d(TAG, Log.getStackTraceString(e));
        }
        recordProject.buildQrCodeLink(UserSpManager.getInstance(this).getQrCodeLinkParam());
        shortLinkPresenter.shortenUrl(recordProject.erQCodeLink);
    }

    @Override
    public void onError5(int state, String msg) {

    }

    @Override
    public void setupSystemUi() {
        //Empty
    }

    @Override
    public void showData2(OnlyOneStringResponseEntity data) {
        // A null result leaves the long link in place, and the save/share button stays hidden
        // unless another path has shown it.
        if (data != null) {
            Log.e(TAG, data.data);
            // The short link replaces the long one on the record, so the bound poster and later
            // saves use it.
            recordProject.erQCodeLink = data.data;
            mPosterPreviewLayout.applyPosterText(data.data);
            mPosterPreviewLayout.bindEntity(recordProject);
            setRightVisible(true);
        }
    }

    @Override
    public void onError2(int state, String msg) {
    }

    private void showDiscardDialog() {
        // Confirming finishes the activity; the negative button is given no listener.
        new AlertDialogFragment.Builder(this)
                .setMessage("是否放弃当前操作海报？")
                .setPositiveButton("确定",
                        -40128,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                finish();
                            }
                        })
                .setNegativeButton("取消",
                        -14606047,
                        null).create()
                .show(getSupportFragmentManager(), "");

    }
}
