/*
 * Builds an album browser on ImageBrowsingScalableActivity with its own header and type bar
 * layouts. A header button opens PropertyImagePreviewActivity at the current index and closes the
 * album. A long press opens a popup that saves or shares the current image. doPopupButtonClick
 * stores the page's ImageWithTypeVo and its decoded bitmap in vo and bitmap, and the popup
 * listener and doShare read them later. If no bitmap was decoded, sharing first loads one with
 * ImageLoader.
 */
package com.prinonia.agent.xf.ui.img;

import android.graphics.Bitmap;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.quavanor.mobile.image.ImageBrowsingScalableActivity;
import com.quavanor.mobile.image.ImageWithTypeVo;
import com.quavanor.mobile.image.util.ImageUtils;
import com.prinonia.agent.mobile.xf.utils.CommonUtil;
import com.prinonia.agent.mobile.xf.utils.ShareUtil;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.ui.widget.dialog.ProjectInfoShareFragment;
import com.prinonia.agent.xf.ui.widget.dialog.ShareDialogFragment;
import com.prinonia.agent.xf.utils.OnClickEventCompat;
import com.growingio.android.sdk.agent.VdsAgent;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class PropertyAlbumActivityWithCore extends ImageBrowsingScalableActivity {

    /**
     * Image of the page on which the popup was last opened.
     */
    protected ImageWithTypeVo vo;
    /**
     * Can stay null when decoding fails. Saving then reports failure, while sharing loads the
     * image and stores it here.
     */
    private Bitmap bitmap;
    protected ImageView doShareView;
    /**
     * Created once and reused. Its listener reads vo and bitmap when an option is picked, so it
     * uses the values from the latest long press.
     */
    ProjectInfoShareFragment popFrag = null;
    ShareDialogFragment share;
    /**
     * Set to true on entering doShare, and set back to false when doShare returns and in the share
     * callbacks.
     */
    boolean isSend = false;

    protected void onClickBack(View v) {
        finish();
    }

    @Override
    protected int getImageBrowsingTypeBarItem() {
        return R.layout.image_browsing_type_bar_item_this;
    }

    @Override
    protected int getImageBrowsingHeaderLayout() {
        return R.layout.image_browsing_pagination_this;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Taken from the custom header layout returned by getImageBrowsingHeaderLayout.
        tvPagination = (TextView) headerView.findViewById(R.id.tvPagination);
        doShareView = (ImageView) headerView.findViewById(R.id.more_do);
        doShareView.setOnClickListener(new OnClickEventCompat() {
            @Override
            public void onClickEvent(View v) {
                // Passes the whole list and the current index, then closes the album.
                PropertyImagePreviewActivity.toHere(PropertyAlbumActivityWithCore.this, imageVos, index);
                finish();
            }
        });
    }

    @Override
    protected void initViewImageBrowsingPagination() {
    }

    @Override
    protected void setRadioButtonPaddingAfterInflate(RadioButton radioButton) {
    }

    protected void doPopupButtonClick(View imageView) {
        // Finds the current page by looking up a view whose id equals the current index.
        ImageView pictureView = (ImageView) vpImage.findViewById(vpImage.getCurrentItem()).findViewById(R.id.image);
        vo = (ImageWithTypeVo) imageVos.get(vpImage.getCurrentItem());
        if (pictureView != null && vo != null) {
            // Decodes the bitmap on the spot and may return null.
            bitmap = ImageUtils.loadImageBitmap(vo.getUri());
            onPopupButtonClick(pictureView);
        }
    }

    public void onPopupButtonClick(ImageView view) {
        if (popFrag == null) {
            popFrag = ProjectInfoShareFragment.newInstance();
            popFrag.setListener(new ProjectInfoShareFragment.OnSelectChangeListener() {
                @Override
                public void OnSelect(String text) {
                    // Matches the save option by its label. Any other label is treated as share.
                    if ("保存到手机".equals(text)) {

                        if (bitmap != null) {
                            // The file name is the hash of the uri, so the same image always gets
                            // the same name.
                            CommonUtil.saveHoseImage(getApplicationContext(), vo.getUri().hashCode() + "", bitmap);
                            Toast toast = Toast.makeText(getActivity(), "图片保存成功", Toast.LENGTH_SHORT);
                            if (!(toast instanceof Toast)) {
                                toast.show();
                            } else {
                                VdsAgent.showToast(toast);
                            }
                        } else {
                            Toast toast = Toast.makeText(getActivity(), "图片保存失败", Toast.LENGTH_SHORT);
                            if (!(toast instanceof Toast)) {
                                toast.show();
                            } else {
                                VdsAgent.showToast(toast);
                            }
                        }
                    } else {
                        if (bitmap != null) {
                            doShare();
                        } else {
                            // Loads the image before sharing. The progress message is closed on
                            // failure, completion and cancel, and a completed load is stored so
                            // later shares skip this step.
                            ImageLoader.getInstance().loadImage(vo.getUri(), new ImageLoadingListener() {

                                @Override
                                public void onLoadingStarted(String imageUri, View view) {
                                    toShowProgressMsg("加载分享内容");
                                }

                                @Override
                                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                    toShowToast("分享失败");
                                    toCloseProgressMsg();
                                }

                                @Override
                                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                    toCloseProgressMsg();
                                    bitmap = loadedImage;
                                    doShare();
                                }

                                @Override
                                public void onLoadingCancelled(String imageUri, View view) {
                                    toCloseProgressMsg();
                                }
                            });
                        }
                    }
                }
            });
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        if (!(popFrag instanceof DialogFragment)) {
            popFrag.show(supportFragmentManager, "poppro");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) popFrag, supportFragmentManager, "poppro");
        }
    }

    /**
     * Reuses one share dialog and replaces its listener on each call. The SMS option is turned
     * off.
     */
    private void doShare() {
        isSend = true;
        if (null == share) {
            share = new ShareDialogFragment();
        }
        share.setOnShareListener(new ShareUtil.OnShareListener() {

            @Override
            public void onStart(SHARE_MEDIA media) {

            }

            @Override
            public void onSucceed(SHARE_MEDIA media) {
                // Only a successful share to SINA shows a toast.
                if (SHARE_MEDIA.SINA == media) {
                    toShowToast("分享成功");
                }
                isSend = false;
            }

            @Override
            public void onFailed(SHARE_MEDIA media) {
                toCloseProgressMsg();
                isSend = false;
            }

            @Override
            public void onFinish(SHARE_MEDIA media) {
                toCloseProgressMsg();
                isSend = false;
            }

            @Override
            public void onCancel(SHARE_MEDIA media) {
            }
        });
        share.needSms(false);
        Bitmap bm = bitmap;
        if (vo.getUri().startsWith("http")) {
            share.setShareContent("", "", vo.getUri(), bm);
        } else {
            share.setShareContent("", "", "", bm);
        }

        // Skips show when the dialog is already added, so the same fragment is not shown twice.
        if (!share.isAdded()) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            if (!(share instanceof DialogFragment)) {
                share.show(supportFragmentManager, "");
            } else {
                VdsAgent.showDialogFragment((DialogFragment) share, supportFragmentManager, "");
            }
        }
        isSend = false;
    }
}
