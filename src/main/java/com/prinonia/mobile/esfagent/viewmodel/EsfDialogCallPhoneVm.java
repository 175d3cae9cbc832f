/*
 * Backs a dialog for calling one or more contacts. Item clicks go from the item views to a
 * bindable OnClickListener that the constructor installs, and the cancel and shop-manager methods
 * take their clicks directly. All four actions are passed on to an OnCallPhoneListener set from
 * outside. After a forwarded action, an analytics event is logged, but only when isEsfUse is true
 * and the view has a context. Other bindable state (callee list, shop manager phone, two
 * visibility flags) is plain property storage that notifies its BR id on each set. parseToCalleeVo
 * builds a callee for AXB-only calling from a rental host record.
 */
package com.prinonia.mobile.esfagent.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.BindingAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.entity.BaseVo;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseHostVo;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.widget.CallPhoneItemView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class EsfDialogCallPhoneVm extends BaseObservable {

    /**
     * Defaults to true, so every forwarded action logs an event unless setEsfUse(false) is called.
     */
    boolean isEsfUse = true;

    public EsfDialogCallPhoneVm() {
        // Starts with an empty list rather than null, because setCalleeList returns early on null;
        // an empty list makes the first bind clear the container instead.
        setCalleeVos(new ArrayList<>());
        // This forwarding listener is what the layout binds to the items. It reads
        // onCallPhoneListener at click time, so the outer listener may be set after construction.
        setCallPhoneClickListener(new OnClickListener() {
            @Override
            public void onCallPhone(View view, CalleeVo callee, int clickIndex) {
                // With no outer listener the click is dropped and no event is logged.
                if (onCallPhoneListener != null) {
                    onCallPhoneListener.onCallPhone(view, callee, clickIndex);
                    // The event is logged only after the outer listener returns, and is skipped
                    // for a null view or a view without a context.
                    if(view != null && view.getContext() != null){
                        if(isEsfUse) {
                            AnalysisUtil.onEvent("ESF_V9_3_ESF_Event_Call_Source_Regular");
                        }
                    }
                }
            }

            @Override
            public void onCallAxb(View view, CalleeVo callee, int clickIndex) {
                if (onCallPhoneListener != null) {
                    onCallPhoneListener.onCallAxb(view, callee, clickIndex);
                    if(view != null && view.getContext() != null){
                        if(isEsfUse) {
                            AnalysisUtil.onEvent("ESF_V9_3_ESF_Event_Call_Source_AXB");
                        }
                    }
                }
            }
        });
    }

    /**
     * 取消点击
     */
    public void cancel(View view) {
        // Same guard pattern as the item clicks: no listener means no call and no event.
        if (onCallPhoneListener != null) {
            onCallPhoneListener.cancel(view);
            if(view != null && view.getContext() != null){
                if(isEsfUse) {
                    AnalysisUtil.onEvent("ESF_V9_3_ESF_Event_Call_Source_Close");
                }
            }
        }
    }

    /**
     * 联系店长
     */
    public void callShopManager(View view) {
        if (onCallPhoneListener != null) {
            onCallPhoneListener.callShopManager(view);
            if(view != null && view.getContext() != null){
                if(isEsfUse){
                    AnalysisUtil.onEvent("ESF_V9_3_ESF_Event_Call_Source_Boss");
                }
            }
        }
    }

    /**
     * Null until setOnCallPhoneListener is called; while null, all four dialog actions are
     * ignored.
     */
    OnCallPhoneListener onCallPhoneListener;

    public void setOnCallPhoneListener(OnCallPhoneListener listener) {
        this.onCallPhoneListener = listener;
    }

    /**
     * Receives all four dialog actions, while OnClickListener below covers only the two per-callee
     * ones that the binding adapter dispatches.
     */
    public interface OnCallPhoneListener {
        void cancel(View view);

        void callShopManager(View view);

        void onCallPhone(View view, CalleeVo callee, int clickIndex);

        void onCallAxb(View view, CalleeVo callee, int clickIndex);
    }

    /**
     * clickIndex is the callee's position in the bound list, captured when the item views are
     * built.
     */
    public interface OnClickListener {
        void onCallPhone(View view, CalleeVo callee, int clickIndex);

        void onCallAxb(View view, CalleeVo callee, int clickIndex);
    }

    /**
     * Replaces llContainer's children with one CallPhoneItemView per callee, in list order. Because requireAll is
     * false, the list can bind without a listener, and item clicks then do nothing. A null list
     * leaves the container as it is.
     */
    @BindingAdapter(value = {"calleelist", "clickListener"}, requireAll = false)
    public static void setCalleeList(LinearLayout llContainer, List<CalleeVo> list, final OnClickListener listener) {
        if (list == null) {
            return;
        }
        // Clearing first means a rebind replaces the items instead of appending a second set.
        llContainer.removeAllViews();
        final Context context = llContainer.getContext();
        for (int i = 0; i < list.size(); i++) {
            final CalleeVo calleeVo = list.get(i);
            CallPhoneItemView itemView = new CallPhoneItemView(context);
            itemView.setCallee(list.get(i));

            // Each item captures its own position in a final copy of i; for example, a click on
            // the third callee reports index 2.
            final int index = i;
            itemView.getFlAxb().setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    // Reports the click to the GrowingIO agent before dispatching it.
                    VdsAgent.onClick(this, v);
                    if (listener != null) {
                        listener.onCallAxb(v, calleeVo, index);
                    }
                }
            });

            itemView.getFlNormal().setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (listener != null) {
                        listener.onCallPhone(v, calleeVo, index);
                    }
                }
            });
            // The first item keeps its default layout params. Each later item gets a fixed 305dp
            // width and a 25dp top margin, so with three callees only items 1 and 2 are pushed
            // down.
            if (i != 0) {
                LinearLayout.LayoutParams paramsTop = new LinearLayout.LayoutParams(AndroidUtils.dip2px(context, 305), ViewGroup.LayoutParams.WRAP_CONTENT);
                paramsTop.setMargins(0, AndroidUtils.dip2px(context, 25), 0, 0);
                itemView.setLayoutParams(paramsTop);
            }
            llContainer.addView(itemView);
        }
    }

    /**
     * Each field below has a setter that notifies its own BR id so bound views refresh.
     */
    String shopManagerPhone;
    List<CalleeVo> calleeVos;
    OnClickListener callPhoneClickListener;
    boolean showManagerPhone;
    boolean showRecordHint;

    @Bindable
    public String getShopManagerPhone() {
        return shopManagerPhone;
    }

    public void setShopManagerPhone(String shopManagerPhone) {
        this.shopManagerPhone = shopManagerPhone;
        notifyPropertyChanged(BR.shopManagerPhone);
    }

    @Bindable
    public List<CalleeVo> getCalleeVos() {
        return calleeVos;
    }

    /**
     * Only this setter notifies; adding to the current list in place does not make setCalleeList
     * run again.
     */
    public void setCalleeVos(List<CalleeVo> calleeVos) {
        this.calleeVos = calleeVos;
        notifyPropertyChanged(BR.calleeVos);
    }

    @Bindable
    public OnClickListener getCallPhoneClickListener() {
        return callPhoneClickListener;
    }

    /**
     * Replacing this listener also replaces the forwarding listener from the constructor, which
     * removes the link to onCallPhoneListener and the analytics logging.
     */
    public void setCallPhoneClickListener(OnClickListener callPhoneClickListener) {
        this.callPhoneClickListener = callPhoneClickListener;
        notifyPropertyChanged(BR.callPhoneClickListener);
    }

    @Bindable
    public boolean isShowManagerPhone() {
        return showManagerPhone;
    }

    public void setShowManagerPhone(boolean showManagerPhone) {
        this.showManagerPhone = showManagerPhone;
        notifyPropertyChanged(BR.showManagerPhone);
    }

    @Bindable
    public boolean isShowRecordHint() {
        return showRecordHint;
    }

    public void setShowRecordHint(boolean showRecordHint) {
        this.showRecordHint = showRecordHint;
        notifyPropertyChanged(BR.showRecordHint);
    }

    public boolean isEsfUse() {
        return isEsfUse;
    }

    /**
     * Not bindable and sends no notification; the flag is read at each click, so a change takes
     * effect on the next action.
     */
    public void setEsfUse(boolean esfUse) {
        isEsfUse = esfUse;
    }

    /**
     * One call target shown as an item in the dialog; besides the name and number it carries
     * optional ids, all nullable Longs.
     */
    public static class CalleeVo extends BaseVo {
        /**
         * Values for normalType.
         */
        public static final int NORMAL_TYPE_CUSTOMER = 0;//意向群体为普通客源(个抗客源带电记录)
        public static final int NORMAL_TYPE_KAIPAN = 1;//意向群体为楼盘撞客（新房撞客）
        public static final int NORMAL_TYPE_OWNER = 2;//意向群体为业主客源
        String name;
        String number;
        int type;
        /**
         * Set by parseToCalleeVo for rental hosts.
         */
        boolean isOnlyAxb;
        Long userId;
        // 房源id
        Long houseId;
        // 楼盘id
        Long apCustId;
        // linkmanId
        Long linkmanId;
        // 来电客源id
        Long fddCustId;
        int normalType;
        // 是否在售
        public boolean onSaleFlag;

        public boolean isOnSaleFlag() {
            return onSaleFlag;
        }

        public void setOnSaleFlag(boolean onSaleFlag) {
            this.onSaleFlag = onSaleFlag;
        }

        public static final int CALL_TYPE_NORMAL = 1;// 普通方式
        public static final int CALL_TYPE_GET_OWNER = 2;// 地推获取业主电话

        public static final int CALL_TYPE_FDD_CUSTOMER = 3;// FDD客源

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public boolean isOnlyAxb() {
            return isOnlyAxb;
        }

        public void setOnlyAxb(boolean onlyAxb) {
            isOnlyAxb = onlyAxb;
        }

        public void setUserId(Long userId) {
            this.userId = userId;
        }

        public void setHouseId(Long houseId) {
            this.houseId = houseId;
        }

        public void setApCustId(Long apCustId) {
            this.apCustId = apCustId;
        }

        public void setLinkmanId(Long linkmanId) {
            this.linkmanId = linkmanId;
        }

        public void setFddCustId(Long fddCustId) {
            this.fddCustId = fddCustId;
        }

        public int getNormalType() {
            return normalType;
        }

        public void setNormalType(int normalType) {
            this.normalType = normalType;
        }

        public Long getHouseId() {
            return houseId;
        }

        public Long getApCustId() {
            return apCustId;
        }

        public Long getLinkmanId() {
            return linkmanId;
        }

        public Long getFddCustId() {
            return fddCustId;
        }

        public Long getUserId() {
            return userId;
        }
    }

    /**
     * Only the AXB flag, linkmanId (from the host id), name and phone are set; type and normalType
     * stay 0 and the other ids stay null. A null argument throws NullPointerException.
     */
    public static CalleeVo parseToCalleeVo(ZfHouseHostVo zfHouseHostVo) {
        CalleeVo callee = new CalleeVo();
        callee.setOnlyAxb(true);
        callee.setLinkmanId(zfHouseHostVo.getHostId());
        callee.setName(zfHouseHostVo.getName());
        callee.setNumber(zfHouseHostVo.getPhone());
        return callee;
    }
}
