package cn.dorrenor.ldcx.app.service

import android.app.IntentService
import android.content.Intent
import app.http.api.OrderApi
import org.koin.android.ext.android.inject

class UpdateMqttIntentService : IntentService("UpdateMqttIntentService") {

    private val orderApi: OrderApi by inject()

    /**
     * The intent is never read, so a null intent is handled the same way as any other.
     */
    override fun onHandleIntent(intent: Intent?) {
          updateMqtt()
    }



    fun updateMqtt() {

    }


    companion object {

    }
}
