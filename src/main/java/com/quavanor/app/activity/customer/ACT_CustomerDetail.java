/*
 * Fills the customer fields either from a whole serialized customer or from separate extras, then
 * hosts a CustomerDetailFragment in the layout container and exposes the fields through getters.
 * The public resultCustomer and the flag set by setSendResultOnFinish together decide what finish
 * returns to the caller. Activity results arriving here are handed to the hosted fragment.
 */
package com.quavanor.app.activity.customer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quavanor.app.bean.CustomerInfoEntity;
import com.quavanor.app.fragment.customer.CustomerDetailFragment;
import com.quavanor.app.ui.base.BaseActivity;
import com.quavanor.mobile.agent.R;

/**
 * One customer's details (CustomerDetailFragment): opened with the customer's "phone" (and "name",
 * "sex", "level", "saasCustId", "isPlatformCust" when known) or, through start, with the whole customer. When the customer is found
 * on the server, leaving sends RESULT_OK with the customer last edited ("ci") so lists refresh.
 */
public class ACT_CustomerDetail extends BaseActivity {
    public static final String EXTRA_CUSTOMER = "customer";

    /**
     * Stays 0 when neither the customer nor the "saasCustId" extra supplies a value, and the same
     * holds for platformCustFlag.
     */
    public int customerId;
    public int platformCustFlag;
    public CustomerInfoEntity resultCustomer;
    private String phone;
    private String name;
    /**
     * -1 marks an unknown sex, matching the default used when the "sex" extra is absent.
     */
    private int sex = -1;
    private String level;
    /**
     * False by default, so finish sets no result unless setSendResultOnFinish(true) was called
     * first.
     */
    private boolean sendResultOnFinish;

    public static void start(Context context, CustomerInfoEntity customer) {
        Intent intent = new Intent(context, ACT_CustomerDetail.class);
        intent.putExtra(EXTRA_CUSTOMER, customer);
        context.startActivity(intent);
    }

    @Override
    public String getEventName() {
        return "app://agent.a.xf/customerDetail";
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.act_customer_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fields are filled before super.onCreate, during which the fragment manager
        // re-creates any saved fragment that may read them.
        Intent intent = getIntent();
        CustomerInfoEntity customer = (CustomerInfoEntity) intent.getSerializableExtra(EXTRA_CUSTOMER);
        // The whole customer takes precedence, and the separate extras are read only when it is
        // absent.
        if (customer != null) {
            phone = customer.custMobile;
            name = customer.custName;
            sex = customer.custGender;
            level = customer.custLevel;
            customerId = customer.saasCustId;
            platformCustFlag = customer.isPlatformCust;
        } else {
            phone = intent.getStringExtra("phone");
            name = intent.getStringExtra("name");
            sex = intent.getIntExtra("sex", -1);
            level = intent.getStringExtra("level");
            customerId = intent.getIntExtra("saasCustId", 0);
            platformCustFlag = intent.getIntExtra("isPlatformCust", 0);
        }
        super.onCreate(savedInstanceState);
        setTitle("客户详情");
        // Only on first creation: after recreation the saved fragment is restored, and adding
        // another would put two in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.customer_detail_container, new CustomerDetailFragment()).commit();
        }
    }

    public String getCustomerPhone() {
        return phone;
    }

    public String getCustomerName() {
        return name;
    }

    public int getCustomerSex() {
        return sex;
    }

    public String getCustomerLevel() {
        return level;
    }

    public void setSendResultOnFinish(boolean sendResultOnFinish) {
        this.sendResultOnFinish = sendResultOnFinish;
    }

    /** The fragment starts some pages from this activity (the intention, 0x222): their results are its. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on regardless of requestCode.
        getSupportFragmentManager().findFragmentById(R.id.customer_detail_container).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void finish() {
        if (sendResultOnFinish) {
            // Set before super.finish so the caller receives it.
            setResult(RESULT_OK, new Intent().putExtra("ci", resultCustomer));
        }
        super.finish();
    }
}
