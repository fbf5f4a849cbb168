package com.selvovel.rokcatalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.res.Resources;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import java.lang.reflect.Field;

/**
 * Every layout of the mapper inflates through DataBindingUtil into its own binding class, on the
 * phone and on sw600dp, and the layout holds every view that the binding maps. A field that only
 * one variant has is passed as null by the other, so the check is on the binding's mapped views
 * (the array its mapBindings fills, recorded by a shadow): each must be found.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DataBinderMapperImplTest.ShadowViewDataBinding.class,
        instrumentedPackages = "androidx.databinding")
public class DataBinderMapperImplTest {

    @Test
    public void everyLayoutInflatesIntoItsBinding() throws Exception {
        inflateAll(false);
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void everyLayoutInflatesIntoItsBindingOnTablet() throws Exception {
        inflateAll(true);
    }

    private void inflateAll(boolean tablet) throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        Field lookup = DataBinderMapperImpl.class.getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP");
        lookup.setAccessible(true);
        SparseIntArray table = (SparseIntArray) lookup.get(null);
        assertEquals(80, table.size());
        SparseArray<String> names = new SparseArray<>();
        for (Field layout : R.layout.class.getFields()) {
            names.put(layout.getInt(null), layout.getName());
        }
        for (int i = 0; i < table.size(); i++) {
            int layoutId = table.keyAt(i);
            String name = names.get(layoutId);
            ShadowViewDataBinding.sMapped = null;
            ViewDataBinding binding;
            try {
                binding = DataBindingUtil.inflate(inflater, layoutId, null, false);
            } catch (Resources.NotFoundException e) {
                // Only a layout that the mapper takes from layout-sw600dp alone is missing on a phone.
                if (tablet || takesPhoneLayout(activity, name, layoutId)) {
                    throw new AssertionError(name + " has no layout", e);
                }
                continue;
            }
            String stem = "com.selvovel.rokcatalog.databinding." + className(name) + "Binding";
            String expected = stem + "Impl";
            if (tablet && exists(stem + "Sw600dpImpl")) {
                expected = stem + "Sw600dpImpl";
            }
            assertEquals(name, expected, binding.getClass().getName());
            Object[] mapped = ShadowViewDataBinding.sMapped;
            for (int slot = 0; slot < mapped.length; slot++) {
                assertNotNull(name + " has no view for binding slot " + slot, mapped[slot]);
            }
        }
    }

    /** False when the mapper refuses the phone tag "layout/NAME_0" for this layout. */
    private static boolean takesPhoneLayout(AppCompatActivity activity, String name, int layoutId) {
        View view = new View(activity);
        view.setTag("layout/" + name + "_0");
        try {
            new DataBinderMapperImpl().getDataBinder(null, view, layoutId);
        } catch (IllegalArgumentException e) {
            return !e.getMessage().startsWith("The tag for");
        } catch (RuntimeException e) {
            // The tag was taken and the bare view is not what the binding maps.
        }
        return true;
    }

    /** activity_web_view -> ActivityWebView */
    private static String className(String layout) {
        StringBuilder name = new StringBuilder();
        for (String part : layout.split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return name.toString();
    }

    private static boolean exists(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /** Records the views that a binding's constructor maps from its layout. */
    @Implements(value = ViewDataBinding.class, isInAndroidSdk = false)
    public static class ShadowViewDataBinding {
        static Object[] sMapped;

        @Implementation
        protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                              ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
            sMapped = reflector(MapBindingsReflector.class)
                    .mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
            return sMapped;
        }
    }

    @ForType(ViewDataBinding.class)
    interface MapBindingsReflector {
        @Static
        @Direct
        Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                             ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds);
    }
}
