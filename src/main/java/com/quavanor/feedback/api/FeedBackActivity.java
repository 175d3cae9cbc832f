package com.quavanor.feedback.api;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;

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
    private ImageView preview;
    private TextView imageCount;
    private EditText content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String screenPath = getIntent().getStringExtra("screenPath");
        if (!TextUtils.isEmpty(screenPath)) {
            images.add(screenPath);
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        content = new EditText(this);
        content.setHint("请描述您遇到的问题");
        imageCount = new TextView(this);
        preview = new ImageView(this);
        Button submit = new Button(this);
        submit.setText("提交");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        root.addView(content);
        root.addView(imageCount);
        root.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(submit);
        setContentView(root);
        showImg();
    }

    /** Shows the images as they are now (after one was removed from the list). */
    public void showImg() {
        imageCount.setText("截图 " + images.size() + " 张");
        preview.setImageBitmap(images.isEmpty() ? null : BitmapFactory.decodeFile(images.get(0)));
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
