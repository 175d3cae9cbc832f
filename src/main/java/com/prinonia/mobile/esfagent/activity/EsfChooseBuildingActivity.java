/*
 * Lets the user pick a building in the residential cell named by the incoming EsfAddHouseVo, then
 * passes on to door-number selection and relays that screen's outcome to the caller. afterViews
 * wires the list and loads the cell's buildings through RestfulNetworkManager.
 * buildingInfoListener stores the result in datas, which MyAdapter reads on every call. A row
 * click copies the chosen building into sellHouseVo and starts
 * EsfHousePublishSelectDoorNumActivity with CHOOSE_ROOM_INFO. onActivityResult then decides, from
 * the returned code and isEdit, whether to finish with the returned vo.
 */
package com.prinonia.mobile.esfagent.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivityWithTitle;
import com.prinonia.mobile.esfagent.entity.EsfAddHouseVo;
import com.prinonia.mobile.esfagent.entity.HouseBuildingVo;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.widget.LoadingHelper;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class EsfChooseBuildingActivity extends BaseActivityWithTitle{

	/**
	 * Created once in afterViews; its reload action re-runs requestData after a failed load.
	 */
	private LoadingHelper loadingHelper;
	private ListView lvResult;
	private MyAdapter myAdapter;
	/**
	 * Request code for the door-number screen; the RETURN_* values below are the result codes
	 * compared against in onActivityResult, and all of them are above 2.
	 */
	public  final static int CHOOSE_ROOM_INFO=0x5000;
	public  final static int RETURN_WITH_BUILDING_WITHOUT_FLOOR=0x5003;
	public  final static int RETURN_WITH_BUILDING_WITH_FLOOR_WITH_ROOM=0x506;
	public  final static int RETURN_WITH_BUILDING_WITH_FLOOR_WITHOUT_ROOM=0x505;
	public  final static int RETURN_WITH_OUT_BUILDING=0x5001;
	/**
	 * Buildings of the current cell; null until the first response, which MyAdapter treats as zero
	 * rows.
	 */
	private List<HouseBuildingVo> datas;
	/**
	 * Starts empty and is replaced by the intent extra in initViews and by each door-number
	 * result; its cell id decides whether anything is loaded.
	 */
	private EsfAddHouseVo sellHouseVo=new EsfAddHouseVo();
	/**
	 * Extra key under which the vo is passed both into this screen and back out of it.
	 */
	private final String sell_house_vo="sellerHouseVo";

	@Override
	protected int getLayoutId() {
		return R.layout.esf_activity_select_building;
	}

	@Override
	public void initViews() {
		super.initViews();

		setTitleText("选择楼栋");
		if (getIntent()!=null){
			// A missing extra means non-edit mode.
			isEdit=getIntent().getBooleanExtra("isEdit",false);
		}

		if(getIntent().getSerializableExtra(sell_house_vo)!=null) {
			sellHouseVo = (EsfAddHouseVo) getIntent().getSerializableExtra(sell_house_vo);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Above 2 excludes RESULT_OK (-1), RESULT_CANCELED (0) and RESULT_FIRST_USER (1); e.g.
		// 0x505 (1285) passes.
		super.onActivityResult(requestCode, resultCode, data);
		/**房号返回值大于2则证明用户选择了房间*/
		if (requestCode==CHOOSE_ROOM_INFO&&resultCode> 2){
			// The vo is overwritten even when edit mode then ignores the code, so a later building
			// click starts from the returned values.
			sellHouseVo=(EsfAddHouseVo) data.getSerializableExtra(sell_house_vo);
			/**非编辑模式下,直接返回给前页*/
			if (!isEdit) {
				// RETURN_WITH_OUT_BUILDING is not relayed; for it, as for any unmatched code, the
				// screen stays open.
				if (resultCode == RETURN_WITH_BUILDING_WITHOUT_FLOOR){
					setResult(RETURN_WITH_BUILDING_WITHOUT_FLOOR,new Intent().putExtra(sell_house_vo,sellHouseVo));
					finish();
				}else if(resultCode==RETURN_WITH_BUILDING_WITH_FLOOR_WITHOUT_ROOM){
					setResult(RETURN_WITH_BUILDING_WITH_FLOOR_WITHOUT_ROOM,new Intent().putExtra(sell_house_vo,sellHouseVo));
					finish();
				}else if(resultCode== RETURN_WITH_BUILDING_WITH_FLOOR_WITH_ROOM){
					setResult(RETURN_WITH_BUILDING_WITH_FLOOR_WITH_ROOM,new Intent().putExtra(sell_house_vo,sellHouseVo));
					finish();
				}
			}else{
				/**编辑模式下必须要返回房号*/
				if (resultCode==RETURN_WITH_BUILDING_WITH_FLOOR_WITH_ROOM){
					setResult(RETURN_WITH_BUILDING_WITH_FLOOR_WITH_ROOM,new Intent().putExtra(sell_house_vo,sellHouseVo));
					finish();
				}
			}
		}
	}
	protected Runnable reloadActionMain = new Runnable() {
		public void run() {
			requestData();
		}
	};
	/**
	 * In edit mode only a result that includes a room closes this screen.
	 */
	private boolean isEdit=false;
	@Override
	public void afterViews() {

		lvResult=(ListView)findViewById(R.id.lv_result);
		myAdapter=new MyAdapter();
		lvResult.setAdapter(myAdapter);
		lvResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			@Instrumented
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				VdsAgent.onItemClick(this, parent, view, position, id);
				try {
					// The building id, floor count and name are copied before launching, so the
					// door-number screen receives them inside the vo extra.
					sellHouseVo.setBuildingId(((HouseBuildingVo) myAdapter
							.getItem(position)).getBuildingId());
					sellHouseVo.setAllFloor(((HouseBuildingVo) myAdapter
							.getItem(position)).getAllFloor());
					sellHouseVo.setBuildingNo(((HouseBuildingVo) myAdapter
							.getItem(position)).getBuildingName());
					startActivityForResult(new Intent(getActivity(),EsfHousePublishSelectDoorNumActivity.class)
							.putExtra(sell_house_vo,sellHouseVo),CHOOSE_ROOM_INFO);
				} catch (Exception e) {
					// Any exception here, such as a failed cast, is only logged and the click does
					// nothing more.
					Log.e("e","e",e);
				}
			}
		});
		if (loadingHelper == null) {
			loadingHelper = new LoadingHelper(getSupportFragmentManager(),R.id.container_layout,reloadActionMain);
		}
		// Without a positive cell id there is nothing to query, so the screen closes at once with
		// no result set.
		if (sellHouseVo.getCellId()<=0){
			finish();
		}else{
			requestData();
		}
	}

	@Override
	public void requestData(Object... obj) {
		super.requestData(obj);
		loadingHelper.showLoading();
		RestfulNetworkManager.getInstance().getCellBuildingInfoByCellId(new buildingInfoListener(),sellHouseVo.getCellId());
	}

	/**
	 * Caches the row's TextView so recycled rows skip findViewById.
	 */
	class ViewHolder {
		TextView tv_building_item;
	}

	class MyAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			if (datas!=null){
				return datas.size();
			}
			return 0;
		}

		@Override
		public Object getItem(int position) {
			if (datas!=null){
				return datas.get(position);
			}
			return null;
		}

		@Override
		public long getItemId(int position) {
			// The row position doubles as its id.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			HouseBuildingVo buildingVo=(HouseBuildingVo)getItem(position);
			ViewHolder holder = null;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = View.inflate(getActivity(), R.layout.esf_activity_house_publish_search_building_item, null);
				holder.tv_building_item = (TextView) convertView.findViewById(R.id.tv_building_item);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.tv_building_item.setText(buildingVo.getBuildingName());
			return convertView;
		}

	}



	private class buildingInfoListener implements  UIDataListener<ArrayList<HouseBuildingVo>>{

		@Override
		public void onPreExecute() {

		}

		@Override
		public void onResponse(ArrayList<HouseBuildingVo> houseBuildingVos, String code, String msg) {
			// Hides the loading overlay, then swaps in the new list; a null list shows zero rows.
			loadingHelper.hide();
			datas=houseBuildingVos;
			myAdapter.notifyDataSetChanged();
		}

		@Override
		public boolean onFail(ArrayList<HouseBuildingVo> houseBuildingVos, String code, String msg) {
			// Both failure paths show the loading helper's error state, whose reload action calls
			// requestData again.
			loadingHelper.showLaderr();
			showToast(msg);
			return true;
		}

		@Override
		public boolean onError(VolleyError volleyError) {
			loadingHelper.showLaderr();
			showToast("网络异常");
			return true;
		}

		@Override
		public void onFinished(boolean success) {

		}
	}
}
