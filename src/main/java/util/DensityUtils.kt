/*
 * Converts between dp and px, rounding by adding 0.5 before truncating. At density 2.75, 10 dp
 * gives 27.5 + 0.5, which truncates to 28 px.
 */
package util

import android.content.Context
import android.content.res.Resources

/** dp/px conversion; forms without a Context use the system display metrics. */
object DensityUtils {
    fun dp2px(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    fun dp2px(dp: Int): Int = dp2px(dp.toFloat())

    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    /**
     * Uses the same rounding in reverse, dividing by the density.
     */
    fun px2dp(context: Context, px: Int): Int = (px / context.resources.displayMetrics.density + 0.5f).toInt()

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
