/*
 * Activity lifecycle callback that compares each newly created activity's fully qualified class
 * name against two name lists and may pass the activity to FloatGuardManager's show. Every other
 * lifecycle callback does nothing. One shared instance is reached through getInstance and is
 * created by the nested Holder class on first access.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.guard.lifecycle.FloatGuardManager;

/**
 * Activity创建时按名单决定是否交给FloatGuardManager处理
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Matched against Class.getName(), so entries must be fully qualified names; because only
     * contains is used, duplicates change nothing.
     */
    public List<String> includedActivities = new ArrayList<>();

    public List<String> excludedActivities = new ArrayList<>();

    /**
     * 添加Activity到excludedActivities名单
     *
     * @param name Activity的全限定名
     */
    public void addExcluded(String name) {
        excludedActivities.add(name);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        String name = activity.getClass().getName();
        // Three cases lead to show, checked in order: included is non-empty and lacks the name;
        // excluded contains the name; both lists are empty. For example, with included [A] and
        // excluded [B], creating B shows, because B is not in included. Creating A shows nothing,
        // because A is in included, is not in excluded, and the lists are not empty.
        if (!includedActivities.isEmpty() && !includedActivities.contains(name)) {
            //includedActivities非空时，不在其中的Activity予以加载
            FloatGuardManager.getInstance().show(activity);
        } else if (!excludedActivities.isEmpty() && excludedActivities.contains(name)) {
            //在excludedActivities中的Activity予以加载
            FloatGuardManager.getInstance().show(activity);
        } else if (includedActivities.isEmpty() && excludedActivities.isEmpty()) {
            //如果都不存在，就有什么添加什么
            FloatGuardManager.getInstance().show(activity);
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

    /**
     * Holder.instance is initialized only when Holder is first touched, which getInstance does.
     */
    public static class Holder {
        public static ActivityTracker instance = new ActivityTracker();
    }

    public ActivityTracker() {

    }

    public static ActivityTracker getInstance() {
        return Holder.instance;
    }

}
