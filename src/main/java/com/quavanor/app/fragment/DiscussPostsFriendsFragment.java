/*
 * Shows a paged list of users (UserBaseVo) from DataRepository.loadFriendList, filtered by the
 * friend type taken from the host activity and by city and district. The first non-empty page is
 * stored with CacheUtils under a key that initView builds by appending that type to tag. initData
 * and loadData serve that cached list before a network load, or in place of one. Each row shows an
 * icon, the name, the type text, an admin badge and level icons, and a tap opens
 * RoleDetailsActivity for that user.
 */
package com.quavanor.app.fragment;

import com.bumptech.glide.Glide;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.app.RoleDetailsActivity;
import com.quavanor.app.activity.house.DiscussPostsFriendsActivity;
import com.quavanor.app.fragment.base.BaseGenericListFragment;
import com.quavanor.app.utils.CacheUtils;
import com.quavanor.app.data.DataRepository;
import com.quavanor.app.vo.UserBaseVo;
import com.quavanor.mobile.agent.R;

import java.util.List;

public class DiscussPostsFriendsFragment extends BaseGenericListFragment<UserBaseVo> {

	/**
	 * Cache key for the first page. initView appends the friend type, so type 3 gives
	 * DiscussPostsFriendsFragment3 and each type keeps its own cached list.
	 */
	protected String tag = DiscussPostsFriendsFragment.class.getSimpleName();

	@Override
	protected int[] getStateViewIds() {
		return new int[] { R.id.ptrListView, R.id.loadFailed, R.id.loading,
				R.id.notLogined };
	}

	/**
	 * Returns the host's project id when hosted by DiscussPostsFriendsActivity, and 0 under any
	 * other host. The value feeds the list request, the cache key and the details screen.
	 */
	public int getFriendType() {
		FragmentActivity activity = getActivity();
		if (activity instanceof DiscussPostsFriendsActivity) {
			DiscussPostsFriendsActivity host = (DiscussPostsFriendsActivity) activity;
			return host.getProjectId();
		}
		return 0;
	}

	@Override
	protected void hideLoadingView() {
		// Switches the state views to the list and stops the frame animation of pbLoading. That
		// view must be an ImageView holding an AnimationDrawable, or the cast fails.
		stateHelper.showView(R.id.ptrListView);
		View loadingView = findView(R.id.pbLoading);
		if (loadingView != null) {
			AnimationDrawable animDrawable = (AnimationDrawable) ((ImageView) loadingView)
					.getDrawable();
			animDrawable.stop();
			loadingView.setVisibility(View.GONE);
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_list_with_divider_clickable;
	}

	protected int getItemLayoutId() {
		return R.layout.fragment_post_at_item;
	}

	/**
	 * Holds a row's child views so that recycled rows skip the lookups.
	 */
	class ItemViewHolder {

		View lineView;
		TextView jobView;
		LinearLayout vipView;
		TextView nameView;
		ImageView selectView;
		ImageView iconView;

		public ItemViewHolder(View view) {
			lineView = view.findViewById(R.id.line);
			jobView = (TextView) view.findViewById(R.id.job);
			vipView = (LinearLayout) view.findViewById(R.id.vip);
			nameView = (TextView) view.findViewById(R.id.name);
			selectView = (ImageView) view.findViewById(R.id.select);
			iconView = (ImageView) view.findViewById(R.id.icon);

			// The selection mark stays hidden in this list, though getView still updates its
			// image.
			selectView.setVisibility(View.GONE);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder viewHolder;
		if (convertView == null) {
			convertView = getInflater().inflate(getItemLayoutId(), null);
			viewHolder = new ItemViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ItemViewHolder) convertView.getTag();
		}

		UserBaseVo userBaseVo = getItem(position);
		if (userBaseVo != null) {
			viewHolder.iconView.setImageResource(userBaseVo.getUserTypeRes());
			viewHolder.nameView.setText(userBaseVo.userName);
			// With no image URL, the icon shows the user type resource, loaded through Glide so it
			// replaces any earlier request on this recycled view.
			if (!TextUtils.isEmpty(userBaseVo.image)) {
				Glide.with(getActivity()).load(userBaseVo.image)
						.into(viewHolder.iconView);
			} else {
				Glide.with(getActivity()).load(userBaseVo.getUserTypeRes())
						.into(viewHolder.iconView);
			}
			viewHolder.jobView.setText(userBaseVo.getUserTypeStr());
			// User types above 2 get the badge at the right of the name, so type 3 shows it and
			// type 2 does not. The else branch clears it because a recycled row may still carry
			// one.
			if(userBaseVo.userType > 2) {
				Drawable drawable = getResources().getDrawable(R.drawable.ic_guanliyuan);
				// setCompoundDrawables draws nothing unless the drawable has bounds, so they are
				// set to its minimum size.
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
				viewHolder.nameView.setCompoundDrawables(null, null, drawable, null);
			} else {
				viewHolder.nameView.setCompoundDrawables(null, null, null, null);
			}
			if (userBaseVo.isSelect) {
				viewHolder.selectView.setImageResource(R.drawable.cb_section_1_1);
			} else {
				viewHolder.selectView.setImageResource(R.drawable.cb_section_1_0);
			}
			showLevelIcons(viewHolder.vipView,userBaseVo.level);
		}

		return convertView;
	}

	@Override
	public void initView() {
		super.initView();
		tag = tag + getFriendType();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		UserBaseVo userBaseVo = (UserBaseVo) parent.getAdapter()
				.getItem(position);
		if (userBaseVo != null) {
			RoleDetailsActivity.start(getActivity(), userBaseVo.userId,
					userBaseVo.userType, getFriendType());
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		adapter = null;
	}

	@Override
	public void initData() {
		super.initData();
		// With no data extra and a cached first page, the cached users are shown at once. An empty
		// cached list leaves the view as it is.
		if (getExtra("data") == null
				&& CacheUtils.getCache(getActivity(), tag) != null) {
			List<UserBaseVo> data = (List<UserBaseVo>) CacheUtils.getCache(
					getActivity(), tag);
			if (!data.isEmpty()) {
				hideLoadingView();
				this.items = data;
				// The adapter refresh is posted so that it runs on the UI thread, whichever thread
				// calls initData.
				getActivity().runOnUiThread(new Runnable() {

					@Override
					public void run() {
						adapter.updateData(items);
					}
				});
			}
		}
	}
	
	@Override
	protected List<UserBaseVo> loadPage(int page) {
		List<UserBaseVo> list = DataRepository.getInstance(getActivity()).loadFriendList(
				page, getPageSize(), getFriendType(),getCityId(),getDistrictId());

		// Only a non-empty first page replaces the cache, so the stored list is the newest page 0
		// for this type.
		if(page == 0 && !list.isEmpty()) {
			CacheUtils.putCache(getActivity(), tag, list);
		}
		return list;
	}

	@Override
	protected void loadData() {
		// When caching is enabled and no data extra is given, a non-empty cache is shown without a
		// request, and an empty cache goes to the network, or to the empty view when offline. With
		// no cache and no connection the empty view shows. Every other case, such as a cache with
		// caching disabled, loads from the network.
		if (CacheUtils.getCache(getActivity(), tag) != null
				&& isCacheEnabled() && getExtra("data") == null) {
			List<UserBaseVo> data = (List<UserBaseVo>) CacheUtils.getCache(
					getActivity(), tag);
			if (!data.isEmpty()) {
				hideLoadingView();
				this.items = data;
				showContent();
			} else {
				if (!isOnline()) {
					showEmpty();
				} else {
					super.loadData();
				}
			}
		} else if (CacheUtils.getCache(getActivity(), tag) == null
				&& !isOnline()) {
			showEmpty();
		} else {
			super.loadData();
		}
	}

	@Override
	protected String getEmptyText() {
		return "暂无圈友";
	}
}
