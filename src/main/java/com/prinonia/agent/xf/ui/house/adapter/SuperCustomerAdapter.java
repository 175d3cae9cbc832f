/*
 * Shows customer recommendations in a list with two modes chosen through setType: the full list
 * and the ignored list. The context must be a SuperCustomerRecommendListActivity, because the
 * constructor casts it, and the call, report and ignore clicks go to that activity's fragment.
 * getView inflates a new row for each position and fills it through updateItemView, unless the
 * base-class flag hasAddNullItem selects the placeholder layout. setList, removeItem and
 * itemRecordSuccess change the held list and then redraw the whole list.
 */
package com.prinonia.agent.xf.ui.house.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.house.SuperCustomerEntity;
import com.prinonia.agent.xf.ui.base.adpter.FddBaseHeaderAdapter;
import com.prinonia.agent.xf.ui.house.SuperCustomerRecommendListActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class SuperCustomerAdapter extends FddBaseHeaderAdapter<SuperCustomerEntity> {

  public static final int FULL_LIST = 1;  //全部列表
  public static final int IGNORE_LIST = 2; //被忽略列表

  /**
   * Defaults to FULL_LIST. Call setType before setList, because setList branches on it.
   */
  private int type = FULL_LIST;

  public void setType(int type) {
    this.type = type;
  }

  SuperCustomerRecommendListActivity activity;

  public SuperCustomerAdapter(Context context) {
    super(context);
    activity = (SuperCustomerRecommendListActivity) context;
  }

  @Override
  public View getView(final int position, View view, ViewGroup parent) {
    SuperCustomerViewHolder viewHolder;
    // The given view is ignored and a new row is inflated on every call. When hasAddNullItem is
    // set, the placeholder layout is used and no data is bound to it.
    if (hasAddNullItem) {
      view = View.inflate(mContext, R.layout.item_super_customer_null_layout, null);
      viewHolder = new SuperCustomerViewHolder(view);
    } else {
      view = View.inflate(mContext, R.layout.item_super_customer_layout, null);
      viewHolder = new SuperCustomerViewHolder(view);
    }
    view.setTag(viewHolder);

    final SuperCustomerEntity item = getItem(position);
    if (item != null) {
      if (!hasAddNullItem) {
        updateItemView(item, viewHolder, position);
      }
    }

    return view;
  }

  /**
   * The call, report and ignore handlers are replaced on each bind. pos is captured by the report
   * and ignore handlers and passed to the fragment together with the item.
   */
  void updateItemView(final SuperCustomerEntity item, SuperCustomerViewHolder holder, final int pos) {
    holder.tv_customer_name.setText(item.custName);
    holder.tv_customer_phone.setText(item.custMobile);

    // State 1 hides tv_baobei and shows tv_yibaobei. itemRecordSuccess sets state to 1, so the row
    // switches on the next redraw.
    if (item.state == 1) {
      holder.tv_baobei.setVisibility(View.GONE);
      holder.tv_yibaobei.setVisibility(View.VISIBLE);
    } else {
      holder.tv_baobei.setVisibility(View.VISIBLE);
      holder.tv_yibaobei.setVisibility(View.GONE);
    }

    // lastAction 0 selects the report titles, and any other value selects the viewing titles.
    if (item.lastAction == 0) {
      holder.tv_similar_property_title.setText("报备过相似楼盘");
      holder.tv_time_title.setText("报备时间");
    } else {
      holder.tv_similar_property_title.setText("带看过相似楼盘");
      holder.tv_time_title.setText("带看时间");
    }

    holder.tv_similar_property.setText(item.lastActionHouseName);
    holder.tv_time.setText(item.lastActionTime);

    holder.tv_call.setOnClickListener(new View.OnClickListener() {
      @Override
      @Instrumented
      public void onClick(View v) {
        VdsAgent.onClick(this, v);
        EventLog.onEvent(activity,"超级导客推荐_电话");
        activity.fragment.call(item.custName, item.custMobile);
      }
    });
    holder.tv_baobei.setOnClickListener(new View.OnClickListener() {
      @Override
      @Instrumented
      public void onClick(View v) {
        VdsAgent.onClick(this, v);
        EventLog.onEvent(activity,"超级导客推荐_报备");
        activity.fragment.record(item, pos);
      }
    });

    // The delete icon is hidden in the ignored list, but its click listener is still attached
    // below.
    if (type == IGNORE_LIST) {
      holder.iv_delete.setVisibility(View.GONE);
    } else {
      holder.iv_delete.setVisibility(View.VISIBLE);
    }

    holder.iv_delete.setOnClickListener(new View.OnClickListener() {
      @Override
      @Instrumented
      public void onClick(View v) {
        VdsAgent.onClick(this, v);
        EventLog.onEvent(activity,"超级导客推荐_忽略");
        activity.fragment.showIgnoreCustomerDialog(item, pos);
      }
    });

    // Tapping the row content only sets the fragment's isNeedRefresh flag.
    holder.ll_content.setOnClickListener(new View.OnClickListener() {
      @Override
      @Instrumented
      public void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.fragment.isNeedRefresh = true;
      }
    });

    // The ignore reason shows in every mode except FULL_LIST.
    if(type == FULL_LIST){
      holder.ll_ignore_reason.setVisibility(View.GONE);
    }else{
      holder.ll_ignore_reason.setVisibility(View.VISIBLE);
      holder.tv_ignore_reason.setText(item.ignoreReason);
    }
  }

  class SuperCustomerViewHolder {
    View itemView;
    TextView tv_customer_name;
    TextView tv_customer_phone;
    TextView tv_call;
    TextView tv_baobei;
    TextView tv_similar_property;
    TextView tv_similar_property_title;
    TextView tv_time;
    TextView tv_time_title;
    TextView tv_yibaobei;
    ImageView iv_delete;

    TextView tv_ignore_reason_title;
    TextView tv_ignore_reason;
    LinearLayout ll_ignore_reason;

    LinearLayout ll_content;

    public SuperCustomerViewHolder(View view) {
      itemView = view;
      tv_customer_name = $(R.id.tv_customer_name);
      tv_customer_phone = $(R.id.tv_customer_phone);
      tv_call = $(R.id.tv_call);
      tv_baobei = $(R.id.tv_baobei);
      tv_similar_property = $(R.id.tv_similar_property);
      tv_similar_property_title = $(R.id.tv_similar_property_title);
      tv_time = $(R.id.tv_time);
      tv_time_title = $(R.id.tv_time_title);
      tv_yibaobei = $(R.id.tv_yibaobei);
      iv_delete = $(R.id.iv_delete);
      tv_ignore_reason_title = $(R.id.tv_ignore_reason_title);
      tv_ignore_reason = $(R.id.tv_ignore_reason);
      ll_ignore_reason = $(R.id.ll_ignore_reason);
      ll_content = $(R.id.ll_content);
    }

    /**
     * The unchecked cast lets each field be assigned without writing a cast. If the layout holds a
     * view of another type, a ClassCastException occurs at the assignment.
     */
    protected <T extends View> T $(int id) {
      return (T) itemView.findViewById(id);
    }
  }


  /**
   * In FULL_LIST mode the base class handles the list. Otherwise the held list is created if it is
   * missing, cleared and refilled.
   */
  @Override
  public void setList(List<SuperCustomerEntity> list) {
    // Outside FULL_LIST, a null or empty list clears the data.
    if(type == FULL_LIST){
      super.setList(list);
    }else{
      if(mList == null){
        mList = new ArrayList<SuperCustomerEntity>();
      }
      mList.clear();
      if(list != null){
        if(list.size() > 0){
          mList.addAll(list);
        }
      }
      notifyDataSetChanged();
    }
  }

  @Override
  public void notifyDataSetChanged() {
    super.notifyDataSetChanged();
  }

  public void removeItem(int pos) {
    // pos must lie between 0 and getCount() - 1, and anything else is silently ignored. With 3
    // items, pos 3 does nothing.
    if (pos >= 0 && pos <= getCount() - 1) {
      getList().remove(pos);
      notifyDataSetChanged();
    }
  }

  /**
   * Setting state to 1 makes updateItemView show the reported label when the list redraws.
   */
  public void itemRecordSuccess(int pos) {
    if (pos >= 0 && pos <= getCount() - 1) {
      this.getItem(pos).state = 1;
      notifyDataSetChanged();
    }

  }

}
