/*
 * Publishes the running application through companion fields; reading appContext or getInstance()
 * before onCreate throws UninitializedPropertyAccessException.
 */
package com.dorrenor.module.basecommon.base

import android.app.Application
import android.content.Context

/**
 * The application every module reaches through appContext; it is set first thing in onCreate, so
 * the subclass can read prefs and app info right after super.onCreate().
 */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        appContext = this
        application = this
    }

    companion object {
        lateinit var appContext: Context

        /**
         * Private, so getInstance is its only reader, and typed as BaseApplication rather than
         * Context.
         */
        private lateinit var application: BaseApplication

        fun getInstance(): BaseApplication = application
    }
}
