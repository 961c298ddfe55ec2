/*
 * Debug screen that shows the push SDK device token for this install and copies it to the
 * clipboard on tap.
 */
package com.alrilor.aibeautycamera.fragment

import android.os.Bundle
import android.view.View
import com.welsalia.base.util.FragmentLauncher
import com.alrilor.aibeautycamera.base.MyBaseFragment
import com.alrilor.aibeautycamera.databinding.FragmentPushTestBinding
import com.alrilor.aibeautycamera.utils.SystemUtils
import com.alrilor.aibeautycamera.utils.setOnSingleClickListener
import com.umeng.message.PushAgent

class PushTestFragment : MyBaseFragment<FragmentPushTestBinding>() {
    companion object {
        fun launch(any: Any) {
            FragmentLauncher.from(any).startFragment(PushTestFragment::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            baseTitle.setTitle("测试彩蛋页")
            // The token is read once when the view is created, and nothing here refreshes it
            // later.
            tvDeviceToken.text = PushAgent.getInstance(context).deviceToken
            // Copies the text currently in the TextView rather than asking the push SDK for the
            // token again.
            tvCopy.setOnSingleClickListener {
                SystemUtils.copyToClipboard(requireContext(), tvDeviceToken.text.toString())
            }
        }
    }

}
