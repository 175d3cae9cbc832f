/*
 * Shows a dialog listing the properties handed to a Builder, so the user can pick one and pass it
 * back through the builder's listener. Tapping a row toggles it and clears every other row, so at
 * most one row is selected; the choice is kept in selectEntity, which the submit button reads.
 * Submit with a selection calls the listener and dismisses; without a selection it shows a toast
 * and stays open. Cancel or a tap on ll_content dismisses without a callback. Selection flags are
 * written into the caller's own entity objects, because the adapter keeps the builder's list
 * reference.
 */
package com.prinonia.agent.xf.ui.kdd.fragment;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prinonia.agent.mobile.xf.utils.DensityUtil;
import com.prinonia.agent.mobile.xf.widget.dialog.BaseDialogFragment;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.house.UnHoldKddPropertyEntity;
import com.prinonia.agent.xf.utils.ToolUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog that lists properties and lets the user pick one to un-hold. mBuilder is set through
 * Builder.create(); a dialog re-created without it dismisses itself in initView.
 */
public class UnHoldKddPropertyDialogFragment extends BaseDialogFragment {

    /**
     * Assigned only by Builder.create(); initView takes the context, the list and the listener
     * from it.
     */
    private Builder mBuilder;
    LinearLayout ll_content;
    TextView tv_cancel;
    TextView tv_submit;
    RecyclerView recycler;
    HoldPortAdapter adapter;
    /**
     * Current choice, written by row clicks and read by the submit button; null means nothing is
     * chosen.
     */
    UnHoldKddPropertyEntity selectEntity;

    @Override
    protected int setStyle() {
        return 0;
    }

    @Override
    protected int setTheme() {
        return R.style.dialog_alert_apptheme;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_choose_unhold_kdd_property;
    }

    @Override
    protected void initView() {
        if (mBuilder == null) {
            // Re-created by the system without a builder: nothing to show.
            dismissAllowingStateLoss();
            return;
        }
        tv_cancel = (TextView) $(R.id.tv_cancel);
        tv_submit = (TextView) $(R.id.tv_submit);
        recycler = (RecyclerView) $(R.id.recycler);
        ll_content = (LinearLayout) $(R.id.ll_content);
        // The listener is added before the adapter exists at the adapter setup below; this works
        // because onGlobalLayout only runs on a later layout pass, by which time the adapter has
        // been set.
        recycler.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Waits until the list has a real height, then removes itself so the resize
                // happens only once.
                if (recycler.getHeight() > 0) {
                    recycler.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    // With 1 to 4 items the list is shrunk to 87 dp per item, e.g. 3 items give
                    // 261 dp, converted to pixels by dip2px; an empty list or one with more than 4
                    // items keeps its layout height.
                    if (adapter.getProperties()!=null && adapter.getProperties().size() > 0 && adapter.getProperties().size() <= 4) {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recycler.getLayoutParams();
                        // The new params copy only the width from the old ones.
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(layoutParams.width, DensityUtil.dip2px(mBuilder.mContext, adapter.getProperties().size() * 87));
                        recycler.setLayoutParams(lp);
                    }
                }
            }
        });

        adapter = new HoldPortAdapter(mBuilder.mContext);
        // The builder's list is stored, not copied, so isSelect changes made here show up in the
        // caller's entities.
        adapter.setPorts(mBuilder.propertyEntities);
        recycler.setLayoutManager(new LinearLayoutManager(mBuilder.mContext));
        recycler.setAdapter(adapter);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                dismissAllowingStateLoss();
            }
        });
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // With no listener, submit does nothing at all; with a listener but no selection,
                // it shows a prompt asking the user to choose a property and the dialog stays
                // open.
                if (mBuilder.listener!=null) {
                    if (selectEntity != null) {
                        mBuilder.listener.onChooseClick(selectEntity);
                        dismissAllowingStateLoss();
                    } else {
                        VdsAgent.showToast(Toast.makeText(mBuilder.mContext, "请选择一个要解除驻守的楼盘", Toast.LENGTH_SHORT));
                    }
                }
            }
        });
        // A tap on ll_content closes the dialog the same way cancel does.
        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                dismissAllowingStateLoss();
            }
        });
    }

    private class HoldPortAdapter extends RecyclerView.Adapter {

        private Context context;
        /**
         * Starts as an empty list, but setPorts replaces it with the builder's list.
         */
        private List<UnHoldKddPropertyEntity> properties;

        private HoldPortAdapter(Context context) {
            this.context = context;
            this.properties = new ArrayList<>();
        }

        public List<UnHoldKddPropertyEntity> getProperties() {
            return properties;
        }

        private void setPorts(List<UnHoldKddPropertyEntity> properties) {
            this.properties = properties;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(context, R.layout.item_unhold_property,null);
            UnHoldViewHolder unHoldViewHolder = new UnHoldViewHolder(view);
            return unHoldViewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Null entries are skipped and get no text, icon or click handler.
            final UnHoldKddPropertyEntity item = properties.get(position);
            if (item!=null) {
                UnHoldViewHolder viewholder = (UnHoldViewHolder) holder;
                viewholder.tv_property_name.setText(item.houseName);
                // The reason line builds its text from the days watched and passes the customer
                // total, the unit text and the colour #ff6340 to ToolUtil.getDiffColorText.
                viewholder.tv_unhold_reason.setText(ToolUtil.getDiffColorText("建议解除理由:驻守" + item.watchedDays + "天获客",item.custNumTotal+"","人","#ff6340"));
                // The radio icon reflects the entity's isSelect flag, so after
                // notifyDataSetChanged every row shows the current selection.
                if (item.isSelect) {
                    viewholder.iv_select.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.icon_danxuan_press));
                } else {
                    viewholder.iv_select.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.icon_danxuan_normal));
                }

                viewholder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        // If the tapped entity ends up selected, it becomes selectEntity; if the
                        // tap cleared it, or it was not found, selectEntity becomes null. All rows
                        // are redrawn because other rows may have just been cleared.
                        UnHoldKddPropertyEntity selectedEntity = selectItem(item);
                        if (selectedEntity!=null) {
                            if (selectedEntity.isSelect) {
                                selectEntity = selectedEntity;
                            }else {
                                selectEntity = null;
                            }
                        } else {
                            selectEntity = null;
                        }
                        HoldPortAdapter.this.notifyDataSetChanged();
                    }
                });

            }
        }

        /**
         * 选中某一个楼盘，其余楼盘取消选中
         * @return 返回被点击的entity，未找到时返回null
         */
        private UnHoldKddPropertyEntity selectItem(UnHoldKddPropertyEntity property) {
            // Example: A is selected and the user taps B, so A is cleared, B becomes selected and
            // B is returned; tapping B again makes it unselected and returns B with isSelect
            // false. Entries that are equal to each other are all toggled, and the last one is
            // returned.
            UnHoldKddPropertyEntity entity = null;
            for (UnHoldKddPropertyEntity item : properties) {
                if (property.equals(item)) {
                    item.isSelect = !item.isSelect; // 选择状态取反
                    entity = item;

                } else {
                    item.isSelect = false;
                }
            }
            return entity;
        }

        @Override
        public int getItemCount() {
            return properties.size();
        }

    }

    /**
     * Looks up the three row views once per holder, so binding does not search the view tree
     * again.
     */
    private class UnHoldViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_select;
        TextView tv_property_name;
        TextView tv_unhold_reason;

        private UnHoldViewHolder(View itemView) {
            super(itemView);
            iv_select = (ImageView) itemView.findViewById(R.id.iv_select);
            tv_property_name = (TextView) itemView.findViewById(R.id.tv_property_name);
            tv_unhold_reason = (TextView) itemView.findViewById(R.id.tv_unhold_reason);
        }
    }

    public interface ChooseUnHoldPropertyListener {
        /**
         * Receives the selected entity just before the dialog dismisses itself.
         */
        void onChooseClick(UnHoldKddPropertyEntity property);
    }

    /**
     * builder模式
     */
    public static class Builder {
        /**
         * Used for the adapter, the layout manager, the dip2px conversion and the toast.
         */
        public Context mContext;
        private ChooseUnHoldPropertyListener listener;
        private List<UnHoldKddPropertyEntity> propertyEntities;
        public Builder(Context context) {
            mContext = context;
        }

        public Builder setPorts(List<UnHoldKddPropertyEntity> ports) {
            this.propertyEntities = ports;
            return this;
        }

        public Builder setChooseHoldPortListener(ChooseUnHoldPropertyListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The only way mBuilder is set; a dialog made with the plain constructor has no builder
         * and closes itself in initView.
         */
        public UnHoldKddPropertyDialogFragment create() {
            UnHoldKddPropertyDialogFragment dialog = new UnHoldKddPropertyDialogFragment();
            dialog.mBuilder = this;
            return dialog;
        }
    }


}
