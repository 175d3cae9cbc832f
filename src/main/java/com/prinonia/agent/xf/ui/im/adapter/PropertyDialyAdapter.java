/*
 * Renders a list of property diary entries, each row showing author, property, review status,
 * text, date and a horizontal strip of attached images. The constructor attaches a presenter to
 * the caller's contract view and a fresh model. Row delete buttons confirm through a dialog, then
 * hand the entry's house and article ids to that presenter. The type field, read on each bind,
 * switches rows between a property-side layout with edit and delete buttons and an agent-side
 * layout without them. The nested image adapter fills each row's strip and opens a preview at the
 * tapped image.
 */
package com.prinonia.agent.xf.ui.im.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.prinonia.agent.mobile.xf.utils.DateUtils;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.ImageItem;
import com.prinonia.agent.xf.entity.pojo.im.PropertyDialyEntity;
import com.prinonia.agent.xf.entity.pojo.im.PropertyDialyImageEntity;
import com.prinonia.agent.xf.logic.im.IPropertyDiaryContract;
import com.prinonia.agent.xf.logic.im.PropertyDialyModel;
import com.prinonia.agent.xf.logic.im.PropertyDialyPresenter;
import com.prinonia.agent.xf.ui.base.recyclerview.BaseRecylerViewAdapter;
import com.prinonia.agent.xf.ui.base.recyclerview.MyViewHolder;
import com.prinonia.agent.xf.ui.im.PropertyDialySubmitActivity;
import com.prinonia.agent.xf.ui.img.ImagePreviewActivity;
import com.prinonia.agent.xf.ui.widget.CircleImageView;
import com.prinonia.agent.xf.ui.widget.dialog.AlertDialogFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class    PropertyDialyAdapter extends BaseRecylerViewAdapter<PropertyDialyEntity> {
    private PropertyDialyPresenter mPresenter;
    private PropertyDialyModel mModel;
    /**
     * 0 selects the property-side layout and 1 the agent-side one; any other value leaves those
     * four views as the recycled holder last had them.
     */
    private int type = 0;

    public PropertyDialyAdapter(Context context, IPropertyDiaryContract.View view) {
        super(context);
        mPresenter = new PropertyDialyPresenter();
        mModel = new PropertyDialyModel();
        // Attaching here, before any row is bound, means the presenter already has its view and
        // model when a delete is first confirmed.
        mPresenter.attachVM(view, mModel);
    }

    @Override
    public int getItemLayoutId(int i) {
        return R.layout.item_property_dialy;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBaseItemViewHolder(ViewGroup parent, int viewType) {
        return MyViewHolder.createViewHolder(context, parent, viewType);
    }


    @Override
    public void onBindBasicViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindBasicViewHolder(holder, position);
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // A null entity skips all binding, so the recycled row keeps whatever content it showed
        // before.
        final PropertyDialyEntity entity = getList().get(position);
        if (viewHolder != null && entity != null) {
            // Both branches set every one of the four views explicitly because holders are
            // recycled: a holder last bound with type 1 would otherwise keep edit and delete
            // hidden.
            if (0 == type) {
                viewHolder.getView(R.id.ll_dialy_property_info).setVisibility(View.VISIBLE);
                viewHolder.getView(R.id.ll_dialy_agent_info).setVisibility(View.GONE);
                viewHolder.getView(R.id.iv_modify_dialy).setVisibility(View.VISIBLE);
                viewHolder.getView(R.id.iv_delete_dialy).setVisibility(View.VISIBLE);
            } else if (1 == type) {
                viewHolder.getView(R.id.ll_dialy_property_info).setVisibility(View.GONE);
                viewHolder.getView(R.id.ll_dialy_agent_info).setVisibility(View.VISIBLE);
                viewHolder.getView(R.id.iv_modify_dialy).setVisibility(View.GONE);
                viewHolder.getView(R.id.iv_delete_dialy).setVisibility(View.GONE);
            }

            // Replacing a null attachment list on the entity itself lets the size check below, and
            // any later bind, work on an empty list instead of null.
            if (entity.attachs == null) {
                entity.attachs = new ArrayList<>();
            }
            // A new image adapter and layout manager are made on every bind; the adapter copies
            // the attachment list, so later changes to entity.attachs show only after the row is
            // bound again.
            ImageAdapter imageAdapter = new ImageAdapter(context, entity.attachs);
            RecyclerView textImgRecyclerView = (RecyclerView) viewHolder.getView(R.id.rcv_image);
            LinearLayoutManager managerimg = new LinearLayoutManager(context);
            managerimg.setOrientation(LinearLayoutManager.HORIZONTAL);
            textImgRecyclerView.setLayoutManager(managerimg);
            textImgRecyclerView.setAdapter(imageAdapter);

            // GONE rather than INVISIBLE, so a row with no attachments takes no space for the
            // strip.
            if (entity.attachs.size() > 0) {
                textImgRecyclerView.setVisibility(View.VISIBLE);
            } else {
                textImgRecyclerView.setVisibility(View.GONE);
            }

            ((TextView) viewHolder.getView(R.id.tv_dialy_agent_name)).setText(entity.agentName);
            ((TextView) viewHolder.getView(R.id.tv_property_name)).setText(entity.houseName);

            // A positive count such as 3 is placed inside the fixed label text; zero or a negative
            // count shows a different fixed label instead.
            if (entity.guideTimes > 0) {
                ((TextView) viewHolder.getView(R.id.tv_dialy_guide_num)).setText("带看" + entity.guideTimes + "次");
            } else {
                ((TextView) viewHolder.getView(R.id.tv_dialy_guide_num)).setText("房多多合作经纪人");
            }

            // The label starts hidden and only status 2 makes it visible; statuses 0 and 1 still
            // set its text while it stays hidden, and any other status leaves the text from the
            // recycled row.
            viewHolder.getView(R.id.tv_dialy_status).setVisibility(View.GONE);
            switch (entity.articleStatus) {
                case 0:
                    ((TextView) viewHolder.getView(R.id.tv_dialy_status)).setText("待审核");
                    break;
                case 1:
                    ((TextView) viewHolder.getView(R.id.tv_dialy_status)).setText("审核通过");
                    break;
                case 2:
                    ((TextView) viewHolder.getView(R.id.tv_dialy_status)).setText("审核不通过");
                    viewHolder.getView(R.id.tv_dialy_status).setVisibility(View.VISIBLE);
                    break;
            }
            // The placeholder shows in the circular view until the portrait has loaded.
            Glide.with(context).load(entity.portraitUrl)
                    .dontAnimate()
                    .placeholder(R.drawable.icon_jingjirennan)
                    .centerCrop()
                    .into((CircleImageView) viewHolder.getView(R.id.customer_logo));
            ((TextView) viewHolder.getView(R.id.tv_content)).setText(entity.content);
            ((TextView) viewHolder.getView(R.id.tv_dialy_time)).setText(DateUtils.formatTimeYMD(entity.createTime));

            // Listeners are set again on every bind so each captures this row's entity rather than
            // the one a recycled holder last showed; VdsAgent.onClick records the click before the
            // action runs.
            viewHolder.getView(R.id.iv_modify_dialy).setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    PropertyDialySubmitActivity.toHere(context, entity);
                }
            });

            viewHolder.getView(R.id.iv_delete_dialy).setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    showDeleteDialog(entity);
                }
            });
        }
    }

    /**
     * Only the positive button acts; the negative one just records the click through VdsAgent.
     */
    private void showDeleteDialog(final PropertyDialyEntity entity) {
        AlertDialogFragment dialogFragment = new AlertDialogFragment.Builder(context)
                .setContentGravity(Gravity.CENTER)
                .setMessage("确认删除此楼盘点评？")
                .setPositiveButton("确定", 0xFFFF6340, new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        if (mPresenter != null) {
                            // deletePropertyDialy takes no arguments, so this row's house and
                            // article ids must be set on the presenter before it is called.
                            mPresenter.setHouseId(entity.houseId);
                            mPresenter.setArticleId(entity.articleId);
                            mPresenter.deletePropertyDialy();
                        }
                    }
                })
                .setNegativeButton("取消", 0xFF212121, new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                    }
                })
                .create();
        // The context given to the constructor must be a FragmentActivity here, or this cast
        // throws ClassCastException.
        FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
        // A DialogFragment is shown through VdsAgent.showDialogFragment with the same manager and
        // an empty tag; anything else is shown directly.
        if (!((Object) dialogFragment instanceof DialogFragment)) {
            dialogFragment.show(fragmentManager, "");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) (Object) dialogFragment, fragmentManager, "");
        }
    }

    /**
     * Binds one image per cell from its own list; a tap builds a preview list from every image and
     * opens it at the tapped position.
     */
    public static class ImageAdapter extends RecyclerView.Adapter {
        private List<PropertyDialyImageEntity> images;
        private Context context;

        public ImageAdapter(Context context, List<PropertyDialyImageEntity> images) {
            this.context = context;
            // A null argument is treated as an empty list, and the contents are then copied, so
            // this adapter does not follow later changes to the caller's list.
            if (images == null) {
                images = new ArrayList<>();
            }
            this.images = new ArrayList<>();
            this.images.addAll(images);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // With a null root, layout params on the item layout's root are not applied.
            View view = View.inflate(parent.getContext(), R.layout.item_property_dialy_image, null);
            MyViewHolder holder = new MyViewHolder(context, view);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final PropertyDialyImageEntity item = getImages().get(position);
            MyViewHolder viewHolder = (MyViewHolder) holder;
            if (item != null && viewHolder != null) {
                ImageView iv = (ImageView) viewHolder.getView(R.id.iv_content);
                Glide.with(context).load(item.attachUrl).centerCrop().into(iv);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // The preview list is rebuilt at click time from getImages(), so it
                        // reflects a list passed to setImages after binding, while position is
                        // still the index from bind time.
                        ArrayList<ImageItem> imageItems = new ArrayList<>();
                        for (PropertyDialyImageEntity entity : getImages()) {
                            ImageItem item = new ImageItem();
                            item.sourcePath = entity.attachUrl;
                            imageItems.add(item);
                        }
                        // The context must be an Activity for this cast; the tapped position
                        // becomes the preview's starting image.
                        ImagePreviewActivity.toHere((Activity) context, -1, position, imageItems);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // images can be null only after setImages(null); the constructor always sets a list.
            if (this.images != null) {
                return images.size();
            } else {
                return 0;
            }
        }

        public List<PropertyDialyImageEntity> getImages() {
            return images;
        }

        /**
         * Unlike the constructor, stores the list as given, with no copy or null check, and does
         * not notify the RecyclerView.
         */
        public void setImages(List<PropertyDialyImageEntity> images) {
            this.images = images;
        }
    }


    public int getType() {
        return type;
    }

    /**
     * Only rows bound after this call use the new type; rows already on screen keep their layout
     * until they are bound again.
     */
    public void setType(int type) {
        this.type = type;
    }
}
