package com.quavanor.app.activity.customer;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.quavanor.app.bean.CustomerListResponse;
import com.quavanor.app.network.I_OnAttachJson;
import com.quavanor.app.network.NetJson;
import com.quavanor.app.ui.base.BaseActivity2;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one of the agent's customers (the server's customer list) for the caller: extra "phone" is a
 * number left out of the list, "type" comes back with the result, as do the picked customer's "name"
 * and "phone" (the extras the contact picker returns too).
 */
public abstract class BaseCustomerSelectActivity extends BaseActivity2 {

    private final List<CustomerListResponse.CustomerItem> customers = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void initViews() {
        ListView list = new ListView(this);
        list.setId(android.R.id.list);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            CustomerListResponse.CustomerItem c = customers.get(position);
            setResult(RESULT_OK, new Intent().putExtra("name", c.getCustName()).putExtra("phone", c.getCustMobile())
                    .putExtra("type", getIntent().getIntExtra("type", 0)));
            finish();
        });
        setContentView(list);
        super.initViews();
    }

    @Override
    protected void loadData() {
        NetJson.getInstance(this).get("/agents/" + getAgentId() + "/custs/", "{\"pageSize\":5000,\"lastTime\":0}", new I_OnAttachJson() {
            @Override
            public void onStart() {
            }

            @Override
            public void onBody(String body) {
                CustomerListResponse response = new Gson().fromJson(body, CustomerListResponse.class);
                String left = getIntent().getStringExtra("phone");
                for (CustomerListResponse.CustomerItem c : response.getCusts()) {
                    if (!TextUtils.equals(left, c.getCustMobile())) {
                        customers.add(c);
                        adapter.add(c.getCustName() + "  " + c.getCustMobile());
                    }
                }
            }

            @Override
            public boolean handleError(int code, String error) {
                return false;
            }

            @Override
            public void showLoading(boolean show) {
            }
        });
    }
}
