/*
 * Declares a ViewModel with no members beyond those AhzyViewModel supplies.
 */
package com.alrilor.aibeautycamera.vm

import android.app.Application
import com.welsalia.common.module.base.AhzyViewModel

class HairVm(app: Application) : AhzyViewModel(app)
