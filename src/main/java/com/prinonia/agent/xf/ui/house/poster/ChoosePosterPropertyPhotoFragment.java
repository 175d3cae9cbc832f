/*
 * Shows a project's photos in a four-column grid, grouped by category, with a labelled header item
 * in front of each group. afterInitView takes the photo list from the host activity and switches
 * between the grid and the empty view. It then calls setShowPhotoList to build the display list
 * and gives that list to the adapter. A tap on any item toggles its selected flag, returns the
 * item as the activity result under "selectedImage" and closes the host screen.
 */
package com.prinonia.agent.xf.ui.house.poster;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.option.respone.HouseDetailResponse;
import com.prinonia.agent.xf.entity.pojo.house.RecordProjectDtoEntity;
import com.prinonia.agent.xf.ui.base.fragment.FddBaseFragment;
import com.prinonia.agent.xf.ui.base.recyclerview.BaseRecyclerAdapter;
import com.prinonia.agent.xf.ui.house.poster.adpter.PosterPropertyPhotoAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoosePosterPropertyPhotoFragment extends FddBaseFragment {

    private static final String EXTRA_SELECTED_IMAGE = "selectedImage";
    /**
     * Raw photos as received, in input order. This is the source that setShowPhotoList groups.
     */
    private List<HouseDetailResponse.Photo> photos;
    private PosterPropertyPhotoAdapter posterPropertyPhotoAdapter;
    /**
     * Display list built by setShowPhotoList, holding a header item and then that category's
     * photos for each category. It is the only list handed to the adapter.
     */
    private List<HouseDetailResponse.Photo> photoList = new ArrayList<>();

    private GridLayoutManager gridLayoutManager;

    @BindView(R.id.rv_photo_list)
    protected RecyclerView rv_photo_list;
    @BindView(R.id.noData)
    protected View noData;


    public void setPhotos(List<HouseDetailResponse.Photo> photos) {

        this.photos = photos;
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_choose_poster_property;
    }

    @Override
    protected void initViewValue() {
        super.initViewValue();
        // Four columns per row; header items take a cell like any other item.
        gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        rv_photo_list.setLayoutManager(gridLayoutManager);
        posterPropertyPhotoAdapter = new PosterPropertyPhotoAdapter(getActivity());
        rv_photo_list.setAdapter(posterPropertyPhotoAdapter);
    }

    @Override
    protected void initViewEvent() {
        super.initViewEvent();

        // The listener is attached only when initViewValue has already created the adapter.
        if (posterPropertyPhotoAdapter != null) {
            posterPropertyPhotoAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object object) {
                    HouseDetailResponse.Photo photo = (HouseDetailResponse.Photo) object;
                    photo.isSelected = !photo.isSelected;
                    Intent intent = new Intent();
                    intent.putExtra(EXTRA_SELECTED_IMAGE, photo);
                    // Any tap ends the picker at once and returns the tapped item to the activity
                    // that called toHere.
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            });
        }
    }

    @Override
    protected void afterInitView() {
        super.afterInitView();

        // The cast means this fragment only works inside ChoosePosterPropertyPhotoActivity. The
        // list read here replaces anything given earlier through setPhotos.
        RecordProjectDtoEntity projectDtoEntity = ((ChoosePosterPropertyPhotoActivity) getActivity()).getProjectDtoEntity();
        if (projectDtoEntity != null && projectDtoEntity.photos != null) {
            photos = projectDtoEntity.photos;

            if (photos != null && !photos.isEmpty()) {
                noData.setVisibility(View.GONE);
                rv_photo_list.setVisibility(View.VISIBLE);
                // Must run before addItems, because addItems receives the photoList that this call
                // rebuilds.
                setShowPhotoList();
                posterPropertyPhotoAdapter.addItems(photoList);
            } else {
                noData.setVisibility(View.VISIBLE);
                rv_photo_list.setVisibility(View.GONE);
            }
        } else {
            noData.setVisibility(View.VISIBLE);
            rv_photo_list.setVisibility(View.GONE);
        }
    }

    private void setShowPhotoList() {
        // Groups photos by category id. Photos with the same id keep their input order inside
        // their group.
        Map<Integer, List<HouseDetailResponse.Photo>> map = new HashMap<>();
        for (HouseDetailResponse.Photo photo: photos) {
            List<HouseDetailResponse.Photo> photos = map.get(photo.getCateId());
            if (photos == null)
                photos = new ArrayList<>();
            photos.add(photo);
            map.put(photo.getCateId(), photos);
        }
        // Cleared so a repeated call does not append a second copy of every item.
        photoList.clear();
        // HashMap key order is not defined, which is why the whole list is sorted afterwards.
        for (int cateId: map.keySet()) {
            String photoCate;
            switch (cateId) {
                case 101:
                    photoCate = "效果图";
                    break;
                case 102:
                    photoCate = "实景图";
                    break;
                case 103:
                    photoCate = "规划图";
                    break;
                case 104:
                    photoCate = "户型图";
                    break;
                case 105:
                    photoCate = "配套图";
                    break;
                case 202:
                    photoCate = "沙盘图";
                    break;
                case 107:
                    photoCate = "户型样板间图";
                    break;
                // A category id not listed above still gets a header, but with an empty label.
                default:
                    photoCate = "";
            }

            // The header item carries the category id and label. The label is also written into
            // its small-image URL field.
            HouseDetailResponse.Photo photo = new HouseDetailResponse.Photo(cateId, photoCate, true);
            photo.setSmallImgUrl(photoCate);
            photoList.add(photo);
            photoList.addAll(map.get(cateId));
        }

        // The sort is stable, so each header stays in front of its own photos. For example, ids
        // 102, 101, 102 sort to header101, photo101, header102, then the two 102 photos in input
        // order.
        Collections.sort(photoList, new Comparator<HouseDetailResponse.Photo>() {
            @Override
            public int compare(HouseDetailResponse.Photo o1, HouseDetailResponse.Photo o2) {
                return o1.getCateId().compareTo(o2.getCateId());

            }
        });
    }
}
