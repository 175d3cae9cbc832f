package com.quavanor.feedback.api;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Toast;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.quavanor.feedback.api.view.ChioseImgGridView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The feedback form that the floating ball leads to: the marked screenshot ("screenPath"), a
 * description, and a submit that hands both to the feedback service and opens its page.
 */
public class FeedBackActivity extends Activity {

    private final List<String> images = new ArrayList<String>();
    private ChioseImgGridView adapter;
    private EditText content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String screenPath = getIntent().getStringExtra("screenPath");
        if (!TextUtils.isEmpty(screenPath)) {
            images.add(screenPath);
        }
        setContentView(R.layout.feed_back_activity_feedback);
        content = (EditText) findViewById(R.id.txt);
        adapter = new ChioseImgGridView(this, images);
        ((GridView) findViewById(R.id.grid_feed_back_img)).setAdapter(adapter);
        findViewById(R.id.commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        showImg();
    }

    /** Shows the images as they are now (after one was removed from the list). */
    public void showImg() {
        adapter.notifyDataSetChanged();
    }

    private void submit() {
        String text = content.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            JSONObject info = new JSONObject();
            info.put("content", text);
            info.put("images", new JSONArray(images));
            FeedbackAPI.setAppExtInfo(info);
        } catch (JSONException e) {
            return;
        }
        FeedbackAPI.openFeedbackActivity();
        finish();
    }
}
