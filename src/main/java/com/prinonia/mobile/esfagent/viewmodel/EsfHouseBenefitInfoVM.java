/*
 * Holds the benefit and promotion state of one house listing for data binding, and switches the
 * current agent's promotion of that listing over the network. parseFromEntity copies rank, helper
 * count, promoter count, flags, the raise-rank prompt and avatar URIs from a response object into
 * bindable fields. It also stores the house id and company flag that both toggle methods send
 * later. Each toggle picks the cancel or promote request from mIsGarrisoned, adjusts the cached
 * free-slot count on success, and then flips that flag. Setters notify their own binding id, plus
 * the ids of getters derived from the same field.
 */
package com.prinonia.mobile.esfagent.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;
import android.view.View;

import com.prinonia.agent.xf.entity.pojo.house.EsfHouseAgentListItemVo;
import com.prinonia.agent.xf.entity.pojo.house.EsfHouseBenefitInfoVo;
import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.cache.EsfCache;
import com.prinonia.mobile.esfagent.entity.EsfMealRightInfoVo;
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager;
import com.prinonia.mobile.esfagent.utils.CollectionUtils;
import com.prinonia.mobile.esfagent.utils.UriUtils;

import java.util.ArrayList;
import java.util.List;

public class EsfHouseBenefitInfoVM extends BaseObservable {
    private View.OnClickListener dl;
    private String raiseRankDesc;
    /**
     * Action code from the caller; parseFromEntity turns codes 1 to 4 into a button label, and the
     * value may be null.
     */
    private Integer raiseRankAction;
    private String raiseRankActionStr;
    /**
     * Avatar URIs, one per agent in the benefit response and in response order; the one, second
     * and three head getters read its first three slots.
     */
    private List<String> mGarrisonHeadList;

    @Bindable
    public String getRaiseRankActionStr() {
        return raiseRankActionStr;
    }

    public void setRaiseRankActionStr(String raiseRankActionStr) {
        this.raiseRankActionStr = raiseRankActionStr;
        notifyPropertyChanged(BR.raiseRankActionStr);
    }

    @Bindable
    public String getRaiseRankDesc() {
        return raiseRankDesc;
    }

    public void setRaiseRankDesc(String raiseRankDesc) {
        this.raiseRankDesc = raiseRankDesc;
        notifyPropertyChanged(BR.raiseRankDesc);
    }

    @Bindable
    public Integer getRaiseRankAction() {
        return raiseRankAction;
    }

    public void setRaiseRankAction(Integer raiseRankAction) {
        this.raiseRankAction = raiseRankAction;
        notifyPropertyChanged(BR.raiseRankAction);
    }

    /**
     * Sent with every promote or cancel request; set by parseFromEntity or setmHouseId.
     */
    private long mHouseId;
    /**
     * Boxed, so it stays null until parseFromEntity runs; it is passed to the requests as it
     * stands.
     */
    private Boolean isCompanyHouse;//  是否是公司房源：true是  false否

    /**
     * 我的排名
     */
    private int mMyRank = 0;

    /**
     * 我陪看、代带看人数
     */
    private int mBenefitManCount = 0;

    /**
     * 举荐人数
     */
    private int mGarrisonCount = 0;


    /**
     * 是否举荐该房源
     */
    private boolean mIsGarrisoned = false;

    /**
     * 是否受益
     */
    private boolean mAmBenefit = false;

    @Bindable
    public int getMyRank() {
        return mMyRank;
    }

    @Bindable
    public int getBenefitManCount() {
        return mBenefitManCount;
    }

    /**
     * Derived from mGarrisonCount, so setGarrisonCount notifies this id instead of a count id; a
     * count of 3 yields "（3人推广）".
     */
    @Bindable
    public String getGarrisonText() {
        return "（" + mGarrisonCount + "人推广）";
    }

    @Bindable
    public boolean isGarrisoned() {
        return mIsGarrisoned;
    }

    @Bindable
    public List<String> getGarrisonHeadList() {
        return mGarrisonHeadList;
    }

    @Bindable
    public boolean isAmBenefit() {
        return mAmBenefit;
    }

    public void setAmBenefit(boolean amBenefit) {
        mAmBenefit = amBenefit;
        notifyPropertyChanged(BR.amBenefit);
    }

    public void setMyRank(int myRank) {
        mMyRank = myRank;
        notifyPropertyChanged(BR.myRank);
    }

    public void setBenefitManCount(int benefitManCount) {
        mBenefitManCount = benefitManCount;
        notifyPropertyChanged(BR.benefitManCount);
    }

    public void setGarrisonCount(int garrisonCount) {
        mGarrisonCount = garrisonCount;
        notifyPropertyChanged(BR.garrisonText);
    }

    public void setGarrisoned(boolean garrisoned) {
        mIsGarrisoned = garrisoned;
        notifyPropertyChanged(BR.garrisoned);
    }

    /**
     * The three avatar getters below read this list, so their ids are notified too; without that,
     * bound avatar views would keep showing the old URIs.
     */
    public void setGarrisonHeadList(List<String> garrisonHeadList) {
        mGarrisonHeadList = garrisonHeadList;
        notifyPropertyChanged(BR.garrisonHeadList);
        notifyPropertyChanged(BR.threeHead);
        notifyPropertyChanged(BR.secondHead);
        notifyPropertyChanged(BR.oneHead);
    }

    /**
     * Returns the third avatar, or null when the list is null or empty, has fewer than three
     * entries, or holds null there; a two-entry list gives null here but real values from the
     * second and one getters.
     */
    @Bindable
    public String getThreeHead() {
        List<String> headList = getGarrisonHeadList();
        if (CollectionUtils.isEmpty(headList) || headList.size() < 3 || headList.get(2) == null) {
            return null;
        }
        return headList.get(2);
    }

    @Bindable
    public String getSecondHead() {
        List<String> headList = getGarrisonHeadList();
        if (CollectionUtils.isEmpty(headList) || headList.size() < 2 || headList.get(1) == null) {
            return null;
        }
        return headList.get(1);
    }

    @Bindable
    public String getOneHead() {
        List<String> headList = getGarrisonHeadList();
        if (CollectionUtils.isEmpty(headList) || headList.size() < 1 || headList.get(0) == null) {
            return null;
        }
        return headList.get(0);
    }

    /**
     * Promotes or cancels promotion through the radar requests; the flow matches doSwitchGarrison
     * except for the two request calls at the end. The listener may be null.
     */
    public void doSwitchGarrisonRardar(final EsfNetworkVMListener listener) {
        EsfNetworkResponseListener networkResponseListener = new EsfNetworkResponseListener() {

            @Override
            public void onFinished() {
                if (listener != null) {
                    listener.onFinished();
                }
            }

            @Override
            public void onSucceeded(Object result, int resultStatus, String resultMessage) {
                if (listener != null) {
                    String message = "推广成功";
                    // mIsGarrisoned still holds the state from before the request, so true here
                    // means a cancel succeeded. The flag is flipped only after this block;
                    // flipping it first would invert both the message and the counter change.
                    if (mIsGarrisoned) {
                        message = "取消推广成功";
                        long esfMealFreeNum = 0L;
                        EsfMealRightInfoVo esfMealRightInfoVo = EsfCache.getAgentMealRightInfo();
                        if(esfMealRightInfoVo !=  null){
                            esfMealFreeNum = esfMealRightInfoVo.getFreeHolderLeftCnt();
                            // Cancelling gives one free slot back to the cached meal-right info,
                            // e.g. a cached count of 2 becomes 3.
                            esfMealRightInfoVo.setFreeHolderLeftCnt(esfMealFreeNum+1L);
                        }
                        EsfCache.setAgentMealRightInfo(esfMealRightInfoVo);
                    } else {
                        long esfMealFreeNum = 0L;
                        EsfMealRightInfoVo esfMealRightInfoVo = EsfCache.getAgentMealRightInfo();
                        if(esfMealRightInfoVo !=  null){
                            esfMealFreeNum = esfMealRightInfoVo.getFreeHolderLeftCnt();
                            // Promoting uses up a slot, but the cached count never goes below
                            // zero: 1 becomes 0, and 0 stays 0.
                            if(esfMealFreeNum>0L){
                                esfMealRightInfoVo.setFreeHolderLeftCnt(esfMealFreeNum - 1L);
                            }
                        }
                        EsfCache.setAgentMealRightInfo(esfMealRightInfoVo);
                    }
                    // The caller receives the local success text, not resultMessage from the
                    // server.
                    listener.onSucceeded(result, resultStatus, message);
                }
                // Runs whether or not a listener was given, so the bound flag follows the server.
                // The cache counter above is adjusted only when a listener exists.
                setGarrisoned(!mIsGarrisoned);
            }

            @Override
            public void onFailed(int resultStatus, String message) {
                if (listener != null) {
                    listener.onFailed(resultStatus, message);
                }
            }
        };
        // The request is chosen from the current flag; mHouseId and isCompanyHouse must already be
        // set, normally by parseFromEntity.
        if (mIsGarrisoned) {
            RetrofitApiManager.requestRardarCancelGarrison(mHouseId, isCompanyHouse, networkResponseListener);
        } else {
            RetrofitApiManager.requestRardarGarrison(mHouseId, isCompanyHouse, networkResponseListener);
        }
    }

    /**
     * Same flow as doSwitchGarrisonRardar, but sends the non-radar promote and cancel requests.
     */
    public void doSwitchGarrison(final EsfNetworkVMListener listener) {
        EsfNetworkResponseListener networkResponseListener = new EsfNetworkResponseListener() {

            @Override
            public void onFinished() {
                if (listener != null) {
                    listener.onFinished();
                }
            }

            @Override
            public void onSucceeded(Object result, int resultStatus, String resultMessage) {
                if (listener != null) {
                    String message = "推广成功";
                    if (mIsGarrisoned) {
                        message = "取消推广成功";
                        long esfMealFreeNum = 0L;
                        EsfMealRightInfoVo esfMealRightInfoVo = EsfCache.getAgentMealRightInfo();
                        if(esfMealRightInfoVo !=  null){
                            esfMealFreeNum = esfMealRightInfoVo.getFreeHolderLeftCnt();
                            esfMealRightInfoVo.setFreeHolderLeftCnt(esfMealFreeNum+1L);
                        }
                        EsfCache.setAgentMealRightInfo(esfMealRightInfoVo);
                    } else {
                        long esfMealFreeNum = 0L;
                        EsfMealRightInfoVo esfMealRightInfoVo = EsfCache.getAgentMealRightInfo();
                        if(esfMealRightInfoVo !=  null){
                            esfMealFreeNum = esfMealRightInfoVo.getFreeHolderLeftCnt();
                            if(esfMealFreeNum>0L){
                                esfMealRightInfoVo.setFreeHolderLeftCnt(esfMealFreeNum - 1L);
                            }
                        }
                        EsfCache.setAgentMealRightInfo(esfMealRightInfoVo);
                    }
                    listener.onSucceeded(result, resultStatus, message);
                }
                setGarrisoned(!mIsGarrisoned);
            }

            @Override
            public void onFailed(int resultStatus, String message) {
                if (listener != null) {
                    listener.onFailed(resultStatus, message);
                }
            }
        };
        if (mIsGarrisoned) {
            RetrofitApiManager.requestCancelGarrison(mHouseId, isCompanyHouse, networkResponseListener);
        } else {
            RetrofitApiManager.requestGarrison(mHouseId, isCompanyHouse, networkResponseListener);
        }

    }

    public long getmHouseId() {
        return mHouseId;
    }

    public void setmHouseId(long mHouseId) {
        this.mHouseId = mHouseId;
    }

    /**
     * Fills the bindable fields from one response and returns this for chaining. The house id and
     * company flag are stored first, even when benefitInfoVo is null; a null response leaves every
     * other field unchanged.
     */
    public EsfHouseBenefitInfoVM parseFromEntity(EsfHouseBenefitInfoVo benefitInfoVo, long houseId, Boolean isCompandHouse, Integer raiseRankAction, String raiseRankDesc) {

        this.mHouseId = houseId;
        this.isCompanyHouse = isCompandHouse;


        if (benefitInfoVo != null) {
            setMyRank(benefitInfoVo.getBenefitRank());
            // A null or empty agent list counts as zero helpers.
            setBenefitManCount(CollectionUtils.isEmpty(benefitInfoVo.getFddObtainCustAgents()) ? 0 : benefitInfoVo.getFddObtainCustAgents().size());
            setGarrisonCount(benefitInfoVo.getHolderCnt());
            // The agent counts as benefiting when marked as a beneficiary or as a promoter; for
            // example, holder true with benefit false still sets amBenefit.
            if (benefitInfoVo.isAmIBenefit() || benefitInfoVo.isAmIHolder()) {
                setAmBenefit(true);
            } else {
                setAmBenefit(false);
            }
            setGarrisoned(benefitInfoVo.isAmIHolder());

            setRaiseRankAction(raiseRankAction);
            setRaiseRankDesc(raiseRankDesc);

            // Codes 1 to 4 select the post-listing, upload-photos, review and follow-up labels.
            // Null or any other code leaves raiseRankActionStr as it was.
            if (raiseRankAction != null) {
                if (raiseRankAction == 1) {
                    setRaiseRankActionStr("去发房");
                } else if (raiseRankAction == 2) {
                    setRaiseRankActionStr("去传图");
                } else if (raiseRankAction == 3) {
                    setRaiseRankActionStr("去点评");
                } else if (raiseRankAction == 4) {
                    setRaiseRankActionStr("去跟进");
                }
            }

            // Built fresh on each call, with one entry per agent in order, so its size matches
            // benefitManCount. An empty URL becomes the URI of the bundled default avatar, which
            // keeps positions aligned. With no agents the list is empty, and all three avatar
            // getters return null.
            List<String> headList = new ArrayList<>();
            if (!CollectionUtils.isEmpty(benefitInfoVo.getFddObtainCustAgents())) {
                for (EsfHouseAgentListItemVo itemVo : benefitInfoVo.getFddObtainCustAgents()) {
                    if (!TextUtils.isEmpty(itemVo.getAgentUrl())) {
                        headList.add(itemVo.getAgentUrl());
                    } else {
                        headList.add(UriUtils.buildUriStr(R.mipmap.esf_icon_chat_member_default_head));
                    }
                }
            }
            setGarrisonHeadList(headList);
        }
        return this;
    }

}
