/*
 * Android service driven by an integer "cmd" extra in its start intents. Command 1 may move it
 * into the foreground with a supplied notification, then connects a network client on a new
 * thread. Command 3 leaves the foreground and stops the service. Other values and null intents are
 * ignored. Connecting happens off the main thread, which is where onStartCommand is called.
 */
package cn.dorrenor.library.netty;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NettyService extends Service {
    static {
        new Companion(null);
    }

    public final void shutdown() {
        // Foreground mode is only entered on API 26 and above, so only there is it left.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                stopForeground(true);
            } catch (Exception unused) {
            }
        }
        stopSelf();
    }

    public final void startClient(int coderType) {
        new Thread(new ClientStarter(coderType)).start();
    }

    public final void showNotification(int id, Notification notification) {
        if (notification != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(id, notification);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            int cmd = intent.getIntExtra("cmd", -1);
            if (cmd != 1) {
                if (cmd == 3) {
                    shutdown();
                }
            } else {
                // Missing extras fall back to id 999 and coder type 0. The notification is shown
                // before the client starts.
                showNotification(intent.getIntExtra("notification_id", 999), (Notification) intent.getParcelableExtra("notification"));
                startClient(intent.getIntExtra("coder_type", 0));
            }
        }
        // After being killed, the service is recreated with a null intent, which does nothing here.
        return START_STICKY;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
