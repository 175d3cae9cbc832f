/*
 * Lets the user pick device images from the MediaStore, across all images or within one album, and
 * hands the chosen items back to the caller. initArgs reads the pick limit that launch puts in the
 * intent. initViews builds the grid adapter over a cursor of every image and loads the album list.
 * The first entry of that list is a synthetic all-images album, which also becomes selectedAlbum.
 * The confirm button sends the adapter's selected items back as the "datas" extra.
 */
package com.quavanor.app.activity.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.quavanor.app.gallery.AlbumDialog;
import com.quavanor.app.gallery.ImageLoader;
import com.quavanor.app.gallery.PhotoItem;
import com.quavanor.app.gallery.PhotoPickerAdapter;
import com.quavanor.app.ui.base.BaseActivity;
import com.quavanor.mobile.agent.R;

import java.util.ArrayList;
import java.util.List;

public class Act_dynamicChoicePicture extends BaseActivity {

    /**
     * Default limit, replaced in initArgs by the intent value; the adapter receives whatever this
     * holds when initViews runs.
     */
    private int maxCount = 6;
    private ImageLoader imageLoader;
    PhotoPickerAdapter adapter;

    ArrayList<PhotoItem> albums;
    AlbumDialog albumDialog;
    PhotoItem selectedAlbum;

    TextView albumChooseText;
    private GridView gridView;

    private TextView confirmText;

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_post_pub_pic_choose;
    }

    @Override
    public void initArgs() {
        super.initArgs();
        registerExtra("canChoosePhoneCnt");
        // launch always writes this extra, so opening the screen through launch supplies the
        // limit.
        maxCount = (Integer) getExtraValue("canChoosePhoneCnt");
    }

    public static void launch(Activity activity, int requestCode,int canChoosePhoneCnt) {
        Intent intent = new Intent();
        intent.putExtra("canChoosePhoneCnt", canChoosePhoneCnt);
        intent.setClass(activity, Act_dynamicChoicePicture.class);
        // With a request code of 0 the picker is opened without a result, so nothing chosen is
        // delivered back.
        if (requestCode != 0) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivity(intent);
        }
    }

    @Override
    protected void onRightClick(View view) {
        returnSelected();
    }

    public void returnSelected() {
        Intent mIntent = new Intent();
        // "datas" is the key Act_dynamicRelease reads when its album request returns.
        mIntent.putExtra("datas", adapter.getSelectedItems());
        setResult(RESULT_OK, mIntent);
        finish();
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitle("图片");

        confirmText = (TextView) titleRightView;
        confirmText.setText("完成");
        // Starts disabled and grey because nothing is selected yet; updateConfirmButton changes
        // this later.
        confirmText.setClickable(false);
        confirmText.setTextColor(getResources().getColor(R.color.graynew));

        albumChooseText = (TextView) findView(R.id.album_choose);

        gridView = (GridView) findView(R.id.gridview);

        imageLoader = new ImageLoader(getActivityContext());
        // A null album id makes queryImages apply no filter, matching the all-images album that
        // loadAlbums marks as selected.
        adapter = new PhotoPickerAdapter(getActivityContext(), queryImages(null), imageLoader, new SelectionCallback(this), maxCount);
        gridView.setAdapter(adapter);

        // load album data
        albums = loadAlbums();
    }

    void updateConfirmButton(int count) {
        // For example, count 2 with maxCount 6 shows "完成(2/6)" and becomes clickable; count 0
        // returns to the plain, disabled label.
        if (count > 0) {
            confirmText.setClickable(true);
            confirmText.setTextColor(getResources().getColorStateList((R.color.white_gray)));
            confirmText.setText("完成" + "(" + count + "/" + maxCount + ")");
        } else {
            confirmText.setClickable(false);
            confirmText.setTextColor(getResources().getColor(R.color.graynew));
            confirmText.setText("完成");
        }
    }

    public void onPopupButtonClick(View view) {
        // Flags are refreshed before the dialog is built, so it highlights the album currently
        // shown.
        markSelectedAlbum();
        albumDialog = AlbumDialog.newInstance(albums);
        albumDialog.setImageLoader(imageLoader);
        albumDialog.setCallback(new AlbumCallback(this));
        if (!albumDialog.isAdded()) {
            albumDialog.showDialog(this.getSupportFragmentManager(), "picdialog");
        }
    }

    private void markSelectedAlbum() {
        for (PhotoItem ai : albums) {
            // An album is marked only when selectedAlbum is set and their bucket ids match; if
            // selectedAlbum is null, every flag is cleared.
            ai.selected = (null != selectedAlbum) && (selectedAlbum.bucketId.equals(ai.bucketId));
        }
    }

    private ArrayList<PhotoItem> loadAlbums() {
        ArrayList<PhotoItem> albumList = new ArrayList<PhotoItem>();
        String ALL_ALUBM = "全部图片";
        String[] a_sBaiduResolverCols = new String[]{
                MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA, "count(" + MediaStore.Images.Media._ID + ")"
        };
        // 此处的选择条件有些Trick：闭合where子句后追加 group by bucket_display_name，按相册分组统计。
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, a_sBaiduResolverCols," 0==0) group by " + MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " --(", null, "");
        // Each grouped row becomes one album: its bucket id and name, one image id and path used
        // as the cover, and the image count.
        while (cursor.moveToNext()) {
            String bucketId = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID));
            String bucketDisplayName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
            long imageId = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID));
            String imagePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            // Column 5 is the count(_ID) entry, the sixth item of the projection, which has no
            // named column constant.
            int imageSum = cursor.getInt(5);
            PhotoItem ai = new PhotoItem();
            ai.count = imageSum;
            ai.bucketId = bucketId;
            ai.imageId = imageId;
            ai.path = imagePath;
            ai.bucketName = bucketDisplayName;
            albumList.add(ai);
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        
        // The all-images album uses bucket id "-1", which queryImages treats as no filter.
        PhotoItem ai = new PhotoItem();
        ai.selected = true;
        ai.bucketId = "-1";
        // 没有图片时不设置封面
        if (!albumList.isEmpty()) {
            ai.imageId = albumList.get(0).imageId;
            ai.path = albumList.get(0).path;
        }
        ai.bucketName = ALL_ALUBM;
        // The sum is taken before this item is inserted, so it never counts itself; albums of 3
        // and 5 images give 8.
        ai.count = sumCounts(albumList);
        selectedAlbum = ai;
        // Inserted at index 0 so it is listed first in the dialog.
        albumList.add(0, ai);
        return albumList;
    }

    private int sumCounts(List<PhotoItem> albums) {
        int sumCount = 0;
        for (PhotoItem ai : albums) {
            sumCount += ai.count;
        }
        return sumCount;
    }

    Cursor queryImages(String albumId) {
        Uri scrUri = MediaStore.Images.Media.getContentUri("external");
        String selection = null;
        // A real album id filters by bucket: "12345" gives the selection bucket_id=12345; null or
        // "-1" returns all images.
        if (null != albumId && !"-1".equals(albumId)) {// all pictures in one album
            selection = "bucket_id" + "=" + albumId;
        }
        String[] PROJECTION_IMAGE = new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE};
        // Newest-modified images come first; the cursor is handed to the adapter.
        return getContentResolver().query(scrUri, PROJECTION_IMAGE, selection, null, MediaStore.Images.Media.DATE_MODIFIED + " desc");
    }
}
