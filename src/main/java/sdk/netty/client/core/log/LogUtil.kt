/*
 * All client messages go through one SLF4J logger named NettyClient, so that name controls their
 * level and output.
 */
package sdk.netty.client.core.log

import org.slf4j.LoggerFactory

object LogUtil {
    private val logger = LoggerFactory.getLogger("NettyClient")

    @JvmStatic
    fun debug(message: String) = logger.debug(message)

    @JvmStatic
    fun error(message: String) = logger.error(message)
}
