/*
 * A recycled grid cell that sizes its thumbnail and selection mask to the square computed by the
 * adapter. bindData shows the selected state with a mask and a coloured badge, plus the item's
 * 1-based selection number and an edited marker, then loads the thumbnail with Glide. It reads the
 * selection order and colour from AlbumGridView, so setAlbumGridView must be called before any
 * bind.
 */
package com.tencent.qcloud.tuikit.tuimultimediacore.pick.ui.picker;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tuicore.TUIThemeManager;
import com.tencent.qcloud.tuikit.tuimultimediacore.R;
import com.tencent.qcloud.tuikit.tuimultimediacore.pick.beans.BaseBean;

public class AlbumViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public ImageView editImageView;
    public TextView selectIndexTextView;
    public View selectLayout;
    private View selectMask;
    private AlbumGridView albumGridView;
    private BaseBean baseBean;
    /**
     * Pixel size set by the adapter at creation; setLayoutParams applies it on every bind.
     */
    public int viewWidth;
    public int viewHeight;

    public AlbumViewHolder(@NonNull View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.iv_album_item);
        editImageView = itemView.findViewById(R.id.edit_icon);
        selectIndexTextView = itemView.findViewById(R.id.select_count_tv);
        selectMask = itemView.findViewById(R.id.album_item_mask);
        selectLayout = itemView.findViewById(R.id.select_count_layout);
    }

    /**
     * A view with no layout params keeps its own size, because each view is updated only when
     * params exist.
     */
    private void setLayoutParams() {
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width  = viewWidth;
            layoutParams.height = viewHeight;
            imageView.setLayoutParams(layoutParams);
        }
        ViewGroup.LayoutParams layoutParams1 = selectMask.getLayoutParams();
        if (layoutParams1 != null) {
            layoutParams1.width  = viewWidth;
            layoutParams1.height = viewHeight;
            selectMask.setLayoutParams(layoutParams1);
        }
    }

    public void bindData(BaseBean baseBean) {
        this.baseBean = baseBean;
        setLayoutParams();
        if (this.baseBean.isSelected) {
            selectIndexTextView.setSelected(true);
            selectMask.setVisibility(View.VISIBLE);
            // The badge background must be a StateListDrawable whose current state is a
            // GradientDrawable. It is read after setSelected(true), so getCurrent gives the
            // selected-state drawable.
            StateListDrawable stateListDrawable = (StateListDrawable) selectIndexTextView.getBackground();
            GradientDrawable drawable = (GradientDrawable) stateListDrawable.getCurrent();
            if (albumGridView.getPrimaryColor() != -1) {
                drawable.setColor(albumGridView.getPrimaryColor());
            } else {
                drawable.setColor(itemView.getResources()
                                          .getColor(TUIThemeManager.getAttrResId(itemView.getContext(),
                                              com.tencent.qcloud.tuicore.R.attr.core_primary_color)));
            }
        } else {
            selectIndexTextView.setSelected(false);
            selectMask.setVisibility(View.GONE);
        }
        // Position in the ordered selection plus one, so the third item selected shows "3". Items
        // not selected show an empty badge.
        int count = albumGridView.getSelectedPhotoList().indexOf(this.baseBean);
        if (count != -1) {
            selectIndexTextView.setText((count + 1) + "");
        } else {
            selectIndexTextView.setText("");
        }

        // A non-null editedUri marks the item as edited and shows the edit icon.
        if (this.baseBean.editedUri != null) {
            editImageView.setVisibility(View.VISIBLE);
        } else {
            editImageView.setVisibility(View.GONE);
        }
        Glide.with(imageView.getContext())
                .load(baseBean)
                .into(imageView);
    }

    public void setAlbumGridView(AlbumGridView albumGridView) {
        this.albumGridView = albumGridView;
    }
}
