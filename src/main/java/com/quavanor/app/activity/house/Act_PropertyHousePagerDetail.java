/*
 * Shows one property's parameters. start packs a HouseDetailResponse into the intent as a
 * Serializable extra. preInit unpacks it, or creates an empty one when the intent or extra is
 * missing, so houseDetail is non-null after preInit. getHouseDetailOrNew always returns an object:
 * when houseDetail is still null it builds a fresh empty one, does not store it, and so gives a
 * new instance on each call.
 */
package com.quavanor.app.activity.house;

import android.content.Context;
import android.content.Intent;

import com.prinonia.agent.xf.entity.option.respone.HouseDetailResponse;
import com.quavanor.app.fddmvp.activity.FddBaseActivity;
import com.quavanor.mobile.agent.R;

/**
 * 楼盘参数
 */
public class Act_PropertyHousePagerDetail extends FddBaseActivity{
    protected HouseDetailResponse houseDetail;

    /**
     * The response goes in under the key "houseDetailResponse", which preInit reads back with
     * getSerializableExtra.
     */
    public static void start(Context context, HouseDetailResponse houseDetailResponse) {
        Intent intent = new Intent(context, Act_PropertyHousePagerDetail.class);
        intent.putExtra("houseDetailResponse", houseDetailResponse);
        context.startActivity(intent);
    }

    @Override
    public String getPageUrl() {
        return null;
    }

    @Override
    protected void preInit() {
        super.preInit();
        if (getIntent() != null && getIntent().getSerializableExtra("houseDetailResponse") != null) {
            houseDetail = (HouseDetailResponse) getIntent().getSerializableExtra("houseDetailResponse");
        }else {
            houseDetail=new HouseDetailResponse();
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitle("楼盘参数");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_property_pager_detail;
    }


    public HouseDetailResponse getHouseDetailOrNew(){
        return houseDetail!=null?houseDetail:new HouseDetailResponse();
    }

}
