/*
 * Property detail screen. Launchers put the project id, and sometimes a source code or a type
 * string, into the intent; initParams saves the id and source with saveIntentExtra, and
 * getProjectId2 and getFromWhere read them back through getArg. The detail content lives in the
 * PropertyDetailTabFragment at R.id.propertyFragment. The activity reaches it through
 * getDetailTabFragment for following, for forwarding results and for the result it sends back on
 * exit. Public setters such as setHouseDetail, setFollowed and setLightTheme let other code push
 * in the loaded detail and the visual state. Share contents are fetched from the agent's sharelink
 * endpoint and cached, and the share dialog can lead to the poster maker, which gets an entity
 * built from houseDetail.
 */
package com.quavanor.app.activity.house;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.quavanor.app.AppContext;
import com.quavanor.app.RegisterActivity;
import com.quavanor.app.WebViewActivity;
import com.quavanor.app.activity.customer.ACT_ReportCustomerNew;
import com.quavanor.app.analytics.EventLog;
import com.prinonia.agent.xf.entity.option.respone.HouseDetailResponse;
import com.quavanor.app.bean.RecordProjectDtoEntity;
import com.quavanor.app.bean.ShareContentResponse;
import com.quavanor.app.dot.FddEvent;
import com.quavanor.app.fddmvp.activity.poster.MakePosterActivity;
import com.quavanor.app.fragment.AlertDialogFragment;
import com.quavanor.app.fragment.ShareDialog4Fragment;
import com.quavanor.app.fragment.house.PropertyDetailTabFragment;
import com.quavanor.app.manager.AppSpManager;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.network.I_OnAttachJson;
import com.quavanor.app.network.NetJson;
import com.quavanor.app.ui.base.BaseActivity;
import com.quavanor.app.ui.widget.RoundAngleImageView;
import com.quavanor.app.utils.DensityUtil;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.app.utils.SystemStatusManager;
import com.quavanor.app.utils.ViewUtil;
import com.quavanor.app.vo.HouseVo;
import com.quavanor.mobile.agent.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;

/**
 * 楼盘详情
 */
public class Act_property extends BaseActivity {

    public static final String EXTRA_PROJECT_ID = "projectId";
    public static final int REQUEST_PROPERTY_DETAIL = 20484;
    /**
     * One above REQUEST_PROPERTY_DETAIL (20484 + 1 = 20485), so onActivityResult can tell the two
     * request codes apart.
     */
    public static final int REQUEST_REGISTER_STORE = REQUEST_PROPERTY_DETAIL + 1;

    public static final String EXTRA_FROM_WHERE = "fromWhere";
    /**
     * Source codes stored under EXTRA_FROM_WHERE and read back by getFromWhere, which returns 0
     * when no code was given.
     */
    public static final int FROM_SAME_AREA = 1;
    public static final int FROM_SAME_PRICE = 2;
    public static final int FROM_REPORT_SUCCESS = 3;
    public static final int FROM_SHARE = 4;
    public static final int FROM_OTHER = 5;

    public final static String TAG = Act_property.class.getSimpleName();

    /**
     * Current follow state; updateFollowIcon picks the follow icon from it.
     */
    private boolean isFollowed;

    /**
     * A null requestCode starts the activity without expecting a result; otherwise the caller's
     * onActivityResult later gets that code. All five launchers log the same tracking event before
     * starting.
     */
    public static void startDetailForResult(Activity activity, int houseId, int fromWhere, Integer requestCode) {
        EventLog.trackEvent(activity, "楼盘详情");
        Intent intent = new Intent(activity, Act_property.class);
        intent.putExtra(EXTRA_PROJECT_ID, houseId);
        intent.putExtra(EXTRA_FROM_WHERE, fromWhere);
        if (requestCode == null) {
            activity.startActivity(intent);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Like startDetailForResult but with no source code, so getFromWhere returns 0.
     */
    public static void startDetailWithRequest(Activity activity, int houseId, Integer requestCode) {
        EventLog.trackEvent(activity, "楼盘详情");
        Intent intent = new Intent(activity, Act_property.class);
        intent.putExtra(EXTRA_PROJECT_ID, houseId);
        if (requestCode == null) {
            activity.startActivity(intent);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Puts the same two extras as startDetailForResult.
     */
    public static void startDetailFromWhere(Activity activity, int houseId, int fromType, int fromWhere, Integer requestCode) {
        EventLog.trackEvent(activity, "楼盘详情");
        Intent intent = new Intent(activity, Act_property.class);
        intent.putExtra(EXTRA_PROJECT_ID, houseId);
        intent.putExtra(EXTRA_FROM_WHERE, fromWhere);
        if (requestCode == null) {
            activity.startActivity(intent);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public static void startDetail(Context context, int houseId) {
        EventLog.trackEvent(context, "楼盘详情");
        Intent intent = new Intent(context, Act_property.class);
        intent.putExtra(EXTRA_PROJECT_ID, houseId);
        context.startActivity(intent);
    }

    /**
     * initParams reads the type string into fromType, and reportCustomer checks it to choose a
     * tracking event.
     */
    public static void startDetailWithType(Context context, int houseId, String type) {
        EventLog.trackEvent(context, "楼盘详情");
        Intent intent = new Intent(context, Act_property.class);
        intent.putExtra(EXTRA_PROJECT_ID, houseId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Null until setHouseDetail is called. The share click, savePotentialHouse, buildPosterEntity
     * and showPotentialDialog each check it for null before use.
     */
    private HouseDetailResponse houseDetail;

    public HouseDetailResponse getHouseDetail() {
        return houseDetail;
    }

    public void setHouseDetail(HouseDetailResponse houseDetail) {
        this.houseDetail = houseDetail;
    }

    RelativeLayout titleLayout;
    ImageView followButton;
    ImageView shareButton;
    public FrameLayout contentContainer;
    LinearLayout postTipLayout;
    ImageView closeButton;
    /**
     * True means white icons over a half-transparent title bar; false means darker icons over the
     * solid title colour.
     */
    private boolean isLightTheme = true;

    @Override
    public Integer getLayoutId() {
        return R.layout.property_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Closes a showing potential dialog before the base teardown, so it is not left attached
        // to the window of a destroyed activity.
        dismissPotentialDialog();
        super.onDestroy();
    }

    @Override
    public String getEventName() {
        // The id is concatenated as-is; when none was saved, getProjectId2 returns null and the
        // string ends in "null".
        return "app://agent.a.xf/houseDetail?houseId=" + getProjectId2();
    }

    @Override
    public void initViews() {
        super.initViews();

        initHeader();

        postTipLayout = (LinearLayout) findViewById(R.id.ll_post_tip);
        // The post tip starts hidden; only showPostTipIfNeeded makes it visible.
        postTipLayout.setVisibility(View.GONE);
        closeButton = (ImageView) findViewById(R.id.iv_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPostTip();
            }
        });
    }

    public void dismissPostTip() {
        // The closed flag is stored in AppSpManager, so later calls to showPostTipIfNeeded keep
        // the tip hidden.
        AppSpManager.getInstance(AppContext.getInstance()).setPostTipClosed(true);
        postTipLayout.setVisibility(View.GONE);
    }

    @Override
    public void initParams() {
        super.initParams();
        if (this.getIntent() != null) {
            isFromSplash = this.getIntent().getBooleanExtra("is_from_splash", false);
            // fromType becomes null when the intent has no "type" extra, which is why
            // reportCustomer checks it for null.
            fromType = this.getIntent().getStringExtra("type");
        }
        // Saves the id and source extras so getArg can return them to getProjectId2 and
        // getFromWhere.
        saveIntentExtra(EXTRA_PROJECT_ID);
        saveIntentExtra(EXTRA_FROM_WHERE);
    }

    String fromType = "";

    private boolean isFromSplash = false;

    protected void initHeader() {
        setTitle("楼盘详情");

        setRightVisible(true);
        // The base title bar's add_customer and title_search image views are reused as the share
        // and follow buttons.
        shareButton = (ImageView) findViewById(R.id.add_customer);
        shareButton.setVisibility(View.VISIBLE);
        shareButton.setImageResource(R.drawable.icon_fenxiang_bai);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventLog.trackEvent(Act_property.this, "楼盘详情页_分享");
                if (houseDetail != null) {
                    FddEvent.onEvent("楼盘详情_楼盘分享?houseId=" + houseDetail.getHouseId());
                }
                onShareClicked();
            }
        });
        setViewSize(shareButton, 22, 25);

        followButton = (ImageView) findViewById(R.id.title_search);
        followButton.setVisibility(View.VISIBLE);
        followButton.setImageResource(R.drawable.icon_guanzhu_bai);
        followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Follow state is changed by the fragment; the activity redraws its icon only
                // through setFollowed or the theme methods.
                getDetailTabFragment().toggleFollow();
            }
        });
        setViewSize(followButton, 22, 25);

        contentContainer = (FrameLayout) findViewById(R.id.ll_property_activity);

        // The transparent status bar matches the default light theme (isLightTheme starts true).
        SystemStatusManager.setTransparentStatusBar(getSelf().getWindow());

        titleLayout = (RelativeLayout) findViewById(R.id.title_tag);
    }

    /**
     * The first tap, or any tap after an empty response, fetches the contents and then opens the
     * dialog; later taps reuse the cached list without a request.
     */
    private void onShareClicked() {
        if (shareContents == null || shareContents.size() == 0) {
            loadShareContents(true);
        } else {
            showShareDialog();
        }
    }

    public void showPostTipIfNeeded() {
        if (!AppSpManager.getInstance(AppContext.getInstance()).isPostTipClosed()) {
            postTipLayout.setVisibility(View.VISIBLE);
        }
    }

    private List<ShareContentResponse> shareContents;
    private ShareDialog4Fragment shareDialog = null;

    /**
     * Refreshes quietly, with no progress dialog: it only replaces the cache and does not open the
     * share dialog.
     */
    public void refreshShareContents() {
        requestShareLink(false, true);
    }

    /**
     * Adds this house's id to a comma-separated list in AppSpManager unless it is already there.
     * Commas are put around both sides so only whole ids match. With cache "12,345" and id 34,
     * ",12,345," has no ",34,", so "12,345,34" is stored; with id 345 nothing changes.
     */
    public void savePotentialHouse() {
        if (houseDetail != null && houseDetail.isPotentialHouse) {
            StringBuilder stringBuilder = new StringBuilder();
            String houseIdStr = String.valueOf(houseDetail.getHouseId());
            String idsCache = AppSpManager.getInstance(getSelf()).getPotentialHouseIds();
            // An empty cache gets the bare id with no leading comma.
            if (!TextUtils.isEmpty(idsCache)) {
                stringBuilder.append(idsCache);
                if (("," + idsCache + ",").contains("," + houseIdStr + ",")) return;
                stringBuilder.append(",");
            }
            stringBuilder.append(houseIdStr);
            AppSpManager.getInstance(getSelf()).setPotentialHouseIds(stringBuilder.toString());
        }
    }

    /**
     * Result code 256 carries the fragment's project id and follow flag under EXTRA_PROJECT_ID and
     * "iscare". When started from splash, no result is set and the activity finishes here instead.
     */
    private void finishWithResult() {
        if (isFromSplash == true) {
            finish();
        } else {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_PROJECT_ID, getDetailTabFragment().getProjectDetail().getProjectId());
            intent.putExtra("iscare", getDetailTabFragment().getProjectDetail().getIsFollow());
            setResult(256, intent);
        }
    }

    @Override
    protected void onLeftClick(View view) {
        // The result is set before finishing, because a result set after finish() is not delivered
        // to the caller.
        finishWithResult();
        finish();
    }

    @Override
    public void onBackPressed() {
        finishWithResult();
        super.onBackPressed();
    }

    /**
     * Shown by reportCustomer when no store is bound; the positive button opens RegisterActivity.
     */
    private void showBindStoreDialog() {
        new AlertDialogFragment.Builder(getSelf())
                .setMessage("您还未绑定门店\n需绑定门店才能报备")
                .setTextSize(18.0F)
                .setPositiveButton("绑定门店", -2143975, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RegisterActivity.start((Context) getSelf(), 1, 2);
                    }
                }).setNegativeButton("下次再说", -8355712, null)
                .setCancelable(true).create().show(getSelf().getSupportFragmentManager(), "");
    }

    /**
     * A store must be bound first; otherwise only the bind dialog appears. The type string chooses
     * the tracking event by the first of "1", "2", "3" it contains, checked in that order, so "12"
     * logs the same-area event. Any other type logs nothing but still opens the report screen with
     * the given HouseVo.
     */
    public void reportCustomer(HouseVo vo) {

        if (!UserSpManager.getInstance(getSelf()).isStoreBound()) {
            showBindStoreDialog();
        } else {
            if (fromType != null && fromType.contains("1")) {
                EventLog.trackEvent(getSelf(), "楼盘详情_同区域楼盘_报备");
            } else if (fromType != null && fromType.contains("2")) {
                EventLog.trackEvent(getSelf(), "楼盘详情_同价位楼盘_报备");
            } else if (fromType != null && fromType.contains("3")) {
                EventLog.trackEvent(getSelf(), "报备成功_楼盘详情_报备");
            }
            ACT_ReportCustomerNew.startWithHouse(getSelf(), vo);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both REQUEST_PROPERTY_DETAIL and 10001 are passed on to the fragment. A successful
        // REQUEST_REGISTER_STORE marks the store as bound, so the next reportCustomer skips the
        // bind dialog.
        if (requestCode == REQUEST_PROPERTY_DETAIL || requestCode == 10001) {
            getDetailTabFragment().onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == REQUEST_REGISTER_STORE) {
            if (resultCode == RESULT_OK) {
                UserSpManager.getInstance(getSelf()).setStoreBound(true);
            }
        }
    }

    /**
     * The fragment is looked up by id on every call, not cached.
     */
    private PropertyDetailTabFragment getDetailTabFragment() {
        return (PropertyDetailTabFragment) getSupportFragmentManager().findFragmentById(R.id.propertyFragment);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // rightView comes from the base class and is shown again on every resume.
        rightView.setVisibility(View.VISIBLE);
    }

    /**
     * Returns null when no id was saved.
     */
    public Integer getProjectId2() {
        return (Integer) getArg(EXTRA_PROJECT_ID);
    }

    public int getFromWhere() {
        // Returns 0 when no source was given, a value that none of the FROM_ constants uses.
        return getArg(EXTRA_FROM_WHERE) != null ? (Integer) getArg(EXTRA_FROM_WHERE) : 0;
    }

    private void loadShareContents(final boolean showLoading) {
        requestShareLink(showLoading, false);
    }

    /**
     * showLoading controls the progress dialog; forReload stops the dialog from opening once the
     * body arrives. Both are final so the anonymous callback can capture them.
     */
    private void requestShareLink(final boolean showLoading, final boolean forReload) {
        String apiuri = "/agents/" + getAgentId() + "/sharelink/" + getProjectId2();
        NetJson.getInstance(getSelf()).get(apiuri, null,
                new I_OnAttachJson() {
                    @Override
                    public void onStart() {
                        if (showLoading) showProgressDialogOnUi("正在获取");
                    }

                    @Override
                    public void onBody(String body) {
                        // The body is parsed as a JSON array of ShareContentResponse. An empty
                        // array leaves the cache empty, and showShareDialog then returns without
                        // showing anything.
                        Gson gson = new Gson();
                        shareContents = gson.fromJson(body, new TypeToken<List<ShareContentResponse>>() {
                        }.getType());
                        if (!forReload) showShareDialog();
                    }

                    @Override
                    public boolean handleError(int code, String message) {
                        // Any error shows the same toast and leaves shareContents as it was.
                        Toast.makeText(Act_property.this, "未获得分享数据", Toast.LENGTH_SHORT).show();
                        return false;
                    }

                    @Override
                    public void showLoading(boolean show) {
                        // The progress dialog is closed whatever show is, but only for requests
                        // that opened it.
                        if (showLoading) dismissProgressDialogOnUi();
                    }
                }, true);
    }

    private void showShareDialog() {
        if (shareContents == null || shareContents.size() == 0) return;

        // Any earlier dialog is closed first, so this method never leaves two share dialogs open
        // at once.
        if (shareDialog != null) {
            shareDialog.dismiss();
        }

        shareDialog = new ShareDialog4Fragment();
        shareDialog.setContents(shareContents);
        shareDialog.show(getSupportFragmentManager(), "share_dialog");
        shareDialog.setPosterListener(new ShareDialog4Fragment.OnClickPosterListener() {
            @Override
            public void onPosterClick() {
                EventLog.trackEvent(Act_property.this, "楼盘详情_分享_制作海报");
                FddEvent.onEvent("houseSharePoster");
                openPosterMaker();
            }
        });
    }

    /**
     * Returns null when no house detail is loaded, and openPosterMaker turns that into a toast.
     * buildFeature and buildPosterPhoto are called only after every copied field has been set.
     */
    private RecordProjectDtoEntity buildPosterEntity() {
        RecordProjectDtoEntity entity = null;
        HouseDetailResponse houseDetail = getHouseDetail();
        if (houseDetail != null) {
            entity = new RecordProjectDtoEntity();
            entity.projectId = houseDetail.getHouseId();
            entity.projectName = houseDetail.getHouseName();
            entity.addr = houseDetail.getAddress();
            entity.area = houseDetail.getBuidingArea();
            entity.price = houseDetail.getPrice();
            entity.recommendedReason = houseDetail.getRecommend();

            entity.photo = houseDetail.houseLogo;
            entity.features = houseDetail.getFeatures();
            entity.photos = houseDetail.getPhotos();
            entity.district = houseDetail.districtName;
            entity.section = houseDetail.sectionName;

            entity.buildFeature();
            entity.buildPosterPhoto();

            // An IOException here is logged and propertyInfos stays unset; the entity is still
            // returned.
            try {
                entity.propertyInfos = houseDetail.getPropertyInfoList(houseDetail, entity);
            } catch (IOException e) {
                LogUtils.d(TAG, Log.getStackTraceString(e));
            }
        }
        return entity;
    }

    public void openPosterMaker() {
        RecordProjectDtoEntity entity = buildPosterEntity();
        if (entity != null) {
            MakePosterActivity.start(this, entity);
        } else {
            showToast("数据出错");
        }
    }


    public void setFollowed(boolean isFollowed) {
        this.isFollowed = isFollowed;
        updateFollowIcon();
    }

    /**
     * The followed icon is the same in both themes; only the unfollowed icon depends on
     * isLightTheme. The size is applied again after each image change.
     */
    public void updateFollowIcon() {
        if (isFollowed) {
            setImageRes(followButton, R.drawable.icon_yiguanzhu);
        } else {
            if (isLightTheme) {
                setImageRes(followButton, R.drawable.icon_guanzhu_bai);
            } else {
                setImageRes(followButton, R.drawable.icon_guanzhu_hong);
            }
        }
        setViewSize(followButton, 22, 25);
    }

    public void updateShareIcon(){
        if (isLightTheme) {
            setImageRes(shareButton, R.drawable.icon_fenxiang_bai);
        } else {
            setImageRes(shareButton, R.drawable.icon_fenxiang);
        }
        setViewSize(shareButton, 22, 25);
    }


    /**
     * The flag is stored even when titleLayout is still null, so icons drawn later use it. The
     * title colours, status bar and back icon, though, are applied only by a call made once
     * titleLayout exists.
     */
    public void setLightTheme(boolean isLightTheme) {
        this.isLightTheme = isLightTheme;
        if (titleLayout == null) return;
        if (isLightTheme) {
            applyTransparentTitle();
        } else {
            applyDarkTitle();
        }
    }

    /**
     * Light theme: half-transparent bar, white title and transparent status bar, then both icons
     * are redrawn to match.
     */
    private void applyTransparentTitle() {
        titleLayout.setBackgroundColor(getResources().getColor(R.color.half_transparent));
        setTitleColor(getResources().getColor(uk.co.senab.photoview.R.color.white));
        SystemStatusManager.setTransparentStatusBar(getSelf().getWindow());
        setLeftIcon(R.drawable.icon_arrow);
        updateFollowIcon();
        updateShareIcon();
    }

    /**
     * Dark theme: solid title colour, black title and translucent status bar, then both icons are
     * redrawn to match.
     */
    private void applyDarkTitle() {
        titleLayout.setBackgroundColor(getResources().getColor(R.color.quavanor_title));
        setTitleColor(getResources().getColor(R.color.font_color_black));
        SystemStatusManager.setTranslucentStatusBar(getSelf().getWindow());
        setLeftIcon(R.drawable.icon_title_arrow_left);
        updateFollowIcon();
        updateShareIcon();
    }

    private Dialog potentialDialog;

    /**
     * Does nothing unless both the image and the URL are present.
     */
    private void showPotentialDialog() {
        if (houseDetail == null || TextUtils.isEmpty(houseDetail.potentialImg)
                || TextUtils.isEmpty(houseDetail.potentialUrl)) {
            return;
        }
        potentialDialog = new Dialog(getSelf(), R.style.dialog_alert);
        potentialDialog.getWindow().setGravity(Gravity.CENTER);
        potentialDialog.setCancelable(true);

        View view = LayoutInflater.from(getSelf()).inflate(R.layout.dialog_potential_what_layout, null);
        potentialDialog.setContentView(view);

        Window dialogWindow = potentialDialog.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // The width is 72% of the screen, cast down to int; for example a 1080 px screen gives
        // (int) 777.6 = 777 px. The height is a fixed 422 dp converted to pixels.
        p.width = (int) (ViewUtil.getScreenWidth(getSelf()) * 0.72); // 宽度设置为屏幕的0.72
        p.height = DensityUtil.dip2px(getSelf(), 422);
        dialogWindow.setAttributes(p);
        dialogWindow.setGravity(Gravity.CENTER);

        ImageView imgClose = (ImageView) view.findViewById(R.id.img_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPotentialDialog();
            }
        });
        RoundAngleImageView imagePicture = (RoundAngleImageView) view.findViewById(R.id.img_activity_only_picture);
        imagePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the web page opens, so it is gone when the user
                // comes back.
                dismissPotentialDialog();
                WebViewActivity.start(getSelf(), houseDetail.potentialUrl, "超级导客介绍",true);
            }
        });

        Glide.with(getSelf())
                .load(houseDetail.potentialImg)
                .placeholder(R.drawable.home_bg_pic)
                .into(imagePicture);

        potentialDialog.show();
    }

    /**
     * Does nothing when the dialog was never created or is already closed, so onDestroy and both
     * click paths can call it at any time.
     */
    private void dismissPotentialDialog() {
        if (potentialDialog != null && potentialDialog.isShowing()) {
            potentialDialog.dismiss();
        }
    }

}
