/*
 * Bottom-anchored share sheet for a house listing. The caller fills it through setters before it
 * is shown: share data, house id and text, which options appear, title and tips text, and a type
 * flag. initView applies the visibility and text settings once, when the view is built. Each share
 * option resolves the link and image with fallbacks, calls NewHouseAPIImpl.houseShare with a
 * channel number, and dismisses. The choose-customer row opens a customer picker with the house id
 * and text instead of sharing.
 */
package com.prinonia.mobile.esfagent.widget;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.activity.EsfChooseImCustomerActivity;
import com.prinonia.mobile.esfagent.base.BaseDialogFragment;
import com.prinonia.mobile.esfagent.entity.HouseShareUrlVo;
import com.prinonia.mobile.esfagent.sdk.NewHouseAPIImpl;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class EsfShareHouseDialog extends BaseDialogFragment implements View.OnClickListener {
    private TextView wx, wxFriend, sms, copy,tv_title,tv_tips;
    private LinearLayout chooseCustomer;
    /**
     * Share data from setlinkingUrl; onClick reads it before checking which view was tapped, so it
     * must be set before any tap, cancel included.
     */
    private HouseShareUrlVo vo;
    private long houseId;
    private String houseInfo;
    /**
     * These three flags default to shown and are read only in initView, so their setters take
     * effect only if called before the view is created.
     */
    private boolean copyVisibility = true;
    private boolean smsVisibility = true;
    private boolean chooseCustomerVisibility = true;
    private String titleText;
    private String tipsText;
    /**
     * 0 makes the WeChat-friend option send the whole share object as JSON; any other value sends
     * it field by field like the other options.
     */
    private int type = 0;

    @Override
    public int getLayout() {
        return R.layout.esf_share_house_dialog;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Starts from the window's current attributes and overrides only size and gravity, giving
        // a full-width sheet of content height pinned to the bottom.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = getDialog().getWindow();
        params.copyFrom(window.getAttributes());
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);

        wx = view.findViewById(R.id.tv_wx);
        wxFriend = view.findViewById(R.id.tv_wx_friend);

        sms = view.findViewById(R.id.tv_sms);
        copy = view.findViewById(R.id.tv_copy);

        tv_title = view.findViewById(R.id.tv_title);
        tv_tips = view.findViewById(R.id.tv_tips);

        wx.setOnClickListener(this);
        wxFriend.setOnClickListener(this);
        sms.setOnClickListener(this);
        copy.setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);

        chooseCustomer = view.findViewById(R.id.ll_choose_customer);
        // Opens the picker with only houseId and houseInfo as extras, then closes the sheet; this
        // path never reads the share data.
        chooseCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(getActivity(), EsfChooseImCustomerActivity.class);
                intent.putExtra("houseId", houseId);
                intent.putExtra("houseInfo", houseInfo);
                startActivity(intent);
                dismiss();
            }
        });

        // Applied once here, so a setter called after the view exists does not change what is
        // shown.
        copy.setVisibility(copyVisibility ? View.VISIBLE : View.GONE);
        sms.setVisibility(smsVisibility ? View.VISIBLE : View.GONE);
        chooseCustomer.setVisibility(chooseCustomerVisibility? View.VISIBLE : View.GONE);

        // Null or empty text leaves the layout's own title and tips in place.
        if(!TextUtils.isEmpty(titleText)){
            tv_title.setText(titleText);
        }
        if(!TextUtils.isEmpty(tipsText)) {
            tv_tips.setText(tipsText);
        }
    }

    /**
     * Returns a fresh instance; nothing set on the instance this is called on carries over.
     */
    public EsfShareHouseDialog create() {
        return new EsfShareHouseDialog();
    }

    public void setlinkingUrl(HouseShareUrlVo vo) {
        this.vo = vo;
    }

    public void setHouseInfo(String houseInfo) {
        this.houseInfo = houseInfo;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        String url = "";
        String imgUrl = "";
        // Image falls back to the logo and link falls back to the plain URL when empty, e.g. image
        // "" with logo "L" gives imgUrl "L".
        imgUrl = vo.getImage();
        url = vo.getHlink();
        if (TextUtils.isEmpty(imgUrl)) {
            imgUrl = vo.getLogo();
        }
        if (TextUtils.isEmpty(url)) {
            url = vo.getUrl();
        }
        // The last argument picks the channel: 3 here, 2 for WeChat friend, 1 for SMS, 4 for copy;
        // only this option and the type-0 friend path also call shareHouseNotify.
        if (id == R.id.tv_wx) {
            NewHouseAPIImpl.houseShare(getActivity(), vo.getTitle(), vo.getContent(), url, imgUrl, vo.getWxAppId(), vo.getWxAppPath(), vo.getWxApp(), 3);
            NewHouseAPIImpl.shareHouseNotify();
            dismiss();
        } else if (id == R.id.tv_wx_friend) {
            if(type == 0) {
                // Serializes the entire share object with Gson, so the fallback link and image
                // computed above are not used on this path.
                Gson gson = new Gson();
                String s = gson.toJson(vo);
                NewHouseAPIImpl.houseShare(getActivity(), s, 2);
                NewHouseAPIImpl.shareHouseNotify();
            } else {
                NewHouseAPIImpl.houseShare(getActivity(), vo.getTitle(), vo.getContent(), url, imgUrl, vo.getWxAppId(), vo.getWxAppPath(), vo.getWxApp(), 2);
            }
            dismiss();
        } else if (id == R.id.tv_sms) {
            NewHouseAPIImpl.houseShare(getActivity(), vo.getTitle(), vo.getContent(), url, imgUrl, vo.getWxAppId(), vo.getWxAppPath(), vo.getWxApp(), 1);
            dismiss();
        } else if (id == R.id.tv_copy) {
            NewHouseAPIImpl.houseShare(getActivity(), vo.getTitle(), vo.getContent(), url, imgUrl, vo.getWxAppId(), vo.getWxAppPath(), vo.getWxApp(), 4);
            dismiss();
        } else if (id == R.id.tv_cancel) {
            dismiss();
        }
    }

    public void setCopyVisibility(boolean copyVisibility) {
        this.copyVisibility = copyVisibility;
    }

    public void setSmsVisibility(boolean smsVisibility) {
        this.smsVisibility = smsVisibility;
    }

    public void setChooseCustomerVisibility(boolean chooseCustomerVisibility) {
        this.chooseCustomerVisibility = chooseCustomerVisibility;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setTipsText(String tipsText) {
        this.tipsText = tipsText;
    }

    /**
     * Read when the WeChat-friend option is tapped, so it can be changed any time before that tap.
     */
    public void setType(int type) {
        this.type = type;
    }
}
