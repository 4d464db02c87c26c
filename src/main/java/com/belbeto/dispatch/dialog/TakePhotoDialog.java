/*
 * Shows a bottom sheet offering camera, album and cancel, and either hands the choice to a
 * registered OnDialogClickListener or starts the camera or gallery itself. The target file name
 * arrives through newInstance's arguments and is read back in onCreate, so openCamera_2 relies on
 * onCreate having run first. Both intents are started from the host activity, so their results
 * reach the activity's onActivityResult rather than this fragment. Every button dismisses the
 * dialog after its action.
 */
package com.belbeto.dispatch.dialog;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.os.EnvironmentCompat;

import com.belbeto.dispatch.R;
import com.vallevan.baselib.tools.BaseDialog;
import com.vallevan.baselib.tools.FileUtils;

import java.io.File;
import java.io.IOException;

public class TakePhotoDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Optional; when set, it takes the place of the built-in camera and album launches in onClick.
     */
    private OnDialogClickListener listener;
    private String fileName;

    public TakePhotoDialog() {
    }

    /**
     * The name is stored in the arguments so it survives fragment recreation, which a constructor
     * parameter would not.
     */
    public static TakePhotoDialog newInstance(String fileName) {
        Bundle args = new Bundle();
        args.putString("fileName", fileName);
        TakePhotoDialog fragment = new TakePhotoDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fileName = getArguments().getString("fileName");
    }

    @Override
    public void bindView(View v) {
        v.findViewById(R.id.take_photo).setOnClickListener(this);
        v.findViewById(R.id.take_album).setOnClickListener(this);
        v.findViewById(R.id.cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With a listener set, the dialog only reports the choice; without one it starts the
        // intent itself. Either way it dismisses afterwards.
        switch (v.getId()) {
            case R.id.take_photo:
                if (listener == null) {
                    openCamera_2();
                } else {
                    listener.takeCamera();
                }
                dismiss();
                break;
            case R.id.take_album:
                if (listener == null){
                    openAlbum();
                }else {
                    listener.takeAlbum();
                }
                dismiss();
                break;
            case R.id.cancel:
                dismiss();
                break;
        }
    }

    private void openAlbum() {
        // The picked image comes back to the host activity's result under request code 102.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        //开启Pictures画面Type设定为image
        intent.setType("image/*");
        requireActivity().startActivityForResult(intent, 102);
    }

    /**
     * Builds MediaStore values for a JPEG named fileName, picks an output Uri, and asks the camera
     * app to write the full image there through EXTRA_OUTPUT.
     */
    private void openCamera_2() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        // From API 29 the location is given as RELATIVE_PATH inside the shared media collection;
        // older versions take an absolute path in the DATA column, built as the FileUtils
        // directory plus "/" plus fileName.
        if (Build.VERSION.SDK_INT >= 29) {
            // 大于等于29时，需要指定保存路径
            values.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/Pictures");
        } else {
            values.put(MediaStore.Images.Media.DATA, FileUtils.getFileDir(mContext, Environment.DIRECTORY_PICTURES) + "/" + fileName);
        }
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/JPEG");
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = mContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } else {
            try {
                uri = Uri.fromFile(createImageFile());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Request code 101 marks the capture result in the host activity's onActivityResult.
        requireActivity().startActivityForResult(intent, 101);
    }

    /**
     * Creates the app's external Pictures directory if it is missing and returns a File for
     * fileName inside it, but only when that location reports MEDIA_MOUNTED; any other state
     * returns null.
     */
    private File createImageFile() throws IOException {
        File storageDir = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (!storageDir.exists()) {
            storageDir.mkdir();
        }
        File image = new File(storageDir, fileName);
        String state = EnvironmentCompat.getStorageState(image);
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return image;
        }
        return null;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_take_photo;
    }

    @Override
    protected int getAnimations() {
        return R.style.DialogAnimations;
    }

    /**
     * Full width, wrapped height and bottom gravity are the window values handed to BaseDialog.
     */
    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public boolean getCancelOutside() {
        return true;
    }

    @Override
    public boolean getCancelBack() {
        return false;
    }

    /**
     * onClick reads the field on every tap, so a listener added after showing still applies to
     * later clicks.
     */
    public void addOnListener(OnDialogClickListener lis) {
        listener = lis;
    }

    public interface OnDialogClickListener {
        void takeCamera();

        void takeAlbum();
    }
}
