/*
 * Video player view built on the GSY standard player that shows a cover image until a render
 * surface appears, then hides it. It uses its own layout, turns off swipe seeking, volume and
 * brightness gestures and double-tap handling, and passes taps on the cover area to a caller's
 * lambda. init must run before loadCover, because mCoverImage is only assigned there.
 */
package com.alrilor.aibeautycamera.view.video

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.widget.ImageView
import com.alrilor.aibeautycamera.R
import com.alrilor.aibeautycamera.utils.GlideImageLoader
import com.alrilor.aibeautycamera.utils.setOnSingleClickListener
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

class SimpleVideoPlayer(context: Context, attrs: AttributeSet) : StandardGSYVideoPlayer(context, attrs) {
    lateinit var mCoverImage: ImageView

    fun loadCover() {
        // Uses the player's current source URL as the image source, so the URL should already be
        // set when this is called.
        GlideImageLoader.loadImage(mCoverImage, mOriginUrl)
    }

    override fun getLayoutId(): Int {
        return R.layout.view_video_simple
    }

    override fun init(context: Context) {
        super.init(context)
        // Reading mCoverImage before this assignment throws, since it is lateinit.
        mCoverImage = findViewById(R.id.thumbImage)
        // show the cover while idle, not started or in error
        if (mCurrentState == -1
            || mCurrentState == CURRENT_STATE_NORMAL
            || mCurrentState == CURRENT_STATE_ERROR) {
            mThumbImageViewLayout.visibility = View.VISIBLE
        }
    }

    override fun onSurfaceUpdated(surface: Surface?) {
        super.onSurfaceUpdated(surface)
        // Runs once a frame reaches the surface; INVISIBLE keeps the cover's layout space.
        if (mThumbImageViewLayout.visibility == View.VISIBLE) {
            mThumbImageViewLayout.visibility = View.INVISIBLE
        }
    }

    override fun onSurfaceAvailable(surface: Surface?) {
        super.onSurfaceAvailable(surface)
        // With texture rendering the cover waits for onSurfaceUpdated; other render types hide it
        // as soon as the surface exists.
        if (GSYVideoType.getRenderType() != GSYVideoType.TEXTURE) {
            if (mThumbImageViewLayout.visibility == View.VISIBLE) {
                mThumbImageViewLayout.visibility = View.INVISIBLE
            }
        }
    }

    override fun touchSurfaceMoveFullLogic(absDeltaX: Float, absDeltaY: Float) {
        // The base logic runs first, then these flags are cleared so any gesture it chose is
        // cancelled.
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY)
        //不给触摸快进，如果需要，屏蔽下方代码即可
        mChangePosition = false

        //不给触摸音量，如果需要，屏蔽下方代码即可
        mChangeVolume = false

        //不给触摸亮度，如果需要，屏蔽下方代码即可
        mBrightness = false
    }

    /**
     * Empty body ignores double taps instead of running the base handling.
     */
    override fun touchDoubleUp(e: MotionEvent?) {

    }

    fun setVideoClickListener(listener: () -> Unit) {
        // Only taps on the cover area reach the listener.
        mThumbImageViewLayout.setOnSingleClickListener {
            listener()
        }
    }

}
