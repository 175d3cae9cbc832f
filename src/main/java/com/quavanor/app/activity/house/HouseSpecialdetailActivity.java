/*
 * Shows the special-offer detail of one house, passed in as a serialized HouseDetailVo with notice
 * and project ids. initViews finds the views, wires clicks to the image pager and the
 * reported-customers screen, and builds one radio tab for each market-control type. Selecting a
 * tab rebuilds the row list from that type's houses. Project name, status, cooperation days and
 * potential are filled in a posted action. Leaving through the title's left button returns the
 * house with SPECIAL_CLOSE_IN_DETAIL.
 */
package com.quavanor.app.activity.house;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavanor.app.ui.base.BaseActivity2;
import com.quavanor.app.vo.HouseDetailVo;
import com.quavanor.app.vo.HouseImageVo;
import com.quavanor.mobile.agent.R;
import com.quavanor.proto.model.HouseProto;

import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class HouseSpecialdetailActivity extends BaseActivity2 {

	View tabsView = null;
	RadioGroup tabGroup = null;
	LinearLayout itemsLayout = null;
	HouseDetailVo house = null;
	
	@Override
	protected Integer getLayoutId() {
		return R.layout.agent_app_house_special_detail;
	}

	TextView tvCooper; 
	TextView tvPotential;
	ImageView projectImg;
	private RelativeLayout projectImgTag;
	
	TextView tvProjectName;
	TextView tvPrice;
	TextView tvHouseStatus;
	
	View mineLayout;
	TextView tvMine;
	
	@Override
	protected void initViews() {
		Intent intent = getIntent();
		// Extras are read before super.initViews(), so the fields already hold them when the base
		// setup runs and when the click listeners fire.
		house = (HouseDetailVo) intent.getSerializableExtra("house");
		NoticeId = intent.getIntExtra("noticeId", 0);
		ProjectId = intent.getIntExtra("projectId", 0);
		
		super.initViews();
		super.setTitle("特价详情");
		titleMenuView.setVisibility(View.GONE);
		projectImgTag = (RelativeLayout) findView(R.id.ivProjectImgTag);
		tvCooper = (TextView) findView(R.id.cooper);
		tvPotential = (TextView) findView(R.id.potential);
		projectImg = (ImageView) findView(R.id.ivProjectImg);
		projectImgTag.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(house != null){
					ImagePagerActivity.start(
							HouseSpecialdetailActivity.this, house.getHouseId(), 
							0, ImagePagerActivity.IMG_TYPE_PROJECT_INFO);
				}
			}
		});
		tvProjectName = (TextView) findView(R.id.tvProjectName);
		tvPrice = (TextView) findView(R.id.tvPrice);
		tvHouseStatus = (TextView) findView(R.id.tvHouseStatus);
		mineLayout = findViewById(R.id.ll_mine);
		mineLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Act_houseCustomer.start(HouseSpecialdetailActivity.this, NoticeId, ProjectId);
			}
		});
		tvMine = (TextView) findView(R.id.mine);
		
		initBottomButton();
		
		tabsView = findViewById(R.id.special_tabs);
		itemsLayout = (LinearLayout) findViewById(R.id.special_items);
		tabGroup = (RadioGroup) findViewById(R.id.special_tab_group);
		// The listener is attached before the tabs are added, so the check(0) below goes through
		// it.
		tabGroup.setOnCheckedChangeListener(tabCheckListener);
		tabGroup.removeAllViewsInLayout();
		tabsView.setVisibility(View.VISIBLE);
		
			final List<HouseProto.Special.MarketControlType> mMarketControlTypeLists = house.mMarketControlTypeLists;
			// The list is filled here as well because a single type gets no tabs and so no check
			// event.
			fillItems(mMarketControlTypeLists.get(0).getHouseList());
			//初始化RadioGroup
			float density = getResources().getDisplayMetrics().density;
			// Usable width is the screen width minus 24 dp. For example, 1080 px at density 3
			// gives 1080 - 72 = 1008.
			int displayWidth = (int) (getResources().getDisplayMetrics().widthPixels - density * 24);
			final int size = mMarketControlTypeLists.size();
			if(size == 1){
				tabsView.setVisibility(View.GONE);
			}else{
				int perItemWidth = 0; 
				switch(size){
				case 2:perItemWidth = displayWidth / 2; break;
				case 3:perItemWidth = displayWidth / 3; break;
				case 4:perItemWidth = displayWidth / 4; break;
				// Two to four types share the width equally (three types of 1008 px get 336 each).
				// Five or more get 2/7 of it each (1008 * 2 / 7 = 288), so about three and a half
				// tabs fit.
				default:perItemWidth = displayWidth * 2/ 7; break;
				}
				for(int i = 0;i < size;i++){
					RadioButton rb = (RadioButton) View.inflate(
							getContext(), R.layout.agent_app_house_special_detail_tab, null);
					rb.setText(mMarketControlTypeLists.get(i).getTypeName());
					// The first and last tabs get the left and right end drawables, and the ones
					// between get the middle drawable.
					if(i == 0){
						rb.setBackgroundResource(R.drawable.agent_xbtn_left_0);
					}else if(i == size - 1){
						rb.setBackgroundResource(R.drawable.agent_xbtn_right_0);
					}else{
						rb.setBackgroundResource(R.drawable.agent_xbtn_mid_0);
					}
					
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(perItemWidth,LinearLayout.LayoutParams.MATCH_PARENT);
					// The id equals the list index, which is what tabCheckListener compares
					// checkedId against.
					rb.setId(i);
					tabGroup.addView(rb,i,params);
				}
				tabGroup.check(0);
			}
	}

	RadioGroup.OnCheckedChangeListener tabCheckListener = new RadioGroup.OnCheckedChangeListener(){
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			List<HouseProto.Special.MarketControlType> mMarketControlTypeLists = house.mMarketControlTypeLists;
			
			// Finds the type whose index equals checkedId; an id outside the list leaves the rows
			// as they were.
			for(int i = 0;i < mMarketControlTypeLists.size();i++){
				if(checkedId == i){
					List<HouseProto.Special.SpecialHouse> items = mMarketControlTypeLists.get(i).getHouseList();
					fillItems(items);
					break;
				}
			}
		}
	};
	
	/**
	 * Clears the rows and adds one inflated row per house: building#room, area in ㎡,
	 * deposit-offsets amount and special price. The money values are scaled by 0.0001 and labelled
	 * W; for example 1250000 becomes 125.0 and shows as 125W.
	 */
	private void fillItems(List<HouseProto.Special.SpecialHouse> items){
		itemsLayout.removeAllViewsInLayout();
		for(HouseProto.Special.SpecialHouse item : items){
			View view = View.inflate(getContext(), R.layout.agent_app_house_special_detail_item, null);
			
			((TextView)view.findViewById(R.id.item_0)).setText(item.getBuildingNo() + "#" + item.getRoomNo());
			((TextView)view.findViewById(R.id.item_1)).setText(formatNumber(item.getArea()) + "㎡");
			((TextView)view.findViewById(R.id.item_2)).setText(
					String.format(Locale.getDefault(), "%sW抵%sW", 
							formatNumber(item.getDepositAmount() * 0.0001),
							formatNumber(item.getOffsetAmount() * 0.0001)));
			((TextView)view.findViewById(R.id.item_3)).setText(
					String.format(Locale.getDefault(), "%sW", formatNumber(item.getSpecialPrice() * 0.0001)));
			
			itemsLayout.addView(view);
		}
	}
	
	/**
	 * Rounds to one decimal and drops a trailing .0, so 12.04 gives "12" and 12.46 gives "12.5".
	 */
	public String formatNumber(double number){
		String numStr = String.format(Locale.getDefault(),"%.1f", number);
		if(Pattern.matches("^\\d+\\.0$", numStr)){
			numStr = numStr.replaceAll("\\.\\d+", "");
		}
		return numStr;
	}
	
	int NoticeId = 0;
	int ProjectId = 0;
	HouseImageVo houseImage;

	protected void onTitleLeftClick(View v) {
		// The result is set inside the posted action, just before finish(), and carries the house
		// under the key "house".
		postAction(new Runnable() {
			@Override
			public void run() {
                 Intent intent = new Intent();
                 intent.putExtra("house", house);
                 setResult(HouseSpecialListActivity.SPECIAL_CLOSE_IN_DETAIL, intent);
                 finish();
			}
		});
	}

	
	private void initBottomButton(){
		// Posted rather than run directly, so the texts are set after initViews has found the
		// views.
		postAction(new Runnable() {
			@Override
			public void run() {
				tvProjectName.setText(house.getProjectName());
				tvHouseStatus.setText("特价");
				tvCooper.setText("合作" + house.getAgreeTime() + "天");
				tvPotential.setText(house.getPotential());
			}
		});
	}
}
