/*
 * Open fragment base on BaseFragment with a lazily Koin-injected OrderApi; onDestroyView only
 * calls the superclass.
 */
package cn.dorrenor.ldcx.app.ui.base

import com.dorrenor.module.basecommon.base.BaseFragment

import app.http.api.OrderApi

import org.koin.android.ext.android.inject

/**
 * @description 注入依赖的基类
 */
open class BaseKoinFragment : BaseFragment() {

    private val orderApi: OrderApi by inject()

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
