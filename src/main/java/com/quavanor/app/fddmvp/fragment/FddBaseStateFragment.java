/*
 * Fragment base that switches among three sibling views: the main content, a loading panel with a
 * rotating image, and a load-failed panel whose tap calls the subclass's retryLoad. All three
 * start hidden after initViews, and each show method makes exactly one of them visible. Every
 * state method first checks isStateViewsMissing and does nothing when any of the three is unbound.
 * It also offers a one-item popup that copies text to the clipboard.
 */
package com.quavanor.app.fddmvp.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.quavanor.app.pop.PopuItem;
import com.quavanor.app.pop.PopuJar;
import com.quavanor.app.utils.CommonUtil;
import com.quavanor.mobile.agent.R;

// 基于状态的fragment  三种view 主布局view, 加载view, 加载失败view
public abstract class FddBaseStateFragment extends FddBaseFragment {
    /*---------------View 成员变量--------------*/
    // content view
    @InjectView(R.id.content)
    protected View              content;
    // 加载失败view
    @InjectView(R.id.fl_base_load_failed)
    protected View fl_base_load_failed;
    // 正在加载中view
    @InjectView(R.id.fl_base_loading)
    protected View fl_base_loading;
    // logo LOGO
    @InjectView(R.id.img_bg_logo)
    protected ImageView img_bg_logo;

    // 加载图片iv
    @InjectView(R.id.iv_base_Loading)
    protected ImageView         iv_base_Loading;

    protected String            title;
    // 是否使用状态
    protected boolean           stateEnabled     = true;
    protected String            hintText;

    {
        hintText = "";
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Hiding all three leaves the screen blank until a subclass calls one of the show methods.
        if (!isStateViewsMissing()) {
            content.setVisibility(View.GONE);
            fl_base_loading.setVisibility(View.GONE);
            fl_base_load_failed.setVisibility(View.GONE);
        }
    }

    // 重试加载
    protected abstract void retryLoad();

    // 显示加载中
    protected void showLoadingState() {
        if (!isStateViewsMissing()) {
            content.setVisibility(View.GONE);
            fl_base_loading.setVisibility(View.VISIBLE);
            fl_base_load_failed.setVisibility(View.GONE);
            // The image is found inside fl_base_loading and restarted on each call, the rotate
            // animation replacing any earlier one.
            ImageView loadingImgView = (ImageView) fl_base_loading.findViewById(R.id.iv_base_Loading);

            loadingImgView.requestFocus();
            loadingImgView.setVisibility(View.VISIBLE);
            loadingImgView.setImageResource(R.drawable.loadingbg2);
            Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_loading);
            loadingImgView.startAnimation(anim);
        }
    }

    // 显示加载失败
    protected void showLoadFailedState() {
        if (!isStateViewsMissing()) {
            content.setVisibility(View.GONE);
            fl_base_loading.setVisibility(View.GONE);
            fl_base_load_failed.setVisibility(View.VISIBLE);
            // The listener is set again on each failure and replaces the previous one, so each tap
            // calls retryLoad once.
            fl_base_load_failed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    retryLoad();
                }
            });
            // 停止动画
            View loadingImgView = fl_base_loading.findViewById(R.id.iv_base_Loading);
            // The loading image is hidden after stopping, and showLoadingState makes it visible
            // again.
            if (loadingImgView != null) {
                ImageView imgView = (ImageView) loadingImgView;
                if (imgView.getDrawable() instanceof AnimationDrawable) {
                    AnimationDrawable anim = (AnimationDrawable) imgView.getDrawable();
                    anim.stop();
                }
                loadingImgView.setVisibility(View.GONE);
            }
        }
    }

    // 显示main view
    protected void showContentState() {
        if (!isStateViewsMissing()) {
            content.setVisibility(View.VISIBLE);
            fl_base_loading.setVisibility(View.GONE);
            fl_base_load_failed.setVisibility(View.GONE);

            // 停止动画
            View loadingImgView = fl_base_loading.findViewById(R.id.iv_base_Loading);
            if (loadingImgView != null) {
                ImageView imgView = (ImageView) loadingImgView;
                if (imgView.getDrawable() instanceof AnimationDrawable) {
                    AnimationDrawable anim = (AnimationDrawable) imgView.getDrawable();
                    anim.stop();
                }
                loadingImgView.setVisibility(View.GONE);
            }
        }
    }

    // 判断是否缺失状态view
    private boolean isStateViewsMissing() {
        // Only these three views gate the state methods; img_bg_logo and iv_base_Loading are not
        // checked.
        return content==null || fl_base_load_failed == null || fl_base_loading == null;
    }

    // 复制弹出框
    protected void showCopyPopup(View view, final String text) {
        // Action code 1 ties this item to the case 1 branch of the click handler.
        PopuItem delItem = new PopuItem(1, "复制", null);
        delItem.setKeepOpen(true);
        // When text may be empty, view must contain tvContent, because the fallback copies its
        // text.
        final TextView textView = (TextView) view.findViewById(R.id.tvContent);

        final PopuJar popuJar = new PopuJar(getActivity(), 0);
        popuJar.setOnItemClickListener(new PopuJar.OnPopuItemClickListener() {

            @Override
            public void onItemClick(PopuJar pj, int position, int actionCode) {
                switch (actionCode) {
                    case 1:
                        // An explicit text wins; a null or empty one copies whatever tvContent
                        // shows at the moment of the tap.
                        if (!TextUtils.isEmpty(text)) {
                            CommonUtil.copyToClipboard(text, getActivity());
                        } else {
                            CommonUtil.copyToClipboard(textView.getText().toString(), getActivity());
                        }
                        showToast("文本已复制到剪切板.");
                        break;
                    default:
                        break;
                }

                // The popup is closed here for every action code, including unknown ones.
                popuJar.dismiss();
            }
        });
        popuJar.addItem(delItem);

        popuJar.show(view);
    }
}
