/*
 * Runs the avatar flow. It starts the camera, which writes to a fixed file URI, or the gallery
 * picker. When the image comes back it sends it to uCrop, which makes a square crop of at most
 * 300x300 JPEG. It then passes uCrop's output URI to the registered listener. One shared instance
 * is used, and the host activity must route its results into handleActivityResult for the camera →
 * crop → listener chain to continue.
 */
package com.dorratec.remote.set.edit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.yalantis.ucrop.UCrop;
import com.dorratec.common.util.PathUtils;

import java.io.File;

import app.AppContextHolder;

public class AvatarPicker {

    /**
     * Declared volatile so the double-checked locking in getInstance never hands another thread a
     * partly built object.
     */
    public static volatile AvatarPicker instance;

    public final Uri avatarUri;
    public final Uri croppedAvatarUri;
    public static final int REQUEST_CAPTURE = 1;
    public static final int REQUEST_PICK = 2;
    public CropInfo cropInfo;
    public AvatarListener listener;

    /**
     * Builds both URIs under an "Avatar" folder in the app's external files directory, creating it
     * first. Every capture and crop reuses these two paths, so each new one overwrites the last.
     */
    public AvatarPicker() {
        Context context = AppContextHolder.getInstance().getContext();
        String storePath = context.getExternalFilesDir(null) + File.separator + "Avatar";
        PathUtils.createDirs(storePath);

        avatarUri = PathUtils.getFileUri(context, storePath + File.separator + "avatar.jpg");
        croppedAvatarUri = PathUtils.getFileUri(context, storePath + File.separator + "cropped_avatar.jpg");
    }

    /**
     * The outer null check skips the lock once the instance exists. The inner check stops two
     * threads that both passed the outer check from each building an instance.
     */
    public static AvatarPicker getInstance() {
        if (instance == null) {
            synchronized (AvatarPicker.class) {
                if (instance == null) {
                    instance = new AvatarPicker();
                }
            }
        }
        return instance;
    }

    // 69 is the uCrop request code
    public static boolean isImageRequest(int requestCode) {
        // Lets the activity decide whether to forward a result here. For example, codes 1, 2 and
        // 69 return true, while 3 returns false.
        return REQUEST_CAPTURE == requestCode || REQUEST_PICK == requestCode || 69 == requestCode;
    }

    /**
     * The cropped image is always written to croppedAvatarUri. The circle dimmed layer only
     * changes the overlay, while the saved output stays square. uCrop's result comes back to the
     * activity with request code 69.
     */
    public void startCrop(Activity activity, Uri sourceUri) {

        UCrop crop = new UCrop(sourceUri, croppedAvatarUri);
        crop.withAspectRatio(1.0F, 1.0F);
        crop.withMaxResultSize(300, 300);

        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCircleDimmedLayer(true);
        crop.withOptions(options);
        crop.start(activity);

    }

    public void handleActivityResult(Activity activity, int requestCode, int resultCode, Intent imageData) {
        // Results that were cancelled or failed end the flow here, so no crop starts and the
        // listener is not called.
        if (activity == null || resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CAPTURE:
                // The camera saved straight to avatarUri through EXTRA_OUTPUT, so the returned
                // intent is not read.
                startCrop(activity, avatarUri);
                break;

            case REQUEST_PICK:
                // The gallery returns the chosen image's URI in the result intent's data.
                startCrop(activity, imageData.getData());
                break;

            case 69:
                if (imageData != null) {
                    // A listener must already be set. The cropped file's URI is read from the
                    // extra where uCrop puts its output.
                    listener.onAvatarSelected(imageData.getParcelableExtra("com.yalantis.ucrop.OutputUri"));
                }
                break;

            default:
        }

    }

    public void setListener(AvatarListener listener) {
        this.listener = listener;
    }

    public void pickImage(Activity activity, CropInfo cropInfo) {
        // Stores the crop settings, then opens the gallery.
        this.cropInfo = cropInfo;

        startPickImage(activity);
    }

    public final void startPickImage(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");

        activity.startActivityForResult(intent, REQUEST_PICK);
    }

    public void takePhoto(Activity activity, CropInfo cropInfo) {

        this.cropInfo = cropInfo;

        startCamera(activity);
    }

    /**
     * The read and write URI grants let the camera app save its photo into avatarUri, which
     * belongs to this app.
     */
    public final void startCamera(Activity activity) {
        Intent openCameraIntent = new Intent();
        openCameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        openCameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        openCameraIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, avatarUri);

        activity.startActivityForResult(openCameraIntent, REQUEST_CAPTURE);
    }

    /**
     * Crop ratio and output size. The no-argument constructor gives a 1:1 ratio at 300x300.
     */
    public static class CropInfo {

        public int aspectY;
        public int aspectX;
        public int outputHeight;
        public int outputWidth;

        public CropInfo() {
            this.aspectY = 1;
            this.aspectX = 1;
            this.outputHeight = 300;
            this.outputWidth = 300;
        }

        public CropInfo(int aspectX, int aspectY, int outputWidth, int outputHeight) {
            this.aspectX = aspectX;
            this.aspectY = aspectY;
            this.outputWidth = outputWidth;
            this.outputHeight = outputHeight;
        }
    }

    public interface AvatarListener {
        void onAvatarSelected(Uri uri);
    }

}
