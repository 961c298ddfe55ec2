/*
 * Shows a list of strings one at a time and rotates them on a timer, using a ViewFlipper inside
 * this RelativeLayout. Style attributes read in init set the text look, the timing and a
 * direction, and the direction picks a matching pair of in and out animations. setData replaces
 * the flipper's children with one TextView per string. ScrollRunnable calls showNext and posts
 * itself again after each pause, while isScheduled and isDetached keep more than one chain from
 * running and halt it once the view leaves the window.
 */
package com.alrilor.aibeautycamera.widget.textbanner

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.annotation.AnimRes

import com.alrilor.aibeautycamera.R

class TextBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    companion object {
        /**
         * direction
         */
        const val DIRECTION_BOTTOM = 0
        const val DIRECTION_TOP = 1
        const val DIRECTION_RIGHT = 2
        const val DIRECTION_LEFT = 3
    }

    private var flipper: ViewFlipper? = null
    /**
     * True while a ScrollRunnable post is pending, so startScrolling starts at most one repeating
     * chain.
     */
    private var isScheduled = false
    /**
     * Starts false, so the startScrolling call made from init posts the first step even before the
     * view is attached.
     */
    private var isDetached = false

    private var singleLine = true
    private var textColor = Color.parseColor("#666666")
    private var textSize = 16f
    private var gravity = Gravity.START or Gravity.CENTER_VERTICAL

    @AnimRes
    private var inAnimRes = R.anim.anim_right_in

    @AnimRes
    private var outAnimRes = R.anim.anim_left_out

    /**
     * Both timings are in milliseconds, and each step waits for their sum: with the defaults that
     * is 1500 + 3000 = 4500 ms.
     */
    private var animDuration = 1500

    private var switchInterval = 3000


    /**
     * text List
     */
    private var items: List<String> = arrayListOf()

    private val scrollRunnable = ScrollRunnable()

    /**
     * Index of the child the flipper is showing, or 0 if the flipper is null.
     */
    val currentPosition: Int
        get() = flipper?.displayedChild ?: 0

    init {
        readAttributes(context, attrs, defStyleAttr)
        initFlipper()
    }

    @SuppressLint("CustomViewStyleable")
    private fun readAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val a =
            context.obtainStyledAttributes(attrs, R.styleable.TextBannerViewStyle, defStyleAttr, 0)
        singleLine = a.getBoolean(R.styleable.TextBannerViewStyle_setSingleLine, true)
        textColor = a.getColor(R.styleable.TextBannerViewStyle_setTextColor, textColor)
        textSize = a.getDimension(R.styleable.TextBannerViewStyle_setTextSize, textSize)
        // The attribute's int is compared with the Gravity constants, and start and end also get
        // vertical centring; any other value falls back to start plus vertical centre.
        gravity = when (a.getInt(R.styleable.TextBannerViewStyle_setGravity, Gravity.START)) {
            Gravity.START -> Gravity.START or Gravity.CENTER_VERTICAL
            Gravity.END -> Gravity.END or Gravity.CENTER_VERTICAL
            Gravity.CENTER -> Gravity.CENTER
            else -> Gravity.START or Gravity.CENTER_VERTICAL
        }

        animDuration = a.getInt(R.styleable.TextBannerViewStyle_setAnimDuration, animDuration)
        switchInterval = a.getInt(R.styleable.TextBannerViewStyle_setInterval, switchInterval)

        val inOutAnim = a.getInt(R.styleable.TextBannerViewStyle_setDirection, DIRECTION_BOTTOM)
        // A value outside 0 to 3 matches no branch and keeps the field defaults, right-in and
        // left-out.
        when (inOutAnim) {
            DIRECTION_BOTTOM -> {
                inAnimRes = R.anim.anim_bottom_in
                outAnimRes = R.anim.anim_top_out
            }

            DIRECTION_TOP -> {
                inAnimRes = R.anim.anim_top_in
                outAnimRes = R.anim.anim_bottom_out
            }

            DIRECTION_RIGHT -> {
                inAnimRes = R.anim.anim_right_in
                outAnimRes = R.anim.anim_left_out
            }

            DIRECTION_LEFT -> {
                inAnimRes = R.anim.anim_left_in
                outAnimRes = R.anim.anim_right_out
            }
        }
        // Recycled only after every attribute has been read.
        a.recycle()
    }

    private fun initFlipper() {
        flipper = ViewFlipper(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
            )
        }
        addView(flipper)
        // The animations take their durations from readAttributes, which init runs before this
        // method.
        updateAnimations()
        startScrolling()
    }

    private fun updateAnimations() {
        val inAnim = AnimationUtils.loadAnimation(context, inAnimRes)
        inAnim.duration = animDuration.toLong()
        flipper?.inAnimation = inAnim

        val outAnim = AnimationUtils.loadAnimation(context, outAnimRes)
        outAnim.duration = animDuration.toLong()
        flipper?.outAnimation = outAnim
    }

    private fun bindItemView(textView: TextView, position: Int) {
        // Wraps each item in quotes after a fixed Chinese prefix; position must be a valid index
        // of items.
        textView.text = "试试搜\"${items[position]}\""
        textView.isSingleLine = singleLine
        textView.ellipsize = TextUtils.TruncateAt.END
        textView.setTextColor(textColor)
        // getDimension gives pixels, so the size is applied in px to avoid scaling it twice.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        textView.gravity = gravity
    }

    private fun startScrolling() {
        if (!isScheduled && !isDetached) {
            isScheduled = true
            postDelayed(
                scrollRunnable,
                (animDuration + switchInterval).toLong(),
            )
        }
    }

    private fun stopScrolling() {
        if (isScheduled) {
            removeCallbacks(scrollRunnable)
            isScheduled = false
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        isDetached = false
        startScrolling()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isDetached = true
        stopScrolling()
    }

    /**
     * 设置播报文案.
     */
    fun setData(data: List<String>) {
        items = data
        // An empty list still replaces items but leaves the previous TextViews in the flipper.
        if (items.isNotEmpty()) {
            flipper?.removeAllViews()
            items.indices.forEach {
                val textView = TextView(context)
                bindItemView(textView, it)
                flipper?.addView(textView, it)
            }
        }
    }

    private inner class ScrollRunnable : Runnable {
        override fun run() {
            // isScheduled is false only after stopScrolling, which has already removed this
            // callback.
            if (isScheduled) {
                flipper?.showNext()
                // Posting itself again keeps the rotation going until stopScrolling or detaching
                // clears it.
                postDelayed(this, (animDuration + switchInterval).toLong())
            } else {
                stopScrolling()
            }
        }
    }
}
