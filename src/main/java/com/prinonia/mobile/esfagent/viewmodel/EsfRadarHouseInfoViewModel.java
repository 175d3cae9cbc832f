/*
 * Holds the display data for one house card as data-binding properties: title, address, tags,
 * price, description, area, an image state, the image list and click handlers. Each bindable
 * setter stores its value and notifies its BR id, so bound views refresh. It also supplies the
 * setup for a horizontal image strip: a layout manager, spacing between items, the item layout id
 * and the item's binding variable id. Both `getItemDecoration` offsets and `getLayoutManager` read
 * the `context` field, so `setContext` has to be called before a view asks for either.
 */
package com.prinonia.mobile.esfagent.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

public class EsfRadarHouseInfoViewModel extends BaseObservable {


    String title;
    String address;
    List<String> tags;
    String price;
    String houseDes;
    String area;
    int imageState;
    View.OnClickListener editImageClickListerner;
    View.OnClickListener addressClickListerner;
    View.OnClickListener html5ClickListerner;
    /**
     * Starts as an empty list, so `getImages` returns a list rather than null until `setImages`
     * replaces it.
     */
    List<HouseImageViewModel> images = new ArrayList<HouseImageViewModel>();

    Context context;

    public EsfRadarHouseInfoViewModel() {}


    /**
     * Builds a new decoration on each call. The first item gets a 15dp left inset and the others
     * get 0, and every item gets a 10dp right inset. With three images the left insets are 15, 0
     * and 0 and each right inset is 10, so neighbours sit 10dp apart.
     */
    public RecyclerView.ItemDecoration getItemDecoration(){
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // `getChildLayoutPosition` gives the item's position in the adapter, not its index
                // among the visible children, so only the real first image gets the extra inset,
                // even after scrolling.
                if(parent.getChildLayoutPosition(view) == 0) {
                    // The dp-to-px conversion uses the context current at layout time, not the one
                    // present when the decoration was created.
                    outRect.left = AndroidUtils.dip2px(context, 15);
                }else {
                    outRect.left = AndroidUtils.dip2px(context, 0);
                }
                outRect.right = AndroidUtils.dip2px(context,10);
            }
        };
        return itemDecoration;
    }
    /**
     * Returns a new horizontal manager on each call, so the image strip scrolls sideways.
     */
    public RecyclerView.LayoutManager getLayoutManager(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        return linearLayoutManager;
    }
    /**
     * The variable id that each image item layout binds its `HouseImageViewModel` to, used
     * together with `getLayoutId`.
     */
    public int getBRId(){
        return BR.image;
    }


    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    @Bindable
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
        notifyPropertyChanged(BR.address);
    }

    @Bindable
    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
        notifyPropertyChanged(BR.tags);
    }

    @Bindable
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
        notifyPropertyChanged(BR.price);
    }

    @Bindable
    public String getHouseDes() {
        return houseDes;
    }

    public void setHouseDes(String houseDes) {
        this.houseDes = houseDes;
        notifyPropertyChanged(BR.houseDes);
    }

    @Bindable
    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
        notifyPropertyChanged(BR.area);
    }

    @Bindable
    public int getImageState() {
        return imageState;
    }

    public void setImageState(int imageState) {
        this.imageState = imageState;
        notifyPropertyChanged(BR.imageState);
    }

    @Bindable
    public View.OnClickListener getEditImageClickListerner() {
        return editImageClickListerner;
    }

    public void setEditImageClickListerner(View.OnClickListener editImageClickListerner) {
        this.editImageClickListerner = editImageClickListerner;
        notifyPropertyChanged(BR.editImageClickListerner);
    }

    @Bindable
    public View.OnClickListener getAddressClickListerner() {
        return addressClickListerner;
    }

    public void setAddressClickListerner(View.OnClickListener addressClickListerner) {
        this.addressClickListerner = addressClickListerner;
        notifyPropertyChanged(BR.addressClickListerner);
    }

    public View.OnClickListener getHtml5ClickListerner() {
        return html5ClickListerner;
    }

    public void setHtml5ClickListerner(View.OnClickListener html5ClickListerner) {
        this.html5ClickListerner = html5ClickListerner;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * The layout inflated for each entry of `images`.
     */
    public int getLayoutId(){
        return R.layout.view_house_photo;
    }

    @Bindable
    public List<HouseImageViewModel> getImages() {
        return images;
    }

    public void setImages(List<HouseImageViewModel> images) {
        this.images = images;
        notifyPropertyChanged(BR.images);
    }
}
