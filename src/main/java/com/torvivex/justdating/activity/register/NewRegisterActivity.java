/*
 * Runs a multi-page sign-up wizard with two flows, chosen by whether the intent carries a
 * serialized phone auth-code response. The phone flow has seven pages with password first, and the
 * third-party flow has six. Each page hands its value to saveStepInput, which stores it by the
 * current index and advances the non-swipeable pager. onPageSelected sets the progress bar, sends
 * tracking events and skips the like-message page for male users. The last page starts submission:
 * the photo is uploaded if it has no URL yet, then the matching register task runs, and on success
 * the user is logged in with the flow's credentials. Step indices differ by one between the flows,
 * so saveStepInput, goToPreviousStep and onPageSelected must stay in line with the page order in
 * setupViewPager.
 */
package com.torvivex.justdating.activity.register;

import app.util.StringUtils;

import com.torvivex.justdating.activity.base.BaseActivity;
import com.torvivex.justdating.activity.base.TabPagerAdapter;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.torvivex.justdating.R;
import com.torvivex.justdating.helper.AppBroadcasts;
import com.torvivex.justdating.helper.LoginHelper;
import com.torvivex.justdating.manager.RegisterPreferences;
import com.torvivex.justdating.ui.viewpager.CustomViewPager;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.analysis.LoginRegisterTrackEventTask;
import com.torvivex.justdating.webservice.task.analysis.NewAppEventTask;
import com.torvivex.justdating.webservice.task.analysis.type.RegisterFlowType;
import com.torvivex.justdating.webservice.task.analysis.type.RegisterScreenType;
import com.torvivex.justdating.webservice.task.auth.entity.MobileSendAuthCodeResponseEntity;
import com.torvivex.justdating.webservice.task.login.LoginTaskListener;
import com.torvivex.justdating.webservice.task.login.entity.LoginResponseEntity;
import com.torvivex.justdating.webservice.task.photo.UploadPhotoTask;
import com.torvivex.justdating.webservice.task.photo.entity.PhotoResponseEntity;
import com.torvivex.justdating.webservice.task.register.RegisterTask;
import com.torvivex.justdating.webservice.task.register.ThirdPartyRegisterTask;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.binding2.ActivityNewRegisterBinding;

public class NewRegisterActivity extends BaseActivity implements ViewPager.OnPageChangeListener,
        UploadPhotoTask.UploadPhotoResponseListener, RegisterTask.RegisterTaskListener,
        ThirdPartyRegisterTask.ThirdPartyRegisterTaskListener, LoginTaskListener {
    /**
     * The index of the page now shown. onPageSelected and goToPreviousStep set it, and
     * saveStepInput increments it.
     */
    private int currentStep;
    /**
     * True when the intent has no phone auth-code extra, or when that extra is empty. It picks the
     * page list, the step mapping, the register task and the tracking flow type.
     */
    private boolean isThirdParty;
    private ActivityNewRegisterBinding binding;
    /**
     * Only set in the phone flow. navigateAfterRegister and registerByPhone read it, so the
     * third-party path must never reach them.
     */
    private MobileSendAuthCodeResponseEntity mobileAuthCodeResponse;
    private PasswordRegisterFragment passwordFragment;
    private BirthdayFragment birthdayFragment;
    private GenderFragment genderFragment;
    private NicknameRegisterFragment nicknameFragment;
    private PhotoRegisterFragment photoFragment;
    private LikeMessageFragment likeMessageFragment;
    private AreaFragment cityFragment;
    private String birthday;
    private String gender;
    private String city;
    /**
     * Local image path taken from the last page. uploadPhoto turns it into a File, so it must be
     * set before submission.
     */
    private String photoFilePath;
    private String nickname;
    private String likeMessage;
    private String password;
    /**
     * Null until the upload succeeds. Once it is set, a retried submission skips the upload and
     * goes straight to registration.
     */
    private String photoUrl;

    //Initial Functions

    private void setupToolbar() {
        this.setSupportActionBar(this.binding.toolbar);
    }

    private void setupViewPager() {
        List<Fragment> fragmentList = new ArrayList<>();
        // The order in this list fixes the step indices used in saveStepInput and onPageSelected.
        // Third-party page N matches phone page N+1.
        if(isThirdParty){
            fragmentList.add(getNicknameFragment());
            fragmentList.add(getGenderFragment());
            fragmentList.add(getBirthdayFragment());
            fragmentList.add(getCityFragment());
            fragmentList.add(getLikeMessageFragment());
            fragmentList.add(getPhotoFragment());
        }else{
            fragmentList.add(getPasswordFragment());
            fragmentList.add(getNicknameFragment());
            fragmentList.add(getGenderFragment());
            fragmentList.add(getBirthdayFragment());
            fragmentList.add(getCityFragment());
            fragmentList.add(getLikeMessageFragment());
            fragmentList.add(getPhotoFragment());
        }
        CustomViewPager viewPager = this.binding.customViewPager;
        // Swiping is turned off, so pages change only through setCurrentItem calls in this class.
        viewPager.setCanTouch(false);
        // Keeps every page alive, which lets pages keep their input and lets saveStepInput reach
        // the photo fragment before it is shown. For example, seven pages give a limit of six.
        viewPager.setOffscreenPageLimit(fragmentList.size() - 1);
        viewPager.setAdapter(new TabPagerAdapter(this.getSupportFragmentManager(), fragmentList));
        viewPager.addOnPageChangeListener(this);
        // Called directly so the first page gets its progress state and tracking events without
        // any page change.
        this.onPageSelected(0);
    }

    private void readIntentExtras() {
        if (getIntent() != null) {
            String jsonString = getIntent().getStringExtra("STRING_MOBILE_SEND_AUTH_CODE_RESPONSE_ENTITY");
            // A missing or empty extra selects the third-party flow. When the intent itself is
            // null, the field keeps its default of false.
            this.isThirdParty = StringUtils.isEmpty(jsonString);
            if (!this.isThirdParty) {
                this.mobileAuthCodeResponse = new Gson().fromJson(jsonString,
                        MobileSendAuthCodeResponseEntity.class);
            }
        }
    }

    //Private Functions

    public String getGender(){
        return this.gender;
    }

    private void onExitDialogConfirmed(DialogInterface dialogInterface, int i) {
        finish();
    }

    private void submitRegistration() {
        showProgressDialog("", getString(R.string.justdating_string00001669));
        // Submission can take two round trips. When no photo URL exists yet,
        // onUploadPhotoResponseSuccess stores the URL and then calls the register method for the
        // flow.
        if (StringUtils.isEmpty(this.photoUrl)) {
            this.uploadPhoto();
        } else if (this.isThirdParty) {
            registerByThirdParty();
        } else {
            registerByPhone();
        }
    }

    private void navigateAfterRegister() {
        // Logs in with the number from the auth-code response and the password from step 0, so the
        // new account is signed in without another prompt.
        LoginHelper.loginWithMobile(this, this.mobileAuthCodeResponse.getCountryCode(),
                this.mobileAuthCodeResponse.getCountryPrefix(),
                this.mobileAuthCodeResponse.getNationalNumber(),
                this.password);
    }

    private void registerByPhone() {
        executeTask(new RegisterTask(this,
                this.mobileAuthCodeResponse,
                this.photoUrl,
                this.gender,
                this.nickname,
                this.birthday,
                this.city,
                this.password,
                this.likeMessage));
    }

    private void trackStep(NewAppEventTask.StepActionType actionType) {
        // Each step event is tagged with the current flow, so the two funnels are reported apart.
        executeTask(new NewAppEventTask(isThirdParty ? NewAppEventTask.TrackActionType.THIRD_PARTY :
                NewAppEventTask.TrackActionType.MOBILE, actionType));
    }

    private void completeThirdPartyRegister(String identity) {
        LoginHelper.loginWithThirdParty(this, identity);
    }

    private void registerByThirdParty() {
        // The third-party flow reads phone and email from RegisterPreferences instead of an
        // auth-code response, and it sends no password.
        executeTask(new ThirdPartyRegisterTask(this,
                RegisterPreferences.getInstance().getPhoneNumber(),
                RegisterPreferences.getInstance().getEmail(),
                this.photoUrl,
                this.gender,
                this.nickname,
                this.birthday,
                this.city,
                this.likeMessage));
    }

    private void uploadPhoto() {
        // The photo path comes from the last page's value, so this runs only after that page has
        // called saveStepInput.
        File imageFile = new File(this.photoFilePath);
        executeTask(new UploadPhotoTask(this, imageFile));
    }

    private void setupAllListeners() {
        setupToolbar();
        setupViewPager();
    }

    /**
     * These getters create each fragment lazily and keep it. onAttachFragment may replace the
     * stored instance with one the fragment manager attached.
     */
    public BirthdayFragment getBirthdayFragment() {
        if (this.birthdayFragment == null) {
            this.birthdayFragment = new BirthdayFragment();
        }
        return this.birthdayFragment;
    }

    public AreaFragment getCityFragment() {
        if (this.cityFragment == null) {
            this.cityFragment = new AreaFragment();
        }
        return this.cityFragment;
    }

    public GenderFragment getGenderFragment() {
        if (this.genderFragment == null) {
            this.genderFragment = new GenderFragment();
        }
        return this.genderFragment;
    }

    public LikeMessageFragment getLikeMessageFragment() {
        if(this.likeMessageFragment == null){
            this.likeMessageFragment = new LikeMessageFragment();
        }
        return this.likeMessageFragment;
    }

    public NicknameRegisterFragment getNicknameFragment() {
        if (this.nicknameFragment == null) {
            this.nicknameFragment = new NicknameRegisterFragment();
        }
        return this.nicknameFragment;
    }

    public PhotoRegisterFragment getPhotoFragment() {
        if (this.photoFragment == null) {
            this.photoFragment = new PhotoRegisterFragment();
        }
        return this.photoFragment;
    }

    public PasswordRegisterFragment getPasswordFragment() {
        if (this.passwordFragment == null) {
            this.passwordFragment = new PasswordRegisterFragment();
        }
        return this.passwordFragment;
    }

    public boolean isThirdParty() {
        return this.isThirdParty;
    }

    // Stores the current step's input and moves on; the last step submits the registration
    protected void saveStepInput(String value) {
        if(isThirdParty){
            switch (this.currentStep){
                case 0://nicknameFragment
                    this.nickname=value;
                    break;
                case 1://genderFragment
                    this.gender=value;
                    // The photo page is told to update as soon as gender is stored. It already
                    // exists because every page is kept alive offscreen.
                    getPhotoFragment().updateState();
                    break;
                case 2://birthdayFragment
                    this.birthday=value;
                    break;
                case 3://cityFragment
                    this.city=value;
                    break;
                case 4://likeMessageFragment
                    this.likeMessage=value;
                    break;
                // Reached from the photo page, or from a male user's auto-skip after
                // onPageSelected has already moved past step 4.
                case 5:
                    this.photoFilePath=value;
                    this.submitRegistration();
                    return;
            }
        }else{//手机账户注册
            // The same fields as the third-party switch, shifted up by one because password is
            // step 0 here.
            switch (this.currentStep) {
                case 0://passwordFragment
                    this.password=value;
                    break;
                case 1://NicknameFragment
                    this.nickname = value;
                    break;
                case 2:
                    this.gender = value;
                    getPhotoFragment().updateState();
                    break;
                case 3:
                    this.birthday = value;
                    break;
                case 4:
                    this.city = value;
                    break;
                case 5:
                    this.likeMessage = value;
                    break;
                case 6:
                    this.photoFilePath = value;
                    this.submitRegistration();
                    return;
            }
        }

        // setCurrentItem makes the pager report the page change, which runs onPageSelected and may
        // trigger an auto-skip for the new page.
        int newStep = ++this.currentStep;
        binding.customViewPager.setCurrentItem(newStep);
    }

    public void goToPreviousStep() {
        if (this.currentStep > 0) {
            this.currentStep = this.currentStep - 1;
            // Going back from the photo page skips the like-message page for male users. Example
            // for a male phone user on step 6: the step drops to 5, then the check drops it to 4,
            // the city page. Landing on 5 would run the auto-skip in onPageSelected and push the
            // user forward to the photo page again.
            if(StringUtils.isMale(getGender())){
                if(isThirdParty && this.currentStep==4){
                    this.currentStep -=1;
                }else if(!isThirdParty && this.currentStep==5){
                    this.currentStep -=1;
                }
            }
            this.binding.customViewPager.setCurrentItem(currentStep);
        } else {
            // On the first page, back asks to confirm leaving. The negative button just closes the
            // dialog, and the positive one finishes the activity.
            new AlertDialog.Builder(this)
                    .setMessage(R.string.justdating_string00000271)
                    .setNegativeButton(R.string.justdating_string00000005, null)
                    .setPositiveButton(R.string.justdating_string00000148, (dialogInterface, i) ->
                            onExitDialogConfirmed(dialogInterface, i))
                    .show();
        }
    }

    //Android Overridden Functions

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_alpha_in_duration_300,
                R.anim.activity_alpha_out_duration_300);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        // When the fragment manager re-attaches fragments, for example after the activity is
        // recreated, their instances replace the cached fields. This keeps the getters, and calls
        // such as updateState, pointed at the fragments actually shown.
        if (fragment instanceof PasswordRegisterFragment) {
            this.passwordFragment = (PasswordRegisterFragment) fragment;
        } else if (fragment instanceof  NicknameRegisterFragment) {
            this.nicknameFragment = (NicknameRegisterFragment) fragment;
        } else if (fragment instanceof GenderFragment) {
            this.genderFragment = (GenderFragment) fragment;
        } else if (fragment instanceof BirthdayFragment) {
            this.birthdayFragment = (BirthdayFragment) fragment;
        } else if (fragment instanceof AreaFragment) {
            this.cityFragment = (AreaFragment) fragment;
        } else if (fragment instanceof LikeMessageFragment) {
            this.likeMessageFragment = (LikeMessageFragment) fragment;
        } else if (fragment instanceof PhotoRegisterFragment) {
            this.photoFragment = (PhotoRegisterFragment) fragment;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_alpha_in_duration_300,
                R.anim.activity_alpha_out_duration_300);
        this.binding = ActivityNewRegisterBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());

        // The intent must be read before the pager is built, because setupViewPager picks its page
        // list from isThirdParty.
        readIntentExtras();
        setupAllListeners();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key always steps back through the wizard and is consumed. Every other
        // key returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.goToPreviousStep();
            return true;
        }
        return false;
    }

    @Override
    public void onLoginTaskFailed(int errorCode, String errorMessage, String otherLoginData) {
        dismissProgressDialog();
        handleResponseError(errorCode, errorMessage);
    }

    @Override
    public void onLoginTaskNetworkError(ErrorType errorType) {
        dismissProgressDialog();
        handleNetworkError(errorType, true);
    }

    @Override
    public void onLoginTaskSuccess(LoginResponseEntity responseEntity) {
        // Registration data is cleared only after the login succeeds, so a failed login keeps the
        // values that RegisterPreferences holds.
        dismissProgressDialog();
        RegisterPreferences.getInstance().clear();
        AppBroadcasts.sendLoginSuccess(this);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like the back key here.
        if (item.getItemId() == android.R.id.home) {
            this.goToPreviousStep();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The page index is stored first, because the male skip below calls saveStepInput, and
        // that method reads currentStep.
        this.currentStep = position;
        boolean showProgress;
        RegisterScreenType registerScreenType = null;
        RegisterFlowType registerFlowType;
        int progress = 0;
        NewAppEventTask.StepActionType stepActionType = null;
        // Progress stays 0 for the early pages, so the bar is hidden there. From birthday on it
        // shows 50, 66, 83 and 100.
        if(isThirdParty){//判断第三方账号登入
            registerFlowType = RegisterFlowType.GOOGLE_REGISTER;
            switch (position){
                case 0:
                    registerScreenType = RegisterScreenType.NICKNAME;
                    stepActionType = NewAppEventTask.StepActionType.NICKNAME;
                    break;
                case 1:
                    registerScreenType = RegisterScreenType.GENDER;
                    stepActionType = NewAppEventTask.StepActionType.GENDER;
                    break;
                case 2:
                    registerScreenType = RegisterScreenType.BIRTHDAY;
                    progress = 50;
                    stepActionType = NewAppEventTask.StepActionType.BIRTHDAY;
                    break;
                case 3:
                    registerScreenType = RegisterScreenType.AREA;
                    progress = 66;
                    stepActionType = NewAppEventTask.StepActionType.CITY;
                    break;
                case 4:
                    // A male user's like-message page is stored as an empty string and skipped at
                    // once. The early return skips the progress update and the tracking for that
                    // page.
                    if(StringUtils.isMale(getGender())){
                        this.saveStepInput("");
                        return;
                    }else{
                        registerScreenType = RegisterScreenType.LIKE_MESSAGE;
                        progress = 83;
                        stepActionType = NewAppEventTask.StepActionType.LIKE_MESSAGE;
                    }
                    break;
                case 5:
                    registerScreenType = RegisterScreenType.PHOTO;
                    progress = 100;
                    stepActionType = NewAppEventTask.StepActionType.PHOTO;
                    break;
            }
        }else {
            registerFlowType = RegisterFlowType.PHONE_REGISTER;
            switch (position) {
                case 0:
                    registerScreenType = RegisterScreenType.PASSWORD;
                    stepActionType = NewAppEventTask.StepActionType.PASSWORD;
                    break;
                case 1:
                    registerScreenType = RegisterScreenType.NICKNAME;
                    stepActionType = NewAppEventTask.StepActionType.NICKNAME;
                    break;
                case 2:
                    registerScreenType = RegisterScreenType.GENDER;
                    stepActionType = NewAppEventTask.StepActionType.GENDER;
                    break;
                case 3:
                    registerScreenType = RegisterScreenType.BIRTHDAY;
                    progress = 50;
                    stepActionType = NewAppEventTask.StepActionType.BIRTHDAY;
                    break;
                case 4:
                    registerScreenType = RegisterScreenType.AREA;
                    progress = 66;
                    stepActionType = NewAppEventTask.StepActionType.CITY;
                    break;
                case 5:
                    if(StringUtils.isMale(getGender())){
                        this.saveStepInput("");
                        return;
                    }else{
                        registerScreenType = RegisterScreenType.LIKE_MESSAGE;
                        progress = 83;
                        stepActionType = NewAppEventTask.StepActionType.LIKE_MESSAGE;
                    }
                    break;
                case 6:
                    registerScreenType = RegisterScreenType.PHOTO;
                    progress = 100;
                    stepActionType = NewAppEventTask.StepActionType.PHOTO;
                    break;
            }

        }
        // Example: phone position 4 is the city page, so progress is 66, the bar is visible and
        // set to 66.
        showProgress = progress != 0;
        this.binding.pageStateProgressView.setVisibility(showProgress ? View.VISIBLE : View.INVISIBLE);
        this.binding.pageStateProgressView.setProgress(progress);
        // Both values stay null for a position outside the switch, so neither event is sent for
        // it.
        if (stepActionType != null) {
            this.trackStep(stepActionType);
        }
        if (registerScreenType != null) {
            executeTask(new LoginRegisterTrackEventTask(
                    registerFlowType,
                    registerScreenType,
                    null,
                    null,
                    null)
            );
        }

    }

    @Override
    public void onRegisterTaskFailed(int errorCode, String errorMessage, String failureCode) {
        // The progress dialog is dismissed on failure. On success it stays up until a login
        // callback dismisses it.
        dismissProgressDialog();
        handleResponseError(errorCode, errorMessage);
        // The failure event is still reported with gender and the failure code returned by the task.
        executeTask(new LoginRegisterTrackEventTask(
                RegisterFlowType.PHONE_REGISTER,
                RegisterScreenType.REGISTER_DONE,
                null,
                this.getGender(),
                failureCode)
        );
    }

    @Override
    public void onRegisterTaskNetworkError(ErrorType errorType) {
        dismissProgressDialog();
        handleNetworkError(errorType, true);
    }

    @Override
    public void onRegisterTaskSuccess() {
        this.trackStep(NewAppEventTask.StepActionType.REGISTER_SUCCESS);
        // A completion event goes out under the phone flow, with gender and no failure code.
        executeTask(new LoginRegisterTrackEventTask(
                RegisterFlowType.PHONE_REGISTER,
                RegisterScreenType.REGISTER_DONE,
                null,
                this.getGender(),
                null)
        );
        // The analytics event token is picked by the stored gender.
        final boolean isMale = StringUtils.isMale(NewRegisterActivity.this.gender);
        Adjust.trackEvent(isMale ? new AdjustEvent("9gwmgf") : new AdjustEvent("3baxqk"));
        // The progress dialog is not dismissed here. It stays up during the login that follows and
        // is dismissed by the onLoginTask callbacks.
        navigateAfterRegister();
    }

    @Override
    public void onThirdPartyRegisterTaskFailed(int errorCode, String errorMessage, String failureCode) {
        dismissProgressDialog();
        handleResponseError(errorCode, errorMessage);
        // The same completion tracking as the phone path, but under the third-party flow type.
        executeTask(new LoginRegisterTrackEventTask(
                RegisterFlowType.GOOGLE_REGISTER,
                RegisterScreenType.REGISTER_DONE,
                null,
                this.getGender(),
                failureCode)
        );
    }

    @Override
    public void onThirdPartyRegisterTaskNetworkError(ErrorType errorType) {
        dismissProgressDialog();
        handleNetworkError(errorType, true);
    }

    @Override
    public void onThirdPartyRegisterTaskSuccess() {
        this.trackStep(NewAppEventTask.StepActionType.REGISTER_SUCCESS);
        executeTask(new LoginRegisterTrackEventTask(
                RegisterFlowType.GOOGLE_REGISTER,
                RegisterScreenType.REGISTER_DONE,
                null,
                this.getGender(),
                null)
        );
        final boolean isMale = StringUtils.isMale(NewRegisterActivity.this.gender);
        Adjust.trackEvent(isMale ? new AdjustEvent("9gwmgf") : new AdjustEvent("3baxqk"));
        // The phone number saved in RegisterPreferences is passed as the third-party login
        // identity.
        completeThirdPartyRegister(RegisterPreferences.getInstance().getPhoneNumber());
    }

    @Override
    public void onUploadPhotoResponseFailed(int errorCode, String errorMessage) {
        // A failed upload leaves photoUrl null, so the next submission uploads the photo again.
        dismissProgressDialog();
        handleResponseError(errorCode, errorMessage);
    }

    @Override
    public void onUploadPhotoResponseNetworkError(ErrorType errorType) {
        dismissProgressDialog();
        handleNetworkError(errorType, true);
    }

    @Override
    public void onUploadPhotoResponseSuccess(PhotoResponseEntity responseEntity) {
        // The URL is stored before registering, so if registration fails, a retry reuses it and
        // skips the upload.
        this.photoUrl = responseEntity.getImagePath();
        if (this.isThirdParty) {
            this.registerByThirdParty();
        } else {
            this.registerByPhone();
        }
    }
}
