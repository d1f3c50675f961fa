/*
 * Provides a pull-to-refresh header that grows as the user drags and reports whether a release
 * should start a refresh. The list calls onPull with each drag delta, which resizes the inner
 * container and switches the hint between normal (0) and release (1). onRelease then either enters
 * refreshing (2) and settles at the full header height, or collapses the header to zero. State 3
 * has a done message, but no code here sets it.
 */
package com.dorrenor.module.uicomponent.recycleview

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.dorrenor.module.uicomponent.R
import app.ui.constant.Launcher

class YunRefreshHeader @JvmOverloads constructor(mContext: Context, set: AttributeSet? = null,
                                                   i: Int = 0): LinearLayout(mContext, set, i),Launcher{
   private var container: LinearLayout? = null
   /**
    * 0 is normal, 1 is release to refresh, 2 is refreshing and 3 is done, matching the messages in
    * setState.
    */
   private var state: Int = 0
   private val context =mContext
  /**
   * Full content height, measured once in initView; pulling past it arms a refresh.
   */
  private var headerHeight=0
    private var messageView: TextView? = null
    init {
        initView()
    }
    /**
     * Returns true only when this release starts a refresh. For example, with headerHeight 120, a
     * visible height of 150 in state 1 moves to state 2, animates from 150 to 120 and returns
     * true; a visible height of 80 animates to 0 and returns false.
     */
    override fun onRelease(): Boolean {
        val animateToRefresh = visibleHeight > headerHeight && state < 2
        if (animateToRefresh) {
            setState(2)
        }
        animateHeight(if (state == 2) headerHeight else 0)
        return animateToRefresh
    }

    fun getState(): Int = state

    override val visibleHeight: Int
        get() = container!!.height

    fun initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_refresh_header, this)
        messageView = findViewById<TextView?>(R.id.msg)
        measure(-2, -2)
        // This is measured before the container is collapsed below, so it is the full content
        // height.
        headerHeight = measuredHeight
        gravity = Gravity.CENTER_HORIZONTAL
        container = findViewById<LinearLayout?>(R.id.container)
        // The container starts at height 0, which keeps the header hidden until it is pulled.
        container!!.setLayoutParams(LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0))
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
    override fun onPull(f: Float) {

        // Upward drags are ignored while the header is already hidden; otherwise f is added to the
        // current height, so 40 + (-50) is clamped to 0.
        if(visibleHeight>0||f>0){

            setVisiableHeight(f.toInt()+visibleHeight)

            // Once the state is refreshing (2) or done (3), pulling still resizes the header but
            // leaves the hint unchanged.
            if (state <= 1) {
                if (visibleHeight > headerHeight) {
                    setState(1)
                } else {
                    setState(0)
                }
            }
        }

    }


    private  fun setState(state: Int) {
        // Returning early avoids setting the same text again on every drag frame.
        if (state == this.state) {
            return
        }
        when (state) {
            0 -> messageView!!.setText(R.string.listview_header_hint_normal)
            1 -> messageView!!.setText(R.string.listview_header_hint_release)
            2 -> messageView!!.setText(R.string.refreshing)
            3 -> messageView!!.setText(R.string.refresh_done)
            else -> {}
        }
        this.state = state
    }

    private fun setVisiableHeight(height: Int) {
        var clampedHeight = height
        if (clampedHeight < 0) {
            clampedHeight = 0
        }
        val  lp= LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
        lp.height = clampedHeight
        container!!.layoutParams =lp
    }


    fun animateHeight(i: Int) {
        // Animates from the current laid-out height to the target over 300 ms, setting the
        // container height on every frame.
        val animator = ValueAnimator.ofInt(
                visibleHeight, i)
        animator.duration = 300L
        animator.start()
        animator.addUpdateListener { animation ->
            setVisiableHeight(animation.animatedValue as Int)
        }
        animator.start()
    }
}
