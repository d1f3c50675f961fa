/*
 * Connects to an MQTT broker over TCP, sends the connect request with user, password and payload,
 * subscribes to the listed topics, and posts each decoded push message to the default EventBus.
 * connect() first opens the socket through the shared bootstrap. It then builds an MqttClient on
 * that channel and sends the connect request; only when that succeeds is callback notified and are
 * topics subscribed. A socket failure, or the broker dropping a live channel, leads to
 * scheduleReconnect(), which retries after five seconds unless uri is missing or a refused login
 * has cleared autoReconnect. uri, user, password, payload and topics must be set before connect().
 */
package cn.dorrenor.library.netty.client

import cn.dorrenor.ldcx.app.model.entity.PushMsgEntityJsonAdapter
import cn.dorrenor.library.netty.constant.CoderType
import cn.dorrenor.library.netty.exception.MqttConnectException
import h.i.a.b.util.json.MoshiHolder
import io.netty.bootstrap.Bootstrap
import io.netty.channel.Channel
import io.netty.channel.ChannelFuture
import io.netty.channel.ChannelFutureListener
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.ChannelInboundHandlerAdapter
import io.netty.channel.ChannelInitializer
import io.netty.channel.nio.NioEventLoopGroup
import io.netty.channel.socket.SocketChannel
import io.netty.channel.socket.nio.NioSocketChannel
import io.netty.handler.codec.mqtt.MqttDecoder
import io.netty.handler.codec.mqtt.MqttEncoder
import io.netty.handler.codec.mqtt.MqttQoS
import io.netty.handler.timeout.IdleStateHandler
import io.netty.util.concurrent.Future
import io.netty.util.concurrent.GenericFutureListener
import sdk.netty.client.core.base.NettyBase
import sdk.netty.client.core.callback.IChannelEvent
import sdk.netty.client.core.callback.IHandlerCallback
import sdk.netty.client.core.log.LogUtil
import sdk.netty.client.core.mqtt.MqttClient
import sdk.netty.client.core.mqtt.TopicSubscription
import java.net.InetSocketAddress
import java.net.URI
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus

/**
 * Only one instance exists, reached through INSTANCE: the constructor is protected, and Kotlin
 * lazy creates the client once under its default synchronized mode.
 */
internal class NettyMqttClient protected  constructor(): NettyBase(), IChannelEvent {

    var bootstrap : Bootstrap? = null
    var channel : Channel? = null
    var callback : IHandlerCallback? = null
    var uri : URI? = null
    var payload : ByteArray? = null
    var mqttClient : MqttClient? = null
    var user : String =""
    var password = ""
    var topics: MutableList<String> = mutableListOf()
    /**
     * Only a refused login (return code 5) clears this; scheduleReconnect() uses up that value
     * once and sets it back to true.
     */
    var autoReconnect : Boolean = true

    companion object {
        private val lazyInstance : Lazy<NettyMqttClient> = lazy { NettyMqttClient() }
        val INSTANCE get() = lazyInstance.value
    }

    init {
        coderType = CoderType.MQTT
        bootstrap = Bootstrap()
                .group(NioEventLoopGroup())
                .channel(NioSocketChannel::class.java)
                .handler(object : ChannelInitializer<SocketChannel>() {
                    override fun initChannel(socketChannel: SocketChannel) {
                        val pipeline = socketChannel.pipeline()
                        // Fires a writer-idle event after 30 seconds without a write; the reader
                        // and all-idle checks are off.
                        pipeline.addLast(IdleStateHandler(0, 30, 0))
                        pipeline.addLast(MqttDecoder())
                        pipeline.addLast(MqttEncoder.INSTANCE)
                        // a channel that the broker drops reconnects; one closed here does not
                        pipeline.addLast(object : ChannelInboundHandlerAdapter() {
                            override fun channelInactive(ctx: ChannelHandlerContext) {
                                super.channelInactive(ctx)
                                // closeChannel() sets channel to null when it closes, so when this
                                // event later arrives for that channel the comparison fails and no
                                // retry is queued.
                                if (ctx.channel() == channel) scheduleReconnect()
                            }
                        })
                    }
                })
    }

    override fun closeChannel() {
        channel?.close()
        channel = null
        connectState = 0
    }

    override fun connect() {
        if (null == uri) {
            LogUtil.debug("host is null")
            // Without uri there is nothing to connect to, so any existing channel is closed and
            // the state is reset to 0.
            closeChannel()
            return
        }
        // connection state: 0 closed, 1 connecting, 2 connected
        if (connectState == 1){
            LogUtil.debug("netty is connecting...")
            return
        }
        LogUtil.debug("netty connecting...")
        // This is set before the asynchronous connect starts, so a second call made while it is in
        // progress returns early at the check above.
        connectState = 1
        bootstrap?.let {
            // uri must carry a host and an explicit port: URI.getPort() returns -1 when none is
            // given, and InetSocketAddress rejects that with IllegalArgumentException.
            val channelFuture  = it.connect(InetSocketAddress(uri!!.host,uri!!.port))
            channelFuture?.addListener(object : ChannelFutureListener{
                override fun operationComplete(future: ChannelFuture) {
                    if (future.isSuccess) {
                        connectState = 2
                        channel = future.channel()
                        LogUtil.debug("netty connect successful --> $uri")
                        // A new MqttClient is built for every successful socket and replaces any
                        // earlier one; onPublish and the connect request below are set on this new
                        // instance.
                        mqttClient = MqttClient(channel, 1,TimeUnit.SECONDS)
                        // each PUBLISH carries a PushMsgEntity as JSON, handed on to PushMsgManager
                        mqttClient?.onPublish = { _, bytes ->
                            PushMsgEntityJsonAdapter(MoshiHolder.INSTANCE.createMoshi()).fromJson(String(bytes, Charsets.UTF_8))?.let { EventBus.getDefault().post(it) }
                        }
                        // On success this listener notifies callback and subscribes; on failure it
                        // sorts the error by exception type. Neither branch schedules a reconnect
                        // itself.
                        mqttClient?.connect(false,60,30,password,user,payload)?.addListener(object : GenericFutureListener<Future<Any>>{
                            override fun operationComplete(future: Future<Any>?) {
                                if (future!!.isSuccess) {
                                    LogUtil.debug("mqtt connected")
                                    callback?.onConnected()
                                    if (topics.isNotEmpty()){
                                        // Every slot is filled in topics order, so
                                        // requireNoNulls() below cannot fail. For topics [a, b]
                                        // the array has size 2, i ends at 2, and both slots hold
                                        // subscriptions.
                                        val topicQos :Array<TopicSubscription?> = arrayOfNulls(topics.size)
                                        var i = 0
                                        for (topic in topics) {
                                            topicQos[i++] = TopicSubscription.of(topic)
                                        }
                                        // The subscribe result is only logged, and a failed
                                        // subscription is not retried here.
                                        mqttClient?.subscribe(*topicQos.requireNoNulls())?.addListener(object : GenericFutureListener<Future<Array<MqttQoS>>>{
                                            override fun operationComplete(future: Future<Array<MqttQoS>>) {
                                                if (future.isSuccess) {
                                                    LogUtil.debug("topic:$topics subscribe success")
                                                }else {
                                                    LogUtil.debug("topic$topics subscribe fail")
                                                }
                                            }
                                        })

                                    }
                                }else {
                                    try {
                                        val e = future.cause()
                                        if (e is MqttConnectException) {
                                            // return code 5: refused, stop reconnecting
                                            if (e.returnCode == 5) {
                                                // With autoReconnect false, the next
                                                // scheduleReconnect() call, for example when the
                                                // broker closes the channel, returns at once and
                                                // sets the flag back to true. So exactly one retry
                                                // is skipped, and a later explicit connect() behaves
                                                // normally.
                                                autoReconnect = false
                                                callback?.onNotAuthorized()
                                                LogUtil.debug("mqtt connect failure ${e.returnCode}")
                                                return
                                            }
                                            LogUtil.debug("mqtt connect failure ${e.returnCode}")
                                            // The failure is reported only when a callback is set;
                                            // otherwise the listener ends after logging.
                                            callback?:return
                                            callback!!.onConnectFailed()
                                        }else {
                                            LogUtil.debug("mqtt connect failure ${e?.message?:""}")
                                            callback?:return
                                            callback!!.onConnectFailed()
                                        }

                                    }catch (e2 : java.lang.Exception) {
                                        // Any exception thrown while inspecting the cause is
                                        // reported as an ordinary connect failure.
                                        LogUtil.debug("mqtt connect failure ${e2?.message?:""}")
                                        callback?.onConnectFailed()
                                    }
                                }
                            }
                        })
                    }else {
                        // The TCP connect failed: callback hears it first, then the state resets
                        // to 0 and the unstored future channel is closed before the five-second
                        // retry.
                        callback?.onConnectFailed()
                        LogUtil.debug("netty connect failure --> $uri")
                        closeChannel()
                        future.channel().close()
                        scheduleReconnect()
                    }
                }
            })
        }
    }
    override fun scheduleReconnect() {
        // A missing uri also lands here and resets autoReconnect as well, so only a refusal
        // followed by a single call is ever suppressed.
        if (null == uri || !autoReconnect) {
            autoReconnect = true
            return
        }
        closeChannel()
        // One Timer is made for each retry and cancelled in run(), so its thread ends after the
        // single task.
        val timer = Timer()
        timer.schedule(object : TimerTask(){
            override fun run() {
                timer.cancel()
                connect()
            }
        }, 5000L)
    }


}
