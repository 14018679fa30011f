/*
 * Handles a reminder alarm broadcast by posting a notification and then playing the default alarm
 * sound for five seconds. The notification's text is the intent's "title" extra, and tapping it
 * opens MainActivity. The "ID" extra, cast to int, serves as both the PendingIntent request code
 * and the notification id, so each reminder gets its own pending intent and notification slot. The
 * MediaPlayer is released on every exit path: after a data-source or prepare failure, when the
 * alarm stream is muted, or by the delayed runnable once playback has started.
 */
package com.cyrivia.birthdaywishes.bdayreminder;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.cyrivia.birthdaywishes.MainActivity;
import com.cyrivia.birthdaywishes.R;

import java.io.IOException;

public class AlarmReceiver extends WakefulBroadcastReceiver {
    public MediaPlayer mediaPlayer;
    public NotificationManager notificationManager;

    @Override
    public final void onReceive(Context context, Intent intent) {
        final String bname = intent.getStringExtra("title");
        // A missing "ID" gives 0. The (int) casts below keep the low 32 bits, so ID 7 becomes
        // request code 7 and notification id 7, and a later alarm with the same ID replaces the
        // earlier notification.
        long id = intent.getLongExtra("ID", 0);
        Intent resultIntent = new Intent(context, MainActivity.class);
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, (int) id, resultIntent, PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder builder;

        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        String channelId = "Alarm";
        // Channels exist only from Android O. Creating the "Alarm" channel again on every alarm
        // keeps an existing channel's user settings and only refreshes its name and description.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, "Alert", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription("Alert Reminder");
            notificationManager.createNotificationChannel(notificationChannel);
            builder = new Notification.Builder(context, channelId);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setContentText(bname);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setContentIntent(resultPendingIntent);
        Notification build = builder.build();
        notificationManager.notify((int) id , build);
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        mediaPlayer = new MediaPlayer();
        try
        {
            mediaPlayer.setDataSource(context, alarmSound);
        }
        catch (IOException e)
        {
            e.printStackTrace();
            mediaPlayer.release();
            return;
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // With the alarm stream at zero the sound is skipped entirely and the prepared-for-nothing
        // player is freed.
        if (audioManager.getStreamVolume(AudioManager.STREAM_ALARM) != 0)
        {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
            mediaPlayer.setLooping(true);
            try
            {
                mediaPlayer.prepare();
            }
            catch (IOException e)
            {
                e.printStackTrace();
                mediaPlayer.release();
                return;
            }
            mediaPlayer.start();
            Runnable runnable = new Runnable()
            {
                @Override
                public final void run()
                {
                    mediaPlayer.release();
                }
            };
            Handler handler = new Handler();
            // The player loops, so this delayed release is what stops it: 5000 ms is 5 seconds after
            // start.
            handler.postDelayed(runnable, 5000);
        }
        else
        {
            mediaPlayer.release();
        }
    }
}
