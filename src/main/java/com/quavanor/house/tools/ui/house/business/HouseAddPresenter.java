/*
 * Holds the form state for adding or editing a house and sends it to the model. initLocData must
 * run first: it stores the Context that most init* methods read resource arrays from, and it fills
 * the orientation, room, hall and toilet choice lists. Each init* label method builds its list on
 * the first call, marks labels selected from houseInfo, and returns the cached list on later
 * calls. houseInfo must therefore be set before that first call for preselection to apply. The
 * three request methods report success, failure and completion to the view, each tagged with a
 * request code. checkRepeatImg marks photos that share a URL across three photo lists and shows or
 * hides a warning text view for each list.
 */
package com.quavanor.house.tools.ui.house.business;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quavanor.house.tools.R;
import com.quavanor.house.tools.bean.HouseInfo;
import com.quavanor.house.tools.bean.PhotoInfo;
import com.quavanor.house.tools.bean.TempInfo;
import com.quavanor.house.tools.ui.widget.lable.LabelVo;
import com.prinonia.agent.mobile.xf.iface.IRequestResult;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HouseAddPresenter extends HouseAddContract.Presenter {

    /**
     * These codes are passed to loadSuccess, loadFailed and loadFinish so the view can tell which
     * request a callback belongs to.
     */
    public static final int HOUSE_ADD_UPDATE = 0; // 新增、编辑房源
    public static final int HOUSE_SENSITIVEWORD = 0x10; // 敏感词检测
    public static final int HOUSE_TEMPLATECONTENT = 0x11; // 获取模板

    /**
     * Stays null until initLocData, which recreates it on every call. The three lists below are
     * created here and appended to, so a second initLocData call repeats their entries.
     */
    public List<String> orientationList;
    public List<String> shiList = new ArrayList<>();
    public List<String> tingList = new ArrayList<>();
    public List<String> weiList = new ArrayList<>();
    public List<LabelVo> supportingList;
    public List<LabelVo> characteristicList;
    public List<LabelVo> serviceList;
    public List<LabelVo> rightList;
    public List<LabelVo> decoratingList;
    /**
     * Counts the service labels preselected by initServiceList. Nothing in this class resets it.
     */
    public int total = 0;

    public HouseInfo houseInfo;
    Context context;
    /**
     * The three photo lists are checked against each other by checkRepeatImg. They pair with
     * tv_repeat_indoor, tv_repeat_door and tv_repeat_estate, in that order.
     */
    public List<PhotoInfo> mUrlData = new ArrayList<>();
    public List<PhotoInfo> mUrlData2 = new ArrayList<>();
    public List<PhotoInfo> mUrlData3 = new ArrayList<>();

    /**
     * checkRepeatImg clears these flags, then sets a flag to true when any photo in the matching
     * list has a repeatSum above zero.
     */
    public boolean mUrlDataRepeat =false;
    public boolean mUrlDataRepeat2 =false;
    public boolean mUrlDataRepeat3 =false;
    /**
     * The last duplicate group number handed out. It is reset to 0 on each check, so groups are
     * numbered 1, 2, 3 and so on.
     */
    private int repeatIndex = 1;

    /**
     * These views must be assigned before checkRepeatImg runs, because it sets their visibility.
     */
    public TextView tv_repeat_indoor;
    public TextView tv_repeat_door;
    public TextView tv_repeat_estate;

    public void initLocData(Context context) {
        this.context = context;
        orientationList = new ArrayList<>();
        String[] stringArray = context.getResources().getStringArray(R.array.orientition);
        for (int i = 0; i < stringArray.length; i++) {
            orientationList.add(stringArray[i]);
        }

        stringArray = context.getResources().getStringArray(R.array.house_shi);
        for (int i = 0; i < stringArray.length; i++) shiList.add(stringArray[i]);

        stringArray = context.getResources().getStringArray(R.array.house_ting);
        for (int i = 0; i < stringArray.length; i++) tingList.add(stringArray[i]);

        stringArray = context.getResources().getStringArray(R.array.house_wei);
        for (int i = 0; i < stringArray.length; i++) weiList.add(stringArray[i]);
    }

    /**
     * Needs no Context, so it can run before initLocData. Labels are listed with ids 2, 3, 1, and
     * each id is compared with houseInfo.getDecoration(). A decoration value of 3 therefore
     * preselects the second label.
     */
    public List<LabelVo> initDecorating() {

        if (decoratingList == null) {
            decoratingList = new ArrayList<LabelVo>();

            LabelVo m1 = new LabelVo();
            m1.setId(2);
            if (houseInfo != null && houseInfo.getDecoration() == 2) m1.setSelected(true);
            m1.setTagName("普通装修");
            decoratingList.add(m1);

            LabelVo m2 = new LabelVo();
            m2.setId(3);
            if (houseInfo != null && houseInfo.getDecoration() == 3) m2.setSelected(true);
            m2.setTagName("精装修");
            decoratingList.add(m2);

            LabelVo m3 = new LabelVo();
            m3.setId(1);
            if (houseInfo != null && houseInfo.getDecoration() == 1) m3.setSelected(true);
            m3.setTagName("毛坯");
            decoratingList.add(m3);

        }
        return decoratingList;
    }

    /**
     * Ids are 1-based array positions. A label is preselected when its text equals an entry in
     * houseInfo's characteristic list. context must have been set by initLocData.
     */
    public List<LabelVo> initCharacteristic() {

        if (characteristicList == null) {
            characteristicList = new ArrayList<LabelVo>();
            String[] stringArray = context.getResources().getStringArray(R.array.house_characteristic);
            for (int i = 0; i < stringArray.length; i++) {
                // An exception is printed, and that label is left out because add is the last step
                // in the try. The list can therefore end up shorter than the resource array.
                try {
                    LabelVo labelVo = new LabelVo();
                    labelVo.setId(i + 1);
                    labelVo.setTagName(stringArray[i]);

                    if (houseInfo != null && houseInfo.getHouseCharacteristicList() != null) {
                        for (String item : houseInfo.getHouseCharacteristicList()) {
                            if (labelVo.getTagName().equals(item)) {
                                labelVo.setSelected(true);
                                break;
                            }
                        }
                    }
                    characteristicList.add(labelVo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return characteristicList;
    }

    public List<LabelVo> initRight() {
        if (rightList == null) {
            rightList = new ArrayList<LabelVo>();
            String[] servicestringArray = context.getResources().getStringArray(R.array.house_right);
            for (int i = 0; i < servicestringArray.length; i++) {
                try {
                    LabelVo labelVo = new LabelVo();
                    labelVo.setId(i + 1);
                    labelVo.setTagName(servicestringArray[i]);


                    // Selection is by position rather than by text: a property time of 2
                    // preselects the second entry of house_right. A value of 0 matches no label.
                    if (houseInfo != null && labelVo.getId() == houseInfo.getPropertyTime()) {
                        labelVo.setSelected(true);
                    }
                    rightList.add(labelVo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return rightList;
    }

    /**
     * Matches labels by text against houseInfo's supporting facility list, in the same way as
     * initCharacteristic.
     */
    public List<LabelVo> initSupportingList() {
        if (supportingList == null) {
            supportingList = new ArrayList<LabelVo>();
            String[] stringArray = context.getResources().getStringArray(R.array.house_supporting);
            for (int i = 0; i < stringArray.length; i++) {
                try {
                    LabelVo labelVo = new LabelVo();
                    labelVo.setId(i + 1);
                    labelVo.setTagName(stringArray[i]);
                    if (houseInfo != null && houseInfo.getSupportingFacilityList() != null) {
                        for (String item : houseInfo.getSupportingFacilityList()) {
                            if (labelVo.getTagName().equals(item)) {
                                labelVo.setSelected(true);

                                break;
                            }
                        }
                    }
                    supportingList.add(labelVo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return supportingList;
    }

    /**
     * Also increments total for each preselected label. The list is cached, so total only grows on
     * the first build.
     */
    public List<LabelVo> initServiceList() {
        if (serviceList == null) {
            serviceList = new ArrayList<LabelVo>();
            String[] servicestringArray = context.getResources().getStringArray(R.array.house_service);
            for (int i = 0; i < servicestringArray.length; i++) {
                try {
                    LabelVo labelVo = new LabelVo();
                    labelVo.setId(i + 1);
                    labelVo.setTagName(servicestringArray[i]);

                    if (houseInfo != null && houseInfo.getServiceSupportList() != null) {
                        for (String item : houseInfo.getServiceSupportList()) {
                            if (labelVo.getTagName().equals(item)) {
                                labelVo.setSelected(true);
                                total++;
                                break;
                            }
                        }
                    }
                    serviceList.add(labelVo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return serviceList;
    }

    @Override
    public void addOrUpdateHouse() {

        // A houseId above 0 sends an update, and 0 or less sends an add. houseInfo must be set
        // before this call.
        Flowable<CommonResponse> flowable = houseInfo.getHouseId() > 0 ? //
                mModel.updateHouse(houseInfo) : mModel.addHouse(houseInfo);

        // All three callbacks carry HOUSE_ADD_UPDATE, and each one is skipped while mView is null.
        addNewFlowableT(flowable, new IRequestResult<CommonResponse>() {
            @Override
            public void onSuccess(CommonResponse data) {
                if (mView != null) {
                    mView.loadSuccess(data, HOUSE_ADD_UPDATE);
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {
                if (mView != null) {
                    mView.loadFailed(errorCode, msg, HOUSE_ADD_UPDATE);
                }
            }

            @Override
            public void onComplete() {
                if (mView != null) {
                    mView.loadFinish(HOUSE_ADD_UPDATE);
                }
            }
        });
    }

    @Override
    public void sensitivewords(String content) {
        // The body becomes a JSON object such as {"content":"..."}, serialized into the single
        // "body" entry of the parameter map. A JSONException is only printed.
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("content", content);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("body", String.valueOf(jsonBody));

        // The response list of strings is handed to the view unchanged, tagged
        // HOUSE_SENSITIVEWORD.
        addNewFlowable(mModel.sensitivewords(paramMap), new IRequestResult<List<String>>() {

            @Override
            public void onSuccess(List<String> data) {
                if (mView != null) {
                    mView.loadSuccess(data, HOUSE_SENSITIVEWORD);
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {
                if (mView != null) {
                    mView.loadFailed(errorCode, msg, HOUSE_SENSITIVEWORD);
                }
            }

            @Override
            public void onComplete() {
                if (mView != null) {
                    mView.loadFinish(HOUSE_SENSITIVEWORD);
                }
            }
        });
    }

    @Override
    public void queryTempLates(int templateType) {
        // templateType is written as a JSON number, so 1 becomes {"templateType":1} under the
        // "body" key.
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("templateType", templateType);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("body", String.valueOf(jsonBody));

        // The fetched TempInfo list goes to the view tagged HOUSE_TEMPLATECONTENT.
        addNewFlowable(mModel.queryTempLates(paramMap), new IRequestResult<List<TempInfo>>() {

            @Override
            public void onSuccess(List<TempInfo> data) {
                if (mView != null) {
                    mView.loadSuccess(data, HOUSE_TEMPLATECONTENT);
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {
                if (mView != null) {
                    mView.loadFailed(errorCode, msg, HOUSE_TEMPLATECONTENT);
                }
            }

            @Override
            public void onComplete() {
                if (mView != null) {
                    mView.loadFinish(HOUSE_TEMPLATECONTENT);
                }
            }
        });
    }

    /**
     * 检测重复值
     */
    public void checkRepeatImg(){
        // Counters are cleared first so that each check starts fresh. Each list is then compared
        // with itself and with every later list, which covers each pair of lists once. Flags are
        // cleared before resetImgListNumber sets them again.
        resetImgList(mUrlData);
        resetImgList(mUrlData2);
        resetImgList(mUrlData3);
        repeatIndex = 0;
        // A pair inside one list is visited twice, as (a,b) and (b,a), so each photo's repeatSum
        // rises by 2. A pair across two lists is visited once and rises by 1. Only repeatSum > 0
        // is read afterwards.
        repeatImgList(mUrlData, mUrlData);
        repeatImgList(mUrlData, mUrlData2);
        repeatImgList(mUrlData, mUrlData3);
        repeatImgList(mUrlData2, mUrlData2);
        repeatImgList(mUrlData2, mUrlData3);
        repeatImgList(mUrlData3, mUrlData3);
        mUrlDataRepeat = false;
        mUrlDataRepeat2 = false;
        mUrlDataRepeat3 = false;
        resetImgListNumber(mUrlData, 1, tv_repeat_indoor);
        resetImgListNumber(mUrlData2, 2, tv_repeat_door);
        resetImgListNumber(mUrlData3, 3, tv_repeat_estate);

    }

    private void resetImgList(List<PhotoInfo> repeatList1){
        for(PhotoInfo photo1 : repeatList1){
            photo1.setRepeatSum(0);
            photo1.setRepeatIndex(0);
        }
    }

    /**
     * A type of 1 or 2 sets the matching flag, and any other type sets mUrlDataRepeat3. repeatText
     * must be non-null.
     */
    private void resetImgListNumber(List<PhotoInfo> repeatList1, int type, TextView repeatText){
        boolean isHasRepeat = false;
        for(PhotoInfo photo1 : repeatList1){
            if(photo1.getRepeatSum() > 0){
                isHasRepeat = true;
                break;
            }
        }
        if(isHasRepeat){
            if(type == 1){
                mUrlDataRepeat = true;
            }else if(type == 2){
                mUrlDataRepeat2 = true;
            }else{
                mUrlDataRepeat3 = true;
            }
            repeatText.setVisibility(View.VISIBLE);
        }else{
            repeatText.setVisibility(View.GONE);
        }
    }

    /**
     * The identity check skips a photo compared with itself, but two different objects with equal
     * URLs still match. A matching pair takes photo1's group index if it has one, otherwise
     * photo2's, otherwise a new index. For example, if a and b match first they get 1, and a later
     * match of c with b also gives c 1. getUrl() must be non-null for photo1.
     */
    private void repeatImgList(List<PhotoInfo> repeatList1, List<PhotoInfo> repeatList2){

        for(PhotoInfo photo1 : repeatList1){
            for(PhotoInfo photo2 : repeatList2){
                if(photo1 == photo2){
                    continue;
                }
                if(photo1.getUrl().equals(photo2.getUrl())){
                    if(photo1.getRepeatIndex()>0){
                        photo2.setRepeatIndex(photo1.getRepeatIndex());
                    }else if(photo2.getRepeatIndex()>0){
                        photo1.setRepeatIndex(photo2.getRepeatIndex());
                    }else{
                        repeatIndex+=1;
                        photo1.setRepeatIndex(repeatIndex);
                        photo2.setRepeatIndex(repeatIndex);
                    }

                    photo1.setRepeatSum(photo1.getRepeatSum()+1);
                    photo2.setRepeatSum(photo2.getRepeatSum()+1);
                }
            }
        }
    }
}
