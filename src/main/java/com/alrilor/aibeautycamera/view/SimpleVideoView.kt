/*
 * Plays one looping video from a URL on a SurfaceView, showing a cover image and a progress bar
 * until it is ready. Nothing loads until the surface is created: surfaceCreated builds the
 * MediaPlayer from the URL given to setVideoUrl, so that call must come first, and then attaches
 * the surface. prepareAsync later calls handlePrepared, which hides the overlays, records the
 * video size, fits the surface with margins and starts playback. pausePlayback remembers that
 * playback was running so the next surfaceCreated resumes it. releasePlayer drops the player so
 * the next surfaceCreated builds a new one.
 */
package com.alrilor.aibeautycamera.view

import android.content.Context
import android.graphics.Point
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.alrilor.aibeautycamera.databinding.ViewSimpleVideoBinding
import com.alrilor.aibeautycamera.utils.GlideImageLoader

/**
 * 简单视频播放器
 */
class SimpleVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), SurfaceHolder.Callback {

    private val binding = ViewSimpleVideoBinding.inflate(LayoutInflater.from(context), this, true)

    private var player: MediaPlayer? = null
    private var savedPosition: Int = 0
    private var videoSize: Point? = null

    private var videoUrl = ""

    private var prepared = false
    /**
     * Set by pausePlayback only when it actually paused a playing video, and consumed by
     * surfaceCreated to resume it.
     */
    private var pendingPlay = false

    init {
        // Keeps the display awake while this view is shown.
        keepScreenOn = true
        binding.surfaceView.holder.addCallback(this)
    }

    private fun handlePrepared(mp: MediaPlayer) {
        hideProgress()
        hideCover()
        onVideoReady(mp)
        player?.start()
    }

    private fun handleVideoSizeChange(mp: MediaPlayer, width: Int, height: Int) {
        // A size change repeats the same size capture and margin fit as the first preparation.
        onVideoReady(mp)
    }

    private fun updateVideoAspect() {
        videoSize ?: return
        val videoWidth = videoSize!!.x
        val videoHeight = videoSize!!.y
        // A zero dimension would divide by zero in the ratios below, so the fit is skipped.
        if (videoWidth == 0 || videoHeight == 0) {
            return
        }

        // Both ratios are height over width. Example: a 1080x1920 video in a 1080x2400 view gives
        // 1.778 against 2.222, so the else branch sets top and bottom margins of (2400 - 1080 *
        // 1.778) / 2 = 240 px.
        val videoAspect = videoHeight.toFloat() / videoWidth
        val screenAspect = height.toFloat() / width

        val lp = binding.surfaceView.layoutParams as ViewGroup.MarginLayoutParams
        // A video taller than the view fills the full height with equal side margins; otherwise it
        // fills the full width with equal top and bottom margins.
        if (videoAspect > screenAspect) {
            val margin = ((width - height / videoAspect) / 2).toInt()
            lp.setMargins(margin, 0, margin, 0)
        } else {
            val margin = ((height - width * videoAspect) / 2).toInt()
            lp.setMargins(0, margin, 0, margin)
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        // initPlayer returns early when a player already exists, so a recreated surface reuses
        // that player and only needs the new holder attached.
        initPlayer()

        player?.setDisplay(holder)
        if (pendingPlay) {
            pendingPlay = false
            player?.start()
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
    }

    private fun hideProgress() {
        binding.progressbar.visibility = View.GONE
    }

    private fun hideCover() {
        binding.ivCover.visibility = View.GONE
    }

    private fun initPlayer() {
        // Prevents a second player while one is held; only releasePlayer clears this field.
        if (player != null) {
            return
        }

        showCover()
        showProgress()

        player = MediaPlayer()
        player?.setDataSource(videoUrl)
        player?.setOnPreparedListener { handlePrepared(it) }
        player?.setOnVideoSizeChangedListener { mp, width, height ->
            handleVideoSizeChange(mp, width, height)
        }
        player?.isLooping = true
        // Looping restarts the video on its own; preparation runs in the background and ends in
        // handlePrepared.
        player?.prepareAsync()
    }

    private fun onVideoReady(mp: MediaPlayer) {
        prepared = true
        val videoWidth = mp.videoWidth
        val videoHeight = mp.videoHeight
        // Only positive sizes replace videoSize, so a 0x0 report keeps the last known size.
        if (videoWidth > 0 && videoHeight > 0) {
            videoSize = Point(videoWidth, videoHeight)
        }
        // 根据比例动态调整视频大小，以保持正确的纵横比
        updateVideoAspect()
    }

    fun pausePlayback() {
        if (player?.isPlaying == true) {
            pendingPlay = true // 记录是否需要恢复播放
            player?.pause()
        }
        // The position is read even when nothing was playing, and is 0 when there is no player.
        savedPosition = player?.currentPosition ?: 0
    }

    fun releasePlayer() {
        player?.release()
        player = null
        // Clearing pendingPlay means the next surfaceCreated does not start the new, unprepared
        // player and leaves starting to handlePrepared.
        pendingPlay = false
    }

    private fun showCover() {
        binding.ivCover.visibility = View.VISIBLE
        // The cover image is loaded from the video URL itself through GlideImageLoader.
        GlideImageLoader.loadImage(binding.ivCover, videoUrl)
    }

    private fun showProgress() {
        binding.progressbar.visibility = View.VISIBLE
    }

    fun setVideoUrl(url: String) {
        // Read only when a player is created, so a change after that does not affect the current
        // player.
        videoUrl = url
    }

}
