/*
 * Downloads a sticker from a URL into the app's private files area and reports either the saved
 * file path or an error. download takes the file name from the last URL segment and calls getFile,
 * which gets the directory from getOrCreateDir. getOrCreateDir builds the directory path by string
 * concatenation under the context's files directory, or under the package data directory plus
 * "/files" if the files directory is null.
 */
package net.branera.sticker;

import android.content.Context;

import com.loopj.android.http.FileAsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.File;

public abstract class StickerDownloader {
    public interface DownloadCallback {
        void onError();

        void onDownloaded(String local_path);
    }

    /**
     * Reports the error at once when no target file can be set up; otherwise the result comes
     * later from the HTTP response handler.
     */
    public static void download(Context context, final String url, final DownloadCallback callback) {
        // For a URL ending in "/cat.png", this gives the file "cat.png" in the "/stickers/" folder
        // of the files directory.
        final File file = getFile(getFileName(url), context, "", "/stickers/");
        // The directory check catches a failed mkdir, whose return value is ignored in
        // getOrCreateDir.
        if (file != null && file.getParentFile().isDirectory()) {
            StickerHttpClient.get(url, null, new FileAsyncHttpResponseHandler(file) {

                @Override
                public void onSuccess(int i, Header[] headers, File file) {
                    callback.onDownloaded(file.getAbsolutePath());
                }

                @Override
                public void onFailure(int i, Header[] headers, Throwable throwable, File file) {
                    callback.onError();
                }
            });
        } else {
            callback.onError();
        }
    }

    public static String getDataDir(Context context) {
        try {
            // Any failure of the package lookup leads to a null result.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.dataDir + "/files";
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The directories are joined as plain strings, so parent_directory needs its leading and
     * trailing slashes; mkdir creates only the last level, and the File is returned even if that
     * fails.
     */
    public static File getOrCreateDir(Context context, String new_directory, String parent_directory) {
        if (context == null) {
            return null;
        }
        File dir = null;
        final File files_dir = context.getFilesDir();
        if (files_dir == null) {
            final String data_dir = getDataDir(context);
            if (data_dir != null) {
                dir = new File(data_dir + parent_directory + new_directory);
                dir.mkdir();
            } else {
                return null;
            }
        } else {
            dir = new File(files_dir.getAbsolutePath() + parent_directory + new_directory);
            dir.mkdir();
        }
        return dir;
    }

    public static String getFileName(final String url) {
        // Returns the text after the last '/'; for "a/b/c.png" that is "c.png", and a URL with no
        // slash is returned whole.
        return url.substring(url.lastIndexOf('/') + 1, url.length());
    }

    /**
     * Only the directory is created; the file itself is left to the caller.
     */
    public static File getFile(String filename, Context context, String sub_directory, String parent_directory) {
        if (context == null) {
            return null;
        }
        final File dir = getOrCreateDir(context, sub_directory, parent_directory);
        if (dir == null) {
            return null;
        } else {
            return new File(dir, filename);
        }
    }
}
