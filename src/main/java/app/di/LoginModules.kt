/*
 * Declares the Koin modules for login: LoginViewModel and LoginRepository are built anew for each
 * request, while LoginApi is built once and shared. Koin fills each get() when that instance is
 * created, from whatever definitions are loaded at that time.
 */
package app.di

import androidx.lifecycle.ViewModel
import app.http.SignHeaderInterceptor
import app.login.api.LoginApi
import app.login.repository.LoginRepository
import app.login.viewmodel.LoginViewModel
import h.i.a.b.util.json.MoshiHolder
import com.dorrenor.module.basecommon.base.BaseApplication
import com.dorrenor.module.basecommon.config.EnvConfig
import com.bralevex.library.http.base.VenusHttpClient
import org.koin.dsl.bind
import org.koin.dsl.module

object LoginModules {

	val viewModelModule = module {
		// bind ViewModel::class also makes LoginViewModel resolvable as a plain ViewModel.
		factory { LoginViewModel(get()) } bind ViewModel::class
	}

	val factoryModule = module {
		factory { LoginRepository(get()) }
	}

	val singleModule = module {
		// One shared LoginApi instance, built with request signing and time calibration and with
		// logging off.
		single {
			// BaseApplication.appContext and EnvConfig.baseUrl are read when the single is first
			// resolved, not when the module is declared.
			VenusHttpClient.Builder(BaseApplication.appContext, EnvConfig.baseUrl)
				.addInterceptor(SignHeaderInterceptor())
				.timeCalibrationEnable(true)
				.setMoshi(MoshiHolder.INSTANCE.createMoshi())
				.proxyable(false).showLog(false)
				.build().create(LoginApi::class.java)
		}
	}

	val emptyModule = module {
	}

	/**
	 * getModules returns this same list on every call; emptyModule adds no definitions.
	 */
	private val allModules =
		listOf(
			viewModelModule, factoryModule, singleModule, emptyModule
		)

	fun getModules() = allModules
}
