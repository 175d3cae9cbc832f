/*
 * Holds the image state for the QR-code screen. The constructor records the existing URL and
 * whether it is non-empty. loadImage stores a newly picked local file and sets hasUploaded. The
 * activity checks imageFile to decide whether leaving needs confirmation.
 */
package com.prinonia.agent.xf.store.viewmodel;

import android.databinding.ObservableField;
import android.text.TextUtils;

import com.quavanor.mobile.basecore.activity.BaseActivity;
import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseViewModel;
import com.prinonia.net.api.rx.RxManager;

import java.io.File;
import java.util.ArrayList;

public class UploadQRCodeVM extends BaseViewModel {

    private BaseActivity activity;
    private RxManager mRxManager = new RxManager();

    private ArrayList<String> uploadList = new ArrayList<>();
    public ObservableField<Boolean> hasUploaded = new ObservableField<>();
    public ObservableField<String> hint = new ObservableField<>();
    public ObservableField<File> imageFile = new ObservableField<>();
    public ObservableField<String> imageUrl = new ObservableField<>();

    public UploadQRCodeVM(String imgUrl) {
        // A null or empty URL gives false, so the screen starts with no image.
        hasUploaded.set(!TextUtils.isEmpty(imgUrl));
        imageUrl.set(imgUrl);
    }

    /**
     * Keeps imageUrl unchanged, so both the old URL and the new file stay available to bindings.
     */
    public void loadImage(File file) {
        imageFile.set(file);
        hasUploaded.set(true);
    }
}
