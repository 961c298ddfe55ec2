/*
 * Toggles one row's video player from its play button. If isInPlayingState is true, a player that
 * is currently playing is paused and any other is resumed; otherwise playback starts through
 * startPlayLogic. HomeAiDanceAdapter creates one listener per bound row, wrapped around that row's
 * binding.
 */
package com.alrilor.aibeautycamera.adapter

import android.view.View
import com.alrilor.aibeautycamera.databinding.ItemHomeModuleImageToVideoBinding
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView

/**
 * Play-button handler. It implements a (View) -> Unit function so it can be passed directly to
 * setOnSingleClickListener.
 */
class VideoToggleClickListener(
    private val binding: ItemHomeModuleImageToVideoBinding
) : (View) -> Unit {

    override fun invoke(view: View) {
        onPlayClick(view)
    }

    fun onPlayClick(view: View) {
        if (binding.videoPlayer.isInPlayingState) {
            if (binding.videoPlayer.currentState == GSYVideoView.CURRENT_STATE_PLAYING) {
                binding.videoPlayer.onVideoPause()
            } else {
                binding.videoPlayer.onVideoResume(true)
            }

        } else {
            binding.videoPlayer.startPlayLogic()
        }
    }
}
