/*
 * Fills the shop page's entrance grid: counters for visitors, calls, fans and likes, plus
 * icon-and-label tiles for broadcasts, house listings, customers and village ranking. setData
 * derives counters and labels from the store record and reads the broadcast-seen flag from app
 * preferences through the Activity given to the constructor. New-count badges for fans and likes
 * come separately from setNotificationNum, so the two calls can arrive in either order without
 * overwriting each other.
 */
package com.prinonia.agent.xf.shop.viewmodel;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;

import com.quavanor.app.manager.AppSpManager;
import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseViewModel;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.NewCountVo;
import com.prinonia.agent.xf.shop.entity.MyStoreAgentVo;
import com.prinonia.agent.xf.shop.entity.MyStoreCustStatVo;
import com.prinonia.agent.xf.shop.entity.MyStoreStatVo;
import com.prinonia.agent.xf.shop.model.ShopModel;

import java.util.List;

public class ShopMainEntranceVM extends BaseViewModel {
    public ObservableBoolean modelVisible = new ObservableBoolean();

    private Activity activity;

    public ObservableField<MyStoreAgentVo> myStoreAgentVo = new ObservableField<MyStoreAgentVo>();

    public ObservableInt visitorNum = new ObservableInt();
    public ObservableInt visitorNewNum = new ObservableInt();
    public ObservableField<String> visitorTag = new ObservableField<String>();

    public ObservableInt callNum = new ObservableInt();
    public ObservableInt callNewNum = new ObservableInt();
    public ObservableField<String> callTag = new ObservableField<String>();

    public ObservableInt fanNum = new ObservableInt();
    public ObservableInt fanNewNum = new ObservableInt();
    public ObservableField<String> fanTag = new ObservableField<String>();

    public ObservableInt voteNum = new ObservableInt();
    public ObservableInt voteNewNum = new ObservableInt();
    public ObservableField<String> voteTag = new ObservableField<String>();

    public ObservableInt shareNum = new ObservableInt();
    public ObservableInt shareNewNum = new ObservableInt();
    public ObservableField<String> shareTag = new ObservableField<String>();

    public ObservableInt broadcastIcon = new ObservableInt();
    public ObservableField<String> broadcastTag = new ObservableField<String>();
    /**
     * Null until setData runs, since it is a boxed ObservableField rather than an
     * ObservableBoolean.
     */
    public ObservableField<Boolean> broadcastNotification = new ObservableField<Boolean>();

    public ObservableInt xfIcon = new ObservableInt();
    public ObservableField<String> xfTag = new ObservableField<String>();

    public ObservableInt esfIcon = new ObservableInt();
    public ObservableField<String> esfTag = new ObservableField<String>();

    public ObservableInt zfIcon = new ObservableInt();
    public ObservableField<String> zfTag = new ObservableField<String>();

    public ObservableInt cusIcon = new ObservableInt();
    public ObservableField<String> cusTag = new ObservableField<String>();

    public ObservableInt villageIcon = new ObservableInt();
    public ObservableField<String> villageTag = new ObservableField<String>();

    public final ShopModel shopModel;

    /**
     * The activity is kept only as the context for AppSpManager in setData; the ShopModel is
     * created here and exposed as a public final field.
     */
    public ShopMainEntranceVM(Activity activity) {
        this.activity = activity;
        shopModel = new ShopModel();
    }

    /**
     * Visibility is switched on before the null check, so a null record still shows the module
     * with whatever values earlier calls left.
     */
    public void setData(MyStoreAgentVo detail) {
        setModelVisible(true);
        if (detail == null) return;
        myStoreAgentVo.set(detail);
        List<MyStoreCustStatVo> myStoreCustStatDTOs = detail.getMyStoreCustStatDTOs();
        // Entry 0 feeds visitors, calls and fans; entry 1 feeds likes. A missing entry leaves its
        // tiles as they were. Only the visitor and call new counts are reset here; the fan and
        // like new counts come from setNotificationNum.
        if (myStoreCustStatDTOs != null && myStoreCustStatDTOs.size() > 0) {
            visitorNum.set(myStoreCustStatDTOs.get(0).getVisitCount());
            visitorNewNum.set(0);
            visitorTag.set("30天访客");

            callNum.set(myStoreCustStatDTOs.get(0).getCallCount());
            callNewNum.set(0);
            callTag.set("30天来电");

            fanNum.set(myStoreCustStatDTOs.get(0).getFocusCount());
            fanTag.set("粉丝");

            if (myStoreCustStatDTOs.size() > 1) {
                voteNum.set(myStoreCustStatDTOs.get(1).getZanCount());
                voteTag.set("赞");
            }
        }

        broadcastIcon.set(R.drawable.icon_shop_main_broadcast);
        // A null or non-positive total shows 0, e.g. 5 gives 我的广播 5 and -1 gives 我的广播 0.
        Integer it = detail.getInfoStreamTotal();
        if (it != null && it.intValue() > 0) {
            broadcastTag.set("我的广播 " + it.intValue());
        } else {
            broadcastTag.set("我的广播 0");
        }
        // The notification dot is on exactly when the stored flag says the broadcasts have not
        // been marked old.
        boolean broadcastIsOld = AppSpManager.getInstance(activity)
                .getBroadcastIsOld();
        if (!broadcastIsOld) {
            broadcastNotification.set(true);
        } else {
            broadcastNotification.set(false);
        }

        // Without the house stats object both house tiles keep their earlier icon and label; the
        // customer and village tiles below are set unconditionally.
        MyStoreStatVo myStoreStatDto = detail.getMyStoreStatDto();
        if (myStoreStatDto != null) {
            xfIcon.set(R.drawable.icon_shop_main_xf);
            xfTag.set("新房 " + myStoreStatDto.getNewProjectNum());

            esfIcon.set(R.drawable.icon_shop_main_esf);
            esfTag.set("二手房 " + myStoreStatDto.getSecondHouseNum());
        }
        cusIcon.set(R.drawable.icon_shop_main_cus);
        cusTag.set("网店客户");

        villageIcon.set(R.drawable.icon_shop_main_village);
        villageTag.set("获客小区排名");
    }

    public void setModelVisible(boolean modelVisible) {
        this.modelVisible.set(modelVisible);
    }

    /**
     * Requires a non-null count object; both counts are narrowed to int by cast, and setData never
     * touches these two fields.
     */
    public void setNotificationNum(NewCountVo newCountVo) {
        int zanCount = (int) newCountVo.getZanCount();
        voteNewNum.set(zanCount);

        int focusCount = (int) newCountVo.getFocusCount();
        fanNewNum.set(focusCount);
    }
}
