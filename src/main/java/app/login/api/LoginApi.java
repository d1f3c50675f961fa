package app.login.api;

import com.dorrenor.module.basecommon.http.HttpResult;
import com.dorrenor.module.login.model.entity.LoginDTO;

import i.a.q;

import l.d0;

import o.y.e_2;
import o.y.l_2;
import o.y.p;

/**
 * Login endpoints. Only submitSmsCode has a typed payload (LoginDTO); the others return
 * HttpResult<Object>.
 */
public  interface LoginApi{
    @e_2("v1/login/out")
     q<HttpResult<Object>> logout();

    @e_2("v1/login/sms_code/{mobile}")
     q<HttpResult<Object>> getSmsCode( @p("mobile") String mobile);

    @l_2("v1/login/sms_code")
     q<HttpResult<LoginDTO>> submitSmsCode( @o.y.a d0 code);
}
