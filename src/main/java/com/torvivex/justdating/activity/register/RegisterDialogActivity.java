/*
 * Shows an animated bottom panel that offers Google and phone registration, and carries the Google
 * route through to a login request. beginSignIn opens the account chooser with request code 1.
 * onActivityResult turns the returned ID token into a Firebase credential. A successful Firebase
 * sign-in stores the user's uid, display name and email in RegisterPreferences, then calls
 * LoginHelper.loginWithThirdParty with the uid. The LoginTaskListener callbacks either end the
 * login, route to a register screen or report the error. The close button, the back key and a
 * login success run the slide-out animation, which finishes the activity at its end.
 */
package com.torvivex.justdating.activity.register;

import com.torvivex.justdating.activity.base.BaseActivity;
import app.binding2.RegisterDialogBinding;
import app.util.DensityUtils;
import app.util.StringUtils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvivex.justdating.R;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.helper.AppBroadcasts;
import com.torvivex.justdating.helper.BroadcastReceiverHelper;
import com.torvivex.justdating.helper.LoginHelper;
import com.torvivex.justdating.manager.RegisterPreferences;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.analysis.AppEventTask;
import com.torvivex.justdating.webservice.task.analysis.LoginRegisterTrackEventTask;
import com.torvivex.justdating.webservice.task.analysis.type.RegisterFlowType;
import com.torvivex.justdating.webservice.task.analysis.type.RegisterScreenType;
import com.torvivex.justdating.webservice.task.login.LoginTaskListener;
import com.torvivex.justdating.webservice.task.login.entity.LoginResponseEntity;
import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.auth.api.identity.SignInClient;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;

public class RegisterDialogActivity extends BaseActivity implements View.OnClickListener, BroadcastReceiverHelper.LoginSuccessListener, LoginTaskListener {
    private RegisterDialogBinding binding;
    /**
     * Built once in initSignIn and reused by every Google attempt.
     */
    private SignInClient signInClient;
    private BeginSignInRequest signInRequest;
    /**
     * Also read by the sign-in completion listener through getAuth.
     */
    private FirebaseAuth firebaseAuth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fade transition on entry. finish plays the same pair so that entry and exit match.
        this.overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
        this.binding = RegisterDialogBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.binding.getRoot());
        // Paired with removeListener in onDestroy.
        BroadcastReceiverHelper.addListener(this);
        this.trackEvent("E");
        this.executeTask(new LoginRegisterTrackEventTask(RegisterFlowType.LOGIN_REGISTER, RegisterScreenType.REGISTER, null, null, null));
        // Must run before setupViews wires the Google button, because startGoogleRegister uses
        // signInClient and signInRequest.
        this.initSignIn();
        this.setupViews();
        // The panel slides in 250 ms after creation. The Handler is created in onCreate and so
        // posts to the main thread's looper.
        new Handler().postDelayed(this::showPanel, 250);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BroadcastReceiverHelper.removeListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and turned into the slide-out, which finishes the activity when it
        // ends. Other keys return false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.animatePanel(false);
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the one passed to startIntentSenderForResult in
        // startGoogleRegister.
        if (requestCode == 1) {
            try {
                // Authenticate with Firebase using the Google ID token
                String idToken = signInClient.getSignInCredentialFromIntent(data).getGoogleIdToken();
                // An empty token gets the same toast as a failed chooser, and nothing is sent to
                // Firebase.
                if (!StringUtils.isEmpty(idToken)) {
                    AuthCredential firebaseCredential = GoogleAuthProvider.getCredential(idToken, null);
                    firebaseAuth.signInWithCredential(firebaseCredential).addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(@NonNull Task<AuthResult> task) {
                            // A successful task with no current user shows a toast. A failed task
                            // shows its exception message only when there is one.
                            if (task.isSuccessful()) {
                                // Sign in success, update UI with the signed-in user's information
                                FirebaseUser firebaseUser = RegisterDialogActivity.getAuth(RegisterDialogActivity.this).getCurrentUser();
                                if (null != firebaseUser) {
                                    String authID = firebaseUser.getUid();
                                    String name = firebaseUser.getDisplayName();
                                    String email = firebaseUser.getEmail();
                                    // The uid, display name and email go into the preferences'
                                    // phone number, password and email slots. RegisterPreferences
                                    // is cleared again on login success and on the default failure
                                    // branch.
                                    RegisterPreferences.getInstance().setPhoneNumber(authID);
                                    RegisterPreferences.getInstance().setPassword(name);
                                    RegisterPreferences.getInstance().setEmail(email);
                                    executeTask(new LoginRegisterTrackEventTask(RegisterFlowType.GOOGLE_REGISTER, RegisterScreenType.GOOGLE_REGISTER_AUTH_SUCCESS, null, null, null));
                                    // This progress dialog is dismissed by whichever
                                    // LoginTaskListener callback answers.
                                    showProgressDialog(null, getString(R.string.justdating_string00001669));
                                    forwardMessage(RegisterDialogActivity.this, firebaseUser.getUid());
                                } else
                                    Toast.makeText(RegisterDialogActivity.this, R.string.justdating_string00000251, Toast.LENGTH_LONG).show();
                            } else if (null != task.getException())
                                Toast.makeText(RegisterDialogActivity.this, task.getException().getLocalizedMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
                } else {
                    Toast.makeText(this, R.string.justdating_string00000005, Toast.LENGTH_LONG).show();
                }
            } catch (ApiException e) {
                // getSignInCredentialFromIntent throws ApiException when the result carries no
                // usable credential, for example when the chooser is dismissed.
                Toast.makeText(this, R.string.justdating_string00000005, Toast.LENGTH_LONG).show();
                // Google Sign In failed, update UI appropriately
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Plays the fade pair after super.finish, so every exit fades, including the one at the
        // end of the slide-out.
        this.overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
    }

    @Override
    public void onLoginSuccess() {
        // A login success closes the panel the same way the close button does.
        this.animatePanel(false);
    }

    /**
     * Slides the content view vertically. Showing moves it from 150 dp below its place up to 0.
     * Hiding moves it from 0 down by its own measured height, so a panel 400 px tall ends 400 px
     * lower.
     */
    protected void animatePanel(final boolean show) {
        final View contentView = this.binding.contentView;
        float from = DensityUtils.dpToPx(this, 150);
        float to = 0;

        if (!show) {
            from = 0;
            to = contentView.getMeasuredHeight();
        }

        // The start offset is applied before the animator runs, so the panel begins from the
        // offset position.
        contentView.setTranslationY(from);
        final Animator animator = ObjectAnimator.ofFloat(contentView, "translationY", from, to);
        animator.setInterpolator(new DecelerateInterpolator());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Only the hide run removes the view and finishes, so the activity closes only
                // after the panel has left the screen.
                if (!show) {
                    contentView.setVisibility(View.GONE);
                    finish();
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                // The show run makes the view visible only when the animation starts, after the
                // 150 dp offset is already in place.
                if (show)
                    contentView.setVisibility(View.VISIBLE);
            }
        });
        // Runs for 200 ms on a decelerating curve. The set holds a single animator.
        animatorSet.setDuration(200);
        animatorSet.playTogether(animator);
        animatorSet.start();
    }

    private void showPanel() {
        this.animatePanel(true);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The main view and the close button both close the panel. Clicks from ids not listed
            // here do nothing.
            case R.id.activityRegisterDialog_mainView:
            case R.id.activityRegisterDialog_closeImageView:
                this.animatePanel(false);
                break;
            case R.id.activityRegisterDialog_googleRegisterTextView:
                this.startGoogleRegister();
                break;
            case R.id.activityRegisterDialog_mobileRegisterTextView:
                this.startPhoneRegister();
                break;
        }
    }

    private void setupViews() {
        this.setupRegisterClick();
        this.setupMainClick();
        this.setupPhoneView();
        this.setupSocialView();
    }

    private void setupMainClick() {
        this.binding.closeImageView.setOnClickListener(this);
    }

    private void setupSocialView() {
        // The Google button is shown only when RegisterPreferences.getIncome() returns 1, and the
        // phone button only when getHeight() returns 1. With both off, the panel offers neither
        // route.
        this.binding.googleRegisterTextView.setVisibility(RegisterPreferences.getInstance().getIncome() == 1 ? View.VISIBLE : View.GONE);
        this.binding.googleRegisterTextView.setOnClickListener(this);
    }

    private void setupRegisterClick() {
        this.binding.rootLayout.setOnClickListener(this);
    }

    private void setupPhoneView() {
        this.binding.mobileRegisterTextView.setVisibility(RegisterPreferences.getInstance().getHeight() == 1 ? View.VISIBLE : View.GONE);
        this.binding.mobileRegisterTextView.setOnClickListener(this);
    }

    private void initSignIn() {
        this.signInClient = Identity.getSignInClient(this);
        // Requests a Google ID token for the server client id from string resources.
        // setFilterByAuthorizedAccounts(false) offers any Google account on the device, not only
        // accounts that signed in before.
        this.signInRequest = BeginSignInRequest.builder()
                .setGoogleIdTokenRequestOptions(BeginSignInRequest.GoogleIdTokenRequestOptions
                        .builder().setSupported(true)
                        .setServerClientId(getString(R.string.google_login_web_client_id))
                        .setFilterByAuthorizedAccounts(false)
                        .build()).build();
        this.firebaseAuth = FirebaseAuth.getInstance();
    }

    private void startGoogleRegister() {
        // Sends an app event and a register-flow event before starting the chooser.
        this.trackEvent("T");
        this.executeTask(new LoginRegisterTrackEventTask(RegisterFlowType.GOOGLE_REGISTER, RegisterScreenType.GOOGLE_REGISTER, null, null, null));
        this.signInClient
                .beginSignIn(this.signInRequest)
                .addOnSuccessListener(this, new OnSuccessListener<BeginSignInResult>() {
                    @Override
                    public void onSuccess(BeginSignInResult result) {
                        try {
                            // Launches the chooser with request code 1, which onActivityResult
                            // handles. A failure to launch, or a failed beginSignIn, only shows a
                            // toast.
                            startIntentSenderForResult(result.getPendingIntent().getIntentSender(), 1, null, 0, 0, 0);
                        } catch (IntentSender.SendIntentException e) {
                            Toast.makeText(RegisterDialogActivity.this, e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception exception) {
                        Toast.makeText(RegisterDialogActivity.this, exception.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                    }
                });
    }

    private void startPhoneRegister() {
        this.trackEvent("M");
        this.executeTask(new LoginRegisterTrackEventTask(RegisterFlowType.PHONE_REGISTER, RegisterScreenType.PHONE_REGISTER, null, null, null));
        // The phone route opens mobile authentication with the "reg" argument and leaves this
        // panel open.
        ActivityNavigator.openMobileAuth(this, "reg");
    }

    private void trackEvent(final String event) {
        this.executeTask(new AppEventTask(event));
    }

    private void showMessage(final String message) {
        // Receives the Firebase uid through forwardMessage and passes it with this activity to
        // LoginHelper.loginWithThirdParty.
        LoginHelper.loginWithThirdParty(this, message);
    }

    @Override
    public void onLoginTaskNetworkError(ErrorType errorType) {
        // All three login callbacks first dismiss the progress dialog shown after Firebase
        // sign-in.
        this.dismissProgressDialog();
        this.handleNetworkError(errorType, true);
    }

    @Override
    public void onLoginTaskSuccess(LoginResponseEntity result) {
        this.dismissProgressDialog();
        // Clears the stored registration values before sending the login success broadcast.
        RegisterPreferences.getInstance().clear();
        AppBroadcasts.sendLoginSuccess(this);
    }

    @Override
    public void onLoginTaskFailed(int error, String message, final String userID) {
        this.dismissProgressDialog();
        switch (error) {
            // Closes the panel and opens the new register flow when RegisterPreferences.getAge()
            // returns 1, also tracking "S". Otherwise it opens openRegister. The stored values are
            // kept in both cases.
            case -4:
                this.animatePanel(false);
                if (RegisterPreferences.getInstance().getAge() == 1) {
                    this.trackEvent("S");
                    ActivityNavigator.openNewRegister(this);
                } else {
                    ActivityNavigator.openRegister(this);
                }
                break;
            case -902:
                // Opens the recover-account dialog for the returned userID. The panel stays open
                // and the stored values are kept.
                ActivityNavigator.openRecoverAccountDialog(this, userID);
                break;
            default:
                // Any other code goes to the base error handling and discards the stored
                // registration values.
                this.handleTaskError(error, message);
                RegisterPreferences.getInstance().clear();
                break;
        }
    }

    /**
     * Static bridge used by the Firebase completion listener. The caller passes the Firebase uid
     * in as emailAddress.
     */
    static void forwardMessage(RegisterDialogActivity base, String emailAddress) {
        base.showMessage(emailAddress);
    }

    static FirebaseAuth getAuth(RegisterDialogActivity base) {
        // Lets the completion listener read this activity's FirebaseAuth instance.
        return base.firebaseAuth;
    }
}
