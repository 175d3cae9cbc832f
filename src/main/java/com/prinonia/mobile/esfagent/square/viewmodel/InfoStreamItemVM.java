/*
 * Backs one item of an information stream list as a data-binding view model. Its @Bindable getters
 * and notifying setters feed the layout, and its click handlers send like, comment, delete and
 * report requests through a per-item SquareModel. Each request uses one of four LoadingObserver
 * instances, and all four share mShowLoading and mLoadingErrorEvent. Their success callbacks
 * change local state, such as the like count and list, the comment list and open dialogs, instead
 * of reloading the item. Listener setters swap null for a built-in default. The last clicked menu
 * view and open dialogs are kept in fields so that delete and report results can close what opened
 * them.
 */
package com.prinonia.mobile.esfagent.square.viewmodel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.mobile.basecore.application.ApplicationDelegate;
import com.quavanor.mobile.basecore.util.ToastUtil;
import com.quavanor.mobile.basecore.widget.InfoStreamItemView;
import com.quavanor.mobile.mvvmcomponent.liveevent.SingleLiveEvent;
import com.quavanor.mobile.mvvmcomponent.network.ApiExceptrion;
import com.quavanor.mobile.mvvmcomponent.network.LoadingObserver;
import com.quavanor.mobile.router.RouterManager;
import com.prinonia.agent.mobile.xf.MyXfContext;
import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.database.LocalImageFile;
import com.prinonia.mobile.esfagent.entity.HouseShareUrlVo;
import com.prinonia.mobile.esfagent.im.EsfAlbumGalleryActivity;
import com.prinonia.mobile.esfagent.sdk.NewHouseAPIImpl;
import com.prinonia.mobile.esfagent.square.SquareModel;
import com.prinonia.mobile.esfagent.square.activity.EsfSquareDetailAcitivty;
import com.prinonia.mobile.esfagent.square.dialog.EvaluateInfoDialog;
import com.prinonia.mobile.esfagent.square.entity.InfoStreamVo;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.widget.EsfShareHouseDialog;
import com.prinonia.mobile.esfagent.widget.RadioGroupDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends BaseObservable, so each setter that calls notifyPropertyChanged refreshes the bound
 * views. Setters without that call, such as setQuestion, setHouseId or setAutoPlayVideo, only
 * store the value. The layout picks those up at the next full rebind.
 */
public class InfoStreamItemVM extends BaseObservable {

    /**
     * Passed unchanged to OnDeleteItemListener.onDelete after a delete succeeds from the list
     * screen. It is set only through setPo.
     */
    int po;

    public SingleLiveEvent<InfoStreamVo.Record> getSuccessDetailEvent() {
        return mSuccessDetailEvent;
    }

    public SingleLiveEvent<String> getmSuccessReportEventEvent() {
        return mSuccessReportEvent;
    }

    public SingleLiveEvent<Boolean> getShowLoading() {
        return mShowLoading;
    }

    public int getPo() {
        return po;
    }

    public void setPo(int po) {
        this.po = po;
    }

    protected final SingleLiveEvent<InfoStreamVo.Record> mSuccessDetailEvent = new SingleLiveEvent<>();

    protected final SingleLiveEvent<String> mSuccessReportEvent = new SingleLiveEvent<>();

    /**
     * Shared by all four LoadingObservers, which take it as their loading indicator. The default
     * evaluate listener also sets it to true before sending a comment.
     */
    protected final SingleLiveEvent<Boolean> mShowLoading = new SingleLiveEvent<>();

    public SingleLiveEvent<ApiExceptrion> getLoadingErrorEvent() {
        return mLoadingErrorEvent;
    }

    /**
     * Receives request failures from every LoadingObserver in this item. No handler here reads it,
     * so the hosting screen must observe it to show errors.
     */
    protected final SingleLiveEvent<ApiExceptrion> mLoadingErrorEvent = new SingleLiveEvent<>();

    /**
     * Sent with every good, comment, delete and report request. It is also copied into the upvote
     * entry that updateUpvoteList adds for the current user.
     */
    long infoStreamId;
    boolean visibility = true;
    /**
     * Chooses what happens after a successful comment. When true, the comment is appended to
     * evaluates in place. When false, onAddCommentItemListener is told instead.
     */
    boolean isOperationVisiable = true;

    String iconUrl; // 头像
    String name;    // 用户名字

    String question;
    /**
     * Any non-zero value makes onHouseClick open the question detail page before house type is
     * considered.
     */
    long questionId;
    String questionRedirectUrl;
    /**
     * Narrowed to int when sent as projectId for a new-house page, because the route takes an int
     * extra.
     */
    long loupanId;
    long houseId;
    String h5Url;
    String houseName; // 楼盘名称或者房源小区名称

    int creditRating;
    String price;   // 价格
    String priceUnit;      // 价格单位


    boolean isHouse = false;
    /**
     * Only the value 1 together with houseType 2 opens the second-hand house page in onHouseClick.
     * Any other combination falls through to the h5Url branch.
     */
    int isCompanyHouse;
    int module;
    int houseType = 0; // 1.代表是新房 2.代表是二手房


    /**
     * Read at click time by the default image listener, which wraps each URL in a LocalImageFile
     * for the gallery. It must be non-null when an image is tapped.
     */
    ArrayList<String> imagesUrl; // 照片

    int showType;  //图片显示形式

    String content;  //推送内容
    String des;  //楼盘内容描述
    int index;

    int maxTextLine;

    long agentId;

    /**
     * Text of the last comment submitted from this item. It is used to render the comment after
     * success.
     */
    String inputText = "";

    /**
     * Text of the last comment that posted successfully from this item. It is used to drop repeats.
     */
    String postedText = "";

    /**
     * Each item owns its own SquareModel. Every network call from this item goes through it, with
     * the matching observer as its callback.
     */
    SquareModel squareModel = new SquareModel();

    int defaultIcon = R.drawable.icon_jingjirennan;
    int defaultImage = R.mipmap.ic_location;
    int houseIcon = R.mipmap.ic_location;

    int focusIcon = R.mipmap.ic_location;
    int questionIcon = R.drawable.ic_question;

    int focusBg = R.mipmap.esf_ic_agent_head;
    boolean focusVisiable = false;

    boolean focusOrNot;

    int goodIcon = R.drawable.ic_info_good_selector; // good
    int evaluateIcon = R.mipmap.ic_info_evaluate; // message
    int shareIcon = R.mipmap.ic_info_evaluate; // share
    int moreIcon = R.drawable.ic_info_more_c; // more
    /**
     * The comment success path adds to this list in place and then calls setEvaluates with the
     * same list, so any list the caller passes in must accept add.
     */
    List<Spanned> evaluates;

    /**
     * Holds the state from before a request. The good handlers send action 2 when it is true and 1
     * when it is false, and goodLoadingObserver flips it only after the server succeeds.
     */
    boolean goodOrNot;
    /**
     * Raised by one for each comment that the server accepts while isOperationVisiable is true. It
     * is never decreased here.
     */
    private int evaluateCount;
    /**
     * Edited by updateUpvoteList so the item can show who liked it without reloading. The current
     * user's entry is added on like and removed on unlike.
     */
    private List<InfoStreamVo.UpvoteResponseDTO> upvoteList;

    int houseBg = R.drawable.house_detail_button;

    /**
     * Text of the like label, rebuilt from upvoteCount after each successful toggle.
     */
    String goodNum; // 有用
    String focusNum; // 关注

    int position;
    /**
     * Not bindable. Views see its changes only through goodNum, which is rebuilt from it.
     */
    int upvoteCount;

    /**
     * Reset to false whenever a comment succeeds. It is otherwise changed only by the setter.
     */
    boolean isUpcomment = false; // 是否自己刚刚点击了评论


    /**
     * Replaced by a new dialog on every comment click. objLoadingObserver dismisses whichever
     * instance was created last.
     */
    EvaluateInfoDialog evaluateInfoDialog;


    // 分享弹层
    EsfShareHouseDialog esfShareHouseDialog;
    /**
     * Read only when the share dialog is first built. If it is replaced afterwards, the existing
     * dialog keeps the old value.
     */
    HouseShareUrlVo shareUrlVo;


    String videoUrl; // 视频url
    String videoCoverUrl;  // 视频封面地址
    boolean autoPlayVideo = true;

    /**
     * Created on the first more click and reused after that, with new content each time. Delete
     * and report successes dismiss it when it exists.
     */
    Dialog dialog;
    /**
     * Set by both more-menu handlers to the view that was clicked. deleteLoadingObserver and
     * reportDialog resolve their activity from it, so one of those handlers must run before a
     * delete result or a report dialog.
     */
    View v;

    /**
     * Created fresh by each reportDialog call. reportLoadingObserver dismisses it, so a report
     * request must go through that dialog.
     */
    RadioGroupDialog radioGroupDialog;


    /**
     * Called after a successful comment when operations are hidden, so the owner can add the
     * comment itself.
     */
    OnAddItemListener onAddCommentItemListener;
    /**
     * Told after each successful like or unlike, after upvoteCount has changed but before goodNum,
     * goodOrNot and the upvote list are updated.
     */
    OnGoodListener onAddGoodItemListener;
    /**
     * Receives po after a successful delete from a screen that is not EsfSquareDetailAcitivty.
     */
    OnDeleteItemListener onDeleteItemListener;

    @Bindable
    public int getFocusBg() {
        return focusBg;
    }

    public void setFocusBg(int focusBg) {
        this.focusBg = focusBg;
        notifyPropertyChanged(BR.focusBg);
    }

    public long getAgentId() {
        return agentId;
    }

    public void setAgentId(long agentId) {
        this.agentId = agentId;
    }

    @Bindable
    public boolean isFocusOrNot() {
        return focusOrNot;
    }

    public void setFocusOrNot(boolean focusOrNot) {
        this.focusOrNot = focusOrNot;
        notifyPropertyChanged(BR.focusOrNot);
    }

    @Bindable
    public int getHouseBg() {
        return houseBg;
    }

    public void setHouseBg(int houseBg) {
        this.houseBg = houseBg;
        notifyPropertyChanged(BR.houseBg);
    }

    @Bindable
    public boolean isVisibility() {
        return visibility;
    }

    public void setVisibility(boolean visibility) {
        this.visibility = visibility;
        notifyPropertyChanged(BR.visibility);
    }

    @Bindable
    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
        notifyPropertyChanged(BR.showType);
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    @Bindable
    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
        notifyPropertyChanged(BR.videoUrl);
    }

    public HouseShareUrlVo getShareUrlVo() {
        return shareUrlVo;
    }

    public void setShareUrlVo(HouseShareUrlVo shareUrlVo) {
        this.shareUrlVo = shareUrlVo;
    }

    @Bindable
    public boolean isGoodOrNot() {
        return goodOrNot;
    }

    public void setGoodOrNot(boolean goodOrNot) {
        this.goodOrNot = goodOrNot;
        notifyPropertyChanged(BR.goodOrNot);
    }

    @Bindable
    public String getGoodNum() {
        return goodNum;
    }

    public void setGoodNum(String goodNum) {
        this.goodNum = goodNum;
        notifyPropertyChanged(BR.goodNum);
    }

    @Bindable
    public int getGoodIcon() {
        return goodIcon;
    }

    public void setGoodIcon(int goodIcon) {
        this.goodIcon = goodIcon;
        notifyPropertyChanged(BR.goodIcon);
    }

    @Bindable
    public String getFocusNum() {
        return focusNum;
    }

    public void setFocusNum(String focusNum) {
        this.focusNum = focusNum;
        notifyPropertyChanged(BR.focusNum);
    }

    @Bindable
    public int getEvaluateIcon() {
        return evaluateIcon;
    }

    public void setEvaluateIcon(int evaluateIcon) {
        this.evaluateIcon = evaluateIcon;
        notifyPropertyChanged(BR.evaluateIcon);
    }

    @Bindable
    public int getShareIcon() {
        return shareIcon;
    }

    public void setShareIcon(int shareIcon) {
        this.shareIcon = shareIcon;
        notifyPropertyChanged(BR.shareIcon);
    }

    @Bindable
    public int getMoreIcon() {
        return moreIcon;
    }

    public void setMoreIcon(int moreIcon) {
        this.moreIcon = moreIcon;
        notifyPropertyChanged(BR.moreIcon);
    }

    @Bindable
    public List<Spanned> getEvaluates() {
        return evaluates;
    }

    public void setEvaluates(List<Spanned> evaluates) {
        this.evaluates = evaluates;
        notifyPropertyChanged(BR.evaluates);
    }

    @Bindable
    public int getEvaluateCount() {
        return evaluateCount;
    }

    public void setEvaluateCount(int evaluateCount) {
        this.evaluateCount = evaluateCount;
        notifyPropertyChanged(BR.evaluateCount);
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isUpcomment() {
        return isUpcomment;
    }

    public void setUpcomment(boolean isUpcomment) {
        this.isUpcomment = isUpcomment;
    }

    public int getModule() {
        return module;
    }

    public void setModule(int module) {
        this.module = module;
    }

    public int getUpvoteCount() {
        return upvoteCount;
    }

    public void setUpvoteCount(int upvoteCount) {
        this.upvoteCount = upvoteCount;
    }

    @Bindable
    public int getDefaultImage() {
        return defaultImage;
    }

    Typeface  typeface;

    @Bindable
    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        notifyPropertyChanged(BR.typeface);
    }

    @Bindable
    public int getHouseIcon() {
        return houseIcon;
    }

    public void setHouseIcon(int houseIcon) {
        this.houseIcon = houseIcon;
        notifyPropertyChanged(BR.houseIcon);
    }

    @Bindable
    public int getFocusIcon() {
        return focusIcon;
    }

    public void setFocusIcon(int focusIcon) {
        this.focusIcon = focusIcon;
        notifyPropertyChanged(BR.focusIcon);
    }

    @Bindable
    public int getDefaultIcon() {
        return defaultIcon;
    }

    public void setDefaultIcon(int defaultIcon) {
        this.defaultIcon = defaultIcon;
        notifyPropertyChanged(BR.defaultIcon);
    }

    @Bindable
    public boolean isFocusVisiable() {
        return focusVisiable;
    }

    public void setFocusVisiable(boolean focusVisiable) {
        this.focusVisiable = focusVisiable;
        notifyPropertyChanged(BR.focusVisiable);
    }

    public void setDefaultImage(int defaultImage) {
        this.defaultImage = defaultImage;
        notifyPropertyChanged(BR.defaultImage);
    }

    @Bindable
    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        notifyPropertyChanged(BR.iconUrl);
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    @Bindable
    public boolean isHouse() {
        return isHouse;
    }

    public void setHouse(boolean house) {
        isHouse = house;
        notifyPropertyChanged(BR.house);

    }

    public long getHouseId() {
        return houseId;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public long getLoupanId() {
        return loupanId;
    }

    public void setLoupanId(long loupanId) {
        this.loupanId = loupanId;
    }

    public int getIsCompanyHouse() {
        return isCompanyHouse;
    }

    public void setIsCompanyHouse(int isCompanyHouse) {
        this.isCompanyHouse = isCompanyHouse;
    }

    public int getHouseType() {
        return houseType;
    }

    public void setHouseType(int houseType) {
        this.houseType = houseType;
    }

    @Bindable
    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    @Bindable
    public int getQuestionIcon() {
        return questionIcon;
    }

    public void setQuestionIcon(int questionIcon) {
        this.questionIcon = questionIcon;
    }

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public String getQuestionRedirectUrl() {
        return questionRedirectUrl;
    }

    public void setQuestionRedirectUrl(String questionRedirectUrl) {
        this.questionRedirectUrl = questionRedirectUrl;
    }

    @Bindable
    public int getCreditRating() {
        return creditRating;
    }

    public void setCreditRating(int creditRating) {
        this.creditRating = creditRating;
        notifyPropertyChanged(BR.creditRating);
    }

    @Bindable
    public List<InfoStreamVo.UpvoteResponseDTO> getUpvoteList() {
        return upvoteList;
    }

    public void setUpvoteList(List<InfoStreamVo.UpvoteResponseDTO> upvoteList) {
        this.upvoteList = upvoteList;
        notifyPropertyChanged(BR.upvoteList);
    }

    View.OnClickListener onItemClickListener;

    @Bindable
    public boolean isAutoPlayVideo() {
        return autoPlayVideo;
    }

    public void setAutoPlayVideo(boolean autoPlayVideo) {
        this.autoPlayVideo = autoPlayVideo;
    }

    @Bindable
    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
        notifyPropertyChanged(BR.des);
    }

    @Bindable
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
        notifyPropertyChanged(BR.content);
    }

    @Bindable
    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
        notifyPropertyChanged(BR.houseName);
    }

    @Bindable
    public boolean isOperationVisiable() {
        return isOperationVisiable;
    }

    public void setOperationVisiable(boolean operationVisiable) {
        isOperationVisiable = operationVisiable;
        notifyPropertyChanged(BR.operationVisiable);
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
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
        notifyPropertyChanged(BR.index);
    }

    @Bindable
    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
        notifyPropertyChanged(BR.priceUnit);
    }

    @Bindable
    public ArrayList<String> getImagesUrl() {
        return imagesUrl;
    }


    public void setImagesUrl(ArrayList<String> imagesUrl) {
        this.imagesUrl = imagesUrl;
        notifyPropertyChanged(BR.imagesUrl);
    }

    public void setOnDeleteItemListener(OnDeleteItemListener onDeleteItemListener) {
        this.onDeleteItemListener = onDeleteItemListener;
    }

    public void setOnAddGoodItemListener(OnGoodListener onAddGoodItemListener) {
        this.onAddGoodItemListener = onAddGoodItemListener;
    }

    public void setOnAddCommentItemListener(OnAddItemListener onAddCommentItemListener) {
        this.onAddCommentItemListener = onAddCommentItemListener;
    }

    @Bindable
    public String getVideoCoverUrl() {
        return videoCoverUrl;
    }

    public void setVideoCoverUrl(String videoCoverUrl) {
        this.videoCoverUrl = videoCoverUrl;
        notifyPropertyChanged(BR.videoCoverUrl);
    }

    @Bindable
    public int getMaxTextLine() {
        return maxTextLine;
    }

    public void setMaxTextLine(int maxTextLine) {
        this.maxTextLine = maxTextLine;
        notifyPropertyChanged(BR.maxTextLine);
    }

    InfoStreamItemView.ImageAdapter.OnImageClickListener onImageClickListener;
    View.OnClickListener onIconClickListener;
    View.OnClickListener onFocusClickListener;
    View.OnClickListener onHouseClickListener;
    View.OnClickListener onGoodClickListener;
    View.OnClickListener onEvaluateClickListener;
    View.OnClickListener onMoreClickListener;
    View.OnClickListener onDetailMoreClickListener;
    View.OnClickListener onShareClickListener;

    /**
     * Passes null to each listener setter so that every one of them starts with its built-in
     * default. Callers can replace them afterwards.
     */
    public InfoStreamItemVM() {
        setOnIconClickListener(null);
        setOnFocusClickListener(null);
        setOnHouseClickListener(null);
        setOnImageClickListener(null);
        setOnGoodClickListener(null);
        setOnEvaluateClickListener(null);
        setOnShareClickListener(null);
        setOnMoreClickListener(null);
        setOnItemClickListener(null);
    }

    @Bindable
    public View.OnClickListener getOnIconClickListener() {
        return onIconClickListener;
    }

    /**
     * Passing null here, or to any setter below with the same pattern, installs the built-in
     * default instead of clearing the listener. The view therefore never holds a null handler from
     * this setter.
     */
    public void setOnIconClickListener(View.OnClickListener onIconClickListener) {
        this.onIconClickListener = onIconClickListener;
        if (this.onIconClickListener == null) {
            this.onIconClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onIconClick(view);
                }
            };
        }
        notifyPropertyChanged(BR.onIconClickListener);
    }

    @Bindable
    public InfoStreamItemView.ImageAdapter.OnImageClickListener getOnImageClickListener() {
        return onImageClickListener;
    }

    /**
     * The default opens the gallery at the tapped position with enter_type 2. It passes the whole
     * image list, so the gallery can page through it.
     */
    public void setOnImageClickListener(InfoStreamItemView.ImageAdapter.OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
        if (this.onImageClickListener == null) {
            this.onImageClickListener = new InfoStreamItemView.ImageAdapter.OnImageClickListener() {
                @Override
                public void onImageClick(View view, int position) {
                    Intent intent = new Intent(view.getContext(), EsfAlbumGalleryActivity.class);
                    intent.putExtra("cur_index", position);
                    intent.putExtra("enter_type", 2);
                    // Built when the tap happens, not when the listener is created, so the gallery
                    // gets imagesUrl as it is at that moment.
                    ArrayList<LocalImageFile> imageList = new ArrayList<LocalImageFile>();
                    for (String image : imagesUrl) {
                        LocalImageFile localImageFile = new LocalImageFile();
                        localImageFile.setOriginalUri(image);
                        imageList.add(localImageFile);
                    }
                    intent.putExtra("file_picture", imageList);
                    view.getContext().startActivity(intent);
                }
            };
        }
        notifyPropertyChanged(BR.onImageClickListener);
    }

    @Bindable
    public View.OnClickListener getOnFocusClickListener() {
        return onFocusClickListener;
    }

    /**
     * The default focus handler does nothing, so focus clicks have no effect until a caller
     * supplies a listener.
     */
    public void setOnFocusClickListener(View.OnClickListener onFocusClickListener) {
        this.onFocusClickListener = onFocusClickListener;
        if (this.onFocusClickListener == null) {
            this.onFocusClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            };
        }
        notifyPropertyChanged(BR.onFocusClickListener);
    }

    @Bindable
    public View.OnClickListener getOnHouseClickListener() {
        return onHouseClickListener;
    }

    public void setOnHouseClickListener(View.OnClickListener onHouseClickListener) {
        this.onHouseClickListener = onHouseClickListener;
        if (this.onHouseClickListener == null) {
            this.onHouseClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 进入房源详情
                    onHouseClick(view);
                }
            };
        }
        notifyPropertyChanged(BR.onHouseClickListener);
    }

    @Bindable
    public View.OnClickListener getOnGoodClickListener() {
        return onGoodClickListener;
    }

    /**
     * The default toggles the like state. It sends 2 to cancel when goodOrNot is true and 1 to
     * like otherwise, and it changes no local state until goodLoadingObserver reports success.
     */
    public void setOnGoodClickListener(View.OnClickListener onGoodClickListener) {
        this.onGoodClickListener = onGoodClickListener;
        if (this.onGoodClickListener == null) {
            this.onGoodClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // good 点击
                    if (goodOrNot) {
                        // 取消点赞
                        squareModel.putGood(goodLoadingObserver, infoStreamId, 2);
                    } else {
                        squareModel.putGood(goodLoadingObserver, infoStreamId, 1);
                    }
                }
            };
        }


        notifyPropertyChanged(BR.onGoodClickListener);


    }

    public View.OnClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    /**
     * The default opens the gallery activity with no image extras.
     */
    public void setOnItemClickListener(View.OnClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        if (this.onItemClickListener == null) {
            this.onItemClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(view.getContext(), EsfAlbumGalleryActivity.class);
                    view.getContext().startActivity(intent);
                }
            };
        }
        notifyPropertyChanged(BR.onEvaluateClickListener);
    }

    /**
     * Forwards to whichever item listener is installed. The null check matters only if a subclass
     * clears the field, since the setter never stores null.
     */
    public void onclickItem(View view) {
        if (onItemClickListener != null) {
            onItemClickListener.onClick(view);
        }
    }

    @Bindable
    public View.OnClickListener getOnEvaluateClickListener() {
        return onEvaluateClickListener;
    }

    /**
     * The default opens a new comment dialog whose callback checks the text and then posts it.
     * objLoadingObserver closes the dialog after a successful post.
     */
    public void setOnEvaluateClickListener(View.OnClickListener onEvaluateClickListener) {
        this.onEvaluateClickListener = onEvaluateClickListener;
        if (this.onEvaluateClickListener == null) {
            this.onEvaluateClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 进入回复框
                    evaluateInfoDialog = new EvaluateInfoDialog();
                    evaluateInfoDialog.setOnClickLisntener(new EvaluateInfoDialog.OnEditTextCallback() {
                        @Override
                        public void callback(String text) {
                            // Empty text only shows a toast and keeps the dialog open. Text equal
                            // to the last posted comment is dropped without a message.
                            // postedText starts as "", so the first non-empty text always passes.
                            if (TextUtils.isEmpty(text)) {
                                ToastUtil.showMsg("请输入内容");
                                return;
                            }
                            // Compares against the last text that posted successfully, not the
                            // last text submitted. A second tap while the first request is pending
                            // therefore still sends a duplicate.
                            if (postedText.equals(text)) {
                                return;
                            }
                            mShowLoading.setValue(true);
                            // Saved before the request because objLoadingObserver renders and
                            // records inputText, not the text of the request that finished.
                            inputText = text;
                            squareModel.comment(objLoadingObserver, infoStreamId, text);
                        }
                    });
                    // getActivity throws IllegalStateException if the clicked view's context chain
                    // holds no FragmentActivity.
                    evaluateInfoDialog.show(getActivity(view).getSupportFragmentManager(), "evaluateInfoDialog");
                }
            };
        }
        notifyPropertyChanged(BR.onEvaluateClickListener);
    }

    @Bindable
    public View.OnClickListener getOnShareClickListener() {
        return onShareClickListener;
    }

    /**
     * The default share handler does nothing. Sharing itself is done by
     * onShareClickListener(View), which callers can bind instead.
     */
    public void setOnShareClickListener(View.OnClickListener onShareClickListener) {
        this.onShareClickListener = onShareClickListener;
        if (this.onShareClickListener == null) {
            this.onShareClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            };
        }
        notifyPropertyChanged(BR.onShareClickListener);
    }

    @Bindable
    public View.OnClickListener getOnMoreClickListener() {
        return onMoreClickListener;
    }

    /**
     * The default shows a bottom menu whose first row is the delete action when this item's
     * agentId matches the logged-in agent, and the report action otherwise.
     */
    public void setOnMoreClickListener(View.OnClickListener onMoreClickListener) {
        this.onMoreClickListener = onMoreClickListener;
        if (this.onMoreClickListener == null) {
            this.onMoreClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 进入更多
                    v = view;
                    // The dialog object survives between clicks, but a new layout is inflated and
                    // set as its content on every click, so earlier row listeners are dropped.
                    if (dialog == null) {
                        dialog = new Dialog(getActivity(v), R.style.CaptainDialogStyle);
                    }
                    View view1 = LayoutInflater.from(getActivity(v)).inflate(R.layout.view_square_bottom_menu, null);
                    // Gives the background an empty click handler, so taps on it run no action.
                    view1.findViewById(R.id.rl_bg).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });

                    // Compares this item's agentId with the agent id stored for the logged-in user
                    // to pick the row label.
                    if (getAgentId() == UserSpManager.getInstance(getActivity(v)).getAgentId()) {
                        ((TextView) view1.findViewById(R.id.tv_1)).setText("删除");
                    } else {
                        ((TextView) view1.findViewById(R.id.tv_1)).setText("举报");
                    }
                    // Repeats the ownership check when the row is tapped. A match sends the delete
                    // request, and any other value opens the report reasons dialog.
                    view1.findViewById(R.id.tv_1).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // 自己发布的删除，别人发布的举报
                            if (getAgentId() == UserSpManager.getInstance(getActivity(view)).getAgentId()) {
                                squareModel.putDelete(deleteLoadingObserver, infoStreamId);

                            } else {
                                reportDialog();
                            }
                        }
                    });
                    view1.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });


                    dialog.setContentView(view1);
                    // The width comes from the inflated root's layout params and the height wraps
                    // the content. Together with bottom gravity, this makes the menu a bottom
                    // sheet.
                    dialog.getWindow().setLayout(view1.getLayoutParams().width, ViewGroup.LayoutParams.WRAP_CONTENT);
                    dialog.getWindow().setGravity(Gravity.BOTTOM); //可以设置显示的位置
                    dialog.show();
                }
            };
        }
        notifyPropertyChanged(BR.onMoreClickListener);
    }

    public void onIconClick(View view) {
    }

    /**
     * Routes in a fixed order: the question page first, then a new-house page, then a company
     * second-hand house page, then the h5 page or the question page. For example, questionId 0,
     * houseType 2, isCompanyHouse 0 and an empty h5Url reach the last branch and open the question
     * detail with questionId 0.
     */
    public void onHouseClick(View view) {
        if (questionId != 0) {
            ARouter.getInstance().build("/esf/page/esf_agent_question_detail")
                    .withLong("questionId", questionId).navigation();
            return;
        }
        if (houseType == 1) {
            ARouter.getInstance().build("/xf/newhouse/detail").withInt("projectId", (int)loupanId).withInt("holdStatus", 1).navigation();
        } else if (houseType == 2 && isCompanyHouse ==1){
            ARouter.getInstance().build("/esf/page/esf_house").withLong("houseId", houseId).navigation();
        } else {
            if (!TextUtils.isEmpty(h5Url)) {
                NewHouseAPIImpl.gotoWebviewPage(getActivity(view), h5Url, "", false);
            } else {
                ARouter.getInstance().build("/esf/page/esf_agent_question_detail")
                        .withLong("questionId", questionId).navigation();
            }

        }

    }

    /**
     * Builds a new full-screen PopupWindow on each call. Tapping its background closes it. The
     * first row deletes or reports with the same ownership check as the bottom menu.
     */
    public void onDetailMoreClickListener(View v) {
        this.v = v;
        View view = LayoutInflater.from(getActivity(v)).inflate(R.layout.view_square_detail_menu, null);
        PopupWindow menuPopwin = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.findViewById(R.id.rl_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuPopwin.isShowing()) {
                    menuPopwin.dismiss();
                }
            }
        });
        if (getAgentId() == UserSpManager.getInstance(getActivity(v)).getAgentId()) {
            ((TextView) view.findViewById(R.id.tv_1)).setText("删除");
        } else {
            ((TextView) view.findViewById(R.id.tv_1)).setText("举报");
        }
        view.findViewById(R.id.tv_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 删除 和 举报
                if (getAgentId() == UserSpManager.getInstance(getActivity(view)).getAgentId()) {
                    // The popup is closed right after the delete request is sent. The report
                    // branch leaves it open under the reasons dialog.
                    squareModel.putDelete(deleteLoadingObserver, infoStreamId);
                    menuPopwin.dismiss();
                } else {
                    reportDialog();
                }
            }
        });

        if (menuPopwin.isShowing()) {
            menuPopwin.dismiss();//关闭
        } else {
            menuPopwin.showAtLocation(v, Gravity.CENTER, 0, 0);
        }
        int offsetX = AndroidUtils.dip2px(getActivity(v), 57);//x轴偏差

        menuPopwin.showAsDropDown(v, offsetX, 0);
    }


    public void onReportClick(View view) {
    }

    public void onConsultClick(View view) {

    }

    /**
     * Same flow as the default evaluate listener, except that it does not set mShowLoading to true
     * before the request. Empty text shows a toast and text equal to postedText is dropped.
     */
    public void onCommentListener(View view) {
        // 进入回复框
        evaluateInfoDialog = new EvaluateInfoDialog();
        evaluateInfoDialog.setOnClickLisntener(new EvaluateInfoDialog.OnEditTextCallback() {
            @Override
            public void callback(String text) {
                if (TextUtils.isEmpty(text)) {
                    ToastUtil.showMsg("请输入内容");
                    return;
                }
                if (postedText.equals(text)) {
                    return;
                }
                inputText = text;
                squareModel.comment(objLoadingObserver, infoStreamId, text);
            }
        });
        evaluateInfoDialog.show(getActivity(view).getSupportFragmentManager(), "evaluateInfoDialog");
    }

    /**
     * Reads the stored real name of the logged-in user, which prefixes locally rendered comments.
     * The "" starting value is always overwritten by the getRealName result.
     */
    private String getUserName() {
        String userName = "";
        UserSpManager userSpManager = UserSpManager.getInstance(MyXfContext.get());
        userName = userSpManager.getRealName();
        return userName;
    }

    /**
     * Runs only after the server accepts a comment, so a failed post leaves postedText unchanged
     * and lets the same text be sent again.
     */
    LoadingObserver<String> objLoadingObserver = new LoadingObserver<>(new LoadingObserver.ObserverOnNextListener<String>() {
        @Override
        public void observerOnNext(String s) {
            // 评论成功
            evaluateInfoDialog.dismissAllowingStateLoss();
            isUpcomment = false;
            // Recording the text only here means the repeat check in the comment callbacks blocks
            // a text only after it has posted successfully.
            postedText = inputText;
            if (isOperationVisiable) {
                List<Spanned> evaluates = getEvaluates();
                // A null list is replaced with a new one. The later setEvaluates call then stores
                // that list, so later comments append to it.
                if (evaluates == null) {
                    evaluates = new ArrayList<>();
                }

                // htmlEncode escapes the user's text before Html.fromHtml parses it, so markup in
                // a comment shows as typed. For example, a<b is inserted as a&lt;b and shown as
                // a<b.
                evaluates.add(Html.fromHtml("<font color='#999999'>" + getUserName() + "：</font><font color='#333333'>" + TextUtils.htmlEncode(inputText) + "</font>"));

                setEvaluateCount(getEvaluateCount() + 1);
                setEvaluates(evaluates);
            } else {
                // With operations hidden, nothing is rendered here. mShowLoading is set to false
                // only when a listener is present.
                if (onAddCommentItemListener != null) {
                    onAddCommentItemListener.onAddItem();
                    mShowLoading.setValue(false);
                }
            }
        }
    }, mShowLoading, mLoadingErrorEvent);

    /**
     * Opens the shared video player route with type 1 and the stored videoUrl. A null URL is
     * passed through unchanged.
     */
    public void onPlayerCoverClickListener(View view) {
        ARouter.getInstance().build("/common/page/play_video")
                .withInt("mType", 1)
                .withString("mUrl", videoUrl).navigation();
    }

    /**
     * Each branch reads goodOrNot before it is flipped at the end, so it still describes the state
     * before the request. For example, with upvoteCount 3 and goodOrNot false, the count becomes
     * 4, goodNum becomes the label with (4) added, and goodOrNot becomes true.
     */
    LoadingObserver<String> goodLoadingObserver = new LoadingObserver<>(new LoadingObserver.ObserverOnNextListener<String>() {
        @Override
        public void observerOnNext(String s) {
            if (goodOrNot) {
                setUpvoteCount(getUpvoteCount() - 1);
                ToastUtil.showMsg("取消点赞");
                if (onAddGoodItemListener != null) {
                    onAddGoodItemListener.onCancelGoodItem();
                }

            } else {
                setUpvoteCount((getUpvoteCount() + 1));

                ToastUtil.showMsg("点赞成功");
                if (onAddGoodItemListener != null) {
                    onAddGoodItemListener.onGoodItem();
                }
            }
            // Called before the flip, so !goodOrNot is true exactly when a like was just added and
            // an entry must be appended.
            updateUpvoteList(!goodOrNot);
            // A zero count shows the bare label, and any other count is appended in parentheses.
            // For example, cancelling from 1 drops the count to 0 and shows only the label.
            setGoodNum(getUpvoteCount() == 0 ? "有用" : "有用(" + getUpvoteCount() + ")");
            setGoodOrNot(!goodOrNot);

        }
    }, mShowLoading, mLoadingErrorEvent);

    /**
     * When isGood is true, it appends an entry for the current user built from stored profile
     * data. When false, it removes the first entry whose userId equals the current user's. A null
     * list is created only on add and left null on remove.
     */
    private void updateUpvoteList(boolean isGood){
        List<InfoStreamVo.UpvoteResponseDTO> upvoteResponseDTOS = getUpvoteList();
        UserSpManager userSpManager = UserSpManager.getInstance(ApplicationDelegate.getApplicationContext());
        if (isGood){
            if (upvoteResponseDTOS == null){
                upvoteResponseDTOS = new ArrayList<>();
            }
            InfoStreamVo.UpvoteResponseDTO upvoteResponseDTO = new InfoStreamVo.UpvoteResponseDTO();
            upvoteResponseDTO.setAvatar(userSpManager.getAvatarUrl());
            upvoteResponseDTO.setInfoStreamId(getInfoStreamId());
            if (!TextUtils.isEmpty(userSpManager.getRealName())){
                upvoteResponseDTO.setUserName(userSpManager.getRealName());
            }else{
                // With no real name, the name falls back to a prefix plus the last four characters
                // of a phone longer than four characters. For example, 0123456789 gives the prefix
                // followed by 6789. Shorter phones are used whole.
                if (!TextUtils.isEmpty(userSpManager.getPhone()) && userSpManager.getPhone().length() > 4){
                    upvoteResponseDTO.setUserName("用户"+userSpManager.getPhone().substring(userSpManager.getPhone().length() - 4,userSpManager.getPhone().length()));
                }else{
                    upvoteResponseDTO.setUserName("用户"+ userSpManager.getPhone());
                }
            }
            upvoteResponseDTO.setUserId(userSpManager.getUserId());
            upvoteResponseDTOS.add(upvoteResponseDTO);
        }else{
            if (upvoteResponseDTOS != null){
                for (InfoStreamVo.UpvoteResponseDTO upvoteResponseDTO : upvoteResponseDTOS){
                    // Calls equals on each stored userId, so entries must carry a non-null user
                    // id. The break is required because removing from the list and then continuing
                    // the for-each loop would throw ConcurrentModificationException.
                    if (upvoteResponseDTO.getUserId().equals(userSpManager.getUserId())){
                        upvoteResponseDTOS.remove(upvoteResponseDTO);
                        break;
                    }
                }
            }
        }
        // Called even when the same list instance was edited in place, so bound views are notified
        // of the change.
        setUpvoteList(upvoteResponseDTOS);
    }

    public long getInfoStreamId() {
        return infoStreamId;
    }

    public void setInfoStreamId(long infoStreamId) {
        this.infoStreamId = infoStreamId;
    }

    /**
     * On the detail screen a successful delete finishes the activity. Elsewhere it closes the
     * bottom menu and reports po to the list owner. Both paths resolve the activity from v, which
     * a more-menu handler set.
     */
    LoadingObserver<String> deleteLoadingObserver = new LoadingObserver<>(new LoadingObserver.ObserverOnNextListener<String>() {
        @Override
        public void observerOnNext(String s) {
            Activity activity = getActivity(v);
            if (activity instanceof EsfSquareDetailAcitivty) {
                getActivity(v).finish();
            } else {
                // 删除
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (onDeleteItemListener != null) {
                    onDeleteItemListener.onDelete(po);
                }
            }


        }
    }, mShowLoading, mLoadingErrorEvent);

    /**
     * Closes the bottom menu if one exists and then the reasons dialog, which reportDialog must
     * have created before the report request.
     */
    LoadingObserver<String> reportLoadingObserver = new LoadingObserver<>(new LoadingObserver.ObserverOnNextListener<String>() {
        @Override
        public void observerOnNext(String s) {
            ToastUtil.showMsg("举报成功");
            if (dialog != null) {
                dialog.dismiss();
            }
            radioGroupDialog.dismiss();
        }
    }, mShowLoading, mLoadingErrorEvent);

    /**
     * Same toggle as the default good listener, so results are handled by the same observer and
     * state update.
     */
    public void onDetailGoodClickListener(View view) {
        if (goodOrNot) {
            squareModel.putGood(goodLoadingObserver, infoStreamId, 2);
        } else {
            squareModel.putGood(goodLoadingObserver, infoStreamId, 1);
        }

    }

    /**
     * The share dialog is configured once, with the customer, copy and SMS options hidden, and
     * reused afterwards. setlinkingUrl runs only on the first call, so it captures shareUrlVo as
     * it was then.
     */
    public void onShareClickListener(View view) {

        if (esfShareHouseDialog == null) {
            esfShareHouseDialog = new EsfShareHouseDialog();
            esfShareHouseDialog.setChooseCustomerVisibility(false);
            esfShareHouseDialog.setCopyVisibility(false);
            esfShareHouseDialog.setSmsVisibility(false);
            esfShareHouseDialog.setTitleText("选择分享方式");
            esfShareHouseDialog.setTipsText("喊好友来点赞，可以获取更多曝光");
            esfShareHouseDialog.setType(1);
            esfShareHouseDialog.setlinkingUrl(shareUrlVo);
        }
        esfShareHouseDialog.show(getActivity(view).getSupportFragmentManager(), "INFOFRAGMENT");
    }

    /**
     * questionRedirectUrl must be set, because Uri.parse does not accept null.
     */
    public void onQuestionClick(View view) {
        RouterManager.obtain().launch(getActivity(view), Uri.parse(questionRedirectUrl));
    }

    /**
     * Casts the view's context directly to Activity. Unlike getActivity, it does not unwrap a
     * ContextWrapper, so a wrapped context makes the cast throw ClassCastException.
     */
    public void onFinishClickListener(View view) {
        Context context = view.getContext();
        Activity activity = (Activity) context;
        activity.finish();
    }

    /**
     * Turns the zero-based option index into a one-based reason code. For example, selecting the
     * third reason (index 2) sends 3, along with any text typed in the dialog.
     */
    RadioGroupDialog.ButtonClickCallBack buttonClickCallBack = new RadioGroupDialog.ButtonClickCallBack() {
        @Override
        public void onClick(RadioGroupDialog dialogFragment, int selectOption, String editText) {
            squareModel.putReport(reportLoadingObserver, infoStreamId, editText, selectOption + 1);
        }
    };

    /**
     * Builds a new reasons dialog with six fixed options and an optional text field. It shows the
     * dialog through the fragment manager of v's activity, so v must already hold a view from a
     * more-menu handler.
     */
    private void reportDialog() {
        radioGroupDialog = new RadioGroupDialog();
        radioGroupDialog.title("举报理由");
        radioGroupDialog.highlightOnRight(false);
        String[] items = {"垃圾营销", "不实信息", "违法信息", "淫秽色情", "抄袭内容", "其它原因"};
        radioGroupDialog.setEditTextHint("请简要指出描述不当之处");
        radioGroupDialog.checkLitContentArray(items);
        radioGroupDialog.leftBtn("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                radioGroupDialog.dismiss();
            }
        });
        radioGroupDialog.sumbitBtn("确定", buttonClickCallBack);
        FragmentManager manager = getActivity(v).getSupportFragmentManager();
        radioGroupDialog.show(manager, "radioGroupDialog");
    }

    /**
     * Walks the ContextWrapper chain through getBaseContext until it finds a FragmentActivity. For
     * example, a ContextThemeWrapper around an activity resolves after one step. A chain that ends
     * without one throws IllegalStateException.
     */
    protected FragmentActivity getActivity(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalStateException("The MediaRouteButton's Context is not an Activity.");
    }

    /**
     * Lets the owner add a comment itself when the item hides its own operations.
     */
    public interface OnAddItemListener {
        public void onAddItem();
    }

    /**
     * onGoodItem runs after a successful like and onCancelGoodItem after a successful unlike. Both
     * run after upvoteCount has been updated.
     */
    public interface OnGoodListener {

        public void onGoodItem();

        public void onCancelGoodItem();
    }

    /**
     * Receives the value stored through setPo, not the position field.
     */
    public interface OnDeleteItemListener {

        public void onDelete(int position);
    }
}
