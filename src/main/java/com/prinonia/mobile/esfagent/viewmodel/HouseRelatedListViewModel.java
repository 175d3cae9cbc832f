/*
 * Observable model for the list of people related to a house. parseFromEntity builds one
 * HouseRelatedViewModel per related user from a HouseDetailVo and installs a click listener that
 * opens an explanatory dialog. getBrId and getLayoutId give the binding variable and row layout,
 * and the setters notify their BR property.
 */
package com.prinonia.mobile.esfagent.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.view.View;

import com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo;
import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.widget.CommonDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class HouseRelatedListViewModel extends BaseObservable {
    List<HouseRelatedViewModel> items;
    View.OnClickListener onClickListener;

    public int getBrId() {
        return BR.item;
    }

    public int getLayoutId() {
        return R.layout.view_house_related_item;
    }

    @Bindable
    public List<HouseRelatedViewModel> getItems() {
        return items;
    }

    public void setItems(List<HouseRelatedViewModel> items) {
        this.items = items;
        notifyPropertyChanged(BR.items);
    }

    @Bindable
    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        notifyPropertyChanged(BR.onClickListener);
    }

    public HouseRelatedListViewModel parseFromEntity(@NonNull HouseDetailVo detail) {
        // Items are rebuilt only when the service-agent list is non-empty, and are then filled
        // from the related-user list. When the service-agent list is null or empty, items keeps
        // whatever it held before, which is null on a fresh instance.
        if (detail.getServAgentInfoList() != null && detail.getServAgentInfoList().size() != 0) {
            // Assigned directly rather than through setItems, so no BR.items notification is sent
            // from here; the setOnClickListener call below does notify.
            items = new ArrayList<>();

            if (detail.getRelatedUser() != null && detail.getRelatedUser().size() != 0) {
                for (HouseDetailVo.UserBaseInfoWithHouseRelationDTO item : detail.getRelatedUser()) {
                    HouseRelatedViewModel viewModel = new HouseRelatedViewModel();
                    viewModel.parseFromEntity(item);
                    items.add(viewModel);
                }
            }
        }

        // The listener opens a dialog explaining who counts as a house's related people. The left
        // button is hidden, so only the acknowledge button on the right remains.
        setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                CommonDialog mRegisterDialog3 = new CommonDialog(v.getContext());
                mRegisterDialog3.setTitle("相关人说明");
                mRegisterDialog3.setContentTxt("1.第一个把盘源录入公司系统的人将成为房源的开盘人。\n" +
                        "\n" +
                        "2.作为开盘人将自动成为房多多获客人，获客人将根据经纪人对房源的贡献进行调整。\n" +
                        "\n" +
                        "3.店长/公司老板可通过 portal.example 对房源相关人进行调整。");
                mRegisterDialog3.hideLeftButton();
                mRegisterDialog3.setRightBtnText("我知道了");
                mRegisterDialog3.show();
            }
        });

        return this;
    }
}
