/*
 * A RecyclerView adapter that shows a bucket's media as square cells. The cell width is computed
 * from the parent width, the span count and the divider width. Each bean becomes an ImageHolder or
 * a VideoHolder by its type. Clicks are forwarded as AlbumClickListener calls that carry the bound
 * bean. AlbumGridView sets the span count, divider width and listener before data arrives.
 */
package com.tencent.qcloud.tuikit.tuimultimediacore.pick.ui.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuimultimediacore.R;
import com.tencent.qcloud.tuikit.tuimultimediacore.pick.beans.BaseBean;
import com.tencent.qcloud.tuikit.tuimultimediacore.pick.beans.BucketBean;
import com.tencent.qcloud.tuikit.tuimultimediacore.pick.beans.ImageBean;
import com.tencent.qcloud.tuikit.tuimultimediacore.pick.interfaces.AlbumClickListener;

import java.util.ArrayList;
import java.util.List;

public class AlbumListAdapter extends RecyclerView.Adapter<AlbumViewHolder> {
    private AlbumClickListener onItemClickListener;
    private AlbumGridView albumGridView;
    private BucketBean bucketBean;
    private List<BaseBean> data;
    private int spanCount = 4;
    /**
     * Width in pixels between columns; AlbumGridView replaces this default with a dp-converted
     * value.
     */
    private int dividerWidth = 4;
    private static final int TYPE_IMAGE = 0;
    private static final int TYPE_VIDEO = 1;

    @Override
    public int getItemCount() {
        return (data == null) ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // ImageBean gives the image type, and any other bean is treated as video, which
        // VideoHolder casts to VideoBean.
        BaseBean baseBean = data.get(position);
        if (baseBean instanceof ImageBean) {
            return TYPE_IMAGE;
        } else {
            return TYPE_VIDEO;
        }
    }

    /**
     * Finds the position with indexOf, which uses equals, and silently ignores beans that are not
     * in the list.
     */
    public void notifyItemChanged(BaseBean baseBean) {
        if (data != null) {
            int indexOf = data.indexOf(baseBean);
            if (indexOf != -1) {
                notifyItemChanged(indexOf);
            }
        }
    }

    @Override
    @NonNull
    public AlbumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.multimedia_plugin_picker_selector_list_item_layout, parent, false);
        AlbumViewHolder holder;
        if (viewType == TYPE_IMAGE) {
            holder = new ImageHolder(view);
        } else {
            holder = new VideoHolder(view);
        }
        holder.setAlbumGridView(albumGridView);
        int parseWidth = parent.getWidth();
        // For example, a 1080 px parent with a 4 px divider and 4 columns gives (1080 - 12) / 4 =
        // 267 px. Integer division drops any remainder.
        int viewWidth  = (parseWidth - dividerWidth * (spanCount - 1)) / spanCount;
        int viewHeight = viewWidth;
        holder.viewWidth  = viewWidth;
        holder.viewHeight = viewHeight;
        return holder;
    }

    public void setAlbumGridView(AlbumGridView imageSelectView) {
        this.albumGridView = imageSelectView;
    }

    public void setData(BucketBean bucketBean) {
        // Same reference means no change, so this returns before copying again.
        if (this.bucketBean == bucketBean) {
            return;
        }
        this.bucketBean = bucketBean;
        if (bucketBean == null || bucketBean.albumList == null) {
            this.data = null;
            return;
        }
        // A copy, so later changes to the bucket's list do not show until setData is called with a
        // different bucket.
        this.data = new ArrayList<>(bucketBean.albumList);
    }

    public void setDividerWidth(int dividerWidth) {
        this.dividerWidth = dividerWidth;
    }

    public void setOnItemClickListener(AlbumClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    public void onBindViewHolder(@NonNull AlbumViewHolder holder, int position) {
        BaseBean baseBean = data.get(position);
        holder.bindData(baseBean);
        // Listeners are set again on every bind so they capture the bean now shown in this
        // recycled holder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(baseBean);
                }
            }
        });
        holder.selectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onSelectChanged(baseBean);
                }
            }
        });
    }
}
