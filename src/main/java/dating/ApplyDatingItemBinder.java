package dating;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.task.dating.entity.ApplyDatingItemEntity;

import java.util.List;

import app.binding2.ItemApplyDatingBinding;
import multitype.MultiTypeAdapter;

/**
 * One row per applicant of a date post (ApplyDatingListActivity): photo, name and age, city and
 * apply time. The bottom view shows selected once the applicant was accepted (chose above 0); a tap
 * on the row reports onItemClick, a tap on the photo onAvatarClick, both with the row's position.
 */
public class ApplyDatingItemBinder implements MultiTypeAdapter.ItemAdapterDelegate {

    public interface OnItemClickListener {
        void onItemClick(int position);

        void onAvatarClick(int position);
    }

    private final OnItemClickListener listener;
    private final List<ApplyDatingItemEntity> items;

    public ApplyDatingItemBinder(OnItemClickListener listener, List<ApplyDatingItemEntity> items) {
        this.listener = listener;
        this.items = items;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_apply_dating;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View view) {
        return new ItemViewHolder(ItemApplyDatingBinding.bind(view));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemApplyDatingBinding binding = ((ItemViewHolder) holder).binding;
        ApplyDatingItemEntity item = items.get(position);
        // The age follows the nickname unless the member hides it.
        binding.nicknameTextView.setText(item.getNickname() + (item.getAgeHide() == 1 ? "" : "・" + item.getAge()));
        binding.cityTextView.setText(item.getCity());
        binding.timeTextView.setText(item.getApplyTime());
        binding.bottomView.setSelected(item.getChose() > 0);
        binding.photoImageView.setRoundAsCircle(true)
                .setSourceUrl(item.getPhotoUrl())
                .loadWithController();
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        private final ItemApplyDatingBinding binding;

        ItemViewHolder(ItemApplyDatingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(v -> listener.onItemClick(getLayoutPosition()));
            binding.photoImageView.setOnClickListener(v -> listener.onAvatarClick(getLayoutPosition()));
        }
    }
}
