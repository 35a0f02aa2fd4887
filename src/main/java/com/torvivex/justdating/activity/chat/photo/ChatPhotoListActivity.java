/*
 * Shows a member's chat photos in a three-column grid and loads them page by page with a server
 * cursor. onCreate reads the member id, shows the loading view and sends the first
 * ChatPhotoListTask. The task's listener callbacks fill or extend the shared photos list, update
 * nextPageCursor and the hasMore and networkError flags, and call refreshList to redraw. Scrolling
 * near the end asks for the next page. onRetryClick resumes paging after a network error, and
 * onRetryRequested restarts from an empty cursor. Tapping a photo opens its URL in the photo
 * preview.
 */
package com.torvivex.justdating.activity.chat.photo;

import app.binding2.ActivityChatPhotoListBinding;
import app.util.StringUtils;

import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;

import multitype.MultiTypeAdapter;
import com.torvivex.justdating.activity.base.BaseActivity;
import com.torvivex.justdating.R;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.ui.recyclerview.CustomRecyclerView;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.chat.ChatPhotoListTask;
import com.torvivex.justdating.webservice.task.chat.entity.ChatPhotoDataItemEntity;
import footer.FeedHeaderAdapter;
import footer.LoadingAdapter;
import photo.ChatPhotoAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatPhotoListActivity extends BaseActivity implements CustomRecyclerView.CustomRecyclerViewScrollListener,
        FeedHeaderAdapter.FooterAdapterListener, ChatPhotoListTask.ChatPhotoListTaskListener, ChatPhotoAdapter.ItemClickListener {

    private ActivityChatPhotoListBinding binding;
    private String memberId;
    private MultiTypeAdapter photoAdapter;
    /**
     * Holds every photo loaded so far, in page order. A first-page success replaces the contents
     * and later pages append to them. onItemClick reads ChatPhotoDataItemEntity objects from it by
     * position.
     */
    private final List photos = new ArrayList();
    private FeedHeaderAdapter loadMoreAdapter;
    private LoadingAdapter emptyAdapter;

    /**
     * Sent with each request. It is null for the first request from onCreate, "" after
     * onRetryRequested, and otherwise the cursor the server returned last.
     */
    private String nextPageCursor;

    /**
     * Set only when a later page hits a network error. While it is set, the footer is told about
     * the error and no scroll listener is attached, so paging waits for onRetryClick.
     */
    private boolean networkError = false;
    /**
     * Becomes false once the server returns an empty or "-1" cursor, or when a later page fails.
     * It controls both the scroll listener and the loading indicator.
     */
    private boolean hasMore = true;

    private void showHeaderMessage(String count) {
        if (StringUtils.isEmpty(count)) {
            return;
        }
        binding.photoCountTextView.setVisibility(View.VISIBLE);
        // Fills the "##" placeholder of the string resource with the count, so a count of "12"
        // appears where ## stood. An empty count leaves the header view untouched.
        binding.photoCountTextView.setText(getString(R.string.justdating_string00001820).replace("##", count));
    }

    private void setupLayoutManager() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        binding.recyclerView.setLayoutManager(layoutManager);
    }

    private void setupToolbar() {
        Toolbar toolbar = binding.activityAllChatPhotoListToolbar;
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
    }

    private boolean readMemberIdFromIntent() {
        if (getIntent() == null) {
            return false;
        }

        memberId = getIntent().getStringExtra("STRING_MEMBER_ID");

        return !StringUtils.isEmpty(memberId);
    }

    private void requestPhotoList() {
        // Each task carries the cursor as it is at the moment of the call, so callers must set
        // nextPageCursor before calling.
        ChatPhotoListTask task = new ChatPhotoListTask(this, memberId, nextPageCursor);
        executeTask(task);
    }

    private void showEmptyState() {
        showCustomMessage(null,
                R.drawable.icon_empty_photo_album,
                -1,
                 R.string.justdating_string00001822,
                -1,
                null);
    }

    private void openPhotoUrl(String url) {
        ActivityNavigator.openPhotoPreview(this, Uri.parse(url), false);
    }

    private void refreshList() {
        CustomRecyclerView recyclerView = binding.recyclerView;

        // The combined adapter is built only on the first call: the photo adapter, then the
        // load-more footer, then the loading indicator, in that order inside one MultiTypeAdapter.
        // Later calls only update the flags and notify.
        if (photoAdapter == null) {
            List adapters = new ArrayList<>();
            adapters.add(new ChatPhotoAdapter(this, photos));
            loadMoreAdapter = new FeedHeaderAdapter(this);
            adapters.add(loadMoreAdapter);
            emptyAdapter = new LoadingAdapter();
            adapters.add(emptyAdapter);
            photoAdapter = new MultiTypeAdapter(this, adapters);
            recyclerView.setAdapter(photoAdapter);
        }

        // Re-arms near-end scrolling only while more pages exist and no network error is pending.
        // onScrollNearEnd clears the listener before each request, so this line is what allows the
        // next request.
        recyclerView.setCustomRecyclerViewScrollListener(hasMore && !networkError ? this : null);

        emptyAdapter.setLoading(hasMore && !networkError);
        loadMoreAdapter.setNetworkError(networkError);

        photoAdapter.notifyDataSetChanged();
    }

    private void setupViews() {
        setupToolbar();
        setupLayoutManager();
    }

    @Override
    public void onRetryClick() {
        networkError = false;
        refreshList();
        requestPhotoList();
    }

    @Override
    protected void onRetryRequested() {
        hasMore = true;
        nextPageCursor = "";
        showLoadingView();
        requestPhotoList();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
    }

    @Override
    public void onScrollNearEnd(CustomRecyclerView recyclerView, boolean nearEnd) {
        if (hasMore && nearEnd) {
            // Detaching the listener first stops further scroll events from sending duplicate
            // requests for the same cursor, until a callback calls refreshList again.
            recyclerView.setCustomRecyclerViewScrollListener(null);
            requestPhotoList();
        }
    }

    @Override
    public void onChatPhotoListTaskEmpty(String nextCursor) {
        // An empty page does not end paging by itself. If the cursor still points onward, the next
        // page is fetched at once, so a run of empty pages is skipped without redrawing.
        nextPageCursor = nextCursor;
        // A cursor of "-1" marks the last page
        hasMore = !StringUtils.isEmpty(nextCursor) && !nextCursor.equals("-1");
        if (hasMore) {
            requestPhotoList();
            return;
        }
        hideLoadingView();
        hideErrorView();
        hideEmptyView();
        refreshList();
        // The empty-album message appears only when paging has ended with no photos at all.
        if (photos.isEmpty()) {
            showEmptyState();
        }
    }

    @Override
    public void onChatPhotoListTaskFailed(int returnCode, String message, boolean isFirstPage) {
        // A failure on the first page replaces the screen with the error message and a dialog. On
        // a later page the loaded photos stay, paging stops and the message is shown as a toast.
        hideLoadingView();
        if (isFirstPage) {
            showErrorMessage(message);
            showErrorDialog(returnCode, message);
        } else {
            hasMore = false;
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            refreshList();
        }
    }

    @Override
    public void onChatPhotoListTaskFirstPageSuccess(List albums, String totalCount, String nextCursor) {
        photos.clear();
        photos.addAll(albums);
        nextPageCursor = nextCursor;
        // For example, cursor "abc" keeps hasMore true, while null, "" or "-1" marks this as the
        // only page.
        hasMore = !StringUtils.isEmpty(nextCursor) && !nextCursor.equals("-1");
        networkError = false;

        showContentView();

        showHeaderMessage(totalCount);

        refreshList();
    }

    @Override
    public void onChatPhotoListTaskNetworkError(ErrorType errorType, boolean isFirstPage) {
        // First-page errors use the base activity's network error view. On later pages the list
        // stays and the footer switches to its error state through networkError.
        hideLoadingView();
        if (isFirstPage) {
            showNetworkErrorView(errorType, false);
        } else {
            networkError = true;
            refreshList();
        }
    }

    @Override
    public void onChatPhotoListTaskNextPageSuccess(List albums, String nextCursor) {
        nextPageCursor = nextCursor;
        hasMore = !StringUtils.isEmpty(nextCursor) && !nextCursor.equals("-1");
        networkError = false;
        // Appending after the existing photos keeps the positions already on screen unchanged.
        photos.addAll(albums);
        showContentView();

        refreshList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a member id there is nothing to request, so the screen closes before inflating
        // any view. The overridden finish still applies the fade transition.
        if (!readMemberIdFromIntent()) {
            finish();
            return;
        }

        // Opening uses the same fade pair as finish, so opening and closing look alike.
        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);

        binding = ActivityChatPhotoListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setStatusContainerId(R.id.activityAllChatPhotoList_customRecyclerView);

        setupViews();
        showLoadingView();
        requestPhotoList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public void onItemClick(int position) {
        // Taps are ignored while the full-screen loading view shows, and for any position outside
        // the photo list.
        if (isLoadingViewShowing() || position < 0 || position >= photos.size()) {
            return;
        }
        String photoUrlJsonString = ((ChatPhotoDataItemEntity)photos.get(position)).getPhotoUrlJsonString();
        if (StringUtils.isEmpty(photoUrlJsonString)) {
            return;
        }

        try {
            // The entity stores its photo as a JSON string and only its "url" field is used.
            // Malformed JSON is logged and the tap is dropped.
            JSONObject jo = new JSONObject(photoUrlJsonString);
            openPhotoUrl(jo.optString("url"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
