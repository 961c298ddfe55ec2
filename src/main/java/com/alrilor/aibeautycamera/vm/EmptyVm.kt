/*
 * Declares a ViewModel that adds nothing to AhzyViewModel's behaviour.
 */
package com.alrilor.aibeautycamera.vm

import android.app.Application
import com.welsalia.common.module.base.AhzyViewModel

class EmptyVm(app: Application) : AhzyViewModel(app)
