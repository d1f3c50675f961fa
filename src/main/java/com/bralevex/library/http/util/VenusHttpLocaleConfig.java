/*
 * Holds the user-facing messages for network, certificate and parsing failures in static mutable
 * fields, with Chinese text as the default, so an app can replace them with its own wording. The
 * getters and setters on INSTANCE read and write those same static fields, so a change made
 * through INSTANCE is seen by every reader, and the setters reject null.
 */
package com.bralevex.library.http.util;

import kotlin.jvm.internal.Intrinsics;

public final class VenusHttpLocaleConfig {
	/**
	 * The class has no instance state; INSTANCE only carries the accessor methods.
	 */
	public static final VenusHttpLocaleConfig INSTANCE = new VenusHttpLocaleConfig();
	/**
	 * Every message field is public and static, so it can also be assigned directly, which skips
	 * the setters' null check.
	 */
	public static String socketTimeoutException = "网络连接超时，请检查网络连接，稍后重试";
	public static String connectException = "无法访问网络，请检查网络连接";
	public static String unknownHostException = "网络连接异常，请检查网络连接";
	public static String httpException = "网络异常，请稍候再试";
	public static String parseException = "数据解析异常";
	public static String sslHandshakeException = "证书验证失败";
	public static String nullPointerException = "没有数据";
	public static String otherException = "请稍候再试";

	public final String getSocketTimeoutException() {
		return socketTimeoutException;
	}

	public final void setSocketTimeoutException(String socketTimeoutException) {
		// checkParameterIsNotNull throws on null, so a message can be replaced through a setter
		// but never cleared to null.
		Intrinsics.checkParameterIsNotNull(socketTimeoutException, "<set-?>");
		// Writes the static field rather than an instance field, so the new text is returned by
		// every getter call afterwards.
		VenusHttpLocaleConfig.socketTimeoutException = socketTimeoutException;
	}

	public final String getUnknownHostException() {
		return unknownHostException;
	}

	public final void setUnknownHostException(String unknownHostException) {
		Intrinsics.checkParameterIsNotNull(unknownHostException, "<set-?>");
		VenusHttpLocaleConfig.unknownHostException = unknownHostException;
	}

	public final String getHttpException() {
		return httpException;
	}

	public final void setHttpException(String httpException) {
		Intrinsics.checkParameterIsNotNull(httpException, "<set-?>");
		VenusHttpLocaleConfig.httpException = httpException;
	}

	public final String getNullPointerException() {
		return nullPointerException;
	}

	public final void setNullPointerException(String nullPointerException) {
		Intrinsics.checkParameterIsNotNull(nullPointerException, "<set-?>");
		VenusHttpLocaleConfig.nullPointerException = nullPointerException;
	}

	public final String getParseException() {
		return parseException;
	}

	public final void setParseException(String parseException) {
		Intrinsics.checkParameterIsNotNull(parseException, "<set-?>");
		VenusHttpLocaleConfig.parseException = parseException;
	}

	public final String getSslHandshakeException() {
		return sslHandshakeException;
	}

	public final void setSslHandshakeException(String sslHandshakeException) {
		Intrinsics.checkParameterIsNotNull(sslHandshakeException, "<set-?>");
		VenusHttpLocaleConfig.sslHandshakeException = sslHandshakeException;
	}

	public final String getOtherException() {
		return otherException;
	}

	public final void setOtherException(String otherException) {
		Intrinsics.checkParameterIsNotNull(otherException, "<set-?>");
		VenusHttpLocaleConfig.otherException = otherException;
	}

	public final String getConnectException() {
		return connectException;
	}

	public final void setConnectException(String connectException) {
		Intrinsics.checkParameterIsNotNull(connectException, "<set-?>");
		VenusHttpLocaleConfig.connectException = connectException;
	}
}
