/*
 * Runs a five-step wizard for posting a date inside a panel that slides up over the screen. On
 * start it requests the date options from the server. Once they arrive, it builds the step
 * fragments into a pager, and the fragments read those options back through the protected getters
 * and move between steps with setPage. submitDating gathers every fragment's selection into one
 * create request. Success, or a close or cancel tap, slides the panel down, and the end of that
 * slide finishes the activity; two create error codes open purchase screens instead.
 */
package com.torvivex.justdating.activity.dating;

import app.util.DensityUtils;

import com.torvivex.justdating.activity.base.BaseActivity;
import com.torvivex.justdating.activity.base.TabPagerAdapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import app.binding2.ActivityCreateDatingBinding;

import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.purchase.PurchasePageType;
import com.torvivex.justdating.activity.purchase.entity.PurchaseInputDataEntity;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.ui.viewpager.CustomViewPager;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.analysis.ScreenEventTask;
import com.torvivex.justdating.webservice.task.analysis.type.ScreenActionType;
import com.torvivex.justdating.webservice.task.analysis.type.ScreenType;
import com.torvivex.justdating.webservice.task.dating.CreateDatingTask;
import com.torvivex.justdating.webservice.task.dating.DatingOptionTask;
import com.torvivex.justdating.webservice.task.dating.entity.CreateDatingResponseEntity;
import com.torvivex.justdating.webservice.task.dating.entity.DatingOptionEntity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class CreateDatingActivity extends BaseActivity implements CreateDatingTask.CreateDatingTaskListener, DatingOptionTask.DatingOptionTaskListener {
    private ActivityCreateDatingBinding binding;

    /**
     * Each step fragment is created lazily by its get method, so setupTabs and submitDating work
     * on the same instances.
     */
    private DatingTimeFragment typeFragment;
    private DatingLocationFragment locationFragment;
    private DatingPlayerFragment wineFragment;
    private DatingActionFragment ageFragment;
    private DatingOptionFragment topFragment;

    /**
     * Stays null until an option response arrives, and is set back to null by a null response; the
     * cost, minute and wine getters return 0 while it is null.
     */
    private DatingOptionEntity datingOptionEntity;

    /**
     * Holds the pages in step order. It is non-empty once setupTabs has run, and setupTabs uses
     * that to build the pages only once.
     */
    private final List fragments = new ArrayList<>();

    /**
     * True until the first option response. A null first response triggers one automatic reload; a
     * null response after that shows the error view.
     */
    private boolean firstLoad = true;

    @Override
    public void finish() {
        super.finish();
        // Applies the same fade on close as on open.
        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
        binding = ActivityCreateDatingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setContentContainerId(binding.viewPager.getId());

        updateBackButton();

        bindClickListeners();

        // The loading view stays up until an option callback replaces it with content or an error.
        showLoadingView();
        loadDatingOption();

        // The panel starts sliding in 250 ms after creation, whether or not the options have
        // loaded yet.
        new Handler().postDelayed(() -> showPanel(), 250);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs the screen event on every resume, not only on first creation.
        executeTask(new ScreenEventTask(ScreenType.DATE_NEW));
    }

    /**
     * Hides the back arrow on the first step. The click listener captures the position at the
     * moment of this call, so it must run again after every page change, as setPage does. For
     * example, on page 2 the arrow leads to page 1.
     */
    private void updateBackButton() {
        int position = binding.viewPager.getCurrentItem();
        binding.backView.setVisibility(position > 0 ? View.VISIBLE : View.GONE);
        binding.backView.setOnClickListener(v -> onBackButtonClick(position, v));
    }

    private void bindClickListeners() {
        // Both the root frame and the close view slide the panel out, which ends in finish().
        binding.rootFrame.setOnClickListener(this::onCloseClick);
        binding.closeView.setOnClickListener(this::onCancelClick);
    }

    private void setupTabs() {
        // Keeps a later successful option response, such as after a loadData reload, from adding
        // the fragments twice.
        if (!fragments.isEmpty())
            return;

        fragments.add(getTypeFragment());
        fragments.add(getLocationFragment());
        fragments.add(getWineFragment());
        fragments.add(getAgeFragment());
        fragments.add(getTopFragment());

        CustomViewPager viewPager = binding.viewPager;
        TabLayout tabLayout = binding.tabLayout;

        tabLayout.setVisibility(fragments.size() > 1 ? View.VISIBLE : View.GONE);
        tabLayout.setupWithViewPager(viewPager, true);
        viewPager.setScrollSpeed(0);
        viewPager.setCanTouch(false);
        // With five pages this keeps four offscreen pages alive. All fragments then keep their
        // selections until submitDating reads them.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
    }

    private DatingLocationFragment getLocationFragment() {
        if (locationFragment == null) {
            locationFragment = new DatingLocationFragment();
        }
        return locationFragment;
    }

    private DatingOptionFragment getTopFragment() {
        if (topFragment == null) {
            topFragment = new DatingOptionFragment();
        }
        return topFragment;
    }

    private DatingPlayerFragment getWineFragment() {
        if (wineFragment == null) {
            wineFragment = new DatingPlayerFragment();
        }
        return wineFragment;
    }

    private DatingTimeFragment getTypeFragment() {
        if (typeFragment == null) {
            typeFragment = new DatingTimeFragment();
        }
        return typeFragment;
    }

    private DatingActionFragment getAgeFragment() {
        if (ageFragment == null) {
            ageFragment = new DatingActionFragment();
        }
        return ageFragment;
    }

    private void onBackButtonClick(int position, View v) {
        // setPage ignores -1, so this does nothing when called with position 0.
        setPage(position - 1);
    }

    private void onCloseClick(View v) {
        animatePanel(false);
    }

    private void onCancelClick(View v) {
        animatePanel(false);
    }

    private void showPanel() {
        animatePanel(true);
    }

    private void goToPurchase() {
        PurchaseInputDataEntity inputDataEntity = new PurchaseInputDataEntity();
        inputDataEntity.setPageType(PurchasePageType.CREATE_DATING);
        ActivityNavigator.openPurchaseLike(this, inputDataEntity);
    }

    private void loadDatingOption() {
        executeTask(new DatingOptionTask(this));
    }

    /**
     * DatingLocationFragment reads this while it builds its view; it is null if the options have
     * not loaded yet.
     */
    protected DatingOptionEntity getDatingOptionEntity() {
        return datingOptionEntity;
    }

    protected int getTopCost() {
        return datingOptionEntity == null ? 0 : datingOptionEntity.getTopCost();
    }

    protected int getTopMinute() {
        return datingOptionEntity == null ? 0 : datingOptionEntity.getTopMinute();
    }

    protected int getWineDrop() {
        return datingOptionEntity == null ? 0 : datingOptionEntity.getWineDrop();
    }

    /**
     * Logs the post action first. The progress dialog stays up until one of the three create
     * callbacks dismisses it. Top cost and minute are sent only when the top option is checked. If
     * it is unchecked, both are sent as -1, whatever the loaded options hold.
     */
    protected void submitDating() {
        executeTask(new ScreenEventTask(ScreenType.DATE_NEW, ScreenActionType.DATE_POST));

        showProgressDialog();
        executeTask(new CreateDatingTask(this,
                             getLocationFragment().getCityKeys(),
                             getTypeFragment().getSelectedCode(),
                             getAgeFragment().getSelectedCode(),
                             getWineFragment().getSelectedValue(),
                             getTopFragment().getInputText(),
                            getTopFragment().getSelectedType(),
                             getTopFragment().isCheckedOption() ? getTopCost() : -1,
                             getTopFragment().isCheckedOption() ? getTopMinute() : -1
       ));

    }

    /**
     * Ignores out-of-range positions, which includes every call made before setupTabs has filled
     * the list.
     */
    protected void setPage(int position) {
        if (position >= 0 && position < fragments.size()) {
            binding.viewPager.setCurrentItem(position);
            updateBackButton();
        }
    }

    /**
     * To show, the panel slides from 200 dp below its resting place up to 0. To hide, it slides
     * from 0 down by its own measured height, then becomes GONE and the activity finishes, so
     * every close path ends here. Both slides take 200 ms and decelerate.
     */
    protected void animatePanel(final boolean show) {
        final View panel = binding.contentView;

        float height = DensityUtils.dpToPx(this, 200);

        float startY = show ? height : 0;
        float endY = show ? 0 : panel.getMeasuredHeight();

       // Sets the start offset before starting, so the first frame is not drawn at the resting
       // place.
       panel.setTranslationY(startY);
        ObjectAnimator translation = ObjectAnimator.ofFloat(panel, "translationY", startY, endY);
        translation.setInterpolator(new DecelerateInterpolator());

        AnimatorSet animationSet = new AnimatorSet();
        animationSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (show) {
                    panel.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!show) {
                    panel.setVisibility(View.GONE);
                    finish();
                }
            }
        });
        animationSet.setDuration(200);
        animationSet.playTogether(translation);
        animationSet.start();
    }

    @Override
    protected void loadData() {
        showLoadingView();
        loadDatingOption();
    }

    @Override
    public void onCreateDatingSuccess(CreateDatingResponseEntity entity) {
        // On success it shows a toast, dismisses the dialog and slides the panel out, which
        // finishes the activity.
        Toast.makeText(CreateDatingActivity.this, R.string.justdating_string00000250, Toast.LENGTH_SHORT).show();
        dismissProgressDialog();
        animatePanel(false);
    }

    @Override
    public void onCreateDatingFailed(int errorCode, String errorMessage) {
        dismissProgressDialog();
        // Every error code goes to handleResponseError. Code -2 also opens the purchase page with
        // the create-dating page type, and -3 opens the wine-drop purchase page.
        handleResponseError(errorCode, errorMessage);
        if (errorCode == -2) {
            goToPurchase();
        } else if (errorCode == -3) {
            ActivityNavigator.openPurchaseWineDrop(this);
        }
    }

    @Override
    public void onCreateDatingNetworkError(ErrorType errorType) {
        dismissProgressDialog();
        handleNetworkError(errorType, true);
    }

    @Override
    public void onDatingOptionTaskResponseSuccess(DatingOptionEntity datingOptionEntity) {
        // Stored even when null, so the getters fall back to 0.
        this.datingOptionEntity = datingOptionEntity;
        if (datingOptionEntity != null) {
            setupTabs();
            showContentView();
        } else if (firstLoad) {
            loadDatingOption();
        } else {
            showErrorView(getString(R.string.justdating_string00002076));
        }
        firstLoad = false;
    }

    @Override
    public void onDatingOptionTaskResponseFailed(int errorCode, String errorMessage) {
        // The pages are not built on failure, so only a later successful reload shows the wizard.
        hideLoadingView();
        handleResponseError(errorCode, errorMessage);
    }

    @Override
    public void onDatingOptionTaskResponseNetworkError(ErrorType errorType) {
        // Unlike the failure path, this leaves the loading view in place.
        handleNetworkError(errorType, false);
    }
}
