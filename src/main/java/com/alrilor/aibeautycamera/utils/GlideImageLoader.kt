package com.alrilor.aibeautycamera.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import util.DensityUtils

object GlideImageLoader {

    /**
     * 检查Context是否可用于加载图片
     * @param context 要检查的Context
     * @return Boolean Context是否可用
     */
    fun isContextAlive(context: Context): Boolean {
        // 如果Context是Activity类型，检查Activity是否正在结束或已销毁
        if (context is Activity) {
            // A finishing or destroyed Activity is rejected. Every other Context always passes.
            return !context.isFinishing && !context.isDestroyed
        }
        // 其他Context类型默认为可用
        return true
    }

    /**
     * 创建圆角变换器
     * @param dpRoundingRadius 圆角半径(dp)
     * @return Transformation 圆角变换
     */
    fun createRoundedTransformation(dpRoundingRadius: Int): Transformation<Bitmap> {
        // 将dp转换为px
        val radiusInPx = DensityUtils.dp2px(dpRoundingRadius)
        // 创建圆角变换
        val transformation = RoundedCorners(radiusInPx)
        // 返回组合后的变换
        return MultiTransformation(
                CenterCrop(),
                transformation
        )
    }

    /**
     * 【普通加载】加载图片
     * @param imageView 目标ImageView
     * @param any 图片URL/资源ID/Bitmap等任意图片资源
     */
    fun loadImage(imageView: ImageView, any: Any) {
        val context = imageView.context
        // No request is started for a finishing or destroyed Activity, because Glide.with throws
        // IllegalArgumentException for a destroyed one.
        if (!isContextAlive(context)) {
            return
        }
        Glide.with(imageView.context)
                .load(any)
                .into(imageView)
    }

    /**
     * 【圆角加载】加载带圆角的图片
     * @param imageView 目标ImageView
     * @param any 图片URL/资源ID/Bitmap等任意图片资源
     * @param roundRadius 圆角半径(dp)
     */
    fun loadRoundedImage(imageView: ImageView, any: Any, roundRadius: Int) {
        val context = imageView.context
        if (!isContextAlive(context)) {
            return
        }
        // The rounded corners are applied after CenterCrop(), with roundRadius converted from dp to px
        // first.
        Glide.with(imageView.context)
                .load(any)
                .transform(createRoundedTransformation(roundRadius))
                .into(imageView)
    }
}
