/*
 * Base class for the poster templates. It builds a poster view for one templateType, fills it from
 * a RecordProjectDtoEntity and the agent's saved profile, and tells a listener when the poster has
 * been drawn. The constructor stores the type, then init inflates the layout from getLayoutId,
 * binds views in findViews, applies the background bitmap and runs refreshContent, which fills
 * only the agent header while no entity is set. setEntity stores the entity, calls onEntityBound
 * and refreshes again. refreshContent derives text fields through fillProperties, renders the QR
 * code and loads the photo; when the photo arrives, notifyDrawn posts a delayed step that settles
 * the feature text gravity and calls the draw listener.
 */
package com.quavanor.app.fddmvp.activity.poster.template;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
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
import com.quavanor.app.bean.RecordProjectDtoEntity;
import com.quavanor.app.fddmvp.activity.poster.PosterConstants;
import com.quavanor.app.fddmvp.activity.poster.PosterPreviewLayout;
import com.quavanor.app.manager.UserSpManager;
import com.prinonia.agent.xf.ui.house.poster.widget.HalfTransRectangle;
import com.prinonia.agent.xf.ui.house.poster.widget.SquareTextView;
import com.quavanor.app.utils.BitmapUtils;
import com.prinonia.agent.mobile.xf.utils.FontUtils;
import com.quavanor.app.utils.LogUtils;
import com.prinonia.agent.mobile.xf.utils.WeakReferenceHandler;
import com.quavanor.mobile.agent.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;
import java.util.Locale;

public abstract class AbsPosterLayout extends LinearLayout {
    /**
     * Template indexes. templateType indexes PosterConstants.templateNames, layoutIds,
     * styleBackgrounds and colorGroups, and the code also tests the literal 5 and values above 5.
     */
    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;


    protected static final int DEFAULT_TYPE = TYPE_1;

    protected static final String TAG = "AbsPosterLayout";

    protected Context context;
    protected LayoutInflater inflater;

    /**
     * Used only to post the delayed step of notifyDrawn; its handleMessage does nothing.
     */
    protected CustomHandler handler;

    /**
     * Text fields derived by fillProperties. subject starts as the template name, and both subject
     * and projectName keep their last non-empty value. The four property texts are reset to empty
     * on each fill.
     */
    protected String subject;
    protected String projectName;
    protected String propertyText1;
    protected String propertyText2;
    protected String openTimeText;
    protected String extraInfoText;

    /**
     * Read once from UserSpManager in init; refreshContent does not read them again.
     */
    protected String agentTitle, agentName, agentPhone;
    protected String storeName;

    /**
     * Set in the constructor before init runs, because getLayoutId, the default subject and the
     * background choice all index by it.
     */
    protected int templateType;
    protected PosterPreviewLayout.IOnDrawListener drawListener;


    protected TextView projectNameView;
    protected TextView openTimeView;
    protected TextView priceView;
    protected TextView descView;
    public TextView subjectView;
    protected TextView flatAreaView;
    protected TextView featureView;

    protected TextView nameView;
    protected TextView phoneView;
    protected ImageView qrCodeView;
    /**
     * Side length in pixels of the generated QR bitmap, chosen in init.
     */
    protected int qrCodeSize;

    protected ImageView propertyImageView;
    protected HalfTransRectangle halfTransView;

    protected TextView storeNameView;

    protected ImageView lianziView;

    protected FrameLayout backgroundLayout;
    protected LinearLayout backgroundLinearLayout;
    protected Bitmap backgroundBitmap;
    protected Bitmap lianziBitmap;
    protected BitmapDrawable backgroundDrawable;
    protected BitmapDrawable lianziDrawable;

    protected RecordProjectDtoEntity entity;
    public SquareTextView squareSubjectView;
    /**
     * The listener most recently added by limitFeatureText, kept so the next refresh can remove it
     * before adding its own.
     */
    private ViewTreeObserver.OnGlobalLayoutListener featureLayoutListener;

    public abstract void setBackgroundColorIndex(int itemIndex);

    protected abstract void onEntityBound(RecordProjectDtoEntity entity);

    protected abstract int getLayoutId();

    public AbsPosterLayout(Context context, int type) {
        this(context,null,type);
    }

    public AbsPosterLayout(Context context,
                           AttributeSet attrs,
                           int type) {
        super(context, attrs);

        // templateType and subject must be assigned before init, since init calls getLayoutId and
        // findViews, which read templateType.
        templateType = type;
        subject = PosterConstants.templateNames[templateType];
        init(context);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public void setOnDrawListener(PosterPreviewLayout.IOnDrawListener listener) {
        drawListener = listener;
    }

    /**
     * Stores the entity, lets the subclass react in onEntityBound, then refreshes. A null entity
     * leaves only the header filled.
     */
    public void setEntity(RecordProjectDtoEntity entity) {
        this.entity = entity;
        onEntityBound(entity);
        refreshContent();
    }

    public void notifyDrawn(){

        // The posted step runs 200 ms later on the handler. Feature text that wraps to more than
        // one line is aligned left and centred vertically, a single line is centred, and templates
        // 0 and 3 keep their layout's gravity. The draw listener is called only after that.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (featureView != null && !TextUtils.isEmpty(featureView.getText())){

                    if (templateType == TYPE_0 || templateType == TYPE_3){
                        // these templates keep the gravity from their layout
                    }else if (featureView.getLineCount() > 1){
                        featureView.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
                    }else {
                        featureView.setGravity(Gravity.CENTER);
                    }
                }
                if (drawListener != null){
                    drawListener.onDraw();
                }
            }
        };
        // getLineCount reflects the last layout pass, so the delay gives the new text a chance to
        // be laid out before its line count is read.
        handler.postDelayed(runnable, 200);
    }


    protected void init(Context context) {
        this.context = context;
        handler = new CustomHandler(this);
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Types above 5 get poster_qrcode_height; types 0 to 5 get poster_qrcode_height_large.
        if (templateType > 5) {
            qrCodeSize = this.context.getResources().getDimensionPixelSize(R.dimen.poster_qrcode_height);
        } else {
            qrCodeSize = this.context.getResources().getDimensionPixelSize(R.dimen.poster_qrcode_height_large);
        }


        UserSpManager userSpManager = UserSpManager.getInstance(this.context);
        agentTitle = userSpManager.getAgentTitle();
        agentName = userSpManager.getAgentName();
        agentPhone = userSpManager.getAgentPhone();
        storeName = userSpManager.getStoreName();

        // The layout is inflated with attachToRoot false and then added explicitly, so the
        // template's root becomes a child of this LinearLayout.
        View view = inflater.inflate(getLayoutId(), this, false);
        addView(view);

        // findViews binds views and applies the background before refreshContent writes to them.
        findViews(view);

        refreshContent();
    }

    /**
     * Binds every view the common templates may carry. An id missing from the chosen layout leaves
     * its field null. applyBackground and setBackgroundColorIndex check for null, but
     * refreshContent writes to these views unchecked, so any layout used with it must contain
     * them.
     */
    protected void findViews(View view) {
        projectNameView = (TextView) view.findViewById(R.id.tv_project_name);
        openTimeView = (TextView) view.findViewById(R.id.tv_open_time);
        priceView = (TextView) view.findViewById(R.id.tv_price);
        descView = (TextView) view.findViewById(R.id.tv_dec);
        featureView = (TextView) view.findViewById(R.id.tv_feture);
        nameView = (TextView) view.findViewById(R.id.tv_name);
        phoneView = (TextView) view.findViewById(R.id.tv_phone);
        qrCodeView = (ImageView) view.findViewById(R.id.iv_qrcode);
        propertyImageView = (ImageView) view.findViewById(R.id.iv_property);
        storeNameView = (TextView) view.findViewById(R.id.tv_store_name);
        // Template 4 shows its subject in a SquareTextView under the same id. refreshContent
        // branches on the type the same way, so only one of subjectView and squareSubjectView is
        // used.
        if (templateType != TYPE_4) {
            subjectView = (TextView) view.findViewById(R.id.tv_subject);
        } else {
            squareSubjectView = (SquareTextView) view.findViewById(R.id.tv_subject);
        }
        flatAreaView = (TextView) view.findViewById(R.id.tv_flat_area);
        backgroundLayout = (FrameLayout) view.findViewById(R.id.fl_poster_backgroud);
        backgroundLinearLayout = (LinearLayout) view.findViewById(R.id.ll_background);
        lianziView = (ImageView) view.findViewById(R.id.iv_lianzi);
        halfTransView = (HalfTransRectangle) view.findViewById(R.id.htr_view);
        // Applies the font across this view's whole tree after inflation, before any text is set.
        FontUtils.changeFonts(context,this,FontUtils.getSTHeiti_Light(context));
        applyBackground();



    }

    /**
     * Templates 1 and 5 keep the layout's own background. Templates 2 and 3 decode their style
     * bitmap scaled against the preview width and height; the others use a plain
     * BitmapUtils.decodeResource. The same drawable goes on whichever of backgroundLayout and
     * backgroundLinearLayout exists. The lianzi bitmap is decoded only when the layout has
     * iv_lianzi. Each call decodes new bitmaps into backgroundBitmap and lianziBitmap, which
     * recycleBitmaps frees.
     */
    protected void applyBackground() {
        if(templateType==TYPE_1||templateType==5){
            return;
        }
        if (templateType ==2|| templateType ==3) {
            backgroundBitmap = BitmapUtils.decodeScaledResource(context,
                    PosterConstants.styleBackgrounds[templateType], 2,context.getResources().getDimension(R.dimen.poster_preview_width),context.getResources().getDimension(R.dimen.poster_preview_height));
        } else {
            backgroundBitmap = BitmapUtils.decodeResource(context,
                    PosterConstants.styleBackgrounds[templateType], 2);
        }
        backgroundDrawable = new BitmapDrawable(context.getResources(), backgroundBitmap);
        if (backgroundLayout != null) {
            backgroundLayout.setBackgroundDrawable(backgroundDrawable);
        }

        if (backgroundLinearLayout != null) {
            backgroundLinearLayout.setBackgroundDrawable(backgroundDrawable);
        }

        if (lianziView != null){
            lianziBitmap = BitmapUtils.decodeResource(context,
                    R.drawable.bg_shengdakaipan_lianzi,2);
            lianziDrawable = new BitmapDrawable(context.getResources(),lianziBitmap);
            lianziView.setBackgroundDrawable(lianziDrawable);
        }
    }


    /**
     * Encodes content as a QR code, qrCodeSize pixels square, with UTF-8, medium error correction
     * and no margin. The matrix is copied row by row into ARGB pixels: opaque black for set
     * modules, opaque white otherwise. For qrCodeSize 300, pixel (x, y) lands at index y * 300 +
     * x. Returns null, after logging, when encoding throws WriterException.
     */
    protected Bitmap createQrCode(String content) {
        Bitmap bitmap = null;
        try {
            Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
            //Character_Set 字符编码   Error_Correction 二维码错误纠正级别 Margin：二维码边距
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
            hints.put(EncodeHintType.MARGIN, 0);
            // 生成二维矩阵
            BitMatrix matrix = new QRCodeWriter().encode(content,
                    BarcodeFormat.QR_CODE, qrCodeSize, qrCodeSize, hints);
            int width = qrCodeSize;
            int height = qrCodeSize;
            // 二维矩阵转为一维像素数组(一直横着排)
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }
            bitmap = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        } catch (WriterException e) {
            LogUtils.d(TAG, Log.getStackTraceString(e));
        }

        return bitmap;
    }

    /**
     * Works like createQrCode, except unset modules stay 0, leaving a transparent background, and
     * the result is trimmed. The row-major scan records the first dark pixel as top and left, the
     * code's top-left corner. When left exceeds 20, the same amount is cut from opposite sides,
     * keeping 20 pixels outside that corner. For a 300-pixel matrix whose first dark pixel is at
     * (36, 36), cropLeft and cropTop are 16 and the result is 268 by 268. With left at 20 or less
     * the full bitmap is returned.
     */
    protected Bitmap createCroppedQrCode(String content) {
        Bitmap bitmap = null;
        try {
            Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
            //Character_Set 字符编码   Error_Correction 二维码错误纠正级别 Margin：二维码边距
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
            hints.put(EncodeHintType.MARGIN, 0);
            // 生成二维矩阵
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, qrCodeSize, qrCodeSize, hints);
            int width = qrCodeSize, height = qrCodeSize;
            // 二维矩阵转为一维像素数组(一直横着排)
            int[] pixels = new int[width * height];

            int top = 0;
            int left = 0;
            boolean isTieKnot = false;

            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        if(!isTieKnot) {
                            isTieKnot = true;
                            top = y;
                            left = x;
                        }
                        pixels[y * matrix.getWidth() + x] = 0xff000000;
                    }
                }
            }

            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

            if(left > 20){
                int cropLeft = left - 20;
                int cropTop = top - 20;
                if(cropLeft >= 0 && cropTop >= 0) {
                    bitmap = Bitmap.createBitmap(bitmap, cropLeft, cropTop, matrix.getWidth() - cropLeft * 2, matrix.getHeight() - cropTop * 2);
                }
            }

        } catch (WriterException e) {
            LogUtils.d(TAG, Log.getStackTraceString(e));
        }

        return bitmap;
    }

    /**
     * With storeName "Tower", the store line reads "Tower / 示例合作门店". An empty store name gives an
     * empty line rather than the bare suffix.
     */
    protected void fillHeaderInfo() {

        nameView.setText(agentName);
        phoneView.setText(agentPhone);
        String placeFormat = "%s / 示例合作门店";
        String fmt = TextUtils.isEmpty(storeName) ? "" : String.format(Locale.getDefault(), placeFormat, storeName);

        storeNameView.setText(fmt);
    }

    /**
     * Reads this.entity; the parameter serves only as the null check. propertyInfos must hold at
     * least five entries. Entry 0 becomes openTimeText with the 开盘时间： prefix, entry 1
     * propertyText1 and entry 2 propertyText2; entries 3 and 4 are joined into extraInfoText. An
     * entry counts only when its content is non-empty and isSelect is true.
     */
    protected void fillProperties(RecordProjectDtoEntity entity) {

        if (entity != null) {
            // Reset so that entries deselected since the last fill disappear.
            propertyText1 = "";
            propertyText2 = "";
            openTimeText = "";
            extraInfoText = "";

            if (!TextUtils.isEmpty(this.entity.subject)) {
                subject = this.entity.subject;
            }

            if (!TextUtils.isEmpty(this.entity.projectName)) {
                projectName = this.entity.projectName;
            }
            if (!TextUtils.isEmpty(this.entity.propertyInfos.get(1).content) && this.entity.propertyInfos.get(1).isSelect) {
                propertyText1 = this.entity.propertyInfos.get(1).content;
            }
            if (!TextUtils.isEmpty(this.entity.propertyInfos.get(2).content) && this.entity.propertyInfos.get(2).isSelect) {
                propertyText2 = this.entity.propertyInfos.get(2).content;
            }
            if (!TextUtils.isEmpty(this.entity.propertyInfos.get(0).content) && this.entity.propertyInfos.get(0).isSelect) {
                openTimeText = "开盘时间：" + this.entity.propertyInfos.get(0).content;
            }

            // Entry 3 gets a trailing space whether or not entry 4 follows: "89㎡" and "3室" give
            // "89㎡ 3室", while "89㎡" alone gives "89㎡ ".
            StringBuffer sb = new StringBuffer();
            if (!TextUtils.isEmpty(this.entity.propertyInfos.get(3).content) && this.entity.propertyInfos.get(3).isSelect) {
                sb.append(this.entity.propertyInfos.get(3).content + " ");
            }
            if (!TextUtils.isEmpty(this.entity.propertyInfos.get(4).content) && this.entity.propertyInfos.get(4).isSelect) {
                sb.append(this.entity.propertyInfos.get(4).content);
            }
            extraInfoText = sb.toString();

        }

    }


    /**
     * A failed encode passes null, which clears the QR image.
     */
    public void showQrCode(String content) {
        qrCodeView.setImageBitmap(createQrCode(content));
    }

    protected void refreshContent() {
        fillHeaderInfo();

        if (entity != null) {

            // Without a link, the QR view keeps whatever it showed before.
            if (!TextUtils.isEmpty(entity.erQCodeLink)) {
                showQrCode(entity.erQCodeLink);
            }

            fillProperties(entity);

            if (templateType != TYPE_4) {
                subjectView.setText(subject);
            } else {
                squareSubjectView.setText(subject);
            }


            if (!TextUtils.isEmpty(projectName)) {
                projectNameView.setVisibility(View.VISIBLE);
                projectNameView.setText(projectName);

                // Names longer than 10 characters are cut to 10. Template 0 then appends dots on
                // separate lines; the other templates append "...". A 14-character name keeps its
                // first 10.
                if (projectName.length() > 10) {
                    if(templateType ==TYPE_0) {
                        projectNameView.setText(projectName.substring(0, 10) + "\n .\n .\n .");
                    }else {
                        projectNameView.setText(projectName.substring(0, 10) + "...");
                    }
                }

            } else {
                // INVISIBLE rather than GONE, here and below, keeps the empty field's space so the
                // other views stay in place.
                projectNameView.setVisibility(View.INVISIBLE);
            }

            if (!TextUtils.isEmpty(propertyText1)) {
                descView.setVisibility(View.VISIBLE);
                // Shows the same entry content that fillProperties copied into propertyText1; that
                // field only decides visibility.
                descView.setText(entity.propertyInfos.get(1).content);
            } else {
                descView.setVisibility(View.INVISIBLE);
            }

            if (!TextUtils.isEmpty(propertyText2)) {
                priceView.setVisibility(View.VISIBLE);
                priceView.setText(entity.propertyInfos.get(2).content);
            } else {
                priceView.setVisibility(View.INVISIBLE);
            }


            if (!TextUtils.isEmpty(openTimeText)) {
                openTimeView.setVisibility(View.VISIBLE);
                openTimeView.setText("开盘时间：" + entity.propertyInfos.get(0).content);
            }else {
                openTimeView.setVisibility(View.INVISIBLE);
            }

            if (!TextUtils.isEmpty(extraInfoText)) {

                flatAreaView.setVisibility(View.VISIBLE);
                flatAreaView.setText(extraInfoText);
            } else {
                flatAreaView.setVisibility(View.INVISIBLE);
            }

            if (!TextUtils.isEmpty(entity.feature)) {
                featureView.setVisibility(View.VISIBLE);
                featureView.setText(entity.feature);
            } else {
                featureView.setVisibility(View.INVISIBLE);
            }

            // Template 4 loads no photo here, so this method never reaches notifyDrawn for it.
            if (templateType != TYPE_4) {
                Glide.with(context)
                        .load(entity.photo)
                        .placeholder(R.drawable.bg_morentu)
                        .into(new GlideDrawableImageViewTarget(propertyImageView) {
                            @Override
                            public void onResourceReady(GlideDrawable resource,
                                          GlideAnimation<? super GlideDrawable> animation) {
                                propertyImageView.setImageDrawable(resource);
                                // notifyDrawn is reached only through this success callback.
                                notifyDrawn();
                            }
                        });
            }
            // Runs on every refresh, after the feature text has been set.
            limitFeatureText();


        }
    }

    /**
     * Cuts text that runs past maxLines and ends it with "...". setText triggers another layout,
     * so this listener runs again and stops trimming once the text fits. Each refresh replaces
     * the listener of the previous one.
     */
    private void limitFeatureText() {
        if (featureLayoutListener != null) {
            featureView.getViewTreeObserver().removeGlobalOnLayoutListener(featureLayoutListener);
        }
        featureView.getViewTreeObserver().addOnGlobalLayoutListener(featureLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            public void onGlobalLayout() {
                int maxLines = featureView.getMaxLines();
                if (maxLines > 0 && featureView.getLineCount() > maxLines) {
                    // Character offset at the end of the last visible line, whose index is
                    // maxLines - 1. Three characters before it are dropped to make room for the dots.
                    int indexNew = featureView.getLayout().getLineEnd(maxLines - 1);

                    if (!TextUtils.isEmpty(featureView.getText())) {
                        // For maxLines 3 and a third line ending at offset 60, the text becomes
                        // its first 57 characters plus "...". The next layout pass checks the line
                        // count again.
                        String textStr = featureView.getText().subSequence(0, indexNew-3 ) + "...";
                        featureView.setText(textStr);
                    }

                }
            }
        });
    }


    /**
     * Frees the latest background and lianzi bitmaps. The drawables on the views still point at
     * them, so call this only once the poster is no longer shown.
     */
    public void recycleBitmaps(){
        BitmapUtils.recycle(backgroundBitmap);
        BitmapUtils.recycle(lianziBitmap);
    }

    /**
     * Same callback shape as onDraw; the drawListener field is typed as
     * PosterPreviewLayout.IOnDrawListener instead.
     */
    public interface IOnDrawListener {
        void onDraw();
    }


    /**
     * Used only for postDelayed in notifyDrawn; it handles no messages.
     */
    protected class CustomHandler extends WeakReferenceHandler<AbsPosterLayout> {

        public CustomHandler(AbsPosterLayout target) {
            super(target);
        }

        @Override
        protected void handleMessage(AbsPosterLayout target, Message msg) {

        }
    }
}
