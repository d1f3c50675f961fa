/*
 * Turns MQTT requests into futures. connect and subscribe write a packet, create a promise on the
 * channel's event loop and schedule a timeout that fails it; the handler appended in init
 * completes the matching promise when CONNACK or SUBACK arrives. Only one connect promise is kept
 * at a time, while subscribe promises are keyed by message id, so several subscribes can wait at
 * once.
 */
package sdk.netty.client.core.mqtt

import cn.dorrenor.library.netty.exception.MqttConnectException
import io.netty.buffer.ByteBufUtil
import io.netty.channel.Channel
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.SimpleChannelInboundHandler
import io.netty.handler.codec.mqtt.MqttConnAckMessage
import io.netty.handler.codec.mqtt.MqttConnectReturnCode
import io.netty.handler.codec.mqtt.MqttMessage
import io.netty.handler.codec.mqtt.MqttMessageBuilders
import io.netty.handler.codec.mqtt.MqttMessageType
import io.netty.handler.codec.mqtt.MqttPublishMessage
import io.netty.handler.codec.mqtt.MqttQoS
import io.netty.handler.codec.mqtt.MqttSubAckMessage
import io.netty.handler.codec.mqtt.MqttVersion
import io.netty.handler.timeout.IdleStateEvent
import io.netty.util.concurrent.Future
import io.netty.util.concurrent.Promise
import java.nio.charset.StandardCharsets
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * MQTT 3.1.1 over a channel whose pipeline holds the MQTT decoder and encoder: CONNECT answered
 * by CONNACK, SUBSCRIBE by SUBACK, each within the timeout; every PUBLISH that arrives goes to
 * onPublish with its topic and payload, and is acknowledged at QoS 1. An idle event from the
 * pipeline sends a PINGREQ, which keeps the connection within its keep-alive.
 */
class MqttClient(channel: Channel?, private val timeout: Int, private val unit: TimeUnit) {

    /**
     * requireNotNull throws IllegalArgumentException here on a null channel, so the methods below
     * never check it.
     */
    private val channel: Channel = requireNotNull(channel)

    /**
     * Runs on the event loop for each PUBLISH, after its PUBACK is queued. While it is null,
     * publishes are still acknowledged and then dropped.
     */
    var onPublish: ((topic: String, payload: ByteArray) -> Unit)? = null

    /**
     * Replaced by each connect call, so a CONNACK can complete only the latest attempt's promise.
     */
    private var connectPromise: Promise<Any>? = null
    private val subscribePromises = ConcurrentHashMap<Int, Promise<Array<MqttQoS>>>()
    private val messageIds = AtomicInteger(1)

    init {
        this.channel.pipeline().addLast(object : SimpleChannelInboundHandler<MqttMessage>() {
            override fun channelRead0(ctx: ChannelHandlerContext, msg: MqttMessage) = onMessage(msg)

            override fun userEventTriggered(ctx: ChannelHandlerContext, evt: Any) {
                if (evt is IdleStateEvent) ctx.writeAndFlush(MqttMessage.PINGREQ) else super.userEventTriggered(ctx, evt)
            }
        })
    }

    /**
     * payload, when given, is the client identifier; otherwise one is made up.
     */
    fun connect(cleanSession: Boolean, keepAliveSeconds: Int, willDelaySeconds: Int, password: String, user: String, payload: ByteArray?): Future<Any> {
        val promise = channel.eventLoop().newPromise<Any>()
        connectPromise = promise
        // A non-null payload is decoded as UTF-8 into the client id. A null payload gives
        // passenger- plus a random UUID, new on every call.
        val clientId = payload?.toString(StandardCharsets.UTF_8) ?: "passenger-" + UUID.randomUUID()
        val builder = MqttMessageBuilders.connect()
            .protocolVersion(MqttVersion.MQTT_3_1_1)
            .clientId(clientId)
            .cleanSession(cleanSession)
            .keepAlive(keepAliveSeconds)
        // Empty strings leave the flags unset, so the packet carries no username or password field
        // at all.
        if (user.isNotEmpty()) builder.hasUser(true).username(user)
        if (password.isNotEmpty()) builder.hasPassword(true).password(password.toByteArray(StandardCharsets.UTF_8))
        channel.writeAndFlush(builder.build())
        // Armed after the write, and whichever comes first wins: tryFailure does nothing on a
        // completed promise, and a late CONNACK's trySuccess does nothing after a timeout.
        expire(promise)
        return promise
    }

    fun subscribe(vararg subscriptions: TopicSubscription): Future<Array<MqttQoS>> {
        val id = messageIds.getAndIncrement()
        val promise = channel.eventLoop().newPromise<Array<MqttQoS>>()
        subscribePromises[id] = promise
        val builder = MqttMessageBuilders.subscribe().messageId(id)
        subscriptions.forEach { builder.addSubscription(it.qos, it.topic) }
        channel.writeAndFlush(builder.build())
        expire(promise)
        return promise
    }

    private fun <T> expire(promise: Promise<T>) {
        // E.g. timeout 5 with TimeUnit.SECONDS fails the promise 5 s after the request unless an
        // answer completed it first.
        channel.eventLoop().schedule({ promise.tryFailure(IllegalStateException("mqtt answer timed out")) }, timeout.toLong(), unit)
    }

    private fun onMessage(msg: MqttMessage) {
        when (msg.fixedHeader().messageType()) {
            MqttMessageType.CONNACK -> {
                val code = (msg as MqttConnAckMessage).variableHeader().connectReturnCode()
                // Any other return code fails the promise with MqttConnectException, which carries
                // the code's byte value as an int.
                if (code == MqttConnectReturnCode.CONNECTION_ACCEPTED) connectPromise?.trySuccess(code)
                else connectPromise?.tryFailure(MqttConnectException(code.byteValue().toInt()))
            }
            MqttMessageType.SUBACK -> {
                val ack = msg as MqttSubAckMessage
                val granted = ack.payload().grantedQoSLevels().map { MqttQoS.valueOf(it) }.toTypedArray()
                // remove takes the entry out, so a repeated SUBACK, or one for an unknown id,
                // finds nothing and is ignored.
                subscribePromises.remove(ack.variableHeader().messageId())?.trySuccess(granted)
            }
            MqttMessageType.PUBLISH -> {
                val publish = msg as MqttPublishMessage
                // Copied into a new array, so the callback may keep the bytes after the message is
                // released when this handler returns.
                val bytes = ByteBufUtil.getBytes(publish.payload())
                if (publish.fixedHeader().qosLevel() == MqttQoS.AT_LEAST_ONCE) {
                    channel.writeAndFlush(MqttMessageBuilders.pubAck().packetId(publish.variableHeader().packetId()).build())
                }
                onPublish?.invoke(publish.variableHeader().topicName(), bytes)
            }
            else -> {}
        }
    }
}
