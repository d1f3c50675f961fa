/*
 * Lets the user pick a cancel reason and cancel an order. start passes the order id and reason
 * list as extras, and parseIntent reads them back into orderId and reasons. initView adds one
 * radio button per reason, records the checked index in selectedReason, and wires the confirm
 * button to cancelOrder on OrderViewModel. On success the activity toasts any message, opens
 * HomeActivity and finishes; on either error it hides the loading view and toasts.
 */
package cn.dorrenor.ldcx.app.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import app.order.list.OrderViewModel
import app.util.ToastUtil
import cn.dorrenor.ldcx.app.ui.base.BaseBarActivity
import cn.dorrenor.ldcx.xpassenger.R
import com.dorrenor.module.basecommon.entity.CancelReason
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 功能说明: 取消原因  -------------
 */
class CancelReasonActivity : BaseBarActivity() {


    private val viewModel: OrderViewModel by viewModel()
    /**
     * This list is filled only from the intent. If it is empty, the radio group gets no buttons
     * and selectedReason stays 0.
     */
    private val reasons: ArrayList<CancelReason> = arrayListOf()
    /**
     * When the extra is absent this stays null, and the confirm button then makes no cancelOrder
     * call.
     */
    var orderId: String? = null
        private set

    override fun initData(savedInstanceState: Bundle?) {
        setupViews()
    }


    override fun getToolbarTitle(): String {
        return getString(R.string.title_cancel_reason)
    }

    override fun getNavigationIcon(): Int? {
        return R.drawable.ic_navigation_back
    }

    override fun getNavigationListener(): View.OnClickListener? {
        return View.OnClickListener { onBackPressed() }
    }

    private fun setupViews() {
    }

    /** The list position of the checked reason; the first is checked to begin with. */
    var selectedReason = 0
        private set

    /**
     * The value passed in is the list index from initView, not a field of CancelReason.
     */
    private fun setSelectedReason(reasonId: Int) {
        selectedReason = reasonId
    }

    override fun initView() {
        val radioGroup = findViewById<RadioGroup>(R.id.rd_group)
        // Each inflate attaches its button as the group's last child, so getChildAt(index) is the
        // button just added, as long as the group starts with no children. initView needs reasons
        // already filled by parseIntent.
        reasons.forEachIndexed { index, cancelReason ->
            LayoutInflater.from(this).inflate(R.layout.item_radio, radioGroup);
            if (index == 0) {
                (radioGroup.getChildAt(index) as RadioButton).isChecked = true;
            }
            (radioGroup.getChildAt(index) as RadioButton).text = cancelReason.description
            (radioGroup.getChildAt(index) as RadioButton)
                .setOnCheckedChangeListener { buttonView, isChecked ->
                    if (isChecked) {
                        // Only the checked transition is recorded; unchecking the previously
                        // chosen button changes nothing.
                        setSelectedReason(index)
                    }
                }
        }
        viewModel.orderCancelMsg.observe(this, Observer {
            dismissLoading()
            it?.let { ToastUtil.showToastShort(this, it) }
            HomeActivity.startActivity(this)
            finish()
        })
        viewModel.httpErrorLiveData.observe(this, Observer {
            dismissLoading()
            it.msg?.let { msg -> ToastUtil.showToastShort(this, msg) }
        })
        viewModel.apiErrorLiveData.observe(this, Observer {
            dismissLoading()
            it.msg?.let { msg -> ToastUtil.showToastShort(this, msg) }
        })
        findViewById<TextView>(R.id.btn_ok).setOnClickListener {
            // Loading is shown before the request and is dismissed by the success or error
            // observer that answers.
            showLoading()
            orderId?.apply { viewModel.cancelOrder(this) }
        }
    }

    override fun parseIntent(intent: Intent) {
        super.parseIntent(intent)
        orderId = intent.getStringExtra("orderid")
        // start always writes this extra, so a list built by start is copied back here in order.
        reasons.addAll(intent.getParcelableArrayListExtra("reason"))
    }

    override fun getLayoutId(): Int {
        return R.layout.linear_cancel
    }

    override fun isBackEnabled(): Boolean {
        return false
    }

    companion object {

        fun start(activity: Activity, orderId: String, reasons: List<CancelReason>) {

            val intent = Intent(activity, CancelReasonActivity::class.java).apply {
                // The reasons are copied into an ArrayList because this extra takes an ArrayList
                // rather than any List.
                putParcelableArrayListExtra("reason", ArrayList(reasons))
                putExtra("orderid", orderId)
            }
            activity.startActivity(intent)
        }


    }

}
