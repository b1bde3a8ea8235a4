/*
 * Static helpers shared by the logging code. They close or stop objects while swallowing errors,
 * delete files, measure free space for a database path, check for empty varargs and check whether
 * the network is connected. Several helpers take null input and return early or with a default
 * result instead of throwing.
 */
package com.naver.android.nlog;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.StatFs;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

public class NLogUtils {

    public static final String TAG = "com.naver.android.nlog.x";

    @SuppressWarnings({"WeakerAccess", "unused"})
    public static void closeQuietly(final Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (final IOException ignore) {
            }
        }
    }

    /**
     * Stoppable 에러 핸들링으로 줄인다.
     */
    static void stopQuietly(Stoppable stoppable) {
        if (stoppable == null) {
            return;
        }
        try {
            stoppable.stop();
        } catch (Exception ignore) {
        }
    }

    /**
     * Returns true whenever delete completes without throwing, whatever boolean delete itself
     * gives back. It returns false only for null or an exception.
     */
    public static boolean deleteFile(final File file) {
        if (file == null) {
            return false;
        }
        try {
            file.delete();
            return true;
        } catch (final Exception ignore) {
        }
        return false;
    }

    public static long getAvailableSpaceBytes(final String dbPath) {
        File dbFile = new File(dbPath);
        String path = dbPath;
        // If the database file is not created yet, its parent directory is measured instead. For
        // example, dir/log.db gives dir.
        if (!dbFile.exists()) {
            path = dbFile.getParent();
        }
        if (path != null) {
            try {
                final StatFs stat = new StatFs(path);
                // Free space is the block size times the number of available blocks. For example,
                // 4096-byte blocks with 1000 free give 4,096,000 bytes.
                return stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
            } catch (final Throwable e) {
                // Any failure, including StatFs rejecting the path, is logged and falls through to
                // 0.
                Log.e(TAG, "getAvailableSpaceBytes failed. path : " + path + ", cause : " + e);
            }
        }
        // A missing file that has no parent also gives 0, so 0 means either no space or unknown.
        return 0;
    }

    public static <T> boolean isEmpty(T... collection) {
        // A null array and a call with no arguments are both empty. A single null argument gives a
        // one-element array, which is not empty.
        return (collection == null || collection.length == 0);
    }

    /**
     * 인터넷 연결 여부
     *
     * @param context 컨텍스트
     * @return 연결되었는지 여부
     */
    @SuppressWarnings("deprecation")
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }

        // A null context, a missing service or no active network all read as disconnected.
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
