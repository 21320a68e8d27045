/*
 * Checks that resource ids read through androidx.core's R class equal those read through
 * androidx.appcompat's R class, taking one resource of each type: attr, color, dimen, drawable,
 * id, integer, layout, string and style. A failing assertion means the two classes disagree for
 * that resource type.
 */
package com.mireto.pesticide;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The compiled resources give androidx.core's resources the ids of its own R.java. */
public class CoreIdsTest {
    @Test
    public void coreIdsMatchTheCompiledTable() {
        // Each assertion compares plain int ids, so a failure reports two numbers rather than the
        // resource name.
        assertEquals(androidx.core.R.attr.alpha, androidx.appcompat.R.attr.alpha);
        assertEquals(androidx.core.R.color.ripple_material_light, androidx.appcompat.R.color.ripple_material_light);
        assertEquals(androidx.core.R.dimen.notification_top_pad, androidx.appcompat.R.dimen.notification_top_pad);
        assertEquals(androidx.core.R.drawable.notification_bg, androidx.appcompat.R.drawable.notification_bg);
        assertEquals(androidx.core.R.id.action_container, androidx.appcompat.R.id.action_container);
        assertEquals(androidx.core.R.integer.status_bar_notification_info_maxnum,
                androidx.appcompat.R.integer.status_bar_notification_info_maxnum);
        assertEquals(androidx.core.R.layout.notification_action, androidx.appcompat.R.layout.notification_action);
        assertEquals(androidx.core.R.string.status_bar_notification_info_overflow,
                androidx.appcompat.R.string.status_bar_notification_info_overflow);
        assertEquals(androidx.core.R.style.TextAppearance_Compat_Notification,
                androidx.appcompat.R.style.TextAppearance_Compat_Notification);
    }
}
