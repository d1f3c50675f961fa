package cn.dorrenor.library.netty.exception

/**
 * The broker refused the connection; returnCode is the CONNACK's (5: not authorized).
 */
class MqttConnectException(val returnCode: Int) : Exception("mqtt connection refused: $returnCode")
