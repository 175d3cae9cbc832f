/*
 * Lets the user draw annotations over a screenshot whose path arrives in the launching intent,
 * then writes the combined result as a PNG file. The sketch list, the grid adapter and the sketch
 * view all share one list of SketchData, so the adapter callbacks switch the sketch view between
 * creating and editing an entry. Pressing the confirm text either saves on a background task or
 * skips saving when nothing was drawn. The selectBug extra decides whether the saved path is
 * returned to the caller as a result or passed on to FeedBackActivity.
 */
package com.quavanor.feedback.api;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quavanor.feedback.api.adapter.SketchDataGridAdapter;
import com.quavanor.feedback.api.bean.SketchData;
import com.quavanor.feedback.api.floatball.FloatBallMg;
import com.quavanor.feedback.api.view.ProgressDialogMg;
import com.quavanor.feedback.api.view.SketchView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class LabelNewActivity extends Activity implements SketchView.OnDrawChangedListener, View.OnClickListener {

    /**
     * 创建画迹capture 文件夹
     */
    public static final String FILE_PATH = Environment.getExternalStorageDirectory().toString()
            + "/fdd/sketchphoto/";

    SketchView mSketchView;

    View controlLayout;


    GridView sketchGV;


    private String mSelectPath;
    /**
     * Timestamp file name fixed in initViewsValue, so every save from one screen overwrites the
     * same file, and the path sent out after saving is FILE_PATH plus this name.
     */
    private String newPath;

    private static final int REQUEST_IMAGE = 2;

    SketchDataGridAdapter sketchGVAdapter;

    ImageView img_return;

    int strokeMode;

    private int size;

    /**
     * Static, so these values are shared by every instance and outlive the activity; getSketchSize
     * only fills them while height and width are both still 0.
     */
    boolean isTeacher = true;

    private List<SketchData> sketchDataList = new ArrayList<SketchData>();

    public static int sketchViewHeight;
    public static int sketchViewWidth;
    public static int sketchViewRight;
    public static int sketchViewBottom;

    public static int decorHeight;
    public static int decorWidth;
    TextView tv_right;
    TextView tv_left;

    /**
     * 0 sends the saved path back through setResult, while 1 routes to FeedBackActivity and shows
     * the float ball again on back.
     */
    private int selectBug = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setDimAmount(0.3f);
        // Touches outside the dimmed window are ignored, so the screen can only close through the
        // buttons or back.
        setFinishOnTouchOutside(false);
        setContentView(R.layout.feed_back_activity_label_new);
        mSelectPath = getIntent().getStringExtra("imgPath");
        selectBug = getIntent().getIntExtra("selectBug", 0);
        initView();
        initViewsValue();
    }

    private void initView() {
        sketchGV = (GridView) findViewById(R.id.sketch_data_gv);
        mSketchView = (SketchView) findViewById(R.id.sketch_view);
        controlLayout = findViewById(R.id.controlLayout);
        img_return = (ImageView) findViewById(R.id.img_return);
        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_left = (TextView) findViewById(R.id.tv_left);

        mSketchView.setOnDrawChangedListener(this);
        img_return.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        tv_left.setOnClickListener(this);
    }

    /* 设置初始化view参数 */
    private void initViewsValue() {
        // Order matters: initData must put the first SketchData into the list before initSketchGV
        // hands that list to the adapter.
        initDrawParams();
        initData();
        initSketchGV();
        mSketchView.setBackgroundByPath(mSelectPath);

        newPath=System.currentTimeMillis()+".png";

    }


    private void initData() {
        SketchData sketchData = new SketchData();
        sketchDataList.add(sketchData);
        mSketchView.setSketchData(sketchData);
    }

    //获取工具集合的宽高
    private void initDrawParams() {
        strokeMode = 2;

        // Only the drawable's intrinsic width is kept, as size.
        Drawable drawable = getResources().getDrawable(R.drawable.feed_back_circle);

        size = drawable.getIntrinsicWidth();
    }

    /** 设置画迹条目显示 */
    private void initSketchGV() {
        sketchGVAdapter = new SketchDataGridAdapter(this, sketchDataList, new SketchDataGridAdapter.OnActionCallback() {
            @Override
            public void onDeleteCallback(int position) {
                // Removes by adapter position from the list shared with the adapter, so
                // notifyDataSetChanged must follow or the grid shows stale rows.
                sketchDataList.remove(position);
                sketchGVAdapter.notifyDataSetChanged();
            }

            @Override
            public void onAddCallback() {
                SketchData sketchData = new SketchData();
                sketchDataList.add(sketchData);

                mSketchView.updateSketchData(sketchData);     //加载画迹集合内实例数据
                // Mode 1 is used for a freshly added entry and mode 2 for an existing one picked
                // in the grid.
                mSketchView.setEditMode(1);   //单击+，进入创建模式
                showSketchView(true);
            }

            @Override
            public void onSelectCallback(SketchData sketchData) {
                mSketchView.updateSketchData(sketchData);     //加载画迹数据
                mSketchView.setEditMode(2);   // 编辑模式
                showSketchView(true);
            }
        });

        sketchGV.setAdapter(sketchGVAdapter);

    }

    private void showSketchView(boolean showSketchView) {
        // The sketch view and the grid are shown one at a time, never together.
        mSketchView.setVisibility(showSketchView ? View.VISIBLE : View.GONE);
        sketchGV.setVisibility(showSketchView ? View.GONE : View.VISIBLE);
    }

    /// 配置旋转监听

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        getSketchSize();
    }


    private void getSketchSize() {
        ViewTreeObserver vto2 = mSketchView.getViewTreeObserver();
        vto2.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            public boolean onPreDraw() {
                // Runs on every pre-draw pass, but captures sizes only the first time; since the
                // fields are static, later rotations keep the first measured values.
                if (sketchViewHeight == 0 && sketchViewWidth == 0) {
                    int height = mSketchView.getMeasuredHeight();
                    int width = mSketchView.getMeasuredWidth();
                    sketchViewHeight = height;
                    sketchViewWidth = width;
                    sketchViewRight = mSketchView.getRight();
                    sketchViewBottom = mSketchView.getBottom();
                    Log.i("onPreDraw", sketchViewHeight + "  " + sketchViewWidth);

                    decorHeight = getWindow().getDecorView().getMeasuredHeight();
                    decorWidth = getWindow().getDecorView().getMeasuredWidth();
                    Log.i("onPreDraw", "decor height:" + decorHeight + "   width:" + decorWidth);
                    Log.i("onPreDraw", "controlLayout  height:" + controlLayout.getMeasuredHeight() + "   width:" + controlLayout.getMeasuredWidth());


                }
                // Returning true lets the current draw proceed; the listener stays registered.
                return true;
            }
        });
        // Logs the static values as they are now, before any pre-draw pass has run.
        Log.i("getSketchSize", sketchViewHeight + "  " + sketchViewWidth);
    }

    @Override
    public void onDrawChanged() {

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_return) {
            mSketchView.undo();
        } else if (id == R.id.tv_left) {
            onBackPressed();
        } else if (id == R.id.tv_right) {
            //判断是否来自悬浮窗
            if(selectBug==1){
                // With no recorded strokes nothing is saved: the original screenshot path is
                // forwarded unchanged.
                if (mSketchView.getRecordCount() == 0) {
                    Intent intent=new Intent();
                    intent.putExtra("screenPath", mSelectPath);
                    intent.setClass(LabelNewActivity.this, FeedBackActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    saveInUI(newPath);
                }
            }
            else{
                if(mSketchView.getRecordCount()==0){
                    // Finishing without setResult leaves the caller with the default cancelled
                    // result.
                    finish();
                }else{
                    saveInUI(newPath);
                }
            }
        }
    }

    //单击右上角√时以下代码
    private void saveInUI(String fileName) {
        new saveToFileTask().execute(fileName);
    }

    class saveToFileTask extends AsyncTask<String, Void, File> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ProgressDialogMg.getInstance().toShowProgressMsg("图片保存中...", LabelNewActivity.this);
        }

        @Override
        protected File doInBackground(String... params) {
            // Runs off the UI thread with quality 80, and a null return marks failure for
            // onPostExecute.
            return saveInOI(FILE_PATH, params[0]);
        }

        @Override
        protected void onPostExecute(File file) {
            super.onPostExecute(file);

            ProgressDialogMg.getInstance().closeProgressDialog();

            // The window is closed only on success; on failure the activity stays open so the user
            // can try again.
            if (file != null && file.exists()) {
                Intent intent=new Intent();
                // Any selectBug other than 0 ends here too, so for example a value of 2 saves and
                // then opens FeedBackActivity.
                if(selectBug==0){
                    intent.putExtra("imgPath", FILE_PATH+newPath);
                    LabelNewActivity.this.setResult(RESULT_OK, intent);
                }else{
                    intent.putExtra("screenPath", FILE_PATH+newPath);

                    intent.setClass(LabelNewActivity.this, FeedBackActivity.class);
                    startActivity(intent);

                }

                finish();
            } else {

                Toast.makeText(LabelNewActivity.this, "保存失败！", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /* 保存图片到sd卡方法 */
    public File saveInOI(String folder, String name, int quality) {
        // Adds the extension only when ".png" is missing from the name, so "abc" becomes "abc.png"
        // and a timestamp name already ending in ".png" is kept.
        if (!name.contains(".png")) {
            name += ".png";
        }

        Bitmap result = mSketchView.getResultBitmap();

        FileOutputStream fos = null;
        try {
            File dirIfNotExits = new File(folder);
            if (!dirIfNotExits.exists()) {
                dirIfNotExits.mkdirs();
            }
            File dirF = new File(folder, name);
            // An existing file is deleted, and the FileOutputStream below creates it again empty,
            // so the old image is replaced.
            if (!dirF.exists()) {
                dirF.createNewFile();
            } else {
                dirF.delete();
            }
            fos = new FileOutputStream(dirF);
            // Values outside 1 to 100 fall back to 80; because PNG compression is lossless, the
            // quality value does not change the image.
            if (quality >= 1 && quality <= 100) {
                result.compress(Bitmap.CompressFormat.PNG, quality, fos);
            } else {
                result.compress(Bitmap.CompressFormat.PNG, 80, fos);
            }
            fos.close();
            // The bitmap from getResultBitmap is recycled after writing and cannot be drawn again.
            result.recycle();
            return dirF;
        } catch (Exception e) {
            // Any I/O or bitmap error yields null, which the task reports with a toast.
            return null;
        }
    }

    public File saveInOI(String folder, String name) {
        return saveInOI(folder, name, 80);
    }

    @Override
    public void onBackPressed() {

        if (selectBug == 1) {
           // Shows the float ball again, with the argument false, for the selectBug value 1 before
           // the normal back handling closes the screen.
           FloatBallMg.getInstance(this).show(false);

        }
        super.onBackPressed();
    }


}
