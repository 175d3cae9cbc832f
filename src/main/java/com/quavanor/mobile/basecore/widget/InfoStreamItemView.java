/*
 * Builds one feed-item card (author header, follow button, text, house or question box, a grid of
 * up to six images or a video slot, action buttons, comment rows and an upvote line) and exposes
 * setters that a list adapter calls to fill it. The card inflates its layout into itself, caches
 * child views in findViews and creates the image grid once in setUpImage. showType decides whether
 * setImages shows the grid or setVideoUrl and setPlayerCoverUrl show the media and cover
 * containers, and setShowType re-applies whichever values were stored earlier. Grid layout is
 * shared by three nested helpers: ImageSpanSizeLookup sets column widths, ImageAdapter sets row
 * heights and ImageDecoration sets the gaps.
 */
package com.quavanor.mobile.basecore.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.app.fddimageloader.FddImageLoader;
import com.quavanor.app.fddimageloader.FddImageLoaderBuilder;
import com.quavanor.mobile.base.widgets.FolderTextView;
import com.quavanor.mobile.base.widgets.RoundAngleImageView;
import com.quavanor.mobile.basecore.R;
import com.quavanor.mobile.basecore.ijk.XibaMediaPlayerListManager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

/**
 * Every field below is looked up by findViews from the inflated layout; setters assume findViews
 * has run, which the constructor chain makes sure of.
 */
public class InfoStreamItemView extends FrameLayout {

    /**
     * Values for showType; any other value, including the default 0, counts as neither, so
     * setImages hides the grid and the video setters do nothing.
     */
    public static final int SHOW_IMAGES = 1;
    public static final int SHOW_VIDEO = 2;
    LinearLayout llFoucs;
    LinearLayout llIcon;
    RoundAngleImageView rivIcon;
    TextView tvName;
    ImageView ivLvl;
    TextView tvDes;
    LinearLayout llObserve;
    FolderTextView ftvDes;
    FrameLayout flHouseInfo;
    TextView tvHouseName;
    TextView tvHousePrice;
    TextView tvHouseUnit;
    TextView tvFocusNum;
    ImageView ivFocus;
    TextView tvGood;
    TextView tvEvaluate;
    ImageView ivShare;
    ImageView ivMore;
    LinearLayout llEvaluate;
    LinearLayout ll_operation;
    TextView tvFocus;
    FrameLayout flMediaContainer;
    FrameLayout flCoverContainer;
    ImageView ivPlayerCover;
    RecyclerView rvImages;
    TextView tvInfoStreamDes;
    /**
     * The adapter and the six-span layout manager are created once in setUpImage; lookup is
     * replaced on every setImages call so the span widths match the current image count.
     */
    ImageAdapter imageAdapter;
    GridLayoutManager layoutManager;
    ImageSpanSizeLookup lookup;
    private LinearLayout llUpvoteInfo;
    private TextView tvUpvoteIcon;
    private TextView tvUpvoteStr;
    private List<String> images;
    /**
     * Placeholder and failure image for setPhoto(String); 0 means loadImage sets neither.
     */
    private int defaultRes;
    private XibaMediaPlayerListManager mMediaManager;
    private String videoUrl;
    private String playerCoverUrl;
    private int position;
    /**
     * Only changed through setMaxTextLine, which stores Integer.MAX_VALUE for any value of 0 or
     * below.
     */
    private int maxTextLine = -1;
    /**
     * Read by setImages, setVideoUrl and setPlayerCoverUrl to decide which media area becomes
     * visible.
     */
    private int showType;
    /**
     * Filled from the not_fold_text XML attribute or setNotFoldText and passed straight to
     * ftvDes.setIsFold.
     */
    private boolean mFoldText;

    public InfoStreamItemView(@NonNull Context context) {
        this(context, null);
    }

    public InfoStreamItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfoStreamItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * All shorter constructors end here; the four-argument FrameLayout constructor exists only
     * from API 21, hence the TargetApi mark.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public InfoStreamItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (attrs != null) {
            // The TypedArray is recycled right after the single boolean is read, because it
            // belongs to a shared pool.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.InfoStreamItemView);
            this.mFoldText = a.getBoolean(R.styleable.InfoStreamItemView_not_fold_text, false);
            a.recycle();
        }
        initView(context);
    }

    /**
     * Order matters: the layout must be added before findViews can find anything, and ftvDes and
     * rvImages must be found before they are configured.
     */
    public void initView(Context context) {
        addView(View.inflate(context, R.layout.view_info_stream_item, null));
        findViews();
        ftvDes.setIsFold(mFoldText);
        setUpImage();
    }

    /**
     * Runs again when the card is declared in XML; findViews simply re-resolves the same children,
     * and setUpImage's null checks stop a second adapter or decoration from being added.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViews();
        ftvDes.setIsFold(mFoldText);
        setUpImage();
    }

    /**
     * findViewById searches the whole subtree, so this also reaches views inside the layout that
     * initView inflated as a child.
     */
    public void findViews() {
        llFoucs = (LinearLayout) findViewById(R.id.ll_foucs);
        llIcon = (LinearLayout) findViewById(R.id.ll_icon);
        rivIcon = (RoundAngleImageView) findViewById(R.id.riv_icon);
        tvName = (TextView) findViewById(R.id.tv_name);
        ivLvl = (ImageView) findViewById(R.id.iv_lvl);
        tvDes = (TextView) findViewById(R.id.tv_des);
        llObserve = (LinearLayout) findViewById(R.id.ll_observe);
        ftvDes = (FolderTextView) findViewById(R.id.ftv_des);
        tvInfoStreamDes = (TextView) findViewById(R.id.tv_info_stream_des);
        flHouseInfo = (FrameLayout) findViewById(R.id.fl_house_info);
        tvHouseName = (TextView) findViewById(R.id.tv_house_name);
        tvHousePrice = (TextView) findViewById(R.id.tv_house_price);
        tvHouseUnit = (TextView) findViewById(R.id.tv_house_unit);
        tvFocusNum = (TextView) findViewById(R.id.tv_focus_num);
        ivFocus = (ImageView) findViewById(R.id.iv_focus);
        tvGood = (TextView) findViewById(R.id.tv_good);
        tvEvaluate = (TextView) findViewById(R.id.tv_evaluate);
        ivShare = (ImageView) findViewById(R.id.iv_share);
        ivMore = (ImageView) findViewById(R.id.iv_more);
        llEvaluate = (LinearLayout) findViewById(R.id.ll_evaluate);
        tvFocus = (TextView) findViewById(R.id.tv_focus);
        flMediaContainer = (FrameLayout) findViewById(R.id.fl_media_container);
        flCoverContainer = (FrameLayout) findViewById(R.id.fl_cover_container);
        ivPlayerCover = (ImageView) findViewById(R.id.iv_player_cover);
        rvImages = (RecyclerView) findViewById(R.id.rv_images);
        ll_operation = (LinearLayout) findViewById(R.id.ll_operation);

        llUpvoteInfo = (LinearLayout) findViewById(R.id.ll_upvote_info);
        tvUpvoteStr = (TextView) findViewById(R.id.tv_upvote_string);
        tvUpvoteIcon = (TextView) findViewById(R.id.tv_upvote_icon);
    }

    public void setName(String name) {
        tvName.setText(name);
    }

    /**
     * Uses the default set earlier by setPhotoDefault; calling this before that setter loads with
     * no placeholder.
     */
    public void setPhoto(String url) {
        loadImage(rivIcon, url, defaultRes);
    }

    public void setPhoto(String url, @DrawableRes int defaultRes) {
        loadImage(rivIcon, url, defaultRes);
    }

    public void setPhotoDefault(@DrawableRes int defaultRes) {
        this.defaultRes = defaultRes;
    }

    /**
     * A resource id of 0 means no level badge, so the image view is hidden instead of loaded.
     */
    public void setIcon(@DrawableRes int resId) {
        if (resId != 0) {
            ivLvl.setVisibility(VISIBLE);
            ivLvl.setImageResource(resId);
        } else {
            ivLvl.setVisibility(GONE);
        }
    }

    public void setFocusIcon(@DrawableRes int resId) {
        ivFocus.setImageResource(resId);
    }

    /**
     * Followed state greys the label, hides the follow icon and disables llObserve, so its click
     * listener stops firing until the state is set back to false.
     */
    public void setFocusOrNot(boolean isFocus) {
        llObserve.setEnabled(!isFocus);
        ivFocus.setVisibility(isFocus ? GONE : VISIBLE);
        tvFocus.setTextColor(isFocus ? Color.parseColor("#999999") : Color.parseColor("#FF611B"));
        tvFocus.setText(isFocus ? "已关注" : "关注");
    }


    public void setDes(String des) {
        tvDes.setText(des);
    }


    public void setFocusNum(String num) {
        tvFocusNum.setText(num);
    }

    public void setFocusVisiable(boolean visiable) {
        llFoucs.setVisibility(visiable ? VISIBLE : GONE);
    }

    public void setOperationVisiable(boolean visiable) {
        ll_operation.setVisibility(visiable ? VISIBLE : GONE);
    }

    public void setFocusBg(@DrawableRes int resId) {
        llObserve.setBackgroundResource(resId);
    }

    /**
     * images may be null; it is stored so that a later setShowType(SHOW_IMAGES) can rebuild the
     * grid from it.
     */
    public void setImages(List<String> images) {
        this.images = images;
        setUpImage();

        // The grid shows only in image mode with at least one URL; otherwise a size-0 lookup is
        // installed so no stale span widths remain.
        if (images != null && showType == SHOW_IMAGES) {
            rvImages.setVisibility(images.isEmpty() ? GONE : VISIBLE);
            lookup = new ImageSpanSizeLookup(images.size());
        } else {
            rvImages.setVisibility(GONE);
            lookup = new ImageSpanSizeLookup(0);

        }
        layoutManager.setSpanSizeLookup(lookup);
        // The adapter gets the list even when the grid is hidden, and its getItemCount treats null
        // as zero items.
        imageAdapter.setData(images);
        // Image mode and video mode exclude each other, so any player view and the cover are
        // cleared here.
        flMediaContainer.removeAllViews();
        flMediaContainer.setVisibility(View.GONE);
        flCoverContainer.setVisibility(View.GONE);
    }

    /**
     * Six spans are used because 6 divides by 1, 2 and 3: span sizes of 6, 3 or 2 give one, two or
     * three images per row.
     */
    private void setUpImage() {
        if (layoutManager == null) {
            layoutManager = new GridLayoutManager(getContext(), 6);
        }
        // Only the first call wires up the RecyclerView, so the decoration is never added twice.
        if (imageAdapter == null) {
            imageAdapter = new ImageAdapter();
            rvImages.setLayoutManager(layoutManager);
            rvImages.setHasFixedSize(true);
            rvImages.setAdapter(imageAdapter);
            rvImages.addItemDecoration(new ImageDecoration());
        }
    }

    /**
     * Both this setter and setImageNumBg take effect on the next bind; call them before setImages
     * or the visible cells keep the old values.
     */
    public void setDefaultImage(@DrawableRes int defaultImage) {
        imageAdapter.setDefaultImage(defaultImage);
    }

    /**
     * The URL is stored even outside video mode, because playVideo and setShowType read the stored
     * value later.
     */
    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
        if (showType == SHOW_VIDEO) {
            rvImages.setVisibility(GONE);
            flMediaContainer.setVisibility(View.VISIBLE);
            flMediaContainer.removeAllViews();
        }
    }

    /**
     * In video mode the cover image is loaded at once with no placeholder, since 0 is passed as
     * the default resource.
     */
    public void setPlayerCoverUrl(String playerCoverUrl) {
        this.playerCoverUrl = playerCoverUrl;
        if (showType == SHOW_VIDEO) {
            rvImages.setVisibility(GONE);
            flCoverContainer.setVisibility(View.VISIBLE);
            loadImage(ivPlayerCover, playerCoverUrl, 0);
        }
    }


    public void setPlayerVisibility(int visibility) {
        flMediaContainer.setVisibility(visibility);
    }

    /**
     * Re-applies the stored media values so the order of setter calls does not matter: with type 2
     * both video setters run again, and with any other type the grid is rebuilt only if images
     * were set.
     */
    public void setShowType(int showType) {
        this.showType = showType;
        if (showType == SHOW_VIDEO) {
            setVideoUrl(videoUrl);
            setPlayerCoverUrl(playerCoverUrl);
        } else {
            if (images != null) {
                setImages(images);
            }
        }
    }

    public int getShowType() {
        return showType;
    }

    public void setImageNumBg(@DrawableRes int imageNumBg) {
        imageAdapter.setImageNumBg(imageNumBg);
    }

    /**
     * The folding text view keeps the text but stays hidden; tvInfoStreamDes shows the content and
     * is hidden for null or empty strings.
     */
    public void setContent(String content) {
        ftvDes.setVisibility(View.GONE);
        ftvDes.setText(content);
        tvInfoStreamDes.setVisibility(!TextUtils.isEmpty(content) ? View.VISIBLE : View.GONE);
        tvInfoStreamDes.setText(content);
    }

    /**
     * House name and question share tvHouseName; this mode shows the price and unit views that
     * setQuestion hides.
     */
    public void setHouseName(String houseName) {
        tvHouseName.setText(houseName);
        tvHousePrice.setVisibility(VISIBLE);
        tvHouseUnit.setVisibility(VISIBLE);

    }

    /**
     * setCompoundDrawables draws nothing without bounds, so bounds are set to the drawable's
     * minimum size first; the question, good and evaluate icon setters repeat the same steps.
     */
    public void setHouseIcon(@DrawableRes int iconHouse) {
        Drawable drawable = getResources().getDrawable(iconHouse);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvHouseName.setCompoundDrawables(drawable, null, null, null);
    }


    public void setHouseBg(@DrawableRes int resId) {
        flHouseInfo.setBackgroundResource(resId);
    }

    public void setHousePrice(String housePrice) {
        tvHousePrice.setText(housePrice);
    }

    public void setHousePirceTypeface(Typeface typeface) {
        tvHousePrice.setTypeface(typeface);
    }

    public void setHousePriceUnit(String priceUnit) {
        tvHouseUnit.setText(priceUnit);
    }


    /**
     * Same text view as setHouseName, but the price and unit views are hidden because a question
     * has no price.
     */
    public void setQuestion(String question) {
        tvHouseName.setText(question);
        tvHousePrice.setVisibility(GONE);
        tvHouseUnit.setVisibility(GONE);
    }

    public void setQuestionIcon(@DrawableRes int iconHouse) {
        Drawable drawable = getResources().getDrawable(iconHouse);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvHouseName.setCompoundDrawables(drawable, null, null, null);
    }

    public void setGoodNum(String str) {
        tvGood.setText(str);
    }

    public void setGoodIcon(@DrawableRes int iconGood) {
        Drawable drawable = getResources().getDrawable(iconGood);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvGood.setCompoundDrawables(drawable, null, null, null);
    }


    /**
     * The selected state lets state-list drawables on tvGood switch, while the text colour is set
     * by hand.
     */
    public void setGoodOrNot(boolean isGood) {
        tvGood.setSelected(isGood);
        tvGood.setTextColor(Color.parseColor(isGood ? "#ff611b" : "#333333"));
    }


    public void setEvaluateIcon(@DrawableRes int iconEvaluate) {
        Drawable drawable = getResources().getDrawable(iconEvaluate);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvEvaluate.setCompoundDrawables(drawable, null, null, null);
    }

    public void setShareIcon(@DrawableRes int iconShare) {
        ivShare.setImageResource(iconShare);
    }

    public void setShareVisiable(boolean visiable) {
        ivShare.setVisibility(visiable ? VISIBLE : GONE);
    }

    public void setMoreIcon(@DrawableRes int iconMore) {
        ivMore.setImageResource(iconMore);
    }

    /**
     * A count of 0 shows only the label; for example 3 shows the label followed by "(3)".
     */
    public void setEvaluatesCount(int count) {
        if (count == 0) {
            tvEvaluate.setText("评论");
        } else {
            tvEvaluate.setText("评论(" + count + ")");
        }
    }

    /**
     * Old rows are removed first so that rebinding a recycled card does not stack comments; each
     * Spanned gets its own inflated row.
     */
    public void setEvaluates(List<Spanned> evaluates) {
        llEvaluate.removeAllViews();
        if (evaluates != null && !evaluates.isEmpty()) {
            llEvaluate.setVisibility(VISIBLE);
            for (Spanned evaluate : evaluates) {
                View inflate = View.inflate(getContext(), R.layout.item_info_stream_evaluate, null);
                TextView tvEva = (TextView) inflate.findViewById(R.id.tv_eva);
                tvEva.setText(evaluate);
                llEvaluate.addView(inflate);
            }
        } else {
            llEvaluate.setVisibility(GONE);
        }
    }

    /**
     * Null or empty text hides the whole upvote line.
     */
    public void setUpvoteStr(String upvoteStr) {
        if (!TextUtils.isEmpty(upvoteStr)) {
            llUpvoteInfo.setVisibility(VISIBLE);
            tvUpvoteStr.setText(upvoteStr);
        } else {
            llUpvoteInfo.setVisibility(GONE);
        }
    }

    /**
     * Returns the upvote icon view so callers can style or listen to it directly.
     */
    public TextView getUpvoteIcon() {
        return tvUpvoteIcon;
    }


    public void setMediaManager(XibaMediaPlayerListManager mediaPlayer) {
        mMediaManager = mediaPlayer;
    }


    /**
     * Does nothing until setMediaManager is called; otherwise hands the stored URL, list position
     * and media container to the manager with a full-width, 194dp-high layout.
     */
    public void playVideo() {
        if (mMediaManager == null) {
            return;
        }
        mMediaManager.start(videoUrl, position, flMediaContainer, getVideoLayoutParam());
    }

    /**
     * For example, at density 3.0 the height is 194 * 3 + 0.5 = 582.5, which truncates to 582 px.
     */
    private FrameLayout.LayoutParams getVideoLayoutParam() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip2px(getContext(), 194));
    }

    public ViewGroup getMediaContainer() {
        return this.flMediaContainer;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setOnIconClickListener(OnClickListener onClickListener) {
        llIcon.setOnClickListener(onClickListener);
    }

    public void setOnFocusClickListener(OnClickListener onClickListener) {
        llObserve.setOnClickListener(onClickListener);
    }


    public void setOnHouseClickListener(OnClickListener onClickListener) {
        flHouseInfo.setOnClickListener(onClickListener);
    }

    /**
     * The adapter exists once construction finishes, so the null check only matters if this is
     * called from inside the constructor chain.
     */
    public void setOnImageClickListener(ImageAdapter.OnImageClickListener onImageClickListener) {
        if (imageAdapter != null) {
            imageAdapter.setOnImageClickListener(onImageClickListener);
        }

    }

    public void setOnVideoClickListener(OnClickListener onVideoClickListener) {
    }

    public void setOnGoodClickListener(OnClickListener onGoodClickListener) {
        tvGood.setOnClickListener(onGoodClickListener);
    }

    public void setOnEvaluateClickListener(OnClickListener onEvaluateClickListener) {
        tvEvaluate.setOnClickListener(onEvaluateClickListener);
    }

    public void setOnShareClickListener(OnClickListener onShareClickListener) {
        ivShare.setOnClickListener(onShareClickListener);
    }

    public void setOnMoreClickListener(OnClickListener onMoreClickListener) {
        ivMore.setOnClickListener(onMoreClickListener);
    }

    public void setOnPlayerCoverClickListener(OnClickListener onPlayerCoverClickListener) {
        ivPlayerCover.setOnClickListener(onPlayerCoverClickListener);
    }

    public void setNotFoldText(boolean notFoldText) {
        mFoldText = notFoldText;
        ftvDes.setIsFold(mFoldText);
    }

    /**
     * A limit of 0 or below means no limit, because Integer.MAX_VALUE lines never truncate.
     */
    public void setMaxTextLine(int maxTextLine) {
        if (maxTextLine <= 0) {
            this.maxTextLine = Integer.MAX_VALUE;
        } else {
            this.maxTextLine = maxTextLine;
        }
        tvInfoStreamDes.setMaxLines(this.maxTextLine);
    }

    /**
     * A defaultRes of 0 skips both placeholder and failure image, so the view keeps whatever it
     * showed until the load finishes.
     */
    private static void loadImage(ImageView iv, String url, @DrawableRes int defaultRes) {
        FddImageLoaderBuilder builder = FddImageLoader.loadeImage(iv, url);
        if (defaultRes != 0) {
            builder.placeHolder(defaultRes);
            builder.failImage(defaultRes);
        }
        builder.execute();
    }

    /**
     * Shows at most six thumbnails; when there are more, the sixth cell shows the total count on
     * its badge.
     */
    public static class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.SimpleViewHolder> {

        OnImageClickListener onImageClickListener;
        List<String> images;
        int defaultImage;
        int imageNumBg;

        @Override
        public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            SimpleViewHolder holder = new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_info_stream_image, null));
            // The listener is created once per holder, so it reads the position from the tag
            // written at bind time rather than capturing it.
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (onImageClickListener != null) {
                        // The tag holds a boxed Integer set in onBindViewHolder, and the cast
                        // unboxes it.
                        onImageClickListener.onImageClick(v, (int) v.getTag());
                    }
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(SimpleViewHolder holder, int position) {
            // Stores the bound position for the click listener in onCreateViewHolder.
            holder.itemView.setTag(position);
            int itemCount = getItemCount();
            loadImage(holder.ivImage, images.get(position), defaultImage);
            holder.tvNum.setBackgroundResource(imageNumBg);
            // For example, with 9 URLs getItemCount is 6, and only position 5 shows its badge,
            // with "9" and the count character.
            if (images.size() > 6) {
                holder.tvNum.setVisibility(position == 5 ? VISIBLE : GONE);
                holder.tvNum.setText(images.size() + "图");
            } else {
                holder.tvNum.setVisibility(GONE);
            }

            // Heights follow the span layout: with 1 or 4 items the first, full-width cell is
            // 136dp, and with 2 or 5 items the first two half-width cells are 136dp; every other
            // cell is 90dp.
            switch (itemCount) {
                case 1:
                case 4:
                    if (position == 0) {
                        StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, dip2px(holder.itemView.getContext(), 136));
                        holder.itemView.setLayoutParams(lp);
                    } else {
                        StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, dip2px(holder.itemView.getContext(), 90));
                        holder.itemView.setLayoutParams(lp);
                    }
                    break;
                case 2:
                case 5:
                    if (position <= 1) {
                        StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, dip2px(holder.itemView.getContext(), 136));
                        holder.itemView.setLayoutParams(lp);
                    } else {
                        StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, dip2px(holder.itemView.getContext(), 90));
                        holder.itemView.setLayoutParams(lp);
                    }
                    break;
                case 3:
                case 6:
                // Three or six items and any other count use the same 90dp height for every cell.
                default:
                    StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, dip2px(holder.itemView.getContext(), 90));
                    holder.itemView.setLayoutParams(lp);
                    break;

            }
        }

        /**
         * Caps the count at six, so positions 6 and above are never bound even though the list
         * keeps them.
         */
        @Override
        public int getItemCount() {
            if (images != null) {
                if (images.size() > 6) {
                    return 6;
                } else {
                    return images.size();
                }
            }
            return 0;
        }

        /**
         * Keeps the caller's list itself and redraws every cell.
         */
        public void setData(List<String> images) {
            this.images = images;
            notifyDataSetChanged();
        }

        public void setImageNumBg(@DrawableRes int imageNumBg) {
            this.imageNumBg = imageNumBg;
        }

        public void setDefaultImage(@DrawableRes int defaultImage) {
            this.defaultImage = defaultImage;
        }

        public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
            this.onImageClickListener = onImageClickListener;
        }


        public static class SimpleViewHolder extends RecyclerView.ViewHolder {
            public ImageView ivImage;
            public TextView tvNum;

            public SimpleViewHolder(View itemView) {
                super(itemView);
                ivImage = (ImageView) itemView.findViewById(R.id.iv_image);
                tvNum = (TextView) itemView.findViewById(R.id.tv_num);
            }
        }

        public interface OnImageClickListener {
            public void onImageClick(View view, int position);
        }
    }


    /**
     * Span widths per position for a six-column grid, keyed on the image count given to the
     * constructor.
     */
    public static class ImageSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        int size;

        public ImageSpanSizeLookup(int size) {
            this.size = size;
        }

        @Override
        public int getSpanSize(int position) {
            // Worked layouts: 1 → one 6-span cell; 2 → 3+3; 3 → 2+2+2; 4 → 6, then 2+2+2; 6 → two
            // rows of 2+2+2.
            if (size == 1) {
                return 6;
            } else if (size == 2) {
                return 3;
            } else if (size == 3) {
                return 2;
            } else if (size == 4) {
                if (position == 0) {
                    return 6;
                } else {
                    return 2;
                }
            } else if (size == 5) {
                // For five images the first row is 3+3, which fills six spans, and the second row
                // is 2+2+2.
                switch (position) {
                    case 0:
                    case 1:
                        return 3;
                    case 2:
                    case 3:
                    case 4:
                        return 2;
                }
                // Reached only by positions beyond 4 with size 5, which the capped adapter does
                // not produce.
                return 3;
            } else if (size == 6) {
                return 2;
            }
            // Sizes 0 and above 6 also give two spans per cell.
            return 2;
        }
    }

    /**
     * Adds 8dp gaps between grid cells: right gaps between cells in a row and top gaps above each
     * row after the first, based on the adapter's capped item count.
     */
    public static class ImageDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int childAdapterPosition = parent.getChildAdapterPosition(view);
            int itemCount = parent.getAdapter().getItemCount();
            switch (itemCount) {
                default:
                    outRect.right = 0;
                    break;
                case 2:
                case 3:
                    // With two or three items every cell except the last gets a right gap, so the
                    // row has no trailing space.
                    if (childAdapterPosition < itemCount - 1) {
                        outRect.right = InfoStreamItemView.dip2px(view.getContext(), 8);
                    } else {
                        outRect.right = 0;
                    }
                    break;
                case 4:
                    // With four items the full-width first cell has no gap, cells 1 and 2 get
                    // right and top gaps, and cell 3 gets only a top gap.
                    if (childAdapterPosition == 0) {
                        outRect.right = 0;
                        outRect.top = 0;
                    } else if (childAdapterPosition > 0 && childAdapterPosition < itemCount - 1) {
                        outRect.right = InfoStreamItemView.dip2px(view.getContext(), 8);
                        outRect.top = InfoStreamItemView.dip2px(view.getContext(), 8);
                    } else {
                        outRect.right = 0;
                        outRect.top = InfoStreamItemView.dip2px(view.getContext(), 8);
                    }
                    break;
                case 5:
                    // With five items cell 0 gets a right gap next to cell 1, both sit on the
                    // first row with no top gap, and cells 2 to 4 follow the four-item second-row
                    // pattern.
                    if (childAdapterPosition == 0) {
                        outRect.right = InfoStreamItemView.dip2px(view.getContext(), 8);
                        outRect.top = 0;
                    } else if (childAdapterPosition == 1) {
                        outRect.right = 0;
                        outRect.top = 0;
                    } else if (childAdapterPosition > 1 && childAdapterPosition < itemCount - 1) {
                        outRect.right = InfoStreamItemView.dip2px(view.getContext(), 8);
                        outRect.top = InfoStreamItemView.dip2px(view.getContext(), 8);
                    } else {
                        outRect.right = 0;
                        outRect.top = InfoStreamItemView.dip2px(view.getContext(), 8);
                    }
                    break;
                case 6:
                    // With six items, positions 2 and 5 close their row, since (2+1) % 3 == 0 and
                    // (5+1) % 3 == 0, so they get no right gap; positions 3 to 5 get a top gap.
                    if ((childAdapterPosition + 1) % 3 != 0) {
                        if (childAdapterPosition < 3) {
                            outRect.right = InfoStreamItemView.dip2px(view.getContext(), 8);
                            outRect.top = 0;
                        } else {
                            outRect.right = InfoStreamItemView.dip2px(view.getContext(), 8);
                            outRect.top = InfoStreamItemView.dip2px(view.getContext(), 8);
                        }
                    } else {
                        if (childAdapterPosition < 3) {
                            outRect.right = 0;
                            outRect.top = 0;
                        } else {
                            outRect.right = 0;
                            outRect.top = InfoStreamItemView.dip2px(view.getContext(), 8);
                        }
                    }
                    break;
            }
        }
    }


    /**
     * Converts density-independent pixels to pixels, rounding to the nearest pixel.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds instead of truncating: 8dp at density 2.625 gives
        // 21.0 + 0.5 = 21.5, which becomes 21, and 3dp at 1.5 gives 4.5 + 0.5 = 5.
        return (int) (dpValue * scale + 0.5f);
    }


}
