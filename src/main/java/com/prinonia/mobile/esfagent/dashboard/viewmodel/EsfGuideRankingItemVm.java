/*
 * Turns one ranking response row into display values for a bound row. These are a zero-padded rank
 * string, a top-three flag with a medal icon, an avatar and name, and a guide-count label. The
 * background colour marks the row whose agent id equals NewHouseAPIImpl.getAgentId(). setRank also
 * derives the rank string and the top-three flag, so both always match the last rank set.
 */
package com.prinonia.mobile.esfagent.dashboard.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.entity.EsfGuideRankingVo;
import com.prinonia.mobile.esfagent.sdk.NewHouseAPIImpl;

public class EsfGuideRankingItemVm extends BaseObservable {
    private int rank;
    private String rankStr;
    private boolean isTop3 = false;
    private String agentAvatar;
    private String agentName;
    private int guideCount;
    private String backgroundColor = "#FFFFFF";

    public void parseData(EsfGuideRankingVo vo) {
        if (vo == null) {
            return;
        }
        setRank(vo.getRank());
        setAgentName(vo.getAgentName());
        setAgentAvatar(vo.getAgentAvatar());
        setGuideCount(vo.getGuideSuccessCount());
        setBackgroundColor(vo.getAgentId() == NewHouseAPIImpl.getAgentId());
    }

    @Bindable
    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
        notifyPropertyChanged(BR.rank);

        setRankStr(rank);
        // Only ranks 1 to 3 count as top three; zero and negative ranks do not.
        setTop3(rank > 0 && rank <= 3);
    }

    @Bindable
    public String getRankStr() {
        return rankStr;
    }

    private void setRankStr(int rank) {
        // Values below 99999 are padded to at least two digits: 7 gives "07" and 123 gives "123".
        // Values of 99999 and above show "--". Negative ranks also go through the format, so -1
        // gives "-1".
        if (rank < 99999) {
            rankStr = String.format("%02d", rank);
        } else {
            rankStr = "--";
        }
        notifyPropertyChanged(BR.rankStr);
    }

    @Bindable
    public boolean isTop3() {
        return isTop3;
    }

    private void setTop3(boolean top3) {
        isTop3 = top3;
        notifyPropertyChanged(BR.top3);
    }

    @Bindable
    public int getRankIconId() {
        // Any rank other than 1 or 2 returns the third-place icon, so the icon only means
        // something together with isTop3.
        switch (rank) {
            case 1:
                return R.mipmap.esf_icon_guide_ranking_no1;
            case 2:
                return R.mipmap.esf_icon_guide_ranking_no2;
            default:
                return R.mipmap.esf_icon_guide_ranking_no3;
        }
    }

    @Bindable
    public String getAgentAvatar() {
        return agentAvatar;
    }

    public void setAgentAvatar(String agentAvatar) {
        this.agentAvatar = agentAvatar;
        notifyPropertyChanged(BR.agentAvatar);
    }

    @Bindable
    public int getDefaultAvatarId() {
        return R.mipmap.esf_icon_agent_expert;
    }

    @Bindable
    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
        notifyPropertyChanged(BR.agentName);
    }

    @Bindable
    public String getGuideCountStr() {
        // The label is built on each read, so setGuideCount notifies guideCountStr instead of a
        // separate count property.
        return guideCount + " 带看";
    }

    public void setGuideCount(int guideCount) {
        this.guideCount = guideCount;
        notifyPropertyChanged(BR.guideCountStr);
    }

    @Bindable
    public String getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Any change of the flag re-sends backgroundColor, so the bound row repaints.
     */
    public void setBackgroundColor(boolean selected) {
        if (selected) {
            backgroundColor = "#FFF7F5";
        } else {
            backgroundColor = "#FFFFFF";
        }
        notifyPropertyChanged(BR.backgroundColor);
    }
}
