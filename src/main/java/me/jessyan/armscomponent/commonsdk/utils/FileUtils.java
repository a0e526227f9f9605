/*
 * File helpers: reading a text asset into one string, turning a File into a Uri other apps can
 * open, and finding or creating the app's storage folder. They also name new media files inside
 * that folder and turn a content or file Uri back into a filesystem path. createMediaFile builds
 * on getStorageDir. getPath picks a helper by API level, and those helpers end in queryDataColumn,
 * which reads the DATA column through the ContentResolver.
 */
package me.jessyan.armscomponent.commonsdk.utils;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileUtils {

    /**
     * 读取asset文件，返回字符串
     */
    public static String readAssetText(String textPath) {
        // readLine strips line endings and lines are joined with no separator. JSON still parses,
        // but text whose meaning depends on newlines loses them.
        try (InputStreamReader inputReader = new InputStreamReader(Utils.getApp().getResources().getAssets().open(textPath));
             BufferedReader bufReader = new BufferedReader(inputReader)) {
            String line = "";
            String result = "";
            while ((line = bufReader.readLine()) != null)
                result += line;
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null means the asset could not be opened or read, so callers must handle it.
        return null;
    }

    /**
     * 获取文件URI
     */
    public static Uri getFileUri(File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String authority = AppUtils.getAppPackageName() + ".my.fileProvider";
            return FileProvider.getUriForFile(Utils.getApp(), authority, file);
        } else {
            return Uri.fromFile(file);
        }
    }

    /**
     * 获取应用存储目录（不存在时创建）
     */
    public static String getStorageDir(Context context) {
        String rootDir = "";
        // With external storage mounted the folder goes under its root; otherwise it goes under
        // the system root directory. In both cases the package name becomes the folder name.
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            rootDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            rootDir = Environment.getRootDirectory().getAbsolutePath();
        }
        String mediaDir = rootDir + "/" + AppUtils.getAppPackageName();
        File mediaPath = new File(mediaDir);
        if (!mediaPath.exists()) {
            // The path is returned whether or not mkdirs succeeds.
            mediaPath.mkdirs();
        }
        return mediaDir;
    }


    /**
     * @描述: 根据类型生成媒体文件路径
     */
    public static synchronized String createMediaFile(Context context, int type) {
        // The name carries the current time to the millisecond. Type 0 gives
        // <storage>/IMG/IMG_<timestamp>.jpg, type 1 gives a .mp4 under VID, and any other value
        // gives a .txt under TXT.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        Date date = new Date(System.currentTimeMillis());
        String prefix;
        String suffix;
        switch (type) {
            case 0:
                prefix = "IMG";
                suffix = ".jpg";
                break;
            case 1:
                prefix = "VID";
                suffix = ".mp4";
                break;
            default:
                prefix = "TXT";
                suffix = ".txt";
                break;
        }
        StringBuffer mediaFileName = new StringBuffer();
        mediaFileName.append(prefix).append("_").append(sdf.format(date)).append(suffix);
        String mediaDir = getStorageDir(context) + "/" + prefix;
        File mediaPath = new File(mediaDir);
        if (!mediaPath.exists()) {
            mediaPath.mkdirs();
        }
        return mediaDir + "/" + mediaFileName.toString();
    }


    /**
     * KitKat brought document Uris that must be decoded by provider; older versions only run the
     * direct DATA column query.
     */
    public static String getPath(Context context, Uri uri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return getPathKitKat(context, uri);
        } else {
            return getPathLegacy(context, uri);
        }
    }

    private static String getPathLegacy(Context context, Uri uri) {
        return queryDataColumn(context, uri, null, null);
    }

    @SuppressLint("NewApi")
    private static String getPathKitKat(Context context, Uri uri) {
        String path = null;
        // DocumentProvider
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);

            if (isMediaDocument(uri)) {// MediaProvider
                // The part after the first colon of docId is used as the row id. A docId without a
                // colon throws ArrayIndexOutOfBoundsException here, because nothing catches it.
                String id = docId.split(":")[1];
                String type = docId.split(":")[0];
                String[] selectionArgs = {id};
                String selection = "_id=?";
                // The row is looked up by _id in the external table of its type (video, audio or images).
                Uri contentUri = "video".equals(type) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        : "audio".equals(type) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                path = queryDataColumn(context, contentUri, selection,
                        selectionArgs);
            } else if (isDownloadsDocument(uri)) {// DownloadsProvider
                // The document id must be numeric, otherwise Long.valueOf throws
                // NumberFormatException, which is not caught here.
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                        Long.valueOf(docId));
                path = queryDataColumn(context, contentUri, null, null);
            }

        } else if ("content".equalsIgnoreCase(uri.getScheme())) {// MediaStore (and general)
            // Plain content Uris are queried directly and file Uris already carry their path; any
            // other scheme returns null.
            path = queryDataColumn(context, uri, null, null);
        } else if ("file".equals(uri.getScheme())) {
            path = uri.getPath();
        }
        return path;
    }

    /**
     * Returns the first row's DATA column. It returns null when the cursor is null or empty or
     * when any exception occurs, and the finally block always closes the cursor.
     */
    private static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String data = null;
        Cursor cursor = null;
        String column = MediaStore.Images.Media.DATA;
        String[] projection = {column};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndexOrThrow(projection[0]);
                data = cursor.getString(index);
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return data;
    }


    private static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    private static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }
}
