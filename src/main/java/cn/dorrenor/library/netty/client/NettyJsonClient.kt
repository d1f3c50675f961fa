/*
 * Keeps one TCP connection to a host and port whose pipeline exchanges Java-serialized objects and
 * resolves no classes when decoding. The init block builds one event loop group and one bootstrap,
 * and every connect() reuses them. connect() marks the state as connecting. Its listener then
 * either stores the channel and marks it connected, or closes everything and calls
 * scheduleReconnect(), which calls connect() again after five seconds. host must be set before
 * connect(), and a failing host repeats this loop without limit.
 */
package cn.dorrenor.library.netty.client

import cn.dorrenor.library.netty.constant.CoderType
import io.netty.bootstrap.Bootstrap
import io.netty.channel.ChannelFuture
import io.netty.channel.ChannelFutureListener
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.ChannelInitializer
import io.netty.channel.ChannelOption
import io.netty.channel.EventLoopGroup
import io.netty.channel.nio.NioEventLoopGroup
import io.netty.channel.socket.SocketChannel
import io.netty.channel.socket.nio.NioSocketChannel
import io.netty.handler.codec.serialization.ObjectDecoder
import io.netty.handler.codec.serialization.ObjectEncoder
import io.netty.handler.timeout.IdleStateHandler
import sdk.netty.client.core.base.NettyBase
import sdk.netty.client.core.callback.IChannelEvent
import sdk.netty.client.core.callback.IHandlerCallback
import sdk.netty.client.core.handler.HandlerHolder
import sdk.netty.client.core.log.LogUtil
import java.net.InetSocketAddress
import java.util.Timer
import java.util.TimerTask

/**
 * Only one instance exists: the constructor is protected, and instance reads a Kotlin lazy, which
 * by default creates the client once even when several threads read it first.
 */
internal class NettyJsonClient protected constructor(): NettyBase(),  IChannelEvent{

    /**
     * Set only by the success branch of connect() and cleared by closeChannel(), so it is null
     * while closed or still connecting.
     */
    var channel : SocketChannel? = null
    private set
    var callback : IHandlerCallback? = null
    var host : String? = null
    var port  = 0

    lateinit var group : EventLoopGroup
    lateinit var bootstrap : Bootstrap

    companion object{
        private val lazyInstance : Lazy<NettyJsonClient> = lazy { NettyJsonClient() }
        val instance  get() = lazyInstance.value
    }

    fun onContext(ctx: ChannelHandlerContext) {

    }

    init {
        coderType = CoderType.JSON
        // connection state: 0 closed, 1 connecting, 2 connected
        connectState  = 0
        group = NioEventLoopGroup()
        // The connect timeout is 10*1000 = 10000 ms, so an unreachable host fails the connect
        // future after ten seconds and enters the retry path.
        bootstrap = Bootstrap()
                .group(group)
                .channel(NioSocketChannel::class.java)
                .option(ChannelOption.TCP_NODELAY,true)
                .option(ChannelOption.SO_KEEPALIVE, true)
                .option(ChannelOption.CONNECT_TIMEOUT_MILLIS,10*1000)
                .handler(object : ChannelInitializer<SocketChannel>(){
                    override fun initChannel(socketChannel: SocketChannel) {
                        val pipeline = socketChannel.pipeline()
                        // Fires a writer-idle event after 30 seconds with no write; the reader and
                        // all-idle checks are off (0).
                        pipeline.addLast(IdleStateHandler(0,30,0))
                        pipeline.addLast(ObjectEncoder())
                        // messages are JSON strings, which need no class: none is resolved
                        pipeline.addLast(ObjectDecoder { name -> throw ClassNotFoundException(name) })
                        pipeline.addLast(HandlerHolder(this@NettyJsonClient))
                    }
                })
    }

    override fun closeChannel() {
        channel?.close()
        channel = null
        connectState = 0
    }

    override fun connect(){
        LogUtil.debug("===connect===")
        if (null == host) {
            LogUtil.error("host is null")
            return
        }
        if (connectState == 1) return
        connectState = 1
        val channelFuture = bootstrap.connect(InetSocketAddress(host,port))
        channelFuture.addListener(object  : ChannelFutureListener{
            override fun operationComplete(future: ChannelFuture) {
                if (future.isSuccess) {
                    connectState = 2
                    // The bootstrap chose NioSocketChannel, which implements SocketChannel, so
                    // this cast holds.
                    channel = future.channel() as SocketChannel
                    LogUtil.debug("netty connect successful --> host:$host:$port")
                }else {
                    LogUtil.debug("netty connect failure --> host:$host:$port")
                    // Resets connectState to 0 so the guard in connect() lets the retry through;
                    // the failed future's channel was never stored in channel, so it is closed on
                    // its own.
                    closeChannel()
                    future.channel().close()
                    scheduleReconnect()
                }
            }
        })
    }

    override fun scheduleReconnect() {
        closeChannel()
        // A new Timer is made for each attempt, and run() cancels it so its background thread ends
        // after the single task; repeated retries leave no idle timer threads.
        val timer = Timer()
        timer.schedule(object : TimerTask(){
            override fun run() {
                timer.cancel()
                connect()
            }
        }, 5000L)
    }

}
