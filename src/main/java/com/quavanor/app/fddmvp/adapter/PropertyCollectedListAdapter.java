/*
 * Turns each collected property entity into a list row and wires the row's actions. getView
 * inflates a row, or reuses a recycled one through the ViewHolder stored in its tag. bindHouse
 * then fills every field from the entity and sets three click targets: the row opens the property
 * detail, the customer button opens that project's customer list, and the record button opens the
 * report screen. If no store is bound, the record button calls showBindStoreDialog instead. The
 * context and getItem come from FddBaseAdapter, and the handlers cast context to Activity or
 * FragmentActivity, so the adapter must be built with such a context.
 */
package com.quavanor.app.fddmvp.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quavanor.app.RegisterActivity;
import com.quavanor.app.activity.customer.ACT_ReportCustomerNew;
import com.quavanor.app.activity.house.Act_houseCustomer;
import com.quavanor.app.activity.house.Act_property;
import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.fddmvp.bean.PropertyCollectedEntity;
import com.quavanor.app.fragment.AlertDialogFragment;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.app.utils.OnClickEventCompat;
import com.quavanor.app.utils.ViewUtil;
import com.quavanor.app.vo.HouseVo;
import com.quavanor.mobile.agent.R;

import java.util.List;

public class PropertyCollectedListAdapter extends FddBaseAdapter<PropertyCollectedEntity> {

    private static final String TAG = PropertyCollectedListAdapter.class.getSimpleName();

    public PropertyCollectedListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // The list recycles rows, so a fresh row is inflated and its ViewHolder is attached as the
        // tag only once. A recycled row fetches that holder back, which means findViewById runs
        // only when the row is created.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.list_item_property_collected, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (getItem(position) != null) {
            final PropertyCollectedEntity entity = getItem(position);
            // The top divider is hidden only on the first row. Both branches are needed because a
            // recycled row may still have the other visibility.
            if (position == 0) {
                holder.lineTop.setVisibility(View.GONE);
            } else {
                holder.lineTop.setVisibility(View.VISIBLE);
            }
            bindHouse(holder, entity);
        }
        return convertView;
    }

    /**
     * Each block below writes its view in both cases, either setting or clearing text and
     * visibility, because a recycled holder still carries the previous entity's values.
     */
    private void bindHouse(ViewHolder holder, final PropertyCollectedEntity entity) {
        Glide.with(context).load(entity.houseImage)
             .placeholder(R.drawable.noimages).into(holder.projectImage);

        // 价格信息
        if (!TextUtils.isEmpty(entity.housePrice) && !"0".equals(entity.housePrice)) {
            ViewUtil.setDiffSizeText(context, holder.priceUnitText, entity.housePrice, "元/㎡",
                R.style.TextViewDiffLargeTextSize, R.style.TextViewDiffSmallTextSize);
        } else {
            holder.priceUnitText.setText("售价待定");
        }

        // 楼盘名
        if (!TextUtils.isEmpty(entity.houseName)) {
            holder.nameText.setText(entity.houseName);
        } else {
            holder.nameText.setText("");
        }

        // 楼盘地址
        if (!TextUtils.isEmpty(entity.houseAddr)) {
            holder.addressText.setText(entity.houseAddr);
        } else {
            holder.addressText.setText("");
        }
        // 佣金方案
        if (!TextUtils.isEmpty(entity.commissionDesc)) {
            holder.awardInfoText.setText(entity.commissionDesc + "/套");
            // The scheme count is appended only when commissionCnt is positive. For example,
            // commissionDesc "3000" with commissionCnt 2 gives "3000/套 (2个方案)", while
            // commissionCnt 0 gives just "3000/套".
            if (entity.commissionCnt > 0) {
                holder.awardInfoText.append(" (" + entity.commissionCnt + "个方案)");
            }
        } else {
            holder.awardInfoText.setText("暂无佣金方案");
        }


        // 楼盘距离
        if (!TextUtils.isEmpty(entity.distance)) {
            holder.distanceText.setText(entity.distance + "km");
        } else {
            holder.distanceText.setText("");
        }

        // 楼盘动态
        if (!TextUtils.isEmpty(entity.topic) && !TextUtils.isEmpty(entity.topic.trim())) {
            holder.dynamicText.setVisibility(View.VISIBLE);
            holder.dynamicText.setText(entity.topic);
            // Only isReadTopic equal to 1 removes the leading icon; any other value shows it.
            if (entity.isReadTopic == 1) {
                holder.dynamicText.setCompoundDrawables(null, null, null, null);
            } else {
                Drawable drawable = context.getResources().getDrawable(R.drawable.icon_xindongtai);
                // setCompoundDrawables draws a drawable within its own bounds, so the bounds are
                // set to the drawable's minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.dynamicText.setCompoundDrawables(drawable, null, null, null);
            }
        } else {
            holder.dynamicText.setVisibility(View.GONE);
        }

        // 楼盘面积/户型
        if (!TextUtils.isEmpty(entity.area)) {
            holder.areaText.setText(entity.area + "m²");
            if (!TextUtils.isEmpty(entity.flat) && !"0".equals(entity.flat)) {
                holder.areaText.append("  |  " + entity.flat + "室");
            }
        } else if (TextUtils.isEmpty(entity.flat) || "0".equals(entity.flat)) {
            holder.areaText.setText("暂无");
        } else {
            holder.areaText.setText(entity.flat + "室");
        }

        // 标签
        List<PropertyCollectedEntity.TagDto> labelList = entity.houseTagList;
        // The four label slots in layout order; any label beyond the fourth is never shown.
        TextView[] tags = { holder.labelText1, holder.labelText2, holder.labelText3, holder.labelText4 };
        // With no labels, the commission moves to the top block and the label row, separator and
        // lower commission block are hidden. With labels, each of these is switched the other way.
        if (labelList == null || labelList.size() <= 0) {
            holder.labelLayout.setVisibility(View.GONE);
            holder.commissionTopLayout.setVisibility(View.VISIBLE);
            // Copies the commission text already built into awardInfoText earlier in this method,
            // so that block must stay before this one.
            holder.commissionInfoText.setText(holder.awardInfoText.getText());
            holder.spanLine.setVisibility(View.GONE);
            holder.commissionInfoLayout.setVisibility(View.GONE);

        } else {
            holder.labelLayout.setVisibility(View.VISIBLE);
            holder.commissionTopLayout.setVisibility(View.GONE);
            holder.spanLine.setVisibility(View.VISIBLE);
            holder.commissionInfoLayout.setVisibility(View.VISIBLE);

            for (int i = 0; i < 4; i++) {
                // Slot i shows label i only when that label exists and has a non-empty name. For
                // example, two labels fill slots 0 and 1 and hide slots 2 and 3.
                if (i < labelList.size() && !TextUtils.isEmpty(labelList.get(i).name)) {
                    tags[i].setVisibility(View.VISIBLE);
                    tags[i].setText(labelList.get(i).name);
                } else {
                    tags[i].setVisibility(View.GONE);
                }
            }
        }

        // 点击事件
        holder.projectLayout.setOnClickListener(new OnClickEventCompat() {
            @Override
            public void onClickEvent(View v) {
                try {
                    if (entity != null) {
                        EventLog.trackEvent(context, "我_我的楼盘_详情");
                        Act_property.startDetailFromWhere((Activity) context,
                            entity.projectId, 0, 2, 256);
                    }
                } catch (Exception e) {
                    LogUtils.d(TAG, Log.getStackTraceString(e));
                }
            }
        });

        // The text is reset before the count is appended; otherwise recycled buttons would pile up
        // suffixes. For example, custCnt 3 yields "客户(3)", and custCnt 0 leaves the bare label.
        holder.customerButton.setText("客户");
        if (entity.custCnt > 0) {
            holder.customerButton.append("(" + entity.custCnt + ")");
        }

        holder.customerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventLog.trackEvent(context, "我_我的楼盘_客户");
                // This cast is outside any try block, so context must be an Activity here or the
                // click throws.
                Act_houseCustomer.start((Activity) context, 0, entity.projectId);
            }
        });

        holder.recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventLog.trackEvent(context, "我_我的楼盘_报备");

                // The value object carries this project's id, name and fullNumberReport into the
                // report screen.
                HouseVo vo = new HouseVo();
                vo.setProjectId(entity.projectId);
                vo.setProjectName(entity.houseName);
                vo.setFullNumberReport(entity.fullNumberReport);

                // 没有门店的不能报备
                if (!UserSpManager.getInstance(context).isStoreBound()) {
                    showBindStoreDialog();
                    return;
                }

                ACT_ReportCustomerNew.startWithHouse(context, vo);
            }
        });
    }

    /**
     * Asks the user to bind a store. The positive button opens RegisterActivity and the negative
     * button only dismisses the dialog. The context must be a FragmentActivity because the dialog
     * is shown through its support fragment manager, with an empty tag.
     */
    private void showBindStoreDialog() {
        new AlertDialogFragment.Builder(context)
            .setMessage("您还未绑定门店\n需绑定门店才能报备")
            .setMessageTextSize(18f)
            .setPositiveButton("绑定门店", 0xffdf4919,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RegisterActivity.start(context, 1, 2);
                    }
                })
            .setNegativeButton("下次再说", 0xff808080, null)
            .setCancelable(true)
            .create().show(((FragmentActivity) context).getSupportFragmentManager(), "");
    }

    /**
     * Holds the row's child views, looked up once in the constructor from the inflated
     * list_item_property_collected layout.
     */
    public class ViewHolder {
        FrameLayout projectLayout;

        View lineTop;

        ImageView projectImage;
        TextView priceUnitText;
        TextView nameText;
        TextView addressText;
        TextView distanceText;
        TextView areaText;
        TextView awardInfoText;
        View viewLine;

        Button customerButton;
        Button recordButton;

        TextView dynamicText;

        TextView labelText1;
        TextView labelText2;
        TextView labelText3;
        TextView labelText4;

        LinearLayout labelLayout;

        View pressView;

        private LinearLayout commissionInfoLayout;
        private LinearLayout commissionTopLayout;
        private TextView commissionInfoText;
        private View spanLine;

        public ViewHolder(View v) {
            projectLayout = (FrameLayout) v.findViewById(R.id.fl_project);

            lineTop = v.findViewById(R.id.line_top);

            projectImage = (ImageView) v.findViewById(R.id.iv_project_image);
            priceUnitText = (TextView) v.findViewById(R.id.tv_project_price_unit);
            nameText = (TextView) v.findViewById(R.id.tv_project_name);
            addressText = (TextView) v.findViewById(R.id.tv_project_address);
            distanceText = (TextView) v.findViewById(R.id.tv_project_distance);
            areaText = (TextView) v.findViewById(R.id.tv_area);
            awardInfoText = (TextView) v.findViewById(R.id.tv_project_award_info);

            viewLine = v.findViewById(R.id.view_line);

            customerButton = (Button) v.findViewById(R.id.btn_customer);
            recordButton = (Button) v.findViewById(R.id.btn_record);

            dynamicText = (TextView) v.findViewById(R.id.tv_project_dynamic);

            labelText1 = (TextView) v.findViewById(R.id.tv_label_1);
            labelText2 = (TextView) v.findViewById(R.id.tv_label_2);
            labelText3 = (TextView) v.findViewById(R.id.tv_label_3);
            labelText4 = (TextView) v.findViewById(R.id.tv_label_4);

            labelLayout = (LinearLayout) v.findViewById(R.id.ll_label);

            pressView = v.findViewById(R.id.view_press);

            commissionInfoLayout = (LinearLayout) v.findViewById(R.id.ll_commission_info);
            commissionTopLayout = (LinearLayout) v.findViewById(R.id.ll_commission_top);

            commissionInfoText = (TextView) v.findViewById(R.id.tv_project_commission_info);
            spanLine = v.findViewById(R.id.view_line_span);
        }
    }
}
