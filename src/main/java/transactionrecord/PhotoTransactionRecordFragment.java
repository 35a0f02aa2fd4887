/*
 * Shows one kind of private photo cash record as a paged text list: the base list fragment asks
 * for pages through requestPage, which runs a list task for the record kind chosen by the
 * fragment's arguments, and the task's listener callbacks hand each result back to the base
 * class's page handlers. bindRow turns each record into a two-line row. The view binding is set in
 * inflateBinding and read by getListView, so the list view is only available after inflation.
 */
package transactionrecord;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvivex.justdating.activity.base.PagedTextListFragment;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.privacy.PrivatePhotoTransactionRecordListTask;
import com.torvivex.justdating.webservice.task.privacy.PrivatePhotoTransactionRecordListTask.PrivatePhotoTransactionRecordType;
import com.torvivex.justdating.webservice.task.privacy.entity.PrivatePhotoTransactionRecordItemDataEntity;

import java.util.List;

import app.util.StringUtils;

import app.binding2.PrivatePhotoTransactionRecordFragmentBinding;

/**
 * One page of PrivatePhotoTransactionRecordActivity: the private photo cash account records
 * (PrivatePhotoTransactionRecordListTask, paged). Argument INT_PRIVATE_PHOTO_TRANSACTION_RECORD_TYPE
 * is the index of the record kind in PrivatePhotoTransactionRecordType (0 transactions, 1 monthly
 * income, 2 cash-outs).
 */
public class PhotoTransactionRecordFragment extends PagedTextListFragment<PrivatePhotoTransactionRecordItemDataEntity>
        implements PrivatePhotoTransactionRecordListTask.PrivatePhotoTransactionRecordListTaskListener {

    private PrivatePhotoTransactionRecordFragmentBinding binding;

    @Override
    protected View inflateBinding(LayoutInflater inflater, ViewGroup container) {
        binding = PrivatePhotoTransactionRecordFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected RecyclerView getListView() {
        return binding.customRecyclerView;
    }

    /**
     * Reads the kind index from the arguments; missing arguments, a missing key, a negative index
     * or one at or past values().length all fall back to values()[0], so a bad argument never
     * throws.
     */
    private PrivatePhotoTransactionRecordType getRecordType() {
        int type = getArguments() == null ? 0 : getArguments().getInt("INT_PRIVATE_PHOTO_TRANSACTION_RECORD_TYPE", 0);
        PrivatePhotoTransactionRecordType[] types = PrivatePhotoTransactionRecordType.values();
        return types[type >= 0 && type < types.length ? type : 0];
    }

    @Override
    protected void requestPage(String page) {
        // Each page is a new task given the page token the base class supplies; its result arrives
        // in the listener methods below.
        executeTask(new PrivatePhotoTransactionRecordListTask(this, getRecordType(), page));
    }

    /** A subscription's date and subscriber, or a month; then the amount and the owner's profit. */
    @Override
    protected void bindRow(TextView row, PrivatePhotoTransactionRecordItemDataEntity record) {
        // Uses the trade date when set, else the month; a nickname, when present, follows after
        // two spaces. With currency USD, amount 10 and profit 7 the second line reads USD 10  USD
        // 7.
        String when = StringUtils.isEmpty(record.getTradeDate()) ? record.getMonth() : record.getTradeDate();
        String who = StringUtils.isEmpty(record.getNickname()) ? "" : "  " + record.getNickname();
        row.setText(when + who + "\n" + record.getCurrency() + " " + record.getAmount() + "  " + record.getCurrency() + " " + record.getProfit());
    }

    @Override
    public void onPrivatePhotoTransactionRecordListTaskFirstPageSuccess(List<PrivatePhotoTransactionRecordItemDataEntity> list, String nextPage) {
        onFirstPage(list, nextPage);
    }

    @Override
    public void onPrivatePhotoTransactionRecordListTaskNextPageSuccess(List<PrivatePhotoTransactionRecordItemDataEntity> list, String nextPage) {
        onNextPage(list, nextPage);
    }

    @Override
    public void onPrivatePhotoTransactionRecordListTaskEmpty(String nextPage) {
        onEmptyPage(nextPage);
    }

    /**
     * isFirstPage is not passed on; the base class's onPageFailed takes only the code and
     * description.
     */
    @Override
    public void onPrivatePhotoTransactionRecordListTaskFailed(int returnCode, String sysDesc, boolean isFirstPage) {
        onPageFailed(returnCode, sysDesc);
    }

    @Override
    public void onPrivatePhotoTransactionRecordListTaskNetworkError(ErrorType taskFailedType, boolean isFirstPage) {
        onPageNetworkError(taskFailedType);
    }
}
