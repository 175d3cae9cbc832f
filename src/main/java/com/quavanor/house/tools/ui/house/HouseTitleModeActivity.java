/*
 * Loads title templates (type 1) or description templates (other types) from the presenter and
 * fills their placeholders with values from the passed HouseInfo and the stored user profile.
 * Tapping an item's title posts its first title as kind 1, the use button posts the joined text as
 * kind 2, and the detail button opens HouseModeDetailActivity with the filled items. Posting
 * closes the screen, and onEventTemp also closes it for any TempChioseEvent, including one posted
 * by the detail screen.
 */
package com.quavanor.house.tools.ui.house;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.house.tools.R;
import com.quavanor.house.tools.bean.HouseInfo;
import com.quavanor.house.tools.bean.TempInfo;
import com.quavanor.house.tools.bean.TemplateContentInfo;
import com.quavanor.house.tools.event.TempChioseEvent;
import com.quavanor.house.tools.ui.house.adapter.HouseTitleModeAdapter;
import com.quavanor.house.tools.ui.house.business.HouseAddContract;
import com.quavanor.house.tools.ui.house.business.HouseAddPresenter;
import com.quavanor.house.tools.ui.house.business.HouseModel;
import com.quavanor.house.tools.util.StringUtils;
import com.prinonia.agent.mobile.xf.base.BaseRecyclerAct;
import com.prinonia.agent.mobile.xf.event.EventHelper;
import com.growingio.android.sdk.agent.VdsAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 房源标题模板
 */
public class HouseTitleModeActivity extends BaseRecyclerAct<HouseAddPresenter, HouseModel> implements HouseAddContract.View {
    /**
     * Defaults to 1 when the extra is missing; it picks the item layout, the title and the query.
     */
    int type; //1标题 2描述
    /**
     * Null when the extra is absent. Then getHouseProperty throws at the first replacement, and
     * repaceValue returns each text unchanged.
     */
    HouseInfo houseInfo;
    List<TempInfo> mList = new ArrayList<>();

    public static void toHere(Context context, HouseInfo houseInfo, int type) {
        Intent intent = new Intent(context, HouseTitleModeActivity.class);
        // Read back with getSerializableExtra, so HouseInfo must be Serializable.
        intent.putExtra("houseInfo", houseInfo);
        intent.putExtra("type", type);
        if (!(context instanceof Context)) {
            context.startActivity(intent);
        } else {
            VdsAgent.startActivity(context, intent);
        }
    }

    @Override
    protected int getHeadViewById() {
        return R.layout.hm_head_house_title_mode;
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        // Any type other than 1 uses the content layout.
        if (type == 1) {
            return new HouseTitleModeAdapter(this, R.layout.hm_item_house_title_mode, mList, type);
        } else {
            return new HouseTitleModeAdapter(this, R.layout.hm_item_house_content_mode, mList, type);
        }
    }

    @Override
    public int getViewById() {
        return R.layout.hm_house_title_mode_act;
    }

    @Override
    public void initExtras() {
        super.initExtras();
        houseInfo = (HouseInfo) getIntent().getSerializableExtra("houseInfo");
        type = getIntent().getIntExtra("type", 1);
    }

    @Override
    public void initViewsValue() {
        if (type == 1) {
            setCenterTitle("房源标题模板");
        } else {
            setCenterTitle("房源描述模板");
        }
    }

    @Override
    public void onRefresh() {
        // No paging: every refresh asks for the whole template list.
        mPresenter.queryTempLates(type);
    }

    @Override
    public void loadSuccess(Object data, int action) {
        if (data != null) {
            // Each success replaces the list.
            mList.clear();
            List<TempInfo> list = (List<TempInfo>) data;
            for (TempInfo info : list) {
                // Replacement changes the TemplateContentInfo objects in place, so the detail
                // screen and the posted text both see the filled values; getTemplateContent must
                // not return null.
                for (TemplateContentInfo templateContentInfo : info.getTemplateContent()) {
                    repaceTemp(templateContentInfo);
                }
                mList.add(info);
            }
            mBaseQuickAdapter.notifyDataSetChanged();
        } else {
            // Only null data shows the fail view; an empty list leaves the grid empty.
            initFailView(-1);
        }
    }

    /**
     * 替换标识
     */
    private void repaceTemp(TemplateContentInfo info) {
        if (!StringUtils.isNull(info.getTitle())) {
            info.setTitle(repaceValue(info.getTitle()));
        }
        if (!StringUtils.isNull(info.getContent())) {
            info.setContent(repaceValue(info.getContent()));
        }
    }

    /***替换标识主体**/
    private String repaceValue(String tString) {
        // str starts as the input, so a failure at the first replacement returns the text
        // unchanged.
        String str = tString;
        // Values are inserted literally. A null value throws and stops the remaining
        // replacements.
        try {
            //户型
            str = tString.replace("【#flatName#】", getHouseProperty());
            //小区名称
            str = str.replace("【#cellName#】", houseInfo.getCellName());
            //总价
            str = str.replace("【#totalPrice#】", houseInfo.getTotalPrice() + "万");
            //室内面积
            str = str.replace("【#livingArea#】", houseInfo.getLivingArea() + "㎡");
            //户型方向
            str = str.replace("【#orientation#】", houseInfo.getOrientation());
            //所在楼层
            str = str.replace("【#floors#】", "所在楼层" + houseInfo.getFloors());
            //总楼层
            str = str.replace("【#totalFloors#】", "总楼层" + houseInfo.getTotalFloors());
            //店铺名称
            if (UserSpManager.getInstance(HouseTitleModeActivity.this) != null && !StringUtils.isNull(UserSpManager.getInstance(HouseTitleModeActivity.this).getStoreName())) {
                // The store name becomes an empty string when there is no profile or no stored
                // name.
                str = str.replace("【#storeName#】", UserSpManager.getInstance(HouseTitleModeActivity.this).getStoreName());
            } else {
                str = str.replace("【#storeName#】", "");
            }
            //经纪人姓名
            if (UserSpManager.getInstance(HouseTitleModeActivity.this) != null && !StringUtils.isNull(UserSpManager.getInstance(HouseTitleModeActivity.this).getRealName())) {
                // Same empty-string fallback for the agent's real name.
                str = str.replace("【#agentName#】", UserSpManager.getInstance(HouseTitleModeActivity.this).getRealName());
            } else {
                str = str.replace("【#agentName#】", "");
            }
            //建筑年代
            str = str.replace("【#buildingTime#】", houseInfo.getBuildingTime() + "年");
            // 装修
            str = str.replace("【#decoration#】", getDecoration());
        } catch (Exception e) {
        }
        // str is updated after each successful replacement, so the placeholders filled before a
        // failure stay filled.
        return str;
    }

    /***装修情况*/
    private String getDecoration() {
        String value;
        // 1 and 2 map to their own labels; any other value, including 0, gets the third label.
        if (houseInfo.getDecoration() == 1) {
            value = "毛坯";
        } else if (houseInfo.getDecoration() == 2) {
            value = "普通装修";
        } else {
            value = "精装修";
        }
        return value;
    }

    /**
     * 获取户型
     */
    private String getHouseProperty() {
        StringBuilder sb = new StringBuilder();
        // A count is written with its unit only when it is zero or more. For example, 3 rooms, 2
        // halls and -1 toilets give "3室2厅".
        if (houseInfo.getHouseRooms() >= 0) {
            sb.append(houseInfo.getHouseRooms());
            sb.append("室");
        }
        if (houseInfo.getHouseHalls() >= 0) {
            sb.append(houseInfo.getHouseHalls());
            sb.append("厅");
        }
        if (houseInfo.getHouseToilets() >= 0) {
            sb.append(houseInfo.getHouseToilets());
            sb.append("卫");
        }
        return sb.toString();
    }

    @Override
    public void loadFailed(int action, String msg, int code) {
        initFailView(action);
    }

    @Override
    public void showLoadingPage() {
    }

    @Override
    public void loadFinish(int action) {
        onRefreshComplete();
    }

    @Override
    protected void onClickItemChild(View view, int position) {
        // The action depends on which child view of the item was tapped.
        if (view.getId() == R.id.tv_mode_detail) {
            // Passes the already filled content items, so the detail screen needs no replacement
            // of its own.
            HouseModeDetailActivity.toHere(this, mList.get(position).getTemplateContent());
        } else if (view.getId() == R.id.tv_mode_user) {
            List<TemplateContentInfo> cList = mList.get(position).getTemplateContent();
            // Joined the same way as in HouseModeDetailActivity: each title plus CRLF, then its
            // content.
            StringBuffer stringBuffer = new StringBuffer();
            for (TemplateContentInfo info : cList) {
                if (!StringUtils.isNull(info.getTitle())) {
                    stringBuffer.append(info.getTitle() + "\r\n");
                }
                if (!StringUtils.isNull(info.getContent())) {
                    stringBuffer.append(info.getContent());
                }
            }
            EventHelper.postEvent(new TempChioseEvent(stringBuffer.toString(), 2));
            finish();
        } else if (view.getId() == R.id.tv_house_title) {
            // Uses the title of the first content item, so the list must not be empty.
            EventHelper.postEvent(new TempChioseEvent(mList.get(position).getTemplateContent().get(0).getTitle(), 1));
            finish();
        }
    }

    @Override
    protected boolean isEventBusEnable() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTemp(TempChioseEvent event) {
        // Choosing in the detail screen posts this event as well, so this screen closes with it.
        finish();
    }

    @Override
    protected boolean isOnLoadMoreListener() {
        return false;
    }
}
