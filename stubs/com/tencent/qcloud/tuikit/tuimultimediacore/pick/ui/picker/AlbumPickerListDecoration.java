// Stand-in for the TUIKit picker's grid decoration: equal gaps of dividerWidth between columns and rows,
// edgeSpacing around the grid, so each cell keeps the width AlbumListAdapter computes.
package com.tencent.qcloud.tuikit.tuimultimediacore.pick.ui.picker;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class AlbumPickerListDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int edgeSpacing;
    private final int dividerWidth;

    public AlbumPickerListDecoration(int spanCount, int edgeSpacing, int dividerWidth) {
        this.spanCount = Math.max(1, spanCount);
        this.edgeSpacing = edgeSpacing;
        this.dividerWidth = dividerWidth;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;
        int column = position % spanCount;
        int row = position / spanCount;
        outRect.left = column * dividerWidth / spanCount;
        outRect.right = dividerWidth - (column + 1) * dividerWidth / spanCount;
        if (column == 0) outRect.left += edgeSpacing;
        if (column == spanCount - 1) outRect.right += edgeSpacing;
        outRect.top = row == 0 ? edgeSpacing : dividerWidth;
    }
}
