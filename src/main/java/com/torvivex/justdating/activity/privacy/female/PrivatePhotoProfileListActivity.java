/*
 * Pages through the member's private album with PrivatePhotoProfileListTask, sorted by time. A
 * null page asks for the first page, which replaces the list; later pages are appended. The
 * nextPage token from each response drives loading more when the grid is scrolled to its bottom.
 * The loading flag is set before every request and cleared in every callback, so the scroll
 * listener never starts a second request while one is running. The broadcast listener, added in
 * onCreate and removed in onDestroy, restarts from the first page when a post is sent. The inner
 * adapter draws square cells, each opening its photo.
 */
package com.torvivex.justdating.activity.privacy.female;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.base.BaseActivity;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.helper.BroadcastReceiverHelper;
import com.torvivex.justdating.manager.UserPreferences;
import com.torvivex.justdating.ui.FrescoImageView;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.privacy.PrivatePhotoProfileListTask;
import com.torvivex.justdating.webservice.task.privacy.entity.PrivatePhotoItemDataEntity;

import java.util.ArrayList;
import java.util.List;

import app.binding2.ActivityPrivatePhotoProfileBinding;
import app.util.DensityUtils;
import app.util.StringUtils;

/**
 * A female member's own private album (PrivatePhotoProfileListTask, newest first, paged) in a
 * three-column grid; a photo opens it, the add button starts a new post (picker, then preview).
 * The list reloads when the preview tells that a post was sent, so the new post shows up.
 */
public class PrivatePhotoProfileListActivity extends BaseActivity implements PrivatePhotoProfileListTask.PrivatePhotoProfileListTaskListener,
        BroadcastReceiverHelper.PrivatePhotoSentListener {

    private ActivityPrivatePhotoProfileBinding binding;
    /**
     * Backing list read by PhotoAdapter; it changes only in the task callbacks, each followed by
     * notifyDataSetChanged.
     */
    private final List<PrivatePhotoItemDataEntity> photos = new ArrayList<>();
    /**
     * Paging token from the last response; null or empty means no further page is requested on
     * scroll.
     */
    private String nextPage;
    /**
     * Checked only by the scroll listener; load(null) from onCreate or the sent broadcast does not
     * consult it.
     */
    private boolean loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPrivatePhotoProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setNavigationIcon(R.drawable.ic_nav_back);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.addPhotoImageView.setOnClickListener(v -> ActivityNavigator.openPrivatePhotoCameraCapture(this));
        RecyclerView recyclerView = binding.photoCustomRecyclerView;
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(new PhotoAdapter());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // canScrollVertically(1) is false once the grid cannot scroll further down, that
                // is, the last row is showing.
                if (!view.canScrollVertically(1) && !loading && !StringUtils.isEmpty(nextPage)) {
                    load(nextPage);
                }
            }
        });
        // Paired with removeListener in onDestroy, so the helper stops calling back once this
        // screen is gone.
        BroadcastReceiverHelper.addListener(this);
        load(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BroadcastReceiverHelper.removeListener(this);
    }

    @Override
    public void onPrivatePhotoSent(android.content.Intent intent) {
        // Reloads from the first page, whose success callback clears the old list before adding
        // the new items.
        load(null);
    }

    private void load(String page) {
        loading = true;
        executeTask(new PrivatePhotoProfileListTask(this, PrivatePhotoProfileListTask.PrivatePhotoFilterType.TIME, page));
    }

    @Override
    public void onPrivatePhotoProfileListTaskFirstPageSuccess(List<PrivatePhotoItemDataEntity> itemList, String nextPage) {
        // A first page always replaces the current photos, so a reload after a post does not
        // duplicate earlier items.
        photos.clear();
        onPageLoaded(itemList, nextPage);
    }

    @Override
    public void onPrivatePhotoProfileListTaskNextPageSuccess(List<PrivatePhotoItemDataEntity> itemList, String nextPage) {
        onPageLoaded(itemList, nextPage);
    }

    /**
     * Shared by both success callbacks; it also stores the new token, so a later scroll continues
     * from this page.
     */
    private void onPageLoaded(List<PrivatePhotoItemDataEntity> itemList, String nextPage) {
        loading = false;
        this.nextPage = nextPage;
        photos.addAll(itemList);
        binding.photoCustomRecyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Also stores the token and clears the grid, so an album emptied on the server shows as empty
     * after a reload.
     */
    @Override
    public void onPrivatePhotoProfileListTaskEmpty(String nextPage) {
        loading = false;
        this.nextPage = nextPage;
        photos.clear();
        binding.photoCustomRecyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onPrivatePhotoProfileListTaskFailed(int returnCode, String msg, boolean isFirstPage) {
        // The list and token are left as they were; with loading cleared, scrolling to the bottom
        // again retries the same page.
        loading = false;
        handleRequestError(returnCode, msg);
    }

    @Override
    public void onPrivatePhotoProfileListTaskNetworkError(ErrorType errorType, boolean isFirstPage) {
        loading = false;
        handleNetworkError(errorType, false);
    }

    private class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FrescoImageView imageView = new FrescoImageView(parent.getContext());
            // Each cell is a third of the grid's width, for example 360px on a 1080px-wide grid,
            // and 1dp of padding on every side leaves thin gaps between photos.
            int size = parent.getWidth() / 3;
            imageView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
            int padding = DensityUtils.dp2px(parent.getContext(), 1);
            imageView.setPadding(padding, padding, padding, padding);
            // A bare anonymous holder is enough because binding reads the image view straight from
            // itemView.
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            PrivatePhotoItemDataEntity photo = photos.get(position);
            ((FrescoImageView) holder.itemView).setSourceUrl(photo.getPhotoUrl()).loadWithRequest();
            // The album belongs to the signed-in member, so the viewer is opened with her own
            // member id from UserPreferences.
            holder.itemView.setOnClickListener(v -> ActivityNavigator.openPrivatePhoto(v.getContext(),
                    UserPreferences.getInstance().getMemberId(), photo.getPhotoId()));
        }

        @Override
        public int getItemCount() {
            return photos.size();
        }
    }
}
