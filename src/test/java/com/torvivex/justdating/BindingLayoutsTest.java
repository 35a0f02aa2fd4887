/*
 * Finds every top-level *Binding class compiled into two packages and checks that each one can
 * bind its own layout. It uses a class's static inflate(LayoutInflater, ViewGroup, boolean) when
 * one exists. Otherwise it derives the layout name and calls bind(View) on the inflated root. Each
 * failure is wrapped in an InvocationTargetException and collected, so one run reports every
 * broken binding together.
 */
package com.torvivex.justdating;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.test.core.app.ApplicationProvider;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Inflates each layout through each ViewBinding class in the build: a missing or mistyped view fails. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
    /** bind()-only classes whose layout is not named after the class */
    private static final Map<String, String> LAYOUT_OF = Map.of(
            "AdapterChatListBinding", "adapter_chat_list_banner",
            "FeatureItemBinding", "adapter_feature_item",
            "FeatureTitleItemBinding", "adapter_feature_title_item",
            "ItemLookMeBinding", "adapter_look_me_item");

    @Test
    public void everyBindingFindsItsViews() throws Exception {
        // The theme wrapper lets theme attributes used in the layouts resolve when they inflate.
        Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        int checked = 0;
        for (String pkg : new String[] {"app.binding2", "galsarex.com.jddate.databinding"}) {
            // Read from the build output relative to the working directory; a missing directory
            // makes list() return null and is skipped.
            File dir = new File("target/classes/" + pkg.replace('.', '/'));
            String[] names = dir.list();
            if (names == null) continue;
            for (String file : names) {
                // A "$" marks a nested class, which is not a binding in its own right.
                if (!file.endsWith("Binding.class") || file.contains("$")) continue;
                String name = file.substring(0, file.length() - ".class".length());
                Class<?> cls = Class.forName(pkg + "." + name);
                try {
                    inflate(cls, name, context, inflater);
                    checked++;
                } catch (InvocationTargetException e) {
                    // Only invocation failures are collected; any other exception, such as a
                    // missing bind method, fails the test at once.
                    failures.add(name + ": " + e.getCause());
                }
            }
        }
        // Fails when neither package produced any class, so an empty build can't pass silently.
        assertTrue("no binding class was found", checked > 0 || !failures.isEmpty());
        assertTrue(failures.size() + " bindings fail:\n" + String.join("\n", failures), failures.isEmpty());
    }

    private static void inflate(Class<?> cls, String name, Context context, LayoutInflater inflater) throws Exception {
        FrameLayout parent = new FrameLayout(context);
        try {
            Method inflate = cls.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class, boolean.class);
            // The parent supplies layout params without attaching the view to it.
            inflate.invoke(null, inflater, parent, false);
            return;
        } catch (NoSuchMethodException bindOnly) {
            // falls through to bind() on the layout named after the class
        }
        // The regex puts "_" before each capital except the first: "ActivityHomeBinding" becomes
        // "ActivityHome", then "Activity_Home", then "activity_home".
        String layout = LAYOUT_OF.getOrDefault(name,
                name.substring(0, name.length() - "Binding".length()).replaceAll("(?<!^)(?=[A-Z])", "_").toLowerCase());
        int id = context.getResources().getIdentifier(layout, "layout", context.getPackageName());
        // getIdentifier returns 0 for an unknown name; wrapping the error records it as a failure
        // instead of aborting the scan.
        if (id == 0) throw new InvocationTargetException(new IllegalStateException("no layout " + layout));
        View root = inflater.inflate(id, parent, false);
        cls.getMethod("bind", View.class).invoke(null, root);
    }
}
