/*
 * Static hooks let a plugin activity rewrite its theme, view creation and outgoing intents so that
 * explicit targets resolve in the host package. Launches to another package are pushed onto a
 * shared stack as flattened component strings, which popActivityStack removes in the same form.
 */
package com.velralio.mobile.plugin.utils;

import android.app.Activity;
import android.content.*;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import java.util.*;

/**
 *  Plugin helper: host context, theme and intents for plugin activities, and their activity stack
 */
public final class SimpleActivityHelper {

    /**
     * Head is the newest launch, since push adds to the front.
     */
    static final Deque<String> activityStack = new ArrayDeque<>();

    public static Context overrideAttachBaseContext(String className, Context base) {
        return base;
    }

    public static void onCreateSetTheme(String className, Activity activity) {
        activity.setTheme(activity.getApplicationInfo().theme);
    }

    public static void setCustomViewInflateFactory(String className, Activity activity) {
        // Loads each tag by its full class name through the activity's class loader; on failure,
        // returning null lets the inflater create the view itself.
        activity.getLayoutInflater().setFactory((name, context, attrs) -> {
            try {
                return (View) activity.getClass().getClassLoader().loadClass(name)
                        .getConstructor(Context.class, AttributeSet.class).newInstance(context, attrs);
            } catch (ReflectiveOperationException e) {
                return null;
            }
        });
    }

    public static Intent overrideStartService(Activity activity, String className, Intent intent) {
        ComponentName component = intent.getComponent();
        // Implicit intents pass through unchanged; explicit ones are copied with the host package
        // and the same class name.
        return component == null ? intent : new Intent(intent).setClassName(activity.getPackageName(), component.getClassName());
    }

    public static Intent overrideBindService(Activity activity, String className, Intent intent) {
        return overrideStartService(activity, className, intent);
    }

    public static Intent overrideStartActivityForResult(Activity activity, String className, Intent intent,
            int requestCode, Bundle options) {
        ComponentName component = intent.getComponent();
        // Pushed before rewriting, so the stack keeps the plugin's original package.
        if (component != null && !component.getPackageName().equals(activity.getPackageName())) {
            activityStack.push(component.flattenToString());
        }
        return overrideStartService(activity, className, intent);
    }

    public static void popActivityStack(String className, String packageName) {
        // Matches only the exact pushed string.
        activityStack.removeFirstOccurrence(new ComponentName(packageName, className).flattenToString());
    }
}
