/*
 * A grid cell for video beans that adds a duration label to the shared AlbumViewHolder binding.
 */
package com.tencent.qcloud.tuikit.tuimultimediacore.pick.ui.picker;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.qcloud.tuikit.tuimultimediacore.R;
import com.tencent.qcloud.tuikit.tuimultimediacore.pick.beans.BaseBean;
import com.tencent.qcloud.tuikit.tuimultimediacore.pick.beans.VideoBean;
import com.tencent.qcloud.tuikit.tuimultimediacore.pick.utils.DateTimeUtil;

public class VideoHolder extends AlbumViewHolder {
    public TextView durationTextView;

    public VideoHolder(@NonNull View itemView) {
        super(itemView);
        durationTextView = itemView.findViewById(R.id.duration_tv);
    }

    @Override
    public void bindData(BaseBean baseBean) {
        // The cast runs before any binding, so a bean that is not a VideoBean fails before the
        // cell changes.
        VideoBean videoBean = (VideoBean) baseBean;
        super.bindData(baseBean);
        durationTextView.setText(
            DateTimeUtil.formatTime(Math.round(videoBean.duration * 1.0F / 1000.0F)));
        durationTextView.setVisibility(View.VISIBLE);
    }
}
