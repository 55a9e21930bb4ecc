// Stand-in for the freight platform's location SDK (not served): keeps each shipping note's reporting state in memory and answers on the main thread.
package com.hdgq.locationlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.hdgq.locationlib.listener.OnSendResultListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocationOpenApi {
    /** Reporting interval the platform hands out with every accepted note, in ms. */
    private static final long INTERVAL = 60000L;

    private enum State { STARTED, PAUSED, STOPPED }

    /** Reporting state per shipping note number; a number not seen yet has no state. */
    private static final Map<String, State> states = new HashMap<>();
    private static boolean authorized;

    public static void auth(Context context, String appId, String appSecurity, String enterpriseSenderCode,
                            String environment, OnResultListener listener) {
        // This stub only checks that the three values are non-empty, ignores the environment and
        // asks no server, whereas the real SDK verifies the credentials with the platform.
        authorized = !isEmpty(appId) && !isEmpty(appSecurity) && !isEmpty(enterpriseSenderCode);
        answer(listener, authorized ? null : new String[]{"1000", "认证信息不完整"}, new ShippingNoteInfo[0]);
    }

    public static void start(Context context, String vehicleNumber, String driverName, String remark,
                             ShippingNoteInfo[] notes, OnResultListener listener) {
        answer(listener, change(notes, State.STARTED), notes);
    }

    public static void pause(Context context, String vehicleNumber, String driverName, String remark,
                             ShippingNoteInfo[] notes, OnResultListener listener) {
        answer(listener, change(notes, State.PAUSED, State.STOPPED), notes);
    }

    public static void restart(Context context, String vehicleNumber, String driverName, String remark,
                               ShippingNoteInfo[] notes, OnResultListener listener) {
        answer(listener, change(notes, State.STARTED, State.STOPPED), notes);
    }

    public static void stop(Context context, String vehicleNumber, String driverName, String remark,
                            ShippingNoteInfo[] notes, OnResultListener listener) {
        answer(listener, change(notes, State.STOPPED, State.STOPPED), notes);
    }

    /** Uploads a position for each note; refused while a note's reporting is paused or stopped. */
    public static void send(Context context, String vehicleNumber, String driverName, String remark,
                            ShippingNoteInfo[] notes, OnSendResultListener listener) {
        String[] err = refusal(notes, State.PAUSED, State.STOPPED);
        List<ShippingNoteInfo> list = answered(notes, err == null);
        // This stub reads and uploads no position, and its answer reflects only the in-memory
        // states, whereas the real SDK sends the device's position to the platform.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (err == null) {
                listener.onSuccess(list);
            } else {
                listener.onFailure(err[0], err[1], list);
            }
        });
    }

    /** Moves every note to {@code to} unless one is refused; returns the refusal (code, message) or null. */
    private static String[] change(ShippingNoteInfo[] notes, State to, State... refused) {
        String[] err = refusal(notes, refused);
        if (err == null) {
            for (ShippingNoteInfo note : notes) {
                states.put(note.getShippingNoteNumber(), to);
            }
        }
        return err;
    }

    private static String[] refusal(ShippingNoteInfo[] notes, State... refused) {
        if (!authorized) {
            return new String[]{"1001", "未认证"};
        }
        if (notes == null || notes.length == 0) {
            return new String[]{"1002", "运单号为空"};
        }
        for (ShippingNoteInfo note : notes) {
            if (isEmpty(note.getShippingNoteNumber())) {
                return new String[]{"1002", "运单号为空"};
            }
            State state = states.get(note.getShippingNoteNumber());
            if (Arrays.asList(refused).contains(state)) {
                return state == State.STOPPED ? new String[]{"1003", "运单定位已结束"} : new String[]{"1004", "运单定位已暂停"};
            }
        }
        return null;
    }

    /** The notes of an answer; accepted ones carry the reporting interval. */
    private static List<ShippingNoteInfo> answered(ShippingNoteInfo[] notes, boolean accepted) {
        List<ShippingNoteInfo> list = new ArrayList<>();
        if (notes != null) {
            for (ShippingNoteInfo note : notes) {
                if (accepted) {
                    note.setInterval(INTERVAL);
                }
                list.add(note);
            }
        }
        return list;
    }

    private static void answer(OnResultListener listener, String[] err, ShippingNoteInfo[] notes) {
        List<ShippingNoteInfo> list = answered(notes, err == null);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (err == null) {
                listener.onSuccess(list);
            } else {
                listener.onFailure(err[0], err[1]);
            }
        });
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
