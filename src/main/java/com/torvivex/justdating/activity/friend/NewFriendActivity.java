/*
 * Shows the user's new friends in a two-column grid, loaded page by page with NewFriendListTask
 * using a page token from the server. nextPage is empty before the first request. Each success
 * clears the list only when it was empty, appends the new rows and stores the new token, and it
 * attaches the near-end scroll listener only while that token is non-empty. onScrollNearEnd
 * detaches the listener and loads the next page; failures on later pages reattach it so a later
 * scroll retries. Rows with blur 1 show a blurred photo and send taps to the VIP purchase page,
 * while other rows open the member's profile.
 */
package com.torvivex.justdating.activity.friend;

import app.util.StringUtils;

import com.torvivex.justdating.activity.base.BaseActivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ActivityNewFriendBinding;
import app.binding2.AdapterNewFriendItemBinding;

import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.profile.FromPageType;
import com.torvivex.justdating.activity.purchase.PurchasePageType;
import com.torvivex.justdating.activity.purchase.entity.PurchaseInputDataEntity;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.manager.UserPreferences;
import com.torvivex.justdating.ui.recyclerview.CustomRecyclerView;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.card.NewFriendListTask;
import com.torvivex.justdating.webservice.task.card.entity.NewFriendEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * New friends (members who newly liked each other with the user), opened from a NEWFRIEND push.
 * Blurred entries are for VIP only and lead to the VIP purchase; the others open the profile.
 */
public class NewFriendActivity extends BaseActivity implements NewFriendListTask.NewFriendListTaskListener,
        CustomRecyclerView.CustomRecyclerViewScrollListener {

    private ActivityNewFriendBinding binding;
    private final List<NewFriendEntity> friends = new ArrayList<>();
    /**
     * Reads the activity's friends list directly, so that list must change only before
     * notifyDataSetChanged is called.
     */
    private final FriendAdapter adapter = new FriendAdapter();
    /**
     * Empty means the first page; after a response, empty means no further pages.
     */
    private String nextPage = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewFriendBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Toolbar toolbar = binding.toolbar;
        toolbar.setNavigationIcon(R.drawable.ic_nav_back);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        // Hidden until a response gives a count; bindBanner decides after that.
        binding.bannerFrameLayout.setVisibility(View.GONE);
        binding.bannerFrameLayout.setOnClickListener(v -> openVipPage());
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyclerView.setAdapter(adapter);
        showLoadingView();
        loadFriends();
    }

    private void loadFriends() {
        executeTask(new NewFriendListTask(this, nextPage));
    }

    private void openVipPage() {
        PurchaseInputDataEntity inputDataEntity = new PurchaseInputDataEntity();
        inputDataEntity.setPageType(PurchasePageType.NEW_FRIENDS);
        ActivityNavigator.openPurchaseVip(this, inputDataEntity);
    }

    /**
     * The upgrade banner of the row type (NewFriendItemViewType) for members who see blurred
     * friends (neither VIP nor female): shown while the server counts new friends; a tap opens
     * the VIP page.
     */
    private void bindBanner(int totalNewFriendCount) {
        // Needs all three conditions: a count of 3 for a male non-VIP shows it, while a count of 0
        // or a VIP user hides it.
        boolean show = totalNewFriendCount > 0 && !UserPreferences.getInstance().isVip() && UserPreferences.getInstance().isMale();
        binding.bannerFrameLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.bannerTextView.setText(getString(R.string.justdating_string00001646).replace("##", ""));
    }

    private void onFriendClick(NewFriendEntity entity) {
        // Only the value 1 counts as blurred; any other value opens the profile.
        if (entity.getBlur() == 1) {
            openVipPage();
        } else {
            ActivityNavigator.openUserProfile(this, entity.getMemberId(), FromPageType.ANY_PAGE.getPageType());
        }
    }

    @Override
    public void onScrollNearEnd(CustomRecyclerView recyclerView, boolean isNearEnd) {
        // An empty token means the last response had no further page, so nothing is requested.
        if (isNearEnd && !StringUtils.isEmpty(nextPage)) {
            // Detached while the page loads, so one scroll asks for it once.
            recyclerView.setCustomRecyclerViewScrollListener(null);
            loadFriends();
        }
    }

    @Override
    public void onNewFriendResponseSuccess(List<NewFriendEntity> newFriendList, int totalNewFriendCount, int totalFriendCount, String nextPage) {
        // this.nextPage still holds the token this response answered; empty means it was the first
        // page, so old rows are dropped.
        if (StringUtils.isEmpty(this.nextPage)) {
            friends.clear();
        }
        friends.addAll(newFriendList);
        bindBanner(totalNewFriendCount);
        this.nextPage = nextPage;
        // Reattached only when another page exists; with an empty token the listener stays off and
        // scrolling loads nothing more.
        binding.recyclerView.setCustomRecyclerViewScrollListener(StringUtils.isEmpty(nextPage) ? null : this);
        adapter.notifyDataSetChanged();
        showContentView();
    }

    @Override
    public void onNewFriendResponseNoResult(String nextPage, boolean isFirstPage) {
        // The token is kept even here, so an empty one stops onScrollNearEnd from loading.
        this.nextPage = nextPage;
        showContentView();
        // The empty state appears only when the first page has nothing and no rows are shown.
        if (isFirstPage && friends.isEmpty()) {
            showStateView(null, R.drawable.icon_reload_btn_56, -1, R.string.justdating_string00001755, -1, null);
        }
    }

    @Override
    public void onNewFriendResponseError(int returnCode, String errorMsg, boolean isFirstPage) {
        // A first-page failure replaces the grid with the error view. A later-page failure keeps
        // the rows, shows a toast and reattaches the listener, and because nextPage is unchanged
        // the next near-end scroll asks for the same page.
        if (isFirstPage) {
            showErrorView(errorMsg);
            handleResponseError(returnCode, errorMsg);
        } else {
            Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
            binding.recyclerView.setCustomRecyclerViewScrollListener(this);
        }
    }

    @Override
    public void onNewFriendResponseNetworkError(ErrorType errorType, boolean isFirstPage) {
        // The listener was detached when the request started, so it is reattached for a later page
        // to allow a retry.
        handleNetworkError(errorType, !isFirstPage);
        if (!isFirstPage) {
            binding.recyclerView.setCustomRecyclerViewScrollListener(this);
        }
    }

    private class FriendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The binding is stored as the root's tag so onBindViewHolder can fetch it without a
            // ViewHolder subclass.
            AdapterNewFriendItemBinding itemBinding = AdapterNewFriendItemBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_new_friend_item, parent, false));
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(itemBinding.getRoot()) {};
            itemBinding.getRoot().setTag(itemBinding);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            AdapterNewFriendItemBinding itemBinding = (AdapterNewFriendItemBinding) holder.itemView.getTag();
            NewFriendEntity entity = friends.get(position);
            boolean blurred = entity.getBlur() == 1;
            // Both layouts are set on every bind because views are recycled, and a row reused from
            // a blurred entry would otherwise keep the wrong layout.
            itemBinding.dataLayout.setVisibility(blurred ? View.GONE : View.VISIBLE);
            itemBinding.noVipInfoLayout.setVisibility(blurred ? View.VISIBLE : View.GONE);
            // Only the blurred photo goes through the blur request: a radius under 1.5 makes no valid blur.
            if (blurred) {
                itemBinding.noVipPhotoImageView.setBlurRadius(20f).setSourceUrl(entity.getImg()).loadWithRequest();
            } else {
                itemBinding.photoImageView.setSourceUrl(entity.getImg()).loadWithController();
            }
            itemBinding.nicknameTextView.setText(entity.getNickName());
            // String.valueOf keeps the int from being taken as a string resource id by setText.
            itemBinding.ageTextView.setText(String.valueOf(entity.getAge()));
            itemBinding.locationTextView.setText(entity.getCity());
            // Each badge shows only for a flag of 1 and is hidden otherwise, again because views
            // are recycled.
            itemBinding.authImageView.setVisibility(entity.getAuthTAG() == 1 ? View.VISIBLE : View.GONE);
            itemBinding.ssvImageView.setVisibility(entity.getSsv() == 1 ? View.VISIBLE : View.GONE);
            // The listener captures this position's entity; a rebind replaces it, so a tap always
            // acts on the row shown.
            itemBinding.cardView.setOnClickListener(v -> onFriendClick(entity));
        }

        @Override
        public int getItemCount() {
            return friends.size();
        }
    }
}
