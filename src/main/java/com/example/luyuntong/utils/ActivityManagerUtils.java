package com.example.luyuntong.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The activities opened so far (BaseActivity adds each), so one screen can close another.
 */
public class ActivityManagerUtils {
    private static final ActivityManagerUtils INSTANCE = new ActivityManagerUtils();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityManagerUtils getInstance() {
        return INSTANCE;
    }

    /**
     * An activity that is finished but not yet destroyed stays in the list.
     */
    public void addActivity(Activity activity) {
        // Screens closed since are forgotten, so that they are not kept alive.
        Iterator<Activity> it = activities.iterator();
        while (it.hasNext()) {
            if (it.next().isDestroyed()) {
                it.remove();
            }
        }
        activities.add(activity);
    }

    /** Finishes and forgets every kept activity of the given class. */
    public void finishActivityclass(Class<?> cls) {
        Iterator<Activity> it = activities.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            // Exact class match, so subclasses of cls are not finished.
            if (activity.getClass() == cls) {
                activity.finish();
                // Removed through the iterator so the loop continues without
                // ConcurrentModificationException.
                it.remove();
            }
        }
    }
}
