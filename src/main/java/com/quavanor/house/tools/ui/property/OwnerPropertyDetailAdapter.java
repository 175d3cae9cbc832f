/*
 * Fills each row of a RecyclerView with a PropertyDetailEntity from mList: title, a layout and
 * location line, price, source text, cover image, an optional added-time tag, a new-item icon and
 * a selection checkbox. Tapping the row opens the house detail screen and records the houseId in
 * SharedPreferences under sharedPrefencesName, which greys the row's text; every bind reads that
 * record again, so recycled holders show the right state. Tapping the bottom area toggles
 * isSelect, asks for confirmation first when an already added item is not selected, and reports
 * each toggle to ItemAddListener. Set sharedPrefencesName before rows bind, because clicks and
 * binds both read the clicked set it names.
 */
package com.quavanor.house.tools.ui.property;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quavanor.house.tools.R;
import com.quavanor.house.tools.base.dialog.AlertDialogFragment;
import com.quavanor.house.tools.base.fragment.BaseRecylerViewAdapter;
import com.quavanor.house.tools.bean.PropertyDetailEntity;
import com.quavanor.house.tools.ui.house.HmHouseDetailActivity;
import com.quavanor.house.tools.util.SharedPreferencesUtil;
import com.quavanor.house.tools.util.StringUtils;
import com.quavanor.house.tools.util.ViewHierarchyUtli;

/**
 * 房源（资源库）适配器
 *
 */

public class OwnerPropertyDetailAdapter extends BaseRecylerViewAdapter<PropertyDetailEntity> {

    /**
     * Null until setItemAddListener is called; every toggle checks for null before notifying.
     */
    ItemAddListener itemAddListener;
    /**
     * Defaults to the class simple name; screens that set different names keep separate sets of
     * clicked house ids.
     */
    String sharedPrefencesName = OwnerPropertyDetailAdapter.class.getSimpleName();

    public OwnerPropertyDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBaseItemViewHolder(ViewGroup parent, int viewType) {
        // Passes false for attachToRoot because RecyclerView attaches the item view itself.
        final View view = LayoutInflater.from(context).inflate(R.layout.item_port_property_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindBasicViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindBasicViewHolder(holder, position);
        final ViewHolder viewHolder = (ViewHolder) holder;

        // A null entry returns before any view is set.
        final PropertyDetailEntity item = mList.get(position);
        if(item == null) {
            return;
        }

        // Prefers subheading and falls back to houseTitle when subheading is null or empty.
        if (!TextUtils.isEmpty(item.subheading)) {
            viewHolder.tv_property_name.setText(item.subheading);
        } else {
            viewHolder.tv_property_name.setText(item.houseTitle);
        }

        // Example: 3 rooms, 2 halls, 1 toilet, livingArea "89", district "A", section "B" gives
        // "3室2厅1卫89㎡  AB".
        StringBuilder sb = new StringBuilder();
        // Only negative counts are left out, so a zero count still prints, for example "0厅".
        if (item.houseRooms >= 0) {
            sb.append(item.houseRooms).append("室");
        }
        if (item.houseHalls >= 0) {
            sb.append(item.houseHalls).append("厅");
        }
        if (item.houseToilets >= 0) {
            sb.append(item.houseToilets).append("卫");
        }
        if (!TextUtils.isEmpty(item.livingArea)) {
            sb.append(item.livingArea).append("㎡");
        }

        // The two-space separator is added only when some layout text was written, so a line with
        // only location text does not start with spaces.
        if (!TextUtils.isEmpty(sb.toString())) {
            sb.append("  ");
        }

        if (!TextUtils.isEmpty(item.districtName)) {
            sb.append(item.districtName);
        }

        if (!TextUtils.isEmpty(item.sectionName)) {
            sb.append(item.sectionName);
        }

        viewHolder.tv_property_info.setText(sb.toString());
        viewHolder.tv_property_info.setText(sb.toString());

        // Appends the 万元 unit when StringUtils.isNull rejects totalPrice; otherwise shows a fixed
        // no-price text.
        if (!StringUtils.isNull(item.totalPrice)) {
            viewHolder.tv_property_price.setText(item.totalPrice +"万元");
        } else {
            viewHolder.tv_property_price.setText("暂无售价");
        }
        viewHolder.tv_enter_time.setText(StringUtils.getSource(item.dataSource, item.updateTime, item.viewCount));
        // Reset on every bind because holders are reused across items.
        viewHolder.iv_select.setSelected(item.isSelect);
        viewHolder.tv_reason.setVisibility(View.GONE);

        // A new listener is set on each bind and captures this position's item and holder.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail screen with 0 and the houseId before recording the click.
                HmHouseDetailActivity.toHere(context, 0, item.houseId);
                //记录点击过的房源的id，当切换或者重新进入该页面时（getview），显示点击过
                if(!SharedPreferencesUtil.getPropertyClicked(context, sharedPrefencesName, item.houseId)){
                    // Only the first click writes the id and greys the row; later clicks just open
                    // the detail screen.
                    SharedPreferencesUtil.addPropertyClicked(context, sharedPrefencesName,item.houseId);
                    setItemClicked(true, viewHolder);
                }
            }
        });

        // Uses the first photo only when the list is non-empty, its first element is non-null and
        // its URL is non-empty.
        if (item.photoList != null && item.photoList.size() > 0
                && item.photoList.get(0) != null && !TextUtils.isEmpty(item.photoList.get(0).getUrl())) {
            Glide.with(context).load(item.photoList.get(0).getUrl())
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(viewHolder.iv_property);
        } else {
            // Loading null still goes through Glide, so an earlier request for this reused
            // ImageView is replaced, not left to finish.
            Glide.with(context).load((String) null).into(viewHolder.iv_property);
        }

        /* 显示添加过推房库的时间标签 */
        viewHolder.ll_property_tag.removeAllViews();
        // The tag container was emptied first because a reused holder may still hold another
        // item's tag; a new tag is built only when addTime is non-empty.
        if (!TextUtils.isEmpty(item.addTime)) {
            TextView textView = new TextView(context);
            textView.setTextSize(12);
            textView.setText(StringUtils.getZHDate(item.addTime) + "添加过推房库");
            textView.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
            // The tag_1 id lets setItemClicked skip this text when it recolors the row.
            textView.setId(R.id.tag_1);
            viewHolder.ll_property_tag.addView(textView);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // LayoutParams margins are in pixels, so this is 8 px, not 8 dp.
            params.rightMargin = 8;
            textView.setLayoutParams(params);
        }
        viewHolder.iv_select.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.theme_multi_select_states));

        // Three cases: not yet added toggles freely; added and selected can be unselected; added
        // and unselected needs confirmation.
        viewHolder.rl_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //未添加过的房源，直接切换选中状态
                if (!item.added) {
                    item.isSelect = !item.isSelect;
                    viewHolder.iv_select.setSelected(item.isSelect);
                    if (itemAddListener != null) {
                        itemAddListener.onItemClick(item);
                    }
                } else if (item.isSelect) {  //选中的房源，可以取消选中
                    item.isSelect = !item.isSelect;
                    viewHolder.iv_select.setSelected(item.isSelect);
                    if (itemAddListener != null) {
                        itemAddListener.onItemClick(item);
                    }
                } else {
                    // Reached only when item.added is true and isSelect is false.
                    showDuplicateAddFragment(item, viewHolder);
                }
            }
        });

        // Only 0 hides the icon; any other value shows it.
        if(item.newlyAdd == 0) {
            viewHolder.iv_new_icon.setVisibility(View.GONE);
        } else {
            viewHolder.iv_new_icon.setVisibility(View.VISIBLE);
        }

        // Recolors on every bind from the stored record so a reused holder does not keep another
        // row's grey text.
        if (SharedPreferencesUtil.getPropertyClicked(context, sharedPrefencesName, item.houseId)) {
            setItemClicked(true, viewHolder);
        } else {
            setItemClicked(false, viewHolder);
        }
    }


    /**
     * 改变点击后的item状态
     */
    private void setItemClicked(boolean isClicked, ViewHolder holder) {
        // Walks the views under itemView; each TextView except price, tag and entry time gets
        // color_999999 when clicked and color_212121 otherwise.
        if (isClicked) {
            ViewHierarchyUtli.traversalView(holder.itemView, new ViewHierarchyUtli.ViewHierachyAction() {
                                                @Override
                                                public void doAction(View child) {
                                                    if (child instanceof TextView
                                                            && child.getId() != R.id.tv_property_price
                                                            && child.getId() != R.id.tag_1
                                                            && child.getId() != R.id.tv_enter_time)
                                                        ((TextView) child).
                                                                setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                                                }
                                            }
            );
        } else {
            ViewHierarchyUtli.traversalView(holder.itemView, new ViewHierarchyUtli.ViewHierachyAction() {
                                                @Override
                                                public void doAction(View child) {
                                                    if (child instanceof TextView
                                                            && child.getId() != R.id.tv_property_price
                                                            && child.getId() != R.id.tag_1
                                                            && child.getId() != R.id.tv_enter_time)
                                                        ((TextView) child).
                                                                setTextColor(ContextCompat.getColor(context, R.color.color_212121));
                                                }
                                            }
            );

        }
    }


    /**
     * Called only for an added item that is not selected, so the positive button's toggle selects
     * it and then notifies the listener; the negative button only closes the dialog.
     */
    private void showDuplicateAddFragment(final PropertyDetailEntity m, final ViewHolder holder) {
        AlertDialogFragment alertDialogFragment = new AlertDialogFragment.Builder(context)
                .setContentGravity(Gravity.LEFT)
                .setMessage("您已添加过此房源 , 是否重复添加？")
                .setButtonTxtSize(16)
                .setPositiveButton("继续添加", 0xFFFF6340, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        m.isSelect = !m.isSelect;
                        holder.iv_select.setSelected(m.isSelect);
                        if (itemAddListener != null) {
                            itemAddListener.onItemClick(m);
                        }
                    }
                })
                .setNegativeButton("取消", 0xFF212121, null)
                .setCancelable(true)
                .create();
        // Requires context to be a FragmentActivity; any other Context throws ClassCastException
        // here.
        FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
        alertDialogFragment.show(fragmentManager, "");
    }

    /* 设置ItemAddListener */
    public void setItemAddListener(ItemAddListener listener) {
        // Replaces any earlier listener; only one is held.
        this.itemAddListener = listener;
    }

    /* 封装在内部的选中接口 */
    public interface ItemAddListener {
        /**
         * Called after isSelect has changed, so the item passed in already has its new state.
         */
        void onItemClick(PropertyDetailEntity m);
    }

    public String getSharedPrefencesName() {
        return sharedPrefencesName;
    }

    /**
     * A new name affects the next binds and clicks; rows already shown keep their colors until
     * they bind again.
     */
    public void setSharedPrefencesName(String sharedPrefencesName) {
        this.sharedPrefencesName = sharedPrefencesName;
    }


    /**
     * Looks up each child view once per inflated item so binds do not repeat findViewById.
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

        public ViewHolder(View view) {
            super(view);
            tv_property_name = (TextView) view.findViewById(R.id.tv_property_name);
            tv_property_info = (TextView) view.findViewById(R.id.tv_property_info);
            tv_property_price = (TextView) view.findViewById(R.id.tv_property_price);
            tv_enter_time = (TextView) view.findViewById(R.id.tv_enter_time);
            tv_reason = (TextView) view.findViewById(R.id.tv_reason);
            iv_select = (ImageView) view.findViewById(R.id.iv_select);
            line = view.findViewById(R.id.line);
            iv_property = (ImageView) view.findViewById(R.id.iv_property);
            ll_property_tag = (LinearLayout) view.findViewById(R.id.ll_property_tag);
            rl_bottom = (RelativeLayout) view.findViewById(R.id.rl_bottom);
            iv_new_icon = (ImageView) view.findViewById(R.id.iv_new_icon);
        }
    }
}
