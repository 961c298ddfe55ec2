/*
 * Loads images and videos through MediaLoader for the album picker and reports them as buckets; it
 * also checks a chosen file against size limits. loadImageVideo runs two chains side by side: a
 * first page of images followed by all images, and the same for videos. Every result goes into one
 * ImageVideoDataSource, which drops repeated items. notifyDataLoaded fires when both first pages
 * have finished and again when both full loads have, posting the bucket list to the UI thread. If
 * both first pages fail, these two cases coincide in one call. init hands the loader its context.
 */
package com.tencent.qcloud.tuikit.tuimultimediacore.pick.presenter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.tencent.qcloud.tuicore.R;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuicore.interfaces.TUIValueCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.util.FileUtil;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;
import com.tencent.qcloud.tuikit.tuimultimediacore.pick.beans.BaseBean;
import com.tencent.qcloud.tuikit.tuimultimediacore.pick.beans.BucketBean;
import com.tencent.qcloud.tuikit.tuimultimediacore.pick.datasource.ImageVideoDataSource;
import com.tencent.qcloud.tuikit.tuimultimediacore.pick.datasource.MediaLoader;
import com.tencent.qcloud.tuikit.tuimultimediacore.pick.utils.ThreadUtil;
import com.tencent.qcloud.tuikit.tuimultimediacore.pick.utils.ThumbGlideModule;

import java.util.List;

public class AlbumPickerProvider {
    private static final String TAG = AlbumPickerProvider.class.getSimpleName();

    /**
     * Size passed to the first-page image and video queries that run before the full loads.
     */
    private static final int FIRST_LOAD_SIZE = 120;
    private final MediaLoader loader = new MediaLoader();
    private ImageVideoDataSource dataSource;
    private boolean firstLoadImageFinished = false;
    private boolean firstLoadVideoFinished = false;
    private boolean allImageLoaded = false;
    private boolean allVideoLoaded = false;
    /**
     * Static, so the thumbnail module is registered once per process no matter how many providers
     * call init.
     */
    private static boolean isInit;

    /**
     * Reads dataSource, which is assigned only in loadImageVideo, so call this after a load has
     * started.
     */
    public List<BucketBean> getBucketBeanList() {
        return dataSource.getBucketBeanList();
    }

    public void init(Context context) {
        // The loader's context is replaced on every init call, unlike the one-time registration
        // below.
        loader.setContext(context);

        if (!isInit) {
            isInit = true;
            // Register the thumbnail Glide module only once
            ThumbGlideModule.register(context);
        }
    }

    /**
     * Loads the first page of images and videos, then all images and all videos.
     */
    public void loadImageVideo(TUIValueCallback<List<BucketBean>> callback) {
        // A fresh data source and fresh flags per call, so buckets and states from any earlier
        // load are dropped.
        dataSource = new ImageVideoDataSource();
        firstLoadImageFinished = false;
        firstLoadVideoFinished = false;
        allImageLoaded = false;
        allVideoLoaded = false;

        // The image and video chains run independently, and each full load starts only after its
        // own first page succeeds.
        loader.loadImage(FIRST_LOAD_SIZE, new TUIValueCallback<List<BaseBean>>() {
            @Override
            public void onSuccess(List<BaseBean> imageList) {
                firstLoadImageFinished = true;
                setImageData(imageList, callback);
                // Items the full load shares with the first page are dropped by id in the data
                // source, so they are not listed twice.
                loader.loadAllImage(new TUIValueCallback<List<BaseBean>>() {
                    @Override
                    public void onSuccess(List<BaseBean> imageList) {
                        allImageLoaded = true;
                        setImageData(imageList, callback);
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        // A failed full load still marks images as done, so the second
                        // notification can fire once videos finish.
                        allImageLoaded = true;
                        notifyDataLoaded(callback);
                    }
                });
            }

            // A failed first page still counts as finished, and as fully loaded since no full load
            // follows for this kind; the notification then comes from whichever result is last.
            @Override
            public void onError(int errorCode, String errorMessage) {
                firstLoadImageFinished = true;
                allImageLoaded = true;
                notifyDataLoaded(callback);
            }
        });

        // Same flow as the image chain, driving the video flags.
        loader.loadVideo(FIRST_LOAD_SIZE, new TUIValueCallback<List<BaseBean>>() {
            @Override
            public void onSuccess(List<BaseBean> videoList) {
                firstLoadVideoFinished = true;
                setVideoData(videoList, callback);
                loader.loadAllVideo(new TUIValueCallback<List<BaseBean>>() {
                    @Override
                    public void onSuccess(List<BaseBean> videoList) {
                        allVideoLoaded = true;
                        setVideoData(videoList, callback);
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        allVideoLoaded = true;
                        notifyDataLoaded(callback);
                    }
                });
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                firstLoadVideoFinished = true;
                allVideoLoaded = true;
                notifyDataLoaded(callback);
            }
        });
    }

    private void notifyDataLoaded(TUIValueCallback<List<BucketBean>> callback) {
        // Trace: after both first pages finish, the first pair is true and the callback fires;
        // clearing firstLoadImageFinished stops later calls from taking that branch again. The
        // next callback then waits until allImageLoaded and allVideoLoaded are both true.
        if ((firstLoadImageFinished && firstLoadVideoFinished) || (allImageLoaded && allVideoLoaded)) {
            firstLoadImageFinished = false;
            // getBucketBeanList runs inside the posted task, so the list reflects the data at the
            // moment that task runs.
            ThreadUtil.runOnUiThreadNow(() -> {
                // Deliver the bucket list on the UI thread
                callback.onSuccess(getBucketBeanList());
            });
        }
    }

    /**
     * Adds the batch to the shared data source, then checks whether a callback is due;
     * setVideoData does the same for videos.
     */
    private void setImageData(List<BaseBean> imageList, TUIValueCallback<List<BucketBean>> callback) {
        dataSource.addData(imageList);
        notifyDataLoaded(callback);
    }

    private void setVideoData(List<BaseBean> videoList, TUIValueCallback<List<BucketBean>> callback) {
        dataSource.addData(videoList);
        notifyDataLoaded(callback);
    }

    public boolean checkSize(Uri sourceUri) {
        Context context = ServiceInitializer.getAppContext();
        // The type comes from the file name's extension, not from the file's content.
        String fileName = FileUtil.getFileName(context, sourceUri);
        String fileExtension = FileUtil.getFileExtensionFromUrl(fileName);
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        String mimeType = mimeTypeMap.getMimeTypeFromExtension(fileExtension);

        // An extension with no known type fails the check, with a log entry but no toast.
        if (TextUtils.isEmpty(mimeType)) {
            TUIChatLog.e(TAG, "mimeType is empty.");
            return false;
        }
        // Matching uses contains, so any type whose text holds video gets the video limit.
        if (mimeType.contains("video")) {
            // 100 MB
            if (FileUtil.isFileSizeExceedsLimit(sourceUri, 104857600)) {
                ToastUtil.toastShortMessage(context.getResources().getString(R.string.TUIKitErrorFileTooLarge));
                return false;
            }
        } else if (mimeType.contains("image")) {
            // Only the exact type image/gif gets the smaller limit; every other image type takes
            // the else branch.
            if (TextUtils.equals(mimeType, "image/gif")) {
                // 10 MB
                if (FileUtil.isFileSizeExceedsLimit(sourceUri, 10485760)) {
                    ToastUtil.toastShortMessage(context.getResources().getString(R.string.TUIKitErrorFileTooLarge));
                    return false;
                }
            } else {
                // 28 MB
                if (FileUtil.isFileSizeExceedsLimit(sourceUri, 29360128)) {
                    ToastUtil.toastShortMessage(context.getResources().getString(R.string.TUIKitErrorFileTooLarge));
                    return false;
                }
            }
        }
        // Types that are neither video nor image, such as application/pdf, pass without any size
        // check.
        return true;
    }
}
