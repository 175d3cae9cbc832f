/*
 * Collects a poster theme suggestion typed by the user and submits it through
 * PosterThemeSubmitPresenter, acting as that presenter's CommitLoadView. Tapping submit logs an
 * event, rejects empty input with a toast, and otherwise sends a PosterFeedbackRequest holding the
 * text. showData2 is the success path: it shows a toast and closes the screen.
 */
package com.quavanor.app.fddmvp.activity.poster;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.InjectView;

import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.fddmvp.activity.FddBaseActivity;
import com.quavanor.app.fddmvp.presenter.poster.PosterThemeSubmitPresenter;
import com.quavanor.app.fddmvp.request.PosterFeedbackRequest;
import com.quavanor.app.fddmvp.view.CommitLoadView;
import com.quavanor.mobile.agent.R;

public class PosterThemeCollectActivity extends FddBaseActivity
        implements View.OnClickListener,CommitLoadView {

    @InjectView(R.id.edt_poster_theme)
    protected EditText edt_poster_theme;

    @InjectView(R.id.btn_submit)
    protected Button btn_submit ;
    /**
     * Created in initData with this activity as its view. submitTheme relies on it being set.
     */
    private PosterThemeSubmitPresenter presenter;
    public static void start(Context context) {
        Intent intent=new Intent(context,PosterThemeCollectActivity.class);
        context.startActivity(intent);
    }

    @Override
    public String getPageUrl() {
        return "";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_poster_theme_collect;
    }

    @Override
    protected void initData() {
        super.initData();
        presenter=new PosterThemeSubmitPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitle("海报模板反馈");
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        btn_submit.setOnClickListener(this);
    }

    private void submitTheme() {

        // Logged before validation, so taps with empty input are counted too.
        EventLog.trackEvent(this, "海报主题搜集_提交");

        // TextUtils.isEmpty is true for null or zero-length text, so input made only of spaces
        // passes and is submitted.
        if(TextUtils.isEmpty(edt_poster_theme.getText())){
            Toast.makeText(this,"请输入海报主题内容",Toast.LENGTH_SHORT).show();
            return;
        }
        PosterFeedbackRequest request=new PosterFeedbackRequest();
        // The text is sent as typed, without trimming.
        request.posterThemeInfo=edt_poster_theme.getText().toString();
        presenter.submitPosterTheme(request);


    }

    @Override
    public void onClick(View v) {
        int vid=v.getId();
        if(vid==R.id.btn_submit){
            submitTheme();
        }
    }

    @Override
    public void setupSystemUi() {

    }

    /**
     * Success callback. The result object is not read, and finish returns the user to the previous
     * screen.
     */
    @Override
    public void showData2(Object object) {
        Toast.makeText(this,"提交成功",Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onError2(int errorCode, String msg) {

    }
}
