/*
 * Groups media items into named buckets for the album picker. A LinkedHashMap keeps buckets in
 * insertion order. The all-media and all-videos buckets made in the constructor come first, then
 * the collections bucket and each album bucket in the order their first item arrives. Each addData
 * call skips ids seen before, files every new item into its lists, then re-sorts every bucket.
 * addData and getBucketBeanList are synchronized, but the list getters hand out the live lists
 * without locking.
 */
package com.tencent.qcloud.tuikit.tuimultimediacore.pick.datasource;

import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuikit.tuimultimediacore.R;
import com.tencent.qcloud.tuikit.tuimultimediacore.pick.beans.BaseBean;
import com.tencent.qcloud.tuikit.tuimultimediacore.pick.beans.BucketBean;
import com.tencent.qcloud.tuikit.tuimultimediacore.pick.beans.VideoBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class ImageVideoDataSource {
    private static final String TAG = ImageVideoDataSource.class.getSimpleName();

    /**
     * Ids of every item added across all addData calls, used to drop repeats such as a full load
     * that repeats the items of a first page.
     */
    private final Set<Integer> loadedSet = new HashSet<>();
    private long startAddDataTime;
    /**
     * Bucket name to bucket; the insertion order here is the order getBucketBeanList returns.
     */
    private final Map<String, BucketBean> dataMap = new LinkedHashMap<>();
    private final List<BaseBean> imageVideoList = new ArrayList<>();
    private final List<BaseBean> videoBeanList = new ArrayList<>();
    private final List<BaseBean> collectionsList = new ArrayList<>();
    private BucketBean collectionsBucketBean;
    private final String allBucketName =
        ServiceInitializer.getAppContext().getString(R.string.multimedia_plugin_picker_all_photos_and_videos);
    private final String allVideoBucketName =
        ServiceInitializer.getAppContext().getString(R.string.multimedia_plugin_picker_all_videos);
    private final String collectionsBucketName =
        ServiceInitializer.getAppContext().getString(R.string.multimedia_plugin_picker_collections);
    private BucketBean allBucketBean;
    private BucketBean allVideoBucketBean;

    public ImageVideoDataSource() {
        allBucketBean = new BucketBean();
        // The all-media bucket shares imageVideoList itself, so appending to that list also fills
        // the bucket; the same holds for the video and collections buckets.
        allBucketBean.albumList = imageVideoList;
        allBucketBean.bucketName = allBucketName;
        dataMap.put(allBucketName, allBucketBean);

        allVideoBucketBean = new BucketBean();
        allVideoBucketBean.bucketName = allVideoBucketName;
        allVideoBucketBean.albumList = videoBeanList;
        dataMap.put(allVideoBucketName, allVideoBucketBean);
    }

    /**
     * Sorts each bucket's list in place by BaseBean's natural ordering, so the shared lists are
     * sorted through their buckets. addData calls this while holding the same monitor, which Java
     * allows because monitors are reentrant.
     */
    private synchronized void sort() {
        Set<Entry<String, BucketBean>> entrySet = dataMap.entrySet();
        for (Entry<String, BucketBean> entry : entrySet) {
            BucketBean bucket = entry.getValue();
            Collections.sort(bucket.albumList);
        }
    }

    public synchronized void addData(List<? extends BaseBean> list) {
        startAddDataTime = System.currentTimeMillis();
        for (BaseBean bean : list) {
            // A repeated id is skipped entirely; for example, ids 5, 5, 7 add only one item with
            // id 5 and one with id 7.
            if (loadedSet.contains(bean.id)) {
                continue;
            }
            loadedSet.add(bean.id);

            if (bean.isFavorite) {
                collectionsList.add(bean);
                // The collections bucket is created only when the first favorite arrives, so
                // getBucketBeanList leaves it out while there are no favorites.
                if (!dataMap.containsKey(collectionsBucketName)) {
                    collectionsBucketBean = new BucketBean();
                    collectionsBucketBean.albumList = collectionsList;
                    collectionsBucketBean.bucketName = collectionsBucketName;
                    dataMap.put(collectionsBucketName, collectionsBucketBean);
                }
            }

            // A bucketName not seen before gets a new bucket, which goes to the end of the map
            // order.
            BucketBean bucketBean = dataMap.get(bean.bucketName);
            if (bucketBean == null) {
                bucketBean = new BucketBean();
                bucketBean.bucketName = bean.bucketName;
                dataMap.put(bucketBean.bucketName, bucketBean);
            }
            // A video is added to the all-videos list as well as to its own bucket and the
            // all-media list.
            if (bean instanceof VideoBean) {
                videoBeanList.add(bean);
            }
            bucketBean.albumList.add(bean);
            imageVideoList.add(bean);
        }
        sort();
    }

    public BucketBean getAllBucketBean() {
        return allBucketBean;
    }

    public String getAllBucketName() {
        return allBucketName;
    }

    public String getAllVideoBucketName() {
        return allVideoBucketName;
    }

    /**
     * Returns a new list that callers can resize without touching the map, but it holds the live
     * bucket objects.
     */
    public synchronized List<BucketBean> getBucketBeanList() {
        Collection<BucketBean> values = dataMap.values();
        return new ArrayList<>(values);
    }

    public String getCollectionsBucketName() {
        return collectionsBucketName;
    }

    /**
     * These getters return the same lists that addData keeps appending to and sorting.
     */
    public List<BaseBean> getCollectionsList() {
        return collectionsList;
    }

    public List<BaseBean> getImageVideoList() {
        return imageVideoList;
    }

    public List<BaseBean> getVideoBeanList() {
        return videoBeanList;
    }
}
