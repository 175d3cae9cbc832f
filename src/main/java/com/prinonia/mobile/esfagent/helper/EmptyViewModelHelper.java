/*
 * Builds EsfListEmptyVm placeholders for empty list pages. Each factory sets an image, a message
 * and top padding, often a minimum height, and usually either hides the operate area or adds a
 * button whose click opens a page through NewHouseAPIImpl. The dispatchers createHousePageEmptyVm
 * and createCommentEmptyVm choose a factory by checking the error code first, then the list type
 * string, and otherwise fall back to a default. The page-level wrappers only work out padding and
 * height from AndroidUtils before delegating. Nothing is cached: every call returns a new view
 * model.
 */
package com.prinonia.mobile.esfagent.helper;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.sdk.NewHouseAPIImpl;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.viewmodel.EsfListEmptyVm;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class EmptyViewModelHelper {

    //其他
    public static final String ERROR_CODE_CUSTOMER_DD_HOME = "customer_dd";
    /**
     * These type keys, together with ERROR_CODE_CUSTOMER_DD_HOME above, are matched against the
     * dispatchers' type argument, not against error codes.
     */
    public static final String ERROR_CODE_CUSTOMER_LIST = "customer_list";
    public static final String ERROR_CODE_ROB_CUSTOMER_LIST = "rob_customer_list";

    //跳转拦截错误码
    //审核
    public static final String ERROR_CODE_13212 = "13212";//未绑定门店
    public static final String ERROR_CODE_13213 = "13213";//未完成实名认证
    public static final String ERROR_CODE_13104 = "13104";//未开通客多多
    public static final String ERROR_CODE_13041 = "13041";//实名认证审核
    public static final String ERROR_CODE_13040 = "13040";//门店审核
    //跳转拦截错误码
    public static final String ERROR_CODE_13105 = "13105";//未开通客多多

    /**
     * Groups the five codes that both dispatchers check first. ERROR_CODE_13105 is not in this
     * array and is handled only by createCommentEmptyVm.
     */
    public static final String[] SPECIAL_ERROR_CODE = new String[]{ERROR_CODE_13040,
            ERROR_CODE_13041,
            ERROR_CODE_13213,
            ERROR_CODE_13212,
            ERROR_CODE_13104
    };

    public static EsfListEmptyVm createHouseHomePageEmptyVm(Context context,String errorCode){
        int paddingTop = 80;
        // Height is the page content height minus AndroidUtils.dip2px(context, 130). It applies
        // only to the type and default branches, because the error-code branches compute their
        // own.
        int height = AndroidUtils.getPageContentHeight(context) - AndroidUtils.dip2px(context, 130);
        return createHousePageEmptyVm(context,errorCode,null, paddingTop, height);
    }

    public static EsfListEmptyVm createCustomerHomePageEmptyVm(Context context,String errorCode,String type){
        int paddingTop = 80;
        // Uses the same top padding as the house home page but the full content height, and the
        // type argument selects the customer placeholders.
        int height = AndroidUtils.getPageContentHeight(context);
        return createHousePageEmptyVm(context,errorCode,type, paddingTop, height);
    }
    /**
     * 全屏显示空页面
     */
    public static EsfListEmptyVm createHouseWholePageEmptyVm(Context context,String errorCode) {
        int height = AndroidUtils.getPageContentHeight(context);
        // Uses top padding 200 and the full content height; a matching error code still takes
        // priority over the plain house placeholder.
        return createHousePageEmptyVm(context,errorCode,null,200, height);
    }

    public static EsfListEmptyVm createHousePageEmptyVm(Context context,String errorCode,String type, int paddingTop, int height) {
        // The error-code branches ignore the paddingTop and height arguments and always use 200
        // and the full page content height, so these messages look the same whichever wrapper
        // called. ERROR_CODE_13104 maps to the version without a button, and ERROR_CODE_13105 is
        // not matched here, so it falls through to the type check.
        if (!TextUtils.isEmpty(errorCode)) {
            if (TextUtils.equals(ERROR_CODE_13040, errorCode)) {
                return createStoreAuditingEmptyVm(200, AndroidUtils.getPageContentHeight(context));
            } else if (TextUtils.equals(ERROR_CODE_13041, errorCode)) {
                return createVerifiedAuditingEmptyVm(200, AndroidUtils.getPageContentHeight(context));
            } else if (TextUtils.equals(ERROR_CODE_13213, errorCode)) {
                return createVerifiedEmptyVm(200, AndroidUtils.getPageContentHeight(context));

            } else if (TextUtils.equals(ERROR_CODE_13212, errorCode)) {
                return createNoStoreEmptyVm(200, AndroidUtils.getPageContentHeight(context));

            } else if (TextUtils.equals(ERROR_CODE_13104, errorCode)) {
                return createNoCustomerDDEmptyVm(200, AndroidUtils.getPageContentHeight(context));
            }
        }
        // Type is consulted only when the error code is empty or unmatched; an unknown or empty
        // type gives the house placeholder. For example, code "13212" with type customer_list
        // yields the no-store view, not the customer one.
        if (!TextUtils.isEmpty(type)) {
            if (TextUtils.equals(ERROR_CODE_CUSTOMER_DD_HOME, type)) {
                return createCustomerDDEmptyVm(paddingTop, height);
            } else if (TextUtils.equals(ERROR_CODE_CUSTOMER_LIST, type)) {
                return createCustomerEmptyVm(paddingTop, height);
            }
        }
        return createHouseEmptyVm(paddingTop, height);
    }
    /**
     * 按错误码或列表类型生成空页面，默认为无可抢客户
     */
    public static EsfListEmptyVm createCommentEmptyVm(Context context,String errorCode,String type, int paddingTop, int height) {
        // Unlike createHousePageEmptyVm, every branch here uses the given paddingTop and height
        // where the factory accepts them. Both ERROR_CODE_13104 and ERROR_CODE_13105 lead to the
        // view with an opening button.
        if (!TextUtils.isEmpty(errorCode)) {
            if (TextUtils.equals(ERROR_CODE_13040, errorCode)) {
                return createStoreAuditingEmptyVm(paddingTop, height);
            } else if (TextUtils.equals(ERROR_CODE_13041, errorCode)) {
                return createVerifiedAuditingEmptyVm(paddingTop, height);
            } else if (TextUtils.equals(ERROR_CODE_13213, errorCode)) {
                return createVerifiedEmptyVm(paddingTop, height);
            } else if (TextUtils.equals(ERROR_CODE_13212, errorCode)) {
                return createNoStoreEmptyVm(paddingTop, height);
            } else if (TextUtils.equals(ERROR_CODE_13104, errorCode)) {
                return createRobNoKDDEmptyVm(paddingTop);
            } else if (TextUtils.equals(ERROR_CODE_13105, errorCode)) {
                return createRobNoKDDEmptyVm(paddingTop);
            }
        }

        // The type check runs only when no code matched. The rob list type and any unknown or
        // empty type both end at the rob-customer placeholder, which sets no minimum height.
        if (!TextUtils.isEmpty(type)) {
            if (TextUtils.equals(ERROR_CODE_CUSTOMER_DD_HOME, type)) {
                return createCustomerDDEmptyVm(paddingTop, height);
            } else if (TextUtils.equals(ERROR_CODE_CUSTOMER_LIST, type)) {
                return createCustomerEmptyVm(paddingTop, height);
            }else if(TextUtils.equals(ERROR_CODE_ROB_CUSTOMER_LIST,type)){
                return createRobCustomerEmptyVm(paddingTop);
            }
        }

        return createRobCustomerEmptyVm(paddingTop);
    }

    /**
     * 全屏显示暂无房源
     */
    public static EsfListEmptyVm createHouseWholePageEmptyVm(Context context) {
        // Skips error-code handling entirely, unlike the two-argument overload.
        int paddingTop = 200;
        int height = AndroidUtils.getPageContentHeight(context);
        return createHouseEmptyVm(paddingTop, height);
    }

    /**
     * 首页显示暂无房源
     */
    public static EsfListEmptyVm createHouseHomePageNormalEmptyVm(Context context) {
        // Uses top padding 80 with the full content height and no error-code check.
        int paddingTop = 80;
        int height = AndroidUtils.getPageContentHeight(context);
        return createHouseEmptyVm(paddingTop, height);
    }

    public static EsfListEmptyVm createHouseEmptyVm(int paddingTop, int height) {
        return new EsfListEmptyVm()
                .setImageRes(R.mipmap.esf_icon_new_empty_3)
                .setText("暂无房源")
                .setPaddingTop(paddingTop)
                .setMinimunHeight(height)
                .setOperateVisible(false);
    }

    /**
     * 无通知
     */
    public static EsfListEmptyVm createNotifyEmptyVm(int paddingTop, int height) {
        return new EsfListEmptyVm()
                .setImageRes(R.mipmap.esf_icon_new_empty_6)
                .setText("暂无通知")
                .setPaddingTop(paddingTop)
                .setMinimunHeight(height)
                .setOperateVisible(false);
    }

    /**
     * 未开通客多多
     */
    public static EsfListEmptyVm createNoCustomerDDEmptyVm(int paddingTop, int height) {
        // Used by createHousePageEmptyVm for ERROR_CODE_13104; it carries the same message as
        // createRobNoKDDEmptyVm but hides the operate area instead of adding a button.
        return new EsfListEmptyVm()
                .setImageRes(R.mipmap.esf_icon_new_empty_6)
                .setText("还未开通客多多，不能获得房多多客户")
                .setPaddingTop(paddingTop)
                .setMinimunHeight(height)
                .setOperateVisible(false);
    }

    public static EsfListEmptyVm createNoStoreEmptyVm(int paddingTop, int height) {
        // Reached from both dispatchers for ERROR_CODE_13212, and its button leads to store
        // binding.
        return new EsfListEmptyVm()
                .setImageRes(R.mipmap.esf_icon_new_empty_1)
                .setText("未绑定门店")
                .setPaddingTop(paddingTop)
                .setMinimunHeight(height)
                .setOperaText("去绑定", new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        // The click goes to VdsAgent.onClick before navigation. The target page is
                        // opened with the clicked view's context, so the factory holds no Context
                        // of its own.
                        VdsAgent.onClick(this, v);
                        NewHouseAPIImpl.gotoBindStores(v.getContext());
                    }
                });
    }

    public static EsfListEmptyVm createStoreAuditingEmptyVm(int paddingTop, int height) {
        return new EsfListEmptyVm()
                .setImageRes(R.mipmap.esf_icon_new_empty_2)
                .setText("绑定门店申请在审核中，及时联系店长审核通过")
                .setPaddingTop(paddingTop)
                .setMinimunHeight(height)
                .setOperateVisible(false);
    }

    public static EsfListEmptyVm createVerifiedEmptyVm(int paddingTop, int height) {
        return new EsfListEmptyVm()
                .setImageRes(R.mipmap.esf_icon_new_empty_4)
                .setText("未实名认证")
                .setPaddingTop(paddingTop)
                .setMinimunHeight(height)
                .setOperaText("去认证", new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        // Same click order as the store-binding button: VdsAgent first, then the
                        // certification page from the view's context.
                        VdsAgent.onClick(this, v);
                        NewHouseAPIImpl.gotoCertification(v.getContext());
                    }
                });

    }

    public static EsfListEmptyVm createVerifiedAuditingEmptyVm(int paddingTop, int height) {
        return new EsfListEmptyVm()
                .setImageRes(R.mipmap.esf_icon_new_empty_5)
                .setText("实名认证正在审核中，请等待1个工作日")
                .setPaddingTop(paddingTop)
                .setMinimunHeight(height)
                .setOperateVisible(false);
    }

    public static EsfListEmptyVm createCustomerDDEmptyVm(int paddingTop, int height) {
        // There is no setOperateVisible call here, so the operate area keeps whatever
        // EsfListEmptyVm sets by default.
        return new EsfListEmptyVm()
                .setImageRes(R.mipmap.esf_icon_new_empty_3)
                .setText("马上推广房源，获得更多客户")
                .setPaddingTop(paddingTop)
                .setMinimunHeight(height);
    }

    /**
     * 默认报表空值展示
     */
    public static EsfListEmptyVm createWeekGoalEmptyVm(int paddingTop) {
        // No minimum height is set, so the height comes from EsfListEmptyVm's default.
        return new EsfListEmptyVm()
                .setImageRes(R.mipmap.xjj_icon_empty_1)
                .setText("敬请期待")
                .setPaddingTop(paddingTop)
                .setOperateVisible(false);
    }

    public static EsfListEmptyVm createCustomerEmptyVm(int paddingTop, int height) {
        return new EsfListEmptyVm()
                .setImageRes(R.mipmap.esf_icon_customer_no_data)
                .setText("暂无客户")
                .setMinimunHeight(height)
                .setPaddingTop(paddingTop)
                .setOperateVisible(false);
    }

    public static EsfListEmptyVm createHouseListNoSetVm(int paddingTop, int height) {
        return new EsfListEmptyVm()
                .setImageRes(R.mipmap.esf_icon_new_empty_3)
                .setText("设置主营小区精准获客")
                .setPaddingTop(paddingTop)
                .setOperateVisible(false)
                .setOperaText("去设置", new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        NewHouseAPIImpl.gotoSetGeoponicsCell(v.getContext());
                    }
                });
    }

    public static EsfListEmptyVm createRobCustomerEmptyVm(int paddingTop) {
        // Like createWeekGoalEmptyVm, it takes only paddingTop and sets no minimum height;
        // createCommentEmptyVm uses it as its final default.
        return new EsfListEmptyVm()
                .setImageRes(R.mipmap.esf_icon_customer_no_data)
                .setText("没有可抢客户啦～")
                .setPaddingTop(paddingTop)
                .setOperateVisible(false);
    }

    public static EsfListEmptyVm createRobNoKDDEmptyVm(int paddingTop) {
        // Shared by ERROR_CODE_13104 and ERROR_CODE_13105 in createCommentEmptyVm. It sets no
        // minimum height, and its button click calls NewHouseAPIImpl.gotoEsfKeDDPage with the
        // view's context.
        return new EsfListEmptyVm()
                .setImageRes(R.mipmap.esf_icon_new_empty_1)
                .setText("还未开通客多多，不能获得房多多客户")
                .setPaddingTop(paddingTop)
                .setOperateVisible(false)
                .setOperaText("去开通", new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        NewHouseAPIImpl.gotoEsfKeDDPage(v.getContext(), 1);
                    }
                });
    }


}
