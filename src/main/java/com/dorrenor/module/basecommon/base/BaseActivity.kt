/*
 * Common activity base: onCreate drives a fixed setup order that subclasses fill in through hooks,
 * and a single loading dialog is created lazily and dropped when dismissed.
 */
package com.dorrenor.module.basecommon.base

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.loading.LoadingDialog
import h.i.a.b.util.permission.PermissionRequest

/**
 * Sets getLayoutId() as the content, then runs initView() and initData(savedInstanceState); holds
 * the loading dialog; hands permission answers to PermissionRequest.
 */
abstract class BaseActivity : AppCompatActivity() {

    private var loadingDialog: Dialog? = null

    open fun getLayoutId(): Int = 0

    open fun initView() {}

    open fun initData(savedInstanceState: Bundle?) {}

    /**
     * Runs between setContentView and initView.
     */
    protected open fun onContentViewSet() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A layout id of 0 skips setContentView and leaves the content to the subclass.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId())
        }
        onContentViewSet()
        initView()
        initData(savedInstanceState)
    }

    /**
     * msg only applies when a new dialog is created.
     */
    @JvmOverloads
    fun showLoading(msg: String? = null) {
        // Built on first use and reused until dismissLoading clears it, so repeated showLoading
        // calls never stack dialogs.
        val dialog = loadingDialog ?: LoadingDialog.INSTANCE.createLoadingDialog(this, msg).also { loadingDialog = it }
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    fun dismissLoading() {
        loadingDialog?.dismiss()
        // Dropping the dialog lets a later showLoading build a new one, so each show after a
        // dismiss can carry its own msg.
        loadingDialog = null
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The spread operator copies permissions into a new Array<String>, the type
        // PermissionRequest takes instead of Array<out String>.
        PermissionRequest.onRequestPermissionsResult(this, requestCode, arrayOf(*permissions), grantResults)
    }
}
