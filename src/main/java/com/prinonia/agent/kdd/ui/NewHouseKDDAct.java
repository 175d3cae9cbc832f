/*
 * Shows the agent's stationed new-house properties as a list under a header of summary figures
 * (used/total posts, last week's exposure and customers, VIP package). A refresh sends two
 * presenter requests whose results arrive separately: agentHoldPropertyReslut refills the list and
 * decides whether the empty block shows, and agentHoldStaticReslut caches headerData and shows the
 * submit bar when posts exist. The two callbacks share needShowEmptyView and headerData, so the
 * list callback rebinds the header with the cached data. This lets the empty-dependent header
 * views follow whichever result came last. A KddHouseEvent or PaySucEvent on the event bus
 * triggers the same refresh.
 */
package com.prinonia.agent.kdd.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavanor.app.manager.UserSpManager;
import com.prinonia.agent.kdd.R;
import com.prinonia.agent.kdd.R2;
import com.prinonia.agent.kdd.event.PaySucEvent;
import com.prinonia.agent.kdd.logic.kdd.IKddContract;
import com.prinonia.agent.kdd.logic.kdd.KddModel;
import com.prinonia.agent.kdd.logic.kdd.KddPresenter;
import com.prinonia.agent.kdd.ui.adapter.NewHouseKDDAdapter;
import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.mobile.xf.api.EsfHouseImpi;
import com.prinonia.agent.mobile.xf.base.BaseRecyclerAct;
import com.prinonia.agent.mobile.xf.db.dot.FddEvent;
import com.prinonia.agent.mobile.xf.event.KddHouseEvent;
import com.prinonia.agent.mobile.xf.utils.DateUtils;
import com.prinonia.agent.mobile.xf.utils.DensityUtil;
import com.prinonia.agent.mobile.xf.utils.FontUtils;
import com.prinonia.agent.mobile.xf.utils.StringUtil;
import com.prinonia.agent.mobile.xf.utils.ViewUtil;
import com.prinonia.agent.xf.entity.pojo.house.HoldPropertyEntity;
import com.prinonia.agent.xf.entity.pojo.house.MyHoldStaticInfoEntity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新房客多多
 */
public class NewHouseKDDAct extends BaseRecyclerAct<KddPresenter, KddModel> implements IKddContract.View {

	/**
	 * Backing list handed to the adapter in getBaseQuickAdapter; it is cleared and refilled in
	 * place, so each change needs notifyDataSetChanged.
	 */
	List<HoldPropertyEntity> propertyEntities = new ArrayList<>();

	@BindView(R2.id.ll_submit_share)
	LinearLayout ll_submit;
	@BindView(R2.id.btn_remain_num)
	TextView btn_remain_num;//驻守位的个数
	/**
	 * Empty-state block inside the header; its height is stretched once after the first layout.
	 */
	private LinearLayout ll_header_empty;
	private int initHeight;
	private int fixHeight;
	/**
	 * Set by the list result and read by onBindHeaderViewHolder to hide the header title and
	 * grab-customer views and to fill the empty text.
	 */
	private boolean needShowEmptyView = false;
	/**
	 * Last successful stats; stays null until one arrives and is kept when a later stats request
	 * fails.
	 */
	MyHoldStaticInfoEntity headerData;

	/**
	 * Any non-null context passes the instanceof test, so the start goes through
	 * VdsAgent.startActivity.
	 */
	public static final void toHere(Context context) {
		Intent intent = new Intent(context, NewHouseKDDAct.class);
		if (!(context instanceof Context)) {
			context.startActivity(intent);
		} else {
			VdsAgent.startActivity(context, intent);
		}
	}

	/**
	 * Delivered on the main thread because onRefresh ends in view updates.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(KddHouseEvent item) {
		onRefresh();
	}
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(PaySucEvent item) {
		onRefresh();
	}

	@Override
	public int getViewById() {
		return R.layout.act_new_house_kdd;
	}

	protected int getHeadViewById() {
		return R.layout.item_new_house_kdd_header;
	}

	@Override
	public void initViews() {
		super.initViews();
		ll_header_empty = (LinearLayout) headView.findViewById(R.id.ll_header_empty);
		// Layout callbacks keep firing until the block has a real height.
		ll_header_empty.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

			@Override
			public void onGlobalLayout() {
				initHeight = ll_header_empty.getHeight();
				// The listener is removed only once a height is measured, so zero-height passes
				// are retried.
				if (initHeight > 0) {
					ll_header_empty.getViewTreeObserver().removeGlobalOnLayoutListener(this);
					int[] location = new int[2];
					ll_header_empty.getLocationOnScreen(location);
					int screenHeight = ViewUtil.getScreenHeight(getMyContext());
					// The block fills down to 64dp above the screen bottom but never shrinks:
					// screen 1920px, 64dp = 192px at density 3, top at 800 gives 928; with
					// initHeight 600 fixHeight is 928, with initHeight 1000 it stays 1000.
					fixHeight = (screenHeight - DensityUtil.dip2px(getMyContext(), 64.0F) - location[1] > initHeight ? screenHeight - DensityUtil.dip2px(getMyContext(), 64.0F) - location[1] : initHeight);
					LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_header_empty.getLayoutParams();
					// New params keep the old width and margins, take the new height and pin the
					// block to the bottom.
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(layoutParams.width, fixHeight);
					params.gravity = Gravity.BOTTOM;
					params.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
					ll_header_empty.setLayoutParams(params);
				}
			}
		});
	}

	@Override
	public void initViewsValue() {
		super.initViewsValue();
		setCenterTitle("新房客多多");
		setRightTxt("使用指南");
	}

	@Override
	public void initEvent() {
		super.initEvent();
		ll_submit.setOnClickListener(this);
	}

	@Override
	protected BaseQuickAdapter getBaseQuickAdapter() {
		return new NewHouseKDDAdapter(this, propertyEntities);
	}

	/**
	 * No paging: the whole held list comes in one request.
	 */
	protected boolean isOnLoadMoreListener() {
		return false;
	}

	protected boolean isEventBusEnable() {
		return true;
	}

	@Override
	public void onRefresh() {
		// Both results come back independently and in any order; the list result rebinds the
		// header to cover stats that arrived first.
		mPresenter.getAgentHoldProperty();
		mPresenter.getAgentHoldStatic();
	}

	protected void onRightClick() {
		EventLog.onEvent(getActivity(), "新房客多多_驻守规则");
		FddEvent.onEvent("新房客多多_驻守规则");
		// Rule page URL comes from user preferences; nothing opens when it is empty.
		String ruleUrl = UserSpManager.getInstance(this).getKeDuoDuoRuleUrl();
		if (!TextUtils.isEmpty(ruleUrl)) {
			ARouter.getInstance().build("/xf/page/jsbridgeweb").withBoolean("useWebTitle", true).withString("url", ruleUrl)
					.withString("title", "新房客多多").navigation();
		}
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		// Only the submit bar uses this listener, registered in initEvent.
		if (v.getId() == R.id.ll_submit_share) {
			ARouter.getInstance().build("/xf/newhouse/list").withBoolean("fromKdd", true).navigation();
		}
	}

	protected void onClickItemChild(View view, int position) {
		// Position indexes propertyEntities, so the list must match what the adapter shows.
		ARouter.getInstance().build("/xf/newhouse/detail").withInt("projectId", propertyEntities.get(position).houseId).withInt("holdStatus", 1).navigation();
	}

	@Override
	public void agentHoldPropertyReslut(int code, List<HoldPropertyEntity> list) {
		// Called first so the refresh indicator stops on failure too.
		onRefreshComplete();
		// On failure or a null list the old entries stay; a successful empty list clears them.
		if (code == 0 && list != null) {
			this.propertyEntities.clear();
			if (list != null && list.size() > 0) {
				propertyEntities.addAll(list);
				needShowEmptyView = false;
				ll_header_empty.setVisibility(View.GONE);
			}
		}
		// Runs on every path: a failed first load or an empty success shows the empty block, while
		// a failure with entries already shown leaves visibility alone.
		if(propertyEntities == null || propertyEntities.size() == 0){
			needShowEmptyView = true;
			ll_header_empty.setVisibility(View.VISIBLE);
		}
		// Rebinding makes the header views follow the new needShowEmptyView.
		if(headerData != null){
			onBindHeaderViewHolder(headerData);
		}
		mBaseQuickAdapter.notifyDataSetChanged();
	}

	@Override
	public void agentHoldStaticReslut(int code, MyHoldStaticInfoEntity headerData) {
		// On failure headerData is left as it was and the fail view is shown with the code.
		if (code == 0 && headerData != null) {
			this.headerData = headerData;
			notifyHeaderDataSetChanged();
		} else {// 暂无数据
			initFailView(code);
		}
	}



	public void notifyHeaderDataSetChanged() {
		if (headerData != null) {
			onBindHeaderViewHolder(headerData);
			// The submit bar shows only when total posts are above zero.
			if (headerData.leadPortTotal > 0) {
				ll_submit.setVisibility(View.VISIBLE);
			} else {
				ll_submit.setVisibility(View.GONE);
			}
		} else {
			ll_submit.setVisibility(View.GONE);
		}
	}

	/**
	 * Binds every header view from one stats entity; each call also replaces the header click
	 * listeners.
	 */
	public void onBindHeaderViewHolder(MyHoldStaticInfoEntity myDataEntity) {
		//驻守楼盘
		String stationedHouseCopy = myDataEntity.leadPortUsed + "/" + myDataEntity.leadPortTotal;
		// Marks where the used count ends: used 3 and total 10 give "3/10" and index 1.
		int index = stationedHouseCopy.indexOf("/");
		((TextView) headView.findViewById(R.id.tv_kdd_stationed_house)).setText(FontUtils.getDiffSizeText(stationedHouseCopy, 24, 15, index));
		//曝光量
		((TextView) headView.findViewById(R.id.tv_kdd_exposure_count)).setText(myDataEntity.displayNumLastWeek + "");
		//vip 标签
		if(StringUtil.isNull(myDataEntity.packageName)){
			((RelativeLayout)headView.findViewById(R.id.re_vip)).setVisibility(View.GONE);
		}else {
			((RelativeLayout)headView.findViewById(R.id.re_vip)).setVisibility(View.VISIBLE);
			((TextView) headView.findViewById(R.id.tv_vip_title)).setText(myDataEntity.packageName);
			((TextView) headView.findViewById(R.id.tv_vip_msg)).setText(DateUtils.converToNewDate(myDataEntity.endTime,"yyyy年MM月dd日") + "到期 剩余" + myDataEntity.leftDays + "天");
			Drawable drawable;
			// Zero or negative days left select the closed VIP icon.
			if (myDataEntity.leftDays <= 0) {
				drawable = getResources().getDrawable(R.drawable.icon_vip_colse);
			} else {
				drawable = getResources().getDrawable(R.drawable.icon_vip_open);
			}
			// setCompoundDrawables draws nothing sized unless bounds are set, so the drawable's
			// minimum size is used.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			((TextView) headView.findViewById(R.id.tv_vip_title)).setCompoundDrawables(drawable, null, null, null);
		}
		//领取客户
		FontUtils.setVisible(headView.findViewById(R.id.ll_header_title), !needShowEmptyView);
		// Hidden while the empty block is shown.
		FontUtils.setVisible(headView.findViewById(R.id.tv_get_customer), !needShowEmptyView);
		//驻守量
		int num = myDataEntity.leadPortTotal - myDataEntity.leadPortUsed;
		// Total 10 and used 3 give 7, shown in the banner; total 5 and used 7 give -2, which hides
		// it.
		if (num <= 0) {
			btn_remain_num.setText("您闲置了" + 0 + "个驻守位，每天都将有客户与您擦肩而过");
			btn_remain_num.setVisibility(View.GONE);

		} else {
			btn_remain_num.setVisibility(View.VISIBLE);
			String remainText = "您闲置了" + num + "个驻守位，每天都将有客户与您擦肩而过";
			btn_remain_num.setText(remainText);

			// The empty text highlights the idle count, e.g. "7", only while the empty block is
			// visible.
			if(needShowEmptyView){
				((TextView) headView.findViewById(R.id.tv_empty_text)).setText(FontUtils.getHighLightText(remainText, "" + num));
			}
		}
		//总客户
		((TextView) headView.findViewById(R.id.tv_kdd_total_customer)).setText(myDataEntity.custNumTotalLastWeek + "");
		//点击
		headView.findViewById(R.id.ll_header_title).setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				ARouter.getInstance().build("/xf/newhouse/list").withBoolean("fromKdd", true).navigation();
			}
		});

		headView.findViewById(R.id.tv_get_customer).setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				EventLog.onEvent(getMyContext(), "新房客多多_抢客");
				FddEvent.onEvent("新房客多多_抢客");
				// Opens the grab-customer screen through the second-hand house API.
				EsfHouseImpi.getInstance().getIEsfHouseAPI().getoEsfRobCustomerActivity(NewHouseKDDAct.this);
			}
		});
		headView.findViewById(R.id.tv_data_manage).setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				EventLog.onEvent(getMyContext(), "新房客多多_数据管家");
				FddEvent.onEvent("新房客多多_数据管家");
				String dataUrl = UserSpManager.getInstance(getActivity()).getKeDuoDuoDataUrl();
				// No page opens when the data URL is empty.
				if(!TextUtils.isEmpty(dataUrl)){
					ARouter.getInstance().build("/kdd/jsbridgeweb")
							.withString("url", dataUrl)
							.withString("title", "")
							.navigation();
				}
			}
		});

		headView.findViewById(R.id.btn_vip_xufei).setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				// Type 1 is the renewal route's default value.
				ARouter.getInstance().build("/kdd/vip/buy").withInt("type",1).navigation();
			}
		});
	}


}
