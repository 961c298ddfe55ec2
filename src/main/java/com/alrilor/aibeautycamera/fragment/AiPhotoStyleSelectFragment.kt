/*
 * Shows a horizontal strip of style templates taken from an AiTempData, previews the chosen one in
 * a large image, and passes a picked photo plus the chosen style on to AiDanceCreateFragment. The
 * template arrives either whole in the arguments or, when it is absent, is loaded through AiTempVm
 * by type and id. In both cases setData fills the adapter and selects index 0. Selection lives
 * only in the items' isSelect flags, which getSelectedData scans. The create button opens a
 * consent dialog whose first callback opens the image picker.
 */
package com.alrilor.aibeautycamera.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import cn.thinkingdata.analytics.ThinkingDataFragmentTitle
import com.welsalia.base.util.FragmentLauncher
import com.welsalia.common.common.UmengHelper
import com.welsalia.common.common.EventTracker
import com.alrilor.aibeautycamera.adapter.AIPhotoAlbumAdapter
import com.alrilor.aibeautycamera.base.MyBaseVmFragment
import com.alrilor.aibeautycamera.data.AiTempData
import com.alrilor.aibeautycamera.databinding.FragmentAiPhotoStyleSelectBinding
import com.alrilor.aibeautycamera.dialog.AgreeDialog
import com.alrilor.aibeautycamera.utils.GlideImageLoader
import com.alrilor.aibeautycamera.utils.ImagePicker
import com.alrilor.aibeautycamera.utils.setOnSingleClickListener
import com.alrilor.aibeautycamera.vm.AiTempVm
import org.koin.androidx.viewmodel.ext.android.viewModel

@ThinkingDataFragmentTitle(title = "AI照片风格选择")
class AiPhotoStyleSelectFragment : MyBaseVmFragment<FragmentAiPhotoStyleSelectBinding, AiTempVm>() {
    override val viewModel: AiTempVm by viewModel()

    private var adapter: AIPhotoAlbumAdapter? = null
    private var tempData: AiTempData? = null
    private var tempType: String = ""
    private var tempId: String = ""

    companion object {
        const val ARG_TEMP = "intent_temp"
        const val ARG_TEMP_TYPE = "intent_temp_type"
        const val ARG_TEMP_ID = "intent_temp_id"
        /**
         * Passes the full template, so initView skips the network load.
         */
        fun start(any: Any, data: AiTempData) {
            FragmentLauncher.from(any).putExtra(ARG_TEMP, data).startFragment(AiPhotoStyleSelectFragment::class.java)
        }

        /**
         * Passes only type and id; initView then finds tempData null and calls fetchTemplate.
         */
        fun startByType(any: Any, tempType: String, tempId: String) {
            FragmentLauncher.from(any).putExtra(ARG_TEMP_TYPE, tempType).putExtra(ARG_TEMP_ID, tempId).startFragment(AiPhotoStyleSelectFragment::class.java)
        }
    }

    fun showSourceDialog() {
        val dialog = AgreeDialog(requireActivity())
        // The first callback opens the picker; the second finishes the hosting activity.
        dialog.showAgreeDialog({
            // If no item is selected when the photo returns, the path is dropped and this page
            // stays open.
            ImagePicker.pickImage(requireActivity()) { imgPath: String ->
                getSelectedData()?.let { selectedStyle ->
                    AiDanceCreateFragment.launch(requireContext(), imgPath, selectedStyle)
                    finishPage()
                }
            }
        }, {
            activity?.finish()
        })
    }

    private fun fetchTemplate() {
        showLoading("")
        // Loading is dismissed in every case, but a null result leaves tempData null and the list
        // empty.
        viewModel.loadTemp(tempType, tempId) { temp ->
            dismissLoading()
            temp?.let {
                tempData = it
                setData()
            }
        }
    }

    private fun getSelectedData(): AiTempData? {
        // Returns the first flagged item, or null when tempData is null or nothing is flagged;
        // onTempSelected keeps at most one flag set.
        for (data in tempData?.list ?: listOf()) {
            if (data.isSelect) {
                return data
            }
        }
        return null
    }

    private fun readArguments() {
        tempData = arguments?.getParcelable<AiTempData>(ARG_TEMP)
        // Missing keys become empty strings, which are passed unchanged to loadTemp.
        tempType = arguments?.getString(ARG_TEMP_TYPE, "") ?: ""
        tempId = arguments?.getString(ARG_TEMP_ID, "") ?: ""
    }

    private fun setupRecyclerView() {
        adapter = AIPhotoAlbumAdapter()
        binding.recyclerView?.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView?.adapter = adapter
        adapter?.setOnItemClickListener { _, view, position ->
            adapter?.let { onTempSelected(view, position) }
        }
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    private fun setupCreateButton() {
        binding.tvCreate.setOnSingleClickListener { view: View ->
            showSourceDialog()
            // The dialog opens first; the event is reported only when an item is selected.
            onCreateClick(view)
        }
    }

    private fun onCreateClick(view: View) {
        getSelectedData()?.let {
            UmengHelper.reportEvent(requireContext(), "${tempData?.name ?: ""}-${it?.name}", "制作写真", tempData?.moduleName)
            EventTracker.track(view, "click_ai_photo_style_select_create", it.name)
        }
    }

    private fun onTempSelected(view: View, position: Int) {
        val adapter = adapter ?: return
        // Guards the index 0 call from setData: on an empty list nothing is selected or previewed.
        if (position >= adapter.items.size) return

        // Clears every flag and notifies each row. With 5 items that makes 5 notifications, plus
        // one for the new choice.
        adapter.items.forEachIndexed { index, aiTempData ->
            aiTempData.isSelect = false
            adapter.notifyItemChanged(index)
        }
        adapter.items[position].isSelect = true
        adapter.notifyItemChanged(position)
        GlideImageLoader.loadImage(binding.ivTemp, adapter.items[position].url)
        UmengHelper.reportEvent(requireContext(), tempData?.name ?: "", adapter.items[position].name, tempData?.moduleName)
        EventTracker.track(view, "click_ai_photo_style_select_select", adapter.items[position].name)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        readArguments()
        setupCreateButton()
        setupRecyclerView()
        // This returns at once when the arguments held no template; fetchTemplate calls setData
        // again after loading.
        setData()
        if (tempData == null) {
            fetchTemplate()
        }
        // Uses the name known at this point, which is empty while a fetched template is still
        // loading.
        UmengHelper.reportPageView(requireContext(), tempData?.name ?: "")
    }

    fun setData() {
        val data = tempData ?: return
        adapter?.submitList(data.list)
        binding.baseTitle?.setTitle(data.name)
        // No row was clicked, so the RecyclerView serves as the tracking view for this default
        // selection of the first item.
        onTempSelected(binding.recyclerView, 0)
    }

}
