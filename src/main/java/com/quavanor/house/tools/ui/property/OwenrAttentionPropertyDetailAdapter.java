/*
 * Binds a RecyclerView list of houses, topped by header rows that list followed estates, so the
 * user can pick houses to add. Each house row shows a title, a rooms/area/location line, a price,
 * a source line, a photo and an optional added-time note. Tapping a row opens the house detail and
 * records the house id in shared preferences under sharedPrefencesName; every later bind then
 * greys that row's text. Tapping the bottom strip flips the entity's isSelect flag and reports it
 * to itemAddListener, but a house that was already added and is not selected goes through a
 * confirmation dialog first. Header rows show estate tags, add their measured height to
 * headerHight and open the subscriptions screen when tapped.
 */
package com.quavanor.house.tools.ui.property;

import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quavanor.house.tools.R;
import com.quavanor.house.tools.base.dialog.AlertDialogFragment;
import com.quavanor.house.tools.base.fragment.BaseRecyclerViewWithHeaderAndFooterAdapter;
import com.quavanor.house.tools.base.weight.tagview.TagEntity;
import com.quavanor.house.tools.base.weight.tagview.TagsView;
import com.quavanor.house.tools.bean.AttentionCellEntity;
import com.quavanor.house.tools.bean.CellListEntity;
import com.quavanor.house.tools.bean.PropertyDetailEntity;
import com.quavanor.house.tools.ui.house.CellSubscriptionsActivity;
import com.quavanor.house.tools.ui.house.HmHouseDetailActivity;
import com.quavanor.house.tools.util.SharedPreferencesUtil;
import com.quavanor.house.tools.util.StringUtils;
import com.quavanor.house.tools.util.ViewHierarchyUtli;
import com.growingio.android.sdk.agent.VdsAgent;

import java.util.ArrayList;
import java.util.List;

public class OwenrAttentionPropertyDetailAdapter extends BaseRecyclerViewWithHeaderAndFooterAdapter<PropertyDetailEntity,CellListEntity> {

    /**
     * Gets each entity whose isSelect has just changed; when it is null, a toggle only updates the
     * checkbox image.
     */
    OwnerPropertyDetailAdapter.ItemAddListener itemAddListener;
    OwnerAttentionPropertyDetailFragment mHost;
    /**
     * Defaults to the simple name of OwnerPropertyDetailAdapter, so clicked-house records use that
     * preference name unless setSharedPrefencesName replaces it before binding.
     */
    String sharedPrefencesName = OwnerPropertyDetailAdapter.class.getSimpleName();

    public OwenrAttentionPropertyDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBaseItemViewHolder(ViewGroup parent, int viewType) {
        // Every base item uses this one row layout whatever the viewType.
        View contactView = LayoutInflater.from(context).inflate(R.layout.item_port_property_detail, parent, false);
        return new ViewHolder(contactView);
    }

    @Override
    public void onBindBasicViewHolder(RecyclerView.ViewHolder basicViewHolder, int position) {
        final ViewHolder holder = (ViewHolder) basicViewHolder;
        final PropertyDetailEntity item = mList.get(position);
        // A null entry leaves the recycled holder showing whatever it last bound.
        if (item != null) {
            // TextUtils.isEmpty treats null as empty, so houseTitle is used when subheading is
            // null or "".
            if (!TextUtils.isEmpty(item.subheading)) {
                holder.tv_property_name.setText(item.subheading);
            } else {
                holder.tv_property_name.setText(item.houseTitle);
            }

            StringBuilder stringBuilder = new StringBuilder();
            // A negative count leaves that part out, but zero is still shown. For example, rooms
            // 3, halls 2, toilets 1, area "89", district "A" and section "B" build "3室2厅1卫89㎡
            // AB".
            if (item.houseRooms >= 0) {
                stringBuilder.append(item.houseRooms);
                stringBuilder.append("室");
            }
            if (item.houseHalls >= 0) {
                stringBuilder.append(item.houseHalls);
                stringBuilder.append("厅");
            }
            if (item.houseToilets >= 0) {
                stringBuilder.append(item.houseToilets);
                stringBuilder.append("卫");
            }
            if (!TextUtils.isEmpty(item.livingArea)) {
                stringBuilder.append(item.livingArea);
                stringBuilder.append("㎡");
            }

            // The two-space gap is added only when some layout or area text came first, so a row
            // with location alone has no leading spaces.
            if (!TextUtils.isEmpty(stringBuilder.toString())) {
                stringBuilder.append("  ");
            }

            if (!TextUtils.isEmpty(item.districtName)) {
                stringBuilder.append(item.districtName);
            }

            if (!TextUtils.isEmpty(item.sectionName)) {
                stringBuilder.append(item.sectionName);
            }

            holder.tv_property_info.setText(stringBuilder.toString());

            holder.tv_property_info.setText(stringBuilder.toString());

            if (!StringUtils.isNull(item.totalPrice)) {
                holder.tv_property_price.setText(item.totalPrice + "万元");
            } else {
                holder.tv_property_price.setText("暂无售价");
            }

            holder.tv_enter_time.setText(StringUtils.getSource(item.dataSource, item.updateTime, item.viewCount));

            // Selection lives on the entity, not the holder, so it is set again on each bind to
            // keep recycled rows from showing another house's state.
            holder.iv_select.setSelected(item.isSelect);

            holder.tv_reason.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HmHouseDetailActivity.toHere(context, 0, item.houseId);

                    // Only the first click stores the id, and it greys the row at once instead of
                    // waiting for the next bind.
                    if (!SharedPreferencesUtil.getPropertyClicked(context, sharedPrefencesName, item.houseId)) {
                        SharedPreferencesUtil.addPropertyClicked(context, sharedPrefencesName, item.houseId);
                        setItemClicked(true, holder);

                    }
                }
            });

            // A photo is loaded only if the list has a non-null first entry with a non-empty URL;
            // otherwise the placeholder is shown.
            if (item.photoList != null && item.photoList.size() > 0 && item.photoList.get(0) != null && !TextUtils.isEmpty(item.photoList.get(0).getUrl())) {
                Glide.with(context).load(item.photoList.get(0).getUrl()).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.iv_property);
            } else {
                Glide.with(context).load(R.mipmap.icon_no_image).into(holder.iv_property);
                holder.iv_property.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_no_image));
            }

            // Holders are reused, so old tag views must be cleared or notes from earlier items
            // would pile up.
            holder.ll_property_tag.removeAllViews();

            if (!TextUtils.isEmpty(item.addTime)) {
                TextView textView = new TextView(context);
                textView.setTextSize(12);
                textView.setText(StringUtils.getZHDate(item.addTime) + "添加过推房库");
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                // This id lets setItemClicked skip the note, so it stays grey whatever the clicked
                // state.
                textView.setId(R.id.tag_1);
                holder.ll_property_tag.addView(textView);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Layout param margins are in pixels, so this gap is 8 px, not 8 dp.
                layoutParams.rightMargin = 8;
                textView.setLayoutParams(layoutParams);
            }

            // The selector drawable is what makes setSelected on iv_select show as checked or
            // unchecked.
            holder.iv_select.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.theme_multi_select_states));

            holder.rl_bottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Three cases: a house not yet added toggles straight away. An added house
                    // that is selected is deselected straight away. An added house that is not
                    // selected needs confirmation before it can be selected again.
                    if (item.added == false) {
                        item.isSelect = !item.isSelect;
                        holder.iv_select.setSelected(item.isSelect);
                        if (itemAddListener != null) {
                            itemAddListener.onItemClick(item);
                        }
                    } else {
                        if (item.isSelect) {
                            item.isSelect = !item.isSelect;
                            holder.iv_select.setSelected(item.isSelect);
                            if (itemAddListener != null) {
                                itemAddListener.onItemClick(item);
                            }
                        } else {
                            showDuplicateAddFragment(item, holder);
                        }
                    }
                }
            });

            // Any non-zero newlyAdd shows the new badge.
            if (item.newlyAdd == 0) {
                holder.iv_new_icon.setVisibility(View.GONE);
            } else {
                holder.iv_new_icon.setVisibility(View.VISIBLE);
            }

            // Both branches are needed because a recycled holder keeps the text colours of the
            // last house it showed.
            if (SharedPreferencesUtil.getPropertyClicked(context, sharedPrefencesName, item.houseId)) {
                setItemClicked(true, holder);

            } else {
                setItemClicked(false, holder);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderItemViewHolder(ViewGroup parent, int headerResId) {
        // The header layout comes from the resource id passed in, so each header can use its own
        // layout.
        View contactView = LayoutInflater.from(context).inflate(headerResId, parent, false);
        return new HeaderViewHolder(contactView);
    }

    @Override
    public void onBindHeaderViewHolder(final RecyclerView.ViewHolder basicViewHolder, int position) {
        final HeaderViewHolder baseHolder = (HeaderViewHolder) basicViewHolder;
        CellListEntity entity = getHeaderList().get(position);
        // With no estates the tags view is not reset, so a recycled header keeps its earlier tags.
        if (entity != null && entity.estates != null && entity.estates.size() > 0) {
            List<TagEntity> tags = new ArrayList<>();

            // One tag per estate, labelled with estateName and carrying the cell itself as its
            // data.
            for (AttentionCellEntity cell : entity.estates) {
                tags.add(new TagEntity(cell.estateName, cell));
            }

            baseHolder.tags_view.setDatas(tags, -1);
        }

        // The height is known only after layout, so it is read in a one-shot global layout
        // listener.
        basicViewHolder.itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first stops each layout pass from adding the height again.
                // Each bind registers a new listener, so headerHight grows once per bind.
                basicViewHolder.itemView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                headerHight = headerHight + basicViewHolder.itemView.getHeight();
                if (onHeaderLayoutCompleteListener != null) {
                    onHeaderLayoutCompleteListener.doSomethingAfterLayoutComplete(basicViewHolder.itemView.getHeight());
                }
            }
        });
    }

    @Override
    public void onPerformFooterViewOnClick(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void onPerformHeaderViewOnClick(RecyclerView.ViewHolder holder, int position) {
        // Every header, at any position, opens subscriptions for the first header entry.
        View itemView = ((HeaderViewHolder) holder).itemView;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CellSubscriptionsActivity.toHere(context, getHeaderList().get(0));
            }
        });
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {

        TagsView tags_view;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            tags_view = (TagsView) itemView.findViewById(R.id.tags_view);
        }
    }

    /**
     * Holds the row's child views so that binding does not repeat findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_property_name;
        TextView tv_property_info;
        TextView tv_property_price;
        TextView tv_enter_time;
        TextView tv_reason;
        ImageView iv_select;
        View line;
        ImageView iv_property;
        LinearLayout ll_property_tag;
        RelativeLayout rl_bottom;
        ImageView iv_new_icon;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_property_name = (TextView) itemView.findViewById(R.id.tv_property_name);
            tv_property_info = (TextView) itemView.findViewById(R.id.tv_property_info);
            tv_property_price = (TextView) itemView.findViewById(R.id.tv_property_price);
            tv_enter_time = (TextView) itemView.findViewById(R.id.tv_enter_time);
            tv_reason = (TextView) itemView.findViewById(R.id.tv_reason);
            iv_select = (ImageView) itemView.findViewById(R.id.iv_select);
            line = itemView.findViewById(R.id.line);
            iv_property = (ImageView) itemView.findViewById(R.id.iv_property);
            ll_property_tag = (LinearLayout) itemView.findViewById(R.id.ll_property_tag);
            rl_bottom = (RelativeLayout) itemView.findViewById(R.id.rl_bottom);
            iv_new_icon = (ImageView) itemView.findViewById(R.id.iv_new_icon);
        }
    }

    /**
     * Walks every view under the row and recolours each TextView except the price, the added-time
     * note and the source line. It uses grey for clicked houses and the darker colour otherwise.
     */
    private void setItemClicked(boolean isClicked, ViewHolder baseHolder) {
        if (isClicked) {
            ViewHierarchyUtli.traversalView(baseHolder.itemView, new ViewHierarchyUtli.ViewHierachyAction() {
                @Override
                public void doAction(View view) {
                    if (view instanceof TextView && view.getId() != R.id.tv_property_price && view.getId() != R.id.tag_1 && view.getId() != R.id.tv_enter_time) {
                        ((TextView) view).setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                    }
                }
            });
        } else {
            ViewHierarchyUtli.traversalView(baseHolder.itemView, new ViewHierarchyUtli.ViewHierachyAction() {
                @Override
                public void doAction(View view) {

                    if (view instanceof TextView && view.getId() != R.id.tv_property_price && view.getId() != R.id.tag_1 && view.getId() != R.id.tv_enter_time) {
                        ((TextView) view).setTextColor(ContextCompat.getColor(context, R.color.color_212121));
                    }
                }
            });
        }

    }

    /**
     * Confirms re-adding a house that was already added. The negative button has no listener, so
     * cancelling leaves isSelect false and sends no callback.
     */
    private void showDuplicateAddFragment(final PropertyDetailEntity detailEntity, final ViewHolder holder) {
        AlertDialogFragment dialogFragment = new AlertDialogFragment.Builder(context)
                .setContentGravity(Gravity.LEFT)
                .setMessage("您已添加过此房源 , 是否重复添加？")
                .setButtonTxtSize(16.0F)
                .setPositiveButton("继续添加", -40128, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reached only while isSelect is false, so this toggle always selects the
                        // house.
                        detailEntity.isSelect = !detailEntity.isSelect;
                        holder.iv_select.setSelected(detailEntity.isSelect);
                        if (itemAddListener != null) {
                            itemAddListener.onItemClick(detailEntity);
                        }
                    }
                })
                .setNegativeButton("取消", -14606047, null)
                .setCancelable(true)
                .create();
        // The adapter's context must be a FragmentActivity, or this cast throws
        // ClassCastException.
        FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
        if (!(dialogFragment instanceof DialogFragment)) {
            dialogFragment.show(fragmentManager, "");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) dialogFragment, fragmentManager, "");
        }
    }

    /**
     * Takes the listener type declared in OwnerPropertyDetailAdapter, not the ItemAddListener
     * interface declared below.
     */
    public void setItemAddListener(OwnerPropertyDetailAdapter.ItemAddListener itemAddListener) {
        this.itemAddListener = itemAddListener;
    }

    public interface ItemAddListener{
        void onItemClick(PropertyDetailEntity detailEntity);
    }

    public String getSharedPrefencesName() {
        return sharedPrefencesName;
    }

    public void setSharedPrefencesName(String sharedPrefencesName) {
        this.sharedPrefencesName = sharedPrefencesName;
    }

    public OwnerAttentionPropertyDetailFragment getmHost() {
        return mHost;
    }

    public void setmHost(OwnerAttentionPropertyDetailFragment mHost) {
        this.mHost = mHost;
    }
}
