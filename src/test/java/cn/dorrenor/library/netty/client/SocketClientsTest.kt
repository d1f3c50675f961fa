/*
 * Runs NettyMqttClient and NettyJsonClient against Netty servers that the test binds on loopback.
 * One single-thread event loop group runs every server and is shut down after each test. Each test
 * reconfigures a singleton client, connects, and watches the server side with latches and
 * counters. In finally, it resets the fields it set and closes the channel so the next test starts
 * from a closed client.
 */
package cn.dorrenor.library.netty.client

import app.testing.AppTest
import io.netty.bootstrap.ServerBootstrap
import io.netty.channel.ChannelFutureListener
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.ChannelInboundHandlerAdapter
import io.netty.channel.ChannelInitializer
import io.netty.channel.SimpleChannelInboundHandler
import io.netty.channel.nio.NioEventLoopGroup
import io.netty.channel.socket.SocketChannel
import io.netty.channel.socket.nio.NioServerSocketChannel
import io.netty.handler.codec.mqtt.MqttConnectReturnCode
import io.netty.handler.codec.mqtt.MqttDecoder
import io.netty.handler.codec.mqtt.MqttEncoder
import io.netty.handler.codec.mqtt.MqttMessage
import io.netty.handler.codec.mqtt.MqttMessageBuilders
import io.netty.handler.codec.mqtt.MqttMessageType
import io.netty.handler.codec.serialization.ClassResolvers
import io.netty.handler.codec.serialization.ObjectDecoder
import io.netty.handler.codec.serialization.ObjectEncoder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import sdk.netty.client.core.callback.IHandlerCallback
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/** The socket clients against servers run in the test. */
class SocketClientsTest : AppTest() {

    /**
     * The same group both accepts connections and runs the accepted channels, so one thread runs
     * every server handler.
     */
    private val group = NioEventLoopGroup(1)

    @After
    fun stopServers() {
        group.shutdownGracefully()
    }

    /**
     * With port 0 the OS picks a free port, and the real port is read back from the bound channel.
     * sync waits for the bind, so the client can connect as soon as this returns.
     */
    private fun serve(port: Int = 0, init: (SocketChannel) -> Unit): Int {
        val channel = ServerBootstrap().group(group).channel(NioServerSocketChannel::class.java)
            .childHandler(object : ChannelInitializer<SocketChannel>() {
                override fun initChannel(ch: SocketChannel) = init(ch)
            }).bind(InetAddress.getLoopbackAddress(), port).sync().channel()
        return (channel.localAddress() as InetSocketAddress).port
    }

    /**
     * Queues each String posted on EventBus, so tests can poll with a timeout instead of sleeping.
     */
    class Received {
        val messages = LinkedBlockingQueue<String>()

        @Subscribe
        fun on(message: String) {
            messages += message
        }
    }

    @Test
    fun anMqttLoginRefusedWithCode5IsReportedAndNotTriedAgain() {
        val connects = AtomicInteger()
        val port = serve { ch ->
            ch.pipeline().addLast(MqttDecoder(), MqttEncoder.INSTANCE, object : SimpleChannelInboundHandler<MqttMessage>() {
                override fun channelRead0(ctx: ChannelHandlerContext, msg: MqttMessage) {
                    if (msg.fixedHeader().messageType() != MqttMessageType.CONNECT) return
                    connects.incrementAndGet()
                    // Every CONNECT gets a not-authorized refusal, and the channel closes once
                    // that refusal is written.
                    ctx.writeAndFlush(MqttMessageBuilders.connAck().returnCode(MqttConnectReturnCode.CONNECTION_REFUSED_NOT_AUTHORIZED).build())
                        .addListener(ChannelFutureListener.CLOSE)
                }
            })
        }
        val refused = CountDownLatch(1)
        val client = NettyMqttClient.INSTANCE
        // The client is a singleton, so any channel left by another test is closed before it is
        // reconfigured.
        client.closeChannel()
        client.uri = URI("tcp://127.0.0.1:$port")
        client.user = "U1"
        client.password = "stale"
        client.callback = object : IHandlerCallback {
            override fun onConnected() {}
            override fun onConnectFailed() {}
            override fun onNotAuthorized() = refused.countDown()
        }
        try {
            client.connect()
            assertTrue(refused.await(5, TimeUnit.SECONDS))
            // a reconnect would come 5 s after the broker closed the channel
            Thread.sleep(6500)
            // Only one CONNECT arrived after the reconnect delay had passed, so the refusal
            // stopped any retry.
            assertEquals(1, connects.get())
        } finally {
            client.callback = null
            client.closeChannel()
        }
    }

    @Test
    fun anMqttClientRefusedAtTheSocketTriesAgain() {
        // Takes a free port and releases it at once, so nothing is listening when the client first
        // connects.
        val port = java.net.ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        val connected = CountDownLatch(1)
        val client = NettyMqttClient.INSTANCE
        client.closeChannel()
        client.autoReconnect = true
        client.uri = URI("tcp://127.0.0.1:$port")
        try {
            client.connect()
            Thread.sleep(500)
            // A server starts on that same port only after the first attempt; the latch fires on
            // any accepted channel, which shows a later retry.
            serve(port) { connected.countDown() }
            assertTrue(connected.await(8, TimeUnit.SECONDS))
        } finally {
            client.uri = null
            client.closeChannel()
        }
    }

    @Test
    fun theJsonClientHandsOnWhatTheServerWritesAndReconnectsWhenDropped() {
        val connects = AtomicInteger()
        val port = serve { ch ->
            ch.pipeline().addLast(ObjectEncoder(), ObjectDecoder(ClassResolvers.cacheDisabled(null)), object : ChannelInboundHandlerAdapter() {
                override fun channelActive(ctx: ChannelHandlerContext) {
                    // Connections are counted: the first is closed right after its greeting to
                    // drop the client, and later ones stay open.
                    val n = connects.incrementAndGet()
                    val written = ctx.writeAndFlush("hello $n")
                    if (n == 1) written.addListener(ChannelFutureListener.CLOSE)
                }
            })
        }
        val received = Received()
        EventBus.getDefault().register(received)
        val client = NettyJsonClient.instance
        client.host = "127.0.0.1"
        client.port = port
        try {
            client.connect()
            // a second start while connecting opens no second connection
            client.connect()
            assertEquals("hello 1", received.messages.poll(5, TimeUnit.SECONDS))
            // No second greeting arrives within 2 s; a duplicate connection would have received
            // hello 2 straight away.
            assertNull(received.messages.poll(2, TimeUnit.SECONDS))
            // hello 2 arrives only after the client notices the drop and reconnects.
            assertEquals("hello 2", received.messages.poll(10, TimeUnit.SECONDS))
        } finally {
            client.host = null
            client.closeChannel()
            EventBus.getDefault().unregister(received)
        }
    }
}
