/*
 * Backs a RecyclerView, laid out by a StaggeredGridLayoutManager, that shows three editable media
 * groups in one flat run of positions: room photos, then videos, then house-type photos. Each
 * group has a full-width header row, its data tiles a third of the screen wide, and a trailing add
 * tile. getItemViewType, getItem and deleteItem each map an adapter position back to a group and
 * an index by subtracting the sizes of the groups and fixed rows in front of it, so they must stay
 * in step with getItemCount and with each other. onCreateViewHolder builds a holder for each view
 * type and wires a delete listener that reads the bound position from a view tag. onBindViewHolder
 * fills the holders, pads tiles by column and routes taps to the Callback. Lists are held by
 * reference, so deleteItem changes the caller's lists, and the getters hand out read-only views of
 * them.
 */
package com.prinonia.mobile.esfagent.adapter;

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
import com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.env.AgentApplication;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.utils.FddImageLoaderHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EsfImageUploadAdapterNew extends RecyclerView.Adapter {

    /**
     * getItemViewType maps every position to one of these types. For videos,
     * TYPE_BLOKE_LINE_HOUSE_VIDEO is the header, TYPE_BLOKE_HOUSE_VIDEO a video tile and
     * TYPE_BLOKE_LINE_HOUSE_VIDEO_ADD the add tile. A position past the end gets -1, which falls
     * to the default branch of onCreateViewHolder.
     */
    private static final int TYPE_BLOCK_LINE_ROOM = 0;
    private static final int TYPE_IMAGE_ROOM = 1;
    private static final int TYPE_IMAGE_ROOM_ADD = 2;
    private static final int TYPE_BLOKE_LINE_HOUSE_TYPE = 3;
    private static final int TYPE_IMAGE_HOUSE_TYPE = 4;
    private static final int TYPE_IMAGE_HOUSE_TYPE_ADD = 5;
    private static final int TYPE_BLOKE_HOUSE_VIDEO = 6;
    private static final int TYPE_BLOKE_LINE_HOUSE_VIDEO = 7;
    private static final int TYPE_BLOKE_LINE_HOUSE_VIDEO_ADD = 8;

    /**
     * Room photos, house-type photos and videos, stored as given and not copied. They stay null
     * until an update method sets them, and getItemCount reads all three sizes, so all three must
     * be set before the adapter is attached.
     */
    private List<ImageVo> mFirstData;
    private List<ImageVo> mSecondData;
    private List<HouseDetailVo.VideoInfo> mThirdData;

    private Context mContext;
    /**
     * Converted once, at class load, from the application context; addGap uses them as the outer
     * and inner side padding of each column.
     */
    private static final int DP12 = AndroidUtils.dip2px(AgentApplication.getAppContext(), 12);
    private static final int DP8 = AndroidUtils.dip2px(AgentApplication.getAppContext(), 8);
    private static final int DP4 = AndroidUtils.dip2px(AgentApplication.getAppContext(), 4);
    /**
     * When false, image tiles whose ImageVo has a positive image id hide their delete button; it
     * takes effect on the next bind.
     */
    private boolean onlineHousePicCanDelete;

    public void setOnlineHousePicCanDelete(boolean onlineHousePicCanDelete) {
        this.onlineHousePicCanDelete = onlineHousePicCanDelete;
    }

    public EsfImageUploadAdapterNew(Context context) {
        this.mContext = context;
    }

    /**
     * Null arguments become empty lists so the size arithmetic never meets null. The whole list is
     * refreshed because every later position shifts when any group changes size.
     */
    public void update(List<ImageVo> rooms, List<ImageVo> houseTypes, List<HouseDetailVo.VideoInfo> videoInfoes) {
        this.mFirstData = rooms != null ? rooms : new ArrayList<>();
        this.mSecondData = houseTypes != null ? houseTypes : new ArrayList<>();
        this.mThirdData = videoInfoes != null ? videoInfoes : new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Replaces only the videos; the room and house-type lists must already have been set by
     * another update call.
     */
    public void update(List<HouseDetailVo.VideoInfo> videoInfoes) {
        this.mThirdData = videoInfoes != null ? videoInfoes : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void update(List<ImageVo> rooms, List<ImageVo> houseTypes) {
        this.mFirstData = rooms != null ? rooms : new ArrayList<>();
        this.mSecondData = houseTypes != null ? houseTypes : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void updateFirst(List<ImageVo> rooms) {
        this.mFirstData = rooms != null ? rooms : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void updateSecond(List<ImageVo> houseTypes) {
        this.mSecondData = houseTypes != null ? houseTypes : new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Read-only views over the live lists, so they reflect later removals made through the delete
     * buttons.
     */
    public List<ImageVo> getFirstData() {
        return Collections.unmodifiableList(mFirstData);
    }

    public List<ImageVo> getSecondData() {
        return Collections.unmodifiableList(mSecondData);
    }

    public List<HouseDetailVo.VideoInfo> getThirdData() {
        return Collections.unmodifiableList(mThirdData);
    }

    Callback mCallback;

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    /**
     * firstAddClick fires from both the room header's add text and the room add tile. deleteClick
     * always receives null and runs after the item is already removed. imageClick and videoClick
     * receive indexes into the room and video lists, not adapter positions.
     */
    public interface Callback {
        void firstAddClick(View view);

        void secondAddClick(View view);

        void thirdAddClick(View view);

        void deleteClick(View view);

        void imageClick(View view, int position);

        void videoClick(View view, int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header rows turn full span on and stretch across every column; tiles turn it off and get
        // a fixed size.
        StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        switch (viewType) {
            case TYPE_BLOCK_LINE_ROOM:
                lp.setFullSpan(true);
                View view3 = View.inflate(parent.getContext(), R.layout.esf_item_text_line0, null);
                view3.setLayoutParams(lp);
                return new BlockLineViewHolder3(view3);

            case TYPE_IMAGE_ROOM:
            case TYPE_IMAGE_ROOM_ADD:
            case TYPE_IMAGE_HOUSE_TYPE_ADD:
            case TYPE_IMAGE_HOUSE_TYPE:
                lp.setFullSpan(false);
                // Tiles are a third of the screen wide and slightly taller than wide: on a 1080 px
                // screen, 1080 / 3 = 360 wide and 360 / 0.98 ≈ 367 tall.
                int itemWidth = mContext.getResources().getDisplayMetrics().widthPixels / 3;
                int itemHeight = (int) (itemWidth / 0.98);
                lp.width = itemWidth;
                lp.height = itemHeight;
                View view = View.inflate(parent.getContext(), R.layout.esf_item_image_body, null);
                view.setLayoutParams(lp);
                ImageViewHolder holder = new ImageViewHolder(view);
                // The listener is made once per holder but reads the position from the delete
                // button's tag at click time. updateImage rewrites that tag on each bind, so a
                // recycled holder deletes the item it currently shows.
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

            // The house-type and video headers share one layout; onBindViewHolder tells them apart
            // by position.
            case TYPE_BLOKE_LINE_HOUSE_TYPE:
            case TYPE_BLOKE_LINE_HOUSE_VIDEO:
                lp.setFullSpan(true);
                View view2 = View.inflate(parent.getContext(), R.layout.esf_item_text_line1, null);
                view2.setLayoutParams(lp);
                return new BlockLineViewHolder(view2);

            case TYPE_BLOKE_HOUSE_VIDEO:
            case TYPE_BLOKE_LINE_HOUSE_VIDEO_ADD:
                lp.setFullSpan(false);
                int itemWidth1 = mContext.getResources().getDisplayMetrics().widthPixels / 3;
                int itemHeight1 = (int) (itemWidth1 / 0.98);
                lp.width = itemWidth1;
                lp.height = itemHeight1;
                View view4 = View.inflate(parent.getContext(), R.layout.esf_item_video_body, null);
                view4.setLayoutParams(lp);
                VideoViewHolder holder1 = new VideoViewHolder(view4);
                holder1.setDeleteClickListener(new View.OnClickListener() {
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
                return holder1;
            // Gives a position typed -1 an empty full-span view, so every position still gets a
            // holder.
            default:
                lp.setFullSpan(true);
                View unknownView = new View(parent.getContext());
                unknownView.setLayoutParams(lp);
                return new UnknownViewHolder(unknownView);
        }
    }

    /**
     * Dispatches on the holder's class, then on the view type. The column passed to addGap is the
     * tile's offset from the first tile of its group, mod 3, so each group starts a new row at
     * column 0.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ImageViewHolder) {
            int viewType = getItemViewType(position);
            ImageViewHolder viewHolder = (ImageViewHolder) holder;
            switch (viewType) {
                case TYPE_IMAGE_ROOM:
                    viewHolder.updateImage(getItem(position), position);
                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mCallback != null) {
                                // Subtracting the room header gives the index in mFirstData.
                                mCallback.imageClick(v, position - 1);
                            }
                        }
                    });
                    // Position 1, the first room tile, gives column 0; the add tile at
                    // mFirstData.size() + 1 continues the same count.
                    addGap(holder.itemView, (position - 1) % 3);
                    break;
                case TYPE_IMAGE_ROOM_ADD:
                    viewHolder.updateImage(null, position);
                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mCallback != null) {
                                mCallback.firstAddClick(view);
                            }
                        }
                    });
                    addGap(holder.itemView, (position - 1) % 3);
                    break;
                case TYPE_IMAGE_HOUSE_TYPE:
                    viewHolder.updateHouseTypeImage(getItem(position), position);
                    // House-type tiles get no tap action.
                    viewHolder.itemView.setOnClickListener(null);
                    // The first house-type tile sits at mFirstData.size() + mThirdData.size() + 5,
                    // which this expression turns into column 0. With 2 rooms and 1 video,
                    // position 8 gives (8 - 1 - 2 - 2 - 1 - 2) % 3 = 0.
                    addGap(holder.itemView, (position - 1 - mFirstData.size() - 2 - mThirdData.size() - 2) % 3);
                    break;
                case TYPE_IMAGE_HOUSE_TYPE_ADD:
                    viewHolder.updateImage(null, position);
                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mCallback != null) {
                                mCallback.secondAddClick(view);
                            }
                        }
                    });
                    addGap(holder.itemView, (position - 1 - mFirstData.size() - 2 - mThirdData.size() - 2) % 3);
                    break;
            }

        }


        if (holder instanceof BlockLineViewHolder3) {
            BlockLineViewHolder3 viewHolder = (BlockLineViewHolder3) holder;
            viewHolder.setAddPictureListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mCallback != null) {
                        mCallback.firstAddClick(view);
                    }
                }
            });
            // The count shown is the room list size at bind time; the full refresh after each
            // change rebinds it.
            viewHolder.updatePictureNum(mFirstData.size());
        }

        if (holder instanceof BlockLineViewHolder) {
            BlockLineViewHolder viewHolder = (BlockLineViewHolder) holder;
            // Both shared headers first take the house-type count. Only the one at
            // mFirstData.size() + 2, the video header, then switches to the video count and the
            // listing-video label. The house-type header keeps whatever name its view already
            // carries.
            viewHolder.setPictureNum(mSecondData.size());

            if (position == mFirstData.size() + 1 + 1) {
                viewHolder.setPictureNum(mThirdData.size());
                viewHolder.setPictureNumView("房源视频");
            }
        }

        if (holder instanceof VideoViewHolder) {
            int viewType = getItemViewType(position);
            VideoViewHolder viewHolder = (VideoViewHolder) holder;
            switch (viewType) {

                case TYPE_BLOKE_HOUSE_VIDEO:
                    // Index into mThirdData: the first video tile, at mFirstData.size() + 3, gives
                    // 0.
                    final int num = position - 1 - mFirstData.size() - 2;
                    if (num < mThirdData.size()) {
                        viewHolder.updateImage(mThirdData.get(num), position);
                        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mCallback != null) {
                                    mCallback.videoClick(v, num);
                                }
                            }
                        });
                        addGap(holder.itemView, (position - 1 - mFirstData.size() - 2) % 3);
                    }
                    break;

                case TYPE_BLOKE_LINE_HOUSE_VIDEO_ADD:
                    viewHolder.updateImage(null, position);
                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mCallback != null) {
                                mCallback.thirdAddClick(view);
                            }
                        }
                    });
                    addGap(holder.itemView, (position - 1 - mFirstData.size() - 2) % 3);
                    break;
            }

        }
    }

    @Override
    public int getItemCount() {
        // One header, the tiles and one add tile for each of the three groups, so six fixed rows
        // plus the three list sizes. For example, 2 rooms, 1 video and 3 house types give 12 rows.
        return 1 + mFirstData.size() + 1 + 1 + mSecondData.size() + 1 + 1 + mThirdData.size() + 1;
    }

    /**
     * Returns the room or house-type ImageVo at an adapter position, or null. After the header
     * offset is removed, positions in the room block index mFirstData directly. Otherwise it
     * subtracts the rooms, the room add tile and video header (2), the videos, and the video add
     * tile and house-type header (2). onBindViewHolder calls it only for room and house-type
     * tiles. With 2 rooms and 1 video, position 8 becomes 7, then 7 - 2 - 2 - 1 - 2 = 0, the first
     * house type.
     */
    public ImageVo getItem(int position) {
        position -= 1;
        if (position < mFirstData.size()) {
            return mFirstData.get(position);
        }
        int num = position - mFirstData.size() - 2 - mThirdData.size() - 2;
        if (num < mSecondData.size()) {
            return mSecondData.get(num);
        }
        return null;
    }

    /**
     * Removes the item at an adapter position from whichever list holds it, checking the groups in
     * display order: rooms, videos, then house types. Each step subtracts the previous group's
     * size and the two fixed rows between groups. With 2 rooms and 1 video, position 5 becomes 4,
     * so num is 0 and the video is removed. Position 8 becomes 7, so num is 3 and num2 is 0,
     * removing the first house type. The delete tags only ever hold data-tile positions.
     */
    public void deleteItem(int position) {
        position -= 1;
        if (position < mFirstData.size()) {
            mFirstData.remove(position);
            // A full refresh is needed because every later position and every header count
            // changes.
            notifyDataSetChanged();
            return;
        }
        int num = position - mFirstData.size() - 2;
        if (num < mThirdData.size()) {
            mThirdData.remove(num);
            notifyDataSetChanged();
            return;
        }
        int num2 = num - mThirdData.size() - 2;
        if (num2 < mSecondData.size()) {
            mSecondData.remove(num2);
            notifyDataSetChanged();
            return;
        }
    }

    /**
     * Walks the fixed order: room header at 0, room tiles, room add, video header, video tiles,
     * video add, house-type header, house-type tiles, house-type add. With 2 rooms, 1 video and 3
     * house types that gives 0 header, 1-2 rooms, 3 add, 4 video header, 5 video, 6 video add, 7
     * house-type header, 8-10 house types and 11 add.
     */
    @Override
    public int getItemViewType(int position) {

        if (position == 0) {
            return TYPE_BLOCK_LINE_ROOM;
        }

        if (position > 0 && position < mFirstData.size() + 1) {
            return TYPE_IMAGE_ROOM;
        }

        if (position == mFirstData.size() + 1) {
            return TYPE_IMAGE_ROOM_ADD;
        }

        // 视频部分
        if (position == (mFirstData.size() + 1) + 1) {
            return TYPE_BLOKE_LINE_HOUSE_VIDEO;
        }

        if (position > (mFirstData.size() + 1) + 1 && position < (mFirstData.size() + 1) + 1 + mThirdData.size() + 1) {
            return TYPE_BLOKE_HOUSE_VIDEO;
        }

        if (position == (mFirstData.size() + 1) + 1 + mThirdData.size() + 1) {
            return TYPE_BLOKE_LINE_HOUSE_VIDEO_ADD;
        }

        if (position == (mFirstData.size() + 1) + 1 + mThirdData.size() + 1 + 1) {
            return TYPE_BLOKE_LINE_HOUSE_TYPE;
        }

        if (position > (mFirstData.size() + 1) + 1 + mThirdData.size() + 1 + 1 && position < (mFirstData.size() + 1) + 1 + mThirdData.size() + 1 + 1 + mSecondData.size() + 1) {
            return TYPE_IMAGE_HOUSE_TYPE;
        }

        if (position == (mFirstData.size() + 1) + 1 + mThirdData.size() + 1 + 1 + mSecondData.size() + 1) {
            return TYPE_IMAGE_HOUSE_TYPE_ADD;
        }

        return -1;
    }

    /**
     * Pads a tile by its column so the outer edges get 12 dp and the inner sides 4 or 8 dp; any
     * value other than 0 or 1 takes the last-column padding. The cast holds because
     * onCreateViewHolder gives tiles StaggeredGridLayoutManager params, and the same params object
     * is set back unchanged.
     */
    private void addGap(View view, int num) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (num == 0) {
            view.setPadding(DP12, 0, DP4, 0);
        } else if (num == 1) {
            view.setPadding(DP8, 0, DP8, 0);
        } else {
            view.setPadding(DP4, 0, DP12, 0);
        }
        view.setLayoutParams(lp);
    }

    /**
     * Holder for the blank row made for an unknown view type.
     */
    static class UnknownViewHolder extends RecyclerView.ViewHolder {

        public UnknownViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Shows one room or house-type photo, or the add tile when bound with null; all four image
     * view types use this holder.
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
         * A null vo draws the add icon with every overlay hidden and the container unselected. A
         * real item gets a category label, a cover badge when isIndexPage() is true, the loaded
         * image and the delete tag. The closing check then overrides the earlier VISIBLE: the
         * delete button is hidden for null and for an item with a positive image id unless
         * onlineHousePicCanDelete is set, and shown otherwise.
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
                // Category 0 shows as a red unclassified badge; other categories get a white badge
                // with red text.
                if (vo.getImageType() == 0) {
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
                // Holds the bound adapter position for the delete listener made in
                // onCreateViewHolder.
                deleteView.setTag(R.raw.tag_0, position);
            }
            if ((vo != null && vo.getImageId() != null && vo.getImageId() > 0 && onlineHousePicCanDelete == false)) {
                deleteView.setVisibility(View.GONE);
            } else if (vo == null) {
                deleteView.setVisibility(View.GONE);
            } else {
                deleteView.setVisibility(View.VISIBLE);
            }
        }

        /**
         * House-type tiles reuse the photo binding but never show a category label or the selected
         * state.
         */
        public void updateHouseTypeImage(ImageVo vo, int position) {
            updateImage(vo, position);
            typeView.setVisibility(View.GONE);
            container.setSelected(false);
        }

        /**
         * Maps category codes to labels: unclassified, floor plan, living room, bedroom, bathroom,
         * kitchen and balcony. Any code not listed, such as 2 to 6, falls to other.
         */
        public String getHouseType(int imageType) {
            switch (imageType) {
                case 0:
                    return "未分类";
                case 1:
                    return "户型图";
                case 7:
                    return "客　厅";
                case 8:
                    return "卧　室";
                case 9:
                    return "卫生间";
                case 10:
                    return "厨　房";
                case 11:
                    return "阳　台";
                default:
                    return "其　他";
            }
        }
    }

    /**
     * Shows a video's cover image or, for null, the add-video tile; the container is never left
     * selected.
     */
    class VideoViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private ImageView deleteView;
        private LinearLayout container;
        private ImageView iv_video_cover;

        public VideoViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.esf_iv_picture);
            deleteView = (ImageView) view.findViewById(R.id.esf_iv_delete);
            container = (LinearLayout) view.findViewById(R.id.esf_ll_container);
            iv_video_cover = (ImageView) view.findViewById(R.id.iv_video_cover);
        }

        public void setDeleteClickListener(View.OnClickListener listener) {
            deleteView.setOnClickListener(listener);
        }

        /**
         * Unlike photo tiles, a video's delete button is not gated by onlineHousePicCanDelete; the
         * iv_video_cover overlay is shown only for a real video.
         */
        public void updateImage(HouseDetailVo.VideoInfo vo, int position) {
            container.setSelected(false);
            if (vo == null) {
                imageView.setImageResource(R.mipmap.icon_add_video_button);
                deleteView.setVisibility(View.GONE);
                iv_video_cover.setVisibility(View.GONE);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                container.setSelected(false);
            } else {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                deleteView.setVisibility(View.VISIBLE);
                iv_video_cover.setVisibility(View.VISIBLE);
                FddImageLoaderHelper.loadImage(imageView, vo.getCoverImageUrl());
                deleteView.setTag(R.raw.tag_0, position);
            }
        }
    }

    /**
     * Room header: it shows the room photo count and an add text that fires the same firstAddClick
     * as the room add tile.
     */
    static class BlockLineViewHolder3 extends RecyclerView.ViewHolder {

        TextView addPictureView;
        TextView pictureNumView;

        public BlockLineViewHolder3(View view) {
            super(view);
            addPictureView = (TextView) view.findViewById(R.id.esf_tv_add_picture);
            pictureNumView = (TextView) view.findViewById(R.id.esf_tv_picture_num);
        }

        public void setAddPictureListener(View.OnClickListener listener) {
            addPictureView.setOnClickListener(listener);
        }

        public void updatePictureNum(int length) {
            pictureNumView.setText(String.format("已有%d张", length));
        }
    }

    /**
     * Header shared by the house-type and video groups; only the video header gets its name label
     * changed.
     */
    static class BlockLineViewHolder extends RecyclerView.ViewHolder {

        TextView pictureNumView;
        TextView esf_tv_picture_name;

        public BlockLineViewHolder(View view) {
            super(view);
            pictureNumView = (TextView) view.findViewById(R.id.esf_tv_picture_num);
            esf_tv_picture_name = (TextView) view.findViewById(R.id.esf_tv_picture_name);
        }

        public void setPictureNum(int length) {
            pictureNumView.setText(String.format("已有%d张", length));
        }

        public void setPictureNumView(String text) {
            esf_tv_picture_name.setText(text);
        }
    }
}
