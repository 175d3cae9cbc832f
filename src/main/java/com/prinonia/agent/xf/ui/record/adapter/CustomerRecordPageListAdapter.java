/*
 * Binds a list of customer records to list rows, showing each customer's name, phone, project and
 * a colored status label, and deciding which action views and footer appear. Callers must call
 * setListData before addListData, because appending only happens once a list is already set.
 * getView reuses row views through CustomerViewHolder and then calls updateBottomView, which in
 * turn calls updateProcedureText for the status label. What updateBottomView shows depends on both
 * the list type passed to the constructor and the record's custStatus. Clicks are passed out
 * through OnItemClickListener, or open the recommendation screen directly from the footer.
 */
package com.prinonia.agent.xf.ui.record.adapter;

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

import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.customer.CustomerInfoEntity;
import com.prinonia.agent.xf.ui.customer.Act_CustomerToBeReportRecommendProperty;
import com.prinonia.agent.xf.ui.widget.PhoneTextView;
import com.prinonia.agent.xf.utils.OnClickEventCompat;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.List;

/**
 * Row views are recycled, so each bind has to reset every view it may have changed on an earlier
 * record; otherwise a row keeps the previous customer's visibility or listeners.
 */
public class CustomerRecordPageListAdapter extends BaseAdapter {
    /**
     * The two sortValue markers are compared against in updateBottomView: -1 shows the footer, and
     * -2 hides it (the literal -2 is used there rather than the constant).
     */
    private static final int TYPE_MATCH_RATE_ZERO = -1; /* 匹配率为0*/
    private static final int TYPE_MATCH_RATE_NOT_ZERO = -2; /* 匹配率不为0*/
    /**
     * Null by default; both click paths check for null, so rows still work when no listener was
     * ever set.
     */
    private OnItemClickListener onItemClickListener;
    private Activity activity;
    private List<CustomerInfoEntity> datas;
    private LayoutInflater inflater;
    /**
     * Set once in the constructor; it selects the branch in updateBottomView (3, 5, 6/7 or
     * default) and is passed back to every listener callback.
     */
    private int custListType;

    /**
     * Replaces any earlier listener; the rows look it up at click time, so rows already on screen
     * use the new one.
     */
    public void setOnItemClickListsner(OnItemClickListener onItemClickListsner) {
        this.onItemClickListener = onItemClickListsner;
    }

    /**
     * The inflater is taken from the activity, and the activity is kept for resources, analytics
     * events and opening the recommendation screen.
     */
    public CustomerRecordPageListAdapter(Activity activity, int custListType) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.custListType = custListType;
    }

    private Resources getResources() {
        return activity.getResources();
    }

    //添加新数据
    public void addListData(List<CustomerInfoEntity> listData) {
        // Does nothing if setListData has not run yet or the page is null, so a page that arrives
        // before the first set is dropped rather than becoming the list.
        if (datas != null && listData != null) {
            datas.addAll(listData);
            notifyDataSetChanged();
        }
    }

    //设置新数据
    public void setListData(List<CustomerInfoEntity> listData) {
        // Keeps the caller's list object itself, so a later addListData appends into that same
        // list. No redraw is triggered here; the caller must call notifyDataSetChanged.
        this.datas = listData;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list asks for no rows until data is set.
        return datas != null ? datas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return datas != null ? (Serializable) datas.get(position) : 0;
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids are only stable while the list order is unchanged.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final CustomerViewHolder holder;
        // The row is inflated and its child views looked up once; recycled rows get their holder
        // back from the tag, which avoids repeated findViewById calls.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_fm_customer, null);
            holder = new CustomerViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CustomerViewHolder) convertView.getTag();
        }

        // getCount is 0 while the list is null, so getView runs only after data exists. A null
        // element leaves the recycled row as it was.
        final CustomerInfoEntity cide = datas.get(position);

        if (cide != null) {
            /*是否超级引客户*/
            if (cide.isPotential == 1) {
                holder.iv_super_import_customer.setVisibility(View.VISIBLE);
            } else {
                holder.iv_super_import_customer.setVisibility(View.GONE);
            }

            /* 判断是否置业顾问客户 */
            holder.tv_customer_type.setVisibility(View.GONE);
            // Every branch here hides the type label, so it is hidden whatever custFrom holds.
            if (cide.custFrom == 1) {
                holder.tv_customer_type.setVisibility(View.GONE);
            } else {
                holder.tv_customer_type.setVisibility(View.GONE);
            }

            // Hidden on each bind, and only re-shown by the status rules in updateBottomView. Any
            // sortValue other than a positive number or -1 therefore leaves the footer hidden.
            holder.ll_item_footer.setVisibility(View.GONE);
            //设置电话
            holder.tv_customer_call.setPhoneText(TextUtils.isEmpty(cide.custMobile) ? "" : cide.custMobile);

            String custName = cide.custName;

            //维护名字
            holder.tv_customer_name.setText(custName);

            //维护按钮状态
            holder.tv_customer_record.setTag(cide.custMobile);
            // The mobile number is stored as a tag on the record button; the button view is later
            // passed to onItemChildViewClick, so the receiver can read it from there.
            holder.tv_customer_call.setTag(cide.custMobile);

            //条目点击事件
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    // The analytics agent is told about the click before the item callback runs.
                    VdsAgent.onClick(this, view);
                    // Replacing the listener on each bind captures the current record and
                    // position, so a recycled row reports the customer it shows now. For example,
                    // a row reused for position 7 reports position 7, not the position it was
                    // first built for.
                    if (onItemClickListener != null)
                        onItemClickListener.onItemClick(cide, position, custListType);
                }
            });

            // Runs last so its status rules can override the default visibilities set above.
            updateBottomView(cide, holder);
        }

        return convertView;
    }


    /**
     * 更新底部状态按钮
     */
    private void updateBottomView(final CustomerInfoEntity cide, final CustomerViewHolder holder) {
        holder.tv_procedure.setTag(cide.custMobile);

        // A valid project name longer than 8 characters is cut to its first 8 and given "...". For
        // example, a 10-character name shows 8 characters plus "...".
        if (cide.projectIsValid) {
            if (cide.projectName.length() > 8) {
                holder.tv_project_name.setText(cide.projectName.substring(0, 8) + "...");
            } else {
                holder.tv_project_name.setText(cide.projectName);
            }
        } else {
            if (cide.projectName.length() > 10) {
                // An invalid project name longer than 10 characters first loses its last 5
                // characters. What is left is then cut to 5 and given the expired suffix. For
                // example, 12 characters leave 7, which become the first 5 plus "...（已过期）". Names
                // of 10 characters or fewer are shown unchanged, with no suffix.
                String projectName = cide.projectName.substring(0, cide.projectName.length() - 5);
                if (projectName.length() > 5) {
                    holder.tv_project_name.setText(projectName.substring(0, 5) + "...（已过期）");
                } else {
                    holder.tv_project_name.setText(projectName + "（已过期）");
                }
            } else {
                holder.tv_project_name.setText(cide.projectName);
            }
        }

        // The label and its color depend only on custStatus, so this runs for every list type
        // before any views are hidden.
        updateProcedureText(cide, holder.tv_procedure);


        // Resets the four bottom views to visible on each bind; the switch below then hides the
        // ones a list type or status does not use.
        holder.tv_procedure.setVisibility(View.VISIBLE);
        holder.tv_description.setVisibility(View.VISIBLE);
        holder.tv_customer_record.setVisibility(View.VISIBLE);
        holder.vertical_line.setVisibility(View.VISIBLE);
        switch (custListType) {
            // Type 3 keeps the status label and divider but hides both the description and the
            // record button.
            case 3:
                holder.tv_description.setVisibility(View.GONE);
                holder.tv_customer_record.setVisibility(View.GONE);
                break;
            // Types 6 and 7 share one set of rules keyed by custStatus. The footer, its listener
            // and the record button are only configured in these branches.
            case 6:
            case 7:
                //全部记录状态规则
                int custStatus = cide.custStatus;

                switch (custStatus) {
                    // Unreported records hide the whole bottom bar and replace the project name
                    // set earlier with a fixed text. The footer can still appear, depending on
                    // sortValue.
                    case 0: /*未报备*/
                        holder.tv_procedure.setVisibility(View.GONE);
                        holder.tv_customer_record.setVisibility(View.GONE);
                        holder.tv_description.setVisibility(View.GONE);
                        holder.vertical_line.setVisibility(View.GONE);
                        // The same sortValue test appears in each status branch: a positive value
                        // or -1 shows the footer with grey text, -2 hides it, and 0 or anything
                        // below -2 leaves it hidden from the reset in getView. For example,
                        // sortValue 35 shows it and sortValue 0 does not.
                        if (cide.sortValue > 0) {
                            holder.ll_item_footer.setVisibility(View.VISIBLE);
                            holder.tv_item_footer_content.setText(Html.fromHtml("<font color=\"#888888\">推荐客户感兴趣的楼盘</font>"));
                        } else if (cide.sortValue == TYPE_MATCH_RATE_ZERO) {
                            holder.ll_item_footer.setVisibility(View.VISIBLE);
                            holder.tv_item_footer_content.setText(Html.fromHtml("<font color=\"#888888\">推荐客户感兴趣的楼盘</font>"));
                        } else if (cide.sortValue == -2) {
                            holder.ll_item_footer.setVisibility(View.GONE);
                        }
                        // The listener is set even when the footer is hidden; it only fires while
                        // the footer is visible.
                        holder.ll_item_footer.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                EventLog.onEvent(activity, "全部记录_发现匹配楼盘");
                                // Opens the recommendation screen with mode 0 and without the
                                // project name. The other statuses pass mode 1 or 2 and include
                                // the project name.
                                Act_CustomerToBeReportRecommendProperty.toHere(activity, 0, cide.custMobile, cide.sortValue, cide.isPlatformCust, cide.saasCustId);
                            }
                        });
                        holder.tv_project_name.setText("未报备楼盘");
                        break;
                    // Statuses 10, 21, 22 and 23 behave the same way here, although
                    // updateProcedureText gives each its own label.
                    case 10: /*审核中*/
                    case 21: /* 带看申请中 */
                    case 22: /* 带看申请未通过 */
                    case 23: /* 带看申请失效 */
                        holder.tv_description.setVisibility(View.GONE);
                        holder.tv_customer_record.setVisibility(View.VISIBLE);
                        if (cide.sortValue > 0) {
                            holder.ll_item_footer.setVisibility(View.VISIBLE);
                            holder.tv_item_footer_content.setText(Html.fromHtml("<font color=\"#888888\">推荐客户感兴趣的楼盘</font>"));
                        } else if (cide.sortValue == TYPE_MATCH_RATE_ZERO) {
                            holder.ll_item_footer.setVisibility(View.VISIBLE);
                            holder.tv_item_footer_content.setText(Html.fromHtml("<font color=\"#888888\">推荐客户感兴趣的楼盘</font>"));
                        } else if (cide.sortValue == -2) {
                            holder.ll_item_footer.setVisibility(View.GONE);
                        }
                        holder.ll_item_footer.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                EventLog.onEvent(activity, "全部记录_发现匹配楼盘");
                                Act_CustomerToBeReportRecommendProperty.toHere(activity, 1, cide.custMobile, cide.sortValue, cide.projectName, cide.isPlatformCust, cide.saasCustId);
                            }
                        });
                        holder.tv_customer_record.setText("申请带看");
                        // The button click goes to onItemChildViewClick with the tapped view, so
                        // the receiver can tell it apart from a whole-row click.
                        holder.tv_customer_record.setOnClickListener(new OnClickEventCompat() {
                            @Override
                            public void onClickEvent(View view) {
                                if (onItemClickListener != null) {
                                    onItemClickListener.onItemChildViewClick(view, cide, custListType);
                                }
                            }
                        });
                        break;
                    // Status 11 uses the same footer and button setup as the 10/21/22/23 group.
                    case 11: /*有效*/

                        holder.tv_description.setVisibility(View.GONE);
                        holder.tv_customer_record.setVisibility(View.VISIBLE);
                        if (cide.sortValue > 0) {
                            holder.ll_item_footer.setVisibility(View.VISIBLE);
                            holder.tv_item_footer_content.setText(Html.fromHtml("<font color=\"#888888\">推荐客户感兴趣的楼盘</font>"));
                        } else if (cide.sortValue == TYPE_MATCH_RATE_ZERO) {
                            holder.ll_item_footer.setVisibility(View.VISIBLE);
                            holder.tv_item_footer_content.setText(Html.fromHtml("<font color=\"#888888\">推荐客户感兴趣的楼盘</font>"));
                        } else if (cide.sortValue == -2) {
                            holder.ll_item_footer.setVisibility(View.GONE);
                        }
                        holder.ll_item_footer.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                EventLog.onEvent(activity, "全部记录_发现匹配楼盘");
                                Act_CustomerToBeReportRecommendProperty.toHere(activity, 1, cide.custMobile, cide.sortValue, cide.projectName, cide.isPlatformCust, cide.saasCustId);
                            }
                        });
                        holder.tv_customer_record.setText("申请带看");
                        holder.tv_customer_record.setOnClickListener(new OnClickEventCompat() {

                            @Override
                            public void onClickEvent(View view) {
                                if (onItemClickListener != null) {
                                    onItemClickListener.onItemChildViewClick(view, cide, custListType);
                                }

                            }
                        });
                        break;
                    case 20: /* 已带看 */
                        // The protection-period note is shown only when isHideNumber is 0; any
                        // other value hides the description.
                        if (cide.isHideNumber == 0) {
                            String descriptionText;
                            // The day count picks the text: for example, 3 gives "(保护期剩3天)", 0
                            // gives the less-than-a-day text, and a negative number gives the
                            // expired text.
                            if (cide.protectDays > 0) {
                                descriptionText = "(保护期剩" + cide.protectDays + "天)";
                            } else if (cide.protectDays == 0) {
                                descriptionText = "(保护期不足1天)";
                            } else {
                                descriptionText = "(已过带看保护期)";
                            }
                            holder.tv_description.setVisibility(View.VISIBLE);
                            holder.tv_description.setText(descriptionText.toString());
                        } else {
                            holder.tv_description.setVisibility(View.GONE);
                        }

                        if (cide.sortValue > 0) {
                            holder.ll_item_footer.setVisibility(View.VISIBLE);
                            holder.tv_item_footer_content.setText(Html.fromHtml("<font color=\"#888888\">推荐客户感兴趣的楼盘</font>"));
                        } else if (cide.sortValue == TYPE_MATCH_RATE_ZERO) {
                            holder.ll_item_footer.setVisibility(View.VISIBLE);
                            holder.tv_item_footer_content.setText(Html.fromHtml("<font color=\"#888888\">推荐客户感兴趣的楼盘</font>"));
                        } else if (cide.sortValue == -2) {
                            holder.ll_item_footer.setVisibility(View.GONE);
                        }
                        holder.ll_item_footer.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                EventLog.onEvent(activity, "全部记录_发现匹配楼盘");
                                // This status opens the recommendation screen with mode 2.
                                Act_CustomerToBeReportRecommendProperty.toHere(activity, 2, cide.custMobile, cide.sortValue, cide.projectName, cide.isPlatformCust, cide.saasCustId);
                            }
                        });

                        // The record button ends up hidden in both branches. Cooperation type 2
                        // also changes its text and gives it a listener that only reports the
                        // click to analytics.
                        if (cide.projectCooepationType == 2) {
                            holder.tv_customer_record.setVisibility(View.GONE);
                            holder.tv_customer_record.setText("成交");
                            holder.tv_customer_record.setOnClickListener(new View.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(View v) {
                                    VdsAgent.onClick(this, v);
                                }
                            });
                        } else {
                            holder.tv_customer_record.setVisibility(View.GONE);
                        }
                        break;
                    // Invalid, commission and deal statuses only hide the description and record
                    // button, so the footer stays hidden from the reset in getView.
                    case 12: /*无效客户*/
                    case 50: /*无效客户*/
                        holder.tv_description.setVisibility(View.GONE);
                        holder.tv_customer_record.setVisibility(View.GONE);
                        break;
                    case 42: /* 已结佣 */
                    case 43: /* 业绩确认 */
                        holder.tv_description.setVisibility(View.GONE);
                        holder.tv_customer_record.setVisibility(View.GONE);
                        break;
                    case 30: /* 已预约 */
                    case 31: /* 已认购 */
                    case 32: /* 已签约 */
                    case 41: /* 待结佣 */
                    case 44: /* 已请佣 */
                        holder.tv_description.setVisibility(View.GONE);
                        holder.tv_customer_record.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
                // Applied after the status switch, so an invalid project hides the record button
                // whatever the status branch chose.
                if (!cide.projectIsValid) {
                    holder.tv_customer_record.setVisibility(View.GONE);
                }
                break;
            // Type 5 hides the same two views as type 3. Any other list type falls through with
            // all four bottom views left visible.
            case 5:
                holder.tv_description.setVisibility(View.GONE);
                holder.tv_customer_record.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * 初始化【底部区域】维护状态按钮
     *
     * @param tv_procedure 流程状态
     */
    private void updateProcedureText(CustomerInfoEntity entity, TextView tv_procedure) {
        // Maps each custStatus code to a label and a color resource. Several codes in the 21 to 44
        // range share the same red color.
        switch (entity.custStatus) {
            case 0: /*未报备*/
                tv_procedure.setText("未报备");
                tv_procedure.setTextColor(getResources().getColor(R.color.weibaobei));
                break;
            case 10: /* 申请带看 */
                tv_procedure.setText("审核中");
                tv_procedure.setTextColor(getResources().getColor(R.color.shenghezhong));
                break;
            case 11: /*有效*/
                tv_procedure.setText("有效");
                tv_procedure.setTextColor(getResources().getColor(R.color.youxiao));
                break;
            case 12: /*无效*/
            case 50: /*无效客户*/
                tv_procedure.setText("无效");
                tv_procedure.setTextColor(getResources().getColor(R.color.wuxiaokehu));
                break;
            case 20: /*已带看*/
                tv_procedure.setText("已带看");
                tv_procedure.setTextColor(getResources().getColor(R.color.yidaikan));
                break;
            case 21: /*带看申请*/
                tv_procedure.setText("带看申请中");
                tv_procedure.setTextColor(getResources().getColor(R.color.quavanor_red));
                break;
            case 22: /*带看申请未通过*/
                tv_procedure.setText("带看申请未通过");
                tv_procedure.setTextColor(getResources().getColor(R.color.quavanor_red));
                break;
            case 23: /*带看申请失效*/
                tv_procedure.setText("带看申请失效");
                tv_procedure.setTextColor(getResources().getColor(R.color.quavanor_red));
                break;
            case 30: /* 已预约 */
                tv_procedure.setText("已预约");
                tv_procedure.setTextColor(getResources().getColor(R.color.yiyueyue));
                break;
            case 31: /* 已认购 */
                tv_procedure.setText("已认购");
                tv_procedure.setTextColor(getResources().getColor(R.color.yirengou));
                break;
            case 32: /* 已签约 */
                tv_procedure.setText("已签约");
                tv_procedure.setTextColor(getResources().getColor(R.color.yiqianyue));
                break;
            case 41: /* 待结佣 */
                tv_procedure.setText("待结佣");
                tv_procedure.setTextColor(getResources().getColor(R.color.quavanor_red));
                break;
            case 42: /* 已结佣 */
                tv_procedure.setText("已结佣");
                tv_procedure.setTextColor(getResources().getColor(R.color.quavanor_red));
                break;
            case 43: /* 业绩确认 */
                tv_procedure.setText("业绩确认");
                tv_procedure.setTextColor(getResources().getColor(R.color.quavanor_red));
                break;
            case 44: /* 已请佣 */
                tv_procedure.setText("已请佣");
                tv_procedure.setTextColor(getResources().getColor(R.color.quavanor_red));
                break;
            // An unknown status clears the text but leaves the color from whatever the row showed
            // before.
            default:
                tv_procedure.setText("");
                break;
        }
    }

    /**
     * Holds the child views found once per inflated row; getView keeps it as the row's tag so
     * recycled rows can skip the lookups.
     */
    class CustomerViewHolder {
        public TextView tv_customer_name; /* 客户姓名*/
        public PhoneTextView tv_customer_call; /* 客户电话*/
        public TextView tv_project_name; /* 楼盘名*/
        public TextView tv_customer_record; /* 申请带看按钮*/
        public TextView tv_procedure; /* 流程状态*/
        public TextView tv_description; /* 状态说明*/
        public ImageView vertical_line;
        public LinearLayout ll_item_footer;
        public TextView tv_item_footer_content;
        public TextView tv_to_look;
        public TextView tv_customer_type;  /* 是否置业顾问客户 */
        public ImageView iv_super_import_customer;

        /**
         * The casts assume the item_fm_customer layout has these ids with these view types; a
         * mismatch fails here when the row is first inflated.
         */
        public CustomerViewHolder(View view) {
            tv_customer_name = (TextView) view.findViewById(R.id.tv_customer_name);
            tv_customer_call = (PhoneTextView) view.findViewById(R.id.tv_customer_call);
            tv_project_name = (TextView) view.findViewById(R.id.tv_project_name);
            tv_customer_record = (TextView) view.findViewById(R.id.tv_customer_record);
            tv_procedure = (TextView) view.findViewById(R.id.tv_procedure);
            tv_description = (TextView) view.findViewById(R.id.tv_description);
            vertical_line = (ImageView) view.findViewById(R.id.vertical_line);
            ll_item_footer = (LinearLayout) view.findViewById(R.id.ll_item_footer);
            tv_item_footer_content = (TextView) view.findViewById(R.id.tv_item_footer_content);
            tv_to_look = (TextView) view.findViewById(R.id.tv_to_look);
            tv_customer_type = (TextView) view.findViewById(R.id.tv_customer_type);
            // tv_to_look is looked up but never used by this adapter.
            iv_super_import_customer = (ImageView) view.findViewById(R.id.iv_super_import_customer);
        }
    }

    /**
     * 条目里的Item对外公开点击接口回调事件
     */
    public interface OnItemClickListener {
        /**
         * 点击item的回调
         */
        void onItemClick(CustomerInfoEntity customerInfo, int position, int custListType);

        /**
         * 点击了item里的自定义控件触发的事件回调
         */
        void onItemChildViewClick(View view, CustomerInfoEntity customerInfo, int custListType);
    }
}
