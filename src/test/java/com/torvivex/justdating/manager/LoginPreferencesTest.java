/*
 * Checks that the login data saved into UserPreferences reads back the same way through
 * UserPreferences and AccountManager. It also checks that AccountManager.clear empties the member,
 * the credentials and the init data but keeps the app lock password. The single test fills the
 * preferences, asserts what follows from them, clears them, then asserts again.
 */
package com.torvivex.justdating.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.torvivex.justdating.webservice.task.init.entity.InitEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What the login path stores (as LoginHelper and HomeActivity save it) and reads back. */
@RunWith(RobolectricTestRunner.class)
public class LoginPreferencesTest {

    @Test
    public void loginDataIsKeptUntilCleared() {
        ApplicationManager.getInstance().setContext(ApplicationProvider.getApplicationContext());
        UserPreferences user = UserPreferences.getInstance();
        user.setCountryCode("TW");
        user.setDialCode("886");
        user.setMobileAccount("912345678");
        user.setMobilePassword("secret1");
        user.setMemberId("1001");
        user.setLoginToken("token-1");
        user.setAppLockPassword("2468");
        // Each field drives one check below: gender M makes isMale true, vip 1 makes isVip true,
        // ssv 0 makes isPremium false, and winedrop 30 passes at 30 but fails at 31.
        user.setInitEntity(new Gson().fromJson("{\"no\":\"1001\",\"gender\":\"M\",\"vip\":1,\"ssv\":0,\"winedrop\":30}", InitEntity.class));

        assertTrue(user.hasLoginToken());
        assertTrue(AccountManager.getInstance().isCurrentMember("1001"));
        assertFalse(AccountManager.getInstance().isCurrentMember("1002"));
        assertTrue(AccountManager.getInstance().isMale());
        assertTrue(user.isVip());
        assertFalse(user.isPremium());
        assertTrue(user.hasWineDropAtLeast(30));
        assertFalse(user.hasWineDropAtLeast(31));

        // a failed login clears the member, the credentials and the init data, not the app lock
        AccountManager.getInstance().clear();
        assertFalse(user.hasLoginToken());
        // Cleared credentials read back as empty strings, not null.
        assertEquals("", user.getMobileAccount());
        assertEquals("", user.getMobilePassword());
        assertFalse(user.isCurrentMember("1001"));
        // After clearing, the init entity is still returned, with an empty member number, so
        // getNo() can be called without a null check.
        assertEquals(null, user.getInitEntity().getNo());
        assertFalse(user.isMale());
        assertEquals("2468", user.getAppLockPassword());
    }
}
