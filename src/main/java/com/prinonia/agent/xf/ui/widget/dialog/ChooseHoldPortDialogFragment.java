/*
 * Asks the user to confirm holding the named property and lists hold-port entries in a
 * RecyclerView. At most one entry can be selected, and the first one is preselected. The Builder
 * supplies the entry list, the property name for the prompt and a ChooseHoldPortListener, and
 * create() links a new fragment to it. Tapping a row toggles that entry and clears the others
 * through the adapter, which writes the current choice into the fragment's selectEntity. The
 * confirm button passes selectEntity's leadportId to the listener and closes the dialog; cancel,
 * or a tap on ll_content, only closes it.
 */
package com.prinonia.agent.xf.ui.widget.dialog;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prinonia.agent.mobile.xf.utils.DateUtils;
import com.prinonia.agent.mobile.xf.widget.dialog.BaseDialogFragment;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.house.AgentHoldLeadPortEntity;

import java.util.ArrayList;
import java.util.List;

public class ChooseHoldPortDialogFragment extends BaseDialogFragment {
    /**
     * Receives the leadportId of the selected entry when confirm is pressed; it is not called when
     * nothing is selected.
     */
    public interface ChooseHoldPortListener {
        void onChooseClick(long id);
    }

    private Builder mBuilder;
    TextView tv_cancel;
    TextView tv_hold;
    TextView tv_content;
    LinearLayout ll_content;
    RecyclerView recycler;
    /**
     * The current choice, shared between the dialog and its adapter. It is set to the first entry
     * on setup, updated by row clicks, and null when the user deselects the chosen row.
     */
    AgentHoldLeadPortEntity selectEntity;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_choose_hold_port;
    }

    @Override
    protected void initView() {
        if (mBuilder == null) {
            // Re-created by the system without a builder: nothing to show.
            dismissAllowingStateLoss();
            return;
        }
        tv_cancel = (TextView) $(R.id.tv_cancel);
        tv_hold = (TextView) $(R.id.tv_hold);
        tv_content = (TextView) $(R.id.tv_content);
        ll_content = (LinearLayout) $(R.id.ll_content);
        recycler = (RecyclerView) $(R.id.recycler);

        HoldPortAdapter adapter = new HoldPortAdapter(mBuilder.mContext);
        if (mBuilder.ports != null) {
            // Preselecting sets isSelect = true on the caller's own entity, and the adapter keeps
            // the caller's list itself, so the selection flags stay in that list after the dialog
            // closes. A non-null list must contain at least one entry, or get(0) throws.
            selectEntity = mBuilder.ports.get(0);
            selectEntity.isSelect = true;
            adapter.setPorts(mBuilder.ports);
        }
        recycler.setLayoutManager(new LinearLayoutManager(mBuilder.mContext));
        recycler.setAdapter(adapter);
        // If propertyName was never set, the string concatenation inserts the text "null".
        tv_content.setText("您确定驻守“" + mBuilder.propertyName + "”?");
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_hold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, confirm does nothing and the dialog stays open. With a
                // listener but no selection, it shows a hint toast and also stays open.
                if (mBuilder.listener != null) {
                    if (selectEntity != null) {
                        mBuilder.listener.onChooseClick(selectEntity.leadportId);
                        dismiss();
                    } else {
                        Toast.makeText(mBuilder.mContext, "请选择1个驻守位", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // A tap on ll_content closes the dialog without notifying the listener.
        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    protected int setTheme() {
        return R.style.dialog_alert_apptheme;
    }

    @Override
    protected int setStyle() {
        return 0;
    }

    private class HoldPortAdapter extends RecyclerView.Adapter {
        private Context context;
        private List<AgentHoldLeadPortEntity> ports;

        private HoldPortAdapter(Context context) {
            this.context = context;
            ports = new ArrayList<>();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(context, R.layout.item_hold_port_layout, null);
            return new HoldPortViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final AgentHoldLeadPortEntity item = ports.get(position);

            // A null entry is left unbound, so a recycled row keeps whatever it showed before.
            if (item == null) {
                return;
            }

            HoldPortViewHolder viewHolder = (HoldPortViewHolder) holder;
            viewHolder.tv_hold_date.setText(DateUtils.formatTimeYMD2(item.effectStartTime) + "-" + DateUtils.formatTimeYMD2(item.effectEndTime));
            // Maps the remaining-day count to the label. A positive count is shown plus one (3
            // becomes "4天"), exactly 0 shows "不足1天", -1 and -2 show "已过期", and anything below -2
            // leaves the label empty.
            int holdDay = DateUtils.remainDays(item.effectEndTime);
            String holdLeftDay = "";
            if (holdDay > 0) {
                holdDay = holdDay + 1;
                holdLeftDay = holdDay + "天";
            } else if (holdDay > -1) {
                holdLeftDay = "不足1天";
            } else if (holdDay >= -2) {
                holdLeftDay = "已过期";
            }
            viewHolder.tv_hold_left_day.setText(holdLeftDay);
            if (item.isSelect) {
                viewHolder.iv_select.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_danxuan_press));
            } else {
                viewHolder.iv_select.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_duoxuan_normal2));
            }

            // A new listener is created on every bind and captures this row's entity. selectEntity
            // becomes the tapped entity only if the toggle left it selected; otherwise it becomes
            // null.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AgentHoldLeadPortEntity entity = selectItem(item);
                    if (entity != null) {
                        if (entity.isSelect) {
                            selectEntity = entity;
                        } else {
                            selectEntity = null;
                        }
                    } else {
                        selectEntity = null;
                    }
                    // Every row must be rebound because selectItem may have cleared the selection
                    // on other rows, not just the tapped one.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return ports.size();
        }

        public List<AgentHoldLeadPortEntity> getPorts() {
            return ports;
        }

        private void setPorts(List<AgentHoldLeadPortEntity> ports) {
            this.ports = ports;
        }

        /**
         * Toggles each entry equal to the tapped one and clears isSelect on all others, which
         * keeps selection to a single entry. It returns the last matching entry, or null when none
         * matches.
         */
        private AgentHoldLeadPortEntity selectItem(AgentHoldLeadPortEntity entity) {
            AgentHoldLeadPortEntity result = null;
            for (AgentHoldLeadPortEntity item : ports) {
                if (entity.equals(item)) {
                    item.isSelect = !item.isSelect;
                    result = item;
                } else {
                    item.isSelect = false;
                }
            }
            return result;
        }
    }

    private class HoldPortViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_select;
        TextView tv_hold_date;
        TextView tv_hold_left_day;

        private HoldPortViewHolder(View itemView) {
            super(itemView);
            iv_select = (ImageView) itemView.findViewById(R.id.iv_select);
            tv_hold_date = (TextView) itemView.findViewById(R.id.tv_hold_date);
            tv_hold_left_day = (TextView) itemView.findViewById(R.id.tv_hold_left_day);
        }
    }

    /**
     * Settings passed to the fragment by reference. The fragment reads them in initView, so they
     * must be set before the dialog's view is built.
     */
    public static class Builder {
        public Context mContext;
        //驻守关系列表
        private List<AgentHoldLeadPortEntity> ports;
        //上一个页面选中的左侧位置
        private int leftPosition;
        private String propertyName;

        private ChooseHoldPortListener listener;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setPorts(List<AgentHoldLeadPortEntity> ports) {
            this.ports = ports;
            return this;
        }

        public Builder setChooseHoldPortListener(ChooseHoldPortListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setLeftPosition(int leftPosition) {
            this.leftPosition = leftPosition;
            return this;
        }

        public Builder setPropertyName(String propertyName) {
            this.propertyName = propertyName;
            return this;
        }

        public ChooseHoldPortDialogFragment create() {
            ChooseHoldPortDialogFragment fragment = new ChooseHoldPortDialogFragment();
            // The fragment keeps this Builder; a fragment made without create() has no builder and
            // closes itself in initView.
            fragment.mBuilder = this;
            return fragment;
        }
    }
}
