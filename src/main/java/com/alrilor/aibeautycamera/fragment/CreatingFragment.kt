/*
 * Shows the image of a generation still in progress above a native ad, with a button that sends
 * the user back to the main screen. launch passes the image URL under INTENT_DATA_KEY along with
 * an optional result callback. initView reads the URL into imageUrl before calling setupViews,
 * which loads it, so that order must hold.
 */
package com.alrilor.aibeautycamera.fragment

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import cn.thinkingdata.analytics.ThinkingDataFragmentTitle
import com.welsalia.base.util.ActivityHelper
import com.welsalia.base.util.FragmentLauncher
import com.alrilor.aibeautycamera.activity.MainActivity
import com.alrilor.aibeautycamera.base.MyBaseFragment
import com.alrilor.aibeautycamera.databinding.FragmentCreatingBinding
import com.alrilor.aibeautycamera.utils.AdManager
import com.alrilor.aibeautycamera.utils.GlideImageLoader
import com.alrilor.aibeautycamera.utils.setOnSingleClickListener

@ThinkingDataFragmentTitle(title = "正在生成")
class CreatingFragment: MyBaseFragment<FragmentCreatingBinding>() {

    var imageUrl: String = ""

    companion object {

        const val INTENT_DATA_KEY = "intent_data"

        /**
         * callbacks is optional; CreateResultListFragment passes one that refreshes its list when
         * this screen returns.
         */
        fun launch(any: Any, imgUrl: String,callbacks: ActivityResultCallback<ActivityResult>?=null) {
            FragmentLauncher
                .from(any)
                .resultCallback(callbacks)
                .putExtra(INTENT_DATA_KEY, imgUrl)
                .startFragment(CreatingFragment::class.java)
        }

    }

    fun setupViews() {
        binding.apply {

            GlideImageLoader.loadImage(ivImage, imageUrl)

            // 继续制作按钮
            tvCreateContinue.setOnSingleClickListener {
                // Sets the tab-select value to Pair(0,0) before returning to the main screen.
                MainActivity.getTabSelectEvent().setValue(Pair(0,0))
                ActivityHelper.backToMain(requireContext())
            }
        }

    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)

        AdManager.showNativeAd(requireContext(),binding.atNativeAdView)

        // Falls back to the empty default when the arguments or the key are missing.
        imageUrl = arguments?.getString(INTENT_DATA_KEY, "")?:""
        setupViews()
    }

}
