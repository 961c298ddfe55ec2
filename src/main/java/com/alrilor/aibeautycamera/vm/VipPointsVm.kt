package com.alrilor.aibeautycamera.vm

import android.app.Application

import com.welsalia.common.module.mine.vip.AhzyVipViewModel

/**
 * Overrides goodsTypes() of AhzyVipViewModel; each call builds a new one-element set.
 */
class VipPointsVm(app: Application) : AhzyVipViewModel(app) {

    override fun goodsTypes(): Set<String> = setOf("BUY_POINT")

}
