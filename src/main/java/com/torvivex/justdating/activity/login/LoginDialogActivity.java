/*
 * Drives the login sheet: onClick routes each button, login() reads the shown page's fragment and
 * hands the fields to LoginHelper with this activity as listener, and the three LoginTaskListener
 * callbacks close the progress dialog and pick the next step. Google sign-in is a chain of three
 * asynchronous steps, the One Tap request, the activity result carrying the ID token, then
 * Firebase sign-in, before the server login runs. isThirdPartyLogin records which path sent the
 * current request, so a -4 answer can be told apart. Two broadcasts close the loop: login success
 * finishes the sheet, and a finished phone verification resends the phone login.
 */
package com.torvivex.justdating.activity.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.binding2.ActivityLoginDialogBinding;
import app.util.StringUtils;
import com.torvivex.justdating.activity.base.BaseActivity;
import com.torvivex.justdating.activity.base.TabPagerAdapter;

import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.auth.api.identity.SignInClient;
import com.google.android.gms.common.api.ApiException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.torvivex.justdating.R;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.helper.AppBroadcasts;
import com.torvivex.justdating.helper.BroadcastReceiverHelper;
import com.torvivex.justdating.helper.LoginHelper;
import com.torvivex.justdating.manager.RegisterPreferences;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.country.entity.CountryInfoEntity;
import com.torvivex.justdating.webservice.task.login.LoginTaskListener;
import com.torvivex.justdating.webservice.task.login.entity.LoginResponseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Login sheet over the login screen: email or phone and password on two pages, Google sign-in, and
 * forgotten password. A successful login is broadcast (LoginActivity then opens the home screen);
 * a failed one shows the server's message, except the codes that lead to another screen: -902
 * account recovery, -903 phone verification, -904 email verification, -4 after Google sign-in
 * registration.
 */
public class LoginDialogActivity extends BaseActivity implements View.OnClickListener, LoginTaskListener,
        BroadcastReceiverHelper.LoginSuccessListener, BroadcastReceiverHelper.MobileLoginAuthSuccessListener {

    /**
     * Page indexes follow the order in which onCreate adds the fragments to the pager list;
     * selectPage, login and the forgotten-password button compare the pager's current item with
     * them.
     */
    private static final int PAGE_EMAIL = 0;
    private static final int PAGE_MOBILE = 1;
    /**
     * onActivityResult uses this code to pick out the Google account chooser's result from any
     * other result.
     */
    private static final int REQUEST_CODE_GOOGLE_SIGN_IN = 1;

    private ActivityLoginDialogBinding binding;
    /**
     * Both fragments live as long as the activity, so login() can read their fields at any time;
     * their getters give empty strings while their views are gone.
     */
    private final EmailLoginFragment emailLoginFragment = new EmailLoginFragment();
    private final MobileLoginFragment mobileLoginFragment = new MobileLoginFragment();
    /**
     * Created in onCreate and used twice: to start the One Tap request and to read the credential
     * from its result intent.
     */
    private SignInClient signInClient;
    /**
     * Set by onActivityResult just before the Google login request and cleared by login() before a
     * password login, so onLoginTaskFailed knows which kind of login answered.
     */
    private boolean isThirdPartyLogin = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
        binding = ActivityLoginDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registered so onLoginSuccess and onMobileLoginAuthSuccess reach this sheet; onDestroy
        // removes it again.
        BroadcastReceiverHelper.addListener(this);

        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(emailLoginFragment);
        fragmentList.add(mobileLoginFragment);
        // Swiping is off, so the page changes only through selectPage and the two tab highlights
        // always match the pager.
        binding.loginCustomViewPager.setCanTouch(false);
        // With two pages the limit is 1, so the hidden page keeps its view and its fields keep
        // what was typed when the user switches tabs.
        binding.loginCustomViewPager.setOffscreenPageLimit(fragmentList.size() - 1);
        binding.loginCustomViewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragmentList));

        binding.closeImageView.setOnClickListener(this);
        binding.frameLayout.setOnClickListener(this);
        binding.emailLoginTextView.setOnClickListener(this);
        binding.mobileLoginTextView.setOnClickListener(this);
        binding.googleLoginTextView.setOnClickListener(this);
        binding.forgetPasswordTextView.setOnClickListener(this);
        binding.loginTextView.setOnClickListener(this);
        selectPage(PAGE_EMAIL);

        signInClient = Identity.getSignInClient(this);
    }

    /**
     * Removes the listener added in onCreate, so broadcasts stop reaching a closed sheet.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        BroadcastReceiverHelper.removeListener(this);
    }

    /**
     * The fade is set after super.finish(), so closing uses the same 300 ms alpha animations as
     * opening; every close path here goes through this method.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activityLoginDialog_closeImageView:
                finish();
                break;
            case R.id.activityLoginDialog_emailLoginTextView:
                selectPage(PAGE_EMAIL);
                break;
            case R.id.activityLoginDialog_mobileLoginTextView:
                selectPage(PAGE_MOBILE);
                break;
            case R.id.activityLoginDialog_googleLoginTextView:
                startGoogleLogin();
                break;
            case R.id.activityLoginDialog_forgetPasswordTextView:
                // The forgotten-password route follows the shown page: the email reset on page 0,
                // otherwise SMS verification in "reset" mode.
                if (binding.loginCustomViewPager.getCurrentItem() == PAGE_EMAIL) {
                    ActivityNavigator.openForgetEmailPassword(this);
                } else {
                    ActivityNavigator.openMobileAuth(this, "reset");
                }
                break;
            case R.id.activityLoginDialog_loginTextView:
                login();
                break;
            default:
                // A tap on the dimmed area around the sheet closes it, like the close icon.
                if (view == binding.frameLayout) {
                    finish();
                }
                break;
        }
    }

    /**
     * Moves the pager without animation and selects exactly one tab; for example page 1 selects
     * the phone tab and clears the email tab.
     */
    private void selectPage(int page) {
        binding.loginCustomViewPager.setCurrentItem(page, false);
        binding.emailLoginTextView.setSelected(page == PAGE_EMAIL);
        binding.mobileLoginTextView.setSelected(page == PAGE_MOBILE);
    }

    private void login() {
        // Cleared first so a -4 answer to a password login is not taken for an unregistered Google
        // account.
        isThirdPartyLogin = false;
        if (binding.loginCustomViewPager.getCurrentItem() == PAGE_EMAIL) {
            String email = emailLoginFragment.getEmail();
            String password = emailLoginFragment.getPassword();
            // Nothing happens and no message shows when either field is empty; the email has
            // already been trimmed by the fragment.
            if (StringUtils.isEmpty(email) || StringUtils.isEmpty(password)) {
                return;
            }
            showProgressDialog(null, getString(R.string.justdating_string00001669));
            LoginHelper.loginWithEmail(this, email, password);
        } else {
            loginWithMobile();
        }
    }

    /**
     * Also run again by onMobileLoginAuthSuccess after SMS verification, so it reads the fields
     * afresh each time; a null country means the list has not loaded, and the tap is then ignored
     * without a message.
     */
    private void loginWithMobile() {
        CountryInfoEntity country = mobileLoginFragment.getSelectedCountry();
        String phoneNumber = mobileLoginFragment.getPhoneNumber();
        String password = mobileLoginFragment.getPassword();
        if (country == null || StringUtils.isEmpty(phoneNumber) || StringUtils.isEmpty(password)) {
            return;
        }
        showProgressDialog(null, getString(R.string.justdating_string00001669));
        // Both the country code and its dial prefix go to LoginHelper along with the typed number.
        LoginHelper.loginWithMobile(this, country.getCode(), country.getPrefix(), phoneNumber, password);
    }

    /**
     * Asks One Tap for a Google ID token issued for the web client id; filtering by authorized
     * accounts is off, so any Google account on the device can be picked, not only ones used here
     * before.
     */
    private void startGoogleLogin() {
        BeginSignInRequest signInRequest = BeginSignInRequest.builder()
                .setGoogleIdTokenRequestOptions(BeginSignInRequest.GoogleIdTokenRequestOptions
                        .builder().setSupported(true)
                        .setServerClientId(getString(R.string.google_login_web_client_id))
                        .setFilterByAuthorizedAccounts(false)
                        .build()).build();
        signInClient.beginSignIn(signInRequest)
                .addOnSuccessListener(this, result -> {
                    try {
                        // The pending intent opens the account chooser, whose result comes back to
                        // onActivityResult under REQUEST_CODE_GOOGLE_SIGN_IN; a failure to launch
                        // it, like a failed request, only shows a toast.
                        startIntentSenderForResult(result.getPendingIntent().getIntentSender(), REQUEST_CODE_GOOGLE_SIGN_IN, null, 0, 0, 0);
                    } catch (IntentSender.SendIntentException e) {
                        Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                    }
                })
                .addOnFailureListener(this, e -> Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_LONG).show());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other request codes get only the superclass handling above.
        if (requestCode != REQUEST_CODE_GOOGLE_SIGN_IN) {
            return;
        }
        try {
            // getSignInCredentialFromIntent throws ApiException when the chooser was cancelled or
            // failed, which ends in the catch below with the generic error toast.
            String idToken = signInClient.getSignInCredentialFromIntent(data).getGoogleIdToken();
            if (StringUtils.isEmpty(idToken)) {
                Toast.makeText(this, R.string.justdating_string00000005, Toast.LENGTH_LONG).show();
                return;
            }
            FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
            // The Google ID token becomes a Firebase credential; the server login then receives
            // the Firebase user id, not the token.
            firebaseAuth.signInWithCredential(GoogleAuthProvider.getCredential(idToken, null)).addOnCompleteListener(this, task -> {
                // A failed task and a successful one with no current user are handled alike; a
                // toast shows only when the task carries an exception.
                FirebaseUser firebaseUser = task.isSuccessful() ? firebaseAuth.getCurrentUser() : null;
                if (firebaseUser == null) {
                    if (task.getException() != null) {
                        Toast.makeText(this, task.getException().getLocalizedMessage(), Toast.LENGTH_LONG).show();
                    }
                    return;
                }
                // Kept for the registration screens, in the same slots RegisterDialogActivity uses.
                RegisterPreferences.getInstance().setPhoneNumber(firebaseUser.getUid());
                RegisterPreferences.getInstance().setPassword(firebaseUser.getDisplayName());
                RegisterPreferences.getInstance().setEmail(firebaseUser.getEmail());
                // Set before the request is sent, so onLoginTaskFailed already sees it when the
                // answer arrives.
                isThirdPartyLogin = true;
                showProgressDialog(null, getString(R.string.justdating_string00001669));
                LoginHelper.loginWithThirdParty(this, firebaseUser.getUid());
            });
        } catch (ApiException e) {
            Toast.makeText(this, R.string.justdating_string00000005, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The registration slots filled by Google sign-in are cleared; the sheet does not finish here
     * but when the broadcast it sends comes back to onLoginSuccess.
     */
    @Override
    public void onLoginTaskSuccess(LoginResponseEntity responseEntity) {
        dismissProgressDialog();
        RegisterPreferences.getInstance().clear();
        AppBroadcasts.sendLoginSuccess(this);
    }

    @Override
    public void onLoginTaskFailed(int returnCode, String message, String otherLoginData) {
        dismissProgressDialog();
        // otherLoginData is passed unread to whichever screen the code opens.
        switch (returnCode) {
            case -902:
                ActivityNavigator.openRecoverAccountDialog(this, otherLoginData);
                break;
            case -903:
                // The phone number has to be verified by SMS first; the verification broadcasts
                // its success and the login is sent again (onMobileLoginAuthSuccess).
                ActivityNavigator.openMobileAuthWithLogin(this, "login", otherLoginData, mobileLoginFragment.getPhoneNumber());
                break;
            case -904:
                ActivityNavigator.openEmailAuth(this, otherLoginData);
                break;
            case -4:
                if (isThirdPartyLogin) {
                    // A Google account with no member yet goes on to registration, as from the
                    // register sheet.
                    finish();
                    // Age slot 1, stored from the server's registration mode by LoginActivity,
                    // opens the multi-step registration; any other value opens the single
                    // registration screen.
                    if (RegisterPreferences.getInstance().getAge() == 1) {
                        ActivityNavigator.openNewRegister(this);
                    } else {
                        ActivityNavigator.openRegister(this);
                    }
                    break;
                }
                // Without Google sign-in -4 is an unknown account, shown like any other failure.
            default:
                // Every return code not listed above ends here, with the server's message as the
                // toast text.
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    public void onLoginTaskNetworkError(ErrorType errorType) {
        dismissProgressDialog();
        // The progress dialog is closed first, then BaseActivity shows the network error.
        handleNetworkError(errorType, false);
    }

    @Override
    public void onLoginSuccess() {
        // Reached from the broadcast sent in onLoginTaskSuccess or by another sheet; LoginActivity
        // underneath opens the home screen from the same broadcast.
        finish();
    }

    @Override
    public void onMobileLoginAuthSuccess() {
        // Sends the phone login again with the fields as they are now, once the verification
        // opened for -903 has broadcast its success.
        loginWithMobile();
    }
}
