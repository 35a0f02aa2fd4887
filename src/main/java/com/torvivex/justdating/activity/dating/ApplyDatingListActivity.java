/*
 * Shows, in a two-column grid, the members who applied to a dating. The list comes from a JSON
 * string in the launching intent, and the dating id comes with it. Tapping an item opens a chat
 * with that member if they were already chosen; otherwise it sends an AgreeDatingTask. The tapped
 * position is stored in selectedPosition so the success callback can mark that item chosen,
 * refresh its row and broadcast the member id. Avatar taps open either the mobile auth screen or
 * the member's profile. Screen analytics events are sent on resume and before each item action.
 */
package com.torvivex.justdating.activity.dating;

import app.util.StringUtils;

import com.torvivex.justdating.activity.base.BaseActivity;

import dating.ApplyDatingItemBinder;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.profile.FromPageType;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.helper.AppBroadcasts;
import com.torvivex.justdating.manager.UserPreferences;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.analysis.ScreenEventTask;
import com.torvivex.justdating.webservice.task.analysis.type.ScreenActionType;
import com.torvivex.justdating.webservice.task.analysis.type.ScreenType;
import com.torvivex.justdating.webservice.task.dating.AgreeDatingTask;
import com.torvivex.justdating.webservice.task.dating.entity.ApplyDatingItemEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import app.binding2.ActivityApplyDatingListBinding;

import multitype.MultiTypeAdapter;

public class ApplyDatingListActivity extends BaseActivity implements
        ApplyDatingItemBinder.OnItemClickListener,
        AgreeDatingTask.AgreeDatingTaskListener {

    private ActivityApplyDatingListBinding binding;
    private String datingId;
    /**
     * Filled only from the intent extras, before the adapter is built. The binder gets this same
     * list instance, so setChose on an item shows after notifyItemChanged.
     */
    private final List<ApplyDatingItemEntity> items = new ArrayList<>();
    private MultiTypeAdapter adapter;
    /**
     * Written in onItemClick and read by onAgreeDatingTaskSuccess; it starts at 0.
     */
    private int selectedPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same fade pair is applied when the screen opens and again in finish.
        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
        binding = ActivityApplyDatingListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        readIntentExtras();
        setupToolbar();

        // With an empty list the empty view is shown, the recycler gets no layout manager or
        // adapter, and adapter stays null.
        if (!items.isEmpty()) {
            setupRecyclerLayout();
            setupAdapter();
        } else {
            showEmptyView(null, R.drawable.icon_sad_gr_44,
                    -1, R.string.justdating_string00001169,
                    -1, null);
        }
    }

    private void setupRecyclerLayout() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        binding.recyclerView.setLayoutManager(layoutManager);
    }

    private void setupToolbar() {
        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(R.string.justdating_string00001347);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_nav_back);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    private void readIntentExtras() {
        // datingId is read only when the list JSON is non-empty, so with no list it stays null.
        if (getIntent() == null) return;
        String listJson = getIntent().getStringExtra("INPUT_STRING_APPLY_DATING_LIST_JSON");
        if (StringUtils.isNotEmpty(listJson)) {
            items.addAll(new Gson().fromJson(listJson, new TypeToken<List<ApplyDatingItemEntity>>() {
            }.getType()));
            datingId = getIntent().getStringExtra("INPUT_STRING_DATING_ID");
        }
    }

    private void onNavigationClick(View view) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics
        executeTask(new ScreenEventTask(ScreenType.DATE_APPLY_LIST));
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
    }

    /**
     * The listener is this activity, so the result comes back through the onAgreeDatingTask
     * callbacks below.
     */
    private void agreeDating(String memberId) {
        executeTask(new AgreeDatingTask(this, datingId, memberId, 1));
    }

    private void setupAdapter() {
        RecyclerView rv = binding.recyclerView;
        // A single binder over the shared items list; this activity receives its item and avatar
        // clicks.
        List binders = new ArrayList<>();
        binders.add(new ApplyDatingItemBinder(this, items));
        adapter = new MultiTypeAdapter(this, binders);
        rv.setAdapter(adapter);
    }

    @Override
    public void onItemClick(int position) {
        if (items.isEmpty()) return;
        // Ignores positions outside the list; for example, position 3 with three items returns
        // here.
        if (position < 0 || position >= items.size()) return;
        selectedPosition = position;

        ApplyDatingItemEntity item = items.get(position);
        // A positive chose value leads to the chat room; 0 or below sends an agree request. Each
        // path first logs a screen event with the member id and dating id.
        if (item.getChose() > 0) {
            // Go to chat room
            executeTask(new ScreenEventTask(ScreenType.DATE_APPLY_LIST,
                    ScreenActionType.CHAT_ROOM,
                    item.getMemberId(), datingId));
            ActivityNavigator.openChatRoom(this, item.getMemberId());
        } else {
            // Agree dating
            executeTask(new ScreenEventTask(ScreenType.DATE_APPLY_LIST,
                    ScreenActionType.DATE_ACCEPT,
                    item.getMemberId(), datingId));
            agreeDating(item.getMemberId());
        }
    }

    @Override
    public void onAvatarClick(int position) {
        if (items.isEmpty()) return;
        if (position < 0 || position >= items.size()) return;

        // When mobileAuthType is 1, the mobile auth screen opens with "auth" instead of the
        // profile.
        if (UserPreferences.getInstance().getInitEntity().getMobileAuthType() == 1) {
            ActivityNavigator.openMobileAuth(this, "auth");
        } else {
            ActivityNavigator.openUserProfile(this,
                    items.get(position).getMemberId(),
                    FromPageType.DATING_PAGE.getPageType());
        }
    }

    @Override
    public void onAgreeDatingTaskFailed(int errorCode, String message) {
        // Each result callback dismisses the loading indicator before reporting the outcome.
        dismissLoading();
        showApiError(errorCode, message);
    }

    @Override
    public void onAgreeDatingTaskNetworkError(ErrorType errorType) {
        dismissLoading();
        showNetworkError(errorType, true);
    }

    @Override
    public void onAgreeDatingTaskSuccess() {
        dismissLoading();
        // Uses the position from the last onItemClick. Setting chose to 1 makes the next tap on
        // this item open the chat instead of agreeing again.
        ApplyDatingItemEntity item = items.get(selectedPosition);
        item.setChose(1);
        adapter.notifyItemChanged(selectedPosition);
        AppBroadcasts.sendAgreeDatingSuccess(this, item.getMemberId());
    }
}
