/*
 * Composes a new post from text, up to six photos, @-mentioned users and a required project, then
 * saves it as a pending draft and returns it to the caller. Photos, mentions and the project come
 * back from other screens through onActivityResult, keyed by request code. Each result updates the
 * photos or atUsers lists, which the two grid adapters read directly. updatePublishButton enables
 * publishing only when there is text or a photo, and onRightClick also requires a project. Back
 * and cancel leave at once only when nothing was entered; otherwise they ask for confirmation.
 */
package com.quavanor.app.activity.dynamic;

import com.bumptech.glide.Glide;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.api.protocol.HouseResponse;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.fragment.CommonDialog;
import com.quavanor.app.fragment.LoadingFragment;
import com.quavanor.app.gallery.ImageLoader;
import com.quavanor.app.gallery.PhotoItem;
import com.quavanor.app.ui.base.BaseActivity;
import com.quavanor.app.utils.BitmapUtils;
import com.quavanor.app.utils.DensityUtils;
import com.quavanor.app.vo.PostVo;
import com.quavanor.app.vo.UserBaseVo;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.utils.TaskUtils;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * 发布帖子
 */
public class Act_dynamicRelease extends BaseActivity {
    static final int REQUEST_CAMERA = 2;    //选择相机
    static final int REQUEST_ALBUM = 3;    //选择相册
    /**
     * Also sets when PhotoAdapter hides the add tile; the camera branch checks the same limit as
     * the literal 6.
     */
    static final int MAX_PHOTO_COUNT = 6;    //最大图片张数
    static final int REQUEST_DELETE_PHOTO = 4;    //删除照片
    static final int REQUEST_AT_USER = 5;    //选择@用户

    LinearLayout rootLayout;

    GridView picGrid;

    LoadingFragment loadingFragment;
    private GridView atUserGrid;
    ArrayList<UserBaseVo> atUsers = new ArrayList<>();
    private EditText contentEdit;
    private ImageLoader imageLoader;
    private AtUserAdapter atUserAdapter;
    PhotoAdapter photoAdapter;
    ArrayList<PhotoItem> photos = new ArrayList<>();

    /**
     * 0 means no project is chosen; onRightClick refuses to publish while this is 0 or projectName
     * is empty.
     */
    int projectId;
    String projectName;

    /**
     * Path recorded as a new photo when a REQUEST_CAMERA result comes back OK.
     */
    String cameraPath = "";
    /**
     * Created along with the activity, so the runnables posted to it run on the main thread.
     */
    private Handler handler = new Handler();
    TextView publishButton;

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, Act_dynamicRelease.class));
    }

    public static void launchWithProject(Activity activity, int projectId, String projectName, int requestCode) {
        Intent intent = new Intent(activity, Act_dynamicRelease.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("projectName", projectName);
        // Same rule as launch in the detail screen: only a positive request code expects a result.
        if (requestCode > 0) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivity(intent);
        }
    }

    @Override
    public void initArgs() {
        super.initArgs();
        registerExtra("projectId");
        registerExtra("projectName");
        projectId = (Integer) getExtraValue("projectId");
        projectName = (String) getExtraValue("projectName");
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_post_pub;
    }

    @Override
    protected void initViews() {
        super.initViews();
        initTitleBar();

        // A project fixed by launchWithProject hides the chooser, so it cannot be changed.
        if (projectId != 0 && !TextUtils.isEmpty(projectName)) {
            findViewById(R.id.choose_proj).setVisibility(View.GONE);
        } else {
            findViewById(R.id.choose_proj).setVisibility(View.VISIBLE);
        }

        rootLayout = (LinearLayout) findView(R.id.root);
        imageLoader = new ImageLoader(getActivityContext());


        picGrid = (GridView) findViewById(R.id.pub_pic);
        atUserGrid = (GridView) findViewById(R.id.at_user);

        contentEdit = (EditText) findViewById(R.id.content);

        // The mention grid only displays avatars, so it is disabled for input.
        atUserGrid.setEnabled(false);
        // A transparent selector removes the pressed highlight from photo cells.
        picGrid.setSelector(new ColorDrawable(0));
        photoAdapter = new PhotoAdapter(this);

        picGrid.setAdapter(photoAdapter);
        picGrid.setOnItemClickListener(new PhotoItemClickListener(this));

        //@好友
        findView(R.id.at).setOnClickListener(new AtClickListener(this));

        findView(R.id.choose_proj).setOnClickListener(new ChooseProjectClickListener(this));

        contentEdit.addTextChangedListener(new ContentTextWatcher(this));
    }

private void initTitleBar() {
    setTitle("新帖子");
    publishButton = (TextView) titleRightView;
    publishButton.setText("发布");
    publishButton.setClickable(false);
    // The default left content is removed so the cancel text below takes its place.
    titleLeftLayout.removeAllViews();

    TextView cancel = new TextView(getActivityContext());
    cancel.setText("取消");
    cancel.setPadding(DensityUtils.dpToPx(getActivityContext(), 10), DensityUtils.dpToPx(getActivityContext(), 5), 0, 0);
    cancel.setTextSize(18);
    cancel.setGravity(Gravity.CENTER_VERTICAL);
    cancel.setTextColor(getResources().getColorStateList(R.color.default_text_selector));
    cancel.setOnClickListener(new CancelClickListener(this));
    titleLeftLayout.addView(cancel);
}

@Override
protected void onResume() {
    super.onResume();
    // Entered content may have changed while another screen was in front.
    updatePublishButton();
}

final void updatePublishButton() {
    // Whitespace-only text counts as empty because getContentText trims; mentions alone do not
    // enable publishing.
    if (photos.isEmpty() && TextUtils.isEmpty(getContentText())) {
        publishButton.setTextColor(getResources().getColor(R.color.graynew));
        publishButton.setClickable(false);
    } else {
        publishButton.setTextColor(getResources().getColorStateList(R.color.default_text_selector));
        publishButton.setClickable(true);
    }
}

@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
        case REQUEST_CAMERA:
            // A camera shot is kept only while fewer than six photos exist; a shot taken at six is
            // dropped.
            if (photos.size() < 6) {
                //拍照
                if (resultCode == Activity.RESULT_OK) {//成功
                    PhotoItem photoItem = new PhotoItem();
                    photoItem.path = cameraPath;
                    photos.add(photoItem);
                    // The follow-up is deferred 20 ms on the main thread instead of running inside
                    // this callback.
                    handler.postDelayed(new CameraPhotoRunnable(this), 20);
                }
            }
            break;
        case REQUEST_ALBUM:
            //从相册添加图片
            if (data != null && data.getExtras() != null) {
                ArrayList<PhotoItem> albumImages = (ArrayList<PhotoItem>) data.getExtras()
                        .getSerializable("datas");
                photos.addAll(albumImages);
                handler.postDelayed(new AlbumPhotoRunnable(this), 20);
            }
            break;
        case REQUEST_DELETE_PHOTO:
            if (resultCode == Activity.RESULT_OK && data != null
                    && data.getExtras() != null) {
                // pos indexes photos in the order PhotoAdapter shows them; Bundle.getInt yields 0
                // when the key is absent.
                int pos = data.getExtras().getInt("pos");
                photos.remove(pos);
                handler.postDelayed(new DeletePhotoRunnable(this), 20);
            }
            break;
        case REQUEST_AT_USER:
            //@联系人
            if (data != null && data.getExtras() != null) {
                ArrayList<UserBaseVo> atFriends = (ArrayList<UserBaseVo>) data.getExtras()
                        .getSerializable("datas");
                // The returned list replaces the old mentions, so it must be the full selection.
                atUsers.clear();
                atUsers.addAll(atFriends);
                // The adapter is created on the first mention result and only refreshed after
                // that.
                if (atUserAdapter == null) {
                    atUserAdapter = new AtUserAdapter(getActivityContext());
                    atUserGrid.setAdapter(atUserAdapter);
                } else {
                    atUserAdapter.notifyDataSetChanged();
                }
            }
            break;
        // Project choice result; the chosen house arrives as the "mHouse" extra.
        case 6:
            if (resultCode == RESULT_OK) {
                //选择楼盘
                Serializable serializableExtra = data.getSerializableExtra("mHouse");
                if (serializableExtra instanceof HouseResponse.HouseResult.House) {
                    HouseResponse.HouseResult.House house = (HouseResponse.HouseResult.House) serializableExtra;
                    projectName = house.getName();
                    ((TextView)findView(R.id.choose_proj).findViewById(R.id.proj_choose_txt)).setText(projectName);

                    long houseId = house.getId();
                    // The int is widened to long for the comparison. Starting from projectId 0,
                    // any nonzero house counts as a change.
                    if (projectId != houseId) {
                        //如果项目id变更的话，之前@了的联系人都清空
                        atUsers.clear();
                        if (atUserAdapter == null) {
                            atUserAdapter = new AtUserAdapter(getActivityContext());
                            atUserGrid.setAdapter(atUserAdapter);
                        } else {
                            atUserAdapter.notifyDataSetChanged();
                        }
                    }
                    // Narrowed to int only after the comparison above.
                    projectId = (int) houseId;
                }
            }
            break;
    }
}


@Override
protected void onLeftClick(View view) {
    // The left button shares the back-press confirmation logic.
    onBackPressed();
}

@Override
protected void onRightClick(View view) {
    // The project check runs first, so the toast appears even when nothing was written.
    if (projectId == 0 || TextUtils.isEmpty(projectName)) {
        showToast("请选择楼盘");
        return;
    }
    if (photos.isEmpty() && TextUtils.isEmpty(getContentText())) {
        return;
    }
    publish();
}

@Override
public void onBackPressed() {
    // Mentions alone also trigger confirmation here, unlike the publish check.
    if (atUsers.isEmpty() && photos.isEmpty() && TextUtils.isEmpty(getContentText())) {
        finish();
        return;
    }
    // Only the positive button has a listener; the negative one simply dismisses.
    new CommonDialog.ConfirmDialogBuilder(getActivityContext())
            .setMessage("退出此次编辑 ?").setPositiveButton("退出", 0xffdf4919, new ExitConfirmListener(this)).setNegativeButton("取消", 0xff808080, null).create().showDialog(getSupportFragmentManager(), "");
}

private String getContentText() {
    // Trimming makes leading and trailing spaces not count as content.
    return contentEdit.getEditableText().toString().trim();
}

/**
 * 图片adapter
 */
public class PhotoAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private int selectedIndex = -1;

    private boolean selectionMode;

    public boolean isSelectionMode() {
        return selectionMode;
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
    }

    public PhotoAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // One extra cell, at index photos.size(), is the add tile.
        return photos.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_post_pub_img, parent, false);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.image);
            holder.frame = (ImageView) convertView.findViewById(R.id.file_image_frame);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Visibility is reset because a recycled view may have been a hidden add tile.
        holder.icon.setVisibility(View.VISIBLE);

        if (position == photos.size()) {
            holder.icon.setImageResource(R.drawable.bg_post_img_choose);
            // With 6 photos the tile at position 6 is hidden; with 3 photos the tile at position 3
            // stays visible.
            if (position == MAX_PHOTO_COUNT) {//不能超过6张
                holder.icon.setVisibility(View.GONE);
            }
        } else {
            PhotoItem photo = photos.get(position);
            // Items with a positive imageId came from the MediaStore picker and load through
            // ImageLoader; others, such as camera shots, are decoded from their path.
            if (photo.imageId > 0) {
                imageLoader.displayImage(photo, holder.icon, holder.frame);
            } else {
                try {
                    holder.icon.setImageBitmap(BitmapUtils.loadBitmap(photo.path));
                } catch (Exception e) {
                    // If decoding fails, the cell is left blank rather than showing the recycled
                    // view's old image.
                    holder.icon.setImageDrawable(null);
                }
            }
        }
        return convertView;
    }
}

/**
 * Reads the activity's atUsers list directly, so it needs notifyDataSetChanged after that list
 * changes.
 */
public class AtUserAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    @Override
    public Object getItem(int position) {
        return getUser(position);
    }

    public AtUserAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_post_pub_at_img, parent, false);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        UserBaseVo userVo = getUser(position);

        if (!TextUtils.isEmpty(userVo.image)) {
            Glide.with(getActivityContext()).load(userVo.image).into(holder.icon);
        } else {
            // Cancels any pending Glide load on the recycled view, so a previous user's avatar
            // cannot land over the type icon.
            Glide.clear(holder.icon);
            holder.icon.setImageResource(userVo.getUserTypeRes());
        }
        return convertView;
    }

    @Override
    public int getCount() {
        return atUsers.size();
    }

    public UserBaseVo getUser(int position) {
        return atUsers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
}

public class ViewHolder {
    public ImageView icon;
    /**
     * Only PhotoAdapter fills frame; AtUserAdapter leaves it null.
     */
    public ImageView frame;
}

private void publish() {
    // Builds the post as a local draft with on-device photo paths; without a network, sendOk is
    // set false.
    PostVo postVo = new PostVo();
    postVo.projectId = projectId;
    postVo.userName = UserSpManager.getInstance(getActivityContext()).getUserName();
    postVo.storeName = UserSpManager.getInstance(getActivityContext()).getStoreName();
    postVo.userId = getAgentId().intValue();
    postVo.image = UserSpManager.getInstance(getActivityContext()).getUserImage();
    postVo.userType = 1;
    postVo.content = getContentText();
    // Temporary id built from the current time in milliseconds followed by "post".
    postVo.topicTempId = System.currentTimeMillis() + "post";
    // The post keeps the atUsers list object itself, not a copy.
    postVo.remindUserInfoList = atUsers;
    postVo.projectName = projectName;
    postVo.draftTime = System.currentTimeMillis();
    postVo.relativeTime = "刚刚";
    postVo.isDraft = true;
    if (!TaskUtils.isNetworkAvailable(getActivityContext())) {
        //离线的
        postVo.sendOk = false;
    }
    ArrayList<String> paths = new ArrayList<>();
    for (PhotoItem photo : photos) {
        paths.add(photo.path);
    }
    postVo.urlListLocal = paths;
    // Saved before the result is set, so the pending store and the returned "mPostVo" describe the
    // same post.
    getAppContext().savePendingPost(getActivityContext(), postVo);

    Intent returnData = new Intent();
    returnData.putExtra("mPostVo", postVo);
    setResult(RESULT_OK, returnData);
    UserSpManager.getInstance(getActivityContext()).setHasNewPost(true);
    finish();
}
}
