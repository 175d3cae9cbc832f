/*
 * Builds property rows from a caller-supplied list of HouseListView items, reusing recycled rows
 * through the ViewHolder kept in each view's tag. Each row shows the project photo, price, name
 * and district. A long press passes the row's position and item to the listener set through
 * setOnItemLongClickListener.
 */
package com.quavanor.app.fddmvp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.prinonia.agent.xf.entity.pojo.HouseListView;
import com.quavanor.mobile.agent.R;

import java.util.ArrayList;
import java.util.List;

public class StoreManagePropertyListAdapter0 extends BaseAdapter {

    /**
     * The initial empty list is replaced by the constructor's argument, which is kept by
     * reference, so getCount and getView read the caller's current list.
     */
    private List<HouseListView> houseList = new ArrayList<>();
    private Context context;
    private OnItemLongClickListener longClickListener;


    public StoreManagePropertyListAdapter0(Context context, List<HouseListView> houseList) {
        this.context = context;
        this.houseList = houseList;
    }

    @Override
    public int getCount() {
        // The empty branch returns the same value as size, so the count always equals the list's
        // size.
        if (houseList.isEmpty()) {
            return 0;
        } else {
            return houseList.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return getListItem(position);
    }

    /**
     * Typed access used by getView, and getItem returns the same object as Object; a position
     * outside the list throws from List.get.
     */
    public HouseListView getListItem(int position) {
        return houseList.get(position);
    }


    @Override
    public long getItemId(int position) {
        // The row's position doubles as its id, so an item's id changes when it moves in the list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView,
                        ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context,
                    R.layout.list_item_store_manage_property, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null entry leaves the recycled row's views and long-press listener as they were.
        if (getListItem(position) != null) {

            HouseListView item = getListItem(position);

            // The photo always loads from projectImage, with no empty check, and the no-image
            // drawable shows while it loads.
            Glide.with(context).load(item.projectImage).placeholder(R.drawable.noimages).into(holder.photo);

            // 价格
            if (TextUtils.isEmpty(item.projectPrice) || "0".equals(item.projectPrice)) {
                holder.priceUnitView.setText("售价待定");
            } else {
                holder.priceUnitView.setText(item.projectPrice + "元/㎡");
            }
            // 标题
            holder.nameView.setText(item.getProjectName());

            holder.addressView.setText(item.district);

            convertView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    longClickListener.onItemLongClick(view, position, item);
                    // Returning false leaves the long press unconsumed, so the row's own
                    // long-press handling may continue after the listener returns.
                    return false;
                }
            });
        }
        return convertView;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position, HouseListView houseListView);
    }

    class ViewHolder {

        LinearLayout llContent;

        ImageView photo;

        TextView priceUnitView;

        TextView nameView, distanceView, addressView;

        View lineView;

        public ViewHolder(View rootView) {
            this.llContent = (LinearLayout) rootView.findViewById(R.id.ll_content);
            this.photo = (ImageView) rootView.findViewById(R.id.img_house_photo);
            this.priceUnitView = (TextView) rootView.findViewById(R.id.tv_house_price_unit);
            this.nameView = (TextView) rootView.findViewById(R.id.tv_house_name);
            this.distanceView = (TextView) rootView.findViewById(R.id.tv_house_distance);
            this.addressView = (TextView) rootView.findViewById(R.id.tv_house_address);

            this.lineView = rootView.findViewById(R.id.view_line);
        }
    }
}
