/*
 * Inflates every layout listed by the app's data binding mapper and checks that each one produces
 * its generated binding class. It then binds one GoodInfoWrap to the VIP price item and checks
 * that the texts and colours follow the data.
 */
package com.alrilor.aibeautycamera

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.alrilor.aibeautycamera.databinding.ItemVipPriceObBinding
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.GoodInfoWrap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import testsupport.AppTest

class DataBinderMapperImplTest : AppTest() {

    /**
     * Collects the TextViews depth-first, in child order.
     */
    private fun textViews(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    // every layout the app's mapper maps inflates through DataBindingUtil as its binding; a variable reaches the views
    @Test
    fun everyMappedLayoutInflatesWithItsBindingAndVariablesReachViews() {
        // The app theme wraps the context so that themed attributes used in the layouts resolve.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val parent = FrameLayout(context)
        val layouts = DataBinderMapperImpl.InnerLayoutIdLookup.sKeys
        // Pins the number of mapped layouts at 29, so adding or removing a binding layout means
        // updating this number.
        assertEquals(29, layouts.size)
        for ((tag, layoutId) in layouts) {
            // For example, the tag layout/item_vip_price_ob_0 becomes item_vip_price_ob, and the
            // expected class is ItemVipPriceObBindingImpl.
            val name = tag.removePrefix("layout/").removeSuffix("_0")
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, parent, false)
            val bindingClass = name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "BindingImpl"
            assertEquals(name, bindingClass, binding.javaClass.simpleName)
            // Runs bindings with no variables set, which catches any expression that throws on
            // unset data.
            binding.executePendingBindings()
        }

        val price = DataBindingUtil.inflate<ItemVipPriceObBinding>(inflater, R.layout.item_vip_price_ob, parent, false)
        val goods = GoodInfoWrap(GoodInfo(id = 101, name = "月度会员", price = 18.0, complimentaryPoints = 100, angleCopy = "新人特惠"))
        // setVariable returns true only when the binding accepts the id 15.
        assertTrue(price.setVariable(15, goods))
        price.executePendingBindings()
        // The price 18.0 has to be shown as "18".
        assertTrue(textViews(price.root).map { it.text.toString() }.containsAll(listOf("月度会员", "18", "新人特惠")))

        val unselected = textViews(price.root).map { it.currentTextColor }
        // Flipping the observable select flag and rebinding must change at least one text colour.
        goods.select.set(true)
        price.executePendingBindings()
        assertNotEquals(unselected, textViews(price.root).map { it.currentTextColor })
    }
}
