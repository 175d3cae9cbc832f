/*
 * Demo screen for the image widgets. onCreate fills a grid widget with six sample URLs. Three
 * View-argument methods, matching the signature that layout onClick handlers need, open browsing
 * screens with sample image lists. The first two build an Intent carrying the list under the key
 * imageVos plus an int extra, and launch it through VdsAgent. The third hands its list to the
 * target activity's static toHere.
 */
package com.quavanor.mobile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import com.quavanor.mobile.image.ImageBrowsingScalableActivity;
import com.quavanor.mobile.image.ImageBrowsingWithHeaderDeleteActivity;
import com.quavanor.mobile.image.ImageVo;
import com.quavanor.mobile.image.ImageWithTypeVo;
import com.quavanor.mobile.image.R;
import com.quavanor.mobile.image.widget.sudokuimage.FddSudokuImageWidget;
import com.growingio.android.sdk.agent.VdsAgent;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity {
    static String GROWINGIONAME = "com/quavanor/mobile/MainActivity";

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The widget wraps a view already inflated from activity_main, so setContentView must come
        // before this line.
        FddSudokuImageWidget fddSudokuImageWidget = new FddSudokuImageWidget(this, findViewById(R.id.fdd_sudoku_image_widget));
        List<String> list = new ArrayList<String>();
        list.add("http://www.baidu.com/img/bdlogo.gif");
        list.add("http://t2.baidu.com/it/u=51659566,1421206875&fm=23&gp=0.jpg");
        list.add("http://t1.baidu.com/it/u=873904840,709526231&fm=23&gp=0.jpg");
        list.add("http://t2.baidu.com/it/u=540828507,4151631554&fm=21&gp=0.jpg");
        list.add("http://www.baidu.com/img/bdlogo.gif");
        list.add("http://www.baidu.com/img/bdlogo.gif");
        // The list repeats one URL three times, and all six entries are passed, duplicates
        // included.
        fddSudokuImageWidget.setUrls(list);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true lets the inflated menu be shown.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    public void toShowImage(View view) {
        Intent intent = new Intent();
        intent.setClass(getApplicationContext(), ImageBrowsingScalableActivity.class);
        ArrayList<ImageWithTypeVo> imageVos = new ArrayList<ImageWithTypeVo>();

        // Builds 20 items in four groups by index: 0–3 get type 0, 4–6 type 1, 7–14 type 2 and
        // 15–19 type 3. The groups therefore hold 4, 3, 8 and 5 images, and each group has its own
        // label.
        for (int i = 0; i < 20; i++) {
            if (i < 4) {
                ImageWithTypeVo vo = new ImageWithTypeVo("http://www.baidu.com/img/bdlogo.gif");
                vo.type = 0;
                vo.typeName = "效果图";
                imageVos.add(vo);
            } else if (i < 7) {
                ImageWithTypeVo vo = new ImageWithTypeVo("http://t2.baidu.com/it/u=51659566,1421206875&fm=23&gp=0.jpg");
                vo.type = 1;
                vo.typeName = "样板图";
                imageVos.add(vo);
            } else if (i < 15) {
                ImageWithTypeVo vo = new ImageWithTypeVo("http://t1.baidu.com/it/u=873904840,709526231&fm=23&gp=0.jpg");
                vo.type = 2;
                vo.typeName = "规划图";
                imageVos.add(vo);
            } else {
                ImageWithTypeVo vo = new ImageWithTypeVo("http://t2.baidu.com/it/u=540828507,4151631554&fm=21&gp=0.jpg");
                vo.type = 3;
                vo.typeName = "全景图";
                imageVos.add(vo);
            }
        }
        intent.putExtra("imageVos", imageVos);
        // The type extra is 2, the same value given to items 7 to 14.
        intent.putExtra("type", 2);
        // An Activity is always a Context, so the VdsAgent branch is the one that runs.
        if (this instanceof Context) {
            VdsAgent.startActivity((Context) this,intent);
        } else {
            startActivity(intent);
        }
    }

    public void toShowImage2(View view) {
        Intent intent = new Intent();
        intent.setClass(getApplicationContext(), ImageBrowsingWithHeaderDeleteActivity.class);
        // Five images, with the first URL at positions 0, 2 and 4.
        ArrayList<ImageVo> imageVos = new ArrayList<ImageVo>();
        imageVos.add(new ImageVo("http://www.baidu.com/img/bdlogo.gif"));
        imageVos.add(new ImageVo("http://t2.baidu.com/it/u=51659566,1421206875&fm=23&gp=0.jpg"));
        imageVos.add(new ImageVo("http://www.baidu.com/img/bdlogo.gif"));
        imageVos.add(new ImageVo("http://t2.baidu.com/it/u=540828507,4151631554&fm=21&gp=0.jpg"));
        imageVos.add(new ImageVo("http://www.baidu.com/img/bdlogo.gif"));
        intent.putExtra("imageVos", imageVos);
        intent.putExtra("index", 2);
        if (this instanceof Context) {
            VdsAgent.startActivity((Context) this,intent);
        } else {
            startActivity(intent);
        }
    }

    public void toShowImageBrowsingWithHeaderDeleteActivity(View view) {
        // This is the same five-image list as toShowImage2, but the Intent is built inside the
        // target's toHere, which is given 1 as its third argument.
        ArrayList<ImageVo> imageVos = new ArrayList<ImageVo>();
        imageVos.add(new ImageVo("http://www.baidu.com/img/bdlogo.gif"));
        imageVos.add(new ImageVo("http://t2.baidu.com/it/u=51659566,1421206875&fm=23&gp=0.jpg"));
        imageVos.add(new ImageVo("http://www.baidu.com/img/bdlogo.gif"));
        imageVos.add(new ImageVo("http://t2.baidu.com/it/u=540828507,4151631554&fm=21&gp=0.jpg"));
        imageVos.add(new ImageVo("http://www.baidu.com/img/bdlogo.gif"));
        ImageBrowsingWithHeaderDeleteActivity.toHere(this, imageVos, 1);
    }
}
