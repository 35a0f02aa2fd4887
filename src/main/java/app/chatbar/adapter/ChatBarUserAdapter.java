/*
 * Binds chat-bar user entries into list rows. Each row shows a rounded photo, nickname and age,
 * then either a state tag or a numeric ratio badge, an optional introduction animation, a voice or
 * video button chosen by a type code, and an optional title frame image. Click handlers are set
 * once per holder and dispatched by view id to OnUserActionListener with the row's layout
 * position. The list is held by reference and can be swapped with setUsers, and each bind sets
 * every visibility so a recycled row keeps nothing from its previous user.
 */
package app.chatbar.adapter;

import app.util.DensityUtils;
import app.util.StringUtils;

import com.facebook.drawee.drawable.ScalingUtils;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.task.bar.entity.ChatBarUserDataEntity;

import java.util.List;

import app.binding2.AdapterChatBarUserBinding;

import multitype.MultiTypeAdapter;

public class ChatBarUserAdapter implements MultiTypeAdapter.ItemAdapterDelegate {
    private final ChatBarUserAdapter.OnUserActionListener listener;
    private List<ChatBarUserDataEntity> users;

    public ChatBarUserAdapter(ChatBarUserAdapter.OnUserActionListener listener, List<ChatBarUserDataEntity> users) {
        this.listener = listener;
        this.users = users;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        UserViewHolder holder = (UserViewHolder) viewHolder;
        AdapterChatBarUserBinding binding = holder.binding;
        // position must be a valid index into users, which getItemCount keeps in range.
        ChatBarUserDataEntity entity = users.get(position);

        binding.photoFrescoImageView.setSourceUrl(entity.getPhotoUrl()).loadWithController();
        // online users get a leading status icon
        binding.nicknameTextView.setCompoundDrawablesWithIntrinsicBounds(
                entity.getOnlineType() == 1 ? 2131231649 : 0, 0, 0, 0);
        binding.nicknameTextView.setText(entity.getNickname());
        binding.ageTextView.setText(entity.getAge());

        // Hidden first on every bind. It is shown again only on the path below that has no state
        // entity and a non-zero ratio.
        binding.wineDropRatioTextView.setVisibility(View.GONE);
        if (entity.getChatBarUserStateEntity() == null) {
            binding.tagLinearLayout.setVisibility(View.GONE);
            if (entity.getWineDropRatio() != 0) {
                binding.wineDropRatioTextView.setVisibility(View.VISIBLE);
                binding.wineDropRatioTextView.setText(String.valueOf(entity.getWineDropRatio()));
                // A ratio above 10 takes the first background, so 11 gets it while 10 or any
                // negative value gets the second.
                binding.wineDropRatioTextView.setBackgroundResource(entity.getWineDropRatio() > 10 ?
                        R.drawable.bg_bggold3_skin0_bggold4_gradient_stroke_bggold3_round12 :
                        R.drawable.bg_skin_0_ffc3f6_gradient_round12);
            }
        } else {
            binding.tagLinearLayout.setVisibility(View.VISIBLE);
            // The icon and the tag text both come from the state entity. An empty or null icon URL
            // hides only the icon, not the tag.
            if (StringUtils.isEmpty(entity.getChatBarUserStateEntity().getIconUrl())) {
                binding.tagIconFrescoImageView.setVisibility(View.GONE);
            } else {
                binding.tagIconFrescoImageView.setVisibility(View.VISIBLE);
                binding.tagIconFrescoImageView
                        .setActualScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                        .setSourceUrl(entity.getChatBarUserStateEntity().getIconUrl())
                        .loadWithController();
            }
            Context context = viewHolder.itemView.getContext();
            String tagText = entity.getChatBarUserStateEntity().getTxt();
            // Text that equals "1", ignoring case, is drawn in the skin_0 color; anything else,
            // including empty text, uses purple_1.
            binding.tagTextView.setTextColor(StringUtils.isSameIgnoreCase(tagText, "1") ? context.getColor(R.color.skin_0) : context.getColor(R.color.purple_1));
            binding.tagTextView.setText(tagText);
        }
        // The introduction animation view is shown only when an introduce URL exists.
        binding.introduceLottieAnimationView.setVisibility(StringUtils.isEmpty(entity.getIntroduceUrl()) ? View.GONE : View.VISIBLE);
        // Type 2 shows only the voice button and type 1 only the video button; any other value
        // hides both.
        binding.voiceImageView.setVisibility(entity.getShowButtonType() == 2 ? View.VISIBLE : View.GONE);
        binding.videoImageView.setVisibility(entity.getShowButtonType() == 1 ? View.VISIBLE : View.GONE);
        if (StringUtils.isEmpty(entity.getTitleFrameSquare())) {
            binding.titleIconImageView.setVisibility(View.GONE);
        } else {
            binding.titleIconImageView.setVisibility(View.VISIBLE);
            // The title frame loads through Glide into this view, while the photo and tag icon
            // load through their own image views.
            Glide.with(binding.getRoot().getContext())
                    .load(entity.getTitleFrameSquare())
                    .into(binding.titleIconImageView);
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new UserViewHolder(AdapterChatBarUserBinding.bind(view));
    }

    public void setUsers(List<ChatBarUserDataEntity> users) {
        this.users = users;
    }

    @Override
    public int getItemCount() {
        return users == null ? 0 : users.size();
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_chat_bar_user;
    }

    private class UserViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final AdapterChatBarUserBinding binding;

        public UserViewHolder(AdapterChatBarUserBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // 16 dp converted to pixels for the current density, used as the photo's corner
            // radius.
            final int radius = DensityUtils.dpToPx(binding.getRoot().getContext(), 16.0F);
            binding.photoFrescoImageView
                    .setPlaceholder(R.drawable.button_transparent_black_round12)
                    .setActualScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                    .setRadius(radius)
                    .setOnClickListener(this);

            binding.introduceLottieAnimationView.setOnClickListener(this);
            binding.voiceImageView.setOnClickListener(this);
            binding.videoImageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Each of the four clickable views maps to one listener method; a view with any other
            // id is ignored.
            switch (v.getId()) {
                case R.id.adapterChatBarUser_photoFrescoImageView:
                    listener.onPhotoClick(getLayoutPosition());
                    break;
                case R.id.adapterChatBarUser_introduceLottieAnimationView:
                    // Besides the position, the holder's own animation view is handed to the
                    // listener.
                    listener.onIntroduceClick(getLayoutPosition(), binding.introduceLottieAnimationView);
                    break;
                case R.id.adapterChatBarUser_videoImageView:
                    listener.onVideoClick(getLayoutPosition());
                    break;
                case R.id.adapterChatBarUser_voiceImageView:
                    listener.onVoiceClick(getLayoutPosition());
                    break;
            }
        }
    }

    public interface OnUserActionListener {
        void onPhotoClick(int position);

        void onIntroduceClick(int position, LottieAnimationView animationView);

        void onVideoClick(int position);

        void onVoiceClick(int position);
    }
}
