/*
 * Shows the indoor-photo review state of one house listing and lets the agent apply for review or
 * open photo editing. initViews reads houseId and the edit permission, wires the binding's click
 * listeners and calls requestCheckRealInfo, whose response goes to updateData. updateData sets the
 * owner text and status label, then either shows the review detail (status 0 or 1) or fetches the
 * house's edit info to fill the not-yet-reviewed form. Photo editing returns through
 * onActivityResult, which reloads the review info and broadcasts a house update. A successful
 * application posts an update event and closes the screen.
 */
package com.prinonia.mobile.esfagent.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.volley.VolleyError;
import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.agent.xf.entity.pojo.ImageVo;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivityWithTitle;
import com.prinonia.mobile.esfagent.databinding.EsfActivityHouseCheckRealStatusBinding;
import com.prinonia.mobile.esfagent.entity.EsfHouseCheckRealInfoVo;
import com.prinonia.mobile.esfagent.entity.EsfSellHouseVo;
import com.prinonia.mobile.esfagent.event.UpdataHouseInfoEvent;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 审核主状态 标题栏标题："室内图审核状态"
 */

@Route(path = "/esf/page/esf_check_real_status")
public class EsfHouseCheckRealStatusActivity extends BaseActivityWithTitle {

    /**
     * Intent extra key whose boolean value decides whether the two photo-edit buttons open the
     * upload screen or only show a toast.
     */
    public static final String EXTRA_CAN_EDIT_PIC = "extra_can_edit_pic";
    /**
     * 0 means no route value arrived, and initViews then falls back to getExtras.
     */
    @Autowired(name = "houseId")
    long houseId;

    /**
     * Filled by requestHouseInfo's response, replaced by an empty instance in updateNoCheckReal
     * when absent, and sent to the server by commitCheckReal.
     */
    private EsfSellHouseVo sellHouseVo;

    private EsfActivityHouseCheckRealStatusBinding binding;

    /**
     * Shared by both photo editors; onActivityResult does not compare it, so any RESULT_OK return
     * triggers a reload.
     */
    private int request_code_edit_house = 1;
    /**
     * Starts true, so on the first initViews the extra is read, defaulting to true when it is
     * missing.
     */
    private boolean mExtraCanEditPic = true;

    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_house_check_real_status;
    }

    @Override
    public void initViews() {
        // Injection runs first so houseId is set before the fallback check and the requests below
        // use it.
        ARouter.getInstance().inject(this);
        super.initViews();
        if (houseId == 0) {
            houseId = getExtras("houseId", houseId);
        }
        if (mExtraCanEditPic) {
            mExtraCanEditPic = getExtras(EXTRA_CAN_EDIT_PIC, true);
        }
        // The binding must exist before any listener or text is set on it.
        binding = DataBindingUtil.bind(getContentView());
        setRightVisible();
        Map<String, String> params = new HashMap<>();
        params.put("houseId", "" + houseId);
        AnalysisUtil.onEvent("ESF_Event_RealCheck_Apply_RealCheck_Enter", params);
        setRightText("规则");
        setTitleText("室内图审核状态");
        binding.setCheckRealLogListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seeCheckRealLog();
            }
        });
        binding.setCommitCheckRealListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commitCheckReal();
            }
        });
        binding.setEditHouseTypeImage(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalysisUtil.onEvent("ESF_V8_3_ESF_Event_PicturePage_TypePicture");
                editHouseTypeImage();
            }
        });
        binding.setEditRoomImage(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalysisUtil.onEvent("ESF_V8_3_ESF_Event_PicturePage_HousePicture");
                editRoomImage();
            }
        });
        // The load is asynchronous; the screen is filled later in updateData.
        requestCheckRealInfo(houseId);
        AnalysisUtil.onEvent("ESF_V8_3_ESF_Event_PicturePage_Obvious");
    }

    @Override
    protected void onTitleRightLayoutClick(View view) {
        super.onTitleRightLayoutClick(view);
        AnalysisUtil.onEvent("ESF_V8_3_ESF_Event_PicturePage_Rule");
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra(WebViewActivity.WEBVIEW_URL, getString(R.string.esf_check_real_rule));
        intent.putExtra(WebViewActivity.WEBVIEW_TITLE, "室内图审核规则");
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return refreshes this screen and notifies the house detail screen
        // through the broadcast.
        if (resultCode == RESULT_OK) {
            requestCheckRealInfo(houseId);
            refreshHouseDetailActivity();
        }
    }

    // 审核数据
    private void updateData(EsfHouseCheckRealInfoVo esfHouseCheckRealInfoVo) {
        // With no owner name, placeholder texts are shown. Otherwise performanceTime, taken as
        // epoch millis, is formatted as yyyy.MM.dd, and the grade from getCheckRealLevel is
        // appended; score 2, for example, appends 良好.
        if (TextUtils.isEmpty(esfHouseCheckRealInfoVo.getPerformanceOwnerName())) {
            binding.setName("暂无室内图审核业绩归属");
            binding.setDescribe("抢先提交室内图审核，认证通过即获得室内图审核收益");
        } else {
            binding.setName(esfHouseCheckRealInfoVo.getPerformanceOwnerName());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
            String format = sdf.format(new Date(esfHouseCheckRealInfoVo.getPerformanceTime()));
            String describe = format + " 房源通过审核，评级" + getCheckRealLevel(esfHouseCheckRealInfoVo.getPerformanceScore());
            binding.setDescribe(describe);
        }
        //审核状态更新
        updateCheckRealStatus(esfHouseCheckRealInfoVo);
        // Status 0 or 1 shows the detail panel. Any other status shows the photo-count form, which
        // needs the house's photos from a second request.
        boolean visible = false;
        if (esfHouseCheckRealInfoVo.getIndoorPicAuditStatus() == 1
                || esfHouseCheckRealInfoVo.getIndoorPicAuditStatus() == 0) {
            visible = true;
        }
        binding.setCheckRealDetailInfoVisible(visible);
        //两个状态界面布局不一样，数据也要分别过去
        if (!visible) {
            requestHouseInfo(houseId);
        } else {
            updateCheckRealDetail(esfHouseCheckRealInfoVo);
        }
    }

    //更新审核详情数据
    private void updateCheckRealDetail(EsfHouseCheckRealInfoVo esfHouseCheckRealInfo) {
        binding.setCheckRealDetailInfoData(esfHouseCheckRealInfo);
    }

    //更新审核状态数据
    private void updateCheckRealStatus(EsfHouseCheckRealInfoVo esfHouseCheckRealInfoVo) {
        String status = "";
        int indoorPicAuditStatus = esfHouseCheckRealInfoVo.getIndoorPicAuditStatus();
        int indoorPicAuditScore = esfHouseCheckRealInfoVo.getIndoorPicAuditScore();
        // Checks run in order. Score -1 wins over every status, then status 3, then status 0, then
        // scores 1–3. For example, status 1 with score 2 gives 良好室内图审核, and status 3 with score -1
        // gives the cancelled text. Any other combination leaves the label empty.
        if (indoorPicAuditScore == -1) {
            status = "室内图审核被取消";
        } else if (indoorPicAuditStatus == 3) {
            status = "室内图审核未提交";
        } else if (indoorPicAuditStatus == 0) {
            status = "室内图待审核";
        } else if (indoorPicAuditScore == 1) {
            status = "优秀室内图审核";
        } else if (indoorPicAuditScore == 2) {
            status = "良好室内图审核";
        } else if (indoorPicAuditScore == 3) {
            status = "一般室内图审核";
        }
        binding.setCheckRealStatus(status);
    }

    /**
     * 未审核界面更新数据
     */
    private void updateNoCheckReal() {
        // Without house data the counts stay 0, so the form shows zeros and a disabled button.
        if (sellHouseVo == null) {
            sellHouseVo = new EsfSellHouseVo();
        }
        int houseTypeImageNum = 0;
        int roomImageNum = 0;
        if (sellHouseVo.getHousePic() != null) {
            // Image type 1 counts as a floor plan; every other type counts as a room photo.
            for (ImageVo imageVo : sellHouseVo.getHousePic()) {
                if (imageVo.getImageType() == 1) {
                    houseTypeImageNum++;
                } else {
                    roomImageNum++;
                }
            }
        }
        // Six room photos are the threshold for both the label and the submit button.
        int roomImageMinNum = 6;
        binding.setMinRoomImageNum("当前室内图至少" + roomImageMinNum + "张");
        int red = ContextCompat.getColor(getActivity(), R.color.esf_bg_red);
        // The floor-plan count is red from 1 up, and a plain "0" otherwise.
        SpannableStringBuilder houseTypeSpan = new SpannableStringBuilder()
                .append(houseTypeImageNum < 1 ? "0" : getColorSpan(houseTypeImageNum + "", red))
                .append(" 张");
        binding.setHouseTypeImageNum(houseTypeSpan);
        // The room count is plain below 6 and red at 6 or more. For example, 4 gives a plain "4 张"
        // and a disabled button, while 7 gives a red "7 张" and an enabled button.
        SpannableStringBuilder roomImageSpan = new SpannableStringBuilder()
                .append(roomImageNum < roomImageMinNum ? roomImageNum + "" : getColorSpan(roomImageNum + "", red))
                .append(" 张");
        binding.setRoomImageNum(roomImageSpan);
        if (roomImageNum < roomImageMinNum) {
            binding.setCommitBtnEnable(false);
        } else {
            binding.setCommitBtnEnable(true);
        }
    }

    /**
     * Colours the whole string. SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later, such as " 张",
     * out of the span.
     */
    public SpannableString getColorSpan(String string, int color) {
        SpannableString spanString = new SpannableString(string);
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        spanString.setSpan(span, 0, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    private void refreshHouseDetailActivity() {
        // Implicit broadcast on the "update_house_info" action for any registered receiver.
        Intent intent = new Intent("update_house_info");
        getActivity().sendBroadcast(intent);
    }

    /**
     * 未审核界面 申请室内图审核按钮点击
     */
    private void commitCheckReal() {
        Map<String, String> params = new HashMap<>();
        params.put("houseId", "" + houseId);
        AnalysisUtil.onEvent("ESF_Event_RealCheck_Apply_RealCheck_Click", params);
        // Sends the stored sellHouseVo. The progress dialog opens in onPreExecute and closes in
        // onFinished.
        RestfulNetworkManager.getInstance().editHouse(2, sellHouseVo, new UIDataListener<Boolean>() {
            @Override
            public void onPreExecute() {
                toShowProgressMsg("正在提交");
            }

            @Override
            public void onResponse(Boolean data, String code, String msg) {
                // Only a true result counts as success. A null or false result leaves the screen
                // open with no message from this listener.
                if (data != null && data) {
                    showToast("申请成功，宜居通会在2个工作日内审核");
                    refreshHouseDetailActivity();
                    EventBus.getDefault().post(new UpdataHouseInfoEvent(true));
                    // The screen closes only after the broadcast and the EventBus event have been
                    // sent.
                    finish();
                }
            }

            @Override
            public boolean onFail(Boolean data, String code, String msg) {
                return false;
            }

            @Override
            public boolean onError(VolleyError error) {
                return false;
            }

            @Override
            public void onFinished(boolean success) {
                toCloseProgressMsg();
            }
        });
    }

    /**
     * 查看审核日志
     */
    private void seeCheckRealLog() {
        // Opens the review log for this house.
        Intent intent = EsfFollowRecordActivity.createCheckRealLogIntent(getActivity(), houseId);
        startActivity(intent);
    }

    /**
     * 户型图照片修改
     */
    private void editHouseTypeImage() {
        // Both edit buttons open the same upload screen for this house; its result comes back in
        // onActivityResult.
        if (mExtraCanEditPic) {
            Intent intent = EsfPublishHouseUploadImageActivityNew.createCheckRealIntent(getActivity(), houseId);
            startActivityForResult(intent, request_code_edit_house);
        } else {
            showToast("您还不可传图");
        }
    }

    /**
     * 室内照片修改
     */
    private void editRoomImage() {
        if (mExtraCanEditPic) {
            Intent intent = EsfPublishHouseUploadImageActivityNew.createCheckRealIntent(getActivity(), houseId);
            startActivityForResult(intent, request_code_edit_house);
        } else {
            showToast("您还不可传图");
        }
    }

    /**
     * 查询申请室内图审核
     */
    private void requestCheckRealInfo(long houseId) {
        // Shows a loading dialog while the request runs and hands the response to updateData.
        RestfulNetworkManager.getInstance().requestCheckRealInfo(houseId, new UIDataListener<EsfHouseCheckRealInfoVo>() {
            @Override
            public void onPreExecute() {
                toShowProgressMsg("正在加载");
            }

            @Override
            public void onResponse(EsfHouseCheckRealInfoVo data, String code, String msg) {
                updateData(data);
            }

            @Override
            public boolean onFail(EsfHouseCheckRealInfoVo data, String code, String msg) {
                return false;
            }

            @Override
            public boolean onError(VolleyError error) {
                return false;
            }

            @Override
            public void onFinished(boolean success) {
                toCloseProgressMsg();
            }
        });
    }

    /**
     * 请求房源信息
     */
    private void requestHouseInfo(long houseId) {
        // No progress dialog is shown here; houseId is passed after the listener.
        RestfulNetworkManager.getInstance().getMyHouseEditInfo(
                new UIDataListener<EsfSellHouseVo>() {
                    @Override
                    public void onPreExecute() {

                    }

                    @Override
                    public void onResponse(EsfSellHouseVo data, String code, String msg) {
                        // The house data is stored first so that updateNoCheckReal and a later
                        // commit both use it.
                        sellHouseVo = data;
                        updateNoCheckReal();
                    }

                    @Override
                    public boolean onFail(EsfSellHouseVo data, String code, String msg) {
                        return false;
                    }

                    @Override
                    public boolean onError(VolleyError error) {
                        return false;
                    }

                    @Override
                    public void onFinished(boolean success) {

                    }
                }
                , houseId);
    }

    /**
     * Maps score 1, 2 and 3 to a grade word. Any other score returns an empty string, so the
     * description then ends at 评级.
     */
    private String getCheckRealLevel(int score) {
        switch (score) {
            case 1:
                return "优秀";
            case 2:
                return "良好";
            case 3:
                return "一般";
            default:
                return "";
        }
    }
}
