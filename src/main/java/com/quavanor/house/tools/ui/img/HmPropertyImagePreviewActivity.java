/*
 * Shows a property's images grouped into three sections, one per type code 1, 2 and 3, each as a
 * three-column grid, and hides any section that has no images. The full list and a starting index
 * arrive as intent extras. initExtras reads them; initViews then sets the "position/total" title,
 * and initViewsValue splits and binds the lists, so both of those depend on initExtras having run
 * first. Each adapter shows its own sublist, but a tap looks the image up in the activity's full
 * list. The type-aware album browser then opens at that position and this screen closes.
 */
package com.quavanor.house.tools.ui.img;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quavanor.house.tools.R;
import com.quavanor.mobile.image.ImageBrowsingWithTypeActivity;
import com.quavanor.mobile.image.ImageWithTypeVo;
import com.prinonia.agent.mobile.xf.base.BaseAct;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

public class HmPropertyImagePreviewActivity extends BaseAct {
    public static final String EXTRAS_IMAGE_VOS = "imageVos";
    public static final String EXTRAS_INDEX = "index";
    /**
     * Full list in the order received. It is kept after splitting because a tap looks up positions
     * in it, not in a section list.
     */
    protected ArrayList<ImageWithTypeVo> imageVos;
    /**
     * Zero-based index of the starting image, defaulting to 0 when the extra is absent.
     */
    protected Integer index;
    @BindView(R.id.ll_image_indoor)
    LinearLayout ll_image_indoor;

    @BindView(R.id.rcy_image_indoor)
    RecyclerView rcy_image_indoor;


    @BindView(R.id.ll_image_door)
    LinearLayout ll_image_door;

    @BindView(R.id.rcy_image_door)
    RecyclerView rcy_image_door;


    @BindView(R.id.ll_image_estate)
    LinearLayout ll_image_estate;

    @BindView(R.id.rcy_image_estate)
    RecyclerView rcy_image_estate;

    @BindView(R.id.tvTitle)
    TextView tvTitle;


    /**
     * Per-type sublists, each left null until the first image of its type is met; the visibility
     * checks treat null as empty.
     */
    protected ArrayList<ImageWithTypeVo> inDoorList;
    protected ArrayList<ImageWithTypeVo> doorList;
    protected ArrayList<ImageWithTypeVo> estateList;

    protected ImagePreviewAdapter indoorAdapter;
    protected ImagePreviewAdapter doorAdapter;
    protected ImagePreviewAdapter estateAdapter;

    int width;


    /**
     * Packs the list as a serializable extra and the index as an int, under the same keys
     * initExtras reads back.
     */
    public static void toHere(Context fromContext, ArrayList<ImageWithTypeVo> imageVos, int index) {
        Intent intent = new Intent(fromContext, HmPropertyImagePreviewActivity.class);
        intent.putExtra(EXTRAS_IMAGE_VOS, imageVos);
        intent.putExtra(EXTRAS_INDEX, index);
        if (!(fromContext instanceof Context)) {
            fromContext.startActivity(intent);
        } else {
            VdsAgent.startActivity(fromContext, intent);
        }
    }

    @Override
    public int getViewById() {
        return R.layout.hm_act_property_image_preview;
    }

    @Override
    public void initViews() {
        super.initViews();
        if (imageVos != null) {
            // Converts the zero-based index to a one-based counter: index 0 with five images reads
            // "1/5". Nothing is set when no list arrived.
            setTitle((index+1) + "/" + imageVos.size());
            tvTitle.setTextColor(getResources().getColor(R.color.white));
        }

    }

    @Override
    public void initViewsValue() {
        super.initViewsValue();

        // Must run before the three checks below, which read the lists it fills.
        spiltListWithType();

        // Hides the wrapping layout, not only the grid, so an empty type leaves no trace on
        // screen.
        if (inDoorList == null || inDoorList.size() == 0) {
            ll_image_indoor.setVisibility(View.GONE);
        } else {
            indoorAdapter = new ImagePreviewAdapter(inDoorList, this);
            // Three columns: seven images fill two full rows and put one image on a third.
            rcy_image_indoor.setLayoutManager(new GridLayoutManager(this, 3));
            rcy_image_indoor.setAdapter(indoorAdapter);
            indoorAdapter.notifyDataSetChanged();
        }

        if (doorList == null || doorList.size() == 0) {
            ll_image_door.setVisibility(View.GONE);
        } else {
            doorAdapter = new ImagePreviewAdapter(doorList, this);
            rcy_image_door.setLayoutManager(new GridLayoutManager(this, 3));
            rcy_image_door.setAdapter(doorAdapter);
            doorAdapter.notifyDataSetChanged();
        }

        if (estateList == null || estateList.size() == 0) {
            ll_image_estate.setVisibility(View.GONE);
        } else {
            estateAdapter = new ImagePreviewAdapter(estateList, this);
            rcy_image_estate.setLayoutManager(new GridLayoutManager(this, 3));
            rcy_image_estate.setAdapter(estateAdapter);
            estateAdapter.notifyDataSetChanged();
        }

    }

    @OnClick(R.id.left)
    void onLeft() {
        finish();
    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    @Override
    public void initExtras() {
        super.initExtras();
        if (getIntent() != null) {
            // Extras are read only when an intent exists; otherwise imageVos stays null, no title
            // is set and every section is hidden.
            imageVos = (ArrayList) getIntent().getExtras().getSerializable(EXTRAS_IMAGE_VOS);
            index = getIntent().getIntExtra(EXTRAS_INDEX, 0);
        }
    }

    /**
     * Walks the full list once and appends each image to the sublist for its type, keeping the
     * received order. Type codes other than 1, 2 and 3 match no case, so such images appear in no
     * section.
     */
    private void spiltListWithType() {
        if (imageVos != null && imageVos.size() > 0) {
            for (ImageWithTypeVo vo : imageVos) {
                switch (vo.type) {
                    case 1:
                        // A list is created right before its first add, so this builds it on first
                        // use.
                        if (inDoorList == null || inDoorList.size() == 0) {
                            inDoorList = new ArrayList<ImageWithTypeVo>();
                        }
                        inDoorList.add(vo);
                        break;
                    case 2:
                        if (doorList == null || doorList.size() == 0) {
                            doorList = new ArrayList<ImageWithTypeVo>();
                        }
                        doorList.add(vo);
                        break;
                    case 3:
                        if (estateList == null || estateList.size() == 0) {
                            estateList = new ArrayList<ImageWithTypeVo>();
                        }
                        estateList.add(vo);
                        break;
                }
            }
        }
    }

    /**
     * Binds one section's sublist to thumbnails. It is an inner class so the click handler can
     * reach the activity's full list and finish().
     */
    class ImagePreviewAdapter extends RecyclerView.Adapter {

        public ArrayList<ImageWithTypeVo> typeVos;
        public Context context;

        public ImagePreviewAdapter(ArrayList<ImageWithTypeVo> typeVos, Context context) {
            this.typeVos = typeVos;
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(context, R.layout.hm_item_property_image_preview, null);
            return new ImagePreviewViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            // getItem returns null only for a null or empty list, which getItemCount already
            // reports as zero items.
            final ImageWithTypeVo item = getItem(position);
            if (item == null) {
                return;
            }

            ImagePreviewViewHolder holder1 = (ImagePreviewViewHolder) holder;
            // Center-crops the image into the thumbnail and shows the placeholder drawable while
            // it loads.
            Glide.with(context).load(item.getUri()).centerCrop().placeholder(R.drawable.noimages).into(holder1.iv_property_image);

            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // 跳转相册,并跳转到指定图片
                    int currIndex = imageVos.indexOf(item);
                    // indexOf maps a section position back to the whole list: with [door A, indoor
                    // B, indoor C], tapping C, second in the indoor grid, gives 2. The album
                    // receives the full list, not the section.
                    ImageBrowsingWithTypeActivity.toHere(context, HmPropertyAlbumActivity.class, imageVos, null, currIndex);
                    // Closes the preview after launching, so it is not kept behind the album.
                    finish();
                }
            });


        }

        @Override
        public int getItemCount() {
            // Null and empty both give zero, so the grid shows nothing.
            return typeVos == null || typeVos.size() == 0 ? 0 : typeVos.size();
        }

        public ImageWithTypeVo getItem(int position) {
            return typeVos == null || typeVos.size() == 0 ? null : typeVos.get(position);
        }
    }

    /**
     * Holds the thumbnail and its container, looked up once per inflated item view.
     */
    class ImagePreviewViewHolder extends RecyclerView.ViewHolder {

        public ImageView iv_property_image;
        public LinearLayout ll_image_content;

        public ImagePreviewViewHolder(View itemView) {
            super(itemView);

            iv_property_image = (ImageView) itemView.findViewById(R.id.iv_property_image);
            ll_image_content = (LinearLayout) itemView.findViewById(R.id.ll_image_content);


        }
    }

}
