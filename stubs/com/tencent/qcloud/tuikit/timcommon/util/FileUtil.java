// Stand-in for TUIKit's FileUtil: the name, extension and size of a picked file.
package com.tencent.qcloud.tuikit.timcommon.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.tencent.qcloud.tuicore.ServiceInitializer;

import java.io.File;

public class FileUtil {
    /** The display name the provider gives, else the last path segment. */
    public static String getFileName(Context context, Uri uri) {
        if (uri == null) return null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) && context != null) {
            try (Cursor cursor = context.getContentResolver()
                     .query(uri, new String[] {OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    String name = cursor.getString(0);
                    if (name != null && !name.isEmpty()) return name;
                }
            } catch (RuntimeException ignored) {
                // fall back to the path
            }
        }
        return uri.getLastPathSegment();
    }

    /** Lower-case text after the last dot of the name (query and fragment dropped), or "" when there is none. */
    public static String getFileExtensionFromUrl(String url) {
        if (url == null) return "";
        String name = url;
        int cut = name.indexOf('#');
        if (cut >= 0) name = name.substring(0, cut);
        cut = name.indexOf('?');
        if (cut >= 0) name = name.substring(0, cut);
        name = name.substring(name.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot >= 0 ? name.substring(dot + 1).toLowerCase() : "";
    }

    /** True when the file is larger than limit bytes. An unknown size does not exceed. */
    public static boolean isFileSizeExceedsLimit(Uri uri, long limit) {
        return getFileSize(uri) > limit;
    }

    private static long getFileSize(Uri uri) {
        if (uri == null) return -1;
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath() == null ? -1 : new File(uri.getPath()).length();
        }
        Context context = ServiceInitializer.getAppContext();
        if (context == null) return -1;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[] {OpenableColumns.SIZE}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) return cursor.getLong(0);
        } catch (RuntimeException ignored) {
            // try the descriptor
        }
        try (AssetFileDescriptor afd = context.getContentResolver().openAssetFileDescriptor(uri, "r")) {
            if (afd != null) return afd.getLength();
        } catch (Exception ignored) {
            // unknown
        }
        return -1;
    }
}
