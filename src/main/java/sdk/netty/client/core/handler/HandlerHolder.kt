/*
 * Handles idle events and decoded objects from the handlers ahead of it. Writer-idle events become
 * heartbeat writes, other reads go out on the default EventBus, and an error closes the channel;
 * closing an active channel fires channelInactive and so the reconnect request.
 */
package sdk.netty.client.core.handler

import io.netty.channel.ChannelHandlerContext
import io.netty.channel.ChannelInboundHandlerAdapter
import io.netty.handler.timeout.IdleState
import io.netty.handler.timeout.IdleStateEvent
import org.greenrobot.eventbus.EventBus
import sdk.netty.client.core.callback.IChannelEvent
import sdk.netty.client.core.log.LogUtil

/**
 * The last handler of a framed channel: a heartbeat when nothing was written for the idle time,
 * every object read handed on through EventBus, and a lost channel reported to its client, which
 * reconnects.
 */
class HandlerHolder(private val event: IChannelEvent) : ChannelInboundHandlerAdapter() {

    override fun userEventTriggered(ctx: ChannelHandlerContext, evt: Any) {
        // Only writer-idle sends a heartbeat; reader-idle and all-idle events are passed on
        // unchanged.
        if (evt is IdleStateEvent && evt.state() == IdleState.WRITER_IDLE) {
            ctx.writeAndFlush(HEARTBEAT)
        } else {
            super.userEventTriggered(ctx, evt)
        }
    }

    override fun channelRead(ctx: ChannelHandlerContext, msg: Any) {
        // Drops a read equal to the heartbeat string; any other object, of any type, is posted for
        // subscribers to match by class.
        if (msg != HEARTBEAT) EventBus.getDefault().post(msg)
    }

    override fun channelInactive(ctx: ChannelHandlerContext) {
        LogUtil.debug("channel inactive")
        event.scheduleReconnect()
    }

    override fun exceptionCaught(ctx: ChannelHandlerContext, cause: Throwable) {
        LogUtil.error("channel error: ${cause.message}")
        ctx.close()
    }

    companion object {
        const val HEARTBEAT = "heartbeat"
    }
}
