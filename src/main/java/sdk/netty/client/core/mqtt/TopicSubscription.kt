/*
 * Pairs a topic with the QoS to request; of() picks level 0 and is static for Java callers.
 */
package sdk.netty.client.core.mqtt

import io.netty.handler.codec.mqtt.MqttQoS

/**
 * A topic to subscribe to, at most once by default.
 */
class TopicSubscription(val topic: String, val qos: MqttQoS) {
    companion object {
        @JvmStatic
        fun of(topic: String) = TopicSubscription(topic, MqttQoS.AT_MOST_ONCE)
    }
}
