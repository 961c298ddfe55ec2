/*
 * Shows a chosen image with a template and turns it into a submitted dance-creation task. Points
 * balance and trial allowance load in the background when the view is created, and sit in fields
 * that are read when the create button is tapped. A tap checks login, then pays either with points
 * or with a free trial counted on the device. It then fetches temporary storage credentials,
 * uploads the image and submits the task with the uploaded URL. trialType is set before the upload
 * and read after submission to decide which kind of charge to record.
 */
package com.alrilor.aibeautycamera.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import cn.thinkingdata.analytics.ThinkingDataFragmentTitle
import com.welsalia.base.util.FragmentLauncher
import com.welsalia.common.AhzyLib
import com.alrilor.aibeautycamera.R
import com.alrilor.aibeautycamera.base.MyBaseVmFragment
import com.alrilor.aibeautycamera.data.AiTempData
import com.alrilor.aibeautycamera.data.AiTempType
import com.alrilor.aibeautycamera.data.TempTryType
import com.alrilor.aibeautycamera.databinding.FragmentAiDanceCreateBinding
import com.alrilor.aibeautycamera.dialog.AiDanceSuccessDialog
import com.alrilor.aibeautycamera.dialog.VipDialog
import com.alrilor.aibeautycamera.utils.AdManager
import com.alrilor.aibeautycamera.utils.GlideImageLoader
import com.alrilor.aibeautycamera.utils.LoginChecker
import com.alrilor.aibeautycamera.utils.PreferenceStore
import com.alrilor.aibeautycamera.utils.setOnSingleClickListener
import com.alrilor.aibeautycamera.vm.AiDanceCreateVm
import com.alrilor.cos.CosUploadManager
import util.toast
import org.koin.androidx.viewmodel.ext.android.viewModel

@ThinkingDataFragmentTitle(title = "制作页")
class AiDanceCreateFragment : MyBaseVmFragment<FragmentAiDanceCreateBinding, AiDanceCreateVm>() {

    /**
     * Template from the arguments; while it is null every action method returns without doing
     * anything.
     */
    private var tempData: AiTempData? = null
    /**
     * Stays 0 until queryPoints answers, and is never loaded when logged out, so those users
     * always go to the trial check.
     */
    private var points = 0
    /**
     * Stays 0 until a matching trial entry arrives, and with 0 checkTryCount always shows the VIP
     * dialog.
     */
    private var tryCount = 0
    /**
     * Local image path, used both for the preview and as the upload source.
     */
    private var path = ""
    /** The free-trial type this creation uses; null when it is paid with points. */
    private var trialType: String? = null

    override val viewModel by viewModel<AiDanceCreateVm>()

    /**
     * With cost 10, a balance of 12 pays with points and a balance of 8 falls back to the trial
     * check.
     */
    private fun checkPointsAndCreate() {
        val tmpData = tempData ?: return

        LoginChecker.checkLogin(requireContext(), {
            if (points >= tmpData.cost) {
                // Cleared so a trial choice from an earlier tap is not charged again when paying
                // with points.
                trialType = null
                fetchCosInfo()
            } else {
                checkTryCount()
            }
        })
    }

    /**
     * Charges only after the server returns a non-empty requestId, so a failed submission costs
     * nothing.
     */
    private fun submitTask(imgUrl: String) {
        val tmpData = tempData ?: return

        showLoading("正在提交任务")
        viewModel.createDance(
            tmpData.domainId,
            tmpData.capabilityId,
            tmpData.businessScenariosId,
            tmpData.id,
            imgUrl,
            ""
        ) {
            dismissLoading()
            if (!it?.requestId.isNullOrEmpty()) {
                val trial = trialType
                // A trial run moves the stored used count up by one, for example from 2 to 3.
                if (trial == null) deductPoints() else PreferenceStore.setFreeNum(requireContext(), trial, PreferenceStore.getFreeNum(requireContext(), trial) + 1)
                showConfirmDialog()
            } else {
                toast("提交失败,请稍后再试")
            }
        }
    }


    /**
     * The label joins the module name and the template name with a hyphen.
     */
    private fun deductPoints() {
        val tmpData = tempData ?: return
        viewModel.consumePoints(tmpData.cost, "${tmpData.moduleName}-${tmpData.name}")
    }

    private fun checkTryCount() {
        val tmpData = tempData ?: return
        val context = requireContext()
        //获取试用次数
        val tryData = if (tmpData.capabilityType == AiTempType.IMG_TO_VIDEO.type) {
            TempTryType.VIDEO
        } else {
            TempTryType.IMG
        }
        val tryCountFact = PreferenceStore.getFreeNum(context, tryData.type)

        // The stored count is trials already used on this device, and tryCount is the allowance
        // from the server. It is raised only once the server has accepted the task.
        if (tryCountFact < tryCount) {
            trialType = tryData.type
            fetchCosInfo()
        } else {
            showVipDialog()
        }
    }

    private fun fetchCosInfo() {
        viewModel.fetchCosInfo {
            val data = it?.credentials
            // A null response or null credentials stops the flow, and null credential fields
            // become empty strings.
            if (it== null || data == null) {
                toast("获取配置信息失败,请稍后重试")
                return@fetchCosInfo
            }
            val tmpId = data.tmpSecretId.orEmpty()
            val tmpKey = data.tmpSecretKey.orEmpty()
            val sessionToken = data.sessionToken.orEmpty()
            uploadImage(
                tmpId,
                tmpKey,
                sessionToken,
                it.bucketName,
                it.cosPath,
                it.startTime,
                it.expiredTime
            )
        }

    }

    private fun observeTryData() {
        viewModel.fetchTempTryList {
            val list = it ?: return@fetchTempTryList
            val tmpData = tempData ?: return@fetchTempTryList
            // Capability types other than these two leave tryCount at 0.
            val key = when (tmpData.capabilityType) {
                AiTempType.IMG_TO_VIDEO.type -> {
                    TempTryType.VIDEO.type
                }
                AiTempType.ONE_IMG_TO_ONE_IMG.type -> {
                    TempTryType.IMG.type
                }
                else -> {
                    return@fetchTempTryList
                }
            }
            // Only a matching entry changes the trial count
            list.firstOrNull { data ->
                data.configKey == key
            }?.let { data ->
                tryCount = data.count
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun observePoints() {
        val context = requireContext()
        // The balance is only queried for a logged-in user, and the label shows it once the query
        // returns.
        if (AhzyLib.isLogin(context)) {
            viewModel.queryPoints {
                points = it
                getBinding().tvNum.text = "（剩余积分：$points）"
            }
        }
    }

    private fun readArguments() {
        val bundle = arguments ?: return
        // A missing path becomes an empty string.
        path = bundle.getString(INTENT_PATH).orEmpty()
        tempData =
            bundle.getParcelable(INTENT_DATA)
    }

    private fun initViews() {
        GlideImageLoader.loadImage(binding.ivImg, path)
        binding.baseTitle.setBackRes(R.drawable.icon_back_circle)
        binding.tvCreate.setOnSingleClickListener {
            checkPointsAndCreate()
        }
    }

    private fun showConfirmDialog() {
        AiDanceSuccessDialog(requireContext()).showSuccessDialog {
            finishPage()
        }
    }

    private fun showVipDialog() {
        // The dialog gets a source label built from the template name and an empty callback.
        VipDialog("制作页-${tempData?.name}") {}.show(parentFragmentManager, "")
    }


    private fun uploadImage(
        tmpId: String,
        tmpKey: String,
        sessionToken: String,
        bucketName: String,
        cosPath: String,
        startTime: Long,
        expiredTime: Long
    ) {
        showLoading("正在上传图片")
        viewModel.uploadImage(
            path,
            tmpId,
            tmpKey,
            sessionToken,
            bucketName,
            cosPath,
            startTime,
            expiredTime,
            {
                // Progress callbacks only rewrite the loading text; the completion callback below
                // closes it.
                showLoading("正在上传图片${it}")
            }
        ) { isSuccess, imgUrl ->
            dismissLoading()
            if (isSuccess) {
                // Only a successful upload goes on to submit, using the returned image URL.
                submitTask(imgUrl)
            } else {
                toast("图片上传失败,请稍后再试")
            }
        }
    }

    override fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentViewCreated(view, savedInstanceState)
        AdManager.showInterstitialAd(requireContext())
        // Arguments must be read before initViews, which loads the preview from path.
        readArguments()
        initViews()
        // Initialised here so it is ready before any upload that a tap can start.
        CosUploadManager.init(requireContext())
        observePoints()
        observeTryData()
    }

    companion object {
        const val INTENT_PATH = "intent_path"
        const val INTENT_DATA = "intent_data"
        /**
         * Passes the path and template as arguments under the keys that readArguments reads.
         */
        fun launch(any: Any, path: String, data: AiTempData) {
            FragmentLauncher.from(any)
                .addArgs(INTENT_PATH, path, INTENT_DATA, data)
                .startFragment(AiDanceCreateFragment::class.java)
        }
    }
}
