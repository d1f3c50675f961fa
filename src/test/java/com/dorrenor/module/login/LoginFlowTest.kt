/*
 * Drives the passenger app's login screens under Robolectric against the backend that BackendTest
 * supplies. The tests cover four paths: entering a phone number, then receiving and typing the SMS
 * code; refusing a bad number and a wrong code; being sent to login from a guarded route while
 * logged out; and logging out from settings. openCodePage walks the number screen through to the
 * code screen, and typeCode fills the code boxes. Tests read the issued code with
 * backend.smsCodeFor and poll with await until asynchronous work has landed. settingsLogsOut
 * registers the test itself on EventBus, so onExpired collects events into expired.
 */
package com.dorrenor.module.login

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import android.view.View
import app.session.UserSession
import app.testing.BackendTest
import app.testing.await
import cn.dorrenor.ldcx.app.ui.SettingActivity
import cn.dorrenor.ldcx.xpassenger.R
import com.alibaba.android.arouter.launcher.ARouter
import com.dorrenor.module.basecommon.entity.event.TokenExpiredEvent
import com.dorrenor.module.uicomponent.custom.VerificationCodeInputView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class LoginFlowTest : BackendTest() {

    private fun typeCode(login: LoginActivity, code: String) {
        val boxes = login.findViewById<VerificationCodeInputView>(R.id.verificationCodeInput)
        // Puts one character into each child box in order, so the view's first children must be
        // EditTexts, at least as many as the code has characters.
        code.forEachIndexed { i, c -> (boxes.getChildAt(i) as EditText).setText(c.toString()) }
    }

    private fun openCodePage(mobile: String): ActivityController<LoginActivity> {
        val input = Robolectric.buildActivity(InputMobileActivity::class.java).setup().get()
        input.findViewById<EditText>(R.id.et_mobile).setText(mobile)
        // Eleven typed digits come back grouped 3-4-4 with spaces, so the field formats the number
        // as it is typed.
        assertEquals("138 1234 5678", input.findViewById<EditText>(R.id.et_mobile).text.toString())
        // A valid number alone does not enable the button while the protocol box is unticked.
        assertFalse(input.findViewById<View>(R.id.btn_next_step).isEnabled)
        input.findViewById<android.widget.CheckBox>(R.id.cb_protocol_stuff).isChecked = true
        input.findViewById<View>(R.id.btn_next_step).performClick()
        var next: android.content.Intent? = null
        // The number page starts the code page for a result only after asynchronous work, so the
        // started intent is polled for.
        await("code page") { shadowOf(input).nextStartedActivityForResult?.also { next = it.intent } != null }
        assertEquals(LoginActivity::class.java.name, next!!.component!!.className)
        // Builds the code page from that same intent, so it gets whatever extras the number page
        // put in.
        return Robolectric.buildActivity(LoginActivity::class.java, next).setup()
    }

    @Test
    fun logsInFromTheNumberThroughTheCode() {
        val login = openCodePage("13812345678").get()
        assertEquals("验证码已发送至138 1234 5678", login.findViewById<TextView>(R.id.tv_verify_code_has_been_sent).text.toString())
        // Runs pending main-looper work so the layout is done before the widths are compared.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val boxes = login.findViewById<VerificationCodeInputView>(R.id.verificationCodeInput)
        // The last code box must end inside the input view, so no box is clipped.
        assertTrue(boxes.getChildAt(boxes.childCount - 1).right <= boxes.width)
        typeCode(login, backend.smsCodeFor("13812345678")!!)
        await("logged in") { login.isFinishing }
        // Finishing with RESULT_OK is how the code page reports a successful login back to its
        // caller.
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        assertTrue(UserSession.getInstance().isLoggedIn())
        assertEquals("13812345678", UserSession.getInstance().user.phone)
    }

    @Test
    fun refusesABadNumberAndAWrongCode() {
        val input = Robolectric.buildActivity(InputMobileActivity::class.java).setup().get()
        val mobile = input.findViewById<EditText>(R.id.et_mobile)
        mobile.setText("12")
        // A typed space is dropped, because the field keeps only the spaces its formatter adds.
        mobile.text.append(" ")
        assertEquals("12", mobile.text.toString())
        mobile.setText("1234")
        input.findViewById<android.widget.CheckBox>(R.id.cb_protocol_stuff).isChecked = true
        input.findViewById<View>(R.id.btn_next_step).performClick()
        // Lets the click's toast be posted before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast())

        val codePage = openCodePage("13812345678")
        val login = codePage.get()
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.tv_get_verify_code_limit).visibility)
        // the countdown goes on while the user reads the SMS in another app
        codePage.pause().stop().restart().start().resume()
        val label = login.findViewById<TextView>(R.id.tv_get_verify_code_limit)
        val shown = label.text.toString()
        await("countdown goes on") { label.text.toString() != shown }
        // The backend draws codes from 1000 to 9999, so "0000" never matches.
        typeCode(login, "0000")
        await("refused") { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertFalse(login.isFinishing)
        assertFalse(UserSession.getInstance().isLoggedIn())
        // 401 stops the countdown: the resend link is back at once
        assertEquals(View.GONE, login.findViewById<View>(R.id.tv_get_verify_code_limit).visibility)
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.tv_get_verify_code_again).visibility)
    }

    @Test
    fun aGuardedRouteWhileLoggedOutOpensTheLogin() {
        // Starts logged out so that the route guard applies.
        UserSession.getInstance().clearUser()
        ARouter.getInstance().build("/app/home").navigation()
        var started: android.content.Intent? = null
        // No activity is running here, so the start is looked for on the application.
        await("login opened") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { started = it } != null }
        assertEquals(InputMobileActivity::class.java.name, started!!.component!!.className)
    }

    /**
     * Holds every TokenExpiredEvent received while the test is registered on EventBus.
     */
    private val expired = mutableListOf<TokenExpiredEvent>()

    @Subscribe
    fun onExpired(event: TokenExpiredEvent) {
        expired += event
    }

    @Test
    fun settingsLogsOut() {
        logIn()
        EventBus.getDefault().register(this)
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.btn_log_out).performClick()
        // Confirms the logout in the dialog that the button opens.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive).performClick()
        await("logged out") { settings.isFinishing }
        // Unregisters before asserting, so no later event can change the list.
        EventBus.getDefault().unregister(this)
        assertEquals(listOf(TokenExpiredEvent(false)), expired)
    }
}
