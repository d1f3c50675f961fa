/*
 * Sorts a colour into light or dark, ignoring alpha. For example, white gives 1.0, so light; pure
 * red gives 0.2126, so dark.
 */
package com.bralevex.library.webview.util

import android.graphics.Color

object ColorLuminance {
    /**
     * Whether a colour is light, by its relative luminance (ITU-R BT.709 weights) above one half.
     */
    @JvmStatic
    fun isLightColor(color: Int): Boolean {
        val luminance = (0.2126 * Color.red(color) + 0.7152 * Color.green(color) + 0.0722 * Color.blue(color)) / 255
        return luminance > 0.5
    }
}
