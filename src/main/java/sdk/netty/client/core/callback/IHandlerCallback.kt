/*
 * Has one method per outcome, so listeners react by overriding rather than by checking a result
 * code.
 */
package sdk.netty.client.core.callback

/**
 * How an MQTT connection attempt ended.
 */
interface IHandlerCallback {
    fun onConnected()

    fun onConnectFailed()

    fun onNotAuthorized()
}
