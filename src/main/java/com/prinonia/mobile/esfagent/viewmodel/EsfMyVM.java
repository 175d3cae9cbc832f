/*
 * Read-only view of the agent profile for the my page, wrapping an EsfAgentIndexVo that may be
 * null. Each getter checks for null and falls back to an empty string, false or the level-0 icon.
 * Several getters are aliases that forward to others under the names the layout binds. The wrapped
 * object is set once in the constructor and no property change is announced, so new data needs a
 * new instance.
 */
package com.prinonia.mobile.esfagent.viewmodel;

import android.databinding.BaseObservable;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.entity.EsfAgentIndexVo;

public class EsfMyVM extends BaseObservable {
    private EsfAgentIndexVo mAgentIndexVo;


    public EsfMyVM(EsfAgentIndexVo agentIndexVo) {
        mAgentIndexVo = agentIndexVo;
    }

    public String getName() {
        return mAgentIndexVo != null ? mAgentIndexVo.getName() : "";
    }

    public String getStore() {
        return mAgentIndexVo != null ? mAgentIndexVo.getStoreName() : "";
    }

    public String getPortrait() {
        return mAgentIndexVo != null ? mAgentIndexVo.getHeadPic() : "";
    }

    /**
     * Levels 0 to 4 each map to their own mipmap icon, and any other level, or no data, falls back
     * to the level-0 icon. Example: level 3 returns esf_icon_my_level_jinpai, and level 7 returns
     * esf_icon_my_level_putong.
     */
    public int getLevelRes() {
        if (mAgentIndexVo != null) {
            int level = mAgentIndexVo.getLevel();
            if (level == 0) {
                return R.mipmap.esf_icon_my_level_putong;
            } else if (level == 1) {
                return R.mipmap.esf_icon_my_level_tongpai;
            } else if (level == 2) {
                return R.mipmap.esf_icon_my_level_yinpai;
            } else if (level == 3) {
                return R.mipmap.esf_icon_my_level_jinpai;
            } else if (level == 4) {
                return R.mipmap.esf_icon_my_level_zuanshi;
            }
        }

        return R.mipmap.esf_icon_my_level_putong;
    }

    public boolean isAuthed() {
        return mAgentIndexVo != null ? false : false;
    }

    /**
     * Numeric credit and score are turned into text with String.valueOf, so no data gives an empty
     * string but a zero score gives "0".
     */
    public String getCredit() {
        return mAgentIndexVo != null ? String.valueOf(mAgentIndexVo.getCredit()) : "";
    }

    public String getJifen() {
        return mAgentIndexVo != null ? String.valueOf(mAgentIndexVo.getScore()) : "";
    }

    /**
     * Without data, the profile counts as incomplete.
     */
    public boolean isMyInfoOk() {
        if (mAgentIndexVo != null)
            return mAgentIndexVo.isComplete();
        return false;
    }

    // The names that the my-page layout (esf_fragment_my) binds.

    /** The brokerage the agent works for. */
    public String getCompany() {
        return mAgentIndexVo != null ? mAgentIndexVo.getBrokerName() : "";
    }

    public String getDepartment() {
        return getStore();
    }

    /** The brokerage's phone, shown with it. */
    public String getPhone() {
        return mAgentIndexVo != null ? mAgentIndexVo.getBrokerCellPhone() : "";
    }

    public int getLevelIcon() {
        return getLevelRes();
    }

    public String getPortraitUrl() {
        return getPortrait();
    }

    public boolean isInfoExist() {
        return isMyInfoOk();
    }

    /** True once the agent's page is loaded; before, the page shows the visitor tip instead of the avatar. */
    public boolean isVisit() {
        return mAgentIndexVo != null;
    }
}
