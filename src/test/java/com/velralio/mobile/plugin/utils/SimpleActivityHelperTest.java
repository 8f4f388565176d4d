/*
 * Robolectric tests drive a baseactivity instance and check that an explicit plugin intent ends up
 * aimed at the same class inside the activity's own package, for started services, bindings and
 * activity launches. They also check that the launched plugin component is recorded in
 * SimpleActivityHelper's static stack and cleared again on finish.
 */
package com.velralio.mobile.plugin.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import com.velralio.mobile.plugin.baseactivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class SimpleActivityHelperTest {

    private final baseactivity activity = Robolectric.buildActivity(baseactivity.class).setup().get();
    private final Intent plugin = new Intent().setClassName("com.velralio.android.myelong",
            "com.velralio.myelong.activity.order.activity.MyElongOrderListActivity");
    /**
     * Expected target: the plugin class name under the activity's package.
     */
    private final ComponentName host = new ComponentName(activity, plugin.getComponent().getClassName());

    @Test
    public void createsShellInHost() {
        assertNotSame(activity.getApplication(), activity.getBaseContext());
        assertNotNull(activity.getLayoutInflater().getFactory().onCreateView("android.widget.TextView", activity, null));
    }

    @Test
    public void startsAndBindsServicesInHost() {
        activity.startService(plugin);
        assertEquals(host, shadowOf(activity).getNextStartedService().getComponent());
        activity.bindService(plugin, null, 0);
        assertEquals(host, shadowOf(activity).getNextStartedService().getComponent());
        // An implicit intent with only a package set keeps a null component.
        activity.startService(new Intent("p.A").setPackage("p"));
        assertNull(shadowOf(activity).getNextStartedService().getComponent());
    }

    @Test
    public void startsActivitiesAndFinishes() {
        String entry = plugin.getComponent().flattenToString();
        activity.startActivityForResult(plugin, 1);
        assertEquals(host, shadowOf(activity).getNextStartedActivity().getComponent());
        // The stack records the plugin's original component string, not the rewritten host one.
        assertEquals(entry, SimpleActivityHelper.activityStack.peek());
        activity.finish();
        assertTrue(activity.isFinishing());
        // Finishing is expected to remove the entry again.
        assertFalse(SimpleActivityHelper.activityStack.contains(entry));
        // The overload with a null options Bundle is expected to redirect the same way.
        activity.startActivityForResult(plugin, 2, null);
        assertEquals(host, shadowOf(activity).getNextStartedActivity().getComponent());
    }
}
