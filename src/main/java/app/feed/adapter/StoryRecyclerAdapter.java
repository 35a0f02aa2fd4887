/*
 * Supplies one row that hosts a horizontal CustomRecyclerView of stories, fed by a
 * MultiTypeAdapter that chains StoryAdapter, a FeedHeaderAdapter and a FooterAdapter in that
 * order. update stores the latest list, own story and load flags, and the next bind pushes them
 * into the inner adapters and calls notifyDataSetChanged. The inner adapters are created on the
 * first bind and reused afterwards. Auto-loading is active only while autoLoadEnabled is set and
 * loadEnded is not. The near-end scroll callback then fires onStoriesShown once per bind, and
 * onLoadMore forwards to onLoadMoreStories.
 */
package app.feed.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.recyclerview.CustomLinearLayoutManager;
import com.torvivex.justdating.ui.recyclerview.CustomRecyclerView;
import com.torvivex.justdating.webservice.task.story.entity.StoryItemDataEntity;

import java.util.ArrayList;
import java.util.List;

import multitype.MultiTypeAdapter;
import footer.FeedHeaderAdapter;
import footer.FooterAdapter;

public class StoryRecyclerAdapter
        implements MultiTypeAdapter.ItemAdapterDelegate, CustomRecyclerView.CustomRecyclerViewScrollListener, FeedHeaderAdapter.FooterAdapterListener {

    private class StoryRecyclerViewHolder extends RecyclerView.ViewHolder {

        private CustomRecyclerView storyRecyclerView;

        private StoryRecyclerViewHolder(View itemView) {

            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View itemView) {

            storyRecyclerView = itemView.findViewById(R.id.adapterFeedStoryRecyclerItem_customRecyclerView);
            storyRecyclerView.setLayoutManager(new CustomLinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
        }
    }

    private final StoryAdapter.StoryActionListener listener;

    private List<StoryItemDataEntity> items;

    private StoryItemDataEntity myStory;

    /**
     * Null until the first bind, which builds it and the three inner adapters with that holder's
     * context.
     */
    private MultiTypeAdapter concatAdapter;
    private StoryAdapter storyAdapter;
    private FeedHeaderAdapter scrollAdapter;
    private FooterAdapter footerAdapter;

    private boolean loadEnded;

    private boolean autoLoadEnabled;

    public StoryRecyclerAdapter(
            StoryAdapter.StoryActionListener listener,
            List<StoryItemDataEntity> items,
            StoryItemDataEntity myStory
    ) {

        this.listener = listener;
        this.items = items;
        this.myStory = myStory;
    }

    /**
     * Only stores the values; nothing is shown until the row is bound again.
     */
    public void update(
            List<StoryItemDataEntity> items,
            StoryItemDataEntity myStory,
            boolean loadEnded,
            boolean autoLoadEnabled
    ) {

        this.items = items;
        this.myStory = myStory;
        this.loadEnded = loadEnded;
        this.autoLoadEnabled = autoLoadEnabled;
    }

    @Override
    public int getItemCount() {

        // Always one hosting row, even when the story list is empty or null.
        return 1;
    }

    @Override
    public int getLayoutId() {

        return R.layout.adapter_feed_story_recycler_item;
    }

    private void bindItem(StoryRecyclerViewHolder h) {

        if (concatAdapter == null) {
            storyAdapter = new StoryAdapter(listener, items, myStory);
            scrollAdapter = new FeedHeaderAdapter(this);
            footerAdapter = new FooterAdapter();

            List<MultiTypeAdapter.ItemAdapterDelegate> delegates = new ArrayList<>();
            delegates.add(storyAdapter);
            delegates.add(scrollAdapter);
            delegates.add(footerAdapter);

            concatAdapter = new MultiTypeAdapter(h.itemView.getContext(), delegates);

            h.storyRecyclerView.setAdapter(concatAdapter);
        } else {
            storyAdapter.setItems(items);
            storyAdapter.setMyStory(myStory);

            // A new or recycled holder may carry no adapter or a different one, so the shared
            // adapter is attached again; one already attached is not set a second time.
            if (h.storyRecyclerView.getAdapter() != concatAdapter) {
                h.storyRecyclerView.setAdapter(concatAdapter);
            }
        }

        // Example: autoLoadEnabled true and loadEnded false attach this listener and turn footer
        // auto-load on; if either flag flips, the listener is removed and footer auto-load is off.
        h.storyRecyclerView.setCustomRecyclerViewScrollListener(autoLoadEnabled && !loadEnded ? this : null);
        footerAdapter.setAutoLoadEnabled(autoLoadEnabled && !loadEnded);
        scrollAdapter.setLoadEnded(loadEnded);

        concatAdapter.notifyDataSetChanged();
    }

    @Override
    public void onScrollNearEnd(CustomRecyclerView recyclerView, boolean isVisible) {

        // Detaching first makes this fire once; only the next bind attaches the listener again.
        if (autoLoadEnabled && isVisible) {
            recyclerView.setCustomRecyclerViewScrollListener(null);

            if (listener != null) {
                listener.onStoriesShown();
            }
        }
    }

    @Override
    public void onLoadMore() {

        if (listener != null) {
            listener.onLoadMoreStories();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        bindItem((StoryRecyclerViewHolder) viewHolder);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {

        return new StoryRecyclerViewHolder(view);
    }
}
