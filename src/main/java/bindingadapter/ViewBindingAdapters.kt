package bindingadapter

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.alrilor.aibeautycamera.utils.setOnSingleClickListener
import com.bumptech.glide.Glide
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable

/** The binding adapters that the generated binding classes call. */
object ViewBindingAdapters {
    /** Shows the view when [visible] is true, else hides it (GONE). */
    @JvmStatic
    @BindingAdapter(value = ["visible", "gone", "invisible", "anim"], requireAll = false)
    fun setVisible(view: View, visible: Boolean?, gone: Boolean?, invisible: Boolean?, anim: Boolean?) {
        view.visibility = if (visible == true) View.VISIBLE else View.GONE
    }

    /** A de-bounced click listener; null removes it. */
    @JvmStatic
    @BindingAdapter(value = ["onClick", "clickInterval"], requireAll = false)
    fun setOnClick(view: View, listener: View.OnClickListener?, interval: Long?) {
        if (listener == null) view.setOnClickListener(null) else view.setOnSingleClickListener(listener)
    }

    @JvmStatic
    @BindingAdapter("tintColor")
    fun setTintColor(view: View, color: Int) {
        val background = view.background
        if (background is QMUIRoundButtonDrawable) {
            background.setStrokeColors(ColorStateList.valueOf(color))
        } else {
            view.backgroundTintList = ColorStateList.valueOf(color)
        }
    }

    /** Loads [url] with Glide; [placeholder] shows while loading, on error and when the url is null. */
    @JvmStatic
    @BindingAdapter(value = ["imageUrl", "placeholder", "circle"], requireAll = false)
    fun bindImageUrl(view: ImageView, url: String?, placeholder: Drawable?, circle: Boolean?) {
        Glide.with(view).load(url).placeholder(placeholder).error(placeholder).fallback(placeholder).into(view)
    }

    @JvmStatic
    @BindingAdapter("visibility")
    fun bindVisibility(view: View, visibility: Int) {
        view.visibility = visibility
    }
}
