/*
 * Shows the photos exchanged with one member in a paged three-column grid. The member id comes
 * from an intent extra, and each ChatPhotoListTask request carries the nextPage cursor. The task
 * callbacks update the photo list, the cursor and two flags, then call bindAdapter. bindAdapter
 * turns those flags into the loading footer, the retry footer and whether scrolling to the end
 * fetches the next page. Tapping a photo reads its URL from a JSON string and opens it in
 * PhotoShow.
 */
package com.torvivex.justdating.activity.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;

import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.base.BaseJustDatingActivity;
import com.torvivex.justdating.activity.chat.adapter.ChatPhotoListItemViewType;
import com.torvivex.justdating.ui.recyclerview.CustomRecyclerView;
import com.torvivex.justdating.ui.recyclerview.RecyclerViewAdapter;
import com.torvivex.justdating.ui.recyclerview.adapter.RetryViewType;
import com.torvivex.justdating.ui.recyclerview.adapter.VerticalLoadingViewType;
import com.torvivex.justdating.util.StringUtil;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.chat.ChatPhotoListTask;
import com.torvivex.justdating.webservice.task.chat.entity.ChatPhotoDataItemEntity;
import com.galsarex.photo.PhotoShow;

import galsarex.com.jddate.databinding.ActivityChatPhotoListBinding;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatPhotoListActivity extends BaseJustDatingActivity implements CustomRecyclerView.CustomRecyclerViewScrollListener, RetryViewType.RetryButtonViewTypeListener, ChatPhotoListTask.ChatPhotoListTaskListener,
                                                                            ChatPhotoListItemViewType.ChatPhotoListItemViewTypeListener {
    /**
     * Intent extra key for the member id; without a non-empty value the activity finishes at once.
     */
    public static final String STRING_MEMBER_ID = "STRING_MEMBER_ID";

    private ActivityChatPhotoListBinding binding;

    // ===== Data =====
    private String memberId;

    /**
     * Paging cursor sent with each request. It starts null, and an empty value or "-1" from the
     * server means there are no more pages.
     */
    private String nextPage;

    /**
     * Mutated in place and never reassigned; this instance is the one handed to
     * ChatPhotoListItemViewType in bindAdapter.
     */
    private final List<ChatPhotoDataItemEntity> chatPhotoDataItemEntityList = new ArrayList<>();

    /**
     * Set when a later page fails on the network; it shows the retry footer and stops loading on
     * scroll until the footer is tapped.
     */
    private boolean isNetworkError = false;

    private boolean hasNextPage = true;

    // ===== UI =====
    private RecyclerViewAdapter adapter;

    private RetryViewType retryViewType;

    private VerticalLoadingViewType verticalLoadingViewType;

    // ===== Init value =====
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Finishes before any layout is set when the member id is missing.
        if (!initValue()) {
            finish();
            return;
        }

        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);

        binding = ActivityChatPhotoListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setContentContainerId(R.id.activityAllChatPhotoList_customRecyclerView);

        bindContentView();

        // Only the first request uses the full-screen loading view; later pages show the loading
        // footer instead.
        showLoadingView();
        requestChatPhotoListTask();
    }

    private boolean initValue() {
        if (getIntent() == null)
            return false;

        memberId = getIntent().getStringExtra(STRING_MEMBER_ID);
        return !StringUtil.isEmpty(memberId);
    }

    // ===== menu =====
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Also applied after finish so that closing fades the same way opening does.
        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
    }

    // ===== Bind =====
    private void bindContentView() {
        bindToolBar();
        bindRecyclerView();
    }

    private void bindToolBar() {
        Toolbar toolbar = binding.activityAllChatPhotoListToolbar;
        toolbar.setTitle("");
        toolbar.setBackgroundResource(R.color.color_main);
        setSupportActionBar(toolbar);
    }
    private void bindPhotoCountTextView(String photoCount) {
        if (StringUtil.isEmpty(photoCount))
            return;

        binding.activityAllChatPhotoListPhotoCountTextView.setVisibility(View.VISIBLE);
        // The string resource holds a "##" placeholder that is replaced by the count text as
        // given, so "12" is inserted as is.
        binding.activityAllChatPhotoListPhotoCountTextView.setText(getString(R.string.justdating_string00001820).replace("##", photoCount));
    }


    private void bindRecyclerView() {
        binding.activityAllChatPhotoListCustomRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
    }

    private void bindAdapter() {
        CustomRecyclerView customRecyclerView = binding.activityAllChatPhotoListCustomRecyclerView;

        // The adapter and both footer types are created only on the first bind; later calls just
        // refresh visibility and data.
        if (adapter == null) {
            List<RecyclerViewAdapter.ViewTypeInterface> viewTypeList = new ArrayList<>();
            viewTypeList.add(new ChatPhotoListItemViewType(this, chatPhotoDataItemEntityList));
            viewTypeList.add(retryViewType = new RetryViewType(this));
            viewTypeList.add(verticalLoadingViewType = new VerticalLoadingViewType());

            adapter = new RecyclerViewAdapter(this, viewTypeList);
            customRecyclerView.setAdapter(adapter);
        }

        // With more pages and no error, for example hasNextPage true and isNetworkError false, the
        // scroll listener is attached and the loading footer shown. onRecyclerViewItemScroll
        // removes the listener before each request, so only one page is fetched until the next
        // bind.
        customRecyclerView.setCustomRecyclerViewScrollListener(hasNextPage && !isNetworkError ? this : null);

        verticalLoadingViewType.setIsVisible(hasNextPage && !isNetworkError);
        retryViewType.setIsVisible(isNetworkError);

        adapter.notifyDataSetChanged();
    }

    // ===== Request task =====
    private void requestChatPhotoListTask() {
        startWebServiceTask(new ChatPhotoListTask(this, memberId, nextPage));
    }

    // ===== Task callback =====
    @Override
    public void onChatPhotoListTaskFirstPageSuccess(List<ChatPhotoDataItemEntity> chatPhotoDataItemEntityList, String photoCount, String nextPage) {
        // A first-page result replaces everything, so a full retry does not duplicate items.
        this.chatPhotoDataItemEntityList.clear();
        this.chatPhotoDataItemEntityList.addAll(chatPhotoDataItemEntityList);

        this.nextPage = nextPage;
        // For example, "2" keeps paging, while "" or "-1" stops it.
        hasNextPage = !StringUtil.isEmpty(nextPage) && !nextPage.equals("-1");
        isNetworkError = false;

        showContentContainer();

        bindPhotoCountTextView(photoCount);

        bindAdapter();
    }

    @Override
    public void onChatPhotoListTaskNextPageSuccess(List<ChatPhotoDataItemEntity> chatPhotoDataItemEntityList, String nextPage) {
        this.nextPage = nextPage;
        hasNextPage = !StringUtil.isEmpty(nextPage) && !nextPage.equals("-1");
        isNetworkError = false;

        this.chatPhotoDataItemEntityList.addAll(chatPhotoDataItemEntityList);

        showContentContainer();

        bindAdapter();
    }

    @Override
    public void onChatPhotoListTaskEmpty(String nextPage) {
        this.nextPage = nextPage;
        hasNextPage = !StringUtil.isEmpty(nextPage) && !nextPage.equals("-1");

        if (hasNextPage) {
            requestChatPhotoListTask();
        } else {
            hideLoadingView();
            hideMessageView();
            hideNetworkErrorView();

            bindAdapter();

            if (chatPhotoDataItemEntityList.isEmpty())
                showListEmptyView();
        }
    }

    @Override
    public void onChatPhotoListTaskFailed(int returnCode, String message, boolean firstPage) {
        hideLoadingView();

        // A first-page failure replaces the screen with the message. A later-page failure stops
        // paging and keeps the items already shown.
        if (firstPage) {
            showMessageView(message);
            checkApiErrorReturnCode(returnCode, message);
        } else {
            hasNextPage = false;

            Toast.makeText(this, message, Toast.LENGTH_LONG).show();

            bindAdapter();
        }
    }

    @Override
    public void onChatPhotoListTaskNetworkError(ErrorType errorType, boolean firstPage) {
        hideLoadingView();

        if (firstPage) {
            showNetworkErrorView(errorType, false);
        } else {
            // Shows the retry footer in place of the loading footer and detaches the scroll
            // listener through bindAdapter.
            isNetworkError = true;

            bindAdapter();
        }
    }

    @Override
    public void onChatPhotoListItemClick(int position) {
        if (isClickBlock())
            return;

        // Ignores taps whose position is outside the list.
        if (position < 0 || position >= chatPhotoDataItemEntityList.size())
            return;

        ChatPhotoDataItemEntity chatPhotoDataItemEntity = chatPhotoDataItemEntityList.get(position);

        String photoUrlJsonString = chatPhotoDataItemEntity.getPhotoUrlJsonString();
        if (StringUtil.isEmpty(photoUrlJsonString))
            return;

        // The photo URL is the "url" field of a JSON string; optString gives "" when it is
        // missing, and a parse error is only logged.
        try {
            JSONObject jsonObject = new JSONObject(photoUrlJsonString);
            startPhotoShowActivity(jsonObject.optString("url"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onRetryButtonClick() {
        // Retry from the full-screen error view clears the cursor and restarts with the full
        // loading view.
        hasNextPage = true;
        nextPage = "";

        showLoadingView();
        requestChatPhotoListTask();
    }

    @Override
    public void onRetryItemClick() {
        // Retry footer tap: clears the error so the rebind shows the loading footer again, then
        // requests the same nextPage that failed.
        isNetworkError = false;

        bindAdapter();

        requestChatPhotoListTask();
    }

    @Override
    public void onRecyclerViewItemScroll(CustomRecyclerView recyclerView, boolean reachEnd) {
        // Detaching first keeps further scroll events from sending duplicate requests while this
        // one runs.
        if (hasNextPage && reachEnd ) {
            recyclerView.setCustomRecyclerViewScrollListener(null);
            requestChatPhotoListTask();
        }
    }

    // ===== Photo show =====
    private void startPhotoShowActivity(String imageUrl) {
        Intent intent = new Intent(this, PhotoShow.class);

        // PhotoShow receives a one-element array, opened at index 0.
        intent.putExtra("photos", new String[] {imageUrl});
        intent.putExtra("index", 0);

        this.startActivity(intent);
    }

    // ===== Empty view =====
    private void showListEmptyView() {
        // With both -1 values, only the empty-album icon and the second description are shown,
        // with no button and a null parent view.
        showCustomMessageView(null, R.drawable.icon_empty_photo_album, -1, R.string.justdating_string00001822, -1, null);
    }
}
