/*
 * Stand-in for Luban (top.zibin:Luban is not served): image compression. Luban.with(context)
 * gives a Builder; load names the images, ignoreBy the size in KB up to which a file is handed
 * back as it is, setTargetDir the folder for the results (else luban_disk_cache in the app's cache
 * folder). get(path) and get() run on the calling thread: each larger image is decoded with the
 * largest power-of-two sample size that keeps its long side at 1280 pixels or more, scaled down
 * to at most 1280, turned upright by its EXIF orientation, and written as a new JPEG file of
 * quality 60. A file that cannot be decoded as an image fails with an IOException.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class Luban {

    private static final int MAX_LONG_SIDE = 1280;
    private static final int JPEG_QUALITY = 60;
    private static final String DEFAULT_DISK_CACHE_DIR = "luban_disk_cache";
    private static final AtomicInteger sFileCounter = new AtomicInteger();

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {

        private final Context context;
        private final List<File> mSources = new ArrayList<>();
        private int mLeastCompressSize = 100;
        private String mTargetDir;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            mSources.add(new File(path));
            return this;
        }

        /** Each element is a path String or a File. */
        public <T> Builder load(List<T> list) {
            for (T item : list) {
                if (item instanceof String) {
                    mSources.add(new File((String) item));
                } else if (item instanceof File) {
                    mSources.add((File) item);
                } else {
                    throw new IllegalArgumentException("Incoming data type exception, it must be String or File");
                }
            }
            return this;
        }

        /** Files of at most this many KB are handed back without compression. */
        public Builder ignoreBy(int size) {
            this.mLeastCompressSize = size;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.mTargetDir = targetDir;
            return this;
        }

        /** Compresses the image at this path. */
        public File get(String path) throws IOException {
            return compress(new File(path));
        }

        /** Compresses every loaded image, in the order loaded. */
        public List<File> get() throws IOException {
            List<File> results = new ArrayList<>();
            for (File source : mSources) {
                results.add(compress(source));
            }
            mSources.clear();
            return results;
        }

        private File compress(File source) throws IOException {
            if (!source.exists() || source.length() <= ((long) mLeastCompressSize << 10)) {
                return source;
            }
            String path = source.getAbsolutePath();

            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            decode(source, bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                throw new IOException("not an image: " + path);
            }
            int longSide = Math.max(bounds.outWidth, bounds.outHeight);
            // The largest power of two that keeps the decoded long side at or above the limit;
            // transform then scales the rest of the way.
            int sampleSize = 1;
            while (longSide / (sampleSize * 2) >= MAX_LONG_SIDE) {
                sampleSize *= 2;
            }

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            Bitmap bitmap = decode(source, options);
            if (bitmap == null) {
                throw new IOException("cannot decode image: " + path);
            }
            Bitmap result = transform(bitmap, readRotation(path));

            File target = newTargetFile();
            try (OutputStream out = new FileOutputStream(target)) {
                if (!result.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out)) {
                    throw new IOException("cannot write " + target);
                }
            } finally {
                if (result != bitmap) {
                    result.recycle();
                }
                bitmap.recycle();
            }
            return target;
        }

        private static Bitmap decode(File source, BitmapFactory.Options options) throws IOException {
            try (InputStream in = new BufferedInputStream(new FileInputStream(source))) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        }

        /** Scales the bitmap down to the long-side limit (when the decoder left it larger) and turns it by degrees. */
        private static Bitmap transform(Bitmap bitmap, int degrees) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            float scale = Math.min(1f, (float) MAX_LONG_SIDE / Math.max(width, height));
            if (scale >= 1f && degrees == 0) {
                return bitmap;
            }
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            matrix.postRotate(degrees);
            return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        }

        private static int readRotation(String path) {
            try {
                ExifInterface exif = new ExifInterface(path);
                switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        return 90;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        return 180;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        return 270;
                    default:
                        return 0;
                }
            } catch (IOException | RuntimeException e) {
                return 0;
            }
        }

        private File newTargetFile() throws IOException {
            File dir = mTargetDir != null ? new File(mTargetDir) : new File(context.getCacheDir(), DEFAULT_DISK_CACHE_DIR);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            String name = System.currentTimeMillis() + "_" + sFileCounter.incrementAndGet() + ".jpg";
            return new File(dir, name);
        }
    }
}
