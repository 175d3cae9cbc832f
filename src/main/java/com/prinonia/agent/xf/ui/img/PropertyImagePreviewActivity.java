/*
 * Shows a property's images grouped by type code into seven sections, each a three-column grid,
 * and hands a tapped image off to a full-screen browser. toHere puts the full image list and a
 * start index into the intent, and beforeInitView reads them back into imageVos and index.
 * initTitle shows that index as a counter. initViewValue has spiltListWithType sort imageVos into
 * seven category lists, builds one adapter for each non-empty list and hides every empty section.
 * Each adapter holds only its own category, but a tap looks the item up in the full imageVos so
 * the browser can page across all categories.
 */
package com.prinonia.agent.xf.ui.img;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.quavanor.mobile.image.ImageBrowsingWithTypeActivity;
import com.quavanor.mobile.image.ImageWithTypeVo;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.ui.base.FddBaseActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

/**
 * 图集预览
 */

public class PropertyImagePreviewActivity extends FddBaseActivity{

/**
 * One grid per category; a grid gets a layout manager and adapter only when its category list has
 * items.
 */
@BindView(R.id.rcy_image_effect)
    RecyclerView rcy_image_effect;
    @BindView(R.id.rcy_image_scene)
    RecyclerView rcy_image_scene;
    @BindView(R.id.rcy_image_plan)
    RecyclerView rcy_image_plan;
    @BindView(R.id.rcy_image_huxing)
    RecyclerView rcy_image_huxing;
    @BindView(R.id.rcy_image_support)
    RecyclerView rcy_image_support;
    @BindView(R.id.rcy_image_sample)
    RecyclerView rcy_image_sample;
    @BindView(R.id.rcy_image_sand)
    RecyclerView rcy_image_sand;


    /**
     * Section containers that wrap each grid; initViewValue sets a container to GONE when its
     * category is empty, so the whole section disappears rather than leaving a blank grid.
     */
    @BindView(R.id.ll_image_effect)
    LinearLayout ll_image_effect;
    @BindView(R.id.ll_image_scene)
    LinearLayout ll_image_scene;
    @BindView(R.id.ll_image_plan)
    LinearLayout ll_image_plan;
    @BindView(R.id.ll_image_huxing)
    LinearLayout ll_image_huxing;
    @BindView(R.id.ll_image_support)
    LinearLayout ll_image_support;
    @BindView(R.id.ll_image_sample)
    LinearLayout ll_image_sample;
    @BindView(R.id.ll_image_sand)
    LinearLayout ll_image_sand;

  /**
   * One adapter per category, created only in initViewValue and only for a non-empty list, so an
   * adapter for an empty category stays null.
   */
  protected ImagePreviewAdapter  effectAdapter ;
   protected ImagePreviewAdapter  sandAdapter ;
   protected ImagePreviewAdapter  sampleAdapter;
   protected ImagePreviewAdapter  supportAdapter;
   protected ImagePreviewAdapter  huxingAdapter;
   protected ImagePreviewAdapter  planAdapter;
   protected ImagePreviewAdapter  sceneAdapter;

    /**
     * Full image list from the intent in its original order; click handlers look items up here and
     * pass this same list to the browser.
     */
    protected ArrayList<ImageWithTypeVo> imageVos;
    /**
     * Zero-based position used for the title counter; it is 0 when the intent carries no index
     * extra.
     */
    protected Integer index;


    /**
     * Slices of imageVos filled by spiltListWithType; a list stays null when no item carries its
     * type code.
     */
    protected ArrayList<ImageWithTypeVo> sandList;
    protected ArrayList<ImageWithTypeVo> sampleList;
    protected ArrayList<ImageWithTypeVo> supportList;
    protected ArrayList<ImageWithTypeVo> huxingList;
    protected ArrayList<ImageWithTypeVo> planList ;
    protected ArrayList<ImageWithTypeVo> sceneList;
    protected ArrayList<ImageWithTypeVo> effectList;


    /**
     * Extra keys shared by toHere and beforeInitView; both sides must use the same key for the
     * list and index to come through.
     */
    public static final String EXTRAS_IMAGE_VOS = "imageVos";
    public static final String EXTRAS_INDEX = "index";

    int width;


    /**
     * Builds the intent with the list stored as a Serializable extra, which beforeInitView reads
     * back with getSerializable, then starts the activity through VdsAgent.
     */
    public static void toHere(
            Context context,
            ArrayList<ImageWithTypeVo> imageVos,
            int index){
        Intent intent = new Intent(context,PropertyImagePreviewActivity.class);
        intent.putExtra(EXTRAS_IMAGE_VOS,imageVos);
        intent.putExtra(EXTRAS_INDEX,index);
        if (context instanceof Context ) {
            VdsAgent.startActivity(context, intent);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.act_property_image_preview;
    }

    /**
     * Shows a one-based counter in white, e.g. index 2 with ten images gives "3/10"; when imageVos
     * is null the base class title is left unchanged.
     */
    @Override
    protected void initTitle() {
        super.initTitle();
        if(imageVos!=null){
            setTitle((index+1)+"/"+imageVos.size());
            tvTitle.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    protected void beforeInitView() {
        super.beforeInitView();

        if(this.getIntent()!=null){
            // The list was stored as a Serializable, so it has to be cast back to
            // ArrayList<ImageWithTypeVo>.
            imageVos = (ArrayList<ImageWithTypeVo>)this.getIntent().getExtras().getSerializable(EXTRAS_IMAGE_VOS);
            index = this.getIntent().getIntExtra(EXTRAS_INDEX,0);
                }
    }

    /**
     * Splits the images first so the category lists exist, then handles each of the seven
     * categories the same way: a three-column grid with its own adapter when the list has items,
     * or a hidden section when it is null or empty.
     */
    @Override
    protected void initViewValue() {
        super.initViewValue();
        spiltListWithType();


        if(effectList!=null && effectList.size()!=0){
            effectAdapter = new ImagePreviewAdapter(effectList,PropertyImagePreviewActivity.this);
            rcy_image_effect.setLayoutManager(new GridLayoutManager(mContext,3));
            rcy_image_effect.setAdapter(effectAdapter);
            effectAdapter.notifyDataSetChanged();
        }else{
            ll_image_effect.setVisibility(View.GONE);
        }


        if(sceneList!=null && sceneList.size()!=0) {
            sceneAdapter = new ImagePreviewAdapter(sceneList, PropertyImagePreviewActivity.this);
            rcy_image_scene.setLayoutManager(new GridLayoutManager(mContext,3));
            rcy_image_scene.setAdapter(sceneAdapter);
            sceneAdapter.notifyDataSetChanged();
        }else{
            ll_image_scene.setVisibility(View.GONE);
        }

        if(planList!=null && planList.size()!=0){
            planAdapter = new ImagePreviewAdapter(planList,PropertyImagePreviewActivity.this);
            rcy_image_plan.setLayoutManager(new GridLayoutManager(mContext,3));
            rcy_image_plan.setAdapter(planAdapter);
            planAdapter.notifyDataSetChanged();
        }else{
            ll_image_plan.setVisibility(View.GONE);
        }

        if(huxingList!=null && huxingList.size()!=0){
            huxingAdapter = new ImagePreviewAdapter(huxingList,PropertyImagePreviewActivity.this);
            rcy_image_huxing.setLayoutManager(new GridLayoutManager(mContext,3));
            rcy_image_huxing.setAdapter(huxingAdapter);
            huxingAdapter.notifyDataSetChanged();
        }else{
            ll_image_huxing.setVisibility(View.GONE);
        }

        if(supportList!=null && supportList.size()!=0){
            supportAdapter = new ImagePreviewAdapter(supportList,PropertyImagePreviewActivity.this);
            rcy_image_support.setLayoutManager(new GridLayoutManager(mContext,3));
            rcy_image_support.setAdapter(supportAdapter);
            supportAdapter.notifyDataSetChanged();
        }else{
            ll_image_support.setVisibility(View.GONE);
        }

        if(sampleList!=null && sampleList.size()!=0){
            sampleAdapter = new ImagePreviewAdapter(sampleList,PropertyImagePreviewActivity.this);
            rcy_image_sample.setLayoutManager(new GridLayoutManager(mContext,3));
            rcy_image_sample.setAdapter(sampleAdapter);
            sampleAdapter.notifyDataSetChanged();
        }else{
            ll_image_sample.setVisibility(View.GONE);
        }

        if(sandList!=null && sandList.size()!=0){
            sandAdapter = new ImagePreviewAdapter(sandList,PropertyImagePreviewActivity.this);
            rcy_image_sand.setLayoutManager(new GridLayoutManager(mContext,3));
            rcy_image_sand.setAdapter(sandAdapter);
            sandAdapter.notifyDataSetChanged();
        }else{
            ll_image_sand.setVisibility(View.GONE);
        }
    }

    /*
    将imagevos根据类别拆开
     */
    private void spiltListWithType(){

        // Null or empty imageVos leaves all seven lists null, and initViewValue then hides every
        // section.
        if(imageVos!=null && imageVos.size()>0){
            for(ImageWithTypeVo item:imageVos){

                // type codes: 101 effect, 102 scene, 103 plan, 104 huxing, 105 support, 107 sample, 202 sand
                switch (item.type){
                    // Items keep their relative order from imageVos within each list; a type code
                    // not handled here matches no case, so that item appears in no grid.
                    case 101:
                        // A list is created while it is null or still empty, so the first item of
                        // a category allocates it and later items are appended.
                        if(effectList == null || effectList.size() == 0)
                            effectList = new ArrayList<>();
                        effectList.add(item);
                        break;

                    case 104:
                        if(huxingList == null || huxingList.size() == 0)
                            huxingList = new ArrayList<>();
                        huxingList.add(item);
                        break;
                    case 107:
                        if(sampleList == null || sampleList.size() == 0)
                            sampleList = new ArrayList<>();
                        sampleList.add(item);
                        break;
                    case 105:
                        if(supportList == null || supportList.size() == 0)
                            supportList = new ArrayList<>();
                        supportList.add(item);
                        break;
                    case 103:
                        if(planList == null || planList.size() == 0)
                            planList = new ArrayList<>();
                        planList.add(item);
                        break;
                    case 202:
                        if(sandList == null || sandList.size() == 0)
                            sandList = new ArrayList<>();
                        sandList.add(item);
                        break;
                    case 102:
                        if(sceneList == null || sceneList.size() == 0)
                            sceneList = new ArrayList<>();
                        sceneList.add(item);
                        break;
                }
            }
        }

    }


    /**
     * Adapter for one category's grid: typeVos is that category's slice, while a click resolves
     * the tapped item against the activity's full imageVos.
     */
    class ImagePreviewAdapter extends RecyclerView.Adapter{

        public ArrayList<ImageWithTypeVo> typeVos;
        public Context context ;


        public ImagePreviewAdapter (ArrayList<ImageWithTypeVo>typeVos ,Context context){
            this.typeVos = typeVos;
            this.context = context;
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(context,R.layout.item_property_image_preview, null);
            ImagePreviewViewHolder imagePreviewViewHolder = new ImagePreviewViewHolder(view);
            return imagePreviewViewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            // getItem returns null only when typeVos is null or empty, and in that case the cell
            // is left unbound.
            final ImageWithTypeVo item = getItem(position);
            if (item == null) {
                return;
            }
            ImagePreviewViewHolder viewHolder = (ImagePreviewViewHolder) holder;

                // Loads the image from its URI, cropped to fill the cell, and shows the noimages
                // drawable while loading.
                Glide.with(context)
                        .load(item.getUri())
                        .centerCrop()
                        .placeholder(R.drawable.noimages)
                        .into(viewHolder.iv_property_image);

                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        // The index comes from the full list, not from the grid position: with
                        // imageVos [effect A, sand B, effect C], tapping C, the second cell of the
                        // effect grid, gives index 2; indexOf returns the first element equal to
                        // item.
                        int index = imageVos.indexOf(item);
                        ImageBrowsingWithTypeActivity.toHere(context, PropertyAlbumActivity.class, imageVos, null, index);
                        // Finishes this preview after starting the browser, so the grid is no
                        // longer on the back stack.
                        PropertyImagePreviewActivity.this.finish();
                    }
                });

        }

        @Override
        public int getItemCount() {
            // A null slice counts as zero cells instead of throwing.
            if (typeVos == null || typeVos.size() == 0) return 0;
            return typeVos.size();
        }

        public ImageWithTypeVo getItem(int position) {
            if (typeVos == null || typeVos.size() == 0) return null;
            return typeVos.get(position);
        }

    }



    /**
     * Holds the cell's image view, looked up once when the cell is created so that binding can
     * reuse it.
     */
    class ImagePreviewViewHolder extends RecyclerView.ViewHolder{

        public ImageView iv_property_image ;
        public LinearLayout ll_image_content ;

        public ImagePreviewViewHolder (View itemView){
            super(itemView);
            iv_property_image = (ImageView)itemView.findViewById(R.id.iv_property_image);
            ll_image_content = (LinearLayout)itemView.findViewById(R.id.ll_image_content);

        }

    }


    /**
     * This screen reports no page URL.
     */
    @Override
    public String getCurrentPageURL() {
        return null;
    }
}
