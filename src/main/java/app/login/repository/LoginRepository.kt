/*
 * Turns login screen actions into LoginApi calls and passes each call to exec with three
 * callbacks: one for success, one for an HTTP error and one for an API exception. The repository
 * holds no state, and callers supply fresh callbacks for every request.
 */
package app.login.repository

import android.util.ArrayMap

import com.dorrenor.module.login.model.entity.LoginDTO
import com.bralevex.library.http.entity.VenusApiException
import com.bralevex.library.http.entity.VenusHttpError

import app.http.JsonBodies
import app.http.exec
import app.login.api.LoginApi

class LoginRepository(private val loginApi: LoginApi) {

    fun logout(onSuccess: (Any) -> Unit, onError: (VenusHttpError) -> Unit, onApiException: (VenusApiException) -> Unit) {
        loginApi.logout().exec(onSuccess, onError, onApiException)
    }

    fun sendSmsCode(
        phoneNumber: String,
        onSuccess: (Any) -> Unit,
        onError: (VenusHttpError) -> Unit,
        onApiException: (VenusApiException) -> Unit
    ) {
        loginApi.getSmsCode(phoneNumber).exec(onSuccess, onError, onApiException)
    }

    fun login(
        phoneNumber: String,
        code: String,
        onSuccess: (LoginDTO) -> Unit,
        onError: (VenusHttpError) -> Unit,
        onApiException: (VenusApiException) -> Unit
    ) {
        // The phone number goes under mobile and the code under smsCode, and JsonBodies.factory
        // turns the map into the request body that submitSmsCode sends.
        val params = ArrayMap<String, String>()
        params["mobile"] = phoneNumber
        params["smsCode"] = code
        val body = JsonBodies.factory.toMapRequestBody(params)
        loginApi.submitSmsCode(body).exec(onSuccess, onError, onApiException)
    }
}
