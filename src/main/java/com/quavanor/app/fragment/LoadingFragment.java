package com.quavanor.app.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * The "take a photo or pick one" dialog of the profile, store and ID screens: the choice goes to the
 * PhotoPickerListener, which closes the dialog (dismissDialog) once it has started the camera or
 * the gallery.
 */
public class LoadingFragment extends DialogFragment {

    /** Told which source the user chose. */
    public interface PhotoPickerListener {
        void onTakePhoto();

        void onPickPhoto();
    }

    private PhotoPickerListener listener;

    public static LoadingFragment newInstance(PhotoPickerListener listener) {
        LoadingFragment fragment = new LoadingFragment();
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (listener == null && getActivity() instanceof PhotoPickerListener) {
            listener = (PhotoPickerListener) getActivity();
        }
        return new AlertDialog.Builder(getActivity())
                .setItems(new String[] {"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener == null) {
                            return;
                        }
                        if (which == 0) {
                            listener.onTakePhoto();
                        } else {
                            listener.onPickPhoto();
                        }
                    }
                })
                .create();
    }

    public void dismissDialog() {
        dismissAllowingStateLoss();
    }
}
