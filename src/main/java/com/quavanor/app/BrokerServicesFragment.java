package com.quavanor.app;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quavanor.app.core.api.ApiClient;
import com.quavanor.mobile.task.AsyncTaskBase;

/**
 * The details of the broker (extra "brokerId") on {@link BrokerServicesActivity}: name, store, services and the
 * flowers and eggs his clients gave; once his phone is known the title's call icon shows.
 */
public class BrokerServicesFragment extends Fragment {

    private BrokerServicesActivity activity;
    TextView infoView;
    String mobile;

    public BrokerServicesFragment() {
    }

    public BrokerServicesFragment(BrokerServicesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAttach(Activity a) {
        super.onAttach(a);
        this.activity = (BrokerServicesActivity) a;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        infoView = new TextView(activity);
        new LoadTask().execute();
        return infoView;
    }

    class LoadTask extends AsyncTaskBase {
        private JSONObject broker;

        @Override
        protected boolean doTask() throws Exception {
            broker = JSON.parseObject(ApiClient.getInstance(activity)
                    .get("/agent/broker/info?brokerId=" + activity.getIntent().getLongExtra("brokerId", 0)));
            return true;
        }

        @Override
        protected void onSuccess() {
            infoView.setText(broker.getString("name") + " · " + broker.getString("storeName")
                    + "\n服务：" + TextUtils.join("、", broker.getJSONArray("services"))
                    + "\n鲜花 " + broker.getIntValue("flowers") + "  鸡蛋 " + broker.getIntValue("eggs"));
            mobile = broker.getString("mobile");
            activity.callIcon.setVisibility(TextUtils.isEmpty(mobile) ? View.GONE : View.VISIBLE);
        }
    }
}
