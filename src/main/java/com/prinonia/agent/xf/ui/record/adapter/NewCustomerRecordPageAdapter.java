/*
 * Binds customer records into the rows of a RecyclerView list, all built from one layout, filling
 * the name, phone, project name, a coloured progress label, an action button and a footer hint.
 * onBindBasicViewHolder fills the common fields and the row click, then calls updateBottomView.
 * updateBottomView uses the list type set through setCustListType and each customer's status code
 * to decide which secondary views show. updateProcedureText supplies the status label and its
 * colour. Because holders are recycled, each bind resets the footer and secondary views before a
 * case hides them, and taps reach the registered OnItemClickListener together with the list type.
 */
package com.prinonia.agent.xf.ui.record.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.customer.CustomerInfoEntity;
import com.prinonia.agent.xf.ui.base.recyclerview.BaseRecylerViewAdapter;
import com.prinonia.agent.xf.ui.widget.PhoneTextView;
import com.prinonia.agent.xf.utils.OnClickEventCompat;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 客户列表Adapter
 */

public class NewCustomerRecordPageAdapter extends BaseRecylerViewAdapter<CustomerInfoEntity> {

    /**
     * Selects the branch in updateBottomView: 5 and 3 hide the description and record views, 6 and
     * 7 decide per customer status, and any other value, including the default 0, leaves them
     * visible.
     */
    private int custListType;
    private OnItemClickListener onItemClickListener;
    /**
     * These two sentinels are compared against CustomerInfoEntity.sortValue. Any positive value or
     * -1 shows the footer hint, and -2 hides it.
     */
    private static final int TYPE_MATCH_RATE_ZERO = -1;
    private static final int TYPE_MATCH_RATE_NOT_ZERO = -2;

    public NewCustomerRecordPageAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_fm_customer;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBaseItemViewHolder(ViewGroup parent, int viewType) {

        // viewType is passed straight to inflate as a layout resource id, so it must be a valid
        // layout id such as the one getItemLayoutId returns.
        View view = LayoutInflater.from(context).inflate(viewType, parent, false);
        return new CustomerViewHolder(view);
    }

    @Override
    public void onBindBasicViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        super.onBindBasicViewHolder(holder, position);
        // The cast holds because onCreateBaseItemViewHolder builds a CustomerViewHolder.
        CustomerViewHolder customerHolder = (CustomerViewHolder) holder;
        //1.赋值
        final CustomerInfoEntity cide = getList().get(position);
        // A null entry binds nothing, so the holder keeps the views as they were.
        if (cide != null) {
            //超级导入的客户。
            if (cide.isPotential == 1) {
                customerHolder.iv_super_import_customer.setVisibility(View.VISIBLE);
            } else {
                customerHolder.iv_super_import_customer.setVisibility(View.GONE);
            }
            // tv_customer_type ends up GONE on every path, whatever custFrom holds.
            customerHolder.tv_customer_type.setVisibility(View.GONE);
            if (cide.custFrom == 1) {
                customerHolder.tv_customer_type.setVisibility(View.GONE);
            } else {
                customerHolder.tv_customer_type.setVisibility(View.GONE);
            }

            //底部显示隐藏
            customerHolder.ll_item_footer.setVisibility(View.GONE);
            // A null or empty mobile becomes "" for the phone view, but the tags below receive the
            // raw custMobile, which may be null.
            String strPhone = TextUtils.isEmpty(cide.custMobile) ? "" : cide.custMobile;
            customerHolder.tv_customer_call.setPhoneText(strPhone);
            String custName = cide.custName;
            customerHolder.tv_customer_name.setText(custName);
            customerHolder.tv_customer_record.setTag(cide.custMobile);
            customerHolder.tv_customer_call.setTag(cide.custMobile);

            // The listener captures the customer and position of this bind. It reads custListType
            // only at click time, so a later setCustListType call changes what already bound rows
            // report.
            customerHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    // The click is handed to the GrowingIO SDK agent before being forwarded to the
                    // registered listener.
                    VdsAgent.onClick(this, v);
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(cide, position, custListType);

                    }
                }
            });
            //2.刷新底部的VIEW
            updateBottomView(cide, customerHolder);
        }

    }

    /**
     * Fills the project name and progress label, then shows or hides the description, record
     * button, divider and footer according to custListType and custStatus. It relies on
     * onBindBasicViewHolder having already hidden the footer.
     */
    private void updateBottomView(final CustomerInfoEntity cide, final CustomerViewHolder holder) {
        holder.tv_procedure.setTag(cide.custMobile);
        //底部 项目名
        if (cide.projectIsValid) {
            // Expects projectName to be non-null. For a valid project, a 10-character name
            // "ABCDEFGHIJ" exceeds 8, so it is shown as "ABCDEFGH...".
            if (cide.projectName.length() > 8) {
                holder.tv_project_name.setText(cide.projectName.substring(0, 8) + "...");
            } else {
                holder.tv_project_name.setText(cide.projectName);
            }
        } else {
            // For an expired project, the last 5 characters are cut off first. A 12-character name
            // leaves 7, which is more than 5, so the first 5 plus "..." plus the expired suffix
            // are shown. An 11-character name leaves 6 and is shown the same way. A name of 10
            // characters or fewer is shown unchanged with no suffix.
            if (cide.projectName.length() > 10) {
                String temp = cide.projectName.substring(0, cide.projectName.length() - 5);
                if (temp.length() > 5) {
                    holder.tv_project_name.setText(temp.substring(0, 5) + "..." + "（已过期）");
                } else {
                    holder.tv_project_name.setText(temp + "（已过期）");
                }
            } else {
                holder.tv_project_name.setText(cide.projectName);
            }
        }


        // The label comes from custStatus alone, and list types 6 and 7 may still hide it
        // afterwards.
        updateProcedureText(cide, holder.tv_procedure);   //进度更新
        // These four views are made visible on every bind so that a recycled holder starts from a
        // known state; each case below only hides views.
        holder.tv_procedure.setVisibility(View.VISIBLE);
        holder.tv_description.setVisibility(View.VISIBLE);
        holder.tv_customer_record.setVisibility(View.VISIBLE);
        holder.vertical_line.setVisibility(View.VISIBLE);


        switch (custListType) {
            case 5:
                holder.tv_description.setVisibility(View.GONE);
                holder.tv_customer_record.setVisibility(View.GONE);
                break;

            // Types 6 and 7 choose the views from custStatus. Statuses that match no branch keep
            // the visibility set just above, with the footer still hidden.
            case 6:
            case 7:
                //处理未报备客户
                if (cide.custStatus == 0) {
                    holder.tv_procedure.setVisibility(View.GONE);
                    holder.tv_customer_record.setVisibility(View.GONE);
                    holder.tv_description.setVisibility(View.GONE);
                    holder.vertical_line.setVisibility(View.GONE);
                    if (cide.sortValue > 0) {
                        holder.ll_item_footer.setVisibility(View.VISIBLE);
                        // Html.fromHtml is used only to render the hint in grey (#888888). The
                        // same hint appears in every status branch below.
                        holder.tv_item_footer_content.setText(Html.fromHtml("<font color=\"#888888\">" + "推荐客户感兴趣的楼盘" + "</font>"));
                    } else if (cide.sortValue == TYPE_MATCH_RATE_ZERO) {
                        holder.ll_item_footer.setVisibility(View.VISIBLE);
                        holder.tv_item_footer_content.setText(Html.fromHtml("<font color=\"#888888\">" + "推荐客户感兴趣的楼盘" + "</font>"));
                    } else if (cide.sortValue == TYPE_MATCH_RATE_NOT_ZERO) {
                        holder.ll_item_footer.setVisibility(View.GONE);
                    }
                    holder.tv_project_name.setText("未报备楼盘");
                } else if (cide.custStatus == 10 || cide.custStatus == 21 || cide.custStatus == 22 || cide.custStatus == 23) {
                    holder.tv_description.setVisibility(View.GONE);
                    holder.tv_customer_record.setVisibility(View.VISIBLE);
                    if (cide.sortValue > 0) {
                        holder.ll_item_footer.setVisibility(View.VISIBLE);
                        holder.tv_item_footer_content.setText(Html.fromHtml("<font color=\"#888888\">" + "推荐客户感兴趣的楼盘" + "</font>"));
                    } else if (cide.sortValue == TYPE_MATCH_RATE_ZERO) {
                        holder.ll_item_footer.setVisibility(View.VISIBLE);
                        holder.tv_item_footer_content.setText(Html.fromHtml("<font color=\"#888888\">" + "推荐客户感兴趣的楼盘" + "</font>"));
                    } else if (cide.sortValue == TYPE_MATCH_RATE_NOT_ZERO) {
                        holder.ll_item_footer.setVisibility(View.GONE);
                    }
                    holder.tv_customer_record.setText("申请带看");
                    holder.tv_customer_record.setOnClickListener(new OnClickEventCompat() {
                        @Override
                        public void onClickEvent(View v) {
                            if (onItemClickListener != null)
                                onItemClickListener.onItemChildViewClick(v, cide, custListType);
                        }
                    });

                } else if (cide.custStatus == 11) {
                    holder.tv_description.setVisibility(View.GONE);
                    holder.tv_customer_record.setVisibility(View.VISIBLE);
                    if (cide.sortValue > 0) {
                        holder.ll_item_footer.setVisibility(View.VISIBLE);
                        holder.tv_item_footer_content.setText(Html.fromHtml("<font color=\"#888888\">" + "推荐客户感兴趣的楼盘" + "</font>"));
                    } else if (cide.sortValue == TYPE_MATCH_RATE_ZERO) {
                        holder.ll_item_footer.setVisibility(View.VISIBLE);
                        holder.tv_item_footer_content.setText(Html.fromHtml("<font color=\"#888888\">" + "推荐客户感兴趣的楼盘" + "</font>"));
                    } else if (cide.sortValue == TYPE_MATCH_RATE_NOT_ZERO) {
                        holder.ll_item_footer.setVisibility(View.GONE);
                    }
                    holder.tv_customer_record.setText("申请带看");
                    holder.tv_customer_record.setOnClickListener(new OnClickEventCompat() {
                        @Override
                        public void onClickEvent(View v) {
                            if (onItemClickListener != null)
                                onItemClickListener.onItemChildViewClick(v, cide, custListType);
                        }
                    });
                } else if (cide.custStatus == 20) {
                    //带看后客户 展示
                    String text = "";
                    // Only when isHideNumber is 0 does the protection note appear. For example,
                    // protectDays 3 gives "(保护期剩3天)", 0 gives the under-one-day text, and -1 gives
                    // the expired text.
                    if (cide.isHideNumber == 0) {
                        if (cide.protectDays > 0) {
                            text = "(保护期剩" + cide.protectDays + "天)";
                        } else if (cide.protectDays == 0) {
                            text = "(保护期不足1天)";
                        } else {
                            text = "(已过带看保护期)";
                        }
                        holder.tv_description.setVisibility(View.VISIBLE);
                        holder.tv_description.setText(text.toString());
                    } else {
                        holder.tv_description.setVisibility(View.GONE);
                    }
                    if (cide.sortValue > 0) {
                        holder.ll_item_footer.setVisibility(View.VISIBLE);
                        holder.tv_item_footer_content.setText(Html.fromHtml("<font color=\"#888888\">" + "推荐客户感兴趣的楼盘" + "</font>"));
                    } else if (cide.sortValue == TYPE_MATCH_RATE_ZERO) {
                        holder.ll_item_footer.setVisibility(View.VISIBLE);
                        holder.tv_item_footer_content.setText(Html.fromHtml("<font color=\"#888888\">" + "推荐客户感兴趣的楼盘" + "</font>"));
                    } else if (cide.sortValue == TYPE_MATCH_RATE_NOT_ZERO) {
                        holder.ll_item_footer.setVisibility(View.GONE);
                    }
                    // Both branches leave the record view hidden. Type 2 also relabels it and
                    // attaches a listener that only reports the tap to the GrowingIO agent.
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
                } else if (cide.custStatus == 30 || cide.custStatus == 31 || cide.custStatus == 32 || cide.custStatus == 41 || cide.custStatus == 42 || cide.custStatus == 43 || cide.custStatus == 44) {
                    holder.tv_description.setVisibility(View.GONE);
                    holder.tv_customer_record.setVisibility(View.GONE);
                } else if (cide.custStatus == 50 || cide.custStatus == 12) {//无效
                    holder.tv_description.setVisibility(View.GONE);
                    holder.tv_customer_record.setVisibility(View.GONE);
                }

                // An expired project hides the record button whatever branch above showed it, so
                // no apply-to-view tap is possible.
                if (!cide.projectIsValid) {
                    holder.tv_customer_record.setVisibility(View.GONE);
                }
                break;
            // Type 3 hides the same views as type 5 and leaves the progress label and divider
            // visible.
            case 3:
                holder.tv_description.setVisibility(View.GONE);
                holder.tv_customer_record.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }

    /**
     * 进度设置
     */
    private void updateProcedureText(CustomerInfoEntity cide, TextView textView) {

        // Maps each known status code to a label and a colour resource. Codes 12 and 50 share the
        // invalid label and colour. An unknown code clears the text but keeps whatever colour the
        // recycled view had.
        switch (cide.custStatus) {
            case 0:
                textView.setText("未报备");
                textView.setTextColor(getResources().getColor(R.color.weibaobei));

                break;
            case 10:
                textView.setText("审核中");
                textView.setTextColor(getResources().getColor(R.color.shenghezhong));

                break;
            case 11:
                textView.setText("有效");
                textView.setTextColor(getResources().getColor(R.color.youxiao));

                break;
            case 12:
                textView.setText("无效");
                textView.setTextColor(getResources().getColor(R.color.wuxiaokehu));

                break;
            case 20:
                textView.setText("已带看");
                textView.setTextColor(getResources().getColor(R.color.yidaikan));

                break;
            case 21:
                textView.setText("带看申请中");
                textView.setTextColor(getResources().getColor(R.color.quavanor_red));

                break;
            case 22:
                textView.setText("带看申请未通过");
                textView.setTextColor(getResources().getColor(R.color.quavanor_red));

                break;
            case 23:
                textView.setText("带看申请失效");
                textView.setTextColor(getResources().getColor(R.color.quavanor_red));

                break;
            case 30:
                textView.setText("已预约");
                textView.setTextColor(getResources().getColor(R.color.yiyueyue));

                break;
            case 31:
                textView.setText("已认购");
                textView.setTextColor(getResources().getColor(R.color.yirengou));

                break;
            case 32:
                textView.setText("已签约");
                textView.setTextColor(getResources().getColor(R.color.yiqianyue));

                break;
            case 41:
                textView.setText("待结佣");
                textView.setTextColor(getResources().getColor(R.color.quavanor_red));

                break;
            case 42:
                textView.setText("已结佣");
                textView.setTextColor(getResources().getColor(R.color.quavanor_red));

                break;
            case 43:
                textView.setText("业绩确认");
                textView.setTextColor(getResources().getColor(R.color.quavanor_red));

                break;
            case 44:
                textView.setText("已请佣");
                textView.setTextColor(getResources().getColor(R.color.quavanor_red));

                break;

            case 50:
                textView.setText("无效");
                textView.setTextColor(getResources().getColor(R.color.wuxiaokehu));

                break;
            default:
                textView.setText("");
                break;
        }
    }

    /**
     * Reads resources from the context held by the base adapter, so colours follow the current
     * theme and configuration of that context.
     */
    private Resources getResources() {
        return context.getResources();
    }

    /**
     * 设置列表类型，决定Item展示的内容
     */
    public void setCustListType(int type) {
        // The value is read during every bind and at each click. After changing it, the adapter
        // must rebind for rows to show the new layout rules.
        custListType = type;
    }

    /**
     * Keeps a single listener, and a later call replaces the earlier one. While it is null, row
     * and button taps do nothing beyond the GrowingIO report.
     */
    public void setOnItemClickListsner(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * onItemClick fires for taps on the whole row with its position. onItemChildViewClick fires
     * for the record button with the view that was tapped; both receive the list type in effect at
     * click time.
     */
    public interface OnItemClickListener {
        void onItemClick(CustomerInfoEntity custInfo, int position, int custListType);

        void onItemChildViewClick(View view, CustomerInfoEntity custInfo, int custListType);
    }

    /**
     * Looks up every child view once per inflated row, so binding only sets values. Each id must
     * exist in item_fm_customer with the view type cast here, or the constructor or a later bind
     * fails.
     */
    class CustomerViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_customer_name;
        public PhoneTextView tv_customer_call;
        public TextView tv_project_name;
        public TextView tv_customer_record;
        public TextView tv_procedure;
        public TextView tv_description;
        public ImageView vertical_line;
        public LinearLayout ll_item_footer;
        public TextView tv_item_footer_content;
        public TextView tv_to_look;
        public TextView tv_customer_type;
        public ImageView iv_super_import_customer;

        public CustomerViewHolder(View itemView) {
            super(itemView);
            tv_customer_name = (TextView) itemView.findViewById(R.id.tv_customer_name);
            tv_customer_call = (PhoneTextView) itemView.findViewById(R.id.tv_customer_call);
            tv_project_name = (TextView) itemView.findViewById(R.id.tv_project_name);
            tv_customer_record = (TextView) itemView.findViewById(R.id.tv_customer_record);
            tv_procedure = (TextView) itemView.findViewById(R.id.tv_procedure);
            tv_description = (TextView) itemView.findViewById(R.id.tv_description);
            vertical_line = (ImageView) itemView.findViewById(R.id.vertical_line);
            ll_item_footer = (LinearLayout) itemView.findViewById(R.id.ll_item_footer);
            tv_item_footer_content = (TextView) itemView.findViewById(R.id.tv_item_footer_content);
            tv_to_look = (TextView) itemView.findViewById(R.id.tv_to_look);
            tv_customer_type = (TextView) itemView.findViewById(R.id.tv_customer_type);
            iv_super_import_customer = (ImageView) itemView.findViewById(R.id.iv_super_import_customer);
        }
    }
}
