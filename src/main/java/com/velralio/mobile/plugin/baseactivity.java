/*
 * Wraps an order-list activity so that its base context, its theme and inflater setup, and each
 * intent given to the overridden bind and start methods pass through a shared helper first, keyed
 * by the wrapped class's fully qualified name. Each override replaces its argument with the
 * helper's return value and hands that to the superclass, so the superclass only sees the
 * rewritten object. The helper calls always run before the matching superclass call.
 */
package com.velralio.mobile.plugin;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;

import com.velralio.mobile.plugin.utils.SimpleActivityHelper;
import com.velralio.myelong.activity.order.activity.MyElongOrderListActivity;

/**
 *  Plugin shell activity: routes context, intents and lifecycle calls through SimpleActivityHelper before calling super
 */
public final class baseactivity
        extends MyElongOrderListActivity {
    
    protected void attachBaseContext(Context base) {
        // The helper returns this class name's context for the base Android passed in.
        base = SimpleActivityHelper.overrideAttachBaseContext("com.velralio.myelong.activity.order.activity.MyElongOrderListActivity", base);

        super.attachBaseContext(base);
    }

    public boolean bindService(Intent intent, ServiceConnection conn, int flags) {
        // The helper may return a different intent from the one given, and super binds with
        // whatever comes back.
        intent = SimpleActivityHelper.overrideBindService(this,"com.velralio.myelong.activity.order.activity.MyElongOrderListActivity", intent);

        return super.bindService(intent, conn, flags);
    }

    /**
     * Unlike the other helper calls, this one passes a package name as well as the class name.
     */
    public void finish() {
        // Pop this activity from the plugin activity stack
        SimpleActivityHelper.popActivityStack("com.velralio.myelong.activity.order.activity.MyElongOrderListActivity",
                "com.velralio.android.myelong");

        super.finish();
    }
    
    protected void onCreate(Bundle savedInstanceState) {
        // Set theme and view inflate factory before the base onCreate runs
        SimpleActivityHelper.onCreateSetTheme("com.velralio.myelong.activity.order.activity.MyElongOrderListActivity", this);
        SimpleActivityHelper.setCustomViewInflateFactory("com.velralio.myelong.activity.order.activity.MyElongOrderListActivity", this);

        super.onCreate(savedInstanceState);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        // This overload passes null options, so both overloads share one helper call.
        intent = SimpleActivityHelper.overrideStartActivityForResult(this,"com.velralio.myelong.activity.order.activity.MyElongOrderListActivity", intent, requestCode, null);
        super.startActivityForResult(intent, requestCode);
    }

    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        intent = SimpleActivityHelper.overrideStartActivityForResult(this,"com.velralio.myelong.activity.order.activity.MyElongOrderListActivity", intent, requestCode, options);
        super.startActivityForResult(intent, requestCode, options);
    }

    public ComponentName startService(Intent service) {
        // Same pattern as bindService: super starts the intent the helper returns.
        service = SimpleActivityHelper.overrideStartService(this,"com.velralio.myelong.activity.order.activity.MyElongOrderListActivity", service);
        return super.startService(service);
    }
}
