package com.quavanor.app.activity.house;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.quavanor.app.data.DataRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of a house (project) of one kind, one page each, opened at the index asked for; the title
 * shows the position ("2/5"). The pictures are loaded from the server off the main thread; a failed load shows
 * the server's reason over an empty pager.
 */
public class ImagePagerActivity extends Activity {

    /** The kind of the project's own pictures (楼盘图). */
    public static final int IMG_TYPE_PROJECT_INFO = 1;

    public static void start(Activity from, int houseId, int index, int type) {
        from.startActivity(new Intent(from, ImagePagerActivity.class).putExtra("houseId", houseId)
                .putExtra("index", index).putExtra("type", type));
    }

    ViewPager pager;
    List<String> images = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pager = new ViewPager(this);
        pager.setId(android.R.id.list);
        setContentView(pager);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setTitle((position + 1) + "/" + images.size());
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<String> result = new ArrayList<String>();
                String failure = null;
                try {
                    result = DataRepository.getInstance(ImagePagerActivity.this).getHouseImages(
                            getIntent().getIntExtra("houseId", 0), getIntent().getIntExtra("type", IMG_TYPE_PROJECT_INFO));
                } catch (DataRepository.DataException e) {
                    failure = e.getMessage();
                }
                final List<String> loaded = result;
                final String message = failure;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (message != null) {
                            Toast.makeText(ImagePagerActivity.this, message, Toast.LENGTH_SHORT).show();
                        }
                        show(loaded);
                    }
                });
            }
        }).start();
    }

    private void show(List<String> loaded) {
        images = loaded;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(ImagePagerActivity.this);
                Glide.with(ImagePagerActivity.this).load(images.get(position)).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        int index = Math.min(getIntent().getIntExtra("index", 0), Math.max(0, images.size() - 1));
        pager.setCurrentItem(index);
        setTitle((index + 1) + "/" + images.size());
    }
}
