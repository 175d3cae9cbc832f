/*
 * Feeds a staggered-grid RecyclerView with two image sections, room photos and house-type photos.
 * Each section is a full-width header, three-column image tiles and a trailing add tile. The two
 * lists passed to update are the only data; getItemViewType, getItem and deleteItem all turn an
 * adapter position into a slot by counting past the header, the first list, its add tile and the
 * second header. Taps go to the host through Callback, while deletions edit the lists in place and
 * redraw. ImageViewHolder decides on each bind how a tile looks and whether it can be deleted.
 */
package com.prinonia.mobile.esfagent.publishhouse.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinonia.agent.xf.entity.pojo.ImageVo;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.env.AgentApplication;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.utils.FddImageLoaderHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ZfImageUploadAdapter extends RecyclerView.Adapter {

    /**
     * View types for the six kinds of slot; getItemViewType returns -1 for positions past the last
     * add tile.
     */
    private static final int TYPE_BLOCK_LINE_ROOM = 0;
    private static final int TYPE_IMAGE_ROOM = 1;
    private static final int TYPE_IMAGE_ROOM_ADD = 2;

    private static final int TYPE_BLOKE_LINE_HOUSE_TYPE = 3;
    private static final int TYPE_IMAGE_HOUSE_TYPE = 4;
    private static final int TYPE_IMAGE_HOUSE_TYPE_ADD = 5;

    /**
     * Pixel paddings computed once at class load from the application context, used by addGap for
     * the three columns.
     */
    private static final int DP12 = AndroidUtils.dip2px(AgentApplication.getAppContext(), 12);
    private static final int DP8 = AndroidUtils.dip2px(AgentApplication.getAppContext(), 8);
    private static final int DP4 = AndroidUtils.dip2px(AgentApplication.getAppContext(), 4);

    /**
     * Both lists are held as given, not copied; deleteItem removes from them directly, so callers
     * must pass mutable lists and will see the removals. They are null until update (or both
     * single-list updaters) runs, and getItemCount reads both, so that must happen before the
     * adapter is shown.
     */
    private List<ImageVo> mFirstData;
    private List<ImageVo> mSecondData;
    private Context mContext;
    Callback mCallback;
    boolean fromDetail;

    /**
     * 线上的图片是否可删除
     *
     */
    private boolean onlineHousePicCanDelete;

    public void setOnlineHousePicCanDelete(boolean onlineHousePicCanDelete) {
        this.onlineHousePicCanDelete = onlineHousePicCanDelete;
    }

    public ZfImageUploadAdapter(Context context, boolean fromDetail) {
        mContext = context;
        this.fromDetail = fromDetail;
    }

    /**
     * Null lists become empty ones so counts and index maths stay valid; each call redraws the
     * whole list.
     */
    public void update(List<ImageVo> firstData, List<ImageVo> secondData) {
        mFirstData = firstData == null ? new ArrayList<ImageVo>() : firstData;
        mSecondData = secondData == null ? new ArrayList<ImageVo>() : secondData;
        notifyDataSetChanged();
    }

    public void updateFirst(List<ImageVo> data) {
        mFirstData = data == null ? new ArrayList<ImageVo>() : data;
        notifyDataSetChanged();
    }

    public void updateSecond(List<ImageVo> data) {
        mSecondData = data == null ? new ArrayList<ImageVo>() : data;
        notifyDataSetChanged();
    }

    /**
     * Read-only views over the current lists; after updateFirst or updateSecond swaps a list, a
     * view taken earlier still reflects the old one.
     */
    public List<ImageVo> getFirstData() {
        return Collections.unmodifiableList(mFirstData);
    }

    public List<ImageVo> getSecondData() {
        return Collections.unmodifiableList(mSecondData);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view;
        switch (viewType) {
            case TYPE_BLOCK_LINE_ROOM:
                // Headers span all columns of the staggered grid, while tiles take one column
                // each.
                params.setFullSpan(true);
                view = View.inflate(parent.getContext(), R.layout.zf_item_text_line0, null);
                view.setLayoutParams(params);
                return new BlockLineViewHolder3(view,fromDetail);
            case TYPE_IMAGE_ROOM:
            case TYPE_IMAGE_ROOM_ADD:
            case TYPE_IMAGE_HOUSE_TYPE:
            case TYPE_IMAGE_HOUSE_TYPE_ADD:
                params.setFullSpan(false);
                // Tiles are a third of the screen wide and slightly taller than wide: on a 1080px
                // screen, 360 wide and 367 high (360 / 0.98 rounded down).
                int w = mContext.getResources().getDisplayMetrics().widthPixels / 3;
                params.width = w;
                params.height = (int) (params.width / 0.98);
                view = View.inflate(parent.getContext(), R.layout.esf_item_image_body, null);
                view.setLayoutParams(params);
                ImageViewHolder holder = new ImageViewHolder(view);
                // Set once per holder; the position comes from the tag updateImage stores on each
                // bind. Because deleteItem calls notifyDataSetChanged, visible items are rebound
                // and their tags refreshed. The callback is given a null view.
                holder.setDeleteClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getTag(R.raw.tag_0) instanceof Integer) {
                            int position = (int) v.getTag(R.raw.tag_0);
                            deleteItem(position);
                            if (mCallback != null) {
                                mCallback.deleteClick(null);
                            }
                        }
                    }
                });
                return holder;
            case TYPE_BLOKE_LINE_HOUSE_TYPE:
                params.setFullSpan(true);
                view = View.inflate(parent.getContext(), R.layout.esf_item_text_line1, null);
                view.setLayoutParams(params);
                return new BlockLineViewHolder(view);
        }

        // Type -1 falls through to an empty full-span view.
        view = new View(parent.getContext());
        params.setFullSpan(true);
        view.setLayoutParams(params);
        return new UnknownViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder1, final int position) {
        if (holder1 instanceof ImageViewHolder) {
            int itemType = getItemViewType(position);
            ImageViewHolder holder = (ImageViewHolder) holder1;
            switch (itemType) {
                case TYPE_IMAGE_ROOM:
                    holder.updateImage(getItem(position), position);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mCallback != null) {
                                // position - 1 is the index into the first list, e.g. position 1
                                // is the first room image.
                                mCallback.imageClick(v
                                        , position - 1);
                            }
                        }
                    });
                    // Column within the first section: positions 1, 2, 3 give columns 0, 1, 2, and
                    // position 4 wraps back to 0.
                    addGap(holder1.itemView, (position - 1) % 3);
                    break;
                case TYPE_IMAGE_ROOM_ADD:
                    holder.updateImage(null, position);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mCallback != null) {
                                mCallback.firstAddClick(v);
                            }
                        }
                    });
                    addGap(holder1.itemView, (position - 1) % 3);
                    break;
                case TYPE_IMAGE_HOUSE_TYPE:
                    holder.updateHouseTypeImage(getItem(position), position);
                    // House-type images have no click action; clearing the listener stops a
                    // recycled holder from keeping one set for a room tile.
                    holder.itemView.setOnClickListener(null);
                    // Skips the header, the first list, its add tile and the second header: with
                    // two room images, position 5 is the first house-type tile and gives 5 - 1 - 2
                    // - 2 = 0.
                    addGap(holder1.itemView, (position - 1 - mFirstData.size() - 2) % 3);
                    break;
                case TYPE_IMAGE_HOUSE_TYPE_ADD:
                    holder.updateImage(null, position);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mCallback != null) {
                                mCallback.secondAddClick(v);
                            }
                        }
                    });
                    addGap(holder1.itemView, (position - 1 - mFirstData.size() - 2) % 3);
                    break;
            }
        }
        if (holder1 instanceof BlockLineViewHolder3) {
            final BlockLineViewHolder3 holder = (BlockLineViewHolder3) holder1;
            //设置添加图片监听
            holder.setAddPictureListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCallback != null) {
                        mCallback.firstAddClick(v);
                    }
                }
            });

            //设置图片的个数
            holder.updatePictureNum(mFirstData.size());
        }
        if (holder1 instanceof BlockLineViewHolder) {
            BlockLineViewHolder holder = (BlockLineViewHolder) holder1;
            holder.setPictureNum(mSecondData.size());
        }
    }

    @Override
    public int getItemCount() {
        // Two headers and two add tiles are always present, so two empty lists still give four
        // items; two room images and one house-type image give 7.
        return 1 + mFirstData.size() + 1 + 1 + mSecondData.size() + 1;
    }

    /**
     * @param position
     * @return 为空表示出现越界
     */
    public ImageVo getItem(int position) {
        // Position 1 maps to first-list index 0; past the first list, two more slots plus the
        // first list's size are subtracted. With two room images, position 5 gives 4 - 2 - 2 = 0,
        // the first house-type image. onBindViewHolder calls this only for image positions.
        int index = position - 1;
        if (index < mFirstData.size()) {
            return mFirstData.get(index);
        }
        index = index - mFirstData.size() - 1 - 1;
        if (index < mSecondData.size()) {
            return mSecondData.get(index);
        }
        return null;
    }

    /**
     * Uses the same position mapping as getItem and removes at most one element, from whichever
     * list the position falls in, then redraws everything.
     */
    public void deleteItem(int position) {
        int index = position - 1;
        if (index < mFirstData.size()) {
            mFirstData.remove(index);
            notifyDataSetChanged();
            return;
        }
        index = index - mFirstData.size() - 1 - 1;
        if (index < mSecondData.size()) {
            mSecondData.remove(index);
            notifyDataSetChanged();
            return;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Checked in slot order; with two room images and one house-type image: 0 header, 1–2 room
        // images, 3 add, 4 header, 5 house-type image, 6 add.
        if (position == 0) {
            return TYPE_BLOCK_LINE_ROOM;
        }
        if (position > 0 && position < mFirstData.size() + 1) {
            return TYPE_IMAGE_ROOM;
        }
        if (position == mFirstData.size() + 1) {
            return TYPE_IMAGE_ROOM_ADD;
        }
        if (position == mFirstData.size() + 1 + 1) {
            return TYPE_BLOKE_LINE_HOUSE_TYPE;
        }
        if (position > mFirstData.size() + 1 + 1 && position < mFirstData.size() + 1 + 1 + mSecondData.size() + 1) {
            return TYPE_IMAGE_HOUSE_TYPE;
        }
        if (position == mFirstData.size() + 1 + 1 + mSecondData.size() + 1) {
            return TYPE_IMAGE_HOUSE_TYPE_ADD;
        }
        return -1;
    }

    /**
     * Column 0 gets 12dp outer and 4dp inner padding, column 1 8dp on both sides, any other index
     * 4dp inner and 12dp outer, so the grid's edges match. Only padding changes; the layout params
     * are set back unchanged.
     */
    private void addGap(View view, int index) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (index == 0) {
            view.setPadding(DP12, 0, DP4, 0);
        } else if (index == 1) {
            view.setPadding(DP8, 0, DP8, 0);
        } else {
            view.setPadding(DP4, 0, DP12, 0);
        }
        view.setLayoutParams(lp);
    }

    static class UnknownViewHolder extends RecyclerView.ViewHolder {
        public UnknownViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Header of the room section, with an add button and a count; when fromdetail is false the
     * count text also carries the at-least-six hint.
     */
    static class BlockLineViewHolder3 extends RecyclerView.ViewHolder {

        TextView addPictureView;
        TextView pictureNumView;
        boolean fromdetail;

        public BlockLineViewHolder3(View view,boolean fromdetail) {
            super(view);
            this.fromdetail = fromdetail;
            addPictureView = (TextView) view.findViewById(R.id.esf_tv_add_picture);
            pictureNumView = (TextView) view.findViewById(R.id.esf_tv_picture_num);
        }

        /**
         * 设置添加图片监听
         *
         * @param listener
         */
        public void setAddPictureListener(View.OnClickListener listener) {
            addPictureView.setOnClickListener(listener);
        }

        /**
         * 显示图片数量
         *
         * @param num
         */
        public void updatePictureNum(int num) {

            if(!fromdetail){
                pictureNumView.setText(String.format("已有%d张  至少6张", num));
            }else {
                pictureNumView.setText(String.format("已有%d张", num));
            }

        }
    }

    /**
     * Header of the house-type section, showing only the count.
     */
    static class BlockLineViewHolder extends RecyclerView.ViewHolder {

        TextView pictureNumView;

        public BlockLineViewHolder(View view) {
            super(view);
            pictureNumView = (TextView) view.findViewById(R.id.esf_tv_picture_num);
        }

        public void setPictureNum(int num) {
            pictureNumView.setText(String.format("已有%d张", num));
        }
    }

    /**
     * Non-static so it can read mContext and onlineHousePicCanDelete from the adapter.
     */
    class ImageViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView typeView;
        private ImageView deleteView;
        private TextView coverView;
        private LinearLayout container;

        public ImageViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.esf_iv_picture);
            typeView = (TextView) view.findViewById(R.id.esf_tv_type);
            deleteView = (ImageView) view.findViewById(R.id.esf_iv_delete);
            coverView = (TextView) view.findViewById(R.id.esf_tv_cover);
            container = (LinearLayout) view.findViewById(R.id.esf_ll_container);
        }

        public void setDeleteClickListener(View.OnClickListener listener) {
            deleteView.setOnClickListener(listener);
        }

        /**
         * A null vo draws the add tile: placeholder icon, no overlays, container unselected.
         * Otherwise the image is loaded cropped, with a type label and a cover badge when
         * isIndexPage is true. Only real images get their position tagged on the delete button.
         */
        public void updateImage(ImageVo vo, int position) {

            container.setSelected(true);
            if (vo == null) {
                imageView.setImageResource(R.mipmap.esf_icon_add_house_image);
                deleteView.setVisibility(View.GONE);
                typeView.setVisibility(View.GONE);
                coverView.setVisibility(View.GONE);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                container.setSelected(false);
            } else {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                typeView.setVisibility(View.VISIBLE);
                deleteView.setVisibility(View.VISIBLE);
                //fixme 设置图片分类
                if (vo.getImageType() == 0) {
                    // Type 0 gets a red label with white text; any other type gets getHouseType's
                    // name in red on white.
                    typeView.setText("未分类");
                    typeView.setBackgroundResource(R.color.esf_bg_red);
                    typeView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                } else {
                    typeView.setText(getHouseType(vo.getImageType()));
                    typeView.setBackgroundResource(R.color.white);
                    typeView.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                }
                if (vo.isIndexPage()) {
                    coverView.setVisibility(View.VISIBLE);
                } else {
                    coverView.setVisibility(View.GONE);
                }
                FddImageLoaderHelper.loadImage(imageView, vo);
                deleteView.setTag(R.raw.tag_0, Integer.valueOf(position));
            }

            //fixme 如果是线上图片，需视数据决定是否能删除
            if(vo !=null && vo.getImageId()!=null && vo.getImageId()>0 && !onlineHousePicCanDelete){
                // This final check overrides the visibility set above: an image with a positive
                // imageId hides delete unless onlineHousePicCanDelete is set, a null vo hides it,
                // and all others show it.
                deleteView.setVisibility(View.GONE);
            }else if(vo==null){
                deleteView.setVisibility(View.GONE);
            }else {
                deleteView.setVisibility(View.VISIBLE);
            }

        }

        /**
         * House-type tiles reuse updateImage and differ only in hiding the type label and leaving
         * the container unselected.
         */
        public void updateHouseTypeImage(ImageVo vo, int position) {
            updateImage(vo, position);
            typeView.setVisibility(View.GONE);
            container.setSelected(false);
        }

        /**
         * Maps a type code to its label: 1 floor plan, 7 to 11 living room, bedroom, bathroom,
         * kitchen and balcony, 0 unclassified, and any other value "other".
         */
        public String getHouseType(int type) {
            String houseTypeName = "";
            switch (type) {
                case 0:
                    houseTypeName = "未分类";
                    break;
                case 7:
                    houseTypeName = "客　厅";
                    break;
                case 8:
                    houseTypeName = "卧　室";
                    break;
                case 9:
                    houseTypeName = "卫生间";
                    break;
                case 10:
                    houseTypeName = "厨　房";
                    break;
                case 11:
                    houseTypeName = "阳　台";
                    break;
                case 1:
                    houseTypeName = "户型图";
                    break;
                default:
                    houseTypeName = "其　他";
            }
            return houseTypeName;
        }
    }

    /**
     * Events sent to the host. firstAddClick comes from both the room header button and the room
     * add tile, and imageClick receives the first-list index. deleteClick receives null, after the
     * item has already been removed.
     */
    public interface Callback {
        void firstAddClick(View view);

        void imageClick(View view, int position);

        void deleteClick(View view);

        void secondAddClick(View view);
    }
}
