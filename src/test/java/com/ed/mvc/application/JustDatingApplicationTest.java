/*
 * Checks under Robolectric that the manifest's application class starts: the application context
 * is that class, ApplicationManager holds that same instance, and appIsRun is set.
 */
package com.ed.mvc.application;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.torvivex.justdating.manager.ApplicationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The manifest's application class starts: its constructor and onCreate run (Fresco, Firebase, Adjust). */
@RunWith(RobolectricTestRunner.class)
public class JustDatingApplicationTest {
    @Test
    public void applicationStarts() {
        // The generic getApplicationContext casts on assignment, so a different manifest
        // application class fails here with a ClassCastException.
        JustDatingApplication app = ApplicationProvider.getApplicationContext();
        assertSame(app, ApplicationManager.getInstance().getContext());
        assertTrue(JustDatingApplication.appIsRun);
    }
}
