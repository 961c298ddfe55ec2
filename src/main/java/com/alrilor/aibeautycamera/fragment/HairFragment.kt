package com.alrilor.aibeautycamera.fragment

import android.os.Bundle
import android.view.View
import com.alrilor.aibeautycamera.base.MyBaseVmFragment
import com.alrilor.aibeautycamera.databinding.FragmentHairBinding
import com.alrilor.aibeautycamera.vm.HairVm
import org.koin.android.viewmodel.ext.android.viewModel

class HairFragment : MyBaseVmFragment<FragmentHairBinding, HairVm>() {

    /**
     * Supplied by Koin and created lazily on first access; getViewModel returns this same
     * instance.
     */
    private val viewModel by viewModel<HairVm>()
    override fun getViewModel()=viewModel

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)

    }
}
