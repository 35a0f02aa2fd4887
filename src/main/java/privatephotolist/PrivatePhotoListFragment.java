package privatephotolist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvivex.justdating.activity.base.BaseFragment;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.privacy.PrivateUserListTask;
import com.torvivex.justdating.webservice.task.privacy.entity.PrivateUserItemDataEntity;

import java.util.ArrayList;
import java.util.List;

import app.binding2.FragmentPrivateUserListBinding;
import app.util.DensityUtils;
import app.util.StringUtils;

/**
 * One page of PrivateUserListActivity: the members with private albums (PrivateUserListTask,
 * paged). Argument INT_PRIVATE_PHOTO_LIST_TYPE picks the list: 0 the newest albums, 1 the
 * albums the member subscribes to. A row opens that member's private photo list.
 */
public class PrivatePhotoListFragment extends BaseFragment implements PrivateUserListTask.PrivateUserListTaskListener {

    private FragmentPrivateUserListBinding binding;
    private final List<PrivateUserItemDataEntity> users = new ArrayList<>();
    private String nextPage;
    private boolean loading;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPrivateUserListBinding.inflate(inflater, container, false);
        RecyclerView recyclerView = binding.customRecyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new UserAdapter());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                if (!view.canScrollVertically(1) && !loading && !StringUtils.isEmpty(nextPage)) {
                    load(nextPage);
                }
            }
        });
        load(null);
        return binding.getRoot();
    }

    public void scrollToTop() {
        if (binding != null) {
            binding.customRecyclerView.scrollToPosition(0);
        }
    }

    private PrivateUserListTask.PrivateUserFilterType getFilterType() {
        int type = getArguments() == null ? 0 : getArguments().getInt("INT_PRIVATE_PHOTO_LIST_TYPE", 0);
        return type == 1 ? PrivateUserListTask.PrivateUserFilterType.SUB : PrivateUserListTask.PrivateUserFilterType.TIME;
    }

    private void load(String page) {
        loading = true;
        executeTask(new PrivateUserListTask(this, getFilterType(), page));
    }

    @Override
    public void onPrivateUserListTaskFirstPageSuccess(List<PrivateUserItemDataEntity> list, String nextPage) {
        users.clear();
        onPageLoaded(list, nextPage);
    }

    @Override
    public void onPrivateUserListTaskNextPageSuccess(List<PrivateUserItemDataEntity> list, String nextPage) {
        onPageLoaded(list, nextPage);
    }

    private void onPageLoaded(List<PrivateUserItemDataEntity> list, String nextPage) {
        loading = false;
        this.nextPage = nextPage;
        users.addAll(list);
        if (binding != null) {
            binding.customRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onPrivateUserListTaskEmpty(String nextPage) {
        loading = false;
        this.nextPage = nextPage;
    }

    @Override
    public void onPrivateUserListTaskFailed(int returnCode, String sysDesc, boolean isFirstPage) {
        loading = false;
        handleReturnCode(returnCode, sysDesc);
    }

    @Override
    public void onPrivateUserListTaskNetworkError(ErrorType taskFailedType, boolean isFirstPage) {
        loading = false;
        handleNetworkError(taskFailedType, false);
    }

    private class UserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            int padding = DensityUtils.dp2px(parent.getContext(), 16);
            textView.setPadding(padding, padding, padding, padding);
            return new RecyclerView.ViewHolder(textView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            PrivateUserItemDataEntity user = users.get(position);
            ((TextView) holder.itemView).setText(user.getNickname() + "  " + user.getPhotoCount());
            holder.itemView.setOnClickListener(v -> ActivityNavigator.openPrivatePhotoList(v.getContext(), user.getMemberId()));
        }

        @Override
        public int getItemCount() {
            return users.size();
        }
    }
}
