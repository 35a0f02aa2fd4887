/*
 * Provides the header row for a section of a multi-type list. It shows one row only while visible
 * is true. The bound title text and its end-side arrow follow the expanded flag. A tap on the
 * title calls onMoreClick, but it does not flip expanded itself, so the owner has to call
 * setExpanded and rebind the row for the text and arrow to change.
 */
package app.feature.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torvivex.justdating.R;

import app.binding2.FeatureTitleItemBinding;
import multitype.MultiTypeAdapter;

public class FeatureTitleAdapter implements MultiTypeAdapter.ItemAdapterDelegate {

    /**
     * 瀏覽更多事件監聽
     */
    private final OnMoreClickListener listener;

    /**
     * 是否展開
     */
    private boolean expanded;

    /**
     * 是否有資料
     */
    private boolean visible;

    public FeatureTitleAdapter(OnMoreClickListener listener) {
        this.listener = listener;
    }

    /**
     * 瀏覽更多事件
     */
    public interface OnMoreClickListener {

        void onMoreClick();

    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Controls only the row count; a change takes effect once the owner refreshes the list.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * ViewHolder 繫結
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FeatureTitleItemBinding binding = ((TitleViewHolder) holder).binding;

        // Uses one string and an up-arrow while expanded, and another string and a down-arrow
        // while collapsed. The arrow is placed at the end side, so it follows the layout
        // direction.
        if (expanded) {
            binding.titleTextView.setText(R.string.justdating_string00001100);
            binding.titleTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_arrowup_o_up, 0);
        } else {
            binding.titleTextView.setText(R.string.justdating_string00002051);
            binding.titleTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_arrowup_o_down, 0);
        }
    }

    /**
     * 建立 ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View view) {
        return new TitleViewHolder(FeatureTitleItemBinding.bind(view));
    }

    /**
     * 取得資料數量
     */
    @Override
    public int getItemCount() {
        return visible ? 1 : 0;
    }

    /**
     * 取得布局 ID
     */
    @Override
    public int getLayoutId() {
        return R.layout.adapter_feature_title_item;
    }

    /**
     * ViewHolder
     */
    private class TitleViewHolder extends RecyclerView.ViewHolder {

        FeatureTitleItemBinding binding;

        public TitleViewHolder(FeatureTitleItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.titleTextView.setOnClickListener(this::onClick);
        }

        /**
         * A tap with no listener set does nothing, and the expanded state stays as it was.
         */
        private void onClick(View view) {
            if (listener == null) {
                return;
            }

            listener.onMoreClick();
        }

    }
}
