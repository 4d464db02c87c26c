/*
 * Finds every generated view-binding class in the compiled databinding package and inflates each
 * one in a Robolectric activity. Failures thrown during inflation are gathered so one run reports
 * every broken layout. The count of 122 fails the test whenever the scan finds a different number
 * of bindings.
 */
package com.belbeto.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Every layout holds the views its binding class binds: each binding inflates through its own inflate() and bind(). */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The package is read as a directory on disk; this works only while the classes sit in a
        // folder, not inside a jar.
        File dir = new File(getClass().getClassLoader().getResource("com/belbeto/dispatch/databinding").toURI());
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String name : dir.list()) {
            // Only top-level binding classes end with Binding.class; nested classes and other
            // files are skipped.
            if (!name.endsWith("Binding.class")) continue;
            Class<?> type = Class.forName("com.belbeto.dispatch.databinding." + name.replace(".class", ""));
            count++;
            try {
                ViewBinding binding;
                try {
                    binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                } catch (NoSuchMethodException merge) {     // a <merge> layout inflates into its parent
                    Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                    // Merge layouts have only the two-argument inflate, and they need a real
                    // parent to attach to.
                    binding = (ViewBinding) inflate.invoke(null, inflater, new FrameLayout(activity));
                }
                assertNotNull(binding.getRoot());
            } catch (InvocationTargetException e) {
                failures.add(type.getSimpleName() + ": " + e.getCause());
            }
        }
        assertEquals(122, count);
        // The joined messages become the assertion text, so one failure lists every binding that
        // broke.
        assertEquals(String.join("\n", failures), 0, failures.size());
    }
}
