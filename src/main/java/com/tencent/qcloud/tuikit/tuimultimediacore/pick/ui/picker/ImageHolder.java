/*
 * Gives image cells their own holder type; all binding is inherited from AlbumViewHolder.
 */
package com.tencent.qcloud.tuikit.tuimultimediacore.pick.ui.picker;

import android.view.View;

import androidx.annotation.NonNull;

public class ImageHolder extends AlbumViewHolder {
    public ImageHolder(@NonNull View itemView) {
        super(itemView);
    }
}
