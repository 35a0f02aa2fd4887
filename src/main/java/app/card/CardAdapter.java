/*
 * Shows a list of user cards in a RecyclerView. Each card has a single photo or a ViewPager2 of
 * photos and videos, plus a name with optional age, badges, a brief, a vote row or prompt, and
 * tags. onBindViewHolder casts each entity and calls bindCard, which runs every bind step on the
 * holder's views. Click zones forward to CardActionListener with the holder's layout position.
 * While the adapter is attached it keeps the RecyclerView, so pauseVideoAt and playVideoAt can
 * reach a card's PhotoPagerAdapter. Page-change callbacks are kept per pager, so the old one is
 * removed before a rebind.
 */
package app.card;

import app.binding2.AdapterCardBinding;
import app.util.CollectionUtils;
import app.util.DensityUtils;
import app.util.StringUtils;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.torvivex.justdating.R;
import com.torvivex.justdating.manager.AppPreferences;
import com.torvivex.justdating.manager.UserPreferences;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.task.card.entity.CardEntity;
import com.torvivex.justdating.webservice.task.card.entity.CardPhotoEntity;
import com.torvivex.justdating.webservice.task.card.entity.CardTagEntity;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class CardAdapter extends RecyclerView.Adapter {

    /**
     * Receives taps from the card zones. Position arguments are layout positions taken at the
     * moment of the tap.
     */
    public interface CardActionListener {
        void onCardAction(View actionView, int position);
        void onDismiss(int position);
        void onPhotoPageClick(View actionView, ViewPager2 viewPager);
        void onPhotoLongPress(View actionView, ViewPager2 viewPager);
        void onOpenPlus();
    }

    private final CardActionListener actionListener;
    /**
     * Untyped list. onBindViewHolder casts each element to CardEntity, so an element of any other
     * type throws ClassCastException there.
     */
    private final List entities;
    private final View.OnTouchListener touchListener;
    /**
     * Read once in the constructor. bindName uses it to choose the nickname text size.
     */
    private final boolean testHost;
    /**
     * Set only between onAttachedToRecyclerView and onDetachedFromRecyclerView. pauseVideoAt and
     * playVideoAt do nothing while it is null.
     */
    private RecyclerView recyclerView;
    private int topMargin;
    private int rightMargin;
    private int bottomMargin;
    private int leftMargin;
    /**
     * Uses weak keys, so a pager that is referenced nowhere else does not keep its callback, or
     * the dot views that callback holds, in memory.
     */
    private final Map<ViewPager2, ViewPager2.OnPageChangeCallback> pageCallbacks = new WeakHashMap<>();

    private class CardViewHolder extends RecyclerView.ViewHolder {
        AdapterCardBinding binding;

        private CardViewHolder(AdapterCardBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
            // Margins are applied only here, when the holder is created. A later margin change
            // reaches only holders created after it.
            applyMargins(binding.getRoot());
            int cornerRadius = DensityUtils.dpToPxFromFloat(itemView.getContext(), 8.0F);
            binding.photoImageView.setLegacyVisibilityHandlingEnabled(true);
            binding.photoImageView.setRadius(cornerRadius)
                .setPlaceholder(R.drawable.bg_purple8_round8);
            // The left and right zones pass the photo pager, to onPhotoPageClick and
            // onPhotoLongPress respectively, and both fire on a plain click. The center and bottom
            // zones both call onCardAction with the tapped view, so the listener tells them apart
            // by that view. All four zones share one touch listener.
            binding.leftClickArea.setOnClickListener((view) -> onPhotoTap(binding, view));
            binding.leftClickArea.setOnTouchListener(touchListener);
            binding.centerClickArea.setOnClickListener((view) -> onLikeClick(view));
            binding.centerClickArea.setOnTouchListener(touchListener);
            binding.rightClickArea.setOnClickListener((view) -> onPhotoAction(binding, view));
            binding.rightClickArea.setOnTouchListener(touchListener);
            binding.bottomClickArea.setOnClickListener((view) -> onDislikeClick(view));
            binding.bottomClickArea.setOnTouchListener(touchListener);
            binding.voteLinearLayout.setOnClickListener((view) -> onRejectClick(view));
            binding.starInfoImageView.setOnClickListener((view) -> onExtraClick(view));
        }

        private void onPhotoTap(AdapterCardBinding binding, View view) {
            actionListener.onPhotoPageClick(view, binding.photoViewPager);
        }

        private void onLikeClick(View view) {
            // getLayoutPosition can be RecyclerView.NO_POSITION (-1) while a layout is pending.
            // The value is passed to the listener as it is.
            actionListener.onCardAction(view, getLayoutPosition());
        }

        private void onPhotoAction(AdapterCardBinding binding, View view) {
            actionListener.onPhotoLongPress(view, binding.photoViewPager);
        }

        private void onDislikeClick(View view) {
            actionListener.onCardAction(view, getLayoutPosition());
        }

        private void onRejectClick(View view) {
            if (actionListener == null) {
                return;
            }
            actionListener.onDismiss(getLayoutPosition());
        }

        private void onExtraClick(View view) {
            if (actionListener == null) {
                return;
            }
            actionListener.onOpenPlus();
        }

        void pauseVideos(){
            // getAdapter is null for a pager that was never given media. instanceof is false for
            // null, so nothing happens in that case.
            RecyclerView.Adapter adapter = binding.photoViewPager.getAdapter();
            if(adapter instanceof PhotoPagerAdapter){
                ((PhotoPagerAdapter) adapter).pauseAll();
            }
        }

        void playCurrentVideo(){
            RecyclerView.Adapter adapter = binding.photoViewPager.getAdapter();
            if(adapter instanceof PhotoPagerAdapter){
                ((PhotoPagerAdapter) adapter).playAt(binding.photoViewPager.getCurrentItem());
            }
        }
    }

    public CardAdapter(
        @NonNull CardActionListener actionListener,
        @NonNull View.OnTouchListener touchListener,
        List entities) {
        this.actionListener = actionListener;
        this.touchListener = touchListener;
        this.entities = entities;
        this.testHost = AppPreferences.getInstance().getHostType() == WebServiceHostCenter.HostType.TEST;
    }

    private void bindRoleBadge(AdapterCardBinding binding, CardEntity card) {
        // The border shows for any positive role. Zero or negative hides it.
        binding.borderView.setVisibility(card.getRole() > 0 ? View.VISIBLE : View.GONE);
    }

    private void bindDatingInfo(AdapterCardBinding binding, CardEntity card) {
        // A card is in dating mode when panelCard is 1 and a dating entity is present. bindTags,
        // bindSwipeIcon and bindVote test the same condition, so such a card hides tags and the
        // like prompt and uses the date swipe icon.
        boolean canShow = card.getPanelCard() == 1 && card.getDatingCardEntity() != null;
        if (canShow) {
            binding.datingViewGroup.setVisibility(View.VISIBLE);
            binding.datingOption1TextView.setText(card.getDatingCardEntity().getTimeString());
            binding.datingOption2TextView.setText(card.getDatingCardEntity().getCity());
            binding.datingOption3TextView.setText(card.getDatingCardEntity().getTypeString());
        }
        else {
            binding.datingViewGroup.setVisibility(View.GONE);
        }
    }

    private void bindTags(AdapterCardBinding binding, CardEntity card) {
        List<CardTagEntity> cardTagEntityList = card.getCardTagEntityList();
        FlexboxLayout tagLayout = binding.datingPrefFlexboxLayout;
        // The early return hides the layout but leaves any tag views from an earlier bind inside
        // it.
        if (CollectionUtils.isNullOrEmpty(cardTagEntityList) || (card.getPanelCard() == 1 && card.getDatingCardEntity() != null)) {
            tagLayout.setVisibility(View.GONE);
            return;
        }
        Context context = binding.getRoot().getContext();
        boolean canDisplayTags = false;
        // Tag views from an earlier card are cleared before the new ones are added.
        tagLayout.removeAllViews();
        for (CardTagEntity entity : cardTagEntityList) {
            // The |= shows the layout if at least one tag produced a view. For example, names ["",
            // "Music"] add one view and show the layout, while [""] keeps it hidden.
            canDisplayTags |= addTagView(context, tagLayout, entity);
        }
        tagLayout.setVisibility(canDisplayTags ? View.VISIBLE : View.GONE);
    }

    private void bindBrief(AdapterCardBinding binding, CardEntity card) {
        binding.descriptionTextView.setText(card.getBrief());
    }

    private void bindBadges(AdapterCardBinding binding, CardEntity card) {
        binding.realAuthImageView.setVisibility(card.getAuthTAG() == 1 ? View.VISIBLE : View.GONE);
        // needLikes must be 2 or more. A value of 1 does not show the icon.
        binding.hotUserIconImageView.setVisibility(card.getNeedLikes() > 1 ? View.VISIBLE : View.GONE);
        binding.newTagImageView.setVisibility(card.getNewTag() == 1 ? View.VISIBLE : View.GONE);
        if (card.getHideVipTAGType() == 1) {
            binding.vipImageView.setVisibility(View.GONE);
        }
        else {
            // 0 means no icon, and setImageResource(0) clears the image. ssv is checked before
            // vip, so a card with both flags set shows the ssv drawable.
            int vipIcon = 0;
            if (card.getSsv() == 1) {
                vipIcon = R.drawable.ic_ssvip_28;
            }
            else if (card.getVip() == 1) {
                vipIcon = R.drawable.ic_vip_28;
            }
            binding.vipImageView.setImageResource(vipIcon);
            binding.vipImageView.setVisibility(vipIcon != 0 ? View.VISIBLE : View.GONE);
        }
        if (!StringUtils.isEmpty(card.getStarsShow())) {
            binding.starsLinearLayout.setVisibility(View.VISIBLE);
            binding.starsTextView.setText(card.getStarsShow());
        }
        else {
            binding.starsLinearLayout.setVisibility(View.GONE);
        }
    }

    private void bindSwipeIcon(AdapterCardBinding binding, CardEntity card) {
        int drawableRes = R.drawable.icon_swipe_card_like;
        if (card.getPanelCard() == 1 && card.getDatingCardEntity() != null) {
            drawableRes = R.drawable.icon_swipe_card_date;
        }
        binding.likeColorImageView.setImageResource(drawableRes);
    }

    private void bindName(AdapterCardBinding binding, CardEntity card) {
        // A middle-dot character separates name and age. For example, nickname "Ann" with age 25
        // gives "Ann・25", and with ageHide 1 only "Ann" shows.
        String name = card.getNickName() + (card.getAgeHide() == 1 ? "" : ("\u30fb" + card.getAge()));
        if (testHost) {
            // The single-argument setTextSize takes sp units, so the nickname is 16sp on the test
            // host and 28sp otherwise.
            binding.nicknameTextView.setTextSize(16);
        }
        else {
            binding.nicknameTextView.setTextSize(28);
        }
        binding.nicknameTextView.setText(name);
    }

    private void bindCard(CardViewHolder viewHolder, CardEntity card, int position) {
        AdapterCardBinding binding = viewHolder.binding;
        // Each step sets or hides every view it controls in both branches. Views left over from a
        // recycled holder's previous card are therefore overwritten or hidden.
        bindRoleBadge(binding, card);
        bindDatingInfo(binding, card);
        bindPhotos(binding, card, position);
        bindName(binding, card);
        bindBadges(binding, card);
        bindSwipeIcon(binding, card);
        bindBrief(binding, card);
        bindVote(binding, card);
        bindTags(binding, card);
    }

    private void bindPhotos(AdapterCardBinding binding, CardEntity card, int position) {
        List<CardPhotoEntity> mediaList = card.getCardPhotoEntityList();
        if (CollectionUtils.isNullOrEmpty(mediaList)) {
            binding.photoViewPager.setVisibility(View.GONE);
            binding.pageIndicatorLayout.setVisibility(View.GONE);
            binding.photoImageView.setVisibility(View.VISIBLE);
            // The card-level photoUrl is used only when the media list is null or empty.
            binding.photoImageView.setSourceUrl(card.getPhotoUrl())
                .loadWithController();
        }
        else {
            binding.photoImageView.setVisibility(View.GONE);
            binding.photoViewPager.setVisibility(View.VISIBLE);
            // User swiping is disabled, so pages change only when code sets the current item.
            binding.photoViewPager.setUserInputEnabled(false);
            // Only the card at adapter position 0 may auto-play its first video. Every other card
            // gets autoPlay false.
            PhotoPagerAdapter adapter = new PhotoPagerAdapter(mediaList, position == 0);
            bindPageIndicators(binding, mediaList.size());
            // Each bind creates a new pager adapter. setAdapter detaches the previous one, whose
            // onDetachedFromRecyclerView releases all of its players.
            binding.photoViewPager.setAdapter(adapter);
            // Keeps one page on each side laid out, so the neighbouring holders exist and playAt
            // can reach them when the page changes.
            binding.photoViewPager.setOffscreenPageLimit(1);
        }
    }

    private void bindVote(AdapterCardBinding binding, CardEntity card) {
        // The vote row needs voteTAG 1 and a vote entity. Otherwise the prompt shows only for
        // likeMe 1 outside dating mode, with its text chosen by the current user's isMale flag.
        if (card.getVoteTAG() == 1 && card.getVoteEntity() != null) {
            binding.voteTextView.setText(card.getVoteEntity().getTitle());
            binding.voteImageView.setSourceUrl(card.getVoteEntity().getIcon())
                .loadWithController();
            binding.voteLinearLayout.setVisibility(View.VISIBLE);
            binding.promptTextView.setVisibility(View.GONE);
        }
        else {
            binding.voteLinearLayout.setVisibility(View.GONE);
            if (card.getPanelCard() == 1 && card.getDatingCardEntity() != null) {
                binding.promptTextView.setVisibility(View.GONE);
            }
            else {
                binding.promptTextView.setText(UserPreferences.getInstance()
                    .isMale() ? R.string.justdating_string00002011 : R.string.justdating_string00002005);
                binding.promptTextView.setVisibility(card.getLikeMe() == 1 ? View.VISIBLE : View.GONE);
            }
        }
        binding.birthTextView.setVisibility(card.getBirthTAG() == 1 ? View.VISIBLE : View.GONE);
    }

    private boolean addTagView(Context context, ViewGroup container, CardTagEntity tagEntity) {
        // A tag with an empty name adds no view and returns false, so it does not count toward
        // showing the layout.
        if (StringUtils.isNotEmpty(tagEntity.getTagName())) {
            TextView tagView = new TextView(context);
            tagView.setMaxLines(1);
            tagView.setText(tagEntity.getTagName());
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tagView.setTextColor(ContextCompat.getColor(context, R.color.white));
            int paddingX = DensityUtils.dpToPx(context, 8);
            int paddingY = DensityUtils.dpToPx(context, 2);
            tagView.setPadding(paddingX, paddingY, paddingX, paddingY);
            tagView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_grey1_op50_round12));
            FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
            // A "city" tag type, matched without regard to case (for example "City"), gets a
            // leading location icon. The gap is half the horizontal padding, so 8 dp padding gives
            // 4 dp.
            if (StringUtils.isSameIgnoreCase("city", tagEntity.getTagType())) {
                tagView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_location_wh_12, 0, 0, 0);
                tagView.setCompoundDrawablePadding(paddingX / 2);
            }
            // The 2 dp vertical padding value is reused as the margin on all four sides.
            layoutParams.setMargins(paddingY, paddingY, paddingY, paddingY);
            tagView.setLayoutParams(layoutParams);
            container.addView(tagView);
            return true;
        }

        return false;
    }

    private void applyMargins(View view) {
        // The cast needs RecyclerView layout params. Inflating with the parent and attachToRoot
        // false creates params of the parent's type.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        layoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
    }

    private RecyclerView getRecyclerView() {
        return recyclerView;
    }

    private void bindPageIndicators(AdapterCardBinding binding, int pageCount) {
        LinearLayout layout = binding.pageIndicatorLayout;
        // Dots are rebuilt on each bind. The page callback from the previous bind is removed.
        layout.removeAllViews();
        // remove both returns the old callback and drops it from the map, so each pager holds at
        // most one registered callback.
        ViewPager2.OnPageChangeCallback oldCallback = pageCallbacks.remove(binding.photoViewPager);
        if (oldCallback != null) {
            binding.photoViewPager.unregisterOnPageChangeCallback(oldCallback);
        }

        // With 0 or 1 page no dots or callback are created. Page changes on such a pager do not
        // pause or play videos through this path.
        if (pageCount <= 1) {
            layout.setVisibility(View.GONE);
            return;
        }

        layout.setVisibility(View.VISIBLE);
        Context context = layout.getContext();
        int dotSize = DensityUtils.dpToPx(context, 6);
        int dotMargin = DensityUtils.dpToPx(context, 4);

        View[] indicators = new View[pageCount];
        for (int i = 0; i < pageCount; i++) {
            View dot = new View(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSize, dotSize);
            params.setMargins(dotMargin, 0, dotMargin, 0);
            dot.setLayoutParams(params);
            layout.addView(dot);
            indicators[i] = dot;
        }

        // lastPosition starts at 0, the pager's first page. Selecting page 2 after page 0 marks
        // dot 2 as selected, pauses holder 0 and plays holder 2, then stores 2.
        ViewPager2.OnPageChangeCallback callback = new ViewPager2.OnPageChangeCallback() {
            private int lastPosition = 0;

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < indicators.length; i++) {
                    updateIndicator(indicators[i], context, i == position);
                }
                PhotoPagerAdapter adapter = (PhotoPagerAdapter) binding.photoViewPager.getAdapter();
                if (adapter != null) {
                    adapter.pauseAt(lastPosition);
                    adapter.playAt(position);
                }
                lastPosition = position;
            }
        };
        pageCallbacks.put(binding.photoViewPager, callback);
        binding.photoViewPager.registerOnPageChangeCallback(callback);
    }

    private void updateIndicator(View dot, Context context, boolean selected) {
        // Each dot gets a new drawable on every selection, so no two dots share drawable state.
        android.graphics.drawable.GradientDrawable shape = new android.graphics.drawable.GradientDrawable();
        shape.setShape(android.graphics.drawable.GradientDrawable.OVAL);
        int colorRes = selected ? R.color.white : R.color.trans_white_3;
        shape.setColor(ContextCompat.getColor(context, colorRes));
        dot.setBackground(shape);
    }

    @Override
    public int getItemCount() {
        if (entities != null) {
            return entities.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Assumes position is within entities; getItemCount is 0 when the list is null, so a null
        // list is never indexed here.
        CardEntity card = (CardEntity) entities.get(position);
        bindCard((CardViewHolder) holder, card, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        return new CardViewHolder(
            AdapterCardBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }
    /**
     * Works only for a position whose holder is currently laid out. Otherwise
     * findViewHolderForAdapterPosition returns null and the call does nothing.
     */
    public void pauseVideoAt(int position) {
        RecyclerView rv = getRecyclerView();
        if (rv == null) {
            return;
        }
        RecyclerView.ViewHolder vh = rv.findViewHolderForAdapterPosition(position);
        if (vh instanceof CardViewHolder) {
            ((CardViewHolder) vh).pauseVideos();
        }
    }

    public void playVideoAt(int position) {
        RecyclerView rv = getRecyclerView();
        if (rv == null) {
            return;
        }
        RecyclerView.ViewHolder vh = rv.findViewHolderForAdapterPosition(position);
        if (vh instanceof CardViewHolder) {
            ((CardViewHolder) vh).playCurrentVideo();
        }
    }

    /**
     * Takes effect only for holders created after this call, because margins are applied in the
     * holder constructor.
     */
    public void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }
}
