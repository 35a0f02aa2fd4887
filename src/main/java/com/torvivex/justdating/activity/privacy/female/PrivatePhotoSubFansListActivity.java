/*
 * Shows a paged list of the female member's subscribers. load(null) fetches the first page, and
 * each answer's next-page token drives the scroll listener's request for the next page. The
 * loading flag keeps only one request in flight. Every callback, whether it succeeds, is empty or
 * fails, clears the flag and switches from the loading view to the content. The adapter reads the
 * fans list directly, so the list and the adapter must change together.
 */
package com.torvivex.justdating.activity.privacy.female;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.base.BaseActivity;
import com.torvivex.justdating.activity.profile.FromPageType;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.privacy.PrivatePhotoSubFansListTask;
import com.torvivex.justdating.webservice.task.privacy.entity.PrivatePhotoSubFansItemDataEntity;

import java.util.ArrayList;
import java.util.List;

import app.binding2.PrivatePhotoSubFansListBinding;
import app.util.DensityUtils;
import app.util.StringUtils;

/**
 * The members subscribed to a female member's private album (PrivatePhotoSubFansListTask, paged):
 * one row per subscriber with her nickname, what she paid and until when; a row opens the
 * subscriber's profile. The next page loads when the list is scrolled to its end.
 */
public class PrivatePhotoSubFansListActivity extends BaseActivity implements PrivatePhotoSubFansListTask.PrivatePhotoSubFansListTaskListener {

    private PrivatePhotoSubFansListBinding binding;
    /**
     * The adapter's only data source. Every change to it is followed by notifyDataSetChanged.
     */
    private final List<PrivatePhotoSubFansItemDataEntity> fans = new ArrayList<>();
    /**
     * The token for the page after the last one loaded. Null or empty means there are no more
     * pages, which stops the scroll trigger.
     */
    private String nextPage;
    /**
     * True from load until a callback arrives. It blocks repeat requests while the user keeps
     * scrolling at the bottom.
     */
    private boolean loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PrivatePhotoSubFansListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.activityPrivatePhotoSubFansListToolbar.setNavigationIcon(R.drawable.ic_nav_back);
        setSupportActionBar(binding.activityPrivatePhotoSubFansListToolbar);
        binding.activityPrivatePhotoSubFansListToolbar.setNavigationOnClickListener(v -> finish());
        RecyclerView recyclerView = binding.activityPrivatePhotoSubFansListPhotoCustomRecyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new FansAdapter());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // canScrollVertically(1) is false once the list cannot move further down, that is,
                // at its end.
                if (!view.canScrollVertically(1) && !loading && !StringUtils.isEmpty(nextPage)) {
                    load(nextPage);
                }
            }
        });
        // The loading view is shown only for the first page. Each callback switches back with
        // showContent.
        showLoading();
        load(null);
    }

    private void load(String page) {
        // Set before the task starts, so a scroll event that comes during executeTask cannot start
        // a second request.
        loading = true;
        executeTask(new PrivatePhotoSubFansListTask(this, page));
    }

    @Override
    public void onPrivatePhotoSubFansListTaskFirstPageSuccess(List<PrivatePhotoSubFansItemDataEntity> list, String nextPage) {
        // A first-page answer replaces the rows instead of appending to them.
        fans.clear();
        onPageLoaded(list, nextPage);
    }

    @Override
    public void onPrivatePhotoSubFansListTaskNextPageSuccess(List<PrivatePhotoSubFansItemDataEntity> list, String nextPage) {
        onPageLoaded(list, nextPage);
    }

    private void onPageLoaded(List<PrivatePhotoSubFansItemDataEntity> list, String nextPage) {
        loading = false;
        this.nextPage = nextPage;
        fans.addAll(list);
        // Redraws the whole list, old rows included, after each page.
        binding.activityPrivatePhotoSubFansListPhotoCustomRecyclerView.getAdapter().notifyDataSetChanged();
        showContent();
    }

    @Override
    public void onPrivatePhotoSubFansListTaskEmpty(String nextPage) {
        // An empty page keeps the existing rows but still takes the new token, so paging ends when
        // that token is empty.
        loading = false;
        this.nextPage = nextPage;
        showContent();
    }

    @Override
    public void onPrivatePhotoSubFansListTaskFailed(int returnCode, String sysDesc, boolean isFirstPage) {
        // nextPage is left as it was, so the next scroll to the end asks for the same page again.
        // After a first-page failure the token is still null, so scrolling does not retry.
        loading = false;
        showContent();
        handleRequestError(returnCode, sysDesc);
    }

    @Override
    public void onPrivatePhotoSubFansListTaskNetworkError(ErrorType taskFailedType, boolean isFirstPage) {
        loading = false;
        showContent();
        handleNetworkError(taskFailedType, false);
    }

    private class FansAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            // 16dp is converted to pixels on the row's display before it is used as padding on all
            // four sides.
            int padding = DensityUtils.dp2px(parent.getContext(), 16);
            textView.setPadding(padding, padding, padding, padding);
            // ViewHolder is abstract, hence the empty anonymous subclass around the bare TextView.
            return new RecyclerView.ViewHolder(textView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            PrivatePhotoSubFansItemDataEntity fan = fans.get(position);
            ((TextView) holder.itemView).setText(fan.getNickname() + "  " + fan.getCurrency() + " " + fan.getAmount()
                    + "  " + fan.getExpiryDate());
            // The click listener is set again on every bind because holders are recycled. It
            // captures this position's fan, so a tap opens that member's profile.
            holder.itemView.setOnClickListener(v -> ActivityNavigator.openUserProfile(v.getContext(), fan.getMemberId(), FromPageType.ANY_PAGE.getPageType()));
        }

        @Override
        public int getItemCount() {
            return fans.size();
        }
    }
}
