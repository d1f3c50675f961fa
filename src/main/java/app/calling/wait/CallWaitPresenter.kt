/*
 * Shows a waiting screen whose seconds counter keeps counting when the screen is rebuilt, because
 * the time the wait started is kept in preferences under WAIT_TIME. bindView must run before
 * bindData, since bindData writes into the root view that bindView stores. release and the
 * dialog's negative button both clear the stored start time, so the next wait counts from zero.
 */
package app.calling.wait

import cn.dorrenor.ldcx.xpassenger.R
import android.content.Context
import android.view.View
import android.widget.TextView
import app.ext.async
import app.ui.extens.setChildClick
import app.ui.extens.setChildText
import com.blankj.utilcode.util.SPUtils
import com.dorrenor.module.basecommon.entity.CarCalling
import com.dorrenor.module.uicomponent.custom.BottomDialog
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class CallWaitPresenter constructor(
    val ctx: Context,
    ope: InitOperation
) : OrderState<InitOperation>(ope) {

    companion object {
        // Preference key holding the time the wait started
        private const val WAIT_TIME = "WAIT_TIME"
    }

    private var remainingMillis: Long = 0

    override val layoutId: Int
        get() = R.layout.ui_act_wait_driver_calling

    override val state: Int
        get() = 2

    private var rootView: View? = null

    private var dialog: BottomDialog? = null

    private var timerDisposable: Disposable? = null

    private var inquiryOrderNo: String? = ""

    override fun bindView(root: View) {
        rootView = root
        val timer = root.findViewById<TextView>(R.id.wait_time_driver)
        rootView?.setChildClick(R.id.tv_contact_driver) {
            // The dialog is built on the first tap and reused for later taps.
            if (dialog == null) {
                dialog = BottomDialog.Builder(ctx)
                    .setTitle(ctx.getString(R.string.str_call_serve_hint_title))
                    .setMessage(ctx.getString(R.string.str_call_serve_hint_msg))
                    .setPositiveText(ctx.getString(R.string.btn_keep_waiting))
                    .setNegativeText(ctx.getString(R.string.btn_cancel_heartless))
                    .setNegativeListener { _, _ ->
                        SPUtils.getInstance().remove(WAIT_TIME)
                        // This runs after the start time is cleared, so a later wait screen begins
                        // its count anew.
                        operation?.onOrderContact(inquiryOrderNo ?: "")
                    }
                    .create()
            }
            dialog?.show()
        }

        var waitTime: Long = SPUtils.getInstance().getLong(WAIT_TIME)
        // A missing start time reads below 1000, so the wait starts now; a stored one is reused,
        // which keeps the count going when the screen is reopened.
        if (waitTime < 1000) {
            waitTime = System.currentTimeMillis()
        }
        remainingMillis = System.currentTimeMillis()

        // The true flag makes SPUtils use a synchronous commit, so the start time is stored before
        // the timer begins.
        SPUtils.getInstance().put(WAIT_TIME, waitTime, true)

        // remainingMillis now holds the time already waited; for example, a start 5,300 ms ago
        // gives 5300.
        remainingMillis -= waitTime
        timerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .async()
            .subscribe {
                // Tick numbers start at 0, so the label is the whole seconds already waited plus
                // the tick plus one; with 5300 ms waited, the first tick shows 6秒 and the next 7秒.
                var timeStr = "${remainingMillis / 1000 + (it + 1)}秒"
                timer.text = timeStr
            }
    }

    override fun bindData(arg: Any) {
        if (arg is CarCalling) {
            inquiryOrderNo = arg.inquiryOrderNo
            // These calls do nothing if bindView has not yet stored the root.
            rootView?.setChildText(R.id.tv_from, arg.startAddr)
            rootView?.setChildText(R.id.tv_end, arg.endAddr)
        }
    }

    override fun release() {
        SPUtils.getInstance().remove(WAIT_TIME)
        timerDisposable?.run {
            if (!isDisposed) {
                dispose()
            }
        }
    }
}
