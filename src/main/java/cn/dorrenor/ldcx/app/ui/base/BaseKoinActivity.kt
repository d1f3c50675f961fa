/*
 * Abstract base activity on BaseActivity declaring an OrderApi that Koin resolves lazily on first
 * access.
 */
package cn.dorrenor.ldcx.app.ui.base

import com.dorrenor.module.basecommon.base.BaseActivity

import app.http.api.OrderApi

import org.koin.android.ext.android.inject

/**
 * @description Activity基类（注入依赖）
 */
abstract class BaseKoinActivity : BaseActivity() {

    private val orderApi: OrderApi by inject()
}
