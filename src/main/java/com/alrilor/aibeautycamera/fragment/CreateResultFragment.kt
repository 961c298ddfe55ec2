/*
 * Shows a finished creation passed in as a parcelable argument, either a video or an image, and
 * lets the user save it to the gallery or share it. On start, initView reads the argument into
 * resultData and renders it. Every later action reads resultData, and each returns without effect
 * while it is null. Saving runs in order: a reward-ad check, storage permission, download to the
 * cache, then copy to the album. Sharing sends a URL directly for VIP users and a generated poster
 * bitmap for everyone else.
 */
package com.alrilor.aibeautycamera.fragment

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.welsalia.base.util.FragmentLauncher
import com.welsalia.common.AhzyLib
import com.welsalia.common.plugin.ISharePlugin
import com.alrilor.aibeautycamera.base.MyBaseVmFragment
import com.alrilor.aibeautycamera.data.CreateResultData
import com.alrilor.aibeautycamera.databinding.FragmentCreateResultBinding
import com.alrilor.aibeautycamera.dialog.PosterSaveDialog
import com.alrilor.aibeautycamera.dialog.ShareDialogHelper
import com.alrilor.aibeautycamera.utils.AdManager
import com.alrilor.aibeautycamera.utils.CacheHelper
import com.alrilor.aibeautycamera.utils.DownloadUtils
import com.alrilor.aibeautycamera.utils.GlideImageLoader
import com.alrilor.aibeautycamera.utils.PermissionRequester
import com.alrilor.aibeautycamera.utils.UserSession
import com.alrilor.aibeautycamera.utils.saveToAlbum
import com.alrilor.aibeautycamera.utils.setOnSingleClickListener
import com.alrilor.aibeautycamera.vm.CreateResultVm
import util.toast
import java.io.File
import org.koin.androidx.viewmodel.ext.android.viewModel

class CreateResultFragment : MyBaseVmFragment<FragmentCreateResultBinding, CreateResultVm>() {

    /**
     * Set only by loadArguments. checkIncentiveAndSave changes its watchIncentiveVideo flag, so
     * the flag holds only for this screen's copy.
     */
    private var resultData: CreateResultData? = null

    override val viewModel: CreateResultVm by viewModel()

    companion object {
        const val INTENT_DATA_KEY = "intent_data"
        // Stores result under INTENT_DATA_KEY, the key loadArguments reads back. The optional
        // callback receives the ActivityResult when the launched screen returns.
        fun start(
            any: Any, result: CreateResultData, callback: ActivityResultCallback<ActivityResult>? = null
        ) {
            FragmentLauncher.from(any).putExtra(INTENT_DATA_KEY, result).resultCallback(callback)
                .startFragment(CreateResultFragment::class.java)
        }
    }

    /**
     * Reports the completed reward ad for this requestId through the view model.
     */
    private fun submitWatchReward() {
        resultData?.run {
            viewModel.submitWatchReward(requestId)
        }
    }

    private fun downloadResult() {
        // Chooses the URL. domainId "1" always uses resultUrl. A VIP gets img4K, else ai2K, else
        // resultUrl. Others get ai2K, else resultUrl. For example, a VIP with empty img4K and ai2K
        // "…/x.png" downloads "…/x.png".
        resultData?.let { data ->
            val imageUrl = when (data.domainId) {
                "1" -> data.resultUrl // 视频链接
                else -> {
                    if (AhzyLib.isVip(requireContext())) {
                        val imgResult = data.bizResultUrlsObj?.img4K
                        if (imgResult.isNullOrEmpty()) {
                            // 如果 img4K 为空，使用 ai2K
                            val hiResult = data.bizResultUrlsObj?.ai2K
                            // 如果 hiResult 为空，使用 resultUrl
                            if (hiResult.isNullOrEmpty()) data.resultUrl else data.bizResultUrlsObj?.ai2K ?: ""
                        } else {
                            data.bizResultUrlsObj?.img4K ?: ""
                        }
                    } else {
                        // 非VIP用户，优先使用 ai2K
                        val hiResult = data.bizResultUrlsObj?.ai2K
                        if (hiResult.isNullOrEmpty()) data.resultUrl else data.bizResultUrlsObj?.ai2K ?: ""
                    }
                }
            }

            showLoading("正在下载文件")
            // The cache file name is the text after the last '/'. For ".../a/b.jpg" that is
            // "b.jpg", and a URL with no '/' uses the whole string.
            val fileName = imageUrl.substringAfterLast("/")
            val savePath = CacheHelper.cacheFile(requireContext(), fileName)
            // The loading dialog is dismissed on both outcomes before branching. Only a successful
            // download passes its cached path on to the album copy.
            DownloadUtils.downloadFile(imageUrl, savePath) { success ->
                dismissLoading()
                if (success) {
                    // 保存到相册
                    saveFileToGallery(savePath, fileName)
                } else {
                    toast("文件下载失败")
                }
            }
        }
    }

    /**
     * loadArguments must run before setData, because setData and every click handler read
     * resultData.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        AdManager.showNativeAd(requireContext(), binding.atNativeAdView)
        loadArguments()
        bindClickListeners()
        setData()
    }

    /**
     * domainId "1" plays resultUrl in videoView. Any other value hides videoView and loads
     * resultUrl as an image into ivResult.
     */
    fun setData() {
        binding.run {
            resultData?.let { data ->
                when (data.domainId) {
                    "1" -> {
                        videoView.setVideoUrl(data.resultUrl)
                    }

                    else -> {
                        videoView.visibility = View.GONE
                        GlideImageLoader.loadImage(ivResult, data.resultUrl)
                    }
                }

            }
        }
    }

    private fun loadArguments() {
        arguments?.let {
            resultData = it.getParcelable<CreateResultData>(INTENT_DATA_KEY)
        }
    }

    private fun bindClickListeners() {
        binding.run {
            tvSave.setOnSingleClickListener { checkIncentiveAndSave() }
            tvShare.setOnSingleClickListener { showShareDialog() }
        }
    }

    /**
     * VIP users, and users whose flag is already "1", go straight to the permission step. Everyone
     * else must finish a reward ad. On success the flag is set first, so a second save on this
     * screen skips the ad, and then the reward is reported. If the ad does not succeed, nothing
     * further happens.
     */
    private fun checkIncentiveAndSave() {
        resultData?.let { resultData ->
            if (!AhzyLib.isVip(requireContext()) && resultData.watchIncentiveVideo != "1") {
                AdManager.showRewardAd(requireContext(), true) { success ->
                    if (success) {
                        resultData.watchIncentiveVideo = "1"
                        submitWatchReward()
                        requestStoragePermission()
                    }
                }
            } else {
                requestStoragePermission()
            }
        }
    }

    /**
     * The trailing callback starts downloadResult. The other callback passed here is empty, so
     * taking that path just ends the save.
     */
    private fun requestStoragePermission() {
        PermissionRequester.requestPermissions(
            requireActivity(), arrayListOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            "保存需要存储权限，您如果拒绝开启，将无法使用上述功能", "需要存储空间权限才能保存", {}
        ) { downloadResult() }
    }

    /**
     * A non-null result from saveToAlbum counts as success. Either way the outcome is only shown
     * as a toast.
     */
    private fun saveFileToGallery(filePath: String, saveName: String) {
        val file = File(filePath)
        val result = file.saveToAlbum(requireContext(), saveName)
        if (result != null) {
            toast("保存成功")
        } else {
            toast("保存失败")
        }
    }

    /**
     * Builds a poster from resultUrl and resourceLabel and shares the bitmap the dialog returns.
     * This path is used for non-VIP users even when domainId is "1".
     */
    private fun shareBitmapWithPlatform(sharePlatform: ISharePlugin.SharePlatform) {
        resultData?.let { resultData ->
            PosterSaveDialog(requireContext()).showPosterDialog(
                resultData.resultUrl, resultData.resourceLabel
            ) { shareBitmap ->
                AhzyLib.shareImage(requireActivity(), shareBitmap, sharePlatform = sharePlatform)
            }
        }
    }

    private fun showShareDialog() {
        resultData?.let { resultData ->
            ShareDialogHelper(requireContext()).showShareDialog(shareAction = { sharePlatform ->
                when {
                    // VIP status here comes from UserSession, while downloading and saving check
                    // AhzyLib.
                    UserSession.isVip(requireContext()) -> {
                        // Unlike downloadResult, ai2K is not considered here. An empty img4K falls
                        // back straight to resultUrl.
                        val imageUrl = if (resultData.bizResultUrlsObj?.img4K.isNullOrEmpty()) {
                            resultData.resultUrl
                        } else {
                            resultData.bizResultUrlsObj?.img4K ?: ""
                        }

                        when (resultData.domainId) {
                            // 视频
                            "1" -> {
                                // resourceLabel is passed for both text arguments of the video
                                // share.
                                AhzyLib.shareVideo(
                                    requireActivity(), imageUrl, resultData.resourceLabel,
                                    resultData.resourceLabel, sharePlatform = sharePlatform
                                )
                            }

                            else -> {
                                AhzyLib.shareImage(
                                    requireActivity(), imageUrl, sharePlatform = sharePlatform
                                )
                            }
                        }
                    }

                    else -> shareBitmapWithPlatform(sharePlatform)
                }
            }) {
                // The trailing lambda opens VipFragment and passes this page's source label.
                VipFragment.start(requireContext(), 1, comeResource = "作品生成结果页")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the video player when the fragment is destroyed.
        binding.videoView.releasePlayer()
    }

    override fun onPause() {
        super.onPause()
        // Pauses playback whenever the fragment leaves the foreground.
        binding.videoView.pausePlayback()
    }
}
