/*
 * Shows and edits a house's on-site survey details and hands them back to the screen that opened
 * it. These are the ti/hu counts, purchase price, payment, buy time, loan, lease and owner count.
 * Incoming data arrives as an EsfAddHouseVo extra under RESULT and is copied into
 * EsfPublishVerifyInfoVm, which the data-bound layout edits; numbers become display strings on the
 * way in. On finish, the view model's state is turned back into numbers in a new EsfAddHouseVo,
 * which is returned under the same key.
 */
package com.prinonia.mobile.esfagent.publishhouse.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;

import com.prinonia.agent.xf.entity.pojo.house.HousePurchaseVo;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivityWithTitle;
import com.prinonia.mobile.esfagent.databinding.EsfActivityPublishVerifyInfoBinding;
import com.prinonia.mobile.esfagent.entity.EsfAddHouseVo;
import com.prinonia.mobile.esfagent.utils.DateUtil;
import com.prinonia.mobile.esfagent.viewmodel.EsfPublishVerifyInfoVm;

public class EsfPublishVerifyInfoActivity extends BaseActivityWithTitle {

    public static final String RESULT = "ESFADDHOUSEVO";

    /**
     * Created in initViews; finish reads it without a null check, so finish relies on initViews
     * having run first.
     */
    EsfPublishVerifyInfoVm esfPublishVerifyInfoVm;
    EsfActivityPublishVerifyInfoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initViews() {
        super.initViews();
        binding = DataBindingUtil.bind(getContentView());
        esfPublishVerifyInfoVm = new EsfPublishVerifyInfoVm(getActivity(), binding);
        binding.setActivity(esfPublishVerifyInfoVm);

        //拿到之前页面的实勘数据
        EsfAddHouseVo addHouseVo = (EsfAddHouseVo) getIntent().getSerializableExtra(RESULT);
        // The same RESULT key carries data in and out; a missing extra leaves every view-model
        // field at its default.
        if (addHouseVo != null) {

            //楼层户数
            if (addHouseVo.getTi() != null) {
                esfPublishVerifyInfoVm.setTi(addHouseVo.getTi());
            }
            // The combined label needs both counts, so it is built only when hu and ti are both
            // present; e.g. ti 2 and hu 4 give "2梯4户".
            if (addHouseVo.getHu() != null) {
                esfPublishVerifyInfoVm.setHu(addHouseVo.getHu());
                if (addHouseVo.getTi() != null) {
                    esfPublishVerifyInfoVm.setTihu(addHouseVo.getTi() + "梯" + addHouseVo.getHu() + "户");
                }
            }

            if (addHouseVo.getHousePurchaseDTO() != null) {

                //设置购入价
                if (addHouseVo.getHousePurchaseDTO().getPurchasePrice() > 0) {
                    // Zero or negative values are treated as unset and leave the field empty
                    // instead of showing 0; buy time, loan amount, lease remain and owner count
                    // follow the same rule.
                    esfPublishVerifyInfoVm.setPurchasePricre(addHouseVo.getHousePurchaseDTO().getPurchasePrice() + "");
                }

                //设置付款方式
                esfPublishVerifyInfoVm.setPayment(addHouseVo.getHousePurchaseDTO().getPayment());

                //数据回显 买入时间
                if (addHouseVo.getHousePurchaseDTO().getBuyTime() > 0) {
                    esfPublishVerifyInfoVm.setBuyTime(DateUtil.getTimeWithline(addHouseVo.getHousePurchaseDTO().getBuyTime()));
                }

                //数据回显 购入时贷款
                esfPublishVerifyInfoVm.setLoan(addHouseVo.getHousePurchaseDTO().getLoan());

                //贷款余额
                if (addHouseVo.getHousePurchaseDTO().getLoanAmount() > 0) {
                    esfPublishVerifyInfoVm.setLoanAmount(addHouseVo.getHousePurchaseDTO().getLoanAmount() + "");
                }

                //租约
                esfPublishVerifyInfoVm.setLease(addHouseVo.getHousePurchaseDTO().getLease());

                //剩余租期
                if (addHouseVo.getHousePurchaseDTO().getLeaseRemain() > 0) {
                    esfPublishVerifyInfoVm.setLeaseRemain(addHouseVo.getHousePurchaseDTO().getLeaseRemain() + "");
                }

                //物业登独交
                if (addHouseVo.getHousePurchaseDTO().getPropertyRightNumber() > 0) {
                    // Code 5 is shown as "4人以上"; any other positive count n shows as n followed by
                    // 人, e.g. 2 becomes "2人". The raw number is kept separately because finish
                    // sends back the int, not the label.
                    if (addHouseVo.getHousePurchaseDTO().getPropertyRightNumber() == 5) {
                        esfPublishVerifyInfoVm.setPropertyRightNumber("4人以上");
                    } else {
                        esfPublishVerifyInfoVm.setPropertyRightNumber(addHouseVo.getHousePurchaseDTO().getPropertyRightNumber() + "人");
                    }
                    esfPublishVerifyInfoVm.setPropertyRightNumberInt(addHouseVo.getHousePurchaseDTO().getPropertyRightNumber());
                }
            }
        }
    }

    @Override
    public void afterViews() {
        super.afterViews();
        setTitleText("实勘信息");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_publish_verify_info;
    }

    @Override
    public void finish() {

        // Builds a fresh result object on every finish, including back navigation, and always
        // reports RESULT_OK. Values left blank stay at the new object's defaults rather than
        // carrying over the incoming ones.
        Intent intent = new Intent();
        EsfAddHouseVo addHouseVo = new EsfAddHouseVo();
        //页面相关实勘信息
        HousePurchaseVo housePurchaseVo = new HousePurchaseVo();

        //楼层户数
        if (esfPublishVerifyInfoVm.getTi() > 0) {
            //填写梯数
            addHouseVo.setTi(esfPublishVerifyInfoVm.getTi());
        }
        // Counts of zero or less are not copied, so the result's ti and hu stay unset.
        if (esfPublishVerifyInfoVm.getHu() > 0) {
            //填写户数
            addHouseVo.setHu(esfPublishVerifyInfoVm.getHu());
        }

        //设置房屋实勘数据到house
        addHouseVo.setHousePurchaseDTO(housePurchaseVo);

        //付款方式
        housePurchaseVo.setPayment(esfPublishVerifyInfoVm.getPayment());

        //买入时间
        housePurchaseVo.setBuyTime(esfPublishVerifyInfoVm.getBuyTimeLong());

        // Text fields are converted only when non-empty; purchase price goes through
        // Double.parseDouble and loan amount and remaining lease through Integer.parseInt, so a
        // value not in that form throws NumberFormatException and the result is not returned.
        if (!TextUtils.isEmpty(esfPublishVerifyInfoVm.getPurchasePricre())) {
            //填写购入价
            housePurchaseVo.setPurchasePrice(Double.parseDouble(esfPublishVerifyInfoVm.getPurchasePricre()));
        }

        //是否贷款
        housePurchaseVo.setLoan(esfPublishVerifyInfoVm.getLoan());

        //贷款余额
        if (!TextUtils.isEmpty(esfPublishVerifyInfoVm.getLoanAmount())) {
            housePurchaseVo.setLoanAmount(Integer.parseInt(esfPublishVerifyInfoVm.getLoanAmount()));
        }

        //是否出租（租约）
        housePurchaseVo.setLease(esfPublishVerifyInfoVm.getLease());

        //剩余租期
        if (!TextUtils.isEmpty(esfPublishVerifyInfoVm.getLeaseRemain())) {
            housePurchaseVo.setLeaseRemain(Integer.parseInt(esfPublishVerifyInfoVm.getLeaseRemain()));
        }

        //物业登独交
        if (!TextUtils.isEmpty(esfPublishVerifyInfoVm.getPropertyRightNumber())) {
            // The label only shows whether an owner count was chosen; the stored int (such as 5)
            // is what gets sent.
            housePurchaseVo.setPropertyRightNumber(esfPublishVerifyInfoVm.getPropertyRightNumberInt());
        }

        intent.putExtra(RESULT, addHouseVo); //返回实勘数据
        setResult(Activity.RESULT_OK, intent);
        // setResult must come before super.finish so the caller receives the packed data.
        super.finish();
    }
}
