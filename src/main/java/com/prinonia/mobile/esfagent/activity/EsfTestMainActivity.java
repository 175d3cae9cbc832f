/*
 * A test launcher that lists rows of description, source name and target activity class, and opens
 * the target of the tapped row. initList builds each row as a map through getMap, SimpleAdapter
 * binds the three map keys to the row's views, and the click handler reads the "to" class from the
 * same list by position. The single row currently opens this same screen.
 */
package com.prinonia.mobile.esfagent.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivityWithTitle;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EsfTestMainActivity extends BaseActivityWithTitle {

   ListView listView;
    List<Map<String, Object>> list;
    SimpleAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listView = (ListView) findViewById(R.id.listview);
        // The list must exist before the adapter is built, since SimpleAdapter is given this list
        // to read rows from.
        initList();
        // Keys and view ids pair by index: "describe" goes to describe, "from" to from_activity
        // and "to" to to_activity.
        adapter = new SimpleAdapter(this, list, R.layout.esf_item_test_listview, new String[]{"describe",
                "from", "to"}, new int[]{R.id.describe, R.id.from_activity, R.id.to_activity});
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // The position indexes list directly, because the adapter was built on this same
                // list.
                Class to = (Class) list.get(position).get("to");
                EsfTestMainActivity activity = EsfTestMainActivity.this;
                Intent intent = new Intent(EsfTestMainActivity.this, to);
                // The activity is always a Context, so the launch always goes through VdsAgent.
                if (!(activity instanceof Context)) {
                    activity.startActivity(intent);
                } else {
                    VdsAgent.startActivity((Context) activity, intent);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_test;
    }

    @Override
    public void afterViews() {

    }

    /**
     * These keys must match the from-array given to SimpleAdapter, or the row views stay unfilled.
     */
    private Map<String, Object> getMap(String describe, String from, Class to) {
        Map<String, Object> map = new HashMap<>();
        map.put("describe", describe);
        map.put("from", from);
        map.put("to", to);
        return map;
    }

    private void initList() {
        list = new ArrayList<>();
        list.add(getMap("测试页面", EsfTestMainActivity.class.getSimpleName(), EsfTestMainActivity.class));


    }
}
