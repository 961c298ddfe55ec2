// Stand-in for FloatingX's FxAppHelper (library not served): the settings of an app-wide floating
// view, made with FxAppHelper.builder(): the Application, the view's layout, its gravity and
// offset, and the activities it shows over.
package com.petterp.floatingx.assist.helper

import android.app.Activity
import android.app.Application
import androidx.annotation.LayoutRes
import com.petterp.floatingx.assist.FxGravity

class FxAppHelper private constructor(
    val context: Application,
    val layoutId: Int,
    val gravity: FxGravity,
    val offsetX: Float,
    val offsetY: Float,
    val installWhiteClass: List<Class<out Activity>>,
) {
    /** Whether the floating view belongs over this activity. */
    fun isAllowed(activity: Activity): Boolean = installWhiteClass.contains(activity.javaClass)

    class Builder internal constructor() {
        private var context: Application? = null
        private var layoutId = 0
        private var gravity = FxGravity.LEFT_OR_TOP
        private var offsetX = 0f
        private var offsetY = 0f
        private val whiteClass = mutableListOf<Class<out Activity>>()

        fun setContext(context: Application): Builder = apply { this.context = context }

        fun setLayout(@LayoutRes layoutId: Int): Builder = apply { this.layoutId = layoutId }

        fun setGravity(gravity: FxGravity): Builder = apply { this.gravity = gravity }

        /** Moves the view by x and y pixels from where its gravity puts it. */
        fun setOffsetXY(x: Float, y: Float): Builder = apply {
            offsetX = x
            offsetY = y
        }

        fun addInstallWhiteClass(classes: List<Class<out Activity>>): Builder = apply {
            classes.forEach { if (!whiteClass.contains(it)) whiteClass.add(it) }
        }

        fun build(): FxAppHelper {
            val app = checkNotNull(context) { "FxAppHelper needs setContext(application)" }
            require(layoutId != 0) { "FxAppHelper needs setLayout(layoutId)" }
            return FxAppHelper(app, layoutId, gravity, offsetX, offsetY, whiteClass.toList())
        }
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
