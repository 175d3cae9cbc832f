/*
 * Holds the display data for one person linked to a house (title, company, phone, avatar URL and
 * id) as observable properties for data binding, and dials that person's phone when the call
 * listener fires. A parse method fills it from a sale-house relation record, from a rent-house
 * record or from fixed literal values. Each parse method returns this, so creating and filling can
 * be chained. Every setter except setId calls notifyPropertyChanged, so a bound layout refreshes.
 */
package com.prinonia.mobile.esfagent.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo;
import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseRentRecorderVo;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseVo;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;

public class HouseRelatedViewModel extends BaseObservable {
    String imageUrl;
    String title;
    String phone;
    long id;
    String company;

    /**
     * Reads the phone field when clicked, not when built, so a later setPhone changes the number
     * dialled without replacing the listener.
     */
    View.OnClickListener onCallClicklisterner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AndroidUtils.call(AndroidUtils.getFragmentActivity(v.getContext()), phone);
        }
    };

    @Bindable
    public View.OnClickListener getOnCallClicklisterner() {
        return onCallClicklisterner;
    }

    public void setOnCallClicklisterner(View.OnClickListener onCallClicklisterner) {
        this.onCallClicklisterner = onCallClicklisterner;
        notifyPropertyChanged(BR.onCallClicklisterner);
    }

    public int getDefaultId() {
        return R.mipmap.esf_icon_chat_member_default_head;
    }

    @Bindable
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        notifyPropertyChanged(BR.phone);
    }

    public HouseRelatedViewModel() {

    }

    @Bindable
    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        notifyPropertyChanged(BR.imageUrl);
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Bindable
    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
        notifyPropertyChanged(BR.company);
    }


    /**
     * Maps the relation code to a fixed label and puts it before the name. For example, code 3
     * with name N gives that code's label, a space, then N. Codes outside 1 to 9 get the fallback
     * label.
     */
    public HouseRelatedViewModel parseFromEntity(HouseDetailVo.UserBaseInfoWithHouseRelationDTO vo) {
        setId(vo.getUserId());

        String relationType;
        if (vo.getRelationType() == 1) {
            relationType = "房多多获客人";
        } else if (vo.getRelationType() == 2) {
            relationType = "开盘人";
        } else if (vo.getRelationType() == 3) {
            relationType = "实勘人";
        } else if (vo.getRelationType() == 4) {
            relationType = "产证人";
        } else if (vo.getRelationType() == 5) {
            relationType = "认证人";
        } else if (vo.getRelationType() == 6) {
            relationType = "跟进人";
        } else if (vo.getRelationType() == 7) {
            relationType = "带看人";
        }
        else if (vo.getRelationType() == 8) {
            relationType = "钥匙人";
        } else if (vo.getRelationType() == 9) {
            relationType = "委托人";
        } else {
            relationType = "其他";
        }

        setTitle(relationType + " " + vo.getName());
        setCompany(vo.getOrgName());
        setPhone(vo.getCellphone());
        setImageUrl(vo.getPortrait());
        // Installs a new listener that behaves like the field default. Going through the setter
        // sends bound views the listener change notification.
        setOnCallClicklisterner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndroidUtils.call(AndroidUtils.getFragmentActivity(v.getContext()), phone);
            }
        });

        return this;
    }

    /**
     * A null vo, or a vo without a recorder, leaves every property unchanged. Unlike
     * parseFromEntity, this sets neither id nor the listener, so the default listener dials the
     * recorder's phone.
     */
    public HouseRelatedViewModel parseZfFromEntity(ZfHouseVo vo) {
        if (null == vo || null == vo.getRecorderVo()) {
            return this;
        }
        ZfHouseRentRecorderVo recorderVo = vo.getRecorderVo();
        setTitle(recorderVo.getAgentName());
        setCompany(recorderVo.getStoreName());
        setPhone(recorderVo.getCallPhone());
        setImageUrl(recorderVo.getAvatarUrl());
        return this;
    }

    /**
     * Fills fixed literal values and an empty image URL, and leaves id untouched.
     */
    public HouseRelatedViewModel parseTestFromEntity () {
        setTitle("煤老板");
        setCompany("闸北大宁店");
        setPhone("13900000000");
        setImageUrl("");
        setOnCallClicklisterner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndroidUtils.call(AndroidUtils.getFragmentActivity(v.getContext()), phone);
            }
        });

        return this;
    }
}
