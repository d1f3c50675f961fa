/*
 * Retrofit declarations for the login endpoints, each returning an RxJava Observable of
 * HttpResult.
 */
package app.login.api;

import com.dorrenor.module.basecommon.http.HttpResult;
import com.dorrenor.module.login.model.entity.LoginDTO;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public  interface LoginApi{
    @GET("v1/login/out")
     Observable<HttpResult<Object>> logout();

    /**
     * The mobile number is placed in the URL path, so Retrofit encodes it as a path segment.
     */
    @GET("v1/login/sms_code/{mobile}")
     Observable<HttpResult<Object>> getSmsCode( @Path("mobile") String mobile);

    /**
     * The RequestBody is sent as given; its content type and payload are built by the caller.
     */
    @POST("v1/login/sms_code")
     Observable<HttpResult<LoginDTO>> submitSmsCode( @Body RequestBody code);
}
