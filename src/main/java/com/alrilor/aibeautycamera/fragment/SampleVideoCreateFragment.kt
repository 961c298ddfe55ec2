/*
 * Runs a screen that turns one chosen picture into a video creation task, with a paid or
 * free-trial path. When the view is ready it fills the resolution and duration pickers, sets up
 * the COS upload manager, and starts async loads of the user's points, the price for each
 * resolution and the daily free-trial limit. The create button runs a chain: login check, picture
 * check, price check, then either points or a trial, fetching COS credentials, uploading the image
 * and submitting the task. Each step hands off in a callback, and the price, points, limit and
 * trial fields are filled by earlier loads and read by later steps.
 */
package com.alrilor.aibeautycamera.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import util.toast

import cn.thinkingdata.analytics.ThinkingDataFragmentTitle

import com.welsalia.base.util.FragmentLauncher
import com.welsalia.common.AhzyLib
import com.alrilor.aibeautycamera.base.MyBaseVmFragment
import com.alrilor.aibeautycamera.data.TempTryType
import com.alrilor.aibeautycamera.databinding.FragmentSampleVideoCreateBinding
import com.alrilor.aibeautycamera.dialog.AiDanceSuccessDialog
import com.alrilor.aibeautycamera.dialog.VipDialog
import com.alrilor.aibeautycamera.utils.PreferenceStore
import com.alrilor.aibeautycamera.utils.setOnSingleClickListener
import com.alrilor.aibeautycamera.utils.LoginChecker
import com.alrilor.aibeautycamera.vm.SampleVideoCreateVm
import com.alrilor.cos.CosUploadManager

import org.koin.androidx.viewmodel.ext.android.viewModel

@ThinkingDataFragmentTitle(title = "图生视频生成页面")
class SampleVideoCreateFragment: MyBaseVmFragment<FragmentSampleVideoCreateBinding, SampleVideoCreateVm>() {

    companion object {
        fun start(any: Any) {
            FragmentLauncher.from(any).startFragment(SampleVideoCreateFragment::class.java)
        }
    }

    override val viewModel: SampleVideoCreateVm by viewModel()

    // 分辨率选项
    private val resolutions = mutableListOf("480p", "720p", "1080p")

    // 视频时长选项（当前固定5秒）
    private val durations = mutableListOf("5s")


    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        super.onViewReady(view, savedInstanceState)

        initViews()

        // 初始化COS上传管理器
        CosUploadManager.init(requireContext())

        // 加载剩余积分
        observePoints()

        // 加载积分配置
        loadPointConfig()

        loadTempTryCount()
    }

    @SuppressLint("SetTextI18n")
    private fun observePoints() {
        // Points are only queried for a logged-in user; otherwise remainingPoints stays 0, so a
        // later create takes the trial path unless the price is 0.
        if (AhzyLib.isLogin(requireContext())) {
            // 加载可用积分
            viewModel.queryAvailablePoints {
                remainingPoints = it
                binding.tvNum.text = "（剩余积分：$it）"

            }
        }
    }

    private fun initViews() {
        // 初始化分辨率选项
        binding.fblView.setOptions("选择分辨率", resolutions)

        // 初始化时长选项
        binding.durationView.setOptions("选择生成时长", durations)

        // 分辨率选择监听
        binding.fblView.optionSelectListener = { position ->
            // 分辨率对应的积分费用
            updatePointFee(position)
        }

        // 创建按钮点击
        binding.llCreate.setOnSingleClickListener {
            validateAndCreate()
        }
    }

    /**
     * 验证并创建任务
     */
    private fun validateAndCreate() {
        LoginChecker.checkLogin(requireContext(), {
            // 检查是否选择了图片
            if (binding.uploadView.uploadPath.isEmpty()) {
                toast("请选择图片")
                // This leaves only the login callback, so nothing further in the chain runs.
                return@checkLogin
            }
            // If the prices never loaded, they are fetched once more, and the chain goes on only
            // if that fetch returns configs; otherwise the loading dialog just closes.
            if (viewModel.pointConfigs.isEmpty()) {
                showLoading("正在获取积分配置")
                loadPointConfig { dismissLoading() ;if(viewModel.pointConfigs.isNotEmpty()){ checkPointsAndCreate()} };
            } else {
                checkPointsAndCreate()
            }
        })

    }

    /**
     * Price of the current resolution in points; stays 0 until configs load or when no config
     * matches.
     */
    private var pointCost: Int = 0
    private var remainingPoints = 0
    private var dailyLimit = 0
    /** Whether this creation uses a free trial instead of points. */
    private var usingTrial = false

    /**
     * 检查积分并创建任务
     */
    private fun checkPointsAndCreate() {
        // An equal balance is enough, e.g. 20 remaining against a cost of 20 pays with points,
        // while 10 against 20 falls through to the trial check.
        if (remainingPoints >= pointCost) {
            // 积分充足
            //开始上传图片
            usingTrial = false
            fetchCosCredentials()
        } else {
            checkFreeTrial()
        }
    }

    /**
     * 提交创建任务到服务器
     */
    private fun submitCreateTask(imgUrl: String) {
        showLoading("正在提交任务")
        // The resolution sent is whatever the picker shows at submit time.
        viewModel.createAiDance(imgUrl, resolutions[binding.fblView.getSelectPosition()]) { data ->
            dismissLoading()
            // A null response or an empty requestId counts as failure.
            val isSuccess = data?.requestId?.isNotEmpty() == true
            if (isSuccess) {
                // Trial uses and points are only charged after a successful submit. A trial adds
                // one to the local counter, and otherwise the cost is deducted.
                if (usingTrial) {
                    PreferenceStore.setFreeNum(requireContext(), TempTryType.VIDEO.type, PreferenceStore.getFreeNum(requireContext(), TempTryType.VIDEO.type) + 1)
                } else deductPoints()
                binding.uploadView.clearPicture();
                //show dialog
                showTipDialog()
            } else {
                toast("提交失败,请稍后再试")
            }

        }
    }

    /**
     * 扣减积分
     */
    private fun deductPoints() {
        viewModel.deductPoints(pointCost, "图生视频")
    }

    /**
     * 更新页面积分费用显示
     */
    @SuppressLint("SetTextI18n")
    private fun updatePointFee(position: Int) {
        if (viewModel.pointConfigs.isNotEmpty()) {
            // Configs are matched on the exact label, e.g. "720p". With no match the cost becomes
            // 0.
            pointCost = viewModel.pointConfigs.find { it.name == resolutions[position] }?.point ?: 0
            binding.tvPointFee.text = "(${pointCost}积分)"
        } else {
            // The reload prices the picker's current selection, which is the position just chosen.
            loadPointConfig()
        }
    }

    /**
     * 加载积分配置
     */
    @SuppressLint("SetTextI18n")
    private fun loadPointConfig(call: (() -> Unit)? = null) {
        binding.apply {
            viewModel.loadPointConfigs {
                pointCost = viewModel.pointConfigs.find { it.name == resolutions[fblView.getSelectPosition()] }?.point ?: 0
                tvPointFee.text = "(${pointCost}积分)"
                // The optional callback runs after pointCost and the label are set, so callers see
                // the new price.
                call?.invoke()
            }
        }
    }

    private fun fetchCosCredentials() {
        viewModel.fetchCosInfo { response ->
            if (response?.credentials != null) {
                // Missing credential fields become empty strings. Only a null response or a null
                // credentials object shows the error toast.
                val tmpSecretId = response.credentials?.tmpSecretId ?: ""
                val tmpSecretKey = response.credentials?.tmpSecretKey ?: ""
                val sessionToken = response.credentials?.sessionToken ?: ""
                uploadImage(
                    tmpSecretId,
                    tmpSecretKey,
                    sessionToken,
                    response.bucketName,
                    response.cosPath,
                    response.startTime,
                    response.expiredTime
                )
            } else {
                toast("获取配置信息失败,请稍后重试")
            }
        }
    }

    private fun uploadImage(
        tmpSecretId: String,
        tmpSecretKey: String,
        sessionToken: String,
        bucketName: String,
        cosPath: String,
        startTime: Long,
        expiredTime: Long
    ) {
        showLoading("正在上传图片")
        // Progress replaces the loading text; on completion the loading closes and the uploaded
        // URL goes on to submitTask.
        viewModel.uploadImageToCos(
            filePath = binding.uploadView.uploadPath,
            tmpSecretId = tmpSecretId,
            tmpSecretKey = tmpSecretKey,
            sessionToken = sessionToken,
            bucketName = bucketName,
            cosPath = cosPath,
            startTime = startTime,
            expiredTime = expiredTime,
            progressCall = { progress ->
                showLoading("正在上传图片$progress")
            },
            completeCall = { isCompleted, uploadUrl ->
                dismissLoading()
                if (isCompleted) {
                    // 上传成功，拿到URL
                    submitCreateTask(uploadUrl)
                } else {
                    toast("图片上传失败,请稍后再试")
                }
            }
        )
    }


    // 加载图生视频的免费试用次数
    private fun loadTempTryCount() {
        viewModel.loadTempTryList {
            // A null list or no VIDEO entry leaves dailyLimit at 0, so every trial check then
            // shows the VIP dialog.
            it?.find { data -> data.configKey == TempTryType.VIDEO.type }?.let { data ->
                dailyLimit = data.count
            }
        }
    }

    private fun checkFreeTrial() {
        val temp = PreferenceStore.getFreeNum(requireContext(),TempTryType.VIDEO.type)
        // The stored count is compared with the server limit, e.g. 2 used with a limit of 3 allows
        // a trial, and 3 used opens the VIP dialog.
        if (temp < dailyLimit) {
            usingTrial = true
            fetchCosCredentials()
        } else {
            showVipDialog()
        }
    }

    private fun showVipDialog() {
        // The dialog callback does nothing here, so this flow does not react to what happens in
        // the dialog.
        VipDialog("图生视频") {

        }.show(parentFragmentManager,"");
    }

    private fun showTipDialog(){
        AiDanceSuccessDialog(requireContext()).showSuccessDialog {}

    }


}
