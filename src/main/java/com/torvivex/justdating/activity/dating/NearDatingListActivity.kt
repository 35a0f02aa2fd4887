/*
 * Shows a paged, pull-to-refresh list of nearby dates. NearByDatingListTask is called with the
 * nextPage cursor, and its callbacks replace or append items in datingItems. DatingAdapter reads
 * that same list by reference. updateAdapter builds the adapter on first use, then sets the
 * loading and retry footers and the scroll listener from hasMorePages and hasLoadError. Further
 * pages load from the scroll listener or the retry footer, and pull to refresh restarts from an
 * empty cursor. Block-user broadcasts remove that member's items and close the screen once none
 * remain.
 */
package com.torvivex.justdating.activity.dating

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter.DatingAdapter
import com.torvivex.justdating.activity.base.BaseActivity
import app.binding2.ActivityNearDatingListBinding
import multitype.MultiTypeAdapter
import app.util.CollectionUtils
import app.util.DensityUtils
import app.util.StringUtils
import footer.FeedHeaderAdapter
import footer.LoadingAdapter
import com.torvivex.justdating.R
import com.torvivex.justdating.helper.ActivityNavigator
import com.torvivex.justdating.helper.BroadcastReceiverHelper
import com.torvivex.justdating.ui.recyclerview.CustomLinearLayoutManager
import com.torvivex.justdating.ui.recyclerview.CustomRecyclerView
import com.torvivex.justdating.webservice.ErrorType
import com.torvivex.justdating.webservice.task.analysis.ScreenEventTask
import com.torvivex.justdating.webservice.task.analysis.type.ScreenActionType
import com.torvivex.justdating.webservice.task.analysis.type.ScreenType
import com.torvivex.justdating.webservice.task.dating.NearByDatingListTask
import com.torvivex.justdating.webservice.task.dating.entity.DatingItemEntity

/**
 * 显示附近的约会。
 *
 */
class NearDatingListActivity : BaseActivity(),
        BroadcastReceiverHelper.BlockUserListener,
        SwipeRefreshLayout.OnRefreshListener,
        NearByDatingListTask.NearByDatingListTaskListener,
        DatingAdapter.Listener,
        FeedHeaderAdapter.FooterAdapterListener,
        CustomRecyclerView.CustomRecyclerViewScrollListener {

    private lateinit var binding: ActivityNearDatingListBinding
    /**
     * Null until the first updateAdapter call, which also assigns the two lateinit footer
     * adapters; nothing else may read those before then.
     */
    private var adapter: MultiTypeAdapter? = null
    private lateinit var retryViewType: FeedHeaderAdapter
    private lateinit var verticalLoadingViewType: LoadingAdapter

    /** 已经加载的数据 */
    private val datingItems = ArrayList<DatingItemEntity>()

    /** 下一页页数 */
    private var nextPage: String? = null

    /** 是否有更多页数 */
    private var hasMorePages: Boolean = false

    /** 是否发生错误 */
    private var hasLoadError: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNearDatingListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered here and removed in onDestroy, so block broadcasts reach only a live screen.
        BroadcastReceiverHelper.addListener(this)
        setupViews()

        // The loading view covers the list until the first response arrives; hideLoadingView then
        // shows it (a hidden content view would stay hidden).
        showLoadingView()
        requestDatingList()
    }

    override fun onDestroy() {
        super.onDestroy()
        BroadcastReceiverHelper.removeListener(this)
    }

    /**
     * An empty page that still has a cursor requests the next page right away and skips the UI
     * update. For example, an empty page with nextPage "3" immediately requests page "3", and this
     * repeats until a page has items or the cursor runs out.
     */
    override fun onNearByDatingListTaskEmpty(nextPage: String?, isFirstPage: Boolean) {
        // An empty first page also replaces the loaded items.
        if (isFirstPage) {
            datingItems.clear()
            adapter?.notifyDataSetChanged()
        }
        this.nextPage = nextPage
        val isLastPage = StringUtils.isEmpty(nextPage)
        this.hasMorePages = !isLastPage

        // 本页为空但还有下一页时，直接继续加载
        if (!isLastPage) {
            requestDatingList()
            return
        }

        stopRefreshing()
        hideLoadingView()
        updateAdapter()
        // datingItems was cleared above, so showEmptyState's own non-empty check passes and the
        // empty message is shown.
        if (isFirstPage) {
            showEmptyState()
        }
    }

    override fun onNearByDatingListTaskSuccess(list: List<DatingItemEntity>,
                                               nextPage: String?,
                                               isFirstPage: Boolean) {
        // The first page replaces the list and later pages append to it; a success also clears any
        // earlier load error.
        if (isFirstPage) {
            datingItems.clear()
        }

        datingItems.addAll(list)
        this.nextPage = nextPage
        this.hasMorePages = !StringUtils.isEmpty(nextPage)
        hasLoadError = false

        stopRefreshing()
        hideLoadingView()
        updateAdapter()
    }

    override fun onNearByDatingListTaskFailed(returnCode: Int, sysDesc: String, isFirstPage: Boolean) {
        stopRefreshing()

        showContent()

        // A first-page failure reports through a toast and dialog. A later page instead ends
        // paging, so the loading footer and scroll listener turn off and no retry is offered.
        if (isFirstPage) {
            showErrorToast(sysDesc)
            showErrorDialog(returnCode, sysDesc)
        } else {
            hasMorePages = false
            Toast.makeText(this, sysDesc, Toast.LENGTH_LONG).show()
            updateAdapter()
        }
    }

    override fun onNearByDatingListTaskNetworkError(errorType: ErrorType, isFirstPage: Boolean) {
        stopRefreshing()

        showContent()

        // A first-page network error uses the shared error screen. A later page sets hasLoadError,
        // which swaps the loading footer for the retry footer.
        if (isFirstPage) {
            showNetworkError(errorType, false)
        } else {
            hasLoadError = true
            updateAdapter()
        }
    }

    /**
     * Resets the paging state so the next request starts from an empty cursor; the list is
     * replaced once the response says it is the first page.
     */
    override fun onRefresh() {
        hasMorePages = false
        hasLoadError = false
        this.nextPage = ""
        requestDatingList()
    }

    private fun setupViews() {
        setupToolbar()
        setupSwipeRefresh()
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        val rv = binding.recyclerView
        rv.layoutManager = CustomLinearLayoutManager(this)
    }

    private fun setupSwipeRefresh() {
        val srl = binding.swipeRefreshLayout
        srl.setProgressBackgroundColorSchemeResource(R.color.white)
        srl.setColorSchemeResources(R.color.purple_8)
        srl.setProgressViewOffset(false, DensityUtils.dp(this, 64f), DensityUtils.dp(this, 104f))
        srl.isRefreshing = false
        srl.setOnRefreshListener(this)
    }

    private fun setupToolbar() {
        val tb = binding.activityNearDatingListToolbar
        tb.setTitleTextColor(ContextCompat.getColor(this, R.color.white))
        tb.setTitle(R.string.justdating_string00002006)
        tb.setNavigationIcon(R.drawable.ic_nav_back)
        setSupportActionBar(tb)
        tb.setNavigationOnClickListener {
            onToolbarNavClick(this, it)
        }
    }

    private fun onToolbarNavClick(activity: NearDatingListActivity, view: View) {
        activity.finish()
    }

    private fun stopRefreshing() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    private fun requestDatingList() {
        // Always sends the current nextPage, so the caller must set the cursor first.
        val task = NearByDatingListTask(this, nextPage)
        executeTask(task)
    }

    private fun showEmptyState() {
        if (!datingItems.isEmpty()) {
            return
        }
        showCustomMessage(null, R.drawable.icon_reload_btn_56, -1, R.string.justdating_string00001755, -1,
                null)
    }

    private fun updateAdapter() {
        val rv = binding.recyclerView

        // Built once, with the dating items, the retry footer and the loading footer as its view
        // types.
        if (adapter == null) {

            val viewTypes = ArrayList<Any>()

            val datingViewType =
                    DatingAdapter(this, datingItems)
            datingViewType.setShowDistance(true)
            viewTypes.add(datingViewType)

            retryViewType = FeedHeaderAdapter(this)
            viewTypes.add(retryViewType)

            verticalLoadingViewType = LoadingAdapter()
            viewTypes.add(verticalLoadingViewType)

            adapter = MultiTypeAdapter(this, viewTypes)
            rv.adapter = adapter
        }

        // With hasMorePages true and hasLoadError false, the listener is installed and loading
        // shows. With both true, the listener is removed, loading hides and retry shows.
        rv.setCustomRecyclerViewScrollListener(if (hasMorePages && !hasLoadError) this else null)
        verticalLoadingViewType.setShowLoading(hasMorePages && !hasLoadError)
        retryViewType.setShowRetry(hasLoadError)

        adapter?.notifyDataSetChanged()
    }

    override fun onScrollNearEnd(recyclerView: CustomRecyclerView, isScrollBottom: Boolean) {
        if (hasMorePages && isScrollBottom) {
            // Removing the listener first stops further scroll events from sending duplicate
            // requests; updateAdapter installs it again once a response arrives.
            recyclerView.setCustomRecyclerViewScrollListener(null)
            requestDatingList()
        }
    }

    override fun onRetryClick() {
        // Clearing the error before updateAdapter swaps the retry footer back to loading while the
        // request runs.
        hasLoadError = false
        updateAdapter()
        requestDatingList()
    }

    override fun onResume() {
        super.onResume()
        // Logs a screen event on every resume, not only on the first display.
        executeTask(ScreenEventTask(ScreenType.DATE_NEARBY))
    }

    override fun onBlockUser(intent: Intent?) {

        if (intent == null) {
            return
        }

        val memberId = intent.getStringExtra("STRING_MEMBER_ID")

        // This is the same list as datingItems, so the removal also changes what the adapter
        // shows.
        val dataList: MutableList<DatingItemEntity> = datingItems
        dataList.removeAll {
            // Matches member ids ignoring case; a missing extra leaves memberId null for the
            // comparison.
            StringUtils.isSameIgnoreCase(it.memberId, memberId)
        }

        if (dataList.isEmpty()) {
            finish()
        } else {
            updateAdapter()
        }
    }

    override fun onItemClick(position: Int) {
        // Out-of-range positions return null here, and the click is ignored.
        val entity = CollectionUtils.getOrNull(datingItems, position) ?: return

        executeTask(ScreenEventTask(ScreenType.DATE_NEARBY, ScreenActionType.DATE_ONE, entity.memberId, entity.datingId))

        ActivityNavigator.openDatingDetail(this, entity.datingId)
    }
}
