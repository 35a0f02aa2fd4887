package com.torvivex.justdating.activity.login;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.binding2.ActivityLaunchBinding;

import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.helper.LoginHelper;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.login.LoginTaskListener;
import com.torvivex.justdating.webservice.task.login.entity.LoginResponseEntity;

/**
 * Launch screen shown after AppStartActivity: it plays the logo while logging in with the saved
 * credentials, then goes on to HomeActivity. Without saved credentials LoginHelper opens the login
 * screen itself; a failed saved login opens it here. The launching intent is passed on, so a
 * notification payload or deep link reaches the next screen.
 */
public class LaunchActivity extends AppCompatActivity implements LoginTaskListener {

    private ActivityLaunchBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLaunchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.logoLottieAnimationView.playAnimation();

        LoginHelper.loginWithSavedCredentials(this, this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Whichever screen comes next covers this one, and back must not return to the logo.
        finish();
    }

    @Override
    protected void onDestroy() {
        binding.logoLottieAnimationView.cancelAnimation();
        super.onDestroy();
    }

    @Override
    public void onLoginTaskSuccess(LoginResponseEntity responseEntity) {
        if (isFinishing()) {
            return;
        }
        ActivityNavigator.openHome(this, getIntent(), false);
        finish();
    }

    @Override
    public void onLoginTaskFailed(int returnCode, String message, String otherLoginData) {
        // LoginHelper has already cleared the saved credentials, so the user logs in again.
        openLogin();
    }

    @Override
    public void onLoginTaskNetworkError(ErrorType errorType) {
        openLogin();
    }

    private void openLogin() {
        if (isFinishing()) {
            return;
        }
        ActivityNavigator.openLogin(this, getIntent());
        finish();
    }
}
