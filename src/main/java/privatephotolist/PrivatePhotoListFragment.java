/*
 * Fills a paged text list with members who have private albums. requestPage starts a
 * PrivateUserListTask for the requested page with this fragment as its listener. Each task
 * callback hands its result to the matching page handler of PagedTextListFragment, and bindRow
 * turns each member into one text row. The binding is set in inflateBinding, so getListView works
 * only after the view has been inflated.
 */
package privatephotolist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvivex.justdating.activity.base.PagedTextListFragment;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.privacy.PrivateUserListTask;
import com.torvivex.justdating.webservice.task.privacy.entity.PrivateUserItemDataEntity;

import java.util.List;

import app.util.StringUtils;

import app.binding2.FragmentPrivateUserListBinding;

/**
 * One page of PrivateUserListActivity: the members with private albums (PrivateUserListTask,
 * paged). Argument INT_PRIVATE_PHOTO_LIST_TYPE picks the list: 0 the newest albums, 1 the
 * albums the member subscribes to. A row shows the member, her photo count and her album's description, and opens
 * her private photo list.
 */
public class PrivatePhotoListFragment extends PagedTextListFragment<PrivateUserItemDataEntity> implements PrivateUserListTask.PrivateUserListTaskListener {

    private FragmentPrivateUserListBinding binding;

    @Override
    protected View inflateBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentPrivateUserListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected RecyclerView getListView() {
        return binding.customRecyclerView;
    }

    private PrivateUserListTask.PrivateUserFilterType getFilterType() {
        // Missing arguments or a missing key read as 0; any value other than 1, such as 2, falls
        // back to the newest albums.
        int type = getArguments() == null ? 0 : getArguments().getInt("INT_PRIVATE_PHOTO_LIST_TYPE", 0);
        return type == 1 ? PrivateUserListTask.PrivateUserFilterType.SUB : PrivateUserListTask.PrivateUserFilterType.TIME;
    }

    @Override
    protected void requestPage(String page) {
        executeTask(new PrivateUserListTask(this, getFilterType(), page));
    }

    @Override
    protected void bindRow(TextView row, PrivateUserItemDataEntity user) {
        // The row is the nickname, two spaces and the photo count, with the message on a second
        // line only when it is non-empty. A member with 12 photos and no message gets a single
        // line ending in two spaces and 12.
        row.setText(user.getNickname() + "  " + user.getPhotoCount()
                + (StringUtils.isEmpty(user.getMessage()) ? "" : "\n" + user.getMessage()));
        // The member id is captured at bind time, so a recycled row opens the member it was last
        // bound to.
        row.setOnClickListener(v -> ActivityNavigator.openPrivatePhotoList(v.getContext(), user.getMemberId()));
    }

    @Override
    public void onPrivateUserListTaskFirstPageSuccess(List<PrivateUserItemDataEntity> list, String nextPage) {
        onFirstPage(list, nextPage);
    }

    @Override
    public void onPrivateUserListTaskNextPageSuccess(List<PrivateUserItemDataEntity> list, String nextPage) {
        onNextPage(list, nextPage);
    }

    @Override
    public void onPrivateUserListTaskEmpty(String nextPage) {
        onEmptyPage(nextPage);
    }

    @Override
    public void onPrivateUserListTaskFailed(int returnCode, String sysDesc, boolean isFirstPage) {
        // isFirstPage is not passed on; the base handler gets only the code and the description.
        onPageFailed(returnCode, sysDesc);
    }

    @Override
    public void onPrivateUserListTaskNetworkError(ErrorType taskFailedType, boolean isFirstPage) {
        onPageNetworkError(taskFailedType);
    }
}
