/*
 * A RecyclerView grid of an album bucket's photos and videos that also keeps the multi-selection.
 * init builds the adapter, grid layout manager and divider decoration, and routes adapter
 * callbacks here. Selection toggles pass through toggleSelected, which updates the bean's
 * isSelected flag and the insertion-ordered selectedPhotoSet, then asks the adapter to rebind
 * every selected cell. Holders call back into getSelectedPhotoList and getPrimaryColor while
 * binding, so the cell's number badge always follows the set's order.
 */
package com.tencent.qcloud.tuikit.tuimultimediacore.pick.ui.picker;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.tencent.qcloud.tuicore.util.ScreenUtil;
import com.tencent.qcloud.tuikit.tuimultimediacore.pick.beans.BaseBean;
import com.tencent.qcloud.tuikit.tuimultimediacore.pick.beans.BucketBean;
import com.tencent.qcloud.tuikit.tuimultimediacore.pick.interfaces.AlbumClickListener;
import com.tencent.qcloud.tuikit.tuimultimediacore.pick.utils.TUIMultimediaCoreUtil;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class AlbumGridView extends RecyclerView {
    private static final String TAG = "AlbumGridView";
    private AlbumListAdapter adapter;
    private GridLayoutManager layoutManager;
    private BucketBean bucketBean;
    private ItemDecoration itemDecoration;
    private AlbumClickListener albumClickListener;
    /**
     * Column count; setSpanCount changes it and rebuilds the whole view setup.
     */
    private int spanCount     = 4;
    /**
     * -1 means no custom colour, and holders then fall back to the theme's primary colour.
     */
    private int primaryColor  = -1;
    private int dividerWidthDp = 2;
    private static final int SPAN_COUNT = 4;
    /**
     * Insertion order gives each selected item its badge number, and it outlives adapter rebuilds
     * because init never replaces it.
     */
    private final Set<BaseBean> selectedPhotoSet = new LinkedHashSet<>();

    public AlbumGridView(@NonNull Context context) {
        super(context);
        init();
    }

    public AlbumGridView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AlbumGridView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * May run more than once (see setSpanCount), and each run creates a fresh adapter and layout
     * manager for the current spanCount.
     */
    private void init() {
        adapter = new AlbumListAdapter();
        adapter.setAlbumGridView(this);
        adapter.setSpanCount(spanCount);
        int dividerWidth = ScreenUtil.dip2px(dividerWidthDp);
        adapter.setDividerWidth(dividerWidth);
        layoutManager = new GridLayoutManager(getContext(), spanCount);
        setLayoutManager(layoutManager);
        setAdapter(adapter);
        // On a re-run this drops the previous decoration, so dividers do not pile up.
        removeItemDecoration(itemDecoration);
        itemDecoration = new AlbumPickerListDecoration(spanCount, 0, dividerWidth);
        addItemDecoration(itemDecoration);
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setSupportsChangeAnimations(false);
        }
        setItemAnimator(null);
        // Plain clicks go straight to the external listener, while selection clicks first update
        // local state in toggleSelected.
        adapter.setOnItemClickListener(new AlbumClickListener() {
            @Override
            public void onClick(BaseBean baseBean) {
                if (albumClickListener != null) {
                    albumClickListener.onClick(baseBean);
                }
            }

            @Override
            public void onSelectChanged(BaseBean baseBean) {
                toggleSelected(baseBean);
            }
        });
    }

    /**
     * Only selected cells are refreshed, because their numbers can shift whenever the set changes.
     */
    private void notifySelectedListChanged() {
        for (BaseBean baseBean : selectedPhotoSet) {
            freshPhoto(baseBean);
        }
    }

    private void addSelected(BaseBean photoBean) {
        photoBean.isSelected = true;
        selectedPhotoSet.add(photoBean);
        notifySelectedListChanged();
    }

    private void removeSelected(BaseBean photoBean) {
        photoBean.isSelected = false;
        notifySelectedListChanged();
        // The refresh runs before the removal so the deselected cell is still in the set and gets
        // redrawn too. The rebind happens on a later layout pass, so the badges reflect the set
        // after removal. For example, if A, B, C are selected and A is removed, B shows 1 and C
        // shows 2.
        selectedPhotoSet.remove(photoBean);
    }

    private void toggleSelected(BaseBean photoBean) {
        // When the size check rejects the bean's final URI, nothing changes and the listener hears
        // nothing.
        if (!TUIMultimediaCoreUtil.checkSize(photoBean.getFinalUri())) {
            return;
        }

        if (photoBean.isSelected) {
            removeSelected(photoBean);
        } else {
            addSelected(photoBean);
        }
        if (albumClickListener != null) {
            albumClickListener.onSelectChanged(photoBean);
        }
    }

    /**
     * Does nothing if the bean is not in the adapter's current data.
     */
    public void freshPhoto(BaseBean photoBean) {
        adapter.notifyItemChanged(photoBean);
    }

    public int getPrimaryColor() {
        return primaryColor;
    }

    /**
     * Returns a copy in selection order, so callers cannot change the internal set.
     */
    public List<BaseBean> getSelectedPhotoList() {
        return new ArrayList<>(selectedPhotoSet);
    }

    public void setBucket(BucketBean bucketBean) {
        this.bucketBean = bucketBean;
        // Clearing first makes the later setData always apply, even for the same bucket, because
        // the adapter skips a bucket it already holds. A null bucket leaves the grid empty.
        int oldCount = adapter.getItemCount();
        adapter.setData(null);
        adapter.notifyItemRangeRemoved(0, oldCount);
        adapter.setData(bucketBean);
        adapter.notifyItemRangeInserted(0, adapter.getItemCount());
    }

    public void setClickListener(AlbumClickListener listener) {
        this.albumClickListener = listener;
    }

    public void setPrimaryColor(int primaryColor) {
        this.primaryColor = primaryColor;
    }

    /**
     * Sets selection from code: no size check runs and the click listener is not notified.
     */
    public void setSelected(BaseBean photoBean, boolean selected) {
        if (selected) {
            addSelected(photoBean);
        } else {
            removeSelected(photoBean);
        }
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
        // Rebuilds the adapter, layout and decoration for the new column count, then reloads the
        // current bucket into the new adapter.
        init();
        setBucket(bucketBean);
    }
}
