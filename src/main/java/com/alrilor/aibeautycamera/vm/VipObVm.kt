/*
 * Subclasses AhzyVipViewModel without adding any members or behaviour.
 */
package com.alrilor.aibeautycamera.vm

import android.app.Application
import com.welsalia.common.module.mine.vip.AhzyVipViewModel

class VipObVm(app: Application) : AhzyVipViewModel(app)
