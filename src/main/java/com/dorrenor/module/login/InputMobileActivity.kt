/*
 * Collects a phone number, formats it as groups of 3, 4 and 4 digits while it is typed, and asks
 * the view model to send an SMS code for it. submitMobile starts the request, and when the view
 * model's codeSent data turns true the activity opens the code page for a result. An OK result
 * from that page finishes this activity with OK as well. The protocol checkbox enables the next
 * button, and HTTP or API errors from the view model are shown as toasts.
 */
package com.dorrenor.module.login

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SpanUtils
import com.dorrenor.module.basecommon.base.BaseActivity
import com.dorrenor.module.loginmodule.R
import com.bralevex.library.http.entity.VenusApiException
import com.bralevex.library.http.entity.VenusHttpError
import com.bralevex.library.webview.VenusWebViewHelper

import app.ext.toast
import app.util.ToastUtil
import app.login.viewmodel.LoginViewModel
import app.ui.statusbar.StatusBarUtil

import kotlinx.android.synthetic.main.activity_input_mobile.*

import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/login/mobile")
class InputMobileActivity : BaseActivity() {

    private val viewModel: LoginViewModel by viewModel()

    /**
     * Request code used when opening the code page; onActivityResult only reacts to results that
     * carry this value.
     */
    private val requestCode: Int = 10

    /**
     * Filled by the ARouter inject call in onCreate and can become null there, which setText shows
     * as empty text.
     */
    @Autowired(name = "mobile")
    @JvmField
    var mobile: String? = ""


    override fun initData(savedInstanceState: Bundle?) {
        et_mobile.setText(mobile)
        // Puts the cursor after any prefilled number, falling back to 0 when the text is null.
        et_mobile.setSelection(et_mobile.text?.length ?: 0)
        cb_protocol_stuff.setOnCheckedChangeListener { _, isChecked ->
            btn_next_step.isEnabled = isChecked
            // 13 characters means a full 11-digit number plus the two spaces the formatter
            // inserts.
            if (isChecked && et_mobile.text.length == 13) {
                onInputComplete()
            }
        }
    }

    override fun initView() {
        StatusBarUtil.setTranslucent(this, false)
        window.navigationBarColor = ContextCompat.getColor(this, R.color.white)
        btn_next_step?.setOnClickListener { submitMobile() }
        iv_clean_text?.setOnClickListener { et_mobile?.text?.clear() }
        et_mobile?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    if (s.length == 13 && cb_protocol_stuff.isChecked) {
                        onInputComplete()
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //每输入一个字符 就会被回调一次
                if (!s.isNullOrEmpty()) {
                    iv_clean_text?.visibility = View.VISIBLE
                    //保存最新的字符串
                    val newStr = StringBuilder()
                    // Keeps every non-space character plus whatever sits at positions 3 and 8, and
                    // inserts a space before the fourth and ninth kept characters; typing "1381"
                    // gives "138 1", and eleven digits give "138 1234 5678".
                    s.forEachIndexed { index, c ->
                        if (index == 3 || index == 8 || c != ' ') {
                            newStr.append(c)
                            //判断字符长度是否是4或者9 然后判断最后一个字符是否为空格
                            if ((newStr.length == 4 || newStr.length == 9) && newStr[newStr.length - 1] != ' ') {
                                newStr.insert(newStr.length - 1, ' ')
                            }
                        }
                    }

                    //判断新旧字符串是否相同 如果相同不处理
                    if (newStr.toString() != s.toString()) {
                        //光标的位置
                        var index = start + 1
                        //如果是空格
                        if (newStr.getOrNull(start) == ' ') { //判断光标的位置走向，来决定光标的新位置是 +1 还是 -1
                            //往后走 +1
                            index = if (before == 0) {
                                // Typing where a space now sits moves the cursor past it: typing
                                // the fourth digit at start 3 gives index 4, and with before 0
                                // this becomes 5, right after "138 1".
                                index + 1
                            } else {
                                //往前走 -1
                                index - 1
                            }
                        } else {
                            //如果不是空格，不需要判断光标新位置的走向
                            if (before == 1) {
                                // Deleting a non-space character leaves the cursor at start, where
                                // that character was.
                                index -= 1
                            }
                        }
                        // setText fires this watcher again, and the equality check above ends that
                        // second pass because the text is already formatted.
                        et_mobile?.setText(newStr.toString())
                        // Clamped so that a cursor computed past the end of a shorter formatted
                        // string stays in bounds.
                        et_mobile?.setSelection(index.coerceAtMost(newStr.length))
                    }
                } else {
                    iv_clean_text?.visibility = View.GONE
                }
            }
        })

        et_mobile?.isFocusable = true

        et_mobile?.isFocusableInTouchMode = true

        // Focus is requested so the field takes input as soon as the screen opens.
        et_mobile?.requestFocus()
        setupProtocolText()
    }

    fun onInputComplete() {
    }

    fun submitMobile() {
        // Strips the spaces the formatter added before the number is checked and sent.
        val mobile = et_mobile?.text.toString().replace(" ", "")
        // An invalid number only shows a toast, and no request is made.
        if (!RegexUtils.isMobileSimple(mobile)) {
            ToastUtil.showToastShort(this, "请输入正确的手机号码")
            return
        }
        // The result comes back through codeSent, and the code page opens from that observer.
        viewModel.sendSmsCode(mobile)
    }

    fun openCodePage() {
        val mobile = et_mobile?.text.toString().replace(" ", "")
        // Passes the digits without spaces under the same "mobile" key this activity reads its own
        // prefill from, and starts the page for a result so that onActivityResult receives its
        // outcome.
        ARouter.getInstance().build("/login/code")
            .withString("mobile", mobile)
            .navigation(this, requestCode)
    }

    fun navigateToCode() {
        openCodePage()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes OK on to whoever started this activity and closes it, so this page and the code
        // page close together.
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that mobile already holds the intent value
        // before any base-class setup reads it.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)

        viewModel.getCodeSent().observe(this, Observer<Boolean> {
            // Navigation happens only on true; a false value does nothing.
            if (it) {
                navigateToCode()
            }
        })

        viewModel.httpErrorLiveData.observe(this, Observer<VenusHttpError> {
            // Errors whose message is null are not shown.
            it.msg?.let { msg -> toast(msg) }
        })

        viewModel.apiErrorLiveData.observe(this, Observer<VenusApiException> {
            it.msg?.let { msg -> toast(msg) }
        })
    }

    override fun getLayoutId(): Int = R.layout.activity_input_mobile

    private fun setupProtocolText() {
        // Without LinkMovementMethod the clickable spans would not receive taps; the transparent
        // highlight hides the background flash on tap.
        tv_protocol_stuff?.setMovementMethod(LinkMovementMethod.getInstance())
        tv_protocol_stuff?.setHighlightColor(ContextCompat.getColor(this@InputMobileActivity, R.color.transparent))
        tv_protocol_stuff?.text = SpanUtils()
            .append("《用户协议》")
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    VenusWebViewHelper.start(this@InputMobileActivity, "https://m.company.example/user-agreement/app/passenger/user-agreement.html")
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Sets the color without calling super, so the link is drawn in blue without
                    // ClickableSpan's default underline.
                    ds.color = ContextCompat.getColor(this@InputMobileActivity, R.color.text_blue)
                }
            })
            .append("和")
            .append("《隐私政策》")
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    VenusWebViewHelper.start(this@InputMobileActivity, "https://m.company.example/user-agreement/app/passenger/privacy-agreement.html")
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(this@InputMobileActivity, R.color.text_blue)
                }
            })
            .create()
    }
}
