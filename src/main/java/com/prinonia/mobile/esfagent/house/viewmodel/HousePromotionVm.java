/*
 * Derives a promotion state for a house from a ZfHouseVo and exposes it as bindable properties: a
 * type code, a title, a deadline, agent info, a promotion date and an avatar URL. The type is 1
 * when the current agent promotes the house, 2 when another agent does and 3 when nobody does. The
 * title is then chosen from the stored type. Layout click handlers go to four onXxxClick methods,
 * which forward to an optional OnInnerViewClickListener and do nothing while none is set.
 * parseEntity never sets customers or impressions; only parseTestEntity fills them.
 */
package com.prinonia.mobile.esfagent.house.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseVo;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfRelatedPersonVo;
import com.prinonia.mobile.esfagent.sdk.NewHouseAPIImpl;

import java.util.Random;

/**
 *推广设置viewModel
 */
public class HousePromotionVm extends BaseObservable {
    // 未设置推广的类型
    public static final int TYPE_NOT_PROMOTE = 3;
    // 自己推广的类型
    public static final int TYPE_PROMOTING_ONWER = 1;
    // 别人推广的类型
    public static final int TYPE_PROMOTING_OTHER = 2;



    /**
     * Receives the four clicks that the onXxxClick methods forward; one implementation handles all
     * of them.
     */
    public interface OnInnerViewClickListener {
        void onPromotionRuleClick(View view);
        void onDeadlineRuleClick(View view);
        void onPromoteClick(View view);
        void onCancelPromoteClick(View view);
    }


    /**
     * Starts as the own-promotion type, so getTitleString returns the promoting title until
     * setType changes it.
     */
    int type = TYPE_PROMOTING_ONWER;
    String title;
    // 到期时间
    String deadline;
    String agentInfo;
    String promoteDate;
    // 接待客户组
    String customers;
    // 印象数
    String impressions;
    String imageUrl;
    /**
     * May be null; each forwarding method checks it before calling.
     */
    OnInnerViewClickListener onInnerViewClickListener;

    public HousePromotionVm parseTestEntity() {
        // nextInt(3) gives 0 to 2, so adding 1 picks one of the three type codes, from 1 to 3.
        setType(new Random().nextInt(3)+1);
        setTitle(getTitleString());
        setDeadline("3天后到期");
        setAgentInfo("煤老板  闸北大宁门店");
        setPromoteDate("10月10日推广");
        setCustomers("20");
        setImpressions("100");
        return this;
    }


    /**
     * The type must be set before the title, because getTitleString reads the type field rather
     * than the entity.
     */
    public HousePromotionVm parseEntity(ZfHouseVo vo) {
        setType(getTypeInt(vo));
        setTitle(getTitleString());
        setDeadline(getDeadlineString(vo));
        // The promoter may be null; each promoter helper then returns "" instead of reading from
        // it.
        setAgentInfo(getAgentInfoString(vo.getPromoter()));
        setPromoteDate(getPromoteDateString(vo.getPromoter()));
        setImageUrl(getImageUrlString(vo.getPromoter()));
        return this;
    }

    /**
     * Returns the avatar URL unchanged when a promoter exists, which may itself be null or empty.
     */
    private String getImageUrlString(ZfRelatedPersonVo vo) {
        if (vo == null)
            return "";
        return vo.getAvatarUrl();
    }

    /**
     * Status null or 2 means not promoting. Status 1 with a promoter compares the current agent id
     * with the promoter's: a match gives 1 and a mismatch gives 2. Any other status, or status 1
     * without a promoter, falls through to 3. For example, status 1 with promoter agent 42 while
     * the current agent is 42 returns TYPE_PROMOTING_ONWER.
     */
    private int getTypeInt( ZfHouseVo vo) {
        Integer saleStatus = vo.getSaleStatus();
        ZfRelatedPersonVo promoter = vo.getPromoter();
        if (saleStatus == null || saleStatus.intValue() == 2) {
            return TYPE_NOT_PROMOTE;
        } else if (saleStatus.intValue() == 1 && promoter != null) {
            if (NewHouseAPIImpl.getAgentId() == promoter.getAgentId().longValue()) {
                return TYPE_PROMOTING_ONWER;
            } else {
                return TYPE_PROMOTING_OTHER;
            }
        }
        return TYPE_NOT_PROMOTE;
    }

    /**
     * Only type 3 gives the not-promoting title; types 1 and 2 share the promoting one.
     */
    private String getTitleString() {
        return type==TYPE_NOT_PROMOTE? "客多多未推广" : "客多多推广中";
    }

    private String getDeadlineString(ZfHouseVo vo) {
        return vo.getPromotionEndTimeString2();

    }

    /**
     * Joins agent name and store name with two spaces, as in the fixed sample value set by
     * parseTestEntity.
     */
    private String getAgentInfoString(ZfRelatedPersonVo vo) {
        if (vo==null)
            return "";
        return vo.getAgentName()+"  "+vo.getStoreName();
    }

    private String getPromoteDateString(ZfRelatedPersonVo vo) {
        if (vo==null)
            return "";
        return vo.getPromotionTimeString();
    }

    /**
     * Each of these four methods only forwards the view to the listener, so with no listener set a
     * click has no effect.
     */
    public void onPromotionRuleClick(View view){
        if (onInnerViewClickListener!=null)
            onInnerViewClickListener.onPromotionRuleClick(view);
    }

    public void onDeadlineRuleClick(View view){
        if (onInnerViewClickListener!=null)
            onInnerViewClickListener.onDeadlineRuleClick(view);
    }

    public void onPromoteClick(View view){
        if (onInnerViewClickListener!=null)
            onInnerViewClickListener.onPromoteClick(view);
    }

    public void onCancelPromoteClick(View view){
        if (onInnerViewClickListener!=null)
            onInnerViewClickListener.onCancelPromoteClick(view);
    }

    /**
     * Replaces any earlier listener; passing null turns the forwarding off.
     */
    public void setOnInnerViewClickListener(OnInnerViewClickListener listener){
        this.onInnerViewClickListener = listener;
    }

    /**
     * Returns the mipmap resource id of the default head icon; it is a constant, so it has no
     * change notification.
     */
    public int getDefaultId(){
        return R.mipmap.esf_icon_chat_member_default_head;
    }

    @Bindable
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
        notifyPropertyChanged(BR.type);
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
    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
        notifyPropertyChanged(BR.deadline);
    }

    @Bindable
    public String getAgentInfo() {
        return agentInfo;
    }

    public void setAgentInfo(String agentInfo) {
        this.agentInfo = agentInfo;
        notifyPropertyChanged(BR.agentInfo);
    }

    @Bindable
    public String getPromoteDate() {
        return promoteDate;
    }

    public void setPromoteDate(String promoteDate) {
        this.promoteDate = promoteDate;
        notifyPropertyChanged(BR.promoteDate);
    }

    @Bindable
    public String getCustomers() {
        return customers;
    }

    public void setCustomers(String customers) {
        this.customers = customers;
        notifyPropertyChanged(BR.customers);
    }

    @Bindable
    public String getImpressions() {
        return impressions;
    }

    public void setImpressions(String impressions) {
        this.impressions = impressions;
        notifyPropertyChanged(BR.impressions);
    }

    @Bindable
    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        notifyPropertyChanged(BR.imageUrl);
    }


}
