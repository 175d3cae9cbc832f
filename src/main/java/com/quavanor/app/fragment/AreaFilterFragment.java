/*
 * A list screen for choosing an area within a city. loadData picks the city from saved preferences
 * or from the current city. loadPage fetches that city's areas, sorts them by house count, and
 * puts an all-areas row with the total at the top. Tapping a row saves its id and name in
 * UserSpManager, asks the target SelectTargetFragment to reload, and removes this fragment with an
 * animation. The saved area id also decides which row is shown as checked.
 */
package com.quavanor.app.fragment;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.quavanor.app.data.DataRepository;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.fragment.base.BaseGenericListFragment;
import com.quavanor.app.lv.PullMode;
import com.quavanor.app.utils.StatusBarUtils;
import com.quavanor.app.vo.CityAreaVo;
import com.quavanor.mobile.agent.R;

import java.util.Collections;
import java.util.List;

/**
 * 区域过滤フラグメント
 */
public class AreaFilterFragment extends BaseGenericListFragment<CityAreaVo> {

	/**
	 * City id and name sent with the area request; set in loadData and read in loadPage.
	 */
	private long selectedId;
	private String districtName;
	
	@Override
	protected String getEmptyText() {
		return "暂无区域";
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_list_select_district;
	}
	
	protected int getItemLayoutId() {
		return R.layout.item_area;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v;
		AreaViewHolder vh;
		
		if (convertView == null) {
			// Inflated with a null parent, so any layout params on the item's root are not
			// applied.
			v = getInflater().inflate(getItemLayoutId(), null);
			vh = new AreaViewHolder(v);
			v.setTag(vh);
		} else {
			v = convertView;
			vh = (AreaViewHolder) v.getTag();
		}
		
		CityAreaVo vo = getItem(position);
		if (vo != null) {
			bindItem(vh, vo, position);
		}
		
		return v;
	}
	
	protected void bindItem(AreaViewHolder vh, CityAreaVo vo, int position) {
		vh.nameView. setText(vo.name +"(" + vo.houseCount +")");
		
		// The checked state comes from the area id saved in UserSpManager, not from the tapped
		// position. Only rows whose id matches it turn orange and show the check mark.
		if (UserSpManager.getInstance(getActivity()).getAreaId() == vo.id) {
			vh.nameView.setTextColor(getResources().getColor(R.color.orange));
			vh.checkView.setVisibility(View.VISIBLE);
		} else {
			vh.nameView.setTextColor(getResources().getColor(R.color.black));
			vh.checkView.setVisibility(View.GONE);
		}
	}

	@Override
	public boolean onBackPressed() {
		closeFragment();
		return true;
	}

	@Override
	public void initView() {
		super.initView();
		
		StatusBarUtils.fitStatusBar(getActivity(), getChildView(R.id.rooftop_view));
		
		findView(R.id.root_view).setBackgroundResource(R.color.white);
		// Only pull-down refresh is enabled on this list.
		refreshListView.setMode(PullMode.Mode.PULL_FROM_START);
		refreshListView.setClickable(false);
		// A transparent selector hides the press highlight on rows.
		refreshListView.getRefreshableView().setSelector(new ColorDrawable(0));
		getChildView(R.id.left).setOnClickListener(new BackClickListener(this));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position is one ahead of the data index: position 1 is getItem(0), the all-areas row,
		// and position 0 does nothing.
		if (position >= 1) {
            CityAreaVo vo = getItem(position-1);

            UserSpManager.getInstance(getActivity()).setAreaId(vo.id);
            UserSpManager.getInstance(getActivity()).setAreaName(vo.name);

            // The target must be a SelectTargetFragment or the cast fails. With no target set, the
            // choice is saved but the list stays open.
            SelectTargetFragment targetFragment = (SelectTargetFragment) getTargetFragment();
            if (targetFragment != null) {
                targetFragment.reloadData();
                closeFragment();
            }
        }
	}

    /**
     * Removes this fragment in its own transaction with enter and exit animations. It is shared by
     * the back key, the back button and a selection. commit() schedules the removal rather than
     * running it at once.
     */
    final void closeFragment(){
        android.support.v4.app.FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.popshow_anim_1, R.anim.fade_out_animation_1);
        transaction.remove(this);
        transaction.commit();
    }

	@Override
	protected void loadData() {
        // When logged in, the saved city is used. A blank or null name falls back to the current
        // city with id 0.
        if(isLoggedIn()){
            selectedId = UserSpManager.getInstance(getActivity()).getSelectedCityId();
            districtName = UserSpManager.getInstance(getActivity()).getSelectedCityName();
        }
		
		if (districtName == null || districtName.trim().length() < 1) {
			selectedId = 0;
			districtName = getCurrentCity();
		}
		
		// Without a network nothing is requested, and onNetworkUnavailable handles the display.
		if (isNetworkAvailable()) {
			super.loadData();
		} else {
			onNetworkUnavailable();
		}
	}

	@Override
	public List<CityAreaVo> loadPage(int lastCursor) {
		// lastCursor is not used, so each load fetches the whole area list. The returned list must
		// be modifiable, because it is sorted and then prepended.
		List<CityAreaVo> list = DataRepository.getInstance(getActivity()).getAreaList(
				getCacheKeyId(), getUserToken(), selectedId, districtName, 2);
		
		// Sorting happens before the summary row is inserted, so that row stays first.
		Collections.sort(list, new AreaComparator(this));
		// Its count is the sum over all areas, e.g. areas with 12, 5 and 3 houses give the
		// all-areas row a count of 20.
		CityAreaVo vo = new CityAreaVo("全部区域");
		vo.houseCount = countHouses(list);
		list.add(0, vo);
		
		return list;
	}
	
	@Override
	protected int getMaxPageCount() {
		return Integer.MAX_VALUE;
	}
	
	private int countHouses(List<CityAreaVo> list) {
		int count = 0;
		for (CityAreaVo vo: list) {
			count += vo.houseCount;
		}
		return count;
	}
	
	class AreaViewHolder {
		TextView nameView;
		ImageView checkView;
		
		public AreaViewHolder(View itemView) {
			nameView = (TextView) itemView.findViewById(R.id.name);
			checkView = (ImageView) itemView.findViewById(R.id.choose);
		}
	}

	/** The back button closes the list, as the back key does. */
	static class BackClickListener implements View.OnClickListener {
		private final AreaFilterFragment fragment;

		BackClickListener(AreaFilterFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onClick(View v) {
			fragment.closeFragment();
		}
	}

	/** Areas with more houses come first. */
	static class AreaComparator implements java.util.Comparator<CityAreaVo> {
		AreaComparator(AreaFilterFragment fragment) {
		}

		@Override
		public int compare(CityAreaVo a, CityAreaVo b) {
			// Descending by houseCount. Collections.sort is stable, so areas with equal counts
			// keep their fetched order.
			return b.houseCount - a.houseCount;
		}
	}
}
