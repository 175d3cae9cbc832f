/*
 * Shows a full-screen image gallery. launch packs a URL list and a starting index into an Intent.
 * onCreate reads them back and places a FullImageViewerFragment built from them into the
 * fl_container view.
 */
package com.prinonia.agent.mobile.xf.image.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.quavanor.mobile.basecore.activity.BaseActivity;
import com.prinonia.agent.mobile.xf.R;
import com.prinonia.agent.mobile.xf.image.fragment.FullImageViewerFragment;
import com.growingio.android.sdk.agent.VdsAgent;

import java.util.ArrayList;

public class FullImageViewerActivity extends BaseActivity {

    public static final String ARGS_IMAGE_URLS = "args_image_urls";
    public static final String ARGS_IMAGE_POSITION = "args_image_position";
    static String GROWINGIONAME = "com/prinonia/agent/mobile/xf/image/activity/FullImageViewerActivity";

    private ArrayList<String> imageUrls;
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image_viewer);

        // A missing URL extra becomes an empty list, so the fragment never receives null. A
        // missing index defaults to 0.
        imageUrls = getIntent().getStringArrayListExtra(ARGS_IMAGE_URLS);
        imageUrls = (imageUrls == null ? new ArrayList<String>() : imageUrls);
        position = getIntent().getIntExtra(ARGS_IMAGE_POSITION, 0);
        FullImageViewerFragment fragment = FullImageViewerFragment.newInstance(imageUrls, position);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace swaps out any fragment already in fl_container, such as one restored after
        // recreation, instead of stacking another on top.
        transaction.replace(R.id.fl_container, fragment);
        transaction.commit();
    }

    public static void launch(Context context,ArrayList<String> urls, int position) {
        Intent intent = new Intent(context,FullImageViewerActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when the caller is not an Activity, for example
        // an application context, because there is no existing task to add the new screen to.
        if(!(context instanceof Activity)){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putStringArrayListExtra(ARGS_IMAGE_URLS,urls);//image url
        intent.putExtra(ARGS_IMAGE_POSITION,position);//image position
        VdsAgent.startActivity(context, intent);
    }
}
