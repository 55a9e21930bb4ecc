/*
 * Android service that repeatedly uploads a vehicle track for every waybill record in the shared
 * static list Const.dataBeans through LocationOpenApi.send. onCreate schedules the first pass;
 * each pass sends one request per record and then reposts itself after Const.Interval
 * milliseconds. The send callbacks rewrite that shared interval. Binding puts the service in the
 * foreground with an ongoing notification and returns a LocServiceBinder. onDestroy removes the
 * pending pass, which ends the loop.
 */
package com.example.luyuntong.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.example.luyuntong.R;
import com.example.luyuntong.bean.AllRecordBean;
import com.example.luyuntong.config.Const;
import com.example.luyuntong.utils.LogUtils;
import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnSendResultListener;

import java.util.List;

public class LocService extends Service {


    /**
     * The same id creates the channel and builds the notification, so the two must match.
     */
    private static final String CHANNEL_ID = "loc";
    private static final String CHANNEL_NAME = "定位服务";
    private static final String TAG = "LocService";

    private NotificationManager notificationManager;
    private NotificationCompat.Builder mBuilder;
    private int notifyId;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the service, the
     * main thread, so every pass runs there.
     */
    private Handler handler = new Handler();

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The list size is re-read on every iteration. An empty list sends nothing, but the
            // pass still reschedules itself.
            for (int i = 0; i < Const.dataBeans.size(); i++) {
                final AllRecordBean.DataBean dataBean = Const.dataBeans.get(i);

                // Each record is sent on its own, wrapped in a one-element ShippingNoteInfo array,
                // with an empty string as the third argument.
                LocationOpenApi.send(LocService.this,
                        dataBean.getLicenseplate(),
                        dataBean.getRealname(),
                        "",
                        new ShippingNoteInfo[]{dataBean.getShippingNoteInfo()},
                        new OnSendResultListener() {
                            @Override
                            public void onFailure(String errCode, String errMsg, List<ShippingNoteInfo> shippingNoteInfos) {
                                //发送失败回调
                                LogUtils.e(TAG, "send 失败" + " === s = " + errCode + "    s1 = " + errMsg);
                                // Only a failure that reports records changes the interval; a null
                                // or empty list leaves the previous delay in place.
                                if (shippingNoteInfos != null && shippingNoteInfos.size() > 0) {
                                    Const.Interval = 90 * 1000;
                                }
                            }

                            @Override
                            public void onSuccess(List<ShippingNoteInfo> shippingNoteInfos) {
                                //发送成功回调
                                LogUtils.e(TAG, "send 成功");
                                if (shippingNoteInfos != null && shippingNoteInfos.size() > 0) {
                                    // Takes the first returned record's interval plus one, so
                                    // 60000 becomes a 60001 ms delay. All records write this one
                                    // static field, so the last callback to arrive wins. If
                                    // callbacks arrive after the repost below, the new value
                                    // applies from the following pass.
                                    Const.Interval =shippingNoteInfos.get(0).getInterval() + 1;
                                    LogUtils.e(TAG, "===========" + Const.Interval);

                                }
                            }
                        }
                );   //轨迹上传
            }
            LogUtils.e(TAG, "===========" + Const.dataBeans.size());
            // The pass reposts itself, so uploads repeat until the service is destroyed.
            handler.postDelayed(runnable, Const.Interval);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();

        // The first pass runs 1000 ms after creation, whether or not any client has bound.
        handler.postDelayed(runnable, 1000);


    }

    @Override
    public IBinder onBind(Intent intent) {
        //设置服务前台化
        registerNotificationChannel();
        notifyId = 2421;//通知ID

        mBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.logo))
                .setContentTitle(getResources().getString(R.string.app_name))
                .setSmallIcon(R.mipmap.logo)
                .setContentText("后台服务")
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setOngoing(true);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            mBuilder.setContentTitle(getResources().getString(R.string.app_name));
        }
        Notification notification = mBuilder.build();
        // Runs on every bind, so a service that is created but never bound keeps uploading without
        // a foreground notification.
        startForeground(1, notification);

        return new LocServiceBinder();
    }

    //Android8.0 通知适配问题
    private void registerNotificationChannel() {
        // Notification channels exist only from Android O; below that the channel id passed to the
        // builder is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
                channel.enableLights(true); //开启指示灯
                channel.setLightColor(Color.RED); //指示灯颜色
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);//锁屏时完整显示
                channel.setShowBadge(true);//在桌面图标上显示角标
                notificationManager.createNotificationChannel(channel);
            }
        }
    }


    @Override
    public boolean onUnbind(Intent intent) {
        // The superclass returns false here, so later binds do not trigger onRebind.
        LogUtils.e(TAG, "onUnbind");
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this removal the handler would keep reposting the pass after the service is
        // gone.
        handler.removeCallbacks(runnable);
        LogUtils.e(TAG, "onDestroy");
    }


    private void methodInMyService(List<AllRecordBean.DataBean> dataBeans) {


    }


    /**
     * onBind returns a new instance for each client, which casts the IBinder to IMyBinder to call
     * into the service.
     */
    private class LocServiceBinder extends Binder implements IMyBinder {

        @Override
        public void invokeMethodInMyService(List<AllRecordBean.DataBean> dataBeans) {
            methodInMyService(dataBeans);

        }
    }

}
