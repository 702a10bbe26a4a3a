/*
 * Gathers the root views of the app's windows that are on screen now. collectVisible takes the
 * candidates from collectRoots and keeps only those that are non-null and whose isShown is true.
 * collectRoots reads the mViews list of the WindowManagerGlobal singleton by reflection. If that
 * lookup fails or the field is not a List, it falls back to the decor view of the activity that
 * ActivityTracker reports as current.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

// The root views of the app's windows (activities, dialogs, popups) that are shown now.
final class ViewScanner {

    private ViewScanner() {
    }

    static List<View> collectVisible() {
        List<View> visible = new ArrayList<>();
        for (View view : collectRoots()) {
            if (view != null && view.isShown()) {
                visible.add(view);
            }
        }
        return visible;
    }

    // The window manager's root views; the current activity's window if they cannot be read.
    private static List<View> collectRoots() {
        List<View> roots = new ArrayList<>();
        try {
            Class<?> globalClass = Class.forName("android.view.WindowManagerGlobal");
            Method getInstance = globalClass.getMethod("getInstance");
            Field viewsField = globalClass.getDeclaredField("mViews");
            viewsField.setAccessible(true);
            Object views = viewsField.get(getInstance.invoke(null));
            if (views instanceof List) {
                // The references are copied into a new list, so the later filtering never changes
                // the window manager's own list.
                roots.addAll((List<View>) views);
                return roots;
            }
        } catch (Exception e) {
            AdQualityLog.logErrorInDebug("ViewScanner", "window views unavailable", e);
        }
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity != null && activity.getWindow() != null) {
            roots.add(activity.getWindow().getDecorView());
        }
        return roots;
    }
}
