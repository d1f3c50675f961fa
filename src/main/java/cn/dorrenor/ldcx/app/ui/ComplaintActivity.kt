/*
 * Builds a complaint screen with one radio button for each fixed reason, each inflated from a row
 * layout into the radio group. Checking a reason shows the free-text field only for the last
 * entry. The toolbar's navigation click goes back, and the OK button shows a toast; both use small
 * listener classes that hold the activity.
 */
package cn.dorrenor.ldcx.app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import cn.dorrenor.ldcx.app.ui.base.BaseBarActivity
import cn.dorrenor.ldcx.xpassenger.R
import app.util.ToastUtil

class ComplaintActivity : BaseBarActivity() {
    private val reasons = listOf("司机没来接我", "服务态度恶劣", "车辆信息不符", "未送达目的地"
            , "电话/短信骚扰或肢体接触", "危险驾驶（闯红灯、逆行、超速等）", "司机吸烟", "其他问题")

    override fun initView() {
        reasons.forEachIndexed { index, string ->
            LayoutInflater.from(this).inflate(R.layout.item_complaint_reason
                    , findViewById<RadioGroup>(R.id.rd_group))
            with(this.findViewById<RadioGroup>(R.id.rd_group).getChildAt(index) as RadioButton) {
                text = string
                // Reacts only to checking, so the event for the button being unchecked cannot undo
                // the update.
                setOnCheckedChangeListener { buttonView, isChecked ->
                    if (isChecked) {
                        updateReasonInput(index)
                    }
                }
            }
        }
        findViewById<TextView>(R.id.btn_ok).setOnClickListener(OkClickListener(this))
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.complaint_title)
    }

    override fun getNavigationIcon(): Int? {
        return R.drawable.icon_back
    }

    override fun getNavigationListener(): View.OnClickListener {
        return BackClickListener(this)
    }

    private class BackClickListener(private val activity: ComplaintActivity) : View.OnClickListener {
        override fun onClick(v: View?) {
            activity.onBackPressed()
        }
    }

    private class OkClickListener(private val activity: ComplaintActivity) : View.OnClickListener {
        override fun onClick(v: View?) {
            ToastUtil.showToastShort(activity, "确定取消")
        }
    }

    // The free-text reason field is shown only for the last entry ("其他问题")
    private fun updateReasonInput(index: Int) {
        // With 8 reasons only index 7 shows the field; indices 0 to 6 hide it with GONE, so it
        // takes no layout space.
        findViewById<EditText>(R.id.ed_reason).visibility = if (index == reasons.size - 1) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun initData(bundle: Bundle?) {
        initEvent()
    }

    private fun initEvent() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_complaint
    }

    override fun isBackEnabled(): Boolean {
        return false
    }
}
