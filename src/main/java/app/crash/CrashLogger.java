/*
 * Writes one crash report per call as a UTF-8 text file in a crash folder of the app's cache,
 * named by the server time to the second. Device and app details from AppInfo, and the user id
 * when UserSession holds one, come before the message.
 */
package app.crash;

import android.content.Context;

import com.bralevex.library.http.util.VenusTimeManager;

import app.common.config.AppInfo;
import app.session.UserSession;
import kotlin.io.FilesKt;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class CrashLogger {
   public static final CrashLogger INSTANCE = new CrashLogger();

   public final void writeCrashLog(@NotNull Context context, @NotNull String message) {
      // The server time, not the device clock, stamps the report and also names the file, so two
      // calls in the same second share a name and the later writeText replaces the earlier file.
      String logTime = (new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault())).format(VenusTimeManager.Companion.getINSTANCE().getServerTime());
      StringBuilder builder = new StringBuilder();
      File cacheDir = context.getExternalCacheDir();
      // The internal cache directory is used when no external cache directory is available.
      if (cacheDir == null) {
         cacheDir = context.getCacheDir();
      }
      {
         String dirPath = builder.append(cacheDir.getAbsolutePath()).append(File.separator).append("crash").append(File.separator).toString();
         File logDir = new File(dirPath);
         if (!logDir.exists()) {
            logDir.mkdirs();
         }

         File logFile = new File(logDir, logTime);
         builder = new StringBuilder();
         StringBuilder content = builder.append(logTime).append("\n").append(AppInfo.INSTANCE.getBrand()).append("\n").append(AppInfo.INSTANCE.getModel()).append("\n").append(AppInfo.INSTANCE.getOsVersion()).append("\n").append(AppInfo.INSTANCE.getDeviceId()).append("\n").append(AppInfo.INSTANCE.getVersionName()).append("\n").append(AppInfo.INSTANCE.getBuildCode()).append("\n");
         if (UserSession.getInstance().getUser().getUid().length() > 0) {
            content.append(UserSession.getInstance().getUser().getUid()).append("\n");
         }

         String text = content.append(message).toString();
         FilesKt.writeText(logFile, text, StandardCharsets.UTF_8);
      }
   }
}
