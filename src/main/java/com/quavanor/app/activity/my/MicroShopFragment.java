package com.quavanor.app.activity.my;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.quavanor.app.bean.MicroShopFlatEntity;
import com.quavanor.app.bean.MicroShopFlatListEntity;
import com.quavanor.app.data.DataRepository;

import java.util.Locale;

/** The agent's micro shop (微店) on {@link Act_microShop}: the houses the agent added to it, with type, area and price. */
public class MicroShopFragment extends Fragment {

    private Act_microShop activity;
    private ArrayAdapter<String> adapter;

    public MicroShopFragment() {
    }

    MicroShopFragment(Act_microShop activity) {
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (activity == null) {
            activity = (Act_microShop) getActivity();
        }
        ListView list = new ListView(activity);
        adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        new LoadTask().execute();
        return list;
    }

    private class LoadTask extends AsyncTask<Void, Void, MicroShopFlatListEntity> {
        private final String token = activity.getToken();
        private final Long agentId = activity.getAgentId();

        @Override
        protected MicroShopFlatListEntity doInBackground(Void... params) {
            try {
                return JSON.parseObject(DataRepository.getInstance(activity).call("GET", "/xf/agent/microshop", token, null,
                        "agentId", agentId), MicroShopFlatListEntity.class);
            } catch (RuntimeException e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(MicroShopFlatListEntity shop) {
            if (shop == null || shop.flatList == null || shop.flatList.isEmpty()) {
                Toast.makeText(activity, shop == null ? "微店加载失败" : "微店还没有房源", Toast.LENGTH_SHORT).show();
                return;
            }
            for (MicroShopFlatEntity flat : shop.flatList) {
                adapter.add(String.format(Locale.getDefault(), "%s %s %.0f㎡ %.0f元/㎡", flat.flatName, flat.flatType,
                        flat.flatArea, flat.flatPrice));
            }
        }
    }
}
