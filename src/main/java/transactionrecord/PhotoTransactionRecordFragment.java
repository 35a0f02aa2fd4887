package transactionrecord;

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
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.privacy.PrivatePhotoTransactionRecordListTask;
import com.torvivex.justdating.webservice.task.privacy.PrivatePhotoTransactionRecordListTask.PrivatePhotoTransactionRecordType;
import com.torvivex.justdating.webservice.task.privacy.entity.PrivatePhotoTransactionRecordItemDataEntity;

import java.util.ArrayList;
import java.util.List;

import app.binding2.PrivatePhotoTransactionRecordFragmentBinding;
import app.util.DensityUtils;
import app.util.StringUtils;

/**
 * One page of PrivatePhotoTransactionRecordActivity: the private photo cash account records
 * (PrivatePhotoTransactionRecordListTask, paged). Argument INT_PRIVATE_PHOTO_TRANSACTION_RECORD_TYPE
 * is the index of the record kind in PrivatePhotoTransactionRecordType (0 transactions, 1 monthly
 * income, 2 cash-outs).
 */
public class PhotoTransactionRecordFragment extends BaseFragment implements PrivatePhotoTransactionRecordListTask.PrivatePhotoTransactionRecordListTaskListener {

    private PrivatePhotoTransactionRecordFragmentBinding binding;
    private final List<PrivatePhotoTransactionRecordItemDataEntity> records = new ArrayList<>();
    private String nextPage;
    private boolean loading;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = PrivatePhotoTransactionRecordFragmentBinding.inflate(inflater, container, false);
        RecyclerView recyclerView = binding.customRecyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new RecordAdapter());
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

    private PrivatePhotoTransactionRecordType getRecordType() {
        int type = getArguments() == null ? 0 : getArguments().getInt("INT_PRIVATE_PHOTO_TRANSACTION_RECORD_TYPE", 0);
        PrivatePhotoTransactionRecordType[] types = PrivatePhotoTransactionRecordType.values();
        return types[type >= 0 && type < types.length ? type : 0];
    }

    private void load(String page) {
        loading = true;
        executeTask(new PrivatePhotoTransactionRecordListTask(this, getRecordType(), page));
    }

    @Override
    public void onPrivatePhotoTransactionRecordListTaskFirstPageSuccess(List<PrivatePhotoTransactionRecordItemDataEntity> list, String nextPage) {
        records.clear();
        onPageLoaded(list, nextPage);
    }

    @Override
    public void onPrivatePhotoTransactionRecordListTaskNextPageSuccess(List<PrivatePhotoTransactionRecordItemDataEntity> list, String nextPage) {
        onPageLoaded(list, nextPage);
    }

    private void onPageLoaded(List<PrivatePhotoTransactionRecordItemDataEntity> list, String nextPage) {
        loading = false;
        this.nextPage = nextPage;
        records.addAll(list);
        if (binding != null) {
            binding.customRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onPrivatePhotoTransactionRecordListTaskEmpty(String nextPage) {
        loading = false;
        this.nextPage = nextPage;
    }

    @Override
    public void onPrivatePhotoTransactionRecordListTaskFailed(int returnCode, String sysDesc, boolean isFirstPage) {
        loading = false;
        handleReturnCode(returnCode, sysDesc);
    }

    @Override
    public void onPrivatePhotoTransactionRecordListTaskNetworkError(ErrorType taskFailedType, boolean isFirstPage) {
        loading = false;
        handleNetworkError(taskFailedType, false);
    }

    /**
     * One text row per record. PrivatePhotoTransactionRecordItemDataEntity holds no fields yet, so
     * a row has nothing to show until the entity names the record's members.
     */
    private class RecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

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
        }

        @Override
        public int getItemCount() {
            return records.size();
        }
    }
}
