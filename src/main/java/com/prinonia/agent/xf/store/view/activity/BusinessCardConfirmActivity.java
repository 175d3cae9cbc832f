package com.prinonia.agent.xf.store.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Environment;

import com.quavanor.mobile.mvvmcomponent.activity.BaseMvvmActivity;
import com.prinonia.agent.mobile.xf.utils.CommonUtil;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.databinding.ActivityBusinessCardConfirmBinding;
import com.prinonia.agent.xf.store.event.BusinessCardConfirmEvent;
import com.prinonia.agent.xf.store.viewmodel.BusinessCardConfirmVM;

import java.io.File;

/**
 * 名片认证: shows the agent's business card, its verification status and company name; a new card
 * image is picked here and handed back to the caller together with the company name.
 */
public class BusinessCardConfirmActivity extends BaseMvvmActivity<BusinessCardConfirmVM> {

    public static final String CARD_URL = "card_url";
    public static final String COMPANY_NAME = "company_name";
    public static final String ID_VERIFY_STATUS = "id_verify_status";

    private BusinessCardConfirmVM viewModel;
    private BusinessCardConfirmEvent clickEvent;

    public static void launch(Activity activity, String cardUrl, String companyName, int idVerifyStatus, int requestCode) {
        Intent intent = new Intent(activity, BusinessCardConfirmActivity.class);
        intent.putExtra(CARD_URL, cardUrl);
        intent.putExtra(COMPANY_NAME, companyName);
        intent.putExtra(ID_VERIFY_STATUS, idVerifyStatus);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public Class<BusinessCardConfirmVM> getViewModelType() {
        return BusinessCardConfirmVM.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityBusinessCardConfirmBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_business_card_confirm);
        Intent intent = getIntent();
        viewModel = new BusinessCardConfirmVM(intent.getStringExtra(CARD_URL), intent.getStringExtra(COMPANY_NAME),
                intent.getIntExtra(ID_VERIFY_STATUS, 0));
        binding.setViewModel(viewModel);
        clickEvent = new BusinessCardConfirmEvent();
        binding.setClickEvent(clickEvent);
        initTitleBar(binding.titleBar, true);
        setTitleBarWithTitleAndDefaultLeft("名片认证", null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && data != null && data.getData() != null) {
            viewModel.loadImage(new File(CommonUtil.getPath(this, data.getData())));
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            viewModel.loadImage(new File(Environment.getExternalStorageDirectory(), clickEvent.saveName));
        }
    }
}
