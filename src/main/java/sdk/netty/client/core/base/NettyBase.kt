/*
 * Base for socket clients. connectState is volatile, so a state set on the event loop is seen by
 * reads on other threads without locking.
 */
package sdk.netty.client.core.base

import cn.dorrenor.library.netty.constant.CoderType

/**
 * A socket client: its framing, its state (0 closed, 1 connecting, 2 connected), and how it
 * connects, closes and reconnects.
 */
abstract class NettyBase {
    var coderType: CoderType? = null

    @Volatile
    var connectState: Int = 0

    abstract fun connect()

    abstract fun closeChannel()

    abstract fun scheduleReconnect()
}
