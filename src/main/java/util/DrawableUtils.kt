package util

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

object DrawableUtils {
    /** A solid rounded rectangle of [width] x [height] px with corner [radius] px. */
    fun createBackground(res: Resources, width: Int, height: Int, radius: Int, color: Int): Drawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setSize(width, height)
            cornerRadius = radius.toFloat()
            setColor(color)
        }
    }
}
