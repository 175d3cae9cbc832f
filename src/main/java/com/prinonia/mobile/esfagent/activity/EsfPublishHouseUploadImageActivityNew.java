/*
 * Screen for editing a house listing's pictures and videos: two picture groups and a video list
 * share a three-column staggered grid through EsfImageUploadAdapterNew, and
 * EditHousePicturePresenter receives the result on save. Pictures come from a picker after a
 * camera and storage permission check, get coordinates from their EXIF data, and are sorted so the
 * cover picture leads. A video file reported on the EventBus is uploaded with a token from
 * VideoModel, then one frame of it is uploaded as a cover, and the pair is appended to
 * houseDetailVo's video list. The isAlreadyEdit flag is set by picking, editing, deleting and
 * video changes, and it gates both the commit button and the discard-or-save dialog shown on
 * leaving.
 */
package com.prinonia.mobile.esfagent.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quavanor.mobile.basecore.util.ToastUtil;
import com.quavanor.mobile.permission.Acp;
import com.quavanor.mobile.permission.AcpListener;
import com.quavanor.mobile.permission.AcpOptions;
import com.prinonia.agent.mobile.xf.event.VideoCommentChangeBusEvent;
import com.prinonia.agent.mobile.xf.event.VideoCompoundSuccessBusEvent;
import com.prinonia.agent.xf.video.model.VideoModel;
import com.prinonia.agent.xf.entity.option.respone.UploadTokenResponse;
import com.prinonia.agent.xf.entity.pojo.ImageVo;
import com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.adapter.EsfImageUploadAdapterNew;
import com.prinonia.mobile.esfagent.base.BaseActivityWithTitle;
import com.prinonia.mobile.esfagent.mvp.picturelib.EditHousePicturePresenter;
import com.prinonia.mobile.esfagent.utils.AgentLog;
import com.prinonia.mobile.esfagent.utils.CollectionUtils;
import com.prinonia.mobile.esfagent.utils.sp.EsfLocalSp;
import com.prinonia.mobile.esfagent.widget.CommonDialog;
import com.prinonia.mobile.esfagent.widget.TipDialog;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLShortVideoUploader;
import com.qiniu.pili.droid.shortvideo.PLUploadProgressListener;
import com.qiniu.pili.droid.shortvideo.PLUploadResultListener;
import com.qiniu.pili.droid.shortvideo.PLUploadSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.valuesfeng.picker.Picker;
import io.valuesfeng.picker.engine.GlideEngine;
import io.valuesfeng.picker.utils.PicturePickerUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

@Route(path = "/esf/page/esf_house_image_edit")
public class EsfPublishHouseUploadImageActivityNew extends BaseActivityWithTitle {
	/**
	 * Intent extra key that both factory methods set to false.
	 */
	public static final String EXTRA_ONLINE_HOUSE_PIC_CAN_DELETE = "extra_online_house_pic_can_delete";

	/**
	 * Picker request codes: 10001 returns pictures for the first group and 10002 for the second;
	 * 10003 is accepted by onActivityResult but does nothing.
	 */
	private static final int TO_GET_PICTURE_FOR_DATA_1 = 10001;
	private static final int TO_GET_PICTURE_FOR_DATA_2 = 10002;
	private static final int TO_GET_PICTURE_SINGLE_FOR_1 = 10003;
	private int mTaskId;
	private EsfImageUploadAdapterNew mAdapter;
	private RecyclerView recyclerView;
	/**
	 * True once the screen has changed; while false the commit button does nothing and leaving
	 * closes without asking.
	 */
	public boolean isAlreadyEdit;

	EditHousePicturePresenter presenter;
	int presenterType;

	/**
	 * Matched in onRequestPermissionsResult to resume opening the picker.
	 */
	private final int REQUEST_CODE_ASK_CAMERA_PERMISSIONS = 2448;
	/**
	 * Result code for PictureEditActivity, whose result replaces the first picture group.
	 */
	private static final int REQUEST_CODE_EDIT_PICTURE = 2449;

	/**
	 * Filled by the generated injector from the extra of the same name.
	 */
	@Autowired(name = "houseId")
	public long houseId;
	@Autowired(name = "house_detail_vo")
	public HouseDetailVo houseDetailVo;

	/**
	 * The update methods replace these references with the lists they receive, so later additions
	 * go into those same list objects.
	 */
	List<ImageVo> firstData = new ArrayList<>();
	List<ImageVo> secondData = new ArrayList<>();
	List<HouseDetailVo.VideoInfo> videoData = new ArrayList<>();
	/**
	 * Video upload state: filePath is the local video set by the bus event, videoUrl the uploaded
	 * video address, coverImageUrl the uploaded frame address; all three feed the VideoInfo built
	 * in uploadCoverImage.
	 */
	private PLShortVideoUploader plShortVideoUploader;
	private VideoModel videoModel;
	private String filePath;
	private String videoUrl;
	private String coverImageUrl;


	/**
	 * Launch intent for editing; createCheckRealIntent differs only in putting presenterType 1
	 * instead of 0.
	 */
	public static Intent createEditIntent(Context context, long houseId) {
		Intent intent = new Intent(context, EsfPublishHouseUploadImageActivityNew.class);
		intent.putExtra("houseId", houseId);
		intent.putExtra("presenterType", 0);
		intent.putExtra(EXTRA_ONLINE_HOUSE_PIC_CAN_DELETE, false);

		return intent;
	}

	public static Intent createCheckRealIntent(Context context, long houseId) {
		Intent intent = new Intent(context, EsfPublishHouseUploadImageActivityNew.class);
		intent.putExtra("houseId", houseId);
		intent.putExtra("presenterType", 1);
		intent.putExtra(EXTRA_ONLINE_HOUSE_PIC_CAN_DELETE, false);
		return intent;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.esf_publish_house_add_image_new;
	}

	@Override
	public void afterViews() {

	}

	@Override
	public void initViews() {

		// Registered here and unregistered in onDestroy, so the two @Subscribe handlers run only
		// while the screen exists.
		EventBus.getDefault().register(this);


		// Injection runs first, then the serializable extra of the same key replaces
		// houseDetailVo; a new empty HouseDetailVo is used when that extra is absent, so later
		// calls such as getVideoInfos never see a null object.
		ARouter.getInstance().inject(this);
		houseDetailVo = (HouseDetailVo) getIntent().getSerializableExtra("house_detail_vo");
		if (houseDetailVo == null) {
			houseDetailVo = new HouseDetailVo();
		}

		if (houseDetailVo.getVideoInfos() != null) {
			videoData = houseDetailVo.getVideoInfos();
		}

		super.initViews();

		setTitleText("添加房源照片");
		setRightText("拍摄标准");
		setRightVisible();

		presenterType = 0;
		presenter = new EditHousePicturePresenter(this, mTaskId);

		recyclerView = (RecyclerView) findViewById(R.id.rv_picture_content);
		// Three columns, scrolling vertically.
		StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);

		mAdapter = new EsfImageUploadAdapterNew(getActivity());
		mAdapter.setCallback(new EsfImageUploadAdapterNew.Callback() {
			@Override
			public void firstAddClick(View view) {
				// type picks the group the picker result goes to: 1 for the first, anything else
				// for the second.
				type = 1;
				pickPics();
			}

			@Override
			public void secondAddClick(View view) {
				type = 2;
				pickPics();
			}

			@Override
			public void thirdAddClick(View view) {
				// The video path needs camera, microphone and storage access together; the chooser
				// route opens from onGranted, and onDenied only shows a toast.
				String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
				Acp.getInstance(view.getContext()).request(
						new AcpOptions.Builder().setPermissions(permissions).build(),
						new AcpListener() {
							@Override
							public void onGranted() {
								ARouter.getInstance().build("/xf/page/choose_video")
										.navigation();
							}

							@Override
							public void onDenied(List<String> permissions) {
								// 没有获取到权限
								ToastUtil.showMsg("您需要开启相机, 麦克风和读写权限");
							}
						}
				);
			}

			@Override
			public void imageClick(View view, int position) {
				Intent intent;
				// Opens the editor on the first group at the tapped position; its result comes
				// back under REQUEST_CODE_EDIT_PICTURE.
				intent = PictureEditActivity.createIntent(getActivity(), firstData, position);
				startActivityForResult(intent, REQUEST_CODE_EDIT_PICTURE);
			}

			@Override
			public void deleteClick(View view) {
				isAlreadyEdit = true;
				// After a deletion the adapter's first remaining picture is marked as the cover.
				if (mAdapter.getFirstData().size() > 0) {
					mAdapter.getFirstData().get(0).setIndexPage(true);
				}

				mAdapter.notifyDataSetChanged();
			}

			@Override
			public void videoClick(View view, int position) {
				// Hands the tapped position and the whole houseDetailVo to the video editor route.
				ARouter.getInstance().build("/esf/page/esf_house_video_edit")
						.withInt("location", position)
						.withSerializable("house_detail_vo", houseDetailVo)
						.navigation();
			}
		});

		findViewById(R.id.esf_tv_commit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Nothing is committed when nothing changed.
				if (isAlreadyEdit) {
					commit();
				}
			}
		});

		recyclerView.setAdapter(mAdapter);
		// Both groups are still empty lists here, so the adapter gets empty pictures plus the
		// current video list.
		updateFirstAndSecondData(firstData, secondData);

		presenter.onStart();

		videoModel = new VideoModel();

		PLUploadSetting plUploadSetting = new PLUploadSetting();
		// One uploader is reused for each video; its result listener drives the rest of the upload
		// chain.
		plShortVideoUploader = new PLShortVideoUploader(this, plUploadSetting);
		plShortVideoUploader.setUploadProgressListener(new PLUploadProgressListener() {
			@Override
			public void onUploadProgress(String key, double percent) {
			}
		});

		plShortVideoUploader.setUploadResultListener(new PLUploadResultListener() {
			@Override
			public void onUploadVideoSuccess(JSONObject jsonObject) {
				// Success needs a "result" of "success" in the reply, after which the cover frame
				// is uploaded; any other result or a JSON error ends with the failure toast, which
				// also closes the progress message.
				try {
					String result = jsonObject.getString("result");
					if (TextUtils.equals(result, "success")) {
						videoUrl = jsonObject.getString("url");
						uploadCoverImage();
					} else {
						uploadFailTip();
					}
				} catch (Exception e) {
					e.printStackTrace();
					uploadFailTip();
				}
			}

			@Override
			public void onUploadVideoFailed(int statusCode, String error) {
				uploadFailTip();
			}
		});

	}

	/**
	 * Second half of a video upload: takes a 375 by 211 frame from filePath, trying indexes 0 to 4
	 * until one is returned, encodes it as JPEG at quality 100 and uploads the bytes. On success
	 * the cover address and videoUrl form a new VideoInfo appended to houseDetailVo, whose list
	 * then goes to both the adapter and the presenter.
	 */
	public void uploadCoverImage() {
		PLMediaFile mediaFile = new PLMediaFile(filePath);
		PLVideoFrame plVideoFrame = null;
		int index = 0;
		// try the first five frames until one can be read
		while (plVideoFrame == null && index < 5) {
			plVideoFrame = mediaFile.getVideoFrameByIndex(index, true, 375, 211);
			index++;
		}
		// The media file is released once a frame is taken; the bitmap is made from the frame
		// afterwards.
		mediaFile.release();

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		plVideoFrame.toBitmap().compress(Bitmap.CompressFormat.JPEG, 100, baos);
		byte[] bytes = baos.toByteArray();


		videoModel.uploadImageFile(bytes).subscribe(new Observer<String>() {
			@Override
			public void onSubscribe(Disposable d) {
			}

			@Override
			public void onNext(String coverUrl) {
				// Fields, views and the progress message are changed on the UI thread.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						coverImageUrl = coverUrl;
						toCloseProgressMsg();
						ToastUtil.showMsg("上传视频成功");
						HouseDetailVo.VideoInfo videoInfo = new HouseDetailVo.VideoInfo();
						videoInfo.setCoverImageUrl(coverImageUrl);
						videoInfo.setUrl(videoUrl);

						// Creates the list on first use so the add below has a target.
						if (houseDetailVo.getVideoInfos() == null) {
							houseDetailVo.setVideoInfos(new ArrayList<HouseDetailVo.VideoInfo>());
						}

						houseDetailVo.getVideoInfos().add(videoInfo);
						mAdapter.update(houseDetailVo.getVideoInfos());
						presenter.setViedoList(houseDetailVo.getVideoInfos());
						isAlreadyEdit = true;
					}
				});
			}

			@Override
			public void onError(Throwable e) {
				uploadFailTip();
			}

			@Override
			public void onComplete() {
			}
		});
	}

	/**
	 * Failure end for the video and cover upload stages: closes the progress message and shows a
	 * toast on the UI thread.
	 */
	private void uploadFailTip() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				toCloseProgressMsg();
				ToastUtil.showMsg("上传视频失败");
			}
		});
	}

	@Override
	protected void onTitleLeftLayoutClick(View v) {
		beforeFinish();
	}

	@Override
	protected void onTitleRightLayoutClick(View v) {
		// Opens the shooting standard page, whose address is a string resource; the view argument
		// is not read, so showTipDialog passes null.
		Intent intent = new Intent(getActivity(), WebViewActivity.class);
		intent.putExtra(WebViewActivity.WEBVIEW_URL, getString(R.string.esf_take_photo_standard));
		intent.putExtra(WebViewActivity.WEBVIEW_TITLE, "图片拍摄标准");
		startActivity(intent);
	}

	/**
	 * Both the title bar back button and the system back key go through beforeFinish.
	 */
	@Override
	public void onBackPressed() {
		beforeFinish();
	}

	/**
	 * With unsaved changes shows a dialog whose left button hands off to presenter.notSave and
	 * whose right button commits and dismisses; neither button calls finish here. Without changes
	 * the activity finishes at once.
	 */
	private void beforeFinish() {
		if (isAlreadyEdit) {
			final CommonDialog dialog = new CommonDialog(this);
			dialog.setCanceledOnTouchOutside(true);
			dialog.setTitle("编辑的内容没有保存，是否放弃更改？");
			dialog.hideContentView();
			dialog.setLeftBtn("放弃更改", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					presenter.notSave();
				}
			}).setRightBtn("保存照片", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (isAlreadyEdit) {
						commit();
						dialog.dismiss();
					} else {
						ToastUtil.showMsg("未修改");
					}
				}
			}).show();
		} else {
			finish();
		}
	}

	/**
	 * Shows the standards hint unless the stored preference is set; either button stores the
	 * dialog's checkbox state as that preference, so a checked box stops later hints, and the
	 * right button also opens the standards page.
	 */
	private void showTipDialog() {
		if (EsfLocalSp.getInstance().getIsShowPictureEditTipDialog()) {
			return;
		}
		final TipDialog tipDialog = new TipDialog();
		tipDialog.setTitle("查看图片拍摄标准")
				.setLeftText("稍后看")
				.setRightText("去看看")
				.setCallback(new TipDialog.Callback() {
					@Override
					public void leftClick(TipDialog dialog, boolean isChecked) {
						EsfLocalSp.getInstance().setIsShowPictureEditTipDialog(isChecked);
						dialog.dismissAllowingStateLoss();
					}

					@Override
					public void rightClick(TipDialog dialog, boolean isChecked) {
						EsfLocalSp.getInstance().setIsShowPictureEditTipDialog(isChecked);
						dialog.dismissAllowingStateLoss();
						onTitleRightLayoutClick(null);
					}
				});

		FragmentManager fg = getSupportFragmentManager();
		tipDialog.show(fg, "tip_dialog");
	}

	/**
	 * Takes both lists as given, sorts each, marks the first picture of the first group as cover
	 * and pushes both plus the current video list to the adapter. A null list stays null; sorting
	 * and the cover step skip it.
	 */
	public void updateFirstAndSecondData(List<ImageVo> firstData, List<ImageVo> secondData) {
		this.firstData = firstData;
		this.secondData = secondData;

		sortAll(this.firstData);
		sortAll(this.secondData);

		if (this.firstData != null && this.firstData.size() > 0) {
			this.firstData.get(0).setIndexPage(true);
		}

		mAdapter.update(this.firstData, this.secondData, houseDetailVo.getVideoInfos());
	}

	/**
	 * The cover mark is set after sorting, so it goes to whichever picture sorted first.
	 */
	public void updateFirstData(List<ImageVo> firstData) {
		this.firstData = firstData;
		sortAll(this.firstData);

		if (this.firstData != null && this.firstData.size() > 0) {
			this.firstData.get(0).setIndexPage(true);
		}
		// 更新adapter

		mAdapter.updateFirst(this.firstData);

	}

	/**
	 * The second group gets no cover mark.
	 */
	public void updateSecondData(List<ImageVo> secondData) {
		this.secondData = secondData;
		sortAll(this.secondData);

		mAdapter.updateSecond(this.secondData);
	}

	/**
	 * Sorts in place: a cover picture comes first, then pictures by the rank imageTypeMapper gives
	 * their image type, higher rank first. Example: type 0 has rank 7 and type 12 rank 0, so a
	 * type 0 picture sorts ahead of a type 12 one. Collections.sort is stable, so equal ranks keep
	 * their order.
	 */
	public void sortAll(List<ImageVo> list) {
		if (list == null) {
			return;
		}

		Collections.sort(list, new Comparator<ImageVo>() {

			@Override
			public int compare(ImageVo o1, ImageVo o2) {
				if (o1.isIndexPage()) {
					return -1;
				} else if (o2.isIndexPage()) {
					return 1;
				}

				// SparseIntArray.get returns 0 for a type with no entry, so unknown types rank
				// with type 12 at the end.
				int type1 = imageTypeMapper.get(o1.getImageType());
				int type2 = imageTypeMapper.get(o2.getImageType());

				if (type1 == type2) {
					return 0;
				}

				return type1 > type2 ? -1 : 1;
			}

		});
	}

	/**
	 * Image type to sort rank, read only by sortAll; the initializer block fills it before any
	 * constructor body runs.
	 */
	SparseIntArray imageTypeMapper = new SparseIntArray();

	{
		imageTypeMapper.put(12, 0);
		imageTypeMapper.put(9, 2);
		imageTypeMapper.put(10, 3);
		imageTypeMapper.put(11, 4);
		imageTypeMapper.put(8, 5);
		imageTypeMapper.put(7, 6);
		imageTypeMapper.put(0, 7);
	}

	/**
	 * Set by the add callbacks before pickPics and read when the picker opens, which may happen
	 * after the permission dialog.
	 */
	private int type = 0;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any OK result with data marks the screen edited, even when the picker returns no paths.
		if (Activity.RESULT_OK == resultCode && data != null) {
			isAlreadyEdit = true;
			if (requestCode == REQUEST_CODE_EDIT_PICTURE) {
				// The editor returns the whole first group, which replaces the current one.
				List<ImageVo> housePictureList = (List<ImageVo>) data.getSerializableExtra("housePictureList");
				updateFirstData(housePictureList);
			} else {
				List<String> pathList = PicturePickerUtils.obtainResult(getContentResolver(), data);

				if (CollectionUtils.isEmpty(pathList)) {
					return;
				}

				switch (requestCode) {
					case TO_GET_PICTURE_FOR_DATA_1:
						// Each path becomes a new ImageVo with EXIF coordinates, appended to
						// firstData, which is then sorted and sent to the adapter once.
						for (String uri : pathList) {
							ImageVo vo = new ImageVo();
							vo.setUri(uri);
							getLocationInfo(vo);
							firstData.add(vo);
						}

						updateFirstData(firstData);

						break;
					case TO_GET_PICTURE_FOR_DATA_2:
						for (String uri : pathList) {
							ImageVo vo = new ImageVo();
							vo.setUri(uri);
							getLocationInfo(vo);
							secondData.add(vo);
							// Here the sort and adapter update run once per added picture, on the
							// same list each time.
							updateSecondData(secondData);
						}
						break;

					case TO_GET_PICTURE_SINGLE_FOR_1:
						break;
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Opens the picker directly when camera, read and write storage are all granted; otherwise
	 * requests them and continues in onRequestPermissionsResult. Below Jelly Bean permissionCheck2
	 * stays 0, which equals PERMISSION_GRANTED, and the read permission is not requested.
	 */
	void pickPics() {
		int permissionCheck = ContextCompat.checkSelfPermission(getActivity(),
				Manifest.permission.CAMERA);
		int permissionCheck2 = 0;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			permissionCheck2 = ContextCompat.checkSelfPermission(getActivity(),
					Manifest.permission.READ_EXTERNAL_STORAGE);
		}

		int permissionCheck3 = ContextCompat.checkSelfPermission(getActivity(),
				Manifest.permission.WRITE_EXTERNAL_STORAGE);

		if (permissionCheck == PackageManager.PERMISSION_GRANTED
				&& permissionCheck2 == PackageManager.PERMISSION_GRANTED
				&& permissionCheck3 == PackageManager.PERMISSION_GRANTED) {
			selectImageFromCamera();

		} else {
			List<String> permissions = new ArrayList<>();
			permissions.add(Manifest.permission.CAMERA);
			permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
			}
			ActivityCompat.requestPermissions(getActivity(),
					permissions.toArray(new String[permissions.size()]),
					REQUEST_CODE_ASK_CAMERA_PERMISSIONS);
		}
	}

	private void selectImageFromCamera() {
		// Limit of 50 pictures across both groups; for example 30 in the first and 15 in the
		// second leave a picker count of 5.
		int totalSelectCount = 50 - mAdapter.getFirstData().size() - mAdapter.getSecondData().size();
		if (type == 1) {
			Picker.from(getActivity()).
					count(totalSelectCount).
					enableCamera(true).
					setEngine(new GlideEngine()).
					forResult(TO_GET_PICTURE_FOR_DATA_1);
		} else {
			Picker.from(getActivity()).
					count(totalSelectCount).
					enableCamera(true).
					setEngine(new GlideEngine()).
					forResult(TO_GET_PICTURE_FOR_DATA_2);
		}
	}


	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// The picker opens as soon as any one requested permission came back granted; when none
		// did, nothing happens and no message is shown.
		if (requestCode == REQUEST_CODE_ASK_CAMERA_PERMISSIONS) {
			for (int i = 0; i < permissions.length; i++) {
				if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
					selectImageFromCamera();
					return;
				}
			}
			return;
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	/**
	 * The adapter's video list goes to the presenter first; then both picture groups are joined,
	 * first group first, and saved. The second group's types are set to 1 after the join, but the
	 * joined list holds the same objects, so the saved list sees type 1.
	 */
	private void commit() {

		presenter.setViedoList(mAdapter.getThirdData());
		List<ImageVo> imageVoList = new ArrayList<ImageVo>();
		imageVoList.addAll(mAdapter.getFirstData());
		imageVoList.addAll(mAdapter.getSecondData());

		for (ImageVo img : mAdapter.getSecondData()) {
			img.setImageType(1);
		}

		presenter.save(imageVoList);
	}

	/**
	 * Reads EXIF tags from the picture at its URI and logs them; latitude and longitude are set
	 * only when both the value and its reference tag exist. Any failure, such as an unreadable
	 * file, is logged and leaves the ImageVo without coordinates.
	 */
	private void getLocationInfo(ImageVo vo) {
		try {
			ExifInterface exif = new ExifInterface(vo.getUri());
			String datetime = exif.getAttribute(ExifInterface.TAG_DATETIME);
			String modelName = exif.getAttribute(ExifInterface.TAG_MAKE);
			String cameraModel = exif.getAttribute(ExifInterface.TAG_MODEL);
			String gpsLatitudeRef = exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
			String gpsLongitudeRef = exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);
			String gpsLatitude = exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
			String gpsLongitude = exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);

			AgentLog.e("exif_info", datetime + "--" + modelName + "--" + cameraModel + "--" + gpsLatitudeRef + "--" + gpsLongitudeRef + "--" + gpsLatitude + "--" + gpsLongitude);

			if (gpsLatitude != null && gpsLatitudeRef != null) {
				vo.setLat(convertRationalLatLonToFloat(gpsLatitude, gpsLatitudeRef));
			}

			if (gpsLongitude != null && gpsLongitudeRef != null) {
				vo.setLng(convertRationalLatLonToFloat(gpsLongitude, gpsLongitudeRef));
			}

		} catch (Exception e) {
			e.printStackTrace();
			Log.e("error", "error", e);
		}
	}

	/**
	 * Turns an EXIF rational triple of degrees, minutes and seconds into decimal degrees, negative
	 * for S or W. Example: "31/1,12/1,3000/100" with ref "S" gives 31 + 12/60 + 30/3600 = 31.2083,
	 * returned as -31.2083. Fewer than three comma parts or a part without a slash throws, which
	 * getLocationInfo catches.
	 */
	private static float convertRationalLatLonToFloat(
			String rationalString, String ref) {

		String[] parts = rationalString.split(",");

		String[] pair;
		pair = parts[0].split("/");
		double degrees = Double.parseDouble(pair[0].trim())
				/ Double.parseDouble(pair[1].trim());

		pair = parts[1].split("/");
		double minutes = Double.parseDouble(pair[0].trim())
				/ Double.parseDouble(pair[1].trim());

		pair = parts[2].split("/");
		double seconds = Double.parseDouble(pair[0].trim())
				/ Double.parseDouble(pair[1].trim());

		double result = degrees + (minutes / 60) + (seconds / 3600);
		if ((ref.equals("S") || ref.equals("W"))) {
			return (float) -result;
		}
		return (float) result;
	}

	/**
	 * Has no effect until initViews has created the adapter.
	 */
	public void setOnlineHousePicCanDelete(boolean canDelete) {
		if (mAdapter != null) {
			mAdapter.setOnlineHousePicCanDelete(canDelete);
		}
	}

	/**
	 * First half of a video upload: fetches a token, starts uploading filePath with it and shows a
	 * progress message. An empty token only closes the message, and a request error closes it with
	 * a retry toast; the uploader's result listener continues the chain.
	 */
	public void getToken() {
		videoModel.getUploadToken(new Observer<UploadTokenResponse>() {
			@Override
			public void onSubscribe(Disposable d) {
				toShowProgressMsg("正在上传视频");
			}

			@Override
			public void onNext(UploadTokenResponse uploadTokenResponse) {
				String uptoken = uploadTokenResponse.uptoken;
				if (!TextUtils.isEmpty(uptoken)) {
					plShortVideoUploader.startUpload(filePath, uptoken);
					toShowProgressMsg("正在上传视频");
				} else {
					toCloseProgressMsg();
				}
			}

			@Override
			public void onError(Throwable e) {
				toCloseProgressMsg();
				ToastUtil.showMsg("请求失败，请稍后重试");
			}

			@Override
			public void onComplete() {

			}
		});
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onChooseEvent(VideoCompoundSuccessBusEvent event) {
		String file = event.getFilePath();
		if(file != null) {
			this.filePath = file;
			getToken();
		}
		isAlreadyEdit = true;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onChooseEvent(VideoCommentChangeBusEvent event) {
		presenter.setViedoList(event.getVideoInfos());
		houseDetailVo.setVideoInfos(event.getVideoInfos());
		mAdapter.update(houseDetailVo.getVideoInfos());
		isAlreadyEdit = true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
}
