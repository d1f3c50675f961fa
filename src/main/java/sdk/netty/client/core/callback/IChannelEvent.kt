/*
 * A callback that a channel handler holds to ask its owning client to close or reconnect.
 */
package sdk.netty.client.core.callback

/**
 * What a channel's handler tells its client: the channel went away, so close and reconnect.
 */
interface IChannelEvent {
    fun closeChannel()

    fun scheduleReconnect()
}
