/*
 * Shows a paged list of photo authorizations and lets the user open a member's profile or remove
 * that member's authorization. PhotoAuthorizationListTask fetches pages by cursor. Its callbacks
 * store the entries, the next cursor and an error flag. refreshAdapter turns that state into the
 * rows, the loading footer, the network-error header and whether scrolling to the bottom fetches
 * more. Removal passes through a confirmation dialog, a progress dialog and
 * RemovePhotoAuthorizationTask, whose success callback drops the matching entry locally, and
 * screen events are logged on resume, profile taps and confirmed removals.
 */
package com.torvivex.justdating.activity.setting;

import com.torvivex.justdating.activity.base.BaseActivity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import app.binding2.ActivityPhotoAuthorizationListBinding;

import app.util.StringUtils;

import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.profile.FromPageType;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.manager.AccountManager;
import com.torvivex.justdating.ui.recyclerview.CustomLinearLayoutManager;
import com.torvivex.justdating.ui.recyclerview.CustomRecyclerView;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.analysis.ScreenEventTask;
import com.torvivex.justdating.webservice.task.analysis.type.ScreenActionType;
import com.torvivex.justdating.webservice.task.analysis.type.ScreenType;
import com.torvivex.justdating.webservice.task.setting.PhotoAuthorizationListTask;
import com.torvivex.justdating.webservice.task.setting.RemovePhotoAuthorizationTask;
import com.torvivex.justdating.webservice.task.setting.entity.PhotoAuthorizationDataEntity;

import java.util.ArrayList;
import java.util.List;

import app.adapter.user.PhotoAuthorizationAdapterDelegate;

import multitype.MultiTypeAdapter;

import footer.FeedHeaderAdapter;
import footer.LoadingAdapter;

public class PhotoAuthorizationListActivity extends BaseActivity
    implements PhotoAuthorizationListTask.PhotoAuthorizationListTaskListener,
    CustomRecyclerView.CustomRecyclerViewScrollListener, FeedHeaderAdapter.FooterAdapterListener,
    PhotoAuthorizationAdapterDelegate.ItemClickListener,
    RemovePhotoAuthorizationTask.RemovePhotoAuthorizationTaskListener {

  private ActivityPhotoAuthorizationListBinding binding;
  private MultiTypeAdapter adapter;

  private PhotoAuthorizationAdapterDelegate adapterDelegate;
  private FeedHeaderAdapter loadingDelegate;
  private LoadingAdapter footerDelegate;
  /**
   * Backing list for the rows; the row delegate is built on this same instance, so it is cleared
   * and appended in place and never reassigned.
   */
  private final List<PhotoAuthorizationDataEntity> entries = new ArrayList<>();

  /**
   * True while the last page response carried a non-empty cursor; together with
   * networkErrorOccurred it decides whether bottom scrolling fetches again.
   */
  private boolean hasNextPage;
  /**
   * Cursor sent with each list request; null before any response, set to an empty string by
   * onReload, then replaced by each page callback.
   */
  private String nextPageCursor;
  /**
   * Set only by a paging network error, not a full-screen one; it puts the header in its error
   * state and stops scroll paging until a retry or a successful page clears it.
   */
  private boolean networkErrorOccurred;

  /**
   * Clears the error flag first so refreshAdapter reattaches the scroll listener and loading
   * footer, then repeats the request for the current cursor, which the failed call left unchanged.
   */
  @Override
  public void onRetryClick() {
    networkErrorOccurred = false;
    refreshAdapter();
    requestList();
  }

  /**
   * Starts over from the first page: the empty cursor goes out with the request, and the
   * first-page callback replaces entries rather than appending to them.
   */
  @Override
  protected void onReload() {
    hasNextPage = true;
    nextPageCursor = "";
    showLoadingView();
    requestList();
  }

  /**
   * Logs a profile action for the tapped member, then opens mobile authentication instead of the
   * profile when the account's mobile auth type is 1.
   */
  @Override
  public void onPhotoClick(int position) {
    // Out-of-range positions are dropped, so a tap on a stale row never indexes past entries.
    if (isBusy() || position < 0
        || position >= entries.size()
    ) {
      return;
    }
    final PhotoAuthorizationDataEntity entity = entries.get(position);
    executeTask(new ScreenEventTask(ScreenType.PRIVATE_AUTH_LIST, ScreenActionType.PROFILE, entity.getMemberId()));
    if (AccountManager.getInstance().getUserInfo().getMobileAuthType() == 1) {
      ActivityNavigator.openMobileAuth(this, "auth");
    } else {
      ActivityNavigator.openUserProfile(this, entity.getMemberId(), FromPageType.ANY_PAGE.getPageType());
    }
  }

  /**
   * Plays the exit transition that pairs with the one set in onCreate.
   */
  @Override
  public void finish() {
    super.finish();
    overridePendingTransition(R.anim.activity_scale_in, R.anim.activity_translate_right_out);
  }

  /**
   * Detaches itself before requesting, so more edge events during the load cannot start duplicate
   * requests; refreshAdapter reattaches it when the response leaves more pages and no paging
   * error.
   */
  @Override
  public void onScrollEdgeReached(CustomRecyclerView recyclerView, boolean isBottom) {
    if (hasNextPage && isBottom) {
      recyclerView.setCustomRecyclerViewScrollListener(null);
      requestList();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    overridePendingTransition(R.anim.activity_translate_right_in, R.anim.activity_scale_out);
    binding = ActivityPhotoAuthorizationListBinding.inflate(this.getLayoutInflater());
    setContentView(binding.getRoot());
    initStateView(R.id.activityPhotoAuthorizationList_customRecyclerView);
    setupViews();
    showLoadingView();
    requestList();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      finish();
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Leaves the entries already loaded untouched. With a cursor it asks straight for the next page,
   * so a run of empty pages is skipped without redrawing. Without one it shows the content, and
   * the empty view appears only if nothing was loaded earlier.
   */
  @Override
  public void onPhotoAuthorizationListTaskEmpty(String nextPageCursor) {
    this.nextPageCursor = nextPageCursor;
    hasNextPage = !StringUtils.isEmpty(nextPageCursor);
    // Get next page data when return 0 result
    if (hasNextPage) {
      requestList();
    } else {
      showContentView();
      refreshAdapter();
      showEmptyState();
    }
  }

  /**
   * With showContentError the whole screen switches to the error view. Otherwise the loaded rows
   * stay, a toast shows the message, and clearing hasNextPage makes refreshAdapter hide the footer
   * and stop scroll paging.
   */
  @Override
  public void onPhotoAuthorizationListTaskFailed(int errorType, String errorMessage, boolean showContentError) {
    hideLoadingView();
    if (showContentError) {
      showErrorView(errorMessage);
      handleApiError(errorType, errorMessage);
    } else {
      hasNextPage = false;
      Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
      refreshAdapter();
    }
  }

  /**
   * Replaces rather than appends, so a reload or a retried first page never duplicates rows.
   */
  @Override
  public void onPhotoAuthorizationListTaskFirstPageSuccess(List<PhotoAuthorizationDataEntity> entries, String nextPageCursor) {
    this.entries.clear();
    this.entries.addAll(entries);
    this.nextPageCursor = nextPageCursor;
    hasNextPage = !StringUtils.isEmpty(nextPageCursor);
    networkErrorOccurred = false;
    showContentView();
    refreshAdapter();
  }

  /**
   * A full-screen network error goes to the base handler. Otherwise the flag makes refreshAdapter
   * show the error header and remove the scroll listener.
   */
  @Override
  public void onPhotoAuthorizationListTaskNetworkError(ErrorType errorType, boolean showContentError) {
    hideLoadingView();
    if (showContentError) {
      handleNetworkError(errorType, false);
      return;
    }
    networkErrorOccurred = true;
    refreshAdapter();
  }

  /**
   * Appends to the rows already shown; the cursor from this response is the one the next
   * requestList sends.
   */
  @Override
  public void onPhotoAuthorizationListTaskNextPageSuccess(List<PhotoAuthorizationDataEntity> entries, String nextPageCursor) {
    this.entries.addAll(entries);
    this.nextPageCursor = nextPageCursor;
    hasNextPage = !StringUtils.isEmpty(nextPageCursor);
    networkErrorOccurred = false;
    showContentView();
    refreshAdapter();
  }

  @Override
  public void onRemovePhotoAuthorizationTaskFailed(int errorType, String errorMessage) {
    dismissProgressDialog();
    handleApiError(errorType, errorMessage);
  }

  @Override
  public void onRemovePhotoAuthorizationTaskNetworkError(ErrorType errorType) {
    dismissProgressDialog();
    handleNetworkError(errorType, true);
  }

  /**
   * Matches member IDs ignoring case and removes only the first match. The break right after the
   * removal keeps the enhanced for loop from advancing its iterator over the changed list. The
   * empty view appears only if that entry was the last one.
   */
  @Override
  public void onRemovePhotoAuthorizationTaskSuccess(String memberId) {
    dismissProgressDialog();
    Toast.makeText(this, R.string.justdating_string00000250, Toast.LENGTH_LONG).show();
    for (final PhotoAuthorizationDataEntity entity : entries) {
      final String nextMemberId = entity.getMemberId();
      if (!StringUtils.isSameIgnoreCase(nextMemberId, memberId)) {
        continue;
      }
      entries.remove(entity);
      if (adapter != null) {
        adapter.notifyDataSetChanged();
      }
      showEmptyState();
      break;
    }
  }

  /**
   * Logs a screen view on every resume, including returns from a profile or the auth screen.
   */
  @Override
  protected void onResume() {
    super.onResume();
    executeTask(new ScreenEventTask(ScreenType.PRIVATE_AUTH_LIST));
  }

  /**
   * Same range guard as onPhotoClick; nothing is removed until the dialog is confirmed.
   */
  @Override
  public void onRemoveClick(int position) {
    if (isBusy() || position < 0
        || position >= entries.size()
    ) {
      return;
    }
    confirmRemove(entries.get(position).getMemberId());
  }

  private void setupViews() {
    setupToolbar();
    setupRecyclerView();
  }

  private void setupRecyclerView() {
    binding.customRecyclerView.setLayoutManager(new CustomLinearLayoutManager(this));
  }

  private void setupToolbar() {
    Toolbar toolbar = binding.toolbar;
    toolbar.setTitleTextColor(getResources().getColor(R.color.white));
    toolbar.setBackgroundResource(R.drawable.bg_purple_8_b21c082a_gradient_rectengle);
    setSupportActionBar(toolbar);
  }

  /**
   * Sends whatever cursor the last response stored, so the same call serves the first page, the
   * next page and a retry.
   */
  private void requestList() {
    executeTask(new PhotoAuthorizationListTask(this, nextPageCursor));
  }

  private void removeAuthorization(String memberId) {
    executeTask(new RemovePhotoAuthorizationTask(this, memberId));
  }

  /**
   * Called after removals and empty pages, so it checks the list itself and does nothing while any
   * row remains.
   */
  private void showEmptyState() {
    if (!entries.isEmpty()) {
      return;
    }
    showEmptyView(null, R.drawable.icon_smile_gr_44, -1, R.string.justdating_string00000543, -1, null);
  }

  /**
   * The negative button has no listener and only closes the dialog. The positive one logs the
   * removal, shows a progress dialog that one of the removal callbacks dismisses, then starts the
   * task.
   */
  private void confirmRemove(final String memberId) {
    final AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setMessage(R.string.justdating_string00000447);
    builder.setPositiveButton(R.string.justdating_string00000148, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        executeTask(new ScreenEventTask(ScreenType.PRIVATE_AUTH_LIST, ScreenActionType.DELETE_PRIVATE, memberId));
        showProgressDialog("", getString(R.string.justdating_string00001669));
        removeAuthorization(memberId);
      }
    });
    builder.setNegativeButton(R.string.justdating_string00000005, null);
    builder.show();
  }

  /**
   * Builds the adapter once, with three delegates in a fixed order: the rows over entries, the
   * header that shows the network error, then the loading footer; later calls only hand entries
   * back to the row delegate. Paging is on only when hasNextPage is true and networkErrorOccurred
   * is false. After a next-page success with a cursor, the listener is attached and the footer
   * loads; after a paging network error, both are off while the header shows the error.
   */
  private void refreshAdapter() {
    final CustomRecyclerView recyclerView = binding.customRecyclerView;
    if (adapter == null) {
      final List<Object> items = new ArrayList<>();
      adapterDelegate = new PhotoAuthorizationAdapterDelegate(this, entries);
      items.add(adapterDelegate);
      loadingDelegate = new FeedHeaderAdapter(this);
      items.add(loadingDelegate);
      footerDelegate = new LoadingAdapter();
      items.add(footerDelegate);
      adapter = new MultiTypeAdapter(this, items);
      recyclerView.setAdapter(adapter);
    } else {
      adapterDelegate.setItems(entries);
    }
    recyclerView.setCustomRecyclerViewScrollListener(
        hasNextPage && !networkErrorOccurred ? this : null
    );
    footerDelegate.setLoading(
        hasNextPage && !networkErrorOccurred
    );
    loadingDelegate.setNetworkError(networkErrorOccurred);
    adapter.notifyDataSetChanged();
  }
}
