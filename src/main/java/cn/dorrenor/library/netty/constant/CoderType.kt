/*
 * Holds integer codes for two message framings, so the choice can travel as a plain int.
 */
package cn.dorrenor.library.netty.constant

/**
 * How a socket client frames its messages; the value travels as NettyService's "coder_type" extra.
 */
enum class CoderType(val value: Int) {
    JSON(0),
    MQTT(1)
}
