/*
 * Copies the "mobile" string extra of InputMobileActivity's launching intent into its mobile field
 * when ARouter injects the activity; the cast throws ClassCastException for any other target, and
 * a missing extra leaves mobile null.
 */
package com.dorrenor.module.login

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `InputMobileActivity$$ARouter$$Autowired` : ISyringe {

    var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: InputMobileActivity = target as InputMobileActivity

        substitute.mobile = substitute.intent.getStringExtra("mobile")
    }
}
