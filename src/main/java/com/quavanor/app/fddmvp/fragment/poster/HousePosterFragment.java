/*
 * Shows the poster entries loaded by PosterCountListPresenter in a three-column grid and, on tap,
 * opens ACT_PosterSelectBuilding for that entry's posterId. initViews wires both presenters to
 * this fragment and starts two loads. One is the agent profile, whose showData callback stores the
 * house H5 URL prefix, agent name, phone and rank in UserSpManager. The other is the poster
 * counts, delivered through showList. Starting a poster depends on that stored prefix, so a tap
 * while no prefix is stored only shows a toast.
 */
package com.quavanor.app.fddmvp.fragment.poster;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.Toast;

import butterknife.InjectView;

import com.quavanor.app.activity.house.ACT_PosterSelectBuilding;
import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.fddmvp.adapter.BaseRecyclerAdapter;
import com.quavanor.app.fddmvp.adapter.HousePosterListAdapter;
import com.quavanor.app.fddmvp.bean.AgentInfoEntity;
import com.quavanor.app.fddmvp.bean.PosterCountEntity;
import com.quavanor.app.fddmvp.fragment.FddBaseFragment;
import com.quavanor.app.fddmvp.presenter.MyInfoPresenter;
import com.quavanor.app.fddmvp.presenter.poster.PosterCountListPresenter;
import com.quavanor.app.fddmvp.view.CommitLoadView;
import com.quavanor.app.fddmvp.view.ListLoadView;
import com.quavanor.app.fddmvp.view.LoadView;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.mobile.agent.R;

import java.util.ArrayList;
import java.util.List;

public class HousePosterFragment extends FddBaseFragment implements CommitLoadView, ListLoadView<PosterCountEntity>, LoadView {
	@InjectView(R.id.recycler_view) protected RecyclerView recycler_view;
	private GridLayoutManager layoutManager;
	private MyInfoPresenter infoPresenter;
	private PosterCountListPresenter countPresenter;

	private HousePosterListAdapter listAdapter;

	@Override protected int getLayoutId() {
		return R.layout.fragment_house_poster;
	}

	@Override protected void initViews() {
		super.initViews();
		EventLog.trackEvent(getActivity(), "首页_海报营销");
		infoPresenter = new MyInfoPresenter(this);
		countPresenter = new PosterCountListPresenter(this);
		layoutManager = new GridLayoutManager(getActivity(), 3);
		recycler_view.setLayoutManager(layoutManager);
		listAdapter = new HousePosterListAdapter(getActivity());
		recycler_view.setAdapter(listAdapter);
		// load
		infoPresenter.loadMyInfo(getAgentId());
		countPresenter.loadPosterCounts();
	}

	@Override public void dismissLoading2() {
	}

	@Override public void showList(List<PosterCountEntity> list) {
		// An empty result leaves the adapter's current items as they are instead of clearing them.
		if (!list.isEmpty()) {
			List<PosterCountEntity> entities = new ArrayList<>();
			// sentinel entries before and after the real items
			entities.add(new PosterCountEntity(-2));
			entities.addAll(list);
			entities.add(new PosterCountEntity(-1));
			listAdapter.setItems(entities);
		}
	}

	@Override protected void initListeners() {
		super.initListeners();
		listAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
			@Override public void onItemClick(int position, Object data) {
				EventLog.trackEvent(getActivity(), "楼盘海报_开始制作");
				PosterCountEntity countEntity = (PosterCountEntity) data;
				// Null data is ignored. Otherwise the entry's posterId is passed on as the poster
				// type.
				if (countEntity != null) {
					startPosterFlow(countEntity.posterId);

				}
			}
		});
	}

	private void startPosterFlow(int type) {
		// The house H5 URL prefix is written by saveAgentInfo. Without it the user is told, and no
		// activity starts.
		if (TextUtils.isEmpty(UserSpManager.getInstance(getActivity()).getHouseH5UrlPrefix())) {
			Toast.makeText(getActivity(), "无法获取楼盘链接信息,暂无法制作海报!", Toast.LENGTH_SHORT).show();
		} else {
			EventLog.trackEvent(getActivity(), "海报营销_选择模板");
			ACT_PosterSelectBuilding.start(getActivity(), type, 0);
		}
	}

	@Override public void showData(Object data) {
		// The cast assumes the delivered data is an AgentInfoEntity; anything else throws
		// ClassCastException.
		saveAgentInfo((AgentInfoEntity) data);
	}

	@Override public void showData2(Object data) {
	}

	@Override public void onError2(int code, String msg) {
	}

	@Override public void setupSystemUi() {
	}

	@Override public void onError5(int code, String msg) {
	}

	public void saveAgentInfo(AgentInfoEntity entity) {
		// Each field is written to UserSpManager as received, so an empty prefix from the profile
		// keeps startPosterFlow showing the toast.
		UserSpManager.getInstance(getActivity()).setHouseH5UrlPrefix(entity.houseH5UrlPrefix);
		UserSpManager.getInstance(getActivity()).setAgentName(entity.agentName);
		UserSpManager.getInstance(getActivity()).setAgentPhone(entity.agentPhone);
		UserSpManager.getInstance(getActivity()).setRank(entity.rank);
	}
}
