/*
 * Sets up Logback so every event goes both to a daily rolling text file and to logcat.
 * configureDefault supplies a directory on external storage. configure resets the context, starts
 * the rolling policy and encoder before the file appender, then attaches both appenders to the
 * root logger at TRACE.
 */
package app.log

import android.os.Environment
import ch.qos.logback.classic.Level
import ch.qos.logback.classic.Logger
import ch.qos.logback.classic.LoggerContext
import ch.qos.logback.classic.android.LogcatAppender
import ch.qos.logback.classic.encoder.PatternLayoutEncoder
import ch.qos.logback.classic.spi.ILoggingEvent
import ch.qos.logback.core.rolling.RollingFileAppender
import ch.qos.logback.core.rolling.TimeBasedRollingPolicy
import java.io.File
import org.slf4j.LoggerFactory

object LogConfigurator {
	//默认日志配置
	fun configureDefault() {
		configure(Environment.getExternalStorageDirectory().toString() + File.separator + "skio_log", "log")
	}

	fun configure(filePath: String, fileName: String) {
		val lc = LoggerFactory.getILoggerFactory() as LoggerContext
		// Resetting drops appenders and levels from earlier setup, so calling configure again
		// doesn't duplicate output.
		lc.reset()

		val fileAppender = RollingFileAppender<ILoggingEvent>()
		fileAppender.isAppend = true
		fileAppender.context = lc

		val rollingPolicy = TimeBasedRollingPolicy<ILoggingEvent>()
		// The %d{yyyyMMdd} token names each day's file by its date and also makes rollover daily.
		rollingPolicy.fileNamePattern = filePath + File.separator + fileName + "_%d{yyyyMMdd}.txt"
		rollingPolicy.maxHistory = 7   // keep 7 days' worth of history  保存多少天的日志
		// The policy needs its parent appender set and must be started before the appender starts.
		rollingPolicy.setParent(fileAppender)
		rollingPolicy.context = lc
		rollingPolicy.start()
		fileAppender.rollingPolicy = rollingPolicy

		val encoder = PatternLayoutEncoder()
		encoder.pattern = "%d{yyyy-MM-dd HH:mm:ss.SSS} [%thread] %-5level %logger{36} - %msg%n"
		encoder.context = lc
		encoder.start()
		fileAppender.encoder = encoder
		fileAppender.start()

		val logcatAppender = LogcatAppender()
		logcatAppender.context = lc
		logcatAppender.encoder = encoder
		logcatAppender.name = "logcat1"
		logcatAppender.start()


		val log = LoggerFactory.getLogger(Logger.ROOT_LOGGER_NAME) as Logger
		log.level = Level.TRACE
		log.addAppender(fileAppender)
		log.addAppender(logcatAppender)
	}

}
