/*
 * Previews one dance template by playing its video, and lets the user import a photo to start
 * creating with it. The template arrives either whole, as a parcelable argument, or as a type and
 * id pair. In the second case, the view model fetches it before playback. Importing goes through a
 * tips dialog and then the image picker. The chosen image and the template are then handed to the
 * create screen, and this page closes. The player is paused in onPause and released in onDestroy.
 */
package com.alrilor.aibeautycamera.fragment

import android.os.Bundle
import android.view.View
import cn.thinkingdata.analytics.ThinkingDataFragmentTitle
import com.welsalia.base.util.FragmentLauncher
import com.welsalia.common.common.EventTracker
import com.welsalia.common.common.UmengHelper
import com.alrilor.aibeautycamera.R
import com.alrilor.aibeautycamera.base.MyBaseVmFragment
import com.alrilor.aibeautycamera.data.AiTempData
import com.alrilor.aibeautycamera.databinding.FragmentAiDancePreBinding
import com.alrilor.aibeautycamera.dialog.AiDanceImportTipsDialog
import com.alrilor.aibeautycamera.utils.ImagePicker
import com.alrilor.aibeautycamera.utils.setOnSingleClickListener
import com.alrilor.aibeautycamera.vm.AiTempVm
import org.koin.androidx.viewmodel.ext.android.viewModel

@ThinkingDataFragmentTitle(title = "AI跳舞预览")
class AiDancePreFragment : MyBaseVmFragment<FragmentAiDancePreBinding, AiTempVm>() {

    override val viewModel: AiTempVm by viewModel()

    // 数据成员
    private var tempData: AiTempData? = null
    /**
     * These are used only when no whole template was passed. Both default to an empty string when
     * absent.
     */
    private var tempType: String = ""
    private var tempId: String = ""

    companion object {
        const val ARG_TEMP = "intent_temp"
        const val ARG_TEMP_TYPE = "intent_temp_type"
        const val ARG_TEMP_ID = "intent_temp_id"

        /**
         * Passes the whole template, so setData plays it at once without a fetch.
         */
        fun launch(any: Any, tempData: AiTempData) {
            FragmentLauncher.from(any).putExtra(ARG_TEMP, tempData)
                .startFragment(AiDancePreFragment::class.java)
        }

        /**
         * Passes only identifiers, so setData has to fetch the template through loadTempData.
         */
        fun launchWithType(any: Any, tempType: String, tempId: String) {
            FragmentLauncher.from(any).putExtra(ARG_TEMP_TYPE, tempType).putExtra(ARG_TEMP_ID, tempId)
                .startFragment(AiDancePreFragment::class.java)
        }
    }

    private fun loadTempData() {
        showLoading("")
        // The loading indicator is dismissed for every result. A null result leaves tempData null,
        // so no video is shown and the import does nothing.
        viewModel.loadTemp(tempType, tempId) { result ->
            dismissLoading()
            if (result != null) {
                tempData = result
                playVideo()
            }
        }
    }

    private fun readArguments() {
        tempData = arguments?.getParcelable(ARG_TEMP)
        tempType = arguments?.getString(ARG_TEMP_TYPE, "") ?: ""
        tempId = arguments?.getString(ARG_TEMP_ID, "") ?: ""
    }

    private fun playVideo() {
        tempData?.let { temp ->
            binding.videoView.apply {
                // The video view is made visible only after a URL has been set on it.
                setVideoUrl(temp.url)
                visibility = View.VISIBLE
            }
        }
    }

    private fun setupViews() {
        // The title is read once, here, before setData runs. A template passed whole supplies it;
        // a fetched one arrives too late.
        binding.baseTitle.setTitle(tempData?.name ?: "")
        binding.baseTitle.setBackRes(R.drawable.icon_back_circle)
        binding.tvImportImg.setOnSingleClickListener {
            showImportDialog()
        }
    }

    private fun pickImage() {
        // If tempData is null when the picker returns, the chosen image is dropped and this page
        // stays open.
        ImagePicker.pickImage(requireActivity()) { imgPath ->
            tempData?.let { temp ->
                AiDanceCreateFragment.launch(requireContext(), imgPath, temp)
                // Closes the preview right after starting the create screen.
                finishPage()
            }
        }
    }

    private fun showImportDialog() {
        // The picker is started before the analytics calls run. Both events are reported only when
        // tempData is set.
        AiDanceImportTipsDialog(requireContext()).show { view ->
            pickImage()
            tempData?.let { temp ->
                UmengHelper.reportEvent(
                    requireContext(),
                    temp.name,
                    "导入照片",
                    temp.moduleName
                )
                EventTracker.track(
                    view,
                    "click_dance_pre_import_pic",
                    "导入照片"
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player when the fragment is destroyed. onPause only pauses it.
        binding.videoView.releasePlayer()
    }

    override fun onPause() {
        super.onPause()
        binding.videoView.pausePlayback()
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        // Arguments must be read before setupViews and setData, because both depend on tempData.
        readArguments()
        setupViews()

        setData()

        // 上报预览页面浏览事件
        UmengHelper.reportPageView(
            requireContext(),
            tempData?.name ?: ""
        )
    }

    fun setData() {
        // Plays at once when launched with a whole template. Otherwise it fetches by tempType and
        // tempId, which are empty strings if neither extra was passed.
        if (tempData != null) playVideo() else loadTempData()
    }
}
