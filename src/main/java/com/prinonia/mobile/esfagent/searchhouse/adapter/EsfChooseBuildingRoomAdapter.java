/*
 * Renders a list of building, unit, floor or room choices in a RecyclerView, one row per item. The
 * constructor flags pick a single holder style for every row: a first-layer list with a
 * selected-row highlight, a second-layer list, or a flat one-layer list. Each bind checks the
 * item's runtime class to set the row text, and stores the item as the row view's tag so the
 * shared click listener can read the tapped item from the clicked view. Data, selection and
 * listener are plain fields set by the caller, who must also trigger any refresh.
 */
package com.prinonia.mobile.esfagent.searchhouse.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.entity.HouseBuildingVo;
import com.prinonia.mobile.esfagent.entity.HouseFloorAndDoorInfoVo;

import java.util.List;

public class EsfChooseBuildingRoomAdapter<T> extends RecyclerView.Adapter<EsfChooseBuildingRoomAdapter<T>.ItemHolder> {
    /**
     * These values are only used to tell the three holder styles apart in getItemViewType and
     * onCreateViewHolder.
     */
    private final int VIEW_TYPE_ONE_LAYER = 100;
    private final int VIEW_TYPE_FIRST_LAYER = 200;
    private final int VIEW_TYPE_SECOND_LAYER = 300;

    boolean hasSubMenu = false;
    boolean isSubMenu = false;
    List<T> dataList;
    /**
     * -1 matches no row, so no first-layer row is highlighted until a position is set.
     */
    int selectedPosition = -1;
    /**
     * 显示数量
     */
    boolean showCount = false;
    View.OnClickListener onItemClickListener;

    public EsfChooseBuildingRoomAdapter(boolean hasSubMenu, boolean isSubMenu, boolean showCount) {
        this.hasSubMenu = hasSubMenu;
        this.isSubMenu = isSubMenu;
        this.showCount = showCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same type because the result depends only on the flags;
        // hasSubMenu is checked first, so when both flags are true the first-layer style is used.
        if (hasSubMenu) {
            return VIEW_TYPE_FIRST_LAYER;
        } else if (!isSubMenu) {
            return VIEW_TYPE_ONE_LAYER;
        } else {
            return VIEW_TYPE_SECOND_LAYER;
        }
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.esf_item_search_house_choose, parent, false);
        switch (viewType) {
            case VIEW_TYPE_ONE_LAYER: {
                return new OneLayerHolder(itemView);
            }
            case VIEW_TYPE_FIRST_LAYER: {
                return new FirstLayerHolder(itemView);
            }
            case VIEW_TYPE_SECOND_LAYER: {
                return new SecondLayerHolder(itemView);
            }
            default:
                return new OneLayerHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        // Only reached for positions below getItemCount, which is zero while dataList is null, so
        // the list is non-null here.
        T t = dataList.get(position);
        holder.updateView(t);
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Only stores the index and does not notify, so the caller must refresh the adapter before
     * highlights change.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public List<T> getDataList() {
        return dataList;
    }

    /**
     * Keeps the caller's list reference and does not notify; changes to that list show only after
     * the caller refreshes the adapter.
     */
    public void setDataList(List<T> dataList) {
        this.dataList = dataList;
    }

    /**
     * Holders copy this field in their constructor, so it must be set before rows are created;
     * holders built earlier keep the listener that was current when they were made.
     */
    public void setOnItemClickListener(View.OnClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    abstract class ItemHolder extends RecyclerView.ViewHolder {
        TextView tvContent;
        View ivArrow;
        View divider;

        ItemHolder(View itemView) {
            super(itemView);

            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            ivArrow = itemView.findViewById(R.id.iv_arrow);
            divider = itemView.findViewById(R.id.divider_line);
            // The listener is attached once per holder; it finds the bound item through the tag
            // set in the update methods.
            itemView.setOnClickListener(onItemClickListener);
        }

        abstract void updateView(T t);

        /**
         * An item of any other class leaves the text and tag from the row's previous binding in
         * place.
         */
        void updateItemData(T t) {
            if (t instanceof HouseBuildingVo) {
                updateBuildingItem((HouseBuildingVo) t);
            } else if (t instanceof HouseFloorAndDoorInfoVo) {
                updateFloorItem((HouseFloorAndDoorInfoVo) t);
            } else if (t instanceof HouseBuildingVo.UnitDTO) {
                updateUnitItem((HouseBuildingVo.UnitDTO) t);
            } else if (t instanceof HouseFloorAndDoorInfoVo.Room) {
                updateRoomItem((HouseFloorAndDoorInfoVo.Room) t);
            }


        }

        private void updateRoomItem(HouseFloorAndDoorInfoVo.Room room) {
            if (room != null) {
                tvContent.setText(room.getRoomName());
            }
            // The tag is set even when the item is null, which clears any item left over from a
            // recycled binding.
            itemView.setTag(room);
        }

        private void updateUnitItem(HouseBuildingVo.UnitDTO unitDTO) {
            if (unitDTO != null) {
                tvContent.setText(unitDTO.getUnitName());
            }
            itemView.setTag(unitDTO);
        }

        private void updateBuildingItem(HouseBuildingVo building) {
            if (building != null) {
                String buildingName = building.getBuildingName();
                if (showCount) {
                    // With showCount on, a building named "A" with count 12 is shown as "A(12套)".
                    buildingName = buildingName + "(" + building.getCount() +
                            "套)";
                }
                tvContent.setText(buildingName);

            }
            itemView.setTag(building);
        }

        private void updateFloorItem(HouseFloorAndDoorInfoVo floor) {
            if (floor != null) {
                // A floor value of 5 is shown as "5层".
                tvContent.setText(floor.getFloor() + "层");
            }
            itemView.setTag(floor);
        }
    }

    class OneLayerHolder extends ItemHolder {

        OneLayerHolder(View itemView) {
            super(itemView);
        }

        @Override
        void updateView(T t) {
            updateItemData(t);
        }
    }

    class FirstLayerHolder extends ItemHolder {

        FirstLayerHolder(View itemView) {
            super(itemView);
            // First-layer rows start on the esf_new_bg_major background, with the arrow and
            // divider hidden.
            itemView.setBackgroundColor(itemView.getResources().getColor(R.color.esf_new_bg_major));
            ivArrow.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }

        @Override
        void updateView(T t) {

            // Both branches are needed because holders are recycled: a row painted white while
            // selected must go back to the base colour when it is bound at another position.
            if (getAdapterPosition() == selectedPosition) {
                itemView.setBackgroundColor(itemView.getResources().getColor(R.color.white));
            } else {
                itemView.setBackgroundColor(itemView.getResources().getColor(R.color.esf_new_bg_major));
            }
            updateItemData(t);
        }
    }

    class SecondLayerHolder extends ItemHolder {

        SecondLayerHolder(View itemView) {
            super(itemView);
            // Second-layer rows keep the divider and hide only the arrow, while first-layer rows
            // hide both.
            ivArrow.setVisibility(View.GONE);
        }

        @Override
        void updateView(T t) {
            updateItemData(t);
        }
    }
}
