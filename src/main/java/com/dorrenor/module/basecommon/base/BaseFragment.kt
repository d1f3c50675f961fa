/*
 * Gives fragments one cached loading dialog over their activity and forwards permission results to
 * PermissionRequest. showLoading creates the dialog only when none is cached, and dismissLoading
 * drops it so the next show builds a new one.
 */
package com.dorrenor.module.basecommon.base

import android.app.Dialog
import androidx.fragment.app.Fragment
import app.ui.loading.LoadingDialog
import h.i.a.b.util.permission.PermissionRequest

/**
 * Holds the loading dialog over the host activity; hands permission answers to PermissionRequest.
 */
open class BaseFragment : Fragment() {

    private var loadingDialog: Dialog? = null

    @JvmOverloads
    fun showLoading(msg: String? = null) {
        val host = activity ?: return
        // The cached dialog is reused, so msg only takes effect on the call that creates it;
        // showing a new message needs dismissLoading first.
        val dialog = loadingDialog ?: LoadingDialog.INSTANCE.createLoadingDialog(host, msg).also { loadingDialog = it }
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    fun dismissLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionRequest.onRequestPermissionsResult(activity, requestCode, arrayOf(*permissions), grantResults)
    }
}
