/*
 * Holds the observable state of a business-card confirmation screen, all filled in by the
 * constructor. A card image counts as present if a URL was given or if loadImage later supplies a
 * local file. A company name, once given, locks the name from editing. The numeric verification
 * status becomes a display label.
 */
package com.prinonia.agent.xf.store.viewmodel;

import android.databinding.ObservableField;
import android.text.TextUtils;

import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseViewModel;

import java.io.File;

public class BusinessCardConfirmVM extends BaseViewModel {

    public ObservableField<Boolean> hasCardUploaded = new ObservableField<>();
    public ObservableField<Boolean> hasNameUploaded = new ObservableField<>();
    public ObservableField<Boolean> editable = new ObservableField<>();
    public ObservableField<File> imageFile = new ObservableField<>();
    public ObservableField<String> imageUrl = new ObservableField<>();
    public ObservableField<String> companyName = new ObservableField<>();
    public ObservableField<String> idVerifyStatus = new ObservableField<>();

    public BusinessCardConfirmVM(String imgUrl, String companyName, int idVerifyStatus) {
        setIdVerifyStatus(idVerifyStatus);
        hasCardUploaded.set(!TextUtils.isEmpty(imgUrl));
        imageUrl.set(imgUrl);
        hasNameUploaded.set(!TextUtils.isEmpty(companyName));
        // Editing is allowed only when no company name came in; for example, "Acme" gives
        // hasNameUploaded true and editable false.
        editable.set(!hasNameUploaded.get());
        // Turns a null or empty name into "" so bound views never get null.
        this.companyName.set(!hasNameUploaded.get() ? "" : companyName);
    }

    /**
     * Sets hasCardUploaded even if imageUrl was empty, so a locally picked card counts as
     * uploaded.
     */
    public void loadImage(File file) {
        imageFile.set(file);
        hasCardUploaded.set(true);
    }

    /**
     * Codes 0 to 3 each map to a label; any other value, such as -1 or 4, leaves the label as an
     * empty string.
     */
    public void setIdVerifyStatus(int idVerifyStatus) {
        String status = "";
        switch (idVerifyStatus) {
            case 0:
                status = "未认证";
                break;
            case 1:
                status = "审核中";
                break;
            case 2:
                status = "审核成功";
                break;
            case 3:
                status = "审核失败";
                break;
            default:
                break;
        }

        this.idVerifyStatus.set(status);
    }
}
