package com.dorrenor.module.basecommon.entity.event

/**
 * @description 身份过期信息
 */
data class TokenExpiredEvent(var isPassive: Boolean = true)
