/*
 * Shows a pageable image gallery whose "more" button opens a menu to save or share the current
 * image. onMoreClick records the current image and tries to get its Bitmap from ImageUtils. The
 * menu choice then saves that Bitmap, or hands it to a ShareDialogFragment, first loading it
 * through ImageLoader when no Bitmap was found. currentImage and currentBitmap carry the page
 * shown at the time of the tap between these steps.
 */
package com.quavanor.app;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.quavanor.app.fragment.ShareDialogFragment;
import com.quavanor.app.ui.widget.ProjectInfoShareFragment;
import com.quavanor.app.utils.CommonUtil;
import com.quavanor.app.utils.OnClickEventCompat;
import com.quavanor.app.utils.ShareUtil;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.image.ImageBrowsingScalableActivity;
import com.quavanor.mobile.image.ImageWithTypeVo;
import com.quavanor.mobile.image.util.ImageUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class PropertyAlbumActivityWithCore extends ImageBrowsingScalableActivity {
    protected ImageView moreButton;

    ShareDialogFragment shareDialog;
    ProjectInfoShareFragment shareFragment = null;
    /**
     * Set to true at the start of shareImage and reset to false at its end and in the result,
     * error and cancel callbacks.
     */
    boolean sharing = false;
    private Bitmap currentBitmap;
    protected ImageWithTypeVo currentImage;

    @Override
    protected void onPrepareViews() {
    }

    protected void onCloseClick(View v) {
        finish();
    }

    @Override
    protected int getTypeBarLayoutId() {
        return R.layout.image_browsing_type_bar_item_this;
    }

    @Override
    protected int getPaginationLayoutId() {
        return R.layout.image_browsing_pagination_this;
    }

    @Override
    public void initViews() {
        super.initViews();
        tvPagination = (TextView) paginationBar.findViewById(R.id.tvPagination);
        moreButton = (ImageView) paginationBar.findViewById(R.id.more_do);
        moreButton.setOnClickListener(new OnClickEventCompat() {
            @Override
            public void onClickEvent(View v) {
                onMoreClick(v);
            }
        });
    }

    protected void onMoreClick(View v) {
        // Finds the page view by using the current index as its view id, then the image view
        // inside it.
        ImageView targetView = (ImageView) viewPager.findViewById(viewPager.getCurrentItem()).findViewById(com.yuyh.library.R.id.image);
        currentImage = (ImageWithTypeVo) images.get(viewPager.getCurrentItem());
        // The menu opens only when both the image view and the data item are found.
        if (targetView != null && currentImage != null) {
            // Null when ImageUtils has no bitmap for the URL. In that case, saving reports
            // failure, while sharing loads the image first.
            currentBitmap = ImageUtils.getBitmap(currentImage.getUrl());
            onPopupButtonClick(targetView);
        }
    }

    public void onPopupButtonClick(final ImageView iiv) {
        // The menu fragment and its listener are built once. The listener reads currentImage and
        // currentBitmap when a choice is made, so it acts on the page from the latest tap.
        if (shareFragment == null) {
            shareFragment = ProjectInfoShareFragment.newInstance();
            shareFragment.setSelectListener(new ProjectInfoShareFragment.OnSelectChangeListener() {
                @Override
                public void onSelect(String result) {
                    // Any choice other than the save label is treated as a share.
                    if ("保存到手机".equals(result)) {
                        if (currentBitmap != null) {
                            // The file name is the URL's hashCode as text. A hash of -12345 gives
                            // "-12345", so saving the same URL again reuses that name.
                            CommonUtil.saveBitmap(getApplicationContext(), currentImage.getUrl().hashCode() + "", currentBitmap);
                            Toast.makeText(getSelf(), "图片保存成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getSelf(), "图片保存失败", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (currentBitmap != null) {
                            shareImage();
                        } else {
                            // A progress dialog shows from the start of the load until it
                            // completes, fails or is cancelled. On success the bitmap is kept in
                            // currentBitmap, so a later share of the same page skips the load.
                            ImageLoader.getInstance().loadImage(currentImage.getUrl(), new ImageLoadingListener() {
                                @Override
                                public void onLoadingStarted(String imageUri, View view) {
                                    showProgressDialog("加载分享内容");
                                }

                                @Override
                                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                    showToast("分享失败");
                                    dismissProgressDialog();
                                }

                                @Override
                                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                    dismissProgressDialog();
                                    currentBitmap = loadedImage;
                                    shareImage();
                                }

                                @Override
                                public void onLoadingCancelled(String imageUri, View view) {
                                    dismissProgressDialog();
                                }
                            });
                        }
                    }
                }
            });
        }
        shareFragment.showDialog(getSupportFragmentManager(), "poppro");
    }

    private void shareImage() {
        sharing = true;
        if (shareDialog == null) {
            shareDialog = new ShareDialogFragment();
        }
        ((AppContext)getApplicationContext()).setShareType(3);
        shareDialog.setShareListener(new ShareUtil.OnShareListener() {
            @Override
            public void onResult(SHARE_MEDIA share_media) {
                if (SHARE_MEDIA.SINA == share_media) {
                    showToast("分享成功");
                }
                sharing = false;
            }

            @Override
            public void onError(SHARE_MEDIA share_media) {
                dismissProgressDialog();
                sharing = false;
            }

            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                dismissProgressDialog();
                sharing = false;
            }
        });
        shareDialog.setShareCancelable(false);
        Bitmap bitmap = currentBitmap;
        // Only URLs starting with "http" are passed as the share link; local images share just the
        // bitmap with an empty link.
        if (currentImage.getUrl().startsWith("http")) {
            shareDialog.setShareContent("", "", currentImage.getUrl(), bitmap);
        } else {
            shareDialog.setShareContent("", "", "", bitmap);
        }
        // Prevents adding the dialog again while it is still attached.
        if (!shareDialog.isAdded()) {
            shareDialog.showDialog(getSupportFragmentManager(), "");
        }
        // Cleared right after the dialog is requested, without waiting for the listener callbacks.
        sharing = false;
    }

    @Override
    protected void setupTypeButton(RadioButton rb) {
    }
}
