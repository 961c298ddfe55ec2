/*
 * Hosts the hair screen with its binding and a Koin-supplied HairVm; initView only runs the base
 * setup and adds nothing, and this class itself never reads viewModel.
 */
package com.alrilor.aibeautycamera.fragment

import android.os.Bundle
import android.view.View
import com.alrilor.aibeautycamera.base.MyBaseVmFragment
import com.alrilor.aibeautycamera.databinding.FragmentHairBinding
import com.alrilor.aibeautycamera.vm.HairVm
import org.koin.androidx.viewmodel.ext.android.viewModel

class HairFragment : MyBaseVmFragment<FragmentHairBinding, HairVm>() {

    /**
     * Supplied by Koin and created lazily on first access.
     */
    override val viewModel by viewModel<HairVm>()

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)

    }
}
