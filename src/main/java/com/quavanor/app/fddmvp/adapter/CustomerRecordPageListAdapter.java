/*
 * Binds a list of customer records to list rows, showing each customer's name, phone, project and
 * status label, plus a description, an action button and a recommendation footer chosen from the
 * page type and the customer's status code. The caller supplies the list with setData and can
 * append to it with addData. getView reuses rows through a holder kept as the row tag, fills the
 * common fields, then calls bindProjectAndStatus, which gets the status label from bindProcedure
 * before it adjusts visibility. Row taps and action-button taps go to the registered
 * OnItemClickListener with the page type given at construction, while footer taps and the deal
 * button start other screens directly.
 */
package com.quavanor.app.fddmvp.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.app.activity.customer.Act_CustomerToBeReportRecommendProperty;
import com.quavanor.app.activity.customer.Act_confirmOrder;
import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.bean.CustomerInfoEntity;
import com.prinonia.agent.xf.ui.widget.PhoneTextView;
import com.quavanor.app.utils.OnClickEventCompat;
import com.quavanor.mobile.agent.R;

import java.util.List;

public class CustomerRecordPageListAdapter extends BaseAdapter {
    /**
     * A customer with this sortValue has no pending recommended-property data, yet the footer is
     * still shown for it, exactly as for any positive sortValue.
     */
    private static final int NO_SORT_VALUE = -1;//没有待推荐楼盘数据
    /**
     * This sortValue hides the footer. A sortValue of 0, or any negative other than these two,
     * leaves the footer hidden by the reset in getView.
     */
    private static final int HIDDEN_SORT_VALUE = -2;//隐藏待推荐楼盘
    private LayoutInflater inflater;
    private List<CustomerInfoEntity> customers;
    private Activity activity;
    private OnItemClickListener listener;
    /**
     * Fixed at construction. Only values 3, 5, 6 and 7 change the bindings in
     * bindProjectAndStatus; any other value keeps the status, description, action button and
     * divider visible. It is also passed back through every listener callback.
     */
    private int pageType;

    /**
     * onViewClick fires from the "申请带看" action button on pages 6 and 7 for statuses 10, 11, 21, 22
     * and 23. onItemClick fires when the whole row is tapped.
     */
    public interface OnItemClickListener {
        void onViewClick(View v, CustomerInfoEntity customerInfoEntity, int pageType);

        void onItemClick(CustomerInfoEntity customerInfoEntity, int position, int pageType);
    }

    /**
     * The listener is read when a click happens, not when a row is bound, so setting it later also
     * affects rows already on screen. While it is null, those taps do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The activity supplies the inflater and the colour resources, and it is the context used to
     * start the recommendation and order screens.
     */
    public CustomerRecordPageListAdapter(Activity activity, int pageType) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.pageType = pageType;
    }

    private Resources resources() {
        return activity.getResources();
    }

    /**
     * Appends only to a list already given to setData. Before setData, or with a null newData,
     * nothing changes. Because addAll runs on the caller's own list, that list must be modifiable,
     * or addAll throws UnsupportedOperationException.
     */
    public void addData(List<CustomerInfoEntity> newData) {
        if (customers != null && newData != null) {
            customers.addAll(newData);
            notifyDataSetChanged();
        }
    }

    /**
     * Keeps the caller's list itself, so later changes to it show up here. The call does not
     * redraw the list by itself; notifyDataSetChanged is needed for that.
     */
    public void setData(List<CustomerInfoEntity> newData) {
        this.customers = newData;
    }

    /**
     * With no list set the count is 0, so no rows are requested.
     */
    public int getCount() {
        return this.customers != null ? customers.size() : 0;
    }

    public Object getItem(int position) {
        return this.customers != null ? customers.get(position) : 0;
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * The list reuses rows. Each bind must therefore reset every view it touches, or the views
     * keep state from the customer the row showed before.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        CustomerViewHolder holder;
        // A new row is inflated and its child views are looked up once. A recycled row gets back
        // the holder stored in its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_fm_customer, null);
            holder = new CustomerViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CustomerViewHolder) convertView.getTag();
        }
        // The list is non-null here, because getCount returns 0 without one and so no position is
        // requested.
        final CustomerInfoEntity entity = this.customers.get(position);
        if (entity == null) {
            return convertView;
        }

        // The marker image appears only when isPotential is exactly 1.
        if (entity.isPotential == 1) {
            holder.superImportView.setVisibility(View.VISIBLE);
        } else {
            holder.superImportView.setVisibility(View.GONE);
        }
        holder.customerTypeView.setVisibility(View.GONE);
        if (entity.custFrom == 1) {
            holder.customerTypeView.setVisibility(View.GONE);
        } else {
            holder.customerTypeView.setVisibility(View.GONE);
        }
        // The footer starts hidden on every bind. Only the page 6 and 7 branches in
        // bindProjectAndStatus show it again, for a positive sortValue or NO_SORT_VALUE.
        holder.footerLayout.setVisibility(View.GONE);
        // An empty or null mobile number is shown as an empty string.
        holder.phoneView.setPhoneText(TextUtils.isEmpty(entity.custMobile) ? "" : entity.custMobile);
        String customerName = entity.custName;
        holder.nameView.setText(customerName);
        // custName must not be null, since its length is read. A name longer than 6 characters is
        // cut: an 8-character name becomes its first 6 characters followed by "...".
        if (customerName.length() > 6) {
            holder.nameView.setText(customerName.substring(0, 6) + "...");
        }
        // Both views carry the raw mobile number as their tag, which may be null.
        holder.recordView.setTag(entity.custMobile);
        holder.phoneView.setTag(entity.custMobile);

        // A new listener is attached on each bind, capturing this entity and position, so a
        // recycled row reports the customer it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(entity, position, pageType);
                }
            }
        });

        bindProjectAndStatus(entity, holder);

        return convertView;
    }

    /**
     * Sets the project text and the status label, then sets visibility according to pageType and,
     * on pages 6 and 7, to custStatus. Later steps override earlier ones, so their order matters.
     */
    private void bindProjectAndStatus(final CustomerInfoEntity entity, CustomerViewHolder holder) {
        holder.procedureView.setTag(entity.custMobile);
        // For a valid project, a name longer than 8 characters is cut: a 10-character name becomes
        // its first 8 characters plus "...".
        if (entity.projectIsValid) {
            if (entity.projectName.length() > 8) {
                holder.projectNameView.setText(entity.projectName.substring(0, 8) + "...");
            } else {
                holder.projectNameView.setText(entity.projectName);
            }
        } else {
            // For an invalid project, a name longer than 10 characters first loses its last 5
            // characters. If more than 5 remain, they are cut to 5 plus "..." and the "（已过期）"
            // marker. A 12-character name leaves 7, so it shows 5 characters, "...", then the
            // marker. Names of 10 characters or fewer are shown whole, with no marker.
            if (entity.projectName.length() > 10) {
                String projectName = entity.projectName.substring(0, entity.projectName.length() - 5);
                if (projectName.length() > 5) {
                    holder.projectNameView.setText(projectName.substring(0, 5) + "...（已过期）");
                } else {
                    holder.projectNameView.setText(projectName + "（已过期）");
                }
            } else {
                holder.projectNameView.setText(entity.projectName);
            }
        }
        // The label is set before the visibility steps, so the status branches below can still
        // hide it.
        bindProcedure(entity, holder.procedureView);
        // All four views are made visible again because a recycled row may have hidden them for
        // another customer.
        holder.procedureView.setVisibility(View.VISIBLE);
        holder.descriptionView.setVisibility(View.VISIBLE);
        holder.recordView.setVisibility(View.VISIBLE);
        holder.verticalLine.setVisibility(View.VISIBLE);
        // Pages 3 and 5 hide only the description and the action button. Pages 6 and 7 decide per
        // status. Any other page keeps the defaults set above.
        switch (pageType) {
            case 3:
                holder.descriptionView.setVisibility(View.GONE);
                holder.recordView.setVisibility(View.GONE);
                break;
            case 5:
                holder.descriptionView.setVisibility(View.GONE);
                holder.recordView.setVisibility(View.GONE);
                break;
            case 6:
            case 7:
                // Status 0 (unreported) hides the status label, the record button, the description
                // and the divider.
                if (entity.custStatus == 0) {
                    holder.procedureView.setVisibility(View.GONE);
                    holder.recordView.setVisibility(View.GONE);
                    holder.descriptionView.setVisibility(View.GONE);
                    holder.verticalLine.setVisibility(View.GONE);
                    //未报备客户显示待推荐
                    if (entity.sortValue > 0) {
                        // A positive sortValue and NO_SORT_VALUE show the same grey prompt to
                        // recommend properties the customer is interested in. The same rule
                        // repeats in each status branch below.
                        holder.footerLayout.setVisibility(View.VISIBLE);
                        // Html.fromHtml is used only to colour the prompt grey through the font
                        // tag.
                        holder.footerContentView.setText(Html.fromHtml("<font color=\"#888888\">推荐客户感兴趣的楼盘</font>"));
                    } else if (entity.sortValue == NO_SORT_VALUE) {
                        holder.footerLayout.setVisibility(View.VISIBLE);
                        holder.footerContentView.setText(Html.fromHtml("<font color=\"#888888\">推荐客户感兴趣的楼盘</font>"));
                    } else if (entity.sortValue == HIDDEN_SORT_VALUE) {
                        holder.footerLayout.setVisibility(View.GONE);
                    }
                    // The click handler is attached even when the footer is hidden. It logs an
                    // analytics event, then opens the recommendation screen with a first argument
                    // of 0 and no project name. The later branches pass 1 or 2 plus the project
                    // name.
                    holder.footerLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EventLog.trackEvent(activity, "全部记录_发现匹配楼盘");
                            Act_CustomerToBeReportRecommendProperty.start(activity, 0,
                                    entity.custMobile, entity.sortValue, entity.isPlatformCust, entity.saasCustId);
                        }
                    });
                    // This replaces the project text set earlier in this method, truncated or not,
                    // because an unreported customer has no reported project to show.
                    holder.projectNameView.setText("未报备楼盘");
                } else if (entity.custStatus == 10 ||
                        entity.custStatus == 21 ||
                        entity.custStatus == 22 ||
                        entity.custStatus == 23) {
                    //审核中客户 待审核或者申请带看状态
                    holder.descriptionView.setVisibility(View.GONE);
                    // Statuses 10, 21, 22 and 23 show the action button, which reports to
                    // onViewClick. The footer passes 1 as its first argument.
                    holder.recordView.setVisibility(View.VISIBLE);
                    if (entity.sortValue > 0) {
                        holder.footerLayout.setVisibility(View.VISIBLE);
                        holder.footerContentView.setText(Html.fromHtml("<font color=\"#888888\">推荐客户感兴趣的楼盘</font>"));
                    } else if (entity.sortValue == NO_SORT_VALUE) {
                        holder.footerLayout.setVisibility(View.VISIBLE);
                        holder.footerContentView.setText(Html.fromHtml("<font color=\"#888888\">推荐客户感兴趣的楼盘</font>"));
                    } else if (entity.sortValue == HIDDEN_SORT_VALUE) {
                        holder.footerLayout.setVisibility(View.GONE);
                    }
                    holder.footerLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EventLog.trackEvent(activity, "全部记录_发现匹配楼盘");
                            Act_CustomerToBeReportRecommendProperty.start(activity, 1,
                                    entity.custMobile, entity.sortValue, entity.projectName, entity.isPlatformCust, entity.saasCustId);
                        }
                    });
                    holder.recordView.setText("申请带看");
                    holder.recordView.setOnClickListener(new OnClickEventCompat() {
                        @Override
                        public void onClickEvent(View v) {
                            if (listener != null) {
                                listener.onViewClick(v, entity, pageType);
                            }
                        }
                    });
                } else if (entity.custStatus == 11) {
                    //有效
                    holder.descriptionView.setVisibility(View.GONE);
                    // Status 11 is bound exactly like the review statuses above: the same footer
                    // with 1 as its first argument, and the same "申请带看" button reporting to
                    // onViewClick.
                    holder.recordView.setVisibility(View.VISIBLE);
                    if (entity.sortValue > 0) {
                        holder.footerLayout.setVisibility(View.VISIBLE);
                        holder.footerContentView.setText(Html.fromHtml("<font color=\"#888888\">推荐客户感兴趣的楼盘</font>"));
                    } else if (entity.sortValue == NO_SORT_VALUE) {
                        holder.footerLayout.setVisibility(View.VISIBLE);
                        holder.footerContentView.setText(Html.fromHtml("<font color=\"#888888\">推荐客户感兴趣的楼盘</font>"));
                    } else if (entity.sortValue == HIDDEN_SORT_VALUE) {
                        holder.footerLayout.setVisibility(View.GONE);
                    }
                    holder.footerLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EventLog.trackEvent(activity, "全部记录_发现匹配楼盘");
                            Act_CustomerToBeReportRecommendProperty.start(activity, 1,
                                    entity.custMobile, entity.sortValue, entity.projectName, entity.isPlatformCust, entity.saasCustId);
                        }
                    });
                    holder.recordView.setText("申请带看");
                    holder.recordView.setOnClickListener(new OnClickEventCompat() {
                        @Override
                        public void onClickEvent(View v) {
                            if (listener != null) {
                                listener.onViewClick(v, entity, pageType);
                            }
                        }
                    });
                } else if (entity.custStatus == 20) {
                    //已带看
                    if (entity.isHideNumber == 0) {
                        //是否到保护期显示
                        holder.descriptionView.setVisibility(View.VISIBLE);
                        // Shown only when isHideNumber is 0. With protectDays 3 the text is
                        // "(保护期剩3天)"; 0 gives the under-one-day text; any negative value gives the
                        // expired text.
                        String protectTime;
                        if (entity.protectDays > 0) {
                            protectTime = "(保护期剩" + entity.protectDays + "天)";
                        } else if (entity.protectDays == 0) {
                            protectTime = "(保护期不足1天)";
                        } else {
                            protectTime = "(已过带看保护期)";
                        }
                        holder.descriptionView.setText(protectTime.toString());
                    } else {
                        holder.descriptionView.setVisibility(View.GONE);
                    }
                    if (entity.sortValue > 0) {
                        holder.footerLayout.setVisibility(View.VISIBLE);
                        holder.footerContentView.setText(Html.fromHtml("<font color=\"#888888\">推荐客户感兴趣的楼盘</font>"));
                    } else if (entity.sortValue == NO_SORT_VALUE) {
                        holder.footerLayout.setVisibility(View.VISIBLE);
                        holder.footerContentView.setText(Html.fromHtml("<font color=\"#888888\">推荐客户感兴趣的楼盘</font>"));
                    } else if (entity.sortValue == HIDDEN_SORT_VALUE) {
                        holder.footerLayout.setVisibility(View.GONE);
                    }
                    holder.footerLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EventLog.trackEvent(activity, "全部记录_发现匹配楼盘");
                            // Viewed customers pass 2 as the first argument to the recommendation
                            // screen.
                            Act_CustomerToBeReportRecommendProperty.start(activity, 2,
                                    entity.custMobile, entity.sortValue, entity.projectName, entity.isPlatformCust, entity.saasCustId);
                        }
                    });
                    // The action button ends up hidden whichever branch runs. For cooperation type
                    // 2 it is also labelled "成交", and its handler opens order confirmation with
                    // the customer's name, mobile, project name, project id and the value 17.
                    if (entity.projectCooepationType == 2) {
                        holder.recordView.setVisibility(View.GONE);
                        holder.recordView.setText("成交");
                        holder.recordView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Act_confirmOrder.start(activity, entity.custName, entity.custMobile,
                                        entity.projectName, entity.projectId, 17);
                            }
                        });
                    } else {
                        holder.recordView.setVisibility(View.GONE);
                    }
                } else if (entity.custStatus == 30 || entity.custStatus == 31 || entity.custStatus == 32
                        || entity.custStatus == 41 || entity.custStatus == 42 || entity.custStatus == 43
                        || entity.custStatus == 44) {
                    //已预约、已认购、已签约、待结佣、已结佣、业绩确认、已请佣不显示描述和操作按钮
                    holder.descriptionView.setVisibility(View.GONE);
                    // Statuses 30, 31, 32, 41, 42, 43 and 44 hide the description and the button
                    // and keep the footer hidden. No branch here re-shows the footer, so the reset
                    // in getView still holds.
                    holder.recordView.setVisibility(View.GONE);
                } else if (entity.custStatus == 50 || entity.custStatus == 12) {
                    //无效
                    holder.descriptionView.setVisibility(View.GONE);
                    // Statuses 50 and 12 are both bound as invalid, with no description, no button
                    // and no footer.
                    holder.recordView.setVisibility(View.GONE);
                }
                //报备已失效,无法再带看
                if (!entity.projectIsValid) {
                    // This runs after every status branch, so an invalid project hides the action
                    // button even where a branch above showed "申请带看".
                    holder.recordView.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Maps each custStatus code to its label text and a colour resource. An unknown code gets an
     * empty label and keeps whatever text colour the view had last.
     */
    private void bindProcedure(CustomerInfoEntity entity, TextView procedure) {
        switch (entity.custStatus) {
            case 0:
                procedure.setText("未报备");
                procedure.setTextColor(CustomerRecordPageListAdapter.this.resources().getColor(R.color.weibaobei));
                break;
            case 10:
                procedure.setText("审核中");
                procedure.setTextColor(CustomerRecordPageListAdapter.this.resources().getColor(R.color.shenghezhong));
                break;
            case 11:
                procedure.setText("有效");
                procedure.setTextColor(CustomerRecordPageListAdapter.this.resources().getColor(R.color.youxiao));
                break;
            case 12:
                procedure.setText("无效");
                procedure.setTextColor(CustomerRecordPageListAdapter.this.resources().getColor(R.color.wuxiaokehu));
                break;
            case 20:
                procedure.setText("已带看");
                procedure.setTextColor(CustomerRecordPageListAdapter.this.resources().getColor(R.color.yidaikan));
                break;
            case 21:
                procedure.setText("带看申请中");
                // Statuses 21, 22 and 23, like 41 through 44, share one red colour resource.
                procedure.setTextColor(CustomerRecordPageListAdapter.this.resources().getColor(R.color.quavanor_red));
                break;
            case 22:
                procedure.setText("带看申请未通过");
                procedure.setTextColor(CustomerRecordPageListAdapter.this.resources().getColor(R.color.quavanor_red));
                break;
            case 23:
                procedure.setText("带看申请失效");
                procedure.setTextColor(CustomerRecordPageListAdapter.this.resources().getColor(R.color.quavanor_red));
                break;
            case 30:
                procedure.setText("已预约");
                procedure.setTextColor(CustomerRecordPageListAdapter.this.resources().getColor(R.color.yiyueyue));
                break;
            case 31:
                procedure.setText("已认购");
                procedure.setTextColor(CustomerRecordPageListAdapter.this.resources().getColor(R.color.yirengou));
                break;
            case 32:
                procedure.setText("已签约");
                procedure.setTextColor(CustomerRecordPageListAdapter.this.resources().getColor(R.color.yiqianyue));
                break;
            case 41:
                procedure.setText("待结佣");
                procedure.setTextColor(CustomerRecordPageListAdapter.this.resources().getColor(R.color.quavanor_red));
                break;
            case 42:
                procedure.setText("已结佣");
                procedure.setTextColor(CustomerRecordPageListAdapter.this.resources().getColor(R.color.quavanor_red));
                break;
            case 43:
                procedure.setText("业绩确认");
                procedure.setTextColor(CustomerRecordPageListAdapter.this.resources().getColor(R.color.quavanor_red));
                break;
            case 44:
                procedure.setText("已请佣");
                procedure.setTextColor(CustomerRecordPageListAdapter.this.resources().getColor(R.color.quavanor_red));
                break;
            case 50:
                // Status 50 shows the same label and colour as status 12.
                procedure.setText("无效");
                procedure.setTextColor(CustomerRecordPageListAdapter.this.resources().getColor(R.color.wuxiaokehu));
                break;
            default:
                procedure.setText("");
                break;
        }
    }

    /**
     * 视图缓存
     */
    class CustomerViewHolder {
        public TextView nameView;
        public PhoneTextView phoneView;
        public TextView projectNameView;
        /**
         * The action button, whose label and click handler depend on custStatus.
         */
        public TextView recordView;
        public TextView procedureView;
        public TextView descriptionView;
        public ImageView verticalLine;
        /**
         * The tappable recommendation footer, hidden by default on every bind.
         */
        public LinearLayout footerLayout;
        public TextView footerContentView;
        public TextView toLookView;
        public TextView customerTypeView;
        public ImageView superImportView;

        /**
         * Looks up each child view once per inflated row, so later binds of the same row skip
         * repeated findViewById calls.
         */
        public CustomerViewHolder(View itemView) {
            nameView = (TextView) itemView.findViewById(R.id.tv_customer_name);
            phoneView = (PhoneTextView) itemView.findViewById(R.id.tv_customer_call);
            projectNameView = (TextView) itemView.findViewById(R.id.tv_project_name);
            recordView = (TextView) itemView.findViewById(R.id.tv_customer_record);
            procedureView = (TextView) itemView.findViewById(R.id.tv_procedure);
            descriptionView = (TextView) itemView.findViewById(R.id.tv_description);
            verticalLine = (ImageView) itemView.findViewById(R.id.vertical_line);
            footerLayout = (LinearLayout) itemView.findViewById(R.id.ll_item_footer);
            footerContentView = (TextView) itemView.findViewById(R.id.tv_item_footer_content);
            toLookView = (TextView) itemView.findViewById(R.id.tv_to_look);
            customerTypeView = (TextView) itemView.findViewById(R.id.tv_customer_type);
            superImportView = (ImageView) itemView.findViewById(R.id.iv_super_import_customer);
        }
    }
}
