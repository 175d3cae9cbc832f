/*
 * Drives the report-record screen by turning UI arguments into request bodies, subscribing to the
 * Model's Flowables through the addNewFlowable helpers, and routing success, failure and
 * completion to View callbacks. Several requests wrap their parameters as a JSON string under a
 * single "body" key. Submitting operations open a progress message before the request and close it
 * in onComplete. Every callback checks mView for null before use, since the view may already be
 * gone when a response arrives. On success, saving a follow-up also finishes the current Activity
 * and opens the follow-record screen.
 */
package com.prinonia.agent.xf.logic.record;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.prinonia.agent.mobile.xf.iface.IRequestResult;
import com.prinonia.agent.mobile.xf.utils.StringUtil;
import com.prinonia.agent.xf.entity.option.request.AddSelfCustRequest;
import com.prinonia.agent.xf.entity.option.request.CustomerFllowerWriteRequest;
import com.prinonia.agent.xf.entity.pojo.customer.CustomerInfoEntity;
import com.prinonia.agent.xf.entity.pojo.customer.FollowRecord;
import com.prinonia.agent.xf.entity.pojo.house.CrossCityProjectEntity;
import com.prinonia.agent.xf.ui.record.Act_followRecord;
import com.prinonia.net.api.CommonResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class ReportPresenter extends IReportContract.Presenter {

    public static final int CUSTOMER_LISTTYPE_ALL = 6;

    public List<CustomerInfoEntity> custInfoDtoEntities;
    /**
     * Set to true in the onComplete of both queryRecordDetail and queryCustsFollow, and never
     * reset in this class.
     */
    public boolean isCustInfoDtoEntityLoadFinish;

    @Override
    public void queryPeportRecord(int pageNo, int saasCustId, String searchKey) {
        // Builds a body such as {"searchKey":"abc","pageInfo":{"pageNo":2,"pageSize":20}}, with
        // the page size fixed at 20 per request.
        JSONObject jsonBody = new JSONObject();
        JSONObject pageInfo = new JSONObject();
        // Any exception here is swallowed, so the request still goes out with whatever fields were
        // put before it.
        try {
            jsonBody.put("searchKey", searchKey);
            pageInfo.put("pageNo", pageNo);
            pageInfo.put("pageSize", 20);// 报备一页多少条
            jsonBody.put("pageInfo", pageInfo);
        } catch (Exception e) {

        }

        HashMap<String, String> params = new HashMap<>();
        params.put("body", jsonBody.toString());
        // addNewFlowableS is used because this Model call yields a raw String rather than a
        // CommonResponse, and intValue() unboxes the view's agent id.
        addNewFlowableS(mModel.queryPeportRecord(mView.getAgentId().intValue(), saasCustId, params), new IRequestResult<String>() {

            @Override
            public void onSuccess(String data) {
                // Stays null when the response is empty or Gson fails to parse it, so loadSuccess
                // must handle a null list.
                List<CustomerInfoEntity> lists = null;
                try {
                    if (!StringUtil.isNull(data)) {
                        lists = new Gson().fromJson(data, new TypeToken<List<CustomerInfoEntity>>() {
                        }.getType());
                    }
                } catch (Exception e) {

                }
                if (mView != null) {
                    mView.loadSuccess(lists);
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                if (mView != null) {
                    mView.onFail(errCode, errMsg);
                }
            }

            @Override
            public void onComplete() {
                if (mView != null) {
                    mView.onComplete();
                }
            }

        });
    }

    @Override
    public void resendMessage(final String custMobile, int saasCustId) {
        // Opened before subscribing and closed only in onComplete, so the dialog stays up through
        // both success and failure.
        mView.showProgressMsg("正在补发短信给客户");
        addNewFlowableT(mModel.resendMessage(mView.getAgentId().intValue(), custMobile, saasCustId), new IRequestResult<CommonResponse>() {

            @Override
            public void onSuccess(CommonResponse data) {
                if (mView != null) {
                    mView.showToast("短信补发成功");
                    // Passes the mobile number back so the view can tell which customer's message
                    // was resent.
                    mView.resendMessageSuc(custMobile);
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                if (mView != null) {
                    mView.showToast(errMsg);
                }
            }

            @Override
            public void onComplete() {
                if (mView != null) {
                    mView.closeProgressMsg();
                }
            }

        });
    }

    @Override
    public void queryRecordDetail(int saasCustId, String custMobile, int cusRecomId, int isPlatformCust) {
        // Sends saasCustId and isPlatformCust in the JSON body, while custMobile and cusRecomId go
        // to the Model as separate arguments.
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("saasCustId", saasCustId);
            jsonBody.put("isPlatformCust", isPlatformCust);
        } catch (Exception e) {
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("body", jsonBody.toString());

        addNewFlowable(mModel.queryRecordDetail(custMobile, cusRecomId, params), new IRequestResult<CustomerInfoEntity>() {

            @Override
            public void onSuccess(CustomerInfoEntity data) {
                if (mView != null) {
                    mView.queryRecordDetail(data);
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                if (mView != null) {
                    mView.showToast(errMsg);
                    // Failure still calls queryRecordDetail, with null, so the view handles both
                    // outcomes through the same callback.
                    mView.queryRecordDetail(null);
                }
            }

            @Override
            public void onComplete() {
                // Marks the detail load as finished; the shared flag is the only state that
                // onComplete changes here.
                isCustInfoDtoEntityLoadFinish = true;
            }

        });
    }

    @Override
    public void addSelfCust(String custMobile, String fullCustMobile, int projectId, int saasCustId) {
        mView.showProgressMsg("正在提交...");
        // Copies all four arguments straight into the request object with no validation or
        // reformatting.
        AddSelfCustRequest request = new AddSelfCustRequest();
        request.custMobile = custMobile;
        request.fullCustMobile = fullCustMobile;
        request.projectId = projectId;
        request.saasCustId = saasCustId;
        addNewFlowable(mModel.addSelfCust(request), new IRequestResult<CrossCityProjectEntity>() {

            @Override
            public void onSuccess(CrossCityProjectEntity data) {
                if (mView != null) {
                    mView.addSelfCustResult(data);
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                if (mView != null) {
                    mView.showToast(errMsg);
                }
            }

            @Override
            public void onComplete() {
                if (mView != null) {
                    mView.closeProgressMsg();
                }
            }

        });

    }

    @Override
    public void customerFllowerWrite(final String customerMobile, final String customerName, final int customerGanger, String fullCustMobile, final int saasCustId, String followType, String levelEvaluation, final String followRemark) {
        mView.showProgressMsg("正在提交...");
        CustomerFllowerWriteRequest customerFllowerWriteRequest = new CustomerFllowerWriteRequest();
        // Maps the three follow-type labels to codes 1, 2 and 3 in that order; any other label, or
        // null, leaves type unset.
        if ("电话".equals(followType)) {
            customerFllowerWriteRequest.type = 1;
        } else if ("约看".equals(followType)) {
            customerFllowerWriteRequest.type = 2;
        } else if ("带看".equals(followType)) {
            customerFllowerWriteRequest.type = 3;
        }
        customerFllowerWriteRequest.level = levelEvaluation;
        customerFllowerWriteRequest.remark = followRemark;

        // The agent id is passed without intValue() because this Model method takes a long.
        addNewFlowableT(mModel.customerFllowerWrite(mView.getAgentId(), fullCustMobile, saasCustId, customerFllowerWriteRequest), new IRequestResult<CommonResponse>() {

            @Override
            public void onSuccess(CommonResponse data) {
                if (mView != null) {
                    mView.showToast("添加跟进成功");

                    // The remark travels back to the launching screen via setResult, which must
                    // run before finish() for the caller to receive it.
                    Intent intent = new Intent();
                    intent.putExtra("remark", followRemark);
                    ((Activity) mView.getMyContext()).setResult(Activity.RESULT_OK, intent);
                    // Opens the follow-record list for the same customer before closing the
                    // current form, so the user lands on the updated records.
                    Act_followRecord.toHere(((Activity) mView.getMyContext()), customerMobile, customerName, customerGanger, saasCustId);

                    ((Activity) mView.getMyContext()).finish();
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                if (mView != null) {
                    mView.showToast(errMsg);
                }
            }

            @Override
            public void onComplete() {
                if (mView != null) {
                    mView.closeProgressMsg();
                }
            }

        });
    }

    @Override
    public void queryCustsFollow(String custMobile, int saasCustId, int pageNo, int pageSize) {
        // Unlike the report list, page size comes from the caller, and packing errors are logged
        // instead of silently ignored.
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("pageSize", pageSize);
            jsonBody.put("pageNo", pageNo);
        } catch (Exception e) {
            Log.e("NetJson：", "FollowRecordFragment:[跟进记录]接口数据打包错误");
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("body", jsonBody.toString());
        addNewFlowable(mModel.queryCustsFollow(mView.getAgentId().intValue(), custMobile, saasCustId, params), new IRequestResult<List<FollowRecord>>() {

            @Override
            public void onSuccess(List<FollowRecord> data) {
                if (mView != null) {
                    mView.queryCustsFollowsult(data);
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                if (mView != null) {
                    mView.showToast(errMsg);
                    // As with record detail, failure reports null through the success callback
                    // after showing the error toast.
                    mView.queryCustsFollowsult(null);
                }
            }

            @Override
            public void onComplete() {
                isCustInfoDtoEntityLoadFinish = true;
            }

        });
    }

    /**
     * Not declared in the contract's Presenter, so callers need a ReportPresenter reference to use
     * it. On success the view is asked to reload its list from the first page. No progress message
     * is opened, so onComplete has nothing to close.
     */
    public void customerRecommend(String custMobile, CustomerInfoEntity custInfoDtoEntity) {
        addNewFlowableT(mModel.customerRecommendDetail(mView.getAgentId().intValue(), custMobile, custInfoDtoEntity), new IRequestResult<CommonResponse>() {

            @Override
            public void onSuccess(CommonResponse data) {
                if (mView != null) {
                    mView.toRefreshListViewFirst();
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                if (mView != null) {
                    mView.showToast(errMsg);
                }
            }

            @Override
            public void onComplete() {
            }

        });
    }

}
