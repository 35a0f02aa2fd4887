/*
 * Shows a vote event as a banner, a paged three-column grid of users and an optional vote button,
 * all loaded by VoteEventTask. onCreate shows the loading view and requests the first page. Each
 * success appends users, stores the event, button and next-page cursor, and rebuilds the views.
 * Errors on the first page go to the shared error handling, while later-page errors only change
 * the footer and retry rows. The scroll listener that fetches the next page is attached only while
 * more pages exist and the last load did not fail. The vote button either runs VoteTask behind a
 * progress dialog or opens a web page.
 */
package com.torvivex.justdating.activity.other

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter2.DatingBannerAdapter
import app.adapter2.VoteUserAdapter
import app.binding2.VoteEventBinding
import app.util.StringUtils
import com.torvivex.justdating.R
import com.torvivex.justdating.activity.profile.FromPageType
import com.torvivex.justdating.helper.ActivityNavigator
import com.torvivex.justdating.manager.UserPreferences
import com.torvivex.justdating.ui.recyclerview.CustomRecyclerView
import com.torvivex.justdating.webservice.ErrorType
import com.torvivex.justdating.webservice.task.other.entity.ActionEvenEntity
import com.torvivex.justdating.webservice.task.vote.VoteEventTask
import com.torvivex.justdating.webservice.task.vote.VoteTask
import com.torvivex.justdating.webservice.task.vote.entity.VoteButtonEntity
import com.torvivex.justdating.webservice.task.vote.entity.VoteUserEntity
import com.torvivex.justdating.activity.base.BaseActivity
import multitype.MultiTypeAdapter
import footer.FeedHeaderAdapter
import footer.LoadingAdapter

class VoteEventActivity : BaseActivity(),
    VoteEventTask.VoteEventTaskListener,
    DatingBannerAdapter.OnDatingBannerClickListener,
    VoteUserAdapter.OnVoteUserClickListener,
    FeedHeaderAdapter.FooterAdapterListener,
    CustomRecyclerView.CustomRecyclerViewScrollListener,
    VoteTask.VoteTaskListener
{
    // Replaced by every successful response. While it is null, the grid has no full-width row and
    // user positions are not shifted.
    private var event: ActionEvenEntity? = null
    private var voteButton: VoteButtonEntity? = null
    private var adapter: MultiTypeAdapter? = null

    private var loadingItem: FeedHeaderAdapter? = null
    private var footerItem: LoadingAdapter? = null

    // Cursor from the last response, sent with the next request. It is null for the first request
    // and "" after onReload.
    private var nextPage: String? = null

    // hasNextPage together with loadFailed decides whether the footer spinner shows, whether the
    // retry row shows and whether the scroll listener is attached.
    private var hasNextPage: Boolean = false
    private var loadFailed: Boolean = false

    // Only appended to in this activity, one page per successful response.
    private var voteUsers: MutableList<VoteUserEntity> = ArrayList()

    private lateinit var binding: VoteEventBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = VoteEventBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // No views are built yet; setupViews first runs in onVoteEventTaskSuccess.
        showLoadingView()
        requestVoteEvent()
    }

    private fun setupViews() {
        setupToolbar()
        setupGridLayout()
        setupRecyclerView()
        setupVoteButton()
    }

    private fun setupVoteButton() {
        // The local copy is only for the null check. The click handler reads the field again at
        // tap time, so it uses the button from the latest response.
        val button = voteButton
        if (button != null) {
            binding.buttonViewGroup.visibility = View.VISIBLE

            binding.buttonView.text = button.text
            binding.buttonView.setOnClickListener {
                val buttonType = voteButton!!.buttonType
                // An empty type does nothing. "app" (any case) posts to the URL through VoteTask,
                // "webview" opens the URL, and any other type is ignored.
                if (StringUtils.isEmpty(buttonType)) {
                    return@setOnClickListener
                }

                if (StringUtils.isSameIgnoreCase("app", buttonType)) {
                    showProgressDialog()
                    requestVote(voteButton!!.url)
                } else if (StringUtils.isSameIgnoreCase("webview", buttonType)) {
                    ActivityNavigator.openWebView(this, "", voteButton!!.url,
                        true, true, false
                    )
                }
            }
        } else {
            binding.buttonViewGroup.visibility = View.GONE
        }
    }

    private fun setupRecyclerView() {
        val recyclerView: CustomRecyclerView = binding.recyclerView

        // Built only on the first call. Later calls only update the footer, retry and listener
        // state and then refresh.
        if (adapter == null) {
            val adapterItems = ArrayList<Any>()
            adapterItems.add(DatingBannerAdapter(this, event))
            adapterItems.add(VoteUserAdapter(this, voteUsers))

            loadingItem = FeedHeaderAdapter(this).also {
                adapterItems.add(it)
            }

            footerItem  = LoadingAdapter().also {
                adapterItems.add(it)
            }

            adapter = MultiTypeAdapter(this, adapterItems)
            recyclerView.adapter = adapter
        }

        // For example, with hasNextPage true and loadFailed false, the listener is attached and
        // the spinner shown. After a network failure on a later page, the listener is removed, the
        // spinner hidden and the retry row shown.
        if (hasNextPage && !loadFailed) {
            recyclerView.setCustomRecyclerViewScrollListener(this)
        } else {
            recyclerView.setCustomRecyclerViewScrollListener(null)
        }

        footerItem?.setLoadingVisible(hasNextPage && !loadFailed)
        loadingItem?.setRetryVisible(loadFailed)
        adapter?.notifyDataSetChanged()
    }

    private fun setupGridLayout() {
        // The layout manager is created once so later pages keep the scroll position.
        if (binding.recyclerView.layoutManager != null) return
        val layoutManager = GridLayoutManager(this, 3)
        // The banner fills the whole first row.
        layoutManager.spanSizeLookup = object: GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // The banner at position 0 spans all 3 columns when an event exists, and every
                // other item takes 1, which gives three users per row.
                return if (position == 0 && event != null) 3 else 1
            }
        }
        binding.recyclerView.layoutManager = layoutManager
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            title = getString(R.string.justdating_string00002083)
            setTitleTextColor(ContextCompat.getColor(this@VoteEventActivity, R.color.white))
        }

        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    private fun requestVoteEvent() {
        // The event id comes from the stored initEntity, not from the loaded event, and falls back
        // to "" when any link in the chain is null.
        executeTask(VoteEventTask(this,
            UserPreferences.getInstance().initEntity.voteEvenEntity?.actionEvenEntity?.evenId ?: "",
            nextPage
        ))
    }

    private fun requestVote(url: String?) {
        executeTask(VoteTask(this, url))
    }

    override fun onBannerClick() {
        val voteEvent = event ?: return
        ActivityNavigator.openWebView(
            this,
            UserPreferences.getInstance().initEntity.voteEvenEntity?.title ?: "",
            voteEvent.evenUrl,
            true,
            false,
            true
        )
    }

    // With the banner present, position 1 maps to voteUsers[0] and position 0 maps to -1. Indexes
    // outside the list, such as those of the rows after the users, are ignored.
    override fun onUserClick(position: Int) {
        val count = voteUsers.count()
        // The banner takes the first position when present.
        val index = if (event != null) position - 1 else position
        if (index in 0 until count) {
            ActivityNavigator.openUserProfile(this, voteUsers[index].uno, FromPageType.VOTE_PAGE.pageType)
        }
    }

    override fun onRetryClick() {
        // Clearing the flag makes setupRecyclerView hide the retry row and show the spinner. It
        // may also reattach the listener, so the listener is detached again to avoid a duplicate
        // request while this one runs.
        loadFailed = false
        setupRecyclerView()
        binding.recyclerView.setCustomRecyclerViewScrollListener(null)
        requestVoteEvent()
    }

    override fun onReload() {
        // Uses "" rather than null as the cursor for the request that follows.
        nextPage = ""
        showLoadingView()
        requestVoteEvent()
    }

    override fun onScrollNearEnd(recyclerView: CustomRecyclerView?, isScrollBottom: Boolean) {
        // The listener is removed before requesting, so further scrolling cannot fire a second
        // request. setupRecyclerView reattaches it after the response.
        if (hasNextPage && isScrollBottom) {
            recyclerView?.setCustomRecyclerViewScrollListener(null)
            requestVoteEvent()
        }
    }

    override fun onVoteEventTaskSuccess(profileVoteUsers: List<VoteUserEntity>?,
                                        voteEven: ActionEvenEntity,
                                        button: VoteButtonEntity,
                                        nextPage: String?)
    {
        // A null list adds no users, but the event, button and paging state are still updated.
        profileVoteUsers?.let {
            voteUsers.addAll(it)
        }

        this.event = voteEven
        this.voteButton = button
        this.nextPage = nextPage
        // For example, a cursor of "abc" keeps paging on, while null or "" turns it off, which
        // hides the spinner and detaches the listener.
        this.hasNextPage = !StringUtils.isEmpty(nextPage)
        this.loadFailed = false

        setupViews()
        showContentView()
    }

    override fun onVoteEventTaskError(code: Int, desc: String?, isFirstPage: Boolean) {
        // Only a first-page failure replaces the screen with the reload error view.
        if (isFirstPage) {
            setupErrorView(
                null, R.drawable.icon_reload_btn_56, -1, R.string.justdating_string00001304, -1, null
            )
            handleTaskError(code, desc)
        } else {
            // A later-page server error stops paging and leaves loadFailed unchanged, so no retry
            // row appears.
            hasNextPage = false
            Toast.makeText(this, desc, Toast.LENGTH_LONG).show()
            setupRecyclerView()
        }
    }

    override fun onVoteEventTaskNetworkError(errorType: ErrorType, isFirstPage: Boolean) {
        // The loading view is hidden in both cases. On a later page, the failure shows the retry
        // row instead of the shared network error handling.
        hideLoadingView()
        if (isFirstPage) {
            handleNetworkError(errorType, false)
        } else {
            loadFailed = true
            setupRecyclerView()
        }
    }

    override fun onVoteTaskError(code: Int, desc: String?) {
        // The progress dialog opened by the vote button is dismissed on every VoteTask outcome.
        dismissProgressDialog()
        handleTaskError(code, desc)
    }

    override fun onVoteTaskNetworkError(errorType: ErrorType?) {
        dismissProgressDialog()
        handleNetworkError(errorType, true)
    }

    override fun onVoteTaskSuccess(desc: String?) {
        dismissProgressDialog()
        // An empty message shows no toast.
        if (StringUtils.isEmpty(desc)) {
            return
        }
        Toast.makeText(this, desc, Toast.LENGTH_SHORT).show()
    }
}
