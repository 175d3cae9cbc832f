/*
 * Builds a real-estate poster view from a template index. The constructor stores the index and a
 * default subject. init then copies the agent's name, phone, store and link prefix from
 * UserSpManager, inflates the subclass's layout, binds the child views, sets the template
 * background and fills the views. updateViews(entity) later stores project data, gives the
 * subclass a hook through onContentChanged, and refills the texts, the QR image and the property
 * photo. When the Glide photo load completes, onDrawChanged posts a 200 ms delayed task that sets
 * the feature text's gravity and notifies the draw listener, while a layout listener trims
 * overflowing feature text to its max lines.
 */
package com.prinonia.agent.xf.ui.house.poster.template;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.quavanor.app.manager.UserSpManager;
import com.prinonia.agent.mobile.xf.utils.BitmapUtils;
import com.prinonia.agent.mobile.xf.utils.FontUtils;
import com.prinonia.agent.mobile.xf.utils.LogUtils;
import com.prinonia.agent.mobile.xf.utils.WeakReferenceHandler;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.house.RecordProjectDtoEntity;
import com.prinonia.agent.xf.ui.house.poster.PosterConstants;
import com.prinonia.agent.xf.ui.house.poster.widget.HalfTransRectangle;
import com.prinonia.agent.xf.ui.house.poster.widget.PosterPreviewLayout;
import com.prinonia.agent.xf.ui.house.poster.widget.SquareTextView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;
import java.util.Locale;

import static android.text.TextUtils.isEmpty;

/**
 * 海报图抽象类
 *
 */
public abstract class AbsPosterLayout extends LinearLayout {
    protected static final String TAG = "AbsPosterLayout";

    protected static final int ON_GLIDE_RESOURCE_READY = 1;

    protected Context mContext;

    /**
     * Created in init; onDrawChanged posts its delayed task through it.
     */
    protected CustomHandler mHandler; //延时回调

    protected LayoutInflater mLayoutInflater; //模板布局加载器

    protected RecordProjectDtoEntity mRecordProjectDtoEntity;   //数据对象JavaBean

    /**
     * Filled from UserSpManager's H5 prefix in init.
     */
    protected String mPropertyH5Link; //二维码链接

    /**
     * Copied from UserSpManager once in init and shown by updateUserInfoViews.
     */
    protected String mAgentName, mAgentPhone, mStoreName;

    /**
     * Set in initBackground; recyclerBackgroundBitmap recycles the bitmaps, and a recycled bitmap
     * must no longer be drawn through these drawables.
     */
    protected BitmapDrawable backgroundBitmapDrawable, lianziBitmapDrawable;

    protected Bitmap backgroundBitmap, lianziBitmap;

    /**
     * Width and height in pixels of the bitmaps made by createQR and createQRNoWhitePadding;
     * chosen in init from the template index.
     */
    protected int mQrSize;  //二维码尺寸

    protected PosterPreviewLayout.IOnDrawListener mOnDrawListener;

    /**
     * Either background container may be null, depending on which one the inflated layout
     * contains; initBackground sets the bitmap on each one that exists.
     */
    protected FrameLayout mBackgroudnView;  //自定义模板背景
    protected LinearLayout mLBackgorundView; //线性布局背景

    protected HalfTransRectangle mHalfTransRectangleView; //传递两种背景颜色的控件

    protected TextView mProjectNameView; //楼盘名称
    protected TextView mOpenTimeView;    //开盘时间
    protected TextView mPriceView;       //价格
    protected TextView mDecView;         //区县
    protected TextView mFetureView;      //特色
    protected TextView mNameView;        //姓名
    protected TextView mPhoneView;       //电话
    protected ImageView mQrcodeView;      //二维码
    protected ImageView mPropertyView;     //楼盘图片
    protected TextView mStoreNameView;  //门店名称

    /**
     * Only one subject view is bound: template 4 binds the SquareTextView and every other template
     * binds the TextView, so code that touches the subject must branch on mTemplateIndex the same
     * way.
     */
    public TextView mSubjectView;       //主题
    public SquareTextView mSubjectView_;       //主题
    protected TextView mFlatAreaView;       //户型和面积
    protected ImageView mLianzi;
    /**
     * Index into the PosterConstants tables for subject, background resource, layout and
     * background colours.
     */
    protected int mTemplateIndex;    //模板风格index

    /**
     * Kept so that setFeatureTextView can remove the previous listener before adding a new one.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mFeatureLayoutListener;

    /**
     * Display strings filled by buildInfo. The property strings are reset to empty on each build,
     * while subject and projectName keep their previous value when the entity's value is empty.
     */
    protected String subject, //主题
            projectName,   //楼盘名称
            openTime,      //开盘时间
            price,         //价格
            districtAndSection,        //区县板块
            roomAndArea;   //户型和面积
    /**
     * Positions in the entity's propertyInfos list; buildInfo reads all five, so the list must
     * hold at least five entries in this order.
     */
    public static final int OPEN_TIME_TYPE = 0; //开盘类型
    public static final int DISTRICT_TYPE = 1;  //区县类型
    public static final int PRICE_TYPE = 2;     //价格类型
    public static final int ROOMS_TYPE = 3;     //户型类型
    public static final int AREAS_TYPE = 4;     //面积类型

    public AbsPosterLayout(Context context, int templateIndex) {
        this(context, null, templateIndex);
    }

    public AbsPosterLayout(Context context, AttributeSet attrs, int templateIndex) {
        super(context, attrs);
        // subject starts from the template table and is replaced in buildInfo only when the entity
        // carries a non-empty subject.
        // Must be assigned before init, which uses mTemplateIndex to pick the QR size, layout,
        // subject view type and background.
        mTemplateIndex = templateIndex;
        subject = PosterConstants.TEMPLATE_GROUP[mTemplateIndex];  //换模板的时候也对应换subject
        // init inflates and fills the views from inside the superclass constructor, so subclass
        // fields with their own initializers are not yet set when hooks such as getLayoutId run.
        init(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * The listener is called from the delayed task in onDrawChanged; null is allowed and skips the
     * call.
     */
    public void setOnDrawListener(PosterPreviewLayout.IOnDrawListener listener) {
        mOnDrawListener = listener;
    }

    /**
     * 切换背景时调用
     *
     * @param position
     */
    abstract public void onBackgroundChanged(int position);

    /**
     * 更配置数据时调用
     *
     * @param recordProjectDtoEntity
     */
    public void updateViews(RecordProjectDtoEntity recordProjectDtoEntity) {
        // Stored before onContentChanged, so both the subclass hook and updateViews see the new
        // entity.
        mRecordProjectDtoEntity = recordProjectDtoEntity;
        onContentChanged(mRecordProjectDtoEntity);
        updateViews();
    }

    /**
     * 当数据改变时回调
     *
     * @param recordProjectDtoEntity
     */
    abstract protected void onContentChanged(RecordProjectDtoEntity recordProjectDtoEntity);

    /**
     * 当Draw改变时回调
     */
    public void onDrawChanged() {
        // Runs 200 ms later on the handler's thread, after layout has had a chance to run;
        // getLineCount returns 0 while the text view has no layout yet.
        Runnable r = new Runnable() {
            @Override
            public void run() {
                // Templates 0 and 3 keep their layout's gravity; for the others, multi-line
                // feature text is left-aligned and single-line text is centred.
                if (mFetureView != null && !isEmpty(mFetureView.getText()) && (!(mTemplateIndex == 0) && !(mTemplateIndex == 3)))  //模板0和模板3 特色内容不居中
                {
                    if (mFetureView.getLineCount() > 1) {
                        mFetureView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                    } else {
                        mFetureView.setGravity(Gravity.CENTER);
                    }
                }
                if (mOnDrawListener != null) {
                    mOnDrawListener.onDraw();
                }
            }
        };
        // Each call posts a new task and calls are not merged, so two photo loads in quick
        // succession call the listener twice.
        mHandler.postDelayed(r, 200);
    }

    protected void init(Context context) {
        mContext = context;
        mHandler = new CustomHandler(this);
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Templates 0 to 5 get the large QR dimension, and higher indexes get the regular one.
        if (mTemplateIndex > 5) {
            mQrSize = mContext.getResources().getDimensionPixelSize(R.dimen.poster_qrcode_height);
        } else {
            mQrSize = mContext.getResources().getDimensionPixelSize(R.dimen.poster_qrcode_height_large);
        }
        // User info is copied before inflation, so the first updateViews call below already has
        // values for the name, phone and store views.
        UserSpManager userSpManager = UserSpManager.getInstance(mContext);
        mPropertyH5Link = userSpManager.getPropertyH5Prefix();
        mAgentName = userSpManager.getMyInfoName();
        mAgentPhone = userSpManager.getPhone();
        mStoreName = userSpManager.getStoreName();

        // Inflated with attachToRoot false and then added, so the root's layout params are
        // generated for this LinearLayout.
        View view = mLayoutInflater.inflate(getLayoutId(), this, false);
        addView(view);

        // Binding must come before updateViews, which uses the text views without null checks.
        bindViews(view);
        // mRecordProjectDtoEntity is still null here, so only the agent info gets filled.
        updateViews();
    }

    protected abstract int getLayoutId();

    /**
     * An id that is missing from a template layout leaves its field null. initBackground
     * null-checks the background and lianzi views, but updateViews and updateUserInfoViews do not
     * check the text views, so every template layout must contain those ids.
     */
    protected void bindViews(View container) {
        mProjectNameView = (TextView) container.findViewById(R.id.tv_project_name);
        mOpenTimeView = (TextView) container.findViewById(R.id.tv_open_time);
        mPriceView = (TextView) container.findViewById(R.id.tv_price);
        mDecView = (TextView) container.findViewById(R.id.tv_dec);
        mFetureView = (TextView) container.findViewById(R.id.tv_feture);
        mNameView = (TextView) container.findViewById(R.id.tv_name);
        mPhoneView = (TextView) container.findViewById(R.id.tv_phone);
        mQrcodeView = (ImageView) container.findViewById(R.id.iv_qrcode);
        mPropertyView = (ImageView) container.findViewById(R.id.iv_property);
        mStoreNameView = (TextView) container.findViewById(R.id.tv_store_name);
        if (mTemplateIndex != 4) {
            mSubjectView = (TextView) container.findViewById(R.id.tv_subject);
        } else {
            mSubjectView_ = (SquareTextView) container.findViewById(R.id.tv_subject);
        }
        mFlatAreaView = (TextView) container.findViewById(R.id.tv_flat_area);

        mBackgroudnView = (FrameLayout) container.findViewById(R.id.fl_poster_backgroud);
        mLBackgorundView = (LinearLayout) container.findViewById(R.id.ll_background);
        mLianzi = (ImageView) container.findViewById(R.id.iv_lianzi);
        mHalfTransRectangleView = (HalfTransRectangle) container.findViewById(R.id.htr_view);

        FontUtils.changeFonts(mContext, this, FontUtils.getSTHeiti_Light(mContext));

        initBackground(); //初始化背景

    }

    /**
     * 初始化背景
     */
    protected void initBackground() {
        // Templates 1 and 5 return early, which leaves backgroundBitmap and lianziBitmap null for
        // them.
        if (mTemplateIndex == 1 || mTemplateIndex == 5) { //模板1和5不设置背景图
            return;
        } else if (mTemplateIndex == 2 || mTemplateIndex == 3) { //第3、4套模板
            // Templates 2 and 3 also pass the preview width and height to the decoder; the other
            // templates pass only the resource and the same factor argument.
            backgroundBitmap = BitmapUtils.decodeBitmapWithDisplayDensity(mContext, PosterConstants.BACKGROUND_RESOURCE[mTemplateIndex], 2,
                    mContext.getResources().getDimension(R.dimen.poster_preview_width),
                    mContext.getResources().getDimension(R.dimen.poster_preview_height));
        } else {
            backgroundBitmap = BitmapUtils.decodeBitmapWithDisplayDensity(mContext, PosterConstants.BACKGROUND_RESOURCE[mTemplateIndex], 2);
        }

        // One drawable is shared by both background containers.
        backgroundBitmapDrawable = new BitmapDrawable(mContext.getResources(), backgroundBitmap);

        if (mBackgroudnView != null) {
            mBackgroudnView.setBackgroundDrawable(backgroundBitmapDrawable);
        }

        if (mLBackgorundView != null) {
            mLBackgorundView.setBackgroundDrawable(backgroundBitmapDrawable);
        }

        // The lianzi image is decoded only when the layout has that view.
        if (mLianzi != null) {
            lianziBitmap = BitmapUtils.decodeBitmapWithDisplayDensity(mContext, PosterConstants.IMAGE_LIANZI, 2);
            lianziBitmapDrawable = new BitmapDrawable(mContext.getResources(), lianziBitmap);
            mLianzi.setBackgroundDrawable(lianziBitmapDrawable);
        }
    }


    /**
     * Maps every pixel of an mQrSize-square matrix to opaque black or opaque white. Returns null
     * if encoding throws WriterException.
     */
    protected Bitmap createQR(String content) {
        BitMatrix matrix;
        Bitmap bitmap = null;
        try {
            Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
            hints.put(EncodeHintType.MARGIN, 0);

            QRCodeWriter writer = new QRCodeWriter();
            // ZXing scales the modules by a whole-number factor and centres them, so any leftover
            // pixels become a white border even with margin 0.
            matrix = writer.encode(content, BarcodeFormat.QR_CODE, mQrSize, mQrSize, hints);

            // Row-major ARGB array at index mQrSize * y + x, which matches the stride of mQrSize
            // passed to setPixels.
            int[] pixels = new int[mQrSize * mQrSize];
            for (int y = 0; y < mQrSize; y++) {
                for (int x = 0; x < mQrSize; x++) {
                    if (matrix.get(x, y)) {
                        pixels[mQrSize * y + x] = 0xff000000;
                    } else {
                        pixels[mQrSize * y + x] = 0xffffffff;
                    }
                }
            }
            bitmap = Bitmap.createBitmap(mQrSize, mQrSize, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, mQrSize, 0, 0, mQrSize, mQrSize);
        } catch (WriterException e) {
            LogUtils.e(TAG, Log.getStackTraceString(e));
        }
        return bitmap;
    }

    /**
     * Same encoding as createQR, but light pixels are left at 0, which is transparent, and the
     * border that ZXing's centring adds is cropped down to a 20-pixel margin. Returns null if
     * encoding throws WriterException.
     */
    protected Bitmap createQRNoWhitePadding(String content) {
        BitMatrix matrix;
        Bitmap bitmap = null;
        try {
            Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
            hints.put(EncodeHintType.MARGIN, 0);

            QRCodeWriter writer = new QRCodeWriter();
            matrix = writer.encode(content, BarcodeFormat.QR_CODE, mQrSize, mQrSize, hints);

            int[] pixels = new int[mQrSize * mQrSize];

            // The first dark pixel in a row-major scan is the top-left corner of the top-left
            // finder pattern, so startPoitX and startPoitY measure the left and top padding.
            boolean gotStartPoint = false;
            int startPoitX = 0;
            int startPoitY = 0;
            for (int y = 0; y < mQrSize; y++) {
                for (int x = 0; x < mQrSize; x++) {
                    if (matrix.get(x, y)) {
                        if (!gotStartPoint) {
                            gotStartPoint = true;
                            startPoitX = x;
                            startPoitY = y;
                        }
                        pixels[matrix.getWidth() * y + x] = 0xff000000;
                    }
                }
            }
            bitmap = Bitmap.createBitmap(mQrSize, mQrSize, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, mQrSize, 0, 0, mQrSize, mQrSize);

            int extra = 20;  //裁剪后保留的边距
            // When the left padding is 20 pixels or less, there is nothing to crop and the full
            // bitmap is returned.
            if (startPoitX <= extra) {
                return bitmap;
            }

            // Example: with the first dark pixel at (35, 35) in a 310-pixel matrix, the crop
            // starts at 15 and is 310 - 30 = 280 pixels square, which leaves 20 pixels of border
            // on each side because ZXing centres the code.
            int cropPoitX = startPoitX - extra;
            int cropPoitY = startPoitY - extra;

            // cropPoitX is already positive at this point, so this check only matters for the Y
            // offset.
            if (cropPoitX < 0 || cropPoitY < 0) {
                return bitmap;
            }

            bitmap = Bitmap.createBitmap(bitmap,
                    cropPoitX, cropPoitY,
                    matrix.getWidth() - cropPoitX * 2,
                    matrix.getHeight() - cropPoitY * 2
            );
        } catch (WriterException e) {
            LogUtils.e(TAG, Log.getStackTraceString(e));
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * 更新用户信息
     */
    protected void updateUserInfoViews() {
        mNameView.setText(mAgentName);
        mPhoneView.setText(mAgentPhone);

        String storeName = "";
        if (!isEmpty(mStoreName)) {
            storeName = String.format(Locale.getDefault(), "%s / 好房汇合作门店", mStoreName);
        }
        mStoreNameView.setText(storeName);
    }

    /**
     * The parameter is only checked for null; the values themselves are read from
     * mRecordProjectDtoEntity. Each property is used only when its content is non-empty and its
     * isSelect flag is true.
     */
    protected void buildInfo(RecordProjectDtoEntity recordProjectDtoEntity) {
        if (recordProjectDtoEntity == null) {
            return;
        }

        // Resetting first makes a property that was deselected since the previous build disappear.
        districtAndSection = "";
        price = "";
        openTime = "";
        roomAndArea = "";

        // subject and projectName are not reset, so an empty value keeps the previous one; for
        // subject that is the template default.
        if (!isEmpty(mRecordProjectDtoEntity.subject)) {
            subject = mRecordProjectDtoEntity.subject;
        }
        if (!isEmpty(mRecordProjectDtoEntity.projectName)) {
            projectName = mRecordProjectDtoEntity.projectName;
        }
        if (!isEmpty(mRecordProjectDtoEntity.propertyInfos.get(DISTRICT_TYPE).content) && mRecordProjectDtoEntity.propertyInfos.get(DISTRICT_TYPE).isSelect) {
            districtAndSection = mRecordProjectDtoEntity.propertyInfos.get(DISTRICT_TYPE).content;
        }
        if (!isEmpty(mRecordProjectDtoEntity.propertyInfos.get(PRICE_TYPE).content) && mRecordProjectDtoEntity.propertyInfos.get(PRICE_TYPE).isSelect) {
            price = mRecordProjectDtoEntity.propertyInfos.get(PRICE_TYPE).content;
        }
        if (!isEmpty(mRecordProjectDtoEntity.propertyInfos.get(OPEN_TIME_TYPE).content) && mRecordProjectDtoEntity.propertyInfos.get(OPEN_TIME_TYPE).isSelect) {
            // openTime gets a fixed label prefix; updateViews builds the same label again and uses
            // this string only to decide visibility.
            openTime = "开盘时间：" + mRecordProjectDtoEntity.propertyInfos.get(OPEN_TIME_TYPE).content;
        }

        //几房几厅,面积
        StringBuffer sb = new StringBuffer();
        // Example: rooms "3R" and area "89m2", both selected, give "3R 89m2". With only the area
        // selected there is no leading space; with only the rooms selected the result ends with a
        // space.
        if (!isEmpty(mRecordProjectDtoEntity.propertyInfos.get(ROOMS_TYPE).content) && mRecordProjectDtoEntity.propertyInfos.get(ROOMS_TYPE).isSelect) {
            sb.append(mRecordProjectDtoEntity.propertyInfos.get(ROOMS_TYPE).content + " ");
        }
        if (!isEmpty(mRecordProjectDtoEntity.propertyInfos.get(AREAS_TYPE).content) && mRecordProjectDtoEntity.propertyInfos.get(AREAS_TYPE).isSelect) {
            sb.append(mRecordProjectDtoEntity.propertyInfos.get(AREAS_TYPE).content);
        }
        roomAndArea = sb.toString();
    }

    /**
     * 更新二维码链接
     *
     * @param qrLink
     */
    public void updateQrCodeLink(String qrLink) {
        if (mRecordProjectDtoEntity == null) {
            return;
        }
        String qrcodeStr = mRecordProjectDtoEntity.wxAppQRCode;
        if (isEmpty(qrcodeStr)) {
            return;
        }
        byte[] qrcodeByte = Base64.decode(qrcodeStr, Base64.DEFAULT);
        Bitmap qrcodeBitmap = BitmapFactory.decodeByteArray(qrcodeByte, 0, qrcodeByte.length);
        mQrcodeView.setImageBitmap(qrcodeBitmap);
    }

    /***
     * 更新所有配置好的数据
     */
    protected void updateViews() {

        updateUserInfoViews();

        if (mRecordProjectDtoEntity == null) {
            return;
        }

        // The QR image is refreshed only when erQCodeLink is non-empty, even though the image
        // shown comes from wxAppQRCode.
        if (!isEmpty(mRecordProjectDtoEntity.erQCodeLink)) {
            updateQrCodeLink(mRecordProjectDtoEntity.erQCodeLink);
        }

        buildInfo(mRecordProjectDtoEntity);   //取得想要的图文信息

        // Must match the branch in bindViews, because only one of the two subject views is
        // non-null.
        if (mTemplateIndex == 4) {
            mSubjectView_.setText(subject);   //详情
        } else {
            mSubjectView.setText(subject);   //详情
        }

        if (!isEmpty(projectName)) {
            mProjectNameView.setVisibility(VISIBLE);
            mProjectNameView.setText(projectName);   //楼盘名称
            // Names longer than 10 characters are cut to 10. Template 0 appends three lines that
            // each hold a dot, and the other templates append "...". Example: a 12-character name
            // shows its first 10 characters plus the suffix.
            if (projectName.length() > 10) {
                if (mTemplateIndex == 0) {
                    mProjectNameView.setText(projectName.substring(0, 10) + "\n .\n .\n .");
                } else {
                    mProjectNameView.setText(projectName.substring(0, 10) + "...");   //楼盘名称
                }
            }
        } else {
            // INVISIBLE keeps the view's space, so the template layout does not shift when a field
            // is missing.
            mProjectNameView.setVisibility(View.INVISIBLE);
        }

        if (!isEmpty(districtAndSection)) {
            mDecView.setVisibility(View.VISIBLE);
            // The text is read again from propertyInfos; districtAndSection only decides
            // visibility. The price branch below works the same way.
            mDecView.setText(mRecordProjectDtoEntity.propertyInfos.get(DISTRICT_TYPE).content);   //楼盘区县 +板块
        } else {
            mDecView.setVisibility(View.INVISIBLE);
        }

        if (!isEmpty(price)) {
            mPriceView.setVisibility(View.VISIBLE);
            mPriceView.setText(mRecordProjectDtoEntity.propertyInfos.get(PRICE_TYPE).content);          //价格
        } else {
            mPriceView.setVisibility(View.INVISIBLE);
        }

        if (!isEmpty(openTime)) {
            mOpenTimeView.setVisibility(View.VISIBLE);
            mOpenTimeView.setText("开盘时间：" + mRecordProjectDtoEntity.propertyInfos.get(OPEN_TIME_TYPE).content);    //开盘时间
        } else {
            mOpenTimeView.setVisibility(View.INVISIBLE);
        }

        if (!isEmpty(roomAndArea)) {
            mFlatAreaView.setVisibility(View.VISIBLE);
            mFlatAreaView.setText(roomAndArea);      //面积户型
        } else {
            mFlatAreaView.setVisibility(View.INVISIBLE);
        }

        if (!isEmpty(mRecordProjectDtoEntity.feature)) {
            mFetureView.setVisibility(View.VISIBLE);
            mFetureView.setText(mRecordProjectDtoEntity.feature);     //特色
        } else {
            mFetureView.setVisibility(View.INVISIBLE);
        }

        // Template 4 skips the photo load, so for it the draw listener is never triggered from
        // updateViews.
        if (mTemplateIndex != 4) {
            Glide.with(mContext)
                    .load(mRecordProjectDtoEntity.photo != null ? mRecordProjectDtoEntity.photo : Integer.valueOf(R.drawable.bg_morentu))
                    .placeholder(R.drawable.bg_morentu) //占位符
                    .into(new GlideDrawableImageViewTarget(mPropertyView) {
                        @Override
                        public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> anim) {
                            mPropertyView.setImageDrawable(drawable);
                            onDrawChanged();
                        }
                    });
        }

        // The listener is replaced on every updateViews call, including the first one from init.
        setFeatureTextView();
    }

    /**
     * 给TextFeatureView添加省略
     */
    private void setFeatureTextView() {
        // Replaces the global layout listener added by the previous updateViews call.
        final ViewTreeObserver vto = mFetureView.getViewTreeObserver();
        if (mFeatureLayoutListener != null) {
            vto.removeGlobalOnLayoutListener(mFeatureLayoutListener);
        }
        mFeatureLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onGlobalLayout() {

                // getMaxLines needs API 16, which is why the method carries the TargetApi
                // annotation.
                int lines = mFetureView.getMaxLines();
                // Example: with maxLines 2 and the second line ending at index 40, the text
                // becomes its first 37 characters plus "...". setText triggers another layout
                // pass, so the check repeats until the text fits.
                if (lines > 0 && mFetureView.getLineCount() > lines) {
                    int lineEndIndex = mFetureView.getLayout().getLineEnd(lines - 1);
                    if (!isEmpty(mFetureView.getText())) {
                        String text = mFetureView.getText().subSequence(0, lineEndIndex - 3) + "...";
                        mFetureView.setText(text);
                    }
                }
            }
        };
        vto.addOnGlobalLayoutListener(mFeatureLayoutListener);
    }

    /**
     * 回收背景图片和连字的bitmap
     */
    public void recyclerBackgroundBitmap() {
        // Call only once the poster is no longer drawn, because the background drawables still
        // reference these bitmaps.
        BitmapUtils.recycle(backgroundBitmap);
        BitmapUtils.recycle(lianziBitmap);
    }

    /**
     * Hands this layout to WeakReferenceHandler; handleMessage does nothing, so only posted
     * runnables have any effect.
     */
    protected class CustomHandler extends WeakReferenceHandler<AbsPosterLayout> {

        public CustomHandler(AbsPosterLayout reference) {
            super(reference);
        }

        @Override
        protected void handleMessage(AbsPosterLayout reference, Message msg) {

        }
    }

    /**
     * 绘制完成回调
     */
    public interface IOnDrawListener {
        void onDraw();
    }
}
