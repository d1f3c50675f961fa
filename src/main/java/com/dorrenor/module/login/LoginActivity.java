/*
 * Runs the SMS-code login screen for the number passed in as mobile: a completed code entry calls
 * the view model's login, and the resend link asks it for a new SMS. Results come back only
 * through the view model's LiveData, which onCreate observes. Each observer first dismisses the
 * loading spinner that verifyCode or requestVerifyCode showed, then finishes with RESULT_OK,
 * restarts the countdown or toasts an error. A 60-second countdown, held in the countdown field,
 * keeps the resend link hidden until it ends or is stopped, and starting a new one always cancels
 * the old. Views are looked up through a lazy id cache.
 */
package com.dorrenor.module.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import app.common.aop.click.ViewClickAspect;
import app.ext.CommonExtKt;
import app.util.ToastUtil;
import app.login.bridge.LoginClickBridge;
import app.login.viewmodel.LoginViewModel;
import cn.dorrenor.ldcx.app.service.UpdateMqttIntentService;
import app.ui.statusbar.StatusBarUtil;
import com.blankj.utilcode.util.SpanUtils;
import com.dorrenor.module.basecommon.base.BaseActivity;
import com.dorrenor.module.loginmodule.R;
import com.dorrenor.module.uicomponent.custom.VerificationCodeInputView;
import com.bralevex.library.http.entity.VenusApiException;
import com.bralevex.library.http.entity.VenusHttpError;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;


import kotlin.Lazy;
import org.koin.java.KoinJavaComponent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * 登录页
 */
@Route(path = "/login/code")
public final class LoginActivity extends BaseActivity {

    /**
     * Id-to-view cache owned by _$_findCachedViewById; stays null until the first lookup.
     */
    public HashMap _$_findViewCache;

    /**
     * Koin resolves LoginViewModel on the first getViewModel call; that same instance then serves
     * every observer and request here.
     */
    public final Lazy viewModel = KoinJavaComponent.inject(LoginViewModel.class);

    public final LoginViewModel getViewModel() {
        return (LoginViewModel) viewModel.getValue();
    }

    /**
     * Set from the "mobile" intent extra by ARouter's injection; showMaskedPhone, verifyCode and
     * requestVerifyCode all read it.
     */
    @Autowired(name = "mobile")
    public String mobile;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Injection runs first so mobile is in place before anything later in this screen reads
        // it.
        ARouter.getInstance().inject(this);
        super.onCreate(bundle);

        // A true value means the entered code was accepted; push starts and the screen then closes
        // with RESULT_OK.
        getViewModel().getLoginSuccess().observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean result) {
                dismissLoading();
                if (result) {
                    startService(new Intent(LoginActivity.this, UpdateMqttIntentService.class));
                    finishWithResult();
                }
            }
        });

        // Answers requestVerifyCode: true toasts and restarts the countdown via onCodeSent; false
        // only clears the spinner and leaves any running countdown as it is.
        getViewModel().getCodeSent().observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean result) {
                dismissLoading();
                if (result) {
                    onCodeSent();
                }
            }
        });

        getViewModel().getHttpErrorLiveData().observe(this, new Observer<VenusHttpError>() {
            @Override
            public final void onChanged(VenusHttpError error) {
                dismissLoading();
                // A null message still clears the spinner but shows no toast.
                String msg = error.getMsg();
                if (msg != null) {
                    CommonExtKt.toast(LoginActivity.this, msg);
                }
            }
        });

        getViewModel().getApiErrorLiveData().observe(this, new Observer<VenusApiException>() {
            @Override
            public final void onChanged(VenusApiException exception) {
                dismissLoading();
                Integer code = exception.getCode();
                // getCode is boxed, so the null check comes before the comparison; a 401 stops the
                // countdown and reveals the resend link at once.
                if (code != null && code == 401) {
                    stopCountdown();
                }
                String msg = exception.getMsg();
                if (msg != null) {
                    CommonExtKt.toast(LoginActivity.this, msg);
                }
            }
        });
    }

    @Override
    public void initData(Bundle bundle) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // The keyboard is hidden while paused and requested again on resume, so the code input has
        // it whenever the screen is in front.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void onResume() {
        super.onResume();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void initView() {
        // Translucent status bar with a white navigation bar.
        StatusBarUtil.setTranslucent(this, false);
        Window window = getWindow();
        window.setNavigationBarColor(ContextCompat.getColor(this, R.color.white));

        VerificationCodeInputView verificationCodeInputView = (VerificationCodeInputView) _$_findCachedViewById(R.id.verificationCodeInput);
        if (verificationCodeInputView != null) {
            // A completed entry hands its text straight to verifyCode, which starts the login
            // request.
            verificationCodeInputView.setOnCompleteListener(new VerificationCodeInputView.
                    OnCompleteListener() {

                @Override
                public void onComplete(String content) {
                    verifyCode(content);
                }
            });
        }

        TextView textView = (TextView) _$_findCachedViewById(R.id.tv_get_verify_code_again);
        if (textView != null) {
            textView.setOnClickListener(new ResendClickListener(this));
        }

        showMaskedPhone();
        // The countdown starts as soon as the screen is built, so the resend link stays hidden for
        // the first 60 seconds.
        startCountdown();
    }

    /**
     * The countdown now running; a new one replaces it, and stopping it shows the resend link at
     * once, as when its ticks end.
     */
    private Disposable countdown;

    /**
     * Always cancels the current countdown. Disposing does not trigger onComplete, so for false
     * this method swaps the views itself, while for true the new subscription's onSubscribe does
     * it. The field is not cleared, so a later call disposes the same handle again, which RxJava
     * treats as a no-op.
     */
    public final void setCountdownRunning(boolean value) {
        if (countdown != null) {
            countdown.dispose();
        }
        if (!value) {
            _$_findCachedViewById(R.id.tv_get_verify_code_limit).setVisibility(View.GONE);
            _$_findCachedViewById(R.id.tv_get_verify_code_again).setVisibility(View.VISIBLE);
        }
    }

    /**
     * 开始倒计时
     */
    @SuppressLint("AutoDispose")
    public final void startCountdown() {
        // Cancelling first keeps two timers from writing to the same text.
        setCountdownRunning(true);

        // interval emits 0, 1, 2 and so on, starting at once; take(61) keeps 0 through 60 and
        // CountdownMapper turns them into 60 down to 0, so the text runs from 60s to 0s and
        // completes after about 60 seconds. observeOn delivers every tick on the main thread,
        // where the views are touched.
        Observable countdown = Observable.interval(0L, 1L, TimeUnit.SECONDS).take(61).map(CountdownMapper.INSTANCE).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        // Runs on while the user reads the SMS elsewhere; ends with the screen.
        CommonExtKt.bindLifecycle(countdown, this, Lifecycle.Event.ON_DESTROY).subscribe(new io.reactivex.Observer() {
            // For 45 this shows 45s重新获取, with the colour applied to the seconds span.
            public void showRemaining(long seconds) {
                TextView count = (TextView) LoginActivity.this._$_findCachedViewById(R.id.tv_get_verify_code_limit);
                if (count != null) {
                    count.setText(new SpanUtils()
                            .append(seconds + "s")
                            .setForegroundColor(ContextCompat.getColor(LoginActivity.this, R.color.text_blue2))
                            .append("重新获取")
                            .create()
                    );
                }
            }

            @Override
            public void onComplete() {
                TextView count = (TextView) LoginActivity.this._$_findCachedViewById(R.id.tv_get_verify_code_limit);
                if (count != null) {
                    count.setVisibility(View.GONE);
                }

                TextView again = (TextView) LoginActivity.this._$_findCachedViewById(R.id.tv_get_verify_code_again);
                if (again != null) {
                    again.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNext(Object o) {
                // Ticks arrive as boxed Longs from CountdownMapper.
                showRemaining(((Number) o).longValue());
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Runs before the first tick; keeping the handle lets the next start or
                // stopCountdown cancel this timer, and the views switch to the timer text.
                LoginActivity.this.countdown = d;
                TextView count = (TextView) LoginActivity.this._$_findCachedViewById(R.id.tv_get_verify_code_limit);
                if (count != null) {
                    count.setVisibility(View.VISIBLE);
                }

                TextView again = (TextView) LoginActivity.this._$_findCachedViewById(R.id.tv_get_verify_code_again);
                if (again != null) {
                    again.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Shows loading and sends the login; the outcome returns through loginSuccess or one of the
     * error LiveData, whose observers dismiss the spinner.
     */
    public final void verifyCode(String code) {
        this.showLoading(null);
        getViewModel().login(mobile, code);
    }

    /**
     * Same pattern for the SMS request, answered through codeSent or the error LiveData.
     */
    public final void requestVerifyCode() {
        this.showLoading(null);
        getViewModel().sendSmsCode(mobile);
    }

    /**
     * Renders the number in 3-4-4 groups, e.g. 12345678901 becomes 123 4567 8901 in the highlight
     * colour. mobile must be non-null with at least 11 characters or subSequence throws, and
     * characters after the eleventh are dropped. Both lookups hit the same cached view.
     */
    public final void showMaskedPhone() {
        TextView textView = (TextView) _$_findCachedViewById(R.id.tv_verify_code_has_been_sent);
        if (textView != null) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // 设置部分手机号颜色
        TextView sentTextView = (TextView) _$_findCachedViewById(R.id.tv_verify_code_has_been_sent);
        if (sentTextView != null) {
            sentTextView.setText(new SpanUtils()
                    .append("验证码已发送至")
                    .append(mobile.subSequence(0, 3) + " " +
                            mobile.subSequence(3, 7) + " " +
                            mobile.subSequence(7, 11))
                    .setForegroundColor(ContextCompat.getColor(this, R.color.text_blue2))
                    .create()
            );
        }
    }

    public final void finishWithResult() {
        // The result is set before finish so the caller receives RESULT_OK.
        setResult(android.app.Activity.RESULT_OK);
        finish();
    }

    /**
     * 短信获取完后
     * 1.倒计时
     */
    public final void onCodeSent() {
        ToastUtil.showToastShort(this, "获取验证码成功");
        // After a resend tap the countdown is already running; this restart sets it back to 60
        // once the send is confirmed.
        startCountdown();
    }

    public final void stopCountdown() {
        // Cancels the timer and shows the resend link at once.
        setCountdownRunning(false);
    }

    /**
     * Resend-link click handler. onClick does not call onResendClick directly: it wraps itself,
     * the view and a join point in a LoginClickBridge and passes that to the shared
     * ViewClickAspect's aroundClick.
     */
    public static final class ResendClickListener implements View.OnClickListener {
        /**
         * Built once by the static initializer and reused for every click's join point.
         */
        public static JoinPoint.StaticPart staticPart = null;
        public final LoginActivity activity;

        /**
         * Requests a new SMS, restarts the countdown straight away rather than waiting for
         * codeSent, and clears any digits already typed.
         */
        public static final void onResendClick(ResendClickListener listener, View it, JoinPoint jp) {
            listener.activity.requestVerifyCode();
            listener.activity.startCountdown();
            VerificationCodeInputView verificationCodeInput = (VerificationCodeInputView) listener.activity._$_findCachedViewById(R.id.verificationCodeInput);
            if (verificationCodeInput != null) {
                verificationCodeInput.clearAll();
            }
        }

        @Override
        public final void onClick(View it) {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, it);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            LoginClickBridge aopBridge = new LoginClickBridge(new Object[]{this, it, joinPoint});
            aspect.aroundClick(aopBridge.linkClosureAndJoinPoint(69648));
        }

        public static void createJoinPoint() {
            // Describes the click method for the aspect, under the source and class names given
            // here.
            Factory factory = new Factory("LoginActivity.kt", ResendClickListener.class);
            staticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("11", "onClick", "com.dorrenor.module.login.LoginActivity$initView$2",
                            "android.view.View", "it", "", "void"), 107);
        }

        static {
            createJoinPoint();
        }

        public ResendClickListener(LoginActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * 将已经过的秒数转换为剩余秒数
     */
    public static final class CountdownMapper<T, R> implements Function<T, R> {
        /**
         * Stateless, so one shared instance serves every countdown.
         */
        public static final CountdownMapper INSTANCE;

        public final long remainingSeconds(Long takeValue) {
            // Elapsed 0 gives 60, 15 gives 45, 60 gives 0; take(61) keeps the result from going
            // negative.
            return 60 - takeValue.longValue();
        }

        @Override
        public Object apply(Object o) {
            return remainingSeconds(((Long) o));
        }

        static {
            INSTANCE = new CountdownMapper();
        }
    }

    /**
     * The map is created on first use. A hit returns the cached view, and a miss calls
     * findViewById and stores the result. A null result is stored too, and since get then returns
     * null, that id is looked up again on every call.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    static {
        // Only constructs a Companion, which holds nothing.
        new Companion();
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
