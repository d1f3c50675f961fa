package cn.dorrenor.ldcx.app.service

import android.app.IntentService
import android.content.Intent
import app.http.api.OrderApi
import app.session.UserSession
import cn.dorrenor.library.netty.NettyService
import cn.dorrenor.library.netty.client.NettyMqttClient
import cn.dorrenor.library.netty.constant.CoderType
import com.dorrenor.module.basecommon.config.EnvConfig
import org.koin.android.ext.android.inject
import java.net.URI

class UpdateMqttIntentService : IntentService("UpdateMqttIntentService") {

    private val orderApi: OrderApi by inject()

    /**
     * The intent is never read, so a null intent is handled the same way as any other.
     */
    override fun onHandleIntent(intent: Intent?) {
          updateMqtt()
    }



    /**
     * Points the MQTT client at the broker as the logged-in user, subscribed to the user's own
     * topic, and has NettyService connect it; a client already up as this user is left alone.
     */
    fun updateMqtt() {
        val user = UserSession.getInstance().user
        val client = NettyMqttClient.INSTANCE
        if (client.connectState != 0 && client.user == user.mqttUsername && client.password == user.mqttPassword) return
        client.closeChannel()
        client.uri = URI(EnvConfig.mqttUrl)
        client.user = user.mqttUsername
        client.password = user.mqttPassword
        client.topics = mutableListOf(user.uid)
        startService(Intent(this, NettyService::class.java).putExtra("cmd", 1).putExtra("coder_type", CoderType.MQTT.value))
    }


    companion object {

    }
}
