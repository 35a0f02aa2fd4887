package multitype;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvivex.justdating.AppDriver;
import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.feed.LikeFeedListActivity;
import com.torvivex.justdating.activity.home.HomeActivity;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.manager.AppPreferences;
import com.torvivex.justdating.ui.recyclerview.CustomRecyclerView;
import com.torvivex.justdating.webservice.OtherDevice;

import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/**
 * Rows of a paged list as LikeFeedListActivity joins its delegates: the likers (NotificationAdapter), then the retry
 * row (FooterAdapter), then the load-more row (LoadingAdapter); a delegate with no rows takes no place.
 */
@RunWith(RobolectricTestRunner.class)
public class MultiTypeAdapterTest {

    private StubServer server;
    private boolean stopped;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        AppPreferences.getInstance().setServerBaseUrl(server.baseUrl());
    }

    @After
    public void tearDown() throws Exception {
        app.quiet();
        app.close();
        if (!stopped) {
            server.stop();
        }
    }

    /** Waits until the list shows likers and then exactly one row of the given footer delegate (1 retry, 2 load-more). */
    private RecyclerView.Adapter<?> waitForFooter(RecyclerView list, int footerType) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            RecyclerView.Adapter<?> adapter = list.getAdapter();
            if (adapter != null && adapter.getItemCount() >= 3 && rowsOfType(adapter, 1) + rowsOfType(adapter, 2) == 1
                    && rowsOfType(adapter, footerType) == 1) {
                return adapter;
            }
            if (!app.step()) {
                Thread.sleep(20);
            }
        }
        throw new AssertionError("never a footer of type " + footerType + ": " + (list.getAdapter() == null ? "no adapter" : list.getAdapter().getItemCount() + " rows")
                + ", toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + ", screens " + app.names());
    }

    private static int rowsOfType(RecyclerView.Adapter<?> adapter, int type) {
        int n = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            n += adapter.getItemViewType(i) == type ? 1 : 0;
        }
        return n;
    }

    private static View row(RecyclerView list, RecyclerView.Adapter adapter, int position) {
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(list.getContext()), adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void likersThenTheLoadMoreRowAndAfterAFailedPageTheRetryRow() throws Exception {
        // 41 likers: page 0 is full (40 a page), so the load-more row stays and page 1 loads only at the end of the list
        server.createUser("ann@example.com", "pw1", "Ann", "F", "19950101");
        String feed = new OtherDevice(server).login("ann@example.com", "pw1").post("/moodpost/add_msg.php", "msg", "hello").get("t").getAsString();
        for (int i = 0; i < 41; i++) {
            server.createUser("liker" + i + "@example.com", "pw", "Liker" + i, "M", "19900101");
            new OtherDevice(server).login("liker" + i + "@example.com", "pw").post("/moodpost/add_msg_good.php", "ot", feed);
        }

        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        ActivityNavigator.openLikeFeedList(home, feed);
        LikeFeedListActivity screen = app.followTo(LikeFeedListActivity.class, 5_000);
        CustomRecyclerView list = screen.findViewById(R.id.activityLikeFeedList_customRecyclerView);

        // likers (delegate 0) first, no retry row (delegate 1 has none), the load-more row (delegate 2) last
        RecyclerView.Adapter adapter = waitForFooter(list, 2);
        app.quiet();
        int last = adapter.getItemCount() - 1;
        assertEquals(40, last);
        assertEquals(last, rowsOfType(adapter, 0));
        assertEquals(2, adapter.getItemViewType(last));
        Set<String> names = new HashSet<>();
        for (int i = 0; i < last; i++) {
            String name = ((TextView) row(list, adapter, i).findViewById(R.id.adapterFeedNotificationListItem_nicknameAndAgeAndCityTextView)).getText().toString();
            assertTrue(name, name.startsWith("Liker"));
            names.add(name);
        }
        assertEquals(40, names.size());

        // the next page fails (the server is gone): scrolled to the end, the load-more row gives way to the retry row
        server.stop();
        stopped = true;
        list.scrollToPosition(last);
        adapter = waitForFooter(list, 1);
        last = adapter.getItemCount() - 1;
        assertEquals(40, last);
        assertEquals(last, rowsOfType(adapter, 0));
        assertEquals(1, adapter.getItemViewType(last));
        assertEquals(View.VISIBLE, row(list, adapter, last).findViewById(R.id.adapterRetry_retryButton).getVisibility());
    }
}
