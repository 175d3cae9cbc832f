/*
 * Holds the bindable state for a house summary header (title, price, layout or orientation, area,
 * address, tags, status icons and a horizontal photo strip) and fills it from either a sale
 * listing (HouseDetailVo via parseFromEntity) or a rental listing (ZfHouseVo via parseZfEntity).
 * Each setter stores a field and calls notifyPropertyChanged with a generated BR id so bound views
 * refresh. The parse methods run setters in a fixed order, because some derived values read fields
 * set earlier: the image-state text reads imageState, and rental status visibility reads
 * rentStatusDesc. The photo strip's layout manager, item decoration and click handlers all read
 * the shared context field, and the rental parser sets it before building them.
 */
package com.prinonia.mobile.esfagent.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.agent.xf.entity.pojo.ZfHouseImageVo;
import com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo;
import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.activity.EsfLargeImageActivity;
import com.prinonia.mobile.esfagent.entity.CommonImageVo;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseVo;
import com.prinonia.mobile.esfagent.sdk.NewHouseAPIImpl;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.utils.StringUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class EsfHouseInfoViewModel extends BaseObservable {

    /**
     * Stored in modeType so bound layouts can tell a sale listing (1, set by parseFromEntity) from
     * a rental listing (2, set by the rental parsers).
     */
    public static final int MODEL_TYPE_ESF = 1;
    public static final int MODEL_TYPE_ZF = 2;

    // 房源的主要状态
    int majorStatusDrawable;
    // 次要状态
    int minorStatusDrawable;
    // 次要状态是否可见
    boolean minorStatusVisible;
    // 出租状态描述
    String rentStatusDesc;
    // 出租状态描述控件是否可见
    boolean rentStatusDescVisible;
    // 付款方式
    String zfPaymode;

    int modeType;

    /**
     * Filled from the sale listing's ap sale status; 1, 2 and any other value also select the
     * major status icon in parseFromEntity.
     */
    int saleState;
    /**
     * Filled from the sale listing's sale status; 1 selects the on-sale minor icon and any other
     * value the off-sale one.
     */
    int onSaleState;

    Context context;
    String title;
    List<String> tags;
    String price;
    String houseDes;
    String houseDesLabel;
    String area;
    String areaLabel;
    String address;
    String imageStateString;
    boolean imageStatesVisible;

    // 0.无附加图片  1.图片审核中  2.图片优秀  3.图片良好  4.图片一般  5.图片不合格
    int imageState;

    /**
     * Backing list for the horizontal photo strip; the parse methods replace it wholesale through
     * setImages rather than mutating it.
     */
    List<HouseImageViewModel> images = new ArrayList<>();
    /**
     * Sale-listing images kept after parsing so a photo click can pass the whole set to the
     * large-image screen; it starts empty and is replaced only when the listing has an image list.
     */
    private List<HouseDetailVo.EstateImageDto> mImageVos = new ArrayList<>();

    View.OnClickListener editImageClickListerner;
    View.OnClickListener changePriceClickListerner;
    View.OnClickListener addressClickListerner;

    View.OnClickListener rightClickListerner;

    @Bindable
    public View.OnClickListener getAddressClickListerner() {
        return addressClickListerner;
    }

    public void setAddressClickListerner(View.OnClickListener addressClickListerner) {
        this.addressClickListerner = addressClickListerner;
        notifyPropertyChanged(BR.addressClickListerner);
    }

    /**
     * A new horizontal LinearLayoutManager is built on each call from the current context, so
     * context must be set before the strip binds.
     */
    public RecyclerView.LayoutManager getLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        return layoutManager;
    }

    /**
     * Variable id under which each photo item's view model is bound into the item layout returned
     * by getLayoutId.
     */
    public int getBRId() {
        return BR.image;
    }

    public int getLayoutId() {
        return R.layout.view_house_photo;
    }

    /**
     * Spacing for the photo strip: the first child gets a 15dp left inset and the rest 0dp, and
     * every child gets 10dp on the right, so there is a 15dp lead-in and 10dp between photos.
     */
    public RecyclerView.ItemDecoration getItemDecoration() {
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Layout position rather than adapter position is used, so the check follows where
                // the child is placed in the current layout pass.
                int pos = parent.getChildLayoutPosition(view);
                if (pos == 0) {
                    outRect.left = AndroidUtils.dip2px(context, 15);
                } else {
                    outRect.left = AndroidUtils.dip2px(context, 0);
                }
                // Converted from dp on every call through the context field, so the spacing scales
                // with screen density.
                outRect.right = AndroidUtils.dip2px(context, 10);
            }
        };
    }

    public Context getContext() {
        return context;
    }

    /**
     * Plain field write with no change notification; the layout manager, item decoration and click
     * handlers read this field when they run.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    @Bindable
    public int getModeType() {
        return modeType;
    }

    public void setModeType(int modeType) {
        this.modeType = modeType;
        notifyPropertyChanged(BR.modeType);
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    @Bindable
    public int getSaleState() {
        return saleState;
    }

    public void setSaleState(int saleState) {
        this.saleState = saleState;
        notifyPropertyChanged(BR.saleState);
    }

    @Bindable
    public int getOnSaleState() {
        return onSaleState;
    }

    public void setOnSaleState(int onSaleState) {
        this.onSaleState = onSaleState;
        notifyPropertyChanged(BR.onSaleState);
    }

    @Bindable
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
        notifyPropertyChanged(BR.address);
    }

    @Bindable
    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
        notifyPropertyChanged(BR.tags);
    }

    @Bindable
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
        notifyPropertyChanged(BR.price);
    }

    @Bindable
    public String getHouseDes() {
        return houseDes;
    }

    public void setHouseDes(String houseDes) {
        this.houseDes = houseDes;
        notifyPropertyChanged(BR.houseDes);
    }

    @Bindable
    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
        notifyPropertyChanged(BR.area);
    }

    @Bindable
    public List<HouseImageViewModel> getImages() {
        return images;
    }

    public void setImages(List<HouseImageViewModel> images) {
        this.images = images;
        notifyPropertyChanged(BR.images);
    }

    @Bindable
    public int getMajorStatusDrawable() {
        return majorStatusDrawable;
    }

    public void setMajorStatusDrawable(int majorStatusDrawable) {
        this.majorStatusDrawable = majorStatusDrawable;
        notifyPropertyChanged(BR.majorStatusDrawable);
    }

    @Bindable
    public int getMinorStatusDrawable() {
        return minorStatusDrawable;
    }

    public void setMinorStatusDrawable(int minorStatusDrawable) {
        this.minorStatusDrawable = minorStatusDrawable;
        notifyPropertyChanged(BR.minorStatusDrawable);
    }

    @Bindable
    public boolean isMinorStatusVisible() {
        return minorStatusVisible;
    }

    public void setMinorStatusVisible(boolean minorStatusVisible) {
        this.minorStatusVisible = minorStatusVisible;
        notifyPropertyChanged(BR.minorStatusVisible);
    }

    @Bindable
    public boolean isRentStatusDescVisible() {
        return rentStatusDescVisible;
    }

    public void setRentStatusDescVisible(boolean rentStatusDescVisible) {
        this.rentStatusDescVisible = rentStatusDescVisible;
        notifyPropertyChanged(BR.rentStatusDescVisible);
    }

    @Bindable
    public String getAreaLabel() {
        return areaLabel;
    }

    public void setAreaLabel(String areaLabel) {
        this.areaLabel = areaLabel;
        notifyPropertyChanged(BR.areaLabel);
    }

    @Bindable
    public String getRentStatusDesc() {
        return rentStatusDesc;
    }

    public void setRentStatusDesc(String rentStatusDesc) {
        this.rentStatusDesc = rentStatusDesc;
        notifyPropertyChanged(BR.rentStatusDesc);
    }

    @Bindable
    public String getZfPaymode() {
        return zfPaymode;
    }

    public void setZfPaymode(String zfPaymode) {
        this.zfPaymode = zfPaymode;
    }

    @Bindable
    public View.OnClickListener getEditImageClickListerner() {
        return editImageClickListerner;
    }

    public void setEditImageClickListerner(View.OnClickListener editImageClickListerner) {
        this.editImageClickListerner = editImageClickListerner;
        notifyPropertyChanged(BR.editImageClickListerner);
    }

    @Bindable
    public View.OnClickListener getChangePriceClickListerner() {
        return changePriceClickListerner;
    }

    public void setChangePriceClickListerner(View.OnClickListener changePriceClickListerner) {
        this.changePriceClickListerner = changePriceClickListerner;
        notifyPropertyChanged(BR.changePriceClickListerner);
    }

    @Bindable
    public View.OnClickListener getRightClickListerner() {
        return rightClickListerner;
    }

    public void setRightClickListerner(View.OnClickListener rightClickListerner) {
        this.rightClickListerner = rightClickListerner;
        notifyPropertyChanged(BR.rightClickListerner);
    }

    /**
     * Not bindable itself; views follow the image state through getImageStatedrawable and the
     * separate imageStateString property.
     */
    public int getImageState() {
        return imageState;
    }

    public void setImageState(int imageState) {
        this.imageState = imageState;
        // Notifies the drawable property rather than an image-state id, because
        // getImageStatedrawable derives its result from this field; the text must be pushed
        // separately through setImageStateString.
        notifyPropertyChanged(BR.imageStatedrawable);
    }

    @Bindable
    public String getHouseDesLabel() {
        return houseDesLabel;
    }

    public void setHouseDesLabel(String houseDesLabel) {
        this.houseDesLabel = houseDesLabel;
        notifyPropertyChanged(BR.houseDesLabel);
    }

    @Bindable
    public String getImageStateString() {
        return imageStateString;
    }

    public void setImageStateString(String imageStateString) {
        this.imageStateString = imageStateString;
        notifyPropertyChanged(BR.imageStateString);
    }

    /**
     * Maps imageState to an icon: 1 gets its own icon, 2 to 4 share one icon, 5 gets another, and
     * 0 or any other value falls back to the default icon.
     */
    @Bindable
    public int getImageStatedrawable() {
        switch (imageState) {
            // 图片审核中
            case 1:
                return R.drawable.esf_house_image_state_1;
            case 2:
                return R.drawable.esf_house_image_state_2;
            // States 3 and 4 reuse the state-2 drawable, so only the text from
            // getEsfImageStateString tells these grades apart.
            case 3:
                return R.drawable.esf_house_image_state_2;
            case 4:
                return R.drawable.esf_house_image_state_2;
            // 图片未通过
            case 5:
                return R.drawable.esf_house_image_state_5;
            // 未上传附加图片
            case 0:
            default:
                return R.drawable.esf_house_image_state_0;
        }
    }

    @Bindable
    public boolean isImageStatesVisible() {
        return imageStatesVisible;
    }

    public void setImageStatesVisible(boolean imageStatesVisible) {
        this.imageStatesVisible = imageStatesVisible;
        notifyPropertyChanged(BR.imageStatesVisible);
    }

    // getImageStatedrawable 不能直接调用getImageStateString，因为在notifyPropertyChanged(BR.imageStatedrawable)后，imageStateString
    // 还未改变
    private String getEsfImageStateString() {
        // Same mapping of imageState as the drawable getter, but returns the label; 0 and any
        // value outside 1 to 5 give the default label.
        switch (imageState) {
            // 图片审核中
            case 1:
                return "室内图审核中";
            case 2:
                return "室内图优秀";
            case 3:
                return "室内图良好";
            case 4:
                return "室内图一般";
            // 图片未通过
            case 5:
                return "室内图不合格";
            // 未上传附加图片
            case 0:
            default:
                return "室内图不足6张";
        }
    }

    /**
     * Builds the sale-listing title by appending each non-empty part without separators after the
     * cell name and a space; e.g. cell name X, building 3, unit 1 and room 101 give "X 3号楼1单元101",
     * and if only the room is present the result is "X 101".
     */
    public String getTitleString(HouseDetailVo houseDetailVo) {
        StringBuilder titleString = new StringBuilder();
        // The cell name is appended unconditionally with its trailing space, even when the
        // building, unit and room are all empty.
        titleString.append(houseDetailVo.getCellName() + " ");
        if (!TextUtils.isEmpty(houseDetailVo.getBuilding())) {
            titleString.append(houseDetailVo.getBuilding() + "号楼");
        }
        if (!TextUtils.isEmpty(houseDetailVo.getUnitNo())) {
            titleString.append(houseDetailVo.getUnitNo() + "单元");
        }
        if (!TextUtils.isEmpty(houseDetailVo.getRoom())) {
            titleString.append(houseDetailVo.getRoom());
        }
        return titleString.toString();
    }

    /**
     * Fills every header property from a sale listing and returns this so calls can be chained. It
     * does not set context; the photo click handler reads the context field at click time, so the
     * caller must have called setContext earlier.
     */
    public EsfHouseInfoViewModel parseFromEntity(final HouseDetailVo houseDetailVo, final String cellCoordinateUrl) {
        setModeType(MODEL_TYPE_ESF);
        setTitle(getTitleString(houseDetailVo));
        setPrice(StringUtils.formatDoubleRoundToString(houseDetailVo.getPrice()) + "万");
        setTags(houseDetailVo.getTagList());
        setHouseDes(houseDetailVo.getHuxing());
        setHouseDesLabel("户型");
        setArea(StringUtils.formatDoubleRoundToString(houseDetailVo.getArea()) + "㎡");
        setSaleState(houseDetailVo.getApSaleStatus());
        setOnSaleState(houseDetailVo.getSaleStatus());
        setAreaLabel("面积");
        // Sale listings never show the rental status description, so it is switched off before the
        // status icons are chosen.
        setRentStatusDescVisible(false);
        // 出售出租状态
        if (houseDetailVo.getApSaleStatus() == 1) {
            setMajorStatusDrawable(R.drawable.esf_house_sale);
            setMinorStatusVisible(true);
        } else if (houseDetailVo.getApSaleStatus() == 2) {
            setMajorStatusDrawable(R.drawable.esf_house_nosale);
            setMinorStatusVisible(false);
        } else {
            setMajorStatusDrawable(R.drawable.esf_house_sold);
            setMinorStatusVisible(false);
        }
        if (houseDetailVo.getSaleStatus() == 1) {
            setMinorStatusDrawable(R.drawable.esf_house_onsale);
        } else {
            setMinorStatusDrawable(R.drawable.esf_house_offsale);
        }

        // The listener captures cellCoordinateUrl and the listing, so the click uses the values
        // given at parse time. The analytics event fires even when the URL is empty and no page
        // opens.
        setAddressClickListerner(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                String url = cellCoordinateUrl;
                if (!TextUtils.isEmpty(url)) {
                    NewHouseAPIImpl.gotoWebviewPage(view.getContext(), url, houseDetailVo.getCellName(), true);
                }

                AnalysisUtil.onEvent("ESF_V9_3_ESF_Event_HouseDetail_Click_Addr");
            }
        });

        // When the listing has no image list at all, neither images nor mImageVos are replaced, so
        // the strip keeps whatever an earlier parse left in it.
        List<HouseDetailVo.EstateImageDto> imageVos = houseDetailVo.getNewImageList();
        if (imageVos != null) {
            List<HouseImageViewModel> imageViewModels = new ArrayList<>();
            mImageVos = imageVos;
            // Videos are added first so they lead the strip, and only when an image list exists; a
            // listing with videos but a null image list shows no videos here.
            if (houseDetailVo.getVideoInfos() != null) {
                for (final HouseDetailVo.VideoInfo videoInfo : houseDetailVo.getVideoInfos()) {
                    HouseImageViewModel imageModel = new HouseImageViewModel();
                    imageModel.parseFromEntity(videoInfo);
                    // Marks the item as a video so its cell can render differently from a photo.
                    imageModel.setIsVideo(2);
                    imageViewModels.add(imageModel);
                    imageModel.setItemClickListerner(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View view) {
                            VdsAgent.onClick(this, view);
                            // Opens the video player route with the clicked video's URL; mType 1
                            // is passed as the player's mode.
                            ARouter.getInstance().
                                    build("/common/page/play_video")
                                    .withInt("mType", 1)
                                    .withString("mUrl", videoInfo.getUrl())
                                    .navigation();
                        }
                    });
                }
            }
            // Photo indexes count only images, not the videos placed before them; e.g. with 2
            // videos, the strip item at position 2 is image 0 and sends image_index 0.
            for (int i = 0; i < imageVos.size(); i++) {
                // Copied into a final local so each anonymous listener captures its own index
                // rather than the loop variable.
                final int finalI = i;
                HouseDetailVo.EstateImageDto newHouseAuth = imageVos.get(i);
                HouseImageViewModel imageModel = new HouseImageViewModel();
                imageModel.parseFromEntity(newHouseAuth);
                imageModel.setItemClickListerner(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                            VdsAgent.onClick(this, view);
                            Intent intent = new Intent(context, EsfLargeImageActivity.class);
                            intent.putExtra("image_index", finalI);
                            // Reads mImageVos at click time, so the large-image screen gets the
                            // field's current list along with the clicked index.
                            intent.putExtra("image_array", CommonImageVo.parseImageVos(mImageVos));
                            // Passes the listing's video list as well, so the large-image screen
                            // receives videos together with the images.
                            intent.putExtra("video_array", (ArrayList)houseDetailVo.getVideoInfos());
                            if (context instanceof Context) {
                                VdsAgent.startActivity(context, intent);
                            } else {
                                context.startActivity(intent);
                            }
                    }
                });
                imageViewModels.add(imageModel);
            }
            // The list is replaced through the setter so the images property change reaches the
            // bound RecyclerView.
            setImages(imageViewModels);
        }

        setAddress(houseDetailVo.getCellAddress());
        // Turns audit status and score into imageState: status 0 gives 1, status 2 gives 5, status
        // 3 gives 0, and status 1 uses the score (-1 to 0, 0 to 1, 1 to 2, 2 to 3, 3 to 4).
        switch (houseDetailVo.getIndoorPicAuditStatus()) {
            case 0:
                setImageState(1);
                break;
            case 1: {
                switch (houseDetailVo.getIndoorPicAuditScore()) {
                    case -1:
                        setImageState(0);
                        break;
                    case 0:
                        setImageState(1);
                        break;
                    case 1:
                        setImageState(2);
                        break;
                    case 2:
                        setImageState(3);
                        break;
                    case 3:
                        setImageState(4);
                        break;
                    // An unknown score under audit status 1, like an unknown status in the outer
                    // switch, leaves imageState at its previous value, which is 0 on a fresh
                    // instance.
                    default:
                        break;
                }
            }
            break;
            case 2:
                setImageState(5);
                break;
            case 3:
                setImageState(0);
                break;
            default:
                break;
        }
        // Runs after the switch so the label matches the imageState just chosen, because
        // setImageState notifies only the drawable.
        setImageStateString(getEsfImageStateString());
        // The audit badge shows only when the strip has at least one item, videos included; a null
        // or empty images list hides it.
        setImageStatesVisible(getImages() == null || getImages().size() == 0 ? false : true);

        return this;
    }

    /**
     * Fills fixed sample rental values and sets context; tags, images, status icons and labels
     * keep whatever they held before.
     */
    public EsfHouseInfoViewModel parseZfTestEntity(final Context context) {
        setModeType(MODEL_TYPE_ZF);
        setContext(context);
        setTitle("整租·示例花园3号1单元101");
        setPrice("2500元/月");
        setHouseDes("3室2厅1卫");
        setArea("136㎡");
        setAddress("示例路100弄");
        setAddressClickListerner(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
            }
        });
        return this;
    }

    /**
     * Fills the header from a rental listing and returns this for chaining. A null listing returns
     * at once and leaves every property untouched, including context and modeType.
     */
    public EsfHouseInfoViewModel parseZfEntity(final Context context, final ZfHouseVo houseVo) {

        if (houseVo == null) {
            return this;
        }

        // Context is set first because the photo click listeners built by getZfImageVms read it
        // when tapped.
        setContext(context);
        setModeType(MODEL_TYPE_ZF);
        setTitle(houseVo.getRentHouseTitleString());
        setPrice(houseVo.getHousePriceString());
        // Rentals have no tags, so an empty list replaces any tags from an earlier parse rather
        // than leaving them in place.
        setTags(new ArrayList<String>());
        setHouseDes(getZfHouseDesString(houseVo));
        setHouseDesLabel(getZfHouseDesLableString(houseVo));
        setArea(houseVo.getHouseAreaString());
        setAreaLabel(getAreaLabelString(houseVo));
        setAddress(houseVo.getAddressString());
        setZfPaymode(houseVo.getPaymodeString());
        setMajorStatusDrawable(getMajorStatusDrawableRes(houseVo.getRentStatus()));
        // The promotion icon shows only when sale status is exactly 1; null or any other value
        // hides it and assigns drawable 0.
        setMinorStatusVisible(houseVo.getSaleStatus() != null && houseVo.getSaleStatus() == 1);
        setMinorStatusDrawable(houseVo.getSaleStatus() != null && houseVo.getSaleStatus() == 1? R.mipmap.zf_icon_status_promotion : 0);
        // Must run before setRentStatusDescVisible, which reads the rentStatusDesc field this call
        // sets.
        setRentStatusDesc(getRentStatusDescString(houseVo));
        setRentStatusDescVisible(getRentStatusVisibleBoolean(houseVo));
        // Rental headers never show the audit badge, since visibility is forced off below whatever
        // the images are.
        setImageStateString("暂无图片");
        setImages(getZfImageVms(houseVo));
        setImageStatesVisible(false);

        // Uses the listing's title as the web page title and its geo map URL; nothing opens when
        // the URL is empty.
        setAddressClickListerner(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                jumpToAddressPage(view, houseVo.getRentHouseTitleString(), houseVo.getGeoMapUrl());
            }
        });
        return this;
    }

    /**
     * Rent type 2 shows room orientation in place of the layout; null or any other type falls back
     * to the layout string. The two label helpers below switch on the same condition so each value
     * and its label stay paired.
     */
    private String getZfHouseDesString(ZfHouseVo houseVo){
        if (houseVo.getRentType()!=null&&houseVo.getRentType() == 2){
            return houseVo.getRoomDirectionString();
        }
        return houseVo.getHuxingString();
    }

    private String getZfHouseDesLableString(ZfHouseVo houseVo){
        if (houseVo.getRentType() != null&&houseVo.getRentType() == 2){
            return "房间朝向";
        }
        return "户型";
    }

    private String getAreaLabelString(ZfHouseVo houseVo){
        if (houseVo.getRentType() != null&&houseVo.getRentType() == 2){
            return "房间面积";
        }
        return "面积";
    }

    /**
     * Gives the reason the home is not let for status 2 and the rent end date for status 3; null
     * and every other status give an empty string.
     */
    private String getRentStatusDescString(ZfHouseVo vo){
        if (vo.getRentStatus() == null){
            return "";
        }
        if (vo.getRentStatus() == 2){
            return vo.getNotRentReasonString();
        }else if (vo.getRentStatus() == 3){
            return vo.getRentEndDateString();
        }else {
            return "";
        }
    }

    /**
     * True only in rental mode with status 2 or 3 and a non-empty description; it reads the
     * rentStatusDesc field, so an empty reason or end date hides the row even for those statuses.
     */
    private boolean getRentStatusVisibleBoolean(ZfHouseVo vo){
        return modeType == MODEL_TYPE_ZF
                && vo.getRentStatus() != null
                &&(vo.getRentStatus()==2||vo.getRentStatus() == 3)
                && !TextUtils.isEmpty(rentStatusDesc);
    }

    /**
     * Builds one photo view model per rental image, each opening the large-image screen at its own
     * index. A null image list gives an empty strip.
     */
    private List<HouseImageViewModel> getZfImageVms(ZfHouseVo houseVo){
        List<HouseImageViewModel> imageViewModels = new ArrayList<>();
        // A local copy of the images is captured by every listener, so later changes to the
        // listing's own list do not change what is passed on click.
        final List<ZfHouseImageVo> imageVos = new ArrayList<>();
        if (houseVo.getImages() != null){
            imageVos.addAll(houseVo.getImages());
        }
        for (int i = 0; i < imageVos.size(); i ++) {
            final int finalI = i;
            ZfHouseImageVo newHouseAuth = imageVos.get(i);
            HouseImageViewModel imageModel = new HouseImageViewModel();
            imageModel.parseFromEntity(newHouseAuth);
            imageModel.setItemClickListerner(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    Intent intent = new Intent(context, EsfLargeImageActivity.class);
                    intent.putExtra("image_index", finalI);
                    intent.putExtra("image_array", CommonImageVo.parseZfImageVos(imageVos));
                    if (context instanceof Context) {
                        VdsAgent.startActivity(context, intent);
                    } else {
                        context.startActivity(intent);
                    }
                }
            });
            imageViewModels.add(imageModel);
        }
        return imageViewModels;
    }

    /**
     * Rent status 2 and 3 have their own icons; 1, null and any other value use the renting icon.
     */
    private int getMajorStatusDrawableRes(Integer rentStatus){
        if (rentStatus == null){
            return R.mipmap.zf_icon_status_renting;
        }else {
            switch (rentStatus){
                case 1:
                    return R.mipmap.zf_icon_status_renting;
                case 2:
                    return R.mipmap.zf_icon_status_wait_rent;
                case 3:
                    return R.mipmap.zf_icon_status_rented;
                default:
                    return R.mipmap.zf_icon_status_renting;
            }
        }
    }

    /**
     * Opens the web page with the given title only when the URL is non-empty; otherwise the click
     * does nothing.
     */
    private void jumpToAddressPage(View view, String houseName, String url){
        if (!TextUtils.isEmpty(url)) {
            NewHouseAPIImpl.gotoWebviewPage(view.getContext(), url, houseName, true);
        }
    }
}
