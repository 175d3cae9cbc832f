/*
 * Shows a multi-select list of property projects, and tapping a row's project frame toggles that
 * item's isSelected flag. Each row shows a thumbnail, price, name, address, commission, distance
 * and up to four tags. Selection is stored on the HouseListView items, not on the views, so it
 * survives row recycling, and the checkbox image is redrawn from it on every bind. An optional
 * listener hears about each toggle with the row position and the item.
 */
package com.quavanor.app.fddmvp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.prinonia.agent.xf.entity.pojo.HouseListView;
import com.quavanor.app.utils.DensityUtil;
import com.quavanor.app.utils.ViewUtil;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.image.util.ImageUtils;

import java.util.List;

public class MyStorePropertyAddedListAdapter extends FddBaseAdapter<HouseListView> {

    private OnItemClickListener itemClickListener;

    public MyStorePropertyAddedListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Recycled rows reuse the holder stored in the view's tag instead of inflating and looking
        // up views again.
        if(convertView == null)
        {
            convertView = View.inflate(context, R.layout.list_item_my_store_property_added, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        if(getItem(position) != null) {
            bindItem(position, holder, items.get(position));
        }
        return convertView;
    }

    private void bindItem(final int position, final ViewHolder holder, final HouseListView item) {

        //图片
        String imgUrl = item.getPhoto();
        if (!TextUtils.isEmpty(imgUrl)) {
            // The URL is rewritten to ask for a thumbnail sized from 110 by 82 dp converted to
            // pixels, with a placeholder shown until it loads.
            imgUrl = ImageUtils.getThumbImageUrl(imgUrl, DensityUtil.dip2px(context, 110.0F), DensityUtil.dip2px(context, 82.0F), false);
            Glide.with(context)
                    .load(imgUrl)
                    .placeholder(R.drawable.noimages)
                    .into(holder.projectImage);

        } else {
            // Clearing cancels any pending Glide load on this recycled ImageView, so an earlier
            // row's image cannot land over the placeholder.
            Glide.clear(holder.projectImage);
            holder.projectImage.setImageResource(R.drawable.noimages);
        }

        // A price of "0" is treated like a missing price and shows fixed text. Any other value is
        // drawn with its unit in two text sizes.
        if (!TextUtils.isEmpty(item.getPrice()) && !"0".equals(item.getPrice())) {
            ViewUtil.setDiffStyleText(context, holder.priceUnitView, item.getPrice(), "元/㎡",
                    R.style.TextViewDiffLargeTextSize, R.style.TextViewDiffSmallTextSize);
        } else {
            holder.priceUnitView.setText("售价待定");
        }
        //楼盘名称
        if (!TextUtils.isEmpty(item.getProjectName())) {
            holder.projectNameView.setText(item.getProjectName());
        } else {
            holder.projectNameView.setText("");
        }
        //楼盘地址
        if (!TextUtils.isEmpty(item.getAddr())) {
            holder.addressView.setText(item.getAddr());
        } else {
            holder.addressView.setText("");
        }

        //佣金及方案数
        if (!TextUtils.isEmpty(item.getCommission())) {
            // e.g. commission "2000" with 3 schemes gives "2000/套 (3个方案)"; the count part is added
            // only when above zero.
            holder.commissionView.setText(item.getCommission() + "/套");

            if (item.getCommissionCnt() > 0) {
                holder.commissionView.append(" (" + item.getCommissionCnt() + "个方案)");
            }

        } else {
            // Without a commission the scheme count is not shown.
            holder.commissionView.setText("暂无佣金方案");
        }

        //楼盘距离
        if (!TextUtils.isEmpty(item.getDistance())) {
            // e.g. "1.2" is shown as "1.2km".
            holder.distanceView.setText(item.getDistance() + "km");
        } else {
            holder.distanceView.setText("");
        }

        List<HouseListView.TagDto> tagList = item.getHouseTagList();
        if (tagList != null && tagList.size() > 0) {
            holder.labelLayout.setVisibility(View.VISIBLE);
            // Only four tag slots exist: extra tags are ignored and a slot with an empty name is
            // hidden, e.g. two tags show slots 1 and 2 and hide 3 and 4.
            TextView[] tags = {holder.tagView1, holder.tagView2, holder.tagView3, holder.tagView4};
            for (int i = 0; i < tags.length; i++) {
                if (i < tagList.size() && !TextUtils.isEmpty(tagList.get(i).name)) {
                    tags[i].setVisibility(View.VISIBLE);
                    tags[i].setText(tagList.get(i).name);
                } else {
                    tags[i].setVisibility(View.GONE);
                }
            }
        } else {
            // INVISIBLE, unlike GONE, keeps the label row's space in the layout.
            holder.labelLayout.setVisibility(View.INVISIBLE);
            holder.commissionLayout.setVisibility(View.VISIBLE);
        }
        // Set on every bind so a recycled row never keeps the previous item's checkbox state.
        if(item.isSelected){
            holder.selectImage.setImageResource(R.drawable.icon_multiselect_press_fdd);
        }else {
            holder.selectImage.setImageResource(R.drawable.icon_multiselect_normal_fdd);
        }


        // A new listener is set on each bind, capturing this row's position and item and replacing
        // the one left from the view's earlier use.
        holder.projectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling before calling the listener means it sees the new state.
                item.isSelected = !item.isSelected;
                Log.e("inClick", "in");
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position,item);
                }
                // The row's image is updated in place here, without notifyDataSetChanged; later
                // binds redraw it from isSelected.
                holder.selectImage.setSelected(item.isSelected);
                if(item.isSelected){
                    holder.selectImage.setImageResource(R.drawable.icon_multiselect_press_fdd);
                }else {
                    holder.selectImage.setImageResource(R.drawable.icon_multiselect_normal_fdd);
                }

            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }



    /**
     * Holds the row's child views, looked up once when the row is inflated.
     */
    public class ViewHolder {
        FrameLayout projectLayout;
        ImageView projectImage;
        TextView priceUnitView;
        TextView projectNameView;
        TextView addressView;
        TextView distanceView;
        View lineView;
        TextView tagView1;
        TextView tagView2;
        TextView tagView3;
        TextView tagView4;
        LinearLayout labelLayout;
        private LinearLayout commissionLayout;
        private TextView commissionView;
        private ImageView selectImage;

        public ViewHolder(View view) {
            projectLayout = (FrameLayout) view.findViewById(R.id.fl_project);
            projectImage = (ImageView) view.findViewById(R.id.iv_project_image);
            priceUnitView = (TextView) view.findViewById(R.id.tv_project_price_unit);
            projectNameView = (TextView) view.findViewById(R.id.tv_project_name);
            addressView = (TextView) view.findViewById(R.id.tv_project_address);
            distanceView = (TextView) view.findViewById(R.id.tv_project_distance);
            lineView = view.findViewById(R.id.view_line);
            tagView1 = (TextView) view.findViewById(R.id.tv_label_1);
            tagView2 = (TextView) view.findViewById(R.id.tv_label_2);
            tagView3 = (TextView) view.findViewById(R.id.tv_label_3);
            tagView4 = (TextView) view.findViewById(R.id.tv_label_4);
            labelLayout = (LinearLayout) view.findViewById(R.id.ll_label);
            commissionLayout = (LinearLayout) view.findViewById(R.id.ll_commission_top);
            commissionView = (TextView) view.findViewById(R.id.tv_project_commission_info);
            selectImage = (ImageView) view.findViewById(R.id.rb_select);
        }
    }

    /**
     * Called after the selection flag is flipped, with the row position and its item.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, HouseListView item);
    }


}
