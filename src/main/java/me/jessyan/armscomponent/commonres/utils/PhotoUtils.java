/*
 * Starts the camera or the gallery picker for a result under REQUEST_CAMERA or REQUEST_ALBUM,
 * which the calling activity matches in onActivityResult.
 */
package me.jessyan.armscomponent.commonres.utils;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import java.io.File;

import me.jessyan.armscomponent.commonsdk.utils.FileUtils;

/**
 * @描述: 拍照或从相册选图; 结果回到调用页的 onActivityResult (相册 257, 拍照 260)
 */
public class PhotoUtils {

    public static final int REQUEST_ALBUM = 257;
    public static final int REQUEST_CAMERA = 260;

    private PhotoUtils() {
        throw new IllegalStateException("you can't instantiate me!");
    }

    /** 拍照, 照片存到 path */
    public static void takePhoto(FragmentActivity activity, String path) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the photo to this Uri built from path, and the write-permission flag
        // lets the camera app do so; the caller then reads the file at path.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getFileUri(new File(path)));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /** 从相册选一张图, 结果的 data 是它的 Uri */
    public static void selectFromAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }
}
