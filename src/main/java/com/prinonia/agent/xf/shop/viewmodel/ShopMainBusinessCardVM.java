/*
 * Turns one store-agent record into observable values for the business card at the top of the shop
 * page. setData stores the record first, and each private step then reads it back from
 * myStoreAgentVo to derive the background colour, the card image and top margin, the
 * expert-village label and the credit badge. Several steps leave a field untouched on some inputs,
 * so a recycled instance can keep a value from an earlier record. The public setters let the host
 * override colour and visibility after setData.
 */
package com.prinonia.agent.xf.shop.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.Color;
import android.text.TextUtils;

import com.quavanor.app.manager.UserSpManager;
import com.quavanor.mobile.basecore.application.ApplicationDelegate;
import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseAdapterViewModel;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.agent.AgentVillageEntity;
import com.prinonia.agent.xf.shop.entity.AgentCreditVo;
import com.prinonia.agent.xf.shop.entity.AgentProfileVo;
import com.prinonia.agent.xf.shop.entity.MyStoreAgentVo;
import com.prinonia.agent.xf.shop.entity.PrivateCardVo;
import com.prinonia.agent.xf.shop.entity.PrivilegeCardVo;

import java.util.List;

public class ShopMainBusinessCardVM extends BaseAdapterViewModel<MyStoreAgentVo> {

    public ObservableField<MyStoreAgentVo> myStoreAgentVo = new ObservableField<MyStoreAgentVo>();
    public ObservableInt marginTop = new ObservableInt();
    public ObservableInt backgroundImage = new ObservableInt();
    public ObservableInt backgroundColor = new ObservableInt();
    public ObservableField<String> holdCell = new ObservableField<>();
    public ObservableInt creditRank = new ObservableInt();
    public ObservableBoolean isOpen = new ObservableBoolean();
    public ObservableBoolean cardVisible = new ObservableBoolean();
    public ObservableBoolean dataPercentVisible = new ObservableBoolean();
    public ObservableBoolean knowDetailVisible = new ObservableBoolean();

    /**
     * myStoreAgentVo.set must run before the steps that read it; both visibility flags are forced
     * on every time, so a host that hid the card must hide it again after each setData.
     */
    public void setData(int pos, MyStoreAgentVo detail) {
        myStoreAgentVo.set(detail);
        cache();
        setBackgroundColor();
        setBackgroundImage();
        setHoldCell();
        setCreditRank();
        setCardVisible(true);
        setDataPercentVisible(true);
    }

    /**
     * Requires a non-null agent profile. An empty or null portrait leaves the stored avatar URL as
     * it was rather than clearing it.
     */
    public void cache() {
        UserSpManager spMgr = UserSpManager.getInstance(ApplicationDelegate.getApplicationContext());
        //缓存头像
        AgentProfileVo agentProfileVo = myStoreAgentVo.get().getAgentProfile();
        if (!TextUtils.isEmpty(agentProfileVo.getPortrait())) {
            spMgr.setAvatarUrl(agentProfileVo.getPortrait());
        }
    }

    private void setBackgroundColor() {
        Integer storeOpenStatus = myStoreAgentVo.get().getStoreOpenStatus();
        // A null status counts as 0; only status 1 gives white, so null, 0 or 2 all give grey
        // #EEEEEE.
        if ((storeOpenStatus == null ? 0 : storeOpenStatus) == 1) {
            backgroundColor.set(0xFFFFFFFF);
        } else {
            backgroundColor.set(Color.parseColor("#EEEEEE"));
        }
    }

    /**
     * Card types 1 to 3 each pick their own card image, mark the card open and push content down
     * by 80; a missing card or any other type, e.g. null read as 0, closes it with margin 40 and
     * keeps whatever backgroundImage was set before.
     */
    private void setBackgroundImage() {
        PrivilegeCardVo privilegeCardVo = myStoreAgentVo.get().getPrivilegeCardResp();
        if (privilegeCardVo != null) {
            Integer type = privilegeCardVo.getType();
            switch (type == null ? 0 : type) {
                case 1:
                    isOpen.set(true);
                    backgroundImage.set(R.drawable.shop_vip_card_duoduo);
                    marginTop.set(80);
                    break;
                case 2:
                    isOpen.set(true);
                    backgroundImage.set(R.drawable.shop_vip_card_duojin);
                    marginTop.set(80);
                    break;
                case 3:
                    isOpen.set(true);
                    backgroundImage.set(R.drawable.shop_vip_card_duozuan);
                    marginTop.set(80);
                    break;
                default:
                    isOpen.set(false);
                    marginTop.set(40);
            }
        } else {
            isOpen.set(false);
            marginTop.set(40);
        }

    }

    private void setHoldCell() {
        PrivateCardVo privateCardResp = myStoreAgentVo.get().getPrivateCardResp();
        // The private card counts only when isOpen is exactly 1; the null check comes first so the
        // comparison never unboxes null.
        if (privateCardResp != null && privateCardResp.getIsOpen() != null && privateCardResp.getIsOpen() == 1) {
            List<AgentVillageEntity> holdCells = privateCardResp.getHoldCells();
            if (holdCells != null && holdCells.size() != 0) {
                // Only the first held village is shown: a first village named X yields the label
                // X专家, and the detail link is hidden.
                StringBuilder sb = new StringBuilder(holdCells.get(0).villageName).append("专家");
                holdCell.set(sb.toString());
                knowDetailVisible.set(false);
            } else {
                holdCell.set("认证专家小区未设置");
                knowDetailVisible.set(true);
            }
        } else {
            holdCell.set("");
            knowDetailVisible.set(true);
        }
    }

    /**
     * Ratings 1 to 5 each map to a badge; a missing credit response gets the same badge as rating
     * 5, and any other rating leaves the previous badge in place.
     */
    private void setCreditRank() {
        AgentCreditVo agentCreditResponse = myStoreAgentVo.get().getAgentCreditResponse();
        if (agentCreditResponse != null) {
            switch (agentCreditResponse.getCreditRating()) {
                case 1:
                    creditRank.set(R.drawable.credit_jicha);
                    break;
                case 2:
                    creditRank.set(R.drawable.credit_putong);
                    break;
                case 3:
                    creditRank.set(R.drawable.credit_lianghao);
                    break;
                case 4:
                    creditRank.set(R.drawable.credit_youxiu);
                    break;
                case 5:
                    creditRank.set(R.drawable.credit_jijia);
                    break;
                default:
                    break;
            }
        } else {
            creditRank.set(R.drawable.credit_jijia);
        }
    }

    /**
     * Overrides the colour chosen from the open status; a later setData recomputes it.
     */
    public void setBackgroundColor(int color) {
        backgroundColor.set(color);
    }

    public void setCardVisible(boolean visible) {
        cardVisible.set(visible);
    }

    public void setDataPercentVisible(boolean visible) {
        dataPercentVisible.set(visible);
    }

}
