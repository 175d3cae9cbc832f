/*
 * Lists recommended customers on SuperCustomerRecommendListActivity, each row showing name, phone,
 * report state, the last similar property and its time. Each button in a row calls back into the
 * activity's listFragment: call opens a record dialog, report starts a recommendation, delete
 * opens an ignore dialog, and tapping the content opens the customer detail screen. A list mode
 * switches between normal rows and ignored rows; ignored rows hide the delete icon and show the
 * ignore reason. removeItem and markAsHandled change the held items and refresh the list.
 */
package com.quavanor.app.fddmvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.app.activity.customer.ACT_CustomerDetail;
import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.fddmvp.activity.supercustomer.SuperCustomerRecommendListActivity;
import com.quavanor.app.fddmvp.bean.SuperCustomerEntity;
import com.quavanor.mobile.agent.R;

import java.util.ArrayList;
import java.util.List;

public class SuperCustomerAdapter extends FddBaseHeaderAdapter<SuperCustomerEntity> {

    /**
     * The mode is read in setItems and on each bind, so set it before supplying the items for that
     * mode.
     */
    public void setListMode(int listMode) {
        this.listMode = listMode;
    }

    /**
     * TYPE_NORMAL and TYPE_IGNORED are the two values compared against listMode; any other value
     * shows both the delete icon and the ignore-reason row.
     */
    private int listMode = SuperCustomerAdapter.TYPE_NORMAL;
    public static final int TYPE_NORMAL = 0x01;
    public static final int TYPE_IGNORED = 0x02;

    SuperCustomerRecommendListActivity activity;

    public SuperCustomerAdapter(Context context) {
        super(context);
        // The context must be a SuperCustomerRecommendListActivity; any other context makes this
        // cast throw.
        this.activity = (SuperCustomerRecommendListActivity) context;
    }

    /**
     * Each call inflates a fresh row and ignores convertView, so no row is recycled. The inherited
     * showHeader flag picks the empty-state layout, which is returned without binding.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SuperCustomerViewHolder holder = null;
        if (showHeader) {
            convertView = View.inflate(context, R.layout.item_super_customer_null_layout, null);
            holder = new SuperCustomerViewHolder(convertView);
        } else {
            convertView = View.inflate(context, R.layout.item_super_customer_layout, null);
            holder = new SuperCustomerViewHolder(convertView);
        }

        convertView.setTag(holder);

        SuperCustomerEntity customerRecommendEntity = getItem(position);
        if (customerRecommendEntity != null) {
            if (!showHeader) {
                bindViewHolder(customerRecommendEntity, holder, position);
            }
        }
        return convertView;
    }

    void bindViewHolder(final SuperCustomerEntity entity,
                        SuperCustomerViewHolder viewHolder,
                        final int position) {
        viewHolder.customerNameView.setText(entity.custName);

        viewHolder.customerPhoneView.setText(entity.custMobile);

        // State 1 means already reported, so the report button gives way to the reported label;
        // markAsHandled sets this state.
        if (entity.state == 1) {
            viewHolder.reportView.setVisibility(View.GONE);
            viewHolder.reportedView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.reportView.setVisibility(View.VISIBLE);
            viewHolder.reportedView.setVisibility(View.GONE);
        }

        // A lastAction of 0 titles the property and the time as a report; any other value titles
        // them as a viewing.
        if (entity.lastAction == 0) {
            viewHolder.similarPropertyTitleView.setText("报备过相似楼盘");
            viewHolder.timeTitleView.setText("报备时间");
        } else {
            viewHolder.similarPropertyTitleView.setText("带看过相似楼盘");
            viewHolder.timeTitleView.setText("带看时间");
        }
        viewHolder.similarPropertyView.setText(entity.lastActionHouseName);

        viewHolder.timeView.setText(entity.lastActionTime);

        // Every handler here reads the activity's listFragment at tap time, not at bind time.
        viewHolder.callView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventLog.onEvent(activity, "超级导客推荐_电话");
                activity.listFragment.showRecordDialog(entity.custName, entity.custMobile);
            }
        });
        // The position passed on is the row's position at bind time, the same index that
        // removeItem and markAsHandled expect.
        viewHolder.reportView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventLog.onEvent(activity, "超级导客推荐_报备");
                activity.listFragment.onRecommendClick(entity, position);
            }
        });
        if (listMode == TYPE_IGNORED) {
            viewHolder.deleteIcon.setVisibility(View.GONE);
        } else {
            viewHolder.deleteIcon.setVisibility(View.VISIBLE);
        }
        viewHolder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventLog.onEvent(activity, "超级导客推荐_忽略");
                activity.listFragment.showIgnoreDialog(entity, position);
            }
        });

        viewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment's pendingRefresh flag is set before the customer detail activity
                // starts, and the phone number is the intent's only extra.
                activity.listFragment.pendingRefresh = true;
                Intent intent = new Intent(activity, ACT_CustomerDetail.class);
                intent.putExtra("phone", entity.custMobile);
                activity.startActivity(intent);
            }
        });
        if (listMode == TYPE_NORMAL) {
            viewHolder.ignoreReasonLayout.setVisibility(View.GONE);
        } else {
            viewHolder.ignoreReasonLayout.setVisibility(View.VISIBLE);
            viewHolder.ignoreReasonView.setText(entity.ignoreReason);
        }
    }

    @Override
    public void setItems(List<SuperCustomerEntity> items) {
        // Normal mode defers to the base class. Otherwise the list is cleared in place and
        // refilled; a null or empty list just clears it.
        if (listMode == TYPE_NORMAL) {
            super.setItems(items);
        } else {
            // The base list may not exist yet, so it is created before it is cleared and refilled
            // in place.
            if (this.items == null) {
                this.items = new ArrayList<>();
            }
            this.items.clear();
            if (items != null && items.size() > 0) {
                this.items.addAll(items);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    class SuperCustomerViewHolder {

        View rootView;


        TextView customerNameView;

        TextView customerPhoneView;

        TextView callView;

        TextView reportView;

        TextView similarPropertyView;

        TextView similarPropertyTitleView;

        TextView timeView;

        TextView timeTitleView;

        TextView reportedView;

        ImageView deleteIcon;

        TextView ignoreReasonTitleView;

        TextView ignoreReasonView;

        LinearLayout ignoreReasonLayout;

        LinearLayout contentLayout;

        public SuperCustomerViewHolder(View rootView) {
            this.rootView = rootView;
            customerNameView = (TextView) findView(R.id.tv_customer_name);
            customerPhoneView = (TextView) findView(R.id.tv_customer_phone);
            callView = (TextView) findView(R.id.tv_call);
            reportView = (TextView) findView(R.id.tv_baobei);
            similarPropertyView = (TextView) findView(R.id.tv_similar_property);
            similarPropertyTitleView = (TextView) findView(R.id.tv_similar_property_title);
            timeView = (TextView) findView(R.id.tv_time);
            timeTitleView = (TextView) findView(R.id.tv_time_title);
            reportedView = (TextView) findView(R.id.tv_yibaobei);
            deleteIcon = (ImageView) findView(R.id.iv_delete);
            ignoreReasonTitleView = (TextView) findView(R.id.tv_ignore_reason_title);
            ignoreReasonView = (TextView) findView(R.id.tv_ignore_reason);
            ignoreReasonLayout = (LinearLayout) findView(R.id.ll_ignore_reason);
            contentLayout = (LinearLayout) findView(R.id.ll_content);
        }

        /**
         * 简化 View.findViewById
         */
        protected <T extends View> T findView(int id) {
            // The cast to the caller's expected view type is unchecked, so a field declared with
            // the wrong type fails with ClassCastException at the assignment.
            return (T) rootView.findViewById(id);
        }

    }

    public void removeItem(int position) {
        // Out-of-range positions are ignored: with 3 items only 0 to 2 pass, and with no items
        // every position returns early.
        if (position < 0 || position > getCount() - 1) {
            return;
        }
        getItems().remove(position);
        notifyDataSetChanged();
    }

    public void markAsHandled(int position) {
        if (position < 0 || position > getCount() - 1) {
            return;
        }
        SuperCustomerEntity entity = getItem(position);
        // Only the state changes; the entity stays in the list, and the refresh shows it as
        // reported.
        entity.state = 1;
        notifyDataSetChanged();
    }

}
