/*
 * Catches uncaught exceptions, writes each stack trace to a crash log, then schedules the splash
 * screen to reopen and kills the process. uncaughtException calls handleException before
 * restartApp so the log is written before the process ends.
 */
package app.crash

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Process
import androidx.core.app.NotificationManagerCompat
import cn.dorrenor.ldcx.app.ui.SplashActivity
import java.io.PrintWriter
import java.io.StringWriter

class CrashHandler constructor(val application: Application) :
    Thread.UncaughtExceptionHandler {

    // 一秒后由闹钟重新打开启动页，随后结束当前进程
    fun restartApp() {
        val notificationManagerCompat: NotificationManagerCompat =
            NotificationManagerCompat.from(application)
        notificationManagerCompat.cancelAll()
        val alarmManager = application.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(
            application,
            SplashActivity::class.java
        )
        intent.flags = 0
        // FLAG_ONE_SHOT lets this pending intent fire only once.
        val pendingIntent = PendingIntent.getActivity(
            application,
            0, intent, PendingIntent.FLAG_ONE_SHOT
        )
        // RTC uses wall-clock time and does not wake the device, so the relaunch fires about 1000
        // ms later, after this process has been killed.
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, pendingIntent)
        Process.killProcess(Process.myPid())
        System.exit(0)
        System.gc()
    }

    override fun uncaughtException(thread: Thread?, ex: Throwable?) {
        handleException(ex)
        restartApp()
    }

    fun handleException(throwable: Throwable?) {
        // A null throwable writes nothing.
        if (throwable != null) {
            StringWriter().use { writer ->
                PrintWriter(writer).use { printWriter ->
                    throwable.printStackTrace(printWriter)
                    // Flushing before toString makes sure the PrintWriter's buffered text has
                    // reached the StringWriter.
                    printWriter.flush()
                    CrashLogger.INSTANCE.writeCrashLog(application, writer.toString())
                }
            }
        }
    }
}
