/*
 * A MultiTypeAdapter delegate that inflates mbti_item once per entity and fills its tag and name
 * views on bind. The list is held by reference, a null list gives zero rows, and the delegate sets
 * no click listener.
 */
package app.adapter2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.MbtiItemBinding;

import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.task.profile.entity.MbtiTypeItemEntity;

import java.util.List;

import multitype.MultiTypeAdapter;

/**
 * Cards of the MBTI description screen: the type code as the tag and its name below.
 */
public class MbtiTypeAdapter implements MultiTypeAdapter.ItemAdapterDelegate {

    private final List<MbtiTypeItemEntity> items;

    public MbtiTypeAdapter(List<MbtiTypeItemEntity> items) {
        this.items = items;
    }

    @Override
    public int getLayoutId() {
        return R.layout.mbti_item;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(MbtiItemBinding.bind(view));
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MbtiItemBinding binding = ((ViewHolder) holder).binding;
        // position indexes straight into items, so it must be below getItemCount.
        MbtiTypeItemEntity item = items.get(position);
        binding.tagView.setText(item.getCode());
        binding.nameTextView.setText(item.getName());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final MbtiItemBinding binding;

        ViewHolder(MbtiItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
