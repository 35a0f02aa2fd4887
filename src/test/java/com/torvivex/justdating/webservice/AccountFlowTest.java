/*
 * Runs the account tasks directly through WebServiceTaskManager against a StubServer, without any
 * screens. Each task's listener stores its outcome in an AtomicReference, which run polls while
 * idling the main looper. The outcome is a response entity, an error code or a network error type.
 * The registration test chains the steps: the code-request entity and the code the server recorded
 * feed the verify task, and its entity feeds RegisterTask. The login's member id and token are
 * stored in UserPreferences before InitTask runs. setUp hands ApplicationManager the application
 * context before any task starts.
 */
package com.torvivex.justdating.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.torvivex.justdating.manager.AppPreferences;
import com.torvivex.justdating.manager.ApplicationManager;
import com.torvivex.justdating.manager.UserPreferences;
import com.torvivex.justdating.webservice.task.auth.MobileGetAuthCodeTask;
import com.torvivex.justdating.webservice.task.auth.MobileSendAuthCodeTask;
import com.torvivex.justdating.webservice.task.auth.entity.MobileGetAuthCodeResponseEntity;
import com.torvivex.justdating.webservice.task.auth.entity.MobileSendAuthCodeResponseEntity;
import com.torvivex.justdating.webservice.task.init.InitTask;
import com.torvivex.justdating.webservice.task.init.entity.InitEntity;
import com.torvivex.justdating.webservice.task.login.EmailLoginTask;
import com.torvivex.justdating.webservice.task.login.LoginTaskListener;
import com.torvivex.justdating.webservice.task.login.MobileLoginTask;
import com.torvivex.justdating.webservice.task.login.entity.LoginResponseEntity;
import com.torvivex.justdating.webservice.task.register.RegisterTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.concurrent.atomic.AtomicReference;

import stubs.server.StubServer;

/**
 * Register by phone, log in, fetch the init data and fail a login, through the app's own tasks
 * against the replacement server on the loopback.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountFlowTest {

    /**
     * Started fresh on a free port for each test and stopped after it.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Must precede any task, since the tasks reach the context through ApplicationManager.
        ApplicationManager.getInstance().setContext(ApplicationProvider.getApplicationContext());
        server = StubServer.start(0);
        // The tasks build their request URLs from this shared preference, so it is reset to the
        // new server for each test.
        AppPreferences.getInstance().setServerBaseUrl(server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs the task through WebServiceTaskManager and waits for the listener's answer on the main looper. */
    private static <T> T run(WebServiceTask<?> task, AtomicReference<T> answer) throws InterruptedException {
        WebServiceTaskManager.getInstance().startTask(task, "test");
        // Listener callbacks arrive on the main looper, so each pass idles it and sleeps 10 ms for
        // the network thread, for up to ten seconds; a still-empty answer fails naming the task
        // class.
        long end = System.currentTimeMillis() + 10_000;
        while (answer.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no answer from " + task.getClass().getSimpleName(), answer.get());
        return answer.get();
    }

    /**
     * Each callback stores a different type: a LoginResponseEntity on success, an Integer code on
     * failure and an ErrorType on network error. A caller's cast or equality check therefore tells
     * which path was taken.
     */
    private static LoginTaskListener loginListener(AtomicReference<Object> answer) {
        return new LoginTaskListener() {
            @Override
            public void onLoginTaskSuccess(LoginResponseEntity result) {
                answer.set(result);
            }

            @Override
            public void onLoginTaskFailed(int errorCode, String errorMsg, String errorReference) {
                answer.set(errorCode);
            }

            @Override
            public void onLoginTaskNetworkError(ErrorType errorType) {
                answer.set(errorType);
            }
        };
    }

    @Test
    public void registerLoginAndInit() throws Exception {
        AtomicReference<Object> got = new AtomicReference<>();
        // Country TW with calling code 886 and a local number with a leading zero; the response
        // gives the number in international form, with the zero dropped behind +886.
        run(new MobileGetAuthCodeTask(new MobileGetAuthCodeTask.MobileGetAuthCodeTaskListener() {
            public void onMobileGetAuthCodeTaskSuccess(MobileGetAuthCodeResponseEntity response) { got.set(response); }
            public void onMobileGetAuthCodeTaskFailed(int returnCode, String sysDesc, String failureCode) { got.set(returnCode); }
            public void onMobileGetAuthCodeTaskNetworkError(ErrorType type) { got.set(type); }
        }, "TW", "886", "0912345678", "register", null), got);
        MobileGetAuthCodeResponseEntity codeRequest = (MobileGetAuthCodeResponseEntity) got.get();
        assertEquals("+886912345678", codeRequest.getNumber());

        AtomicReference<Object> verified = new AtomicReference<>();
        run(new MobileSendAuthCodeTask(new MobileSendAuthCodeTask.MobileSendAuthCodeTaskListener() {
            public void onMobileSendAuthCodeTaskSuccess(MobileSendAuthCodeResponseEntity response) { verified.set(response); }
            public void onMobileSendAuthCodeTaskFailed(int returnCode, String sysDesc, String failureCode) { verified.set(returnCode); }
            public void onMobileSendAuthCodeTaskNetworkError(ErrorType type) { verified.set(type); }
        }, codeRequest, server.lastAuthCode("+886912345678")), verified);

        AtomicReference<Object> registered = new AtomicReference<>();
        run(new RegisterTask(new RegisterTask.RegisterTaskListener() {
            public void onRegisterTaskSuccess() { registered.set("ok"); }
            public void onRegisterTaskFailed(int returnCode, String message, String failureCode) { registered.set(returnCode); }
            public void onRegisterTaskNetworkError(ErrorType errorType) { registered.set(errorType); }
        }, (MobileSendAuthCodeResponseEntity) verified.get(), "", "F", "Amy", "19950301", "101", "secret1", "0"), registered);
        // Success stores the string ok; any failure stores a code or error type, which fails this
        // equality.
        assertEquals("ok", registered.get());

        AtomicReference<Object> login = new AtomicReference<>();
        // Login uses the full international number returned by the code request.
        run(new MobileLoginTask(loginListener(login), "TW", "886", "+886912345678", "secret1"), login);
        LoginResponseEntity result = (LoginResponseEntity) login.get();
        // what LoginHelper keeps: the next requests carry the login token from here
        UserPreferences.getInstance().setMemberId(result.getMemberId());
        UserPreferences.getInstance().setLoginToken(result.getLoginToken());

        AtomicReference<InitEntity> init = new AtomicReference<>();
        // The failure callbacks throw, so an error surfaces from run's idle call as an
        // AssertionError rather than as a timeout.
        run(new InitTask(new InitTask.InitTaskListener() {
            public void onInitTaskSuccess(InitEntity initEntity, boolean isRefetchAll) { init.set(initEntity); }
            public void onInitTaskFailed(int code, String errorMessage) { throw new AssertionError(code + " " + errorMessage); }
            public void onInitTaskNetworkError(ErrorType errorType, boolean isRefetchAll) { throw new AssertionError(errorType); }
        }, true), init);
        InitEntity initEntity = init.get();
        assertEquals(result.getMemberId(), initEntity.getNo());
        assertEquals("Amy", initEntity.getNickname());
        assertEquals("F", initEntity.getGender());
        Calendar now = Calendar.getInstance();
        // Expected age from the birth year, one less before the birth month; the one-year
        // tolerance covers the days within that month.
        int age = now.get(Calendar.YEAR) - 1995 - (now.get(Calendar.MONTH) < Calendar.MARCH ? 1 : 0);
        assertTrue(initEntity.getAge(), Math.abs(Integer.parseInt(initEntity.getAge()) - age) <= 1);
        assertEquals("Taipei", initEntity.getCityValue());
        assertEquals(0, initEntity.getMobileAuthType()); // its number was verified by the registration: not asked again
    }

    @Test
    public void wrongPasswordIsALoginFailure() throws Exception {
        server.createUser("bo@example.com", "rightpass", "Bo", "M", "19900101");
        AtomicReference<Object> login = new AtomicReference<>();
        run(new EmailLoginTask(loginListener(login), "bo@example.com", "wrongpass"), login);
        // A wrong password comes back through onLoginTaskFailed as the Integer -2, not as a
        // network error.
        assertEquals(-2, login.get());
    }
}
