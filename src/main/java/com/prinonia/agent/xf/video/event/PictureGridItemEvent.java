/*
 * Handles taps on PublishMediaActivity's photo grid. Tapping the body of a placeholder cell
 * (imageId "-1") starts photo picking. Tapping the body of any other cell opens a full-screen
 * viewer over the grid's real images. The delete icon hands that cell's item to the activity for
 * removal. Without a bound activity, every tap is ignored.
 */
package com.prinonia.agent.xf.video.event;

import android.text.TextUtils;
import android.view.View;

import com.quavanor.mobile.mvvmcomponent.event.BaseEvent;
import com.prinonia.agent.mobile.xf.image.activity.FullImageViewerActivity;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.ImageItem;
import com.prinonia.agent.xf.video.activity.PublishMediaActivity;
import com.prinonia.agent.xf.video.viewmodel.PictureGridItemVM;

import java.util.ArrayList;
import java.util.List;

public class PictureGridItemEvent extends BaseEvent<PictureGridItemVM> {
    /**
     * Stays null when built with the no-argument constructor, which turns onClick into a no-op.
     */
    PublishMediaActivity activity;

    public PictureGridItemEvent() {}

    public PictureGridItemEvent(PublishMediaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view, PictureGridItemVM viewModel) {
        if (activity == null) {
            return;
        }

        if (view.getId() == R.id.picture_RL) {
            if (viewModel.imageItem != null && TextUtils.equals(viewModel.imageItem.imageId, "-1") && activity != null) {
                activity.toChoosePhoto();
            } else {

                // Collects the source path of each non-placeholder item, skipping nulls.
                // clickIndex takes the loop position i of the last item whose sourcePath equals
                // the tapped one, and stays 0 when none matches. For example, with list [A, B] and
                // B tapped, the paths are [A, B] and the index is 1.
                List<ImageItem> list = activity.getViewModel().getImageItems();
                ArrayList<String> pathList = new ArrayList<>();
                int clickIndex = 0;
                for (int i = 0; i < list.size(); i++) {
                    ImageItem item = list.get(i);
                    if (item != null && !TextUtils.equals(item.imageId, "-1")) {
                        pathList.add(item.sourcePath);
                        if (item != null && viewModel.imageItem != null && TextUtils.equals(item.sourcePath, viewModel.imageItem.sourcePath)) {
                            clickIndex = i;
                        }
                    }
                }

                FullImageViewerActivity.launch(activity, pathList, clickIndex);
            }

        } else if (view.getId() == R.id.picture_delete_IV) {
            activity.removeImageItem(viewModel.imageItem);
        }
    }
}
