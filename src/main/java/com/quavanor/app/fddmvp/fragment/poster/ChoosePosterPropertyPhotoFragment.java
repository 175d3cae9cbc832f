/*
 * Shows a property's photos in a four-column grid, grouped under one header entry per category,
 * and returns the photo the user taps to the calling activity. loadData takes the photo list from
 * the record project of the hosting ChoosePosterPropertyPhotoActivity and switches between the
 * grid and the empty-state view. When there are photos, it calls groupPhotosByCategory to fill
 * displayPhotos and hands that list to the adapter that initViews created.
 */
package com.quavanor.app.fddmvp.fragment.poster;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.InjectView;

import com.prinonia.agent.xf.entity.option.respone.HouseDetailResponse;
import com.quavanor.app.bean.RecordProjectDtoEntity;
import com.quavanor.app.fddmvp.activity.poster.ChoosePosterPropertyPhotoActivity;
import com.quavanor.app.fddmvp.adapter.BaseRecyclerAdapter;
import com.quavanor.app.fddmvp.adapter.PosterPropertyPhotoAdapter;
import com.quavanor.app.fddmvp.fragment.FddBaseFragment;
import com.quavanor.mobile.agent.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ChoosePosterPropertyPhotoFragment extends FddBaseFragment {
	@InjectView(R.id.rv_photo_list) protected RecyclerView rv_photo_list;
	@InjectView(R.id.noData) protected View noData;
	private PosterPropertyPhotoAdapter adapter;
	private GridLayoutManager layoutManager;
	private List<HouseDetailResponse.Photo> photos;
	/**
	 * Extra key under which the tapped photo goes back in the result Intent, so the caller must
	 * read the same key.
	 */
	private static final String selectedImageKey = "selectedImage";
	/**
	 * Flat list given to the adapter: header entries mixed in with the real photos, emptied and
	 * rebuilt by groupPhotosByCategory.
	 */
	private List<HouseDetailResponse.Photo> displayPhotos = new ArrayList<>();

	public void setPhotos(List<HouseDetailResponse.Photo> photos) {
		this.photos = photos;

	}

	@Override protected int getLayoutId() {
		return R.layout.fragment_choose_poster_property;
	}

	@Override protected void initViews() {
		super.initViews();
		layoutManager = new GridLayoutManager(getActivity(), 4);
		rv_photo_list.setLayoutManager(layoutManager);
		adapter = new PosterPropertyPhotoAdapter(getActivity());
		rv_photo_list.setAdapter(adapter);
	}

	@Override protected void initListeners() {
		super.initListeners();
		if (adapter != null) {
			adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
				@Override public void onItemClick(int position, Object data) {
					HouseDetailResponse.Photo photo = (HouseDetailResponse.Photo) data;
					// A tap flips the photo's isSelected flag, puts the photo into the result
					// Intent, reports RESULT_OK and closes the activity, so one photo is returned
					// per visit.
					photo.isSelected = !photo.isSelected;
					Intent intent = new Intent();
					intent.putExtra(selectedImageKey, photo);
					getActivity().setResult(Activity.RESULT_OK, intent);
					getActivity().finish();

				}
			});
		}
	}

	@Override protected void loadData() {
		super.loadData();
		// The cast assumes the host is ChoosePosterPropertyPhotoActivity; any other host throws
		// ClassCastException here.
		ChoosePosterPropertyPhotoActivity activity = (ChoosePosterPropertyPhotoActivity) getActivity();
		RecordProjectDtoEntity recordProject = activity.getRecordProject();
		if (recordProject != null && recordProject.photos != null) {
			photos = recordProject.photos;
			if (photos == null || photos.isEmpty()) {
				noData.setVisibility(View.VISIBLE);
				rv_photo_list.setVisibility(View.GONE);
			} else {
				noData.setVisibility(View.GONE);
				rv_photo_list.setVisibility(View.VISIBLE);
				groupPhotosByCategory();
				adapter.addItems(displayPhotos);
			}

		} else {
			// No record project or no photo list, so the empty-state view replaces the grid.
			noData.setVisibility(View.VISIBLE);
			rv_photo_list.setVisibility(View.GONE);
		}

	}

	private void groupPhotosByCategory() {
		// Buckets photos by category id. A bucket is created for the first photo of each id, and
		// photos keep their input order inside it.
		Map<Integer, List<HouseDetailResponse.Photo>> map = new HashMap<>();
		for (HouseDetailResponse.Photo photo : photos) {
			List<HouseDetailResponse.Photo> list = map.get(photo.getCateId());
			if (list == null) {
				list = new ArrayList<>();
			}
			list.add(photo);
			map.put(photo.getCateId(), list);
		}
		displayPhotos.clear();
		// NOTE: map.keySet() NOT Return Sorted List
		Set<Integer> keySet = map.keySet();
		for (Integer key : keySet) {
			// Category ids outside this switch keep an empty name but still get a header entry.
			String categoryName = "";
			switch (key) {
			case 101:
				categoryName = "效果图";
				break;
			case 102:
				categoryName = "实景图";
				break;
			case 103:
				categoryName = "规划图";
				break;
			case 104:
				categoryName = "户型图";
				break;
			case 105:
				categoryName = "配套图";
				break;
			case 107:
				categoryName = "户型样板间图";
				break;
			case 202:
				categoryName = "沙盘图";
				break;
			}
			// Each group gets an extra Photo built from the category id, the name and a true flag,
			// with the name also stored as its small image URL, placed just before that group's
			// photos.
			HouseDetailResponse.Photo categoryPhoto = new HouseDetailResponse.Photo(key, categoryName, true);
			categoryPhoto.setSmallImgUrl(categoryName);
			displayPhotos.add(categoryPhoto);
			displayPhotos.addAll(map.get(key));
		}
		// Orders the groups by category id. Collections.sort is stable, so within one id the
		// header, added before its photos, stays first and the photos keep their bucket order. For
		// example, keys iterated as 104 then 101 end as header 101, its photos, header 104, its
		// photos.
		Collections.sort(displayPhotos, new Comparator<HouseDetailResponse.Photo>() {
			@Override public int compare(HouseDetailResponse.Photo lhs, HouseDetailResponse.Photo rhs) {
				return lhs.getCateId().compareTo(rhs.getCateId());
			}
		});

	}
}
