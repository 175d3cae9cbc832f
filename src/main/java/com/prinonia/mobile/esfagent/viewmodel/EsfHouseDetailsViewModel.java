/*
 * Holds the bindable state of a house detail screen's action buttons and verification banner:
 * click listeners, button labels, visibility flags and status texts. parseFromEntity derives every
 * status field from one HouseDetailVo and an owner flag. It starts from the verification state,
 * then overrides some fields from the sale status and audit type. Listeners are set separately by
 * the screen and are only stored and notified here. Every setter except setVerifyType notifies its
 * binding id.
 */
package com.prinonia.mobile.esfagent.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;
import android.view.View;

import com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo;
import com.prinonia.mobile.esfagent.BR;

public class EsfHouseDetailsViewModel extends BaseObservable {

    View.OnClickListener callClickLinsterner;
    View.OnClickListener followClickLinsterner;
    View.OnClickListener shareClickLinsterner;
    View.OnClickListener notSallClickLinsterner;
    View.OnClickListener verifyClickLinsterner;
    View.OnClickListener newOnSellClickListenrner;
    String verifyResult;
    String rejectResul;
    int verifyState;
    boolean showVerifyButton;
    /**
     * Both labels are defaults shown before parseFromEntity runs, and it overwrites both.
     */
    String callButtonText = "致电业主";
    String leftButtomText = "发送给客户";
    int verifyType;
    boolean showonShopButton;
    /**
     * Starts true, so a screen bound before parsing shows the on-sale state.
     */
    boolean isOnSale = true;
    boolean isShowOffineaReason;
    boolean showicontop;

    @Bindable
    public boolean isOnSale() {
        return isOnSale;
    }

    public void setOnSale(boolean onSale) {
        isOnSale = onSale;
        notifyPropertyChanged(BR.onSale);
    }

    @Bindable
    public String getLeftButtomText() {
        return leftButtomText;
    }

    public void setLeftButtomText(String leftButtomText) {
        this.leftButtomText = leftButtomText;
        notifyPropertyChanged(BR.leftButtomText);
    }

    @Bindable
    public View.OnClickListener getNotSallClickLinsterner() {
        return notSallClickLinsterner;
    }

    public void setNotSallClickLinsterner(View.OnClickListener notSallClickLinsterner) {
        this.notSallClickLinsterner = notSallClickLinsterner;
        notifyPropertyChanged(BR.notSallClickLinsterner);
    }

    /**
     * Not bindable and not notified; parseFromEntity reads it through the verifyType field.
     */
    public int getVerifyType() {
        return verifyType;
    }

    public void setVerifyType(int verifyType) {
        this.verifyType = verifyType;
    }

    @Bindable
    public int getVerifyState() {
        return verifyState;
    }

    public void setVerifyState(int verifyState) {
        this.verifyState = verifyState;
        notifyPropertyChanged(BR.verifyState);
    }

    @Bindable
    public String getVerifyResult() {
        return verifyResult;
    }

    public void setVerifyResult(String verifyResult) {
        this.verifyResult = verifyResult;
        notifyPropertyChanged(BR.verifyResult);
    }

    @Bindable
    public String getRejectResul() {
        return rejectResul;
    }

    public void setRejectResul(String rejectResul) {
        this.rejectResul = rejectResul;
        notifyPropertyChanged(BR.rejectResul);
    }

    @Bindable
    public boolean isShowVerifyButton() {
        return showVerifyButton;
    }

    public void setShowVerifyButton(boolean showVerifyButton) {
        this.showVerifyButton = showVerifyButton;
        notifyPropertyChanged(BR.showVerifyButton);
    }

    @Bindable
    public View.OnClickListener getVerifyClickLinsterner() {
        return verifyClickLinsterner;
    }

    public void setVerifyClickLinsterner(View.OnClickListener verifyClickLinsterner) {
        this.verifyClickLinsterner = verifyClickLinsterner;
        notifyPropertyChanged(BR.verifyClickLinsterner);
    }

    @Bindable
    public View.OnClickListener getFollowClickLinsterner() {
        return followClickLinsterner;
    }

    public void setFollowClickLinsterner(View.OnClickListener followClickLinsterner) {
        this.followClickLinsterner = followClickLinsterner;
        notifyPropertyChanged(BR.followClickLinsterner);
    }

    @Bindable
    public View.OnClickListener getCallClickLinsterner() {
        return callClickLinsterner;
    }

    public void setCallClickLinsterner(View.OnClickListener callClickLinsterner) {
        this.callClickLinsterner = callClickLinsterner;
        notifyPropertyChanged(BR.callClickLinsterner);
    }

    @Bindable
    public View.OnClickListener getShareClickLinsterner() {
        return shareClickLinsterner;
    }

    public void setShareClickLinsterner(View.OnClickListener shareClickLinsterner) {
        this.shareClickLinsterner = shareClickLinsterner;
        notifyPropertyChanged(BR.shareClickLinsterner);
    }

    @Bindable
    public String getCallButtonText() {
        return callButtonText;
    }

    public void setCallButtonText(String callButtonText) {
        this.callButtonText = callButtonText;
        notifyPropertyChanged(BR.callButtonText);
    }

    /**
     * houseDetailVo must be non-null, since it is dereferenced at once. Later steps overwrite
     * earlier ones, so the order of the blocks decides what is shown. The offline-reason flag is
     * reset first so that a reused instance does not keep an old reason visible.
     */
    public EsfHouseDetailsViewModel parseFromEntity(HouseDetailVo houseDetailVo, boolean isOwner) {
        setShowOffineaReason(false);
        // verifyState and verifyType are set before the switch below, because the switch reads the
        // fields directly.
        setVerifyState(houseDetailVo.getRealAuditStatus());
        // Rejection-reason text; it stays unless the off-shelf branch replaces it with an offline
        // reason.
        setRejectResul("拒绝理由："+houseDetailVo.getRealAuditRemark());
        setVerifyType(houseDetailVo.getRealAuditType());
        // The owner gets the call-owner label; anyone else gets the contact-the-listing-agent
        // label.
        if (isOwner) {
            this.setCallButtonText("致电业主");
        } else {
            this.setCallButtonText("联系开盘人");
        }
        // State 0 and unknown codes give the in-review text, 1 gives the approved text, and 2
        // gives the rejected text.
        switch (verifyState) {
            case 0:
                if (verifyType == 1) {
                    setVerifyResult("易家宝验真审核中");
                }else{
                    setVerifyResult("易家宝验真审核中");
                }
                break;
            case 1:
                if (verifyType == 1) {
                    setVerifyResult("验真审核成功");
                }else{
                    setVerifyResult("验真审核成功");
                }
                break;
            case 2:
                if (verifyType == 1) {
                    setVerifyResult("易家宝验真拒绝");
                }else{
                    setVerifyResult("易家宝验真拒绝");
                }
                break;
            default:
                if (verifyType == 1) {
                    setVerifyResult("易家宝验真审核中");
                }else{
                    setVerifyResult("易家宝验真审核中");
                }
                break;

        }

        // The top icon starts visible only for a rejected verification; the off-shelf branch can
        // turn it on for states 0 and 1.
        if(verifyState==2){
            setShowicontop(true);
        }else{
            setShowicontop(false);
        }

        // Sale status 2 means off shelf, per the comment below; any other value counts as on sale.
        if (houseDetailVo.getSaleStatus() == 2) {
            //下架
            setOnSale(false);
            // Pending verification with audit type 2 replaces the status text with the audit
            // reason; audit type 9 keeps the switch text. Both cases hide the on-shelf button and
            // show the verify button.
            if (verifyState ==0 && houseDetailVo.getAuditType() == 2) {
                //待审核
                setVerifyResult("房源因" + houseDetailVo.getAuditTypeReasonStr() + "，审核通过后自动上架");
                setShowonShopButton(false);
                setShowVerifyButton(true);
            } else if (verifyState ==0 && houseDetailVo.getAuditType() == 9) {
                setShowonShopButton(false);
                setShowVerifyButton(true);
            } else {
                // Otherwise the on-shelf button replaces the verify button. For example, state 1
                // with audit type 5 and an empty offline reason gives onSale false, the icon
                // shown, the off-shelf text, and the reason hidden.
                setShowonShopButton(true);
                setShowVerifyButton(false);
                // State 2 keeps the rejection text and the icon set above.
                if(verifyState==2){

                }else if (verifyState ==1) {
                    setShowicontop(true);
                    setVerifyResult("易家宝已下架");
                    // A non-empty offline reason replaces the rejection text and is shown; an
                    // empty one keeps the reason hidden.
                    if (TextUtils.isEmpty(houseDetailVo.getLatestOfflineReasonStr())) {
                        setShowOffineaReason(false);
                    } else {
                        setRejectResul("下架理由："+houseDetailVo.getLatestOfflineReasonStr());
                        setShowOffineaReason(true);
                    }
                } else if (verifyState==0) {
                    setShowicontop(true);
                    setVerifyResult("易家宝已下架");
                    if (TextUtils.isEmpty(houseDetailVo.getLatestOfflineReasonStr())) {
                        setShowOffineaReason(false);
                    } else {
                        setRejectResul("下架理由："+houseDetailVo.getLatestOfflineReasonStr());
                        setShowOffineaReason(true);
                    }
                }
            }
        } else {
            //上架
            setOnSale(true);
            // An on-sale house shows the verify button and hides the on-shelf button, whatever the
            // verification state.
            setShowonShopButton(false);
            setShowVerifyButton(true);
        }
        // Any apSaleStatus other than 1, including 0, shows the still-for-sale label; 1 shows the
        // send-to-customer label.
        if(houseDetailVo.getApSaleStatus()!=1){
            setLeftButtomText("房子仍在卖");
        }else{
            setLeftButtomText("发送给客户");
        }

        return this;
    }


    @Bindable
    public boolean isShowonShopButton() {
        return showonShopButton;
    }

    public void setShowonShopButton(boolean showonShopButton) {
        this.showonShopButton = showonShopButton;
        notifyPropertyChanged(BR.showonShopButton);
    }

    @Bindable
    public View.OnClickListener getNewOnSellClickListenrner() {
        return newOnSellClickListenrner;
    }

    public void setNewOnSellClickListenrner(View.OnClickListener newOnSellClickListenrner) {
        this.newOnSellClickListenrner = newOnSellClickListenrner;
        notifyPropertyChanged(BR.newOnSellClickListenrner);
    }

    @Bindable
    public boolean isShowOffineaReason() {
        return isShowOffineaReason;
    }

    public void setShowOffineaReason(boolean showOffineaReason) {
        isShowOffineaReason = showOffineaReason;
        notifyPropertyChanged(BR.showOffineaReason);
    }

    @Bindable
    public boolean isShowicontop() {
        return showicontop;
    }

    public void setShowicontop(boolean showicontop) {
        this.showicontop = showicontop;
        notifyPropertyChanged(BR.showicontop);
    }
}
