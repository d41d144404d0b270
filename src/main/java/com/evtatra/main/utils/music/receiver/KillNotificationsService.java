/*
 * Sticky background service whose only job is to cancel the music notification when the user
 * removes the app's task. Binding hands out a binder that exposes this service instance.
 */
package com.evtatra.main.utils.music.receiver;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.evtatra.main.utils.music.MusicManager;

public class KillNotificationsService extends Service {
    public static final class ServiceBinder extends Binder {
        public final Service service;

        public ServiceBinder(final Service service) {
            this.service = service;
        }
    }
    /**
     * Created once per service instance, so onBind gives every client the same binder.
     */
    public final ServiceBinder binder = new ServiceBinder(this);
    @Override
    public final IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public final void onCreate() {}

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY has the system recreate the service after it is killed, so it stays alive
        // to receive onTaskRemoved.
        return START_STICKY;
    }

    //应用任务被移除时调用
    @Override
    public final void onTaskRemoved(Intent rootIntent) {
        MusicManager.getInstance().cancelNotification();
    }
}
