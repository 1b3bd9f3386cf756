/*
 * Checks under Robolectric that generated resource constants match the packaged resources: each R
 * id resolves to its own type and entry name, the manifest label and theme use the expected
 * constants, a translucent style sets its window flags, and AdsAttrs indexes read attributes back.
 */
package com.symelio.bouncex;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    Context app = RuntimeEnvironment.getApplication();

    @Test
    public void everyIdResolvesAndTheManifestUsesThem() throws Exception {
        Resources r = app.getResources();
        for (Class<?> c : R.class.getClasses()) {
            // Styleable fields hold int arrays and index positions rather than resource ids, so
            // getInt on them would fail.
            if (c == R.styleable.class) continue;
            for (Field f : c.getFields()) {
                int id = f.getInt(null);
                assertEquals(c.getSimpleName(), r.getResourceTypeName(id));
                // Dots in entry names become underscores in field names, so
                // UnityThemeSelector.Translucent matches the field UnityThemeSelector_Translucent.
                assertEquals(f.getName(), r.getResourceEntryName(id).replace('.', '_'));
            }
        }
        ApplicationInfo ai = app.getApplicationInfo();
        assertEquals(R.string.app_name, ai.labelRes);
        assertEquals(R.style.UnityThemeSelector, ai.theme);
        Resources.Theme t = r.newTheme();
        t.applyStyle(R.style.UnityThemeSelector_Translucent, true);
        // TypedArray positions 0 and 1 follow this array's order.
        TypedArray a = t.obtainStyledAttributes(new int[] {android.R.attr.windowIsTranslucent, android.R.attr.windowFullscreen});
        assertTrue(a.getBoolean(0, false) && a.getBoolean(1, false));
    }

    @Test
    public void adsAttrsReadThroughStyleable() {
        AttributeSet set = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.adSize, "BANNER").addAttribute(R.attr.adUnitId, "unit").build();
        TypedArray a = app.obtainStyledAttributes(set, R.styleable.AdsAttrs);
        assertEquals("BANNER", a.getString(R.styleable.AdsAttrs_adSize));
        assertEquals("unit", a.getString(R.styleable.AdsAttrs_adUnitId));
        // The set has no adSizes attribute, so null shows this index reads an unset slot.
        assertNull(a.getString(R.styleable.AdsAttrs_adSizes));
    }
}
