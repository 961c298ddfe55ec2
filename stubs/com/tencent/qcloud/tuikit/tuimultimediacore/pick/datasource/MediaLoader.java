// Stand-in for the TUIKit picker's MediaLoader: reads the device's images and videos from MediaStore
// through the ContentResolver, newest first, on a background thread.
package com.tencent.qcloud.tuikit.tuimultimediacore.pick.datasource;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import com.tencent.qcloud.tuicore.interfaces.TUIValueCallback;
import com.tencent.qcloud.tuikit.tuimultimediacore.pick.beans.BaseBean;
import com.tencent.qcloud.tuikit.tuimultimediacore.pick.beans.ImageBean;
import com.tencent.qcloud.tuikit.tuimultimediacore.pick.beans.VideoBean;
import com.tencent.qcloud.tuikit.tuimultimediacore.pick.utils.ThreadUtil;

import java.util.ArrayList;
import java.util.List;

public class MediaLoader {
    public static final int ERROR_NO_CONTEXT = -1;
    public static final int ERROR_QUERY = -2;
    private static final String UNKNOWN_BUCKET = "Unknown";

    private Context context;

    public void setContext(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The newest limit images. Callbacks come on a background thread. */
    public void loadImage(int limit, TUIValueCallback<List<BaseBean>> callback) {
        load(false, limit, callback);
    }

    public void loadAllImage(TUIValueCallback<List<BaseBean>> callback) {
        load(false, 0, callback);
    }

    /** The newest limit videos. Callbacks come on a background thread. */
    public void loadVideo(int limit, TUIValueCallback<List<BaseBean>> callback) {
        load(true, limit, callback);
    }

    public void loadAllVideo(TUIValueCallback<List<BaseBean>> callback) {
        load(true, 0, callback);
    }

    private void load(boolean video, int limit, TUIValueCallback<List<BaseBean>> callback) {
        final Context ctx = context;
        ThreadUtil.execute(() -> {
            if (ctx == null) {
                callback.onError(ERROR_NO_CONTEXT, "no context");
                return;
            }
            List<BaseBean> list;
            try {
                list = query(ctx.getContentResolver(), video, limit);
            } catch (RuntimeException e) {
                callback.onError(ERROR_QUERY, String.valueOf(e.getMessage()));
                return;
            }
            callback.onSuccess(list);
        });
    }

    /** No provider (a null cursor) gives an empty list. */
    private static List<BaseBean> query(ContentResolver resolver, boolean video, int limit) {
        Uri collection = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        boolean hasFavorite = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
        List<String> columns = new ArrayList<>();
        columns.add(MediaStore.MediaColumns._ID);
        columns.add(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME);
        columns.add(MediaStore.MediaColumns.MIME_TYPE);
        columns.add(MediaStore.MediaColumns.SIZE);
        columns.add(MediaStore.MediaColumns.DATE_MODIFIED);
        if (video) columns.add(MediaStore.Video.VideoColumns.DURATION);
        if (hasFavorite) columns.add(MediaStore.MediaColumns.IS_FAVORITE);
        String[] projection = columns.toArray(new String[0]);
        String order = MediaStore.MediaColumns.DATE_MODIFIED + " DESC, " + MediaStore.MediaColumns._ID + " DESC";

        Cursor cursor;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Bundle args = new Bundle();
            args.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, order);
            if (limit > 0) args.putInt(ContentResolver.QUERY_ARG_LIMIT, limit);
            cursor = resolver.query(collection, projection, args, null);
        } else {
            cursor = resolver.query(collection, projection, null, null, limit > 0 ? order + " LIMIT " + limit : order);
        }

        List<BaseBean> list = new ArrayList<>();
        if (cursor == null) return list;
        try {
            int idCol = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID);
            int bucketCol = cursor.getColumnIndex(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME);
            int mimeCol = cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE);
            int sizeCol = cursor.getColumnIndex(MediaStore.MediaColumns.SIZE);
            int dateCol = cursor.getColumnIndex(MediaStore.MediaColumns.DATE_MODIFIED);
            int durationCol = video ? cursor.getColumnIndex(MediaStore.Video.VideoColumns.DURATION) : -1;
            int favoriteCol = hasFavorite ? cursor.getColumnIndex(MediaStore.MediaColumns.IS_FAVORITE) : -1;
            while (cursor.moveToNext() && (limit <= 0 || list.size() < limit)) {
                BaseBean bean;
                if (video) {
                    VideoBean videoBean = new VideoBean();
                    videoBean.duration = durationCol >= 0 ? cursor.getLong(durationCol) : 0;
                    bean = videoBean;
                } else {
                    bean = new ImageBean();
                }
                long id = cursor.getLong(idCol);
                bean.id = (int) id;
                bean.uri = ContentUris.withAppendedId(collection, id);
                String bucket = bucketCol >= 0 ? cursor.getString(bucketCol) : null;
                bean.bucketName = bucket == null || bucket.isEmpty() ? UNKNOWN_BUCKET : bucket;
                bean.mimeType = mimeCol >= 0 ? cursor.getString(mimeCol) : null;
                bean.size = sizeCol >= 0 ? cursor.getLong(sizeCol) : 0;
                bean.dateModified = dateCol >= 0 ? cursor.getLong(dateCol) : 0;
                bean.isFavorite = favoriteCol >= 0 && cursor.getInt(favoriteCol) != 0;
                list.add(bean);
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
