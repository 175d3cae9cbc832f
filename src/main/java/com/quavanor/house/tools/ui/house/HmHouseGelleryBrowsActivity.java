package com.quavanor.house.tools.ui.house;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.prinonia.agent.mobile.xf.event.EventHelper;
import com.quavanor.house.tools.bean.PhotoInfo;
import com.quavanor.house.tools.event.ChiosGalleryImgEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the photos chosen in an estate gallery, from the given index, with "n/total" in
 * the bar. "确定" confirms the whole choice (as the gallery's own submit does) and closes.
 */
public class HmHouseGelleryBrowsActivity extends AppCompatActivity {
    private List<PhotoInfo> chosen;
    private List<PhotoInfo> browse;
    private int type;

    /**
     * chosen is the gallery's whole selection, browse the photos to page through; both must be
     * Serializable lists.
     */
    public static void toHere(Context context, List<PhotoInfo> chosen, List<PhotoInfo> browse, int index, int type) {
        Intent intent = new Intent(context, HmHouseGelleryBrowsActivity.class);
        intent.putExtra("chosen", (Serializable) chosen);
        intent.putExtra("browse", (Serializable) browse);
        intent.putExtra("index", index);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chosen = (List<PhotoInfo>) getIntent().getSerializableExtra("chosen");
        browse = (List<PhotoInfo>) getIntent().getSerializableExtra("browse");
        if (chosen == null) {
            chosen = new ArrayList<>();
        }
        if (browse == null) {
            browse = new ArrayList<>();
        }
        type = getIntent().getIntExtra("type", 1);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView back = barText("返回");
        final TextView position = barText("");
        position.setGravity(Gravity.CENTER);
        TextView ok = barText("确定");
        bar.addView(back);
        bar.addView(position, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(ok);
        root.addView(bar);
        ViewPager pager = new ViewPager(this);
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventHelper.postEvent(new ChiosGalleryImgEvent(chosen, type));
                finish();
            }
        });
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return browse.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int i) {
                ImageView iv = new ImageView(HmHouseGelleryBrowsActivity.this);
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(HmHouseGelleryBrowsActivity.this).load(browse.get(i).getUrl()).into(iv);
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int i, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                position.setText((page + 1) + "/" + browse.size());
            }
        });
        int index = Math.max(0, Math.min(getIntent().getIntExtra("index", 0), browse.size() - 1));
        pager.setCurrentItem(index);
        position.setText(browse.isEmpty() ? "" : (index + 1) + "/" + browse.size());
    }

    private TextView barText(String text) {
        TextView t = new TextView(this);
        t.setText(text);
        t.setTextColor(Color.WHITE);
        t.setTextSize(16);
        t.setPadding(30, 30, 30, 30);
        return t;
    }
}
