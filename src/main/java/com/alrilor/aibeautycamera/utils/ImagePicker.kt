/*
 * Asks for storage write permission and, once granted, opens a single-image gallery without a
 * camera entry. The chosen file is copied into the app sandbox through copyToSandbox before its
 * path reaches the caller's select callback. A denial shows a toast instead.
 */
package com.alrilor.aibeautycamera.utils

import android.Manifest
import android.content.Context
import androidx.fragment.app.FragmentActivity
import util.ToastLogger
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.SandboxTransformUtils
import engine.PictureImageEngine

object ImagePicker {

    fun pickImage(
        fragmentActivity: FragmentActivity,
        select: (filePath: String) -> Unit
    ) {
        PermissionRequester.requestPermissions(
            fragmentActivity,
            mutableListOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            reqMsg = "选择图片需要访问您的照片，您如果拒绝开启，将无法使用上述功能",
            failedMsg = "需要存储空间权限才能添加图片",
            onDenied = {
                ToastLogger.toast(fragmentActivity, "请确保打开存储空间权限")
            }) {
            PictureSelector.create(fragmentActivity)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(1)
                .isDisplayCamera(false)
                .setImageEngine(PictureImageEngine.create())
                .setSandboxFileEngine(::copyToSandbox)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        // An empty list or an empty realPath shows a prompt instead of calling
                        // select; a null availablePath reaches select as an empty string.
                        if (result.isEmpty() || result[0] == null || result[0]?.realPath?.isEmpty() == true) {
                            ToastLogger.toast(fragmentActivity, "请选择照片")
                        } else {
                            select(result[0]?.availablePath ?: "")
                        }
                    }

                    // Cancelling the gallery does nothing, so select is not called.
                    override fun onCancel() {

                    }
                })
        }
    }

    private fun copyToSandbox(
        context: Context,
        realPath: String,
        defaultPath: String,
        callback: OnKeyValueResultCallbackListener?
    ) {
        // Reports the source path as the key and the sandbox copy's path as the value; with a null
        // callback the safe call skips the copy entirely.
        callback?.onCallback(
            realPath,
            SandboxTransformUtils.copyPathToSandbox(
                context,
                realPath,
                defaultPath
            )
        )
    }
}
