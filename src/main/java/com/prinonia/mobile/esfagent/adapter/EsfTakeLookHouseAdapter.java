/*
 * Lays out a house-viewing form in a staggered grid. Position 0 is a header with the customer's
 * name and phone, then one row per selected house, then a single footer with the viewing time and
 * tips. Each setter stores its value and calls notifyDataSetChanged, and binding reads those
 * fields. The header and footer are always present, so the item count is the house count plus two.
 */
package com.prinonia.mobile.esfagent.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.holder.EsfTakeLookFooterHolder;
import com.prinonia.mobile.esfagent.holder.EsfTakeLookHeadHolder;
import com.prinonia.mobile.esfagent.holder.EsfTakeLookHouseHolder;
import com.prinonia.mobile.esfagent.utils.CollectionUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

import javax.annotation.Nonnull;

/*---------------------------------------------------------------------------------------------
 *  Class description
 *
 *  Adapter 负责处理需要展示的列表项，一个 StaggeredGridLayoutManager 处理多个类型列表项，种类：
 *  1. 标头显示齐客户姓名以及齐客户手机号码
 *  2. 选择的房子信息
 *  3. 最后是额外的提示信息及看房时间
 *
 * --------------------------------------------------------------------------------------------*/
public class EsfTakeLookHouseAdapter extends RecyclerView.Adapter {

    /**
     * With n houses, these map to positions as follows: 0 is TYPE_HEAD, 1 through n are
     * TYPE_HOUSE, and n+1 is TYPE_FOOTER.
     */
    public static final int TYPE_HEAD = 1;  //标头
    public static final int TYPE_HOUSE = 2; //房子列表
    public static final int TYPE_FOOTER = 3; //底端

    /**
     * May be null; getItemCount and getItemViewType treat null like an empty list.
     */
    private List<HouseDetailVo> houseList;
    private Context mContext;
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * Starts as an empty string so the footer receives a non-null time before setTime is called.
     */
    private String time = "";
    private String name;
    private boolean isDefault;
    private String cellNum;
    private String tips;
    private boolean isRed;
    /**
     * Handed to a footer only when its holder is created, so it must be set before the footer is
     * first laid out.
     */
    private EsfTakeLookFooterHolder.remarkChanged remarkChangedListener;

    public EsfTakeLookHouseAdapter(Context context) {
        mContext = context;
    }


    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        mOnItemClickLitener = onItemClickLitener;
    }

    public void setData(List<HouseDetailVo> houses) {
        houseList = houses;
        notifyDataSetChanged();

    }

    public void setTime(@Nonnull String time) {

        this.time = time;
        notifyDataSetChanged();


    }

    public void setUserInfo(boolean isDefault, @Nonnull String name, @NonNull String cellNum) {
        this.name = name;
        this.isDefault = isDefault;
        this.cellNum = cellNum;
        notifyDataSetChanged();

    }

    public void setRemarkChangedListener(EsfTakeLookFooterHolder.remarkChanged listener) {

        this.remarkChangedListener = listener;

    }

    public List<HouseDetailVo> getData() {
        return houseList;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        RecyclerView.ViewHolder holder = null;
        StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT, StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
        // Only the header view receives these params; house and footer views keep the ones
        // produced by inflation.
        params.setFullSpan(true);//让布局占据整行
        switch (viewType) {
            case TYPE_HEAD:
                View head = LayoutInflater.from(parent.getContext()).inflate(R.layout.esf_take_look_item_head, parent, false);
                head.setLayoutParams(params);
                return new EsfTakeLookHeadHolder(parent.getContext(), head);
            case TYPE_HOUSE:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.esf_take_look_item_house, parent, false);
                return new EsfTakeLookHouseHolder(view);
            case TYPE_FOOTER:
                View foot = LayoutInflater.from(parent.getContext()).inflate(R.layout.esf_take_look_item_foot, parent, false);
                EsfTakeLookFooterHolder footerHolder = new EsfTakeLookFooterHolder(parent.getContext(), foot);
                if (remarkChangedListener != null) {
                    footerHolder.setRemarkChangedListener(remarkChangedListener);
                }
                return footerHolder;
        }

        // Reached only for a view type other than the three constants, which getItemViewType never
        // returns.
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_HEAD:
                EsfTakeLookHeadHolder headHolder = (EsfTakeLookHeadHolder) holder;
                headHolder.update(isDefault, name, cellNum);
                break;
            case TYPE_HOUSE:
                final EsfTakeLookHouseHolder houseHolder = (EsfTakeLookHouseHolder) holder;
                // Subtracts one because the header occupies position 0, so position 1 shows house
                // 0.
                houseHolder.updateData(houseList.get(position - 1));
                if (mOnItemClickLitener != null) {
                    houseHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            // The layout position counts the header, so listeners receive 1 for
                            // the first house and must subtract one before indexing getData().
                            int pos = houseHolder.getLayoutPosition();
                            mOnItemClickLitener.onItemClick(houseHolder.itemView, pos);

                        }
                    });

                    houseHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            int pos = houseHolder.getLayoutPosition();
                            mOnItemClickLitener.onItemLongClick(houseHolder.itemView, pos);
                            // Returning false leaves the long press unconsumed, unlike the simple
                            // adapter, which returns true.
                            return false;
                        }
                    });
                }
                break;

            case TYPE_FOOTER:
                EsfTakeLookFooterHolder footerHolder = (EsfTakeLookFooterHolder) holder;
                footerHolder.setTakeLookTime(time);
                footerHolder.setTips(tips, isRed);
                break;
        }


    }


    @Override
    public int getItemCount() {
        // A null or empty list still yields 2 items, the header and footer; 3 houses yield 5.
        return CollectionUtils.isEmpty(houseList) ? 2 : houseList.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 houses: position 0 is the header, positions 1 to 3 are houses (the check is
        // position < 4), and position 4 falls through to the footer.
        if (position == 0) {
            return TYPE_HEAD;
        }
        else if (!CollectionUtils.isEmpty(houseList) && position < houseList.size() + 1) {
            return TYPE_HOUSE;
        }

        return TYPE_FOOTER;

    }


    /**
     * Stored for the footer's setTips call; isRed is passed along with the text.
     */
    public void setTips(String tips, boolean isRed) {

        this.tips = tips;
        this.isRed = isRed;
        notifyDataSetChanged();
    }
}
