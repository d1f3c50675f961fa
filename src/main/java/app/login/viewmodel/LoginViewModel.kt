/*
 * Drives phone-and-SMS-code login and logout for a screen and reports outcomes through LiveData.
 * Each action calls LoginRepository. Success posts true to that action's own flag, and HTTP errors
 * and API exceptions go to httpErrorLiveData and apiErrorLiveData from ErrorViewModel. Because
 * results are posted with postValue, the callbacks may run off the main thread.
 */
package app.login.viewmodel

import androidx.lifecycle.MutableLiveData

import com.dorrenor.module.basecommon.entity.UserEntity
import com.dorrenor.module.login.model.entity.LoginDTO

import app.common.vm.ErrorViewModel
import app.login.repository.LoginRepository
import app.session.UserSession

class LoginViewModel(private val loginRepository: LoginRepository) : ErrorViewModel() {

    private val loggedOut = MutableLiveData<Boolean>()
    private val codeSent = MutableLiveData<Boolean>()
    private val loginSuccess = MutableLiveData<Boolean>()

    /**
     * These getters return the mutable holders, so observers can also write to them.
     */
    fun getLoggedOut(): MutableLiveData<Boolean> {
        return loggedOut
    }
    fun getCodeSent(): MutableLiveData<Boolean> {
        return codeSent
    }

    fun getLoginSuccess(): MutableLiveData<Boolean> {
        return loginSuccess
    }


    fun logout() {
        loginRepository.logout(
            onSuccess = { getLoggedOut().postValue(true) },
            onError = { httpError -> httpErrorLiveData.postValue(httpError) },
            onApiException = { apiError -> apiErrorLiveData.postValue(apiError) })
    }

    fun sendSmsCode(phoneNumber: String) {
        loginRepository.sendSmsCode(
            phoneNumber = phoneNumber,
            onSuccess = { getCodeSent().postValue(true) },
            onError = { httpError -> httpErrorLiveData.postValue(httpError) },
            onApiException = { apiError -> apiErrorLiveData.postValue(apiError) })
    }

    fun login(phoneNumber: String, code: String) {
        loginRepository.login(
            phoneNumber = phoneNumber,
            code = code,
            onSuccess = { authData -> handleLoginResult(authData) },
            onError = { httpError -> httpErrorLiveData.postValue(httpError) },
            onApiException = { apiError -> apiErrorLiveData.postValue(apiError) })
    }

    /**
     * A null result posts false and leaves both error holders untouched. Otherwise a null uid,
     * token or MQTT credential becomes an empty string, while phone, name and avatar are copied as
     * they are.
     */
    private fun handleLoginResult(authData: LoginDTO?) {
        if (authData != null) {
            val userEntity = UserEntity().apply {
                uid = authData.uid ?: ""
                phone = authData.mobile
                name = authData.nickname
                avatar = authData.avatar
                token = authData.token ?: ""
                mqttUsername = authData.mqttUsername ?: ""
                mqttPassword = authData.mqttPassword ?: ""
            }
            // The session user is set before the flag is posted, so an observer reacting to true
            // already finds the new user in UserSession.
            UserSession.getInstance().user = (userEntity)
            getLoginSuccess().postValue(true)
        }else{
            getLoginSuccess().postValue(false)
        }
    }
}
