/*
 * Shows voted users three to a screen width, each with a circular photo, a nickname and age label,
 * and an optional vote icon. A tap on a cell reports its layout position to the listener. Binding
 * reads the user list by reference at each position, and a null list yields no cells. Holder setup
 * fixes width, circle cropping and overlay once, while each bind sets the per-user photo, label
 * and icon.
 */
package app.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.AdapterVoteUserListBinding;
import app.util.DensityUtils;
import app.util.StringUtils;

import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.task.vote.entity.VoteUserEntity;

import java.util.List;

import multitype.MultiTypeAdapter;

public class VoteUserAdapter implements MultiTypeAdapter.ItemAdapterDelegate {
    private final OnVoteUserClickListener listener;
    private final List<VoteUserEntity> users;

    public VoteUserAdapter(OnVoteUserClickListener listener, List<VoteUserEntity> users) {
        this.listener = listener;
        this.users = users;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_vote_user_list;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AdapterVoteUserListBinding binding = ((VoteUserViewHolder) holder).binding;
        VoteUserEntity voteUserEntity = users.get(position);
        // The age follows a "・" unless getAgeHide() is 1. Nickname "Mia" with age 25 gives
        // "Mia・25", and with ageHide 1 gives just "Mia". Any value other than 1 shows the age.
        String nicknameAge = new StringBuilder().append(voteUserEntity.getNickname())
                .append(voteUserEntity.getAgeHide() == 1 ? "" : "・" + voteUserEntity.getAge()).toString();

        binding.photoImageView.setSourceUrl(voteUserEntity.getPic()).loadWithController();
        binding.nicknameTextView.setText(nicknameAge);

        // The tag view is hidden in the else branch so a recycled cell does not keep the previous
        // user's icon. The icon is loaded only when there is one to show.
        if (StringUtils.isNotEmpty(voteUserEntity.getVoteIcon())) {
            binding.tagImageView.setVisibility(View.VISIBLE);
            binding.tagImageView.setSourceUrl(voteUserEntity.getVoteIcon()).loadWithController();
        } else {
            binding.tagImageView.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View view) {
        return new VoteUserViewHolder(AdapterVoteUserListBinding.bind(view));
    }

    @Override
    public int getItemCount() {
        return users == null ? 0 : users.size();
    }

    private class VoteUserViewHolder extends RecyclerView.ViewHolder {
        private final AdapterVoteUserListBinding binding;
        public VoteUserViewHolder(AdapterVoteUserListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The root must already have layout params here, since setItemWidth edits them without
            // a null check.
            setItemWidth(binding.getRoot());

            binding.photoImageView.setOverlay(ContextCompat.getDrawable(binding.getRoot().getContext(),
                            R.drawable.button_transparent_black_circle))
                    .setRoundAsCircle(true);
            binding.photoImageView.setLegacyVisibilityHandlingEnabled(true);
            binding.getRoot().setOnClickListener(this::onItemClick);
        }

        // Three items share the screen width
        private void setItemWidth(View view) {
            Context context = view.getContext();
            int screenWidth = DensityUtils.getScreenWidth(context);
            int padding = DensityUtils.dpToPx(context, 8);

            // The 8dp is subtracted once from the whole width, not per cell, and the division
            // truncates. If 8dp converts to 24px on a 1080px-wide screen, each cell is (1080 - 24)
            // / 3 = 352px.
            int tempWidth = (screenWidth - padding) / 3;
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = tempWidth;
            view.setLayoutParams(layoutParams);
        }

        private void onItemClick(View view) {
            // With no listener, taps are ignored.
            if (listener == null) return;
            listener.onUserClick(getLayoutPosition());
        }
    }

    public interface OnVoteUserClickListener {
        void onUserClick(int position);
    }
}
