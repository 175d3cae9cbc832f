/*
 * Drives the customer screens: it builds requests from its own public fields and the view's
 * widgets, runs them through the model, and reports back through the view's callbacks. cbie is the
 * shared record: setCustomerInfo replaces it with the server's copy and calls initCustomerInfo,
 * and recordHouse fills it from the form and submits it inside a RecordCustomerRequest together
 * with selectProjectEntities, isPlatformCust and saasCustId. The calls that show a progress
 * message close it in onComplete, and failures are shown as toasts. gradeBroker sits outside the
 * contract's abstract methods but follows the same pattern.
 */
package com.prinonia.agent.xf.logic.customer;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.quavanor.app.manager.UserSpManager;
import com.prinonia.agent.mobile.xf.db.dot.FddEvent;
import com.prinonia.agent.mobile.xf.iface.IRequestResult;
import com.prinonia.agent.mobile.xf.utils.StringUtil;
import com.prinonia.agent.xf.entity.PageInfo;
import com.prinonia.agent.xf.entity.option.request.CustomerPageRequest;
import com.prinonia.agent.xf.entity.option.request.RecordCustomerRequest;
import com.prinonia.agent.xf.entity.pojo.CustomerEntity;
import com.prinonia.agent.xf.entity.pojo.SelectProjectEntity;
import com.prinonia.agent.xf.entity.pojo.customer.BrokerScoreEntity;
import com.prinonia.agent.xf.entity.pojo.customer.CustomerBaseInfoEntity;
import com.prinonia.agent.xf.entity.pojo.customer.CustomerInfoEntity;
import com.prinonia.agent.xf.entity.pojo.customer.RecommendPropertyEntity;
import com.prinonia.net.api.CommonResponse;
import com.growingio.android.sdk.agent.VdsAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CustomerPresenter extends ICustomerContract.Presenter {

    /*isHideNumber：0 非隐号, 1 隐号；*/
    public static final int RECORD_ALL = 0;
    /**
     * recordHouse writes RECORD_HINT into cbie.isHideNumber when isCustSupportHintRecord is true
     * and RECORD_ALL otherwise.
     */
    public static final int RECORD_HINT = 1;

    public boolean isCustSupportHintRecord;//客户是否支持隐号报备

    /**
     * recordHouse uses these ids only to build the comma-separated houseId tag for FddEvent; the
     * request's project list comes from selectProjectEntities.
     */
    public List<Integer> projectIds = new ArrayList<>();
    public int gender = -2;

    /**
     * setCustomerInfo reads cbie.custMobile and recordHouse writes into cbie, so it must be set
     * before either runs; a successful setCustomerInfo swaps in the server's object.
     */
    public CustomerInfoEntity cbie;//提交的用户信息entity
    public int type;
    public String truename;
    public String mobile;
    public int isHideNumber;

    /**
     * Copied into cbie, together with saasCustId, on each recordHouse call; both start at 0.
     */
    public int isPlatformCust = 0;





    /**
     * Sent as recordProjectList; recordHouse substitutes an empty list when this is null.
     */
    public ArrayList<SelectProjectEntity> selectProjectEntities; //报备项目信息

    public int saasCustId=0;

    @Override
    public void recordHouse(final CustomerInfoEntity customer) {
        // The save button stays unclickable from here until onComplete below turns it back on,
        // which keeps a second tap from sending a duplicate report.
        mView.showProgressMsg("正在提交...");
        mView.getBtnSave().setClickable(false);

        // Only mobile, name and gender are taken from the argument; agentId comes from the view
        // and the hide-number flag from isCustSupportHintRecord, while every other field of cbie
        // keeps its current value.
        if (cbie != null) {
            cbie.agentId = mView.getAgentId().intValue();
            cbie.custMobile = customer.custMobile;
            cbie.custName = customer.custName;
            cbie.custGender = customer.custGender;
            if (isCustSupportHintRecord) {
                cbie.isHideNumber = RECORD_HINT;
            } else {
                cbie.isHideNumber = RECORD_ALL;
            }
        }

        // For projectIds [12, 34] the loop gives "12,34", so the event tag ends in houseId=12,34;
        // an empty or null list leaves it ending in houseId=.
        StringBuffer spids = new StringBuffer();
        if (projectIds != null && !projectIds.isEmpty()) {
            int pcount = projectIds.size();
            for (int i = 0; i < pcount; i++) {
                spids.append(projectIds.get(i));
                if (i != pcount - 1) {
                    spids.append(",");
                }
            }
        }
        FddEvent.onEvent("报备?houseId=" + spids.toString());

        RecordCustomerRequest recordCustomerRequest = new RecordCustomerRequest();
        UserSpManager userSpManagers = UserSpManager.getInstance(mView.getMyContext());

        // The store id comes from the locally stored user settings, not from the view.
        recordCustomerRequest.storeId = userSpManagers.getStrore();
        recordCustomerRequest.recordProjectList = selectProjectEntities != null ? selectProjectEntities : new ArrayList<SelectProjectEntity>();
        cbie.isPlatformCust = isPlatformCust;
        cbie.saasCustId = saasCustId;
        // remark is the current text of the view's description field, read through
        // VdsAgent.trackEditTextSilent.
        recordCustomerRequest.remark = VdsAgent.trackEditTextSilent(mView.getEtCustomerDesc()).toString();
        recordCustomerRequest.agentCustInfoDto = cbie;
        // alterBeforeGuide is sent twice, inside agentCustInfoDto and at the top level of the
        // request.
        recordCustomerRequest.alterBeforeGuide = cbie.alterBeforeGuide;
        // The path mobile is filtered by StringUtil.toFilterPhoneEmpty, while the body still holds
        // cbie.custMobile as set above.
        addNewFlowable(mModel.recordHouse(cbie.agentId, StringUtil.toFilterPhoneEmpty(cbie.custMobile), recordCustomerRequest), new IRequestResult<CustomerInfoEntity>() {
            @Override
            public void onSuccess(CustomerInfoEntity entity) {
                if (mView != null) {
                    mView.recordHouseSuc(entity);
                }

            }

            @Override
            public void onFail(int code, String msg) {
                // Failure only shows a toast; the form keeps its input so the user can submit
                // again once onComplete re-enables the button.
                if (mView != null) {
                    mView.showToast(msg);
                }
            }

            @Override
            public void onComplete() {
                mView.getBtnSave().setClickable(true);
                mView.closeProgressMsg();
            }
        });

    }


    @Override
    public void setCustomerInfo() {
        mView.showProgressMsg("加载中");
        // A masked mobile such as 139****0000 is reduced by getMobileWithoutHint before the
        // lookup; an empty one goes to StringUtil.toFilterPhoneEmpty as it is.
        String hintMobile = cbie.custMobile;

        if (!TextUtils.isEmpty(hintMobile)) {
            hintMobile = getMobileWithoutHint(hintMobile.trim());
        }

        addNewFlowable(mModel.setCustomerInfo(mView.getAgentId().intValue(),
                StringUtil.toFilterPhoneEmpty(hintMobile)), new IRequestResult<CustomerInfoEntity>() {
            @Override
            public void onSuccess(CustomerInfoEntity data) {
                if (mView != null) {
                    // The whole record is replaced, not merged, so values set earlier on cbie are
                    // dropped; initCustomerInfo passes no data, so the new values live in cbie.
                    cbie = data;
                    mView.initCustomerInfo();
                }
            }

            @Override
            public void onFail(int code, String msg) {
            }

            @Override
            public void onComplete() {
                mView.closeProgressMsg();
            }
        });
    }



    @Override
    public void getCusotmerListByKey(int isRecommand, PageInfo pageInfo, String searchKey,
                                     int firstMark, int secondMark) {
        // firstMark and secondMark are sent as guideStatus and guideTime; paging comes from
        // pageInfo.
        CustomerPageRequest customerPageRequest = new CustomerPageRequest();
        customerPageRequest.pageSize = pageInfo.pageSize;
        customerPageRequest.pageNo = pageInfo.pageNo;
        customerPageRequest.searchKey = searchKey;
        customerPageRequest.guideStatus = firstMark;
        customerPageRequest.guideTime = secondMark;

        // The request travels as a fastjson string under the single key "body", not as separate
        // fields.
        String bParams = JSON.toJSONString(customerPageRequest);
        HashMap<String, String> params = new HashMap<>();
        params.put("body", bParams);
        addNewFlowable(mModel.getCusotmerListByKey(
                mView.getAgentId().intValue(),
                isRecommand,
                params
        ), new IRequestResult<List<CustomerEntity>>() {
            @Override
            public void onSuccess(List<CustomerEntity> data) {
                if (mView != null) {
                    mView.getCusotmerListByKeyResult(true, data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mView != null) {
                    // The view is called with false and null after the toast, so it hears back on
                    // failure as well as on success.
                    mView.showToast(msg);
                    mView.getCusotmerListByKeyResult(false, null);
                }
            }

            @Override
            public void onComplete() {

            }
        });


    }

    @Override
    public void fetchRecommendPropertyList(String custMobile, int custType) {
        // Unlike recordHouse, no progress message is shown and custMobile is passed on without
        // phone filtering.
        addNewFlowable(mModel.fetchRecommendPropertyList(
                mView.getAgentId().intValue(),
                custMobile,
                custType
        ), new IRequestResult<RecommendPropertyEntity>() {
            @Override
            public void onSuccess(RecommendPropertyEntity data) {
                if (mView != null) {
                    mView.fetchRecommendPropertyListResult(true, data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mView != null) {
                    mView.showToast(msg);
                    mView.fetchRecommendPropertyListResult(false, null);
                }
            }

            @Override
            public void onComplete() {

            }
        });


    }

    @Override
    public void customerRecommend(String custMobile, CustomerBaseInfoEntity customerBaseInfoEntity) {
        // addNewFlowableT is used here because the reply carries no payload and the callback
        // receives the whole CommonResponse.
        addNewFlowableT(mModel.customerRecommend(
                mView.getAgentId().intValue(),
                custMobile,
                customerBaseInfoEntity
        ), new IRequestResult<CommonResponse>() {
            @Override
            public void onSuccess(CommonResponse data) {
                if (mView != null) {
                    // The response content is not read; success only triggers the view's refresh.
                    mView.toRefreshListViewFirst();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mView != null) {
                    mView.showToast(msg);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Strips the mask from an 11-character masked mobile. Trailing mask: 139000000** matches the
     * first pattern and keeps the first nine digits, 139000000. Middle mask: 139****0000 matches
     * the second and joins characters 0 to 2 with 7 to 10, giving 1390000. Anything else, such as
     * a full number, is returned as StringUtil.setEmptyNotNull gave it.
     */
    protected String getMobileWithoutHint(String hintMobile) {
        String mobile = StringUtil.setEmptyNotNull(hintMobile);
        if (mobile.matches("^[1][3-9]\\d{7}\\*{2}$")) {//最后两位是星号
            mobile = mobile.substring(0, 9);
        } else if (mobile.matches("^[1][3-9][0-9]\\*{4}\\d{4}$")) {//中间四位是星号
            mobile = mobile.substring(0, 3) + mobile.substring(7, 11);
        }
        return mobile;
    }


    /**
     * Takes agentId from the caller instead of the view, unlike the contract methods; success is
     * reported through gradeBrokerSuc and the progress message is closed in onComplete.
     */
    public void gradeBroker(int agentId, int brokerId, BrokerScoreEntity brokerScoreEntity) {
        mView.showProgressMsg("正在加载");
        addNewFlowableT(mModel.gradeBroker(agentId, brokerId, brokerScoreEntity), new IRequestResult<CommonResponse>() {
            @Override
            public void onSuccess(CommonResponse data) {
                if (mView != null) {
                    mView.gradeBrokerSuc();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mView != null) {
                    mView.showToast(msg);
                }
            }

            @Override
            public void onComplete() {
                mView.closeProgressMsg();
            }
        });
    }
}
