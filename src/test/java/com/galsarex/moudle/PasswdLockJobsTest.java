package com.galsarex.moudle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.test.core.app.ApplicationProvider;

import com.torvivex.justdating.AppDriver;
import com.torvivex.justdating.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The older app-lock PIN screen (nothing starts it: opened with the extras its own code reads). */
@RunWith(RobolectricTestRunner.class)
public class PasswdLockJobsTest {

    private static final int[] DIGITS = {R.id.b0, R.id.b1, R.id.b2, R.id.b3, R.id.b4, R.id.b5, R.id.b6, R.id.b7, R.id.b8, R.id.b9};
    private final Context context = ApplicationProvider.getApplicationContext();

    private PasswdLock open(boolean editMode) {
        Intent intent = new Intent(context, PasswdLock.class).putExtra("CheckMode", false).putExtra("EditMode", editMode);
        return Robolectric.buildActivity(PasswdLock.class, intent).setup().get();
    }

    private static void type(PasswdLock lock, String pin) {
        for (char c : pin.toCharArray()) {
            AppDriver.tap(lock.findViewById(DIGITS[c - '0'])); // a finger on the key
        }
    }

    private SharedPreferences saved() {
        return context.getSharedPreferences(PasswdLock.PWD_SAVEKEY, 0);
    }

    /**
     * Setting a PIN by finger: a new PIN (a slip undone with the back key) and a matching confirmation save it; a
     * confirmation that differs saves nothing.
     */
    @Test
    public void newPinIsSavedOnlyWhenConfirmed() {
        PasswdLock lock = open(false);
        type(lock, "107");
        AppDriver.tap(lock.findViewById(R.id.b_back));
        type(lock, "29");
        type(lock, "1028");
        assertFalse(saved().contains(PasswdLock.PWD));
        assertFalse(lock.isFinishing());

        type(lock, "1029");
        type(lock, "1029");
        assertEquals("1029", saved().getString(PasswdLock.PWD, ""));
        assertTrue(lock.isFinishing());
    }

    /** Changing the PIN asks for the current one first: a wrong one keeps the old PIN, the right one lets a new PIN in. */
    @Test
    public void changingThePinNeedsTheCurrentOne() {
        saved().edit().putString(PasswdLock.PWD, "1029").commit();
        PasswdLock lock = open(true);
        type(lock, "4444");
        type(lock, "5555");
        type(lock, "5555");
        assertEquals("1029", saved().getString(PasswdLock.PWD, ""));

        type(lock, "1029");
        type(lock, "5555");
        type(lock, "5555");
        assertEquals("5555", saved().getString(PasswdLock.PWD, ""));
        assertTrue(lock.isFinishing());
    }
}
