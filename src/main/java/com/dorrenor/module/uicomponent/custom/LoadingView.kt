/*
 * Draws a spinner of twelve ticks around the centre with rising opacity, and turns the whole ring
 * in 30 degree steps. A repeating ValueAnimator writes a step index from 0 to 11 into progress and
 * invalidates; onDraw turns that index into a rotation for drawTicks. The animator runs while the
 * view is attached and visible and is discarded otherwise, so a fresh one is built when it shows
 * again.
 */
package com.dorrenor.module.uicomponent.custom

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import app.ui.statusbar.DisplayUtil
import com.dorrenor.module.uicomponent.R

class LoadingView @JvmOverloads constructor(
    mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseSubView(mContext, attrs, defStyleAttr) {
    companion object {
        private var ITEM_COUNT: Int = 12
        /**
         * 360 / 12 gives 30 degrees between ticks and per animation step.
         */
        private var ANGLE_STEP: Int = 360 / ITEM_COUNT
    }


    private var size: Int = 0
    private var color: Int = 0

    private var progress: Int = 0
    private var animator: ValueAnimator? = null
    private var paint: Paint? = null

    override fun initView(context: Context, attrs: AttributeSet?) {
        size = DisplayUtil.dp2px(16f)
        color = ContextCompat.getColor(context, R.color.dark_gray)
        initPaint()
    }


    private fun initPaint() {
        paint = Paint()
        paint?.color = color
        paint?.isAntiAlias = true
        paint?.strokeCap = Paint.Cap.ROUND
    }

    private fun startAnimation() {
        if (animator == null) {
            // Counts 0 to 11 linearly in 600 ms, about 50 ms per step, then restarts at 0, so the
            // ring makes one turn per cycle.
            animator = ValueAnimator.ofInt(0, ITEM_COUNT - 1)
            animator?.addUpdateListener(updateListener)
            animator?.duration = 600
            animator?.repeatMode = ValueAnimator.RESTART
            animator?.repeatCount = ValueAnimator.INFINITE
            animator?.interpolator = LinearInterpolator()
            animator?.start()
        }else{
            // stopAnimation nulls the animator, so this branch only restarts one that exists but
            // has not been started.
            if (!animator?.isStarted!!){
                animator?.start()
            }
        }
    }

    private fun stopAnimation() {
        animator?.let {
            it.removeUpdateListener(updateListener)
            it.removeAllUpdateListeners()
            it.cancel()
            animator = null
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimation()
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Saving first lets restoreToCount undo the rotations and translations made in drawTicks.
        val sc = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null, Canvas.ALL_SAVE_FLAG)
        drawTicks(canvas, progress * ANGLE_STEP)
        canvas.restoreToCount(sc)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Ignores the parent's measure specs and always takes size by size.
        setMeasuredDimension(size, size)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.VISIBLE) {
            startAnimation()
        } else {
            stopAnimation()
        }
    }

    fun setColor(color: Int) {
        this.color = color
        // paint is created by initPaint from initView; this call relies on that having run.
        paint!!.color = color
        invalidate()
    }

    private fun drawTicks(canvas: Canvas, degrees: Int) {
        // For size 48 px the ticks are 4 px wide and 8 px long.
        val tickWidth = size / 12
        val tickHeight = size / 6
        paint?.strokeWidth = tickWidth.toFloat()
        canvas.rotate(degrees.toFloat(), (size / 2).toFloat(), (size / 2).toFloat())
        canvas.translate((size / 2).toFloat(), (size / 2).toFloat())
        for (i in 0 until ITEM_COUNT) {
            canvas.rotate(ANGLE_STEP.toFloat())
            // Alpha rises from 255/12, about 21, for the first tick to 255 for the last, giving
            // the fading tail.
            val alpha = 255 * (i + 1) / (ITEM_COUNT * 1.0f)
            paint!!.alpha = alpha.toInt()
            // Moves out to the edge, less half the stroke width so the round cap stays inside (-22
            // px for size 48); the next translate returns to the centre, so each pass only adds 30
            // degrees.
            canvas.translate(0f, (-size / 2 + tickWidth / 2).toFloat())
            canvas.drawLine(0f, 0f, 0f, tickHeight.toFloat(), paint!!)
            canvas.translate(0f, (size / 2 - tickWidth / 2).toFloat())
        }
    }

    fun setSize(size: Int) {
        this.size = size
        requestLayout()
    }

    private val updateListener: ValueAnimator.AnimatorUpdateListener =
        object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
                val value = valueAnimator.animatedValue as Int
                progress = value
                invalidate()
            }
        }
}
