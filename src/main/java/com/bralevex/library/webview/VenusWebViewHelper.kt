/*
 * Starts VenusWebViewActivity for a url, packing the title and colours into intent extras that the
 * activity reads on its first onStart.
 */
package com.bralevex.library.webview

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.Keep

@Keep
object VenusWebViewHelper {
    /**
     * 开始一个webview页面
     * @param activity 当前的Activity
     * @param url 需要加载的H5页面
     * @param title 标题，为空则使用H5内部的
     * @param toolbarColor 顶部颜色
     * @param navigationBarColor 底部导航栏颜色
     * @param titleColor 标题颜色
     * @param menuColor menu颜色，指的是顶部的按钮（返回，关闭按钮）
     *
     */
    fun start(
        activity: Activity,
        url: String,
        title: String? = null,
        @ColorInt toolbarColor: Int? = Color.BLACK,
        @ColorInt navigationBarColor: Int? = Color.WHITE,
        @ColorInt titleColor: Int? = Color.WHITE,
        @ColorInt menuColor: Int? = Color.WHITE
    ) {
        val intent =
            Intent(activity, VenusWebViewActivity::class.java)
        // These keys must match the ones VenusWebViewActivity.initView reads. Its fallback colours
        // are the same values as the defaults here.
        intent.putExtra("url", url)
        intent.putExtra("title", title)
        intent.putExtra("toolbarColor", toolbarColor)
        intent.putExtra("navigationBarColor", navigationBarColor)
        intent.putExtra("titleColor", titleColor)
        intent.putExtra("menuColor", menuColor)
        activity.startActivity(
            intent
        )
    }
}
