/*
 * Drives the detail screen of one square info stream record: the record itself, its paged comments
 * and likes, and its share link. Each request method sends the stored id through its own
 * LoadingObserver, after setting that observer's loading flag and pointing its errors at the
 * refresh error event, and each observer publishes its result on one single-shot live event. The
 * static createHouseItemNormalVm turns one InfoStreamVo.Record into an InfoStreamItemVM, picking
 * labels, prices, icons and display type from the record's bizType and the house type.
 */
package com.prinonia.mobile.esfagent.square.viewmodel;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.quavanor.mobile.mvvmcomponent.liveevent.SingleLiveEvent;
import com.quavanor.mobile.mvvmcomponent.network.ApiExceptrion;
import com.quavanor.mobile.mvvmcomponent.network.LoadingObserver;
import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseViewModel;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.entity.HouseShareUrlVo;
import com.prinonia.mobile.esfagent.square.SquareModel;
import com.prinonia.mobile.esfagent.square.entity.InfoStreamVo;
import com.prinonia.mobile.esfagent.square.entity.SquareAgentEntity;
import com.prinonia.mobile.esfagent.square.entity.SquareCommentListResponse;
import com.prinonia.mobile.esfagent.square.entity.SquareGoodListResponse;
import com.prinonia.mobile.esfagent.square.entity.SquareHouseEntity;

import java.util.ArrayList;
import java.util.List;

public class SquareListVm extends BaseViewModel {

    protected final SingleLiveEvent<ApiExceptrion> mLoadingErrorEvent = new SingleLiveEvent<>();
    protected final SingleLiveEvent<SquareGoodListResponse> mGoodSuccessEvent = new SingleLiveEvent<>();
    protected final SingleLiveEvent<HouseShareUrlVo> mSharedSuccessEvent = new SingleLiveEvent<>();
    protected final SingleLiveEvent<SquareCommentListResponse> mSuccessEvent = new SingleLiveEvent<>();
    /**
     * Carries the record returned by showSquarDetail; null records are dropped before reaching it.
     */
    protected final SingleLiveEvent<InfoStreamVo.Record> mSuccessDetailEvent = new SingleLiveEvent<>();

    public SingleLiveEvent<ApiExceptrion> getLoadingErrorEvent() {
        return mLoadingErrorEvent;
    }

    public SingleLiveEvent<SquareGoodListResponse> getGoodSuccessEvent() {
        return mGoodSuccessEvent;
    }

    public SingleLiveEvent<HouseShareUrlVo> getShareSuccessEvent() {
        return mSharedSuccessEvent;
    }

    public SingleLiveEvent<SquareCommentListResponse> getSuccessEvent() {
        return mSuccessEvent;
    }

    public SingleLiveEvent<InfoStreamVo.Record> getSuccessDetailEvent() {
        return mSuccessDetailEvent;
    }

    public SingleLiveEvent<ApiExceptrion> getRefreshErrorEvent() {
        return mRefreshErrorEvent;
    }

    /**
     * Every request method in this class points its observer's errors here before sending, so
     * request failures arrive on this event rather than on mLoadingErrorEvent.
     */
    protected final SingleLiveEvent<ApiExceptrion> mRefreshErrorEvent = new SingleLiveEvent<>();

    private SquareModel model = new SquareModel();

    /**
     * 刷新详情的评论列表
     */
    public void refreshSquarCommenteList() {
        listLoadingObserver.setShowLoading(mShowLoading);
        listLoadingObserver.setErrorEvent(mRefreshErrorEvent);

        // Always loads page 0 for the stored id; the overload below takes the page from the
        // caller.
        model.getSquareDetailCommentnfo(listLoadingObserver, id, 0);
    }

    public void refreshSquarCommenteList(int page) {
        listLoadingObserver.setShowLoading(mShowLoading);
        listLoadingObserver.setErrorEvent(mRefreshErrorEvent);
        model.getSquareDetailCommentnfo(listLoadingObserver, id, page);
    }

    public void refreshGood(int page) {
        goodLoadingObserver.setShowLoading(mShowLoading);
        goodLoadingObserver.setErrorEvent(mRefreshErrorEvent);
        // Goes through goodLoadingObserver, so its results land on mGoodSuccessEvent, not on the
        // comment event.
        model.getSquareDetailGoodInfo(goodLoadingObserver, id, page);
    }

    /**
     * 详情
     */
    public void showSquarDetail() {
        objLoadingObserver.setShowLoading(mShowLoading);
        objLoadingObserver.setErrorEvent(mRefreshErrorEvent);
        model.getSquareDetaial(objLoadingObserver, id);
    }

    /**
     * 分享详情
     */
    public void showSquarShareDetail() {
        squareShareUrlLoadingObserver.setShowLoading(mShowLoading);
        squareShareUrlLoadingObserver.setErrorEvent(mRefreshErrorEvent);
        model.getSquareShareDetaial(squareShareUrlLoadingObserver, id);
    }

    /**
     * Shared by every request; setId should be called first, because the default value of 0 is
     * otherwise sent.
     */
    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Unlike the other observers, this one forwards the response as is, including a null response.
     */
    private LoadingObserver<SquareCommentListResponse> listLoadingObserver = new LoadingObserver<>(new LoadingObserver.ObserverOnNextListener<SquareCommentListResponse>() {
        @Override
        public void observerOnNext(SquareCommentListResponse response) {
            mSuccessEvent.setValue(response);
        }
    }, mShowLoading, mLoadingErrorEvent);

    private LoadingObserver<InfoStreamVo.Record> objLoadingObserver = new LoadingObserver<>(new LoadingObserver.ObserverOnNextListener<InfoStreamVo.Record>() {
        @Override
        public void observerOnNext(InfoStreamVo.Record vo) {
            if (vo != null) {
                mSuccessDetailEvent.setValue(vo);
            }
        }
    }, mShowLoading, mLoadingErrorEvent);

    private LoadingObserver<SquareGoodListResponse> goodLoadingObserver = new LoadingObserver<>(new LoadingObserver.ObserverOnNextListener<SquareGoodListResponse>() {
        @Override
        public void observerOnNext(SquareGoodListResponse response) {
            if (response != null) {
                mGoodSuccessEvent.setValue(response);
            }
        }
    }, mShowLoading, mLoadingErrorEvent);

    private LoadingObserver<HouseShareUrlVo> squareShareUrlLoadingObserver = new LoadingObserver<>(new LoadingObserver.ObserverOnNextListener<HouseShareUrlVo>() {
        @Override
        public void observerOnNext(HouseShareUrlVo vo) {
            if (vo != null) {
                mSharedSuccessEvent.setValue(vo);
            }
        }
    }, mShowLoading, mLoadingErrorEvent);

    /**
     * record must not be null, because getHouse is called on it at once, and po is stored as both
     * the position and the index. bizType 6 also needs a non-null house, bizType 10 a non-null
     * question, and house types 2 and 3 a non-null location. The filled item is returned only for
     * bizType 1 to 10; any other bizType gets a new, empty InfoStreamItemVM instead.
     */
    public static InfoStreamItemVM createHouseItemNormalVm(InfoStreamVo.Record record, int po) {
        InfoStreamItemVM houseItemNewVM = new InfoStreamItemVM();
        SquareHouseEntity house = record.getHouse();
        houseItemNewVM.setPo(po);
        if (house != null) {
            houseItemNewVM.setHouseId(house.getApHouseId());
        }
        houseItemNewVM.setIndex(po);
        houseItemNewVM.setModule(record.getBizType());
        houseItemNewVM.setInfoStreamId(record.getId());
        // Zero upvotes show the plain label 有用, while a count such as 5 shows 有用(5).
        houseItemNewVM.setGoodNum(record.getUpvoteCount() == 0 ? "有用" : "有用(" + record.getUpvoteCount() + ")");
        houseItemNewVM.setUpvoteCount(record.getUpvoteCount());
        houseItemNewVM.setUpvoteList(record.getUpvotes());
        // Any non-zero upvote status counts as liked; focus status below follows the same rule.
        houseItemNewVM.setGoodOrNot(record.getUpvoteStatus() != 0);
        List<InfoStreamVo.Comment> comments = record.getComments();
        if (comments != null) {
            List<Spanned> evaluates = new ArrayList<>();
            for (InfoStreamVo.Comment comment : comments) {
                // Each comment becomes one line with the nick name in gray and the content in dark
                // gray; the content is HTML-escaped so its markup shows as text, and
                // String.valueOf turns a null content into the text null.
                evaluates.add(Html.fromHtml("<font color='#999999'>" + comment.getNickName() + "：" + "</font>" + "<font color='#333333'>" + TextUtils.htmlEncode(String.valueOf(comment.getContent())) + "</font>"));
            }

            houseItemNewVM.setEvaluates(evaluates);
        }
        // Set from the record's own comment count, not from the size of the comment list, which is
        // left unset when the list is null.
        houseItemNewVM.setEvaluateCount(record.getCommentCount());
        SquareAgentEntity agent = record.getAgent();
        if (agent != null) {
            houseItemNewVM.setFocusNum(agent.getCollectCount() + "人已关注");
            houseItemNewVM.setFocusOrNot(agent.getCollectStatus() != 0);
        }
        // bizType 6 shows the house, taking the icon and name from the house; every other bizType
        // shows the agent.
        if (record.getBizType() == 6) {
            houseItemNewVM.setHouse(true);
            houseItemNewVM.setDefaultIcon(R.mipmap.esf_ic_agent_head);
            houseItemNewVM.setIconUrl(house.getHouseImage());
            houseItemNewVM.setCreditRating(0);
            houseItemNewVM.setName(house.getLoupanName());
        } else {
            houseItemNewVM.setHouse(false);
            houseItemNewVM.setDefaultIcon(R.mipmap.esf_ic_agent_head);
            if (agent != null) {
                houseItemNewVM.setIconUrl(agent.getAvatar());
                houseItemNewVM.setAgentId(agent.getId());

                int creditRes = 0;
                // Credit ratings 1 to 5 each map to one credit drawable; any other value gives 0,
                // as does the house branch above.
                switch (agent.getCreditRating()) {
                    case 1:
                        creditRes = R.drawable.credit_jicha;
                        break;
                    case 2:
                        creditRes = R.drawable.credit_putong;
                        break;
                    case 3:
                        creditRes = R.drawable.credit_lianghao;
                        break;
                    case 4:
                        creditRes = R.drawable.credit_youxiu;
                        break;
                    case 5:
                        creditRes = R.drawable.credit_jijia;
                        break;
                    default:
                        creditRes = 0;
                        break;
                }
                houseItemNewVM.setCreditRating(creditRes);
                houseItemNewVM.setName(agent.getName());
            }
        }
        // An empty or null title gives an empty description; otherwise the title and publish time
        // are joined by one space, for example a title A and a time B give "A B".
        if (TextUtils.isEmpty(record.getTitle())){
            houseItemNewVM.setDes("");
        }else {
            houseItemNewVM.setDes(record.getTitle() + " " + record.getPublishTimeDescription());
        }
        houseItemNewVM.setContent(record.getContent());
        houseItemNewVM.setH5Url(record.getH5Url());
        houseItemNewVM.setIsCompanyHouse(record.getIsCompanyHouse());
        // bizType 10 takes its question text, id and redirect URL from the record's question and
        // skips every house price field.
        if (record.getBizType() == 10) {
            houseItemNewVM.setQuestion(record.getQuestion().getQuestionContent());
            houseItemNewVM.setQuestionId(record.getQuestion().getQuestionId());
            houseItemNewVM.setQuestionRedirectUrl(record.getQuestion().getRedirectUrl());
        } else {
            if (house != null) {
                houseItemNewVM.setHouseType(house.getHouseType());
                if (house.getHouseType() == 1) {//新房
                    houseItemNewVM.setHouseName(house.getLoupanName());
                    houseItemNewVM.setLoupanId(house.getLoupanId());
                    boolean avgPriceNotSet = house.getAveragePrice() == null || house.getAveragePrice().doubleValue() <= 0;
                    // total prices in units of 10,000, truncated to whole numbers
                    int newHouseMinPrice = (house.getMinTotalPrice() != null && house.getMinTotalPrice() > 0) ? (int) (house.getMinTotalPrice() / 10000.0) : 0;
                    int newHouseMaxPrice = (house.getMaxTotalPrice() != null && house.getMaxTotalPrice() > 0) ? (int) (house.getMaxTotalPrice() / 10000.0) : 0;
                    if (newHouseMinPrice > 0 && newHouseMaxPrice > 0 && newHouseMinPrice != newHouseMaxPrice) {
                        houseItemNewVM.setPrice(Math.min(newHouseMinPrice, newHouseMaxPrice) +
                                "-" + Math.max(newHouseMinPrice, newHouseMaxPrice));
                        houseItemNewVM.setPriceUnit("万");
                    } else if (newHouseMinPrice > 0 || newHouseMaxPrice > 0) {
                        houseItemNewVM.setPrice(Math.max(newHouseMinPrice, newHouseMaxPrice) + "");
                        houseItemNewVM.setPriceUnit("万起");
                    } else if (avgPriceNotSet) {
                        houseItemNewVM.setPrice("");
                        houseItemNewVM.setPriceUnit("售价待定");
                    } else {
                        houseItemNewVM.setPrice("");
                        houseItemNewVM.setPriceUnit("总价待定");
                    }
                } else if (house.getHouseType() == 2) {//二手房
                    houseItemNewVM.setHouseId(house.getApHouseId());
                    // The name is section, cell and room count joined by spaces, for example 3
                    // rooms giving 3居; a room count of 0 adds nothing after the last space.
                    houseItemNewVM.setHouseName(new StringBuilder().append(house.getLocation().getSectionName())
                            .append(" ").append(house.getCellName()).append(" ").append(house.getRoomCount() == 0 ? "" : house.getRoomCount() + "居")
                            .toString());
                    houseItemNewVM.setPrice("" + house.getHousePrice());
                    houseItemNewVM.setPriceUnit("万");
                } else if (house.getHouseType() == 3) {//小区
                    // For a community item the house id is replaced by the cell id, overriding the
                    // value set earlier.
                    houseItemNewVM.setHouseId(house.getCellId());
                    houseItemNewVM.setHouseName(house.getLocation().getSectionName() + " " + house.getCellName());
                    // Only the exact string 0 counts as no average price; any other string,
                    // including 0.0, is shown as the price with unit 元/㎡.
                    if (house.getCellAveragePrice().equals("0")) {
                        houseItemNewVM.setPrice("暂无均价");
                        houseItemNewVM.setPriceUnit("");
                    } else {
                        houseItemNewVM.setPrice(house.getCellAveragePrice());
                        houseItemNewVM.setPriceUnit("元/㎡");
                    }

                }
            }
        }
        List<String> houseImages = record.getHouseImages();
        // The cast needs the list to be an ArrayList or null; any other List type throws
        // ClassCastException.
        houseItemNewVM.setImagesUrl((ArrayList<String>) houseImages);

        // bizType 8 and 9 show as video with the first image as the cover, left unset when there
        // are no images; all other types show as picture and text.
        if (record.getBizType() == 8
                || record.getBizType() == 9) {
            houseItemNewVM.setShowType(2);//视频
            houseItemNewVM.setVideoUrl(record.getVideoUrl());
            if (houseImages != null && houseImages.size() > 0) houseItemNewVM.setVideoCoverUrl(houseImages.get(0));
        } else {
            houseItemNewVM.setShowType(1);//图文
        }
        if (record.getBizType() == 1
                || record.getBizType() == 2
                || record.getBizType() == 3
                || record.getBizType() == 4
                || record.getBizType() == 5
                || record.getBizType() == 6
                || record.getBizType() == 7
                || record.getBizType() == 8
                || record.getBizType() == 9
                || record.getBizType() == 10
                ) {
            return houseItemNewVM;
        }

        return new InfoStreamItemVM();
    }


}
