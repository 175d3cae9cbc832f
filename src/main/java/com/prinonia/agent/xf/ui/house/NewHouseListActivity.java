/*
 * Lists new-house properties. Several entry points open it, each marking the intent with a
 * different set of extras: a recommendation flag, a pocket-key flag with an open state, an IM
 * flag, or a local/national type with a city id and name. initViews tints the status bar and picks
 * up an existing list fragment by tag. Back presses go to whichever BackHandledFragment last
 * registered itself through setSelectedFragment; if that is the list fragment, the screen closes
 * instead.
 */
package com.prinonia.agent.xf.ui.house;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prinonia.agent.mobile.xf.utils.SystemStatusManager;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.ui.base.BaseActivity;
import com.prinonia.agent.xf.ui.base.fragment.BackHandledFragment;
import com.prinonia.agent.xf.ui.house.fragment.NewHouseListFragment;
import com.growingio.android.sdk.agent.VdsAgent;

/**
 * 红点1：fromIm
 * 房易通推荐：fromRecommend
 * 口袋钥匙；fromKdd
 * <p>
 * 新房楼盘列表
 */
@Route(path = "/xf/newhouse/list")
public class NewHouseListActivity extends BaseActivity implements BackHandledFragment.BackHandledInterface {
    /**
     * Extra keys. The city id is stored as a long, and the type as an int holding TYPE_LOCAL or
     * TYPE_NATIONAL.
     */
    public static final String NAME_CITY_ID = "cityId";
    public static final String NAME_CITY_NAME = "cityName";
    public static final String NAME_TYPE = "type";
    public static final String NAME_IS_KDD_OPNE = "kddOpen";
    public static final String FROM_RECOMMEND = "fromRecommend";
    public static final String FROM_KDD = "fromKdd";
    public static final String FROM_IM = "fromIm";
    public static final String FORM_KDD_NEED_CHANGE_CITY = "fromKddNeedChangeCity";
    /**
     * Values for NAME_TYPE; they are plain static ints, not final.
     */
    public static int TYPE_LOCAL = 0;
    public static int TYPE_NATIONAL = 1;
    /**
     * Marks both the recommendation and pocket-key entries and passes whether the pocket key is
     * open. No type or city is set.
     */
    public static void toRecommendProperty(Context context, boolean isKddOpen) {
        Intent intent = new Intent(context, NewHouseListActivity.class);
        intent.putExtra(FROM_RECOMMEND, true);
        intent.putExtra(FROM_KDD, true);
        intent.putExtra(NAME_IS_KDD_OPNE, isKddOpen);
        if (context instanceof Context) {
            VdsAgent.startActivity(context, intent);
        } else {
            context.startActivity(intent);
        }
    }

    public static void toLocalProperty(Context context) {

        Intent intent = new Intent(context, NewHouseListActivity.class);
        // Only the type is set here; no city id or name goes with it.
        intent.putExtra(NAME_TYPE, TYPE_LOCAL);
        if (context instanceof Context) {
            VdsAgent.startActivity(context, intent);
        } else {
            context.startActivity(intent);
        }
    }

    public static void toHereFromIm(Context context) {

        Intent intent = new Intent(context, NewHouseListActivity.class);
        intent.putExtra(FROM_IM, true);
        if (context instanceof Context) {
            VdsAgent.startActivity(context, intent);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * 从首页口袋钥匙过来
     *
     * @param context    activity
     * @param isKddHouse 是否是口袋钥匙打开
     */
    public static void toHereFromKDD(Context context, boolean isKddHouse) {
        Intent intent = new Intent(context, NewHouseListActivity.class);
        // Recommendation is set to false explicitly, which is the only difference in extras from
        // toRecommendProperty.
        intent.putExtra(FROM_RECOMMEND, false);
        intent.putExtra(FROM_KDD, true);
        intent.putExtra(NAME_IS_KDD_OPNE, isKddHouse);
        if (context instanceof Context) {
            VdsAgent.startActivity(context, intent);
        } else {
            context.startActivity(intent);
        }
    }

    public static void toNationalProperty(Context context, long cityId, String cityName) {

        Intent intent = new Intent(context, NewHouseListActivity.class);
        intent.putExtra(NAME_TYPE, TYPE_NATIONAL);
        intent.putExtra(NAME_CITY_ID, cityId);
        intent.putExtra(NAME_CITY_NAME, cityName);
        if (context instanceof Context) {
            VdsAgent.startActivity(context, intent);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Same extras as toNationalProperty, plus the pocket-key flag and the change-city flag.
     */
    public static void toAllHoldProperty(Context context, long cityId, String cityName) {
        Intent intent = new Intent(context, NewHouseListActivity.class);
        intent.putExtra(NAME_TYPE, TYPE_NATIONAL);
        intent.putExtra(NAME_CITY_ID, cityId);
        intent.putExtra(NAME_CITY_NAME, cityName);
        //口袋钥匙入口
        intent.putExtra(FROM_KDD, true);
        intent.putExtra(FORM_KDD_NEED_CHANGE_CITY, true);
        if (context instanceof Context) {
            VdsAgent.startActivity(context, intent);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    public String getCurrentPageURL() {
        return "app://agent.a.xf/xHouseList?agent=" + getAgentId();
    }

    protected NewHouseListFragment mNewHouseListFragment;

    protected BackHandledFragment mBackHandedFragment;

    @Override
    protected void initViews() {
        super.initViews();

        //设置状态栏着色
        SystemStatusManager.setTranslucentBar(this);
        SystemStatusManager.setStatusBarColor(this, ContextCompat.getColor(this, R.color.xf_transparent_40));
        SystemStatusManager.setStatusBarDarkMode(this);

        FragmentManager fm = getSupportFragmentManager();
        // Finds a list fragment already added under the "newHouse" tag; it is null if none has
        // been added under that tag.
        mNewHouseListFragment = (NewHouseListFragment) fm.findFragmentByTag("newHouse");
    }

    @Override
    public Integer getLayoutId() {
        return R.layout.xf_activity_new_house_list;
    }

    @Override
    public void onBackPressed() {
        // Example: after some other fragment registers itself, back is passed to it. When the list
        // fragment registered last, or none did, the activity finishes without calling
        // super.onBackPressed.
        if (mBackHandedFragment != null && !(mBackHandedFragment instanceof NewHouseListFragment)) {
            mBackHandedFragment.onBackPressed();
        } else {
            finish();
        }
    }

    @Override
    public void setSelectedFragment(BackHandledFragment backHandledFragment) {

        // Fragments call this to become the target of the next back press; the last caller wins.
        this.mBackHandedFragment = backHandledFragment;
    }

}
