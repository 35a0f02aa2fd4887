/*
 * Runs the card-swipe page. Pages of cards arrive from CardTask into the shared `cards` list,
 * which CardAdapter renders and SwipeCardLayoutManager stacks. The layout manager's callbacks
 * (swiped left or right, rewound, stack empty, preload needed) drive everything else. Each swipe
 * logs a screen event and then either sends a vote, sends a dating application plus a
 * like/dislike, or redirects to an auth, purchase or message page and rewinds the card 600 ms
 * later. Card loads carry a serial so only the newest answer is used, and broadcasts about likes,
 * blocks and search changes remove cards or reload the list.
 */
package com.torvivex.justdating.activity.card;

import app.util.DateUtils;
import app.util.DensityUtils;
import app.util.StringUtils;

import com.torvivex.justdating.activity.base.BaseFragment;

import app.card.CardAdapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.profile.FromPageType;
import com.torvivex.justdating.activity.purchase.PurchasePageType;
import com.torvivex.justdating.activity.purchase.entity.PurchaseInputDataEntity;
import com.torvivex.justdating.helper.BroadcastReceiverHelper;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.manager.CustomMessagePreferences;
import com.torvivex.justdating.manager.SearchSettings;
import com.torvivex.justdating.manager.UserPreferences;
import com.torvivex.justdating.ui.swipecard.SwipeCardItemTouchHelper;
import com.torvivex.justdating.ui.swipecard.SwipeCardLayoutManager;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.analysis.ScreenEventTask;
import com.torvivex.justdating.webservice.task.analysis.type.ScreenActionType;
import com.torvivex.justdating.webservice.task.analysis.type.ScreenType;
import com.torvivex.justdating.webservice.task.card.CardTask;
import com.torvivex.justdating.webservice.task.card.entity.CardEntity;
import com.torvivex.justdating.webservice.task.card.entity.DatingCardEntity;
import com.torvivex.justdating.webservice.task.card.entity.SearchConditionEntity;
import com.torvivex.justdating.webservice.task.card.entity.VoteEntity;
import com.torvivex.justdating.webservice.task.dating.ApplyDatingTask;
import com.torvivex.justdating.webservice.task.like.LikeDislikeTask;
import com.torvivex.justdating.webservice.task.like.entity.LikeDislikeDataEntity;
import com.torvivex.justdating.webservice.task.like.entity.MatchInfoEntity;
import com.torvivex.justdating.webservice.task.vote.VoteTask;
import com.google.gson.Gson;

import app.binding2.FragmentCardBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Card-swipe screen, the first page of the card tab (CardFragment): keeps a list of cards in the
 * same order as the adapter, sends like/dislike/vote/dating requests on each swipe, and rewinds the
 * top card when a request is refused or fails.
 */
public class CardFragment2
        extends BaseFragment
        implements SwipeCardLayoutManager.CardStackListener,
        CardAdapter.CardActionListener,
        CardTask.CardTaskListener,
        View.OnClickListener,
        BroadcastReceiverHelper.RefreshSearchDataListener,
        BroadcastReceiverHelper.RefreshAllDataListener,
        LikeDislikeTask.LikeDislikeTaskListener,
        ApplyDatingTask.ApplyDatingTaskListener,
        BroadcastReceiverHelper.LikeDislikeListener,
        View.OnTouchListener,
        BroadcastReceiverHelper.BlockUserListener,
        VoteTask.VoteTaskListener {

    /**
     * Set once in onCreateView and cleared in onDestroyView; setNoButtonState and showActionButton
     * check it for null before touching views.
     */
    private FragmentCardBinding binding;
    /**
     * Token for the next page. An empty token makes loadCards start a first-page load and record
     * pendingSearch; onStackEmpty and onPreloadNeeded read an empty token as "no more pages".
     */
    private String nextPageToken;
    /**
     * Member of the last card swiped. setNoButtonState runs only when a swipe is for a different
     * member than this one.
     */
    private String lastMemberId;
    /**
     * This same list instance is handed to CardAdapter, so every add or remove here must be
     * followed by the matching notify call on the adapter to keep positions in step.
     */
    private final List<CardEntity> cards = new ArrayList<>();
    /**
     * Member ids a like or dislike was sent for in this fragment's lifetime; pages that come in
     * later are filtered against it, so a member is not shown twice. It is not cleared on refresh.
     */
    private final List<String> passedMemberIds = new ArrayList<>();
    /**
     * Created by initRecyclerView on the first successful load and null until then, so refresh,
     * notify and video calls check it first.
     */
    private CardAdapter cardAdapter;
    /**
     * Created lazily through getCardLayoutManager or initLayoutManager, with this fragment as its
     * CardStackListener.
     */
    private SwipeCardLayoutManager cardLayoutManager;
    /**
     * Runs the delayed rewinds (600 ms) and the delayed page load (1 s) on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set by swipeTopCard after a button press has already logged the like or dislike event, so
     * swipeCard does not log it a second time. onCardAction ignores card taps while it is set.
     * swipeCard clears it at the end of each swipe.
     */
    private boolean ignoreScreenEvent;
    /**
     * Index of the card showCard last displayed; onCardRewound pauses this card's videos when a
     * different card comes back.
     */
    private int currentPosition = 0;
    /**
     * True while bounceBack's animation runs. Both handleTouchFeedback and bounceBack return early
     * while it is set, so a press cannot interrupt the bounce.
     */
    private boolean animating;

    /**
     * Callbacks can arrive before initViews has run; this getter still returns a usable instance
     * because it creates one on first use.
     */
    private SwipeCardLayoutManager getCardLayoutManager() {
        if (this.cardLayoutManager == null) {
            this.initLayoutManager();
        }
        return this.cardLayoutManager;
    }

    /**
     * Removes a card that was liked or disliked elsewhere. A match at index 0 is the visible top
     * card, so after its removal the card now on top is shown.
     */
    private void removeCard(CardEntity entity) {
        // A null entity (for example a broadcast without a card extra) or an empty stack leaves
        // the list untouched.
        if (entity == null || this.cards.isEmpty()) {
            return;
        }
        int i = 0;
        for (CardEntity card : this.cards) {
            if (StringUtils.isSameIgnoreCase(card.getMemberId(), entity.getMemberId())) {
                // The top card is removed without the swipe callbacks, as the member was already
                // handled elsewhere, and the card that takes its place is shown.
                if (i != 0) {
                    this.cards.remove(i);
                    this.cardAdapter.notifyItemRemoved(i);
                    break;
                } else {
                    this.cards.remove(i);
                    this.cardAdapter.notifyItemRemoved(i);
                    // The top index is read after the removal, so showCard logs the exposure and
                    // starts the video of the card that now fills the vacated slot.
                    this.showCard(this.getCardLayoutManager().getTopCardIndex());
                    break;
                }
            }
            // The index advances with the loop so positions stay correct.
            i++;
        }
    }

    /**
     * Only called from swipeCard after getDatingCardEntity() was checked to be non-null. The
     * answer comes back through the onApplyDatingTask callbacks.
     */
    private void applyDating(CardEntity cardEntity) {
        DatingCardEntity datingCardEntity = cardEntity.getDatingCardEntity();
        this.executeTask(new ApplyDatingTask(this, datingCardEntity.getMessageId(), ""));
    }

    /**
     * Only a first-page load (empty token) stores the current search settings as JSON in
     * pendingSearch; onRefreshSearchData compares against it to drop repeated refreshes. Each call
     * increments cardLoadSerial before building its CardLoad, which makes any older load still in
     * flight stale.
     */
    private void loadCards() {
        if (StringUtils.isEmpty(this.nextPageToken)) {
            this.pendingSearch = new Gson().toJson(SearchSettings.getInstance().getSearchCondition());
        }
        this.executeTask(new CardTask(new CardLoad(++this.cardLoadSerial), this.nextPageToken));
    }

    /** Counts the card loads; only the answer of the latest one is used. */
    private int cardLoadSerial;
    /** The search settings (as JSON) of a first-page load on its way; null when none is. */
    private String pendingSearch;

    /** Passes on the answer of one card load unless a later load has superseded it. */
    private final class CardLoad implements CardTask.CardTaskListener {
        /**
         * Fixed at creation. It is compared with the fragment's counter only when the answer
         * arrives.
         */
        private final int serial;

        CardLoad(int serial) {
            this.serial = serial;
        }

        /**
         * Whether the answer succeeds or fails, a current answer clears pendingSearch, so a later
         * refresh with the same settings loads again. Example: loads 3 and 4 are started; load 3's
         * answer sees 3 ≠ 4 and is dropped, and pendingSearch stays as load 4 left it.
         */
        private boolean isCurrent() {
            if (this.serial != cardLoadSerial) {
                return false;
            }
            pendingSearch = null;
            return true;
        }

        /**
         * Each of the four callbacks forwards to the fragment's own method of the same name only
         * when isCurrent holds. A stale answer changes no state at all, not even the preload flag.
         */
        @Override
        public void onCardResponseSuccess(SearchConditionEntity conditionEntity, List<CardEntity> cardEntityList, String nextPage) {
            if (this.isCurrent()) {
                CardFragment2.this.onCardResponseSuccess(conditionEntity, cardEntityList, nextPage);
            }
        }

        @Override
        public void onCardResponseNoResult(SearchConditionEntity conditionEntity, boolean isFirstPage) {
            if (this.isCurrent()) {
                CardFragment2.this.onCardResponseNoResult(conditionEntity, isFirstPage);
            }
        }

        @Override
        public void onCardResponseError(int returnCode, String errorMsg) {
            if (this.isCurrent()) {
                CardFragment2.this.onCardResponseError(returnCode, errorMsg);
            }
        }

        @Override
        public void onCardResponseNetworkError(ErrorType errorType) {
            if (this.isCurrent()) {
                CardFragment2.this.onCardResponseNetworkError(errorType);
            }
        }
    }

    /**
     * The server's answer arrives in onLikeDislikeTaskSuccess, onLikeDislikeTaskFailed or
     * onLikeDislikeTaskNetworkError.
     */
    private void submitLikeDislike(CardEntity cardEntity) {
        this.executeTask(new LikeDislikeTask(this, cardEntity));
    }

    /**
     * The answer arrives in onVoteTaskSuccess, onVoteTaskError or onVoteTaskNetworkError.
     */
    private void submitVote(String voteUrl) {
        this.executeTask(new VoteTask(this, voteUrl));
    }

    /**
     * Acts only on the current top card's view. With no top card, or a layout without the dislike
     * image, nothing happens.
     */
    private void setDislikeOverlayAlpha(float alpha) {
        View card = this.getCardLayoutManager().getTopCard();
        if (card == null) {
            return;
        }
        ImageView colorImageView = card.findViewById(R.id.adapterCard_dislikeColorImageView);
        if (colorImageView != null) {
            colorImageView.setAlpha(alpha);
        }
    }

    private void setLikeOverlayAlpha(float alpha) {
        View card = this.getCardLayoutManager().getTopCard();
        if (card == null) {
            return;
        }
        ImageView colorImageView = card.findViewById(R.id.adapterCard_likeColorImageView);
        if (colorImageView != null) {
            colorImageView.setAlpha(alpha);
        }
    }

    /**
     * Any nonzero drag ratio gives a fixed half-opaque mask, and zero clears it, so the mask does
     * not fade with the drag. A ratio of 0.3 and a ratio of -0.8 both give 0.5.
     */
    private void setMaskAlpha(float alpha) {
        View card = this.getCardLayoutManager().getTopCard();
        if (card == null) {
            return;
        }
        View maskView = card.findViewById(R.id.adapterCard_maskView);
        alpha = alpha > 0 || alpha < 0 ? 0.5f : 0;
        maskView.setAlpha(alpha);
    }

    /**
     * Does nothing while any card is in the list, so a failed or empty later page does not cover
     * cards that are still swipeable.
     */
    private void showEmptyState() {
        if (!this.cards.isEmpty()) {
            return;
        }
        this.showEmptyView(null, R.drawable.icon_reload_btn_56, -1, R.string.justdating_string00001304, -1, null);
    }

    /**
     * With likes left (more than zero), the like purchase page opens; with none, the limit page
     * opens for the most recently swiped member. If nothing has been swiped yet, nothing is shown.
     */
    private void showLikeLimit() {
        if (this.getActivity() == null || this.getActivity().isFinishing()) {
            return;
        }
        // totalLikes is overwritten from every like/dislike answer, so this test uses the count
        // from the last server reply.
        if (UserPreferences.getInstance().getInitEntity().getTotalLikes() > 0) {
            PurchaseInputDataEntity purchaseInputDataEntity = new PurchaseInputDataEntity();
            purchaseInputDataEntity.setPurchasePageType(PurchasePageType.LIKE);
            ActivityNavigator.openPurchaseLike(this.getActivity(), purchaseInputDataEntity);
        } else if (!this.passedMemberIds.isEmpty()) {
            // The last id is the member of the most recent like or dislike sent, normally the one
            // whose refusal led here.
            ActivityNavigator.openLikeWaitTime(this.getActivity(), this.passedMemberIds.get(this.passedMemberIds.size() - 1));
        }
    }

    /**
     * Callers may run from a delayed handler post, so the activity may be finishing by then; the
     * guard then skips the navigation.
     */
    private void openPurchasePage(PurchasePageType purchasePageType) {
        if (this.getActivity() == null || this.getActivity().isFinishing()) {
            return;
        }
        PurchaseInputDataEntity purchaseInputDataEntity = new PurchaseInputDataEntity();
        purchaseInputDataEntity.setPurchasePageType(purchasePageType);
        ActivityNavigator.openPurchaseVip(this.getActivity(), purchaseInputDataEntity);
    }

    /**
     * Opens the VIP page with a default input entity, so no purchase page type is set.
     */
    private void openVipPage() {
        if (this.getActivity() == null || this.getActivity().isFinishing()) {
            return;
        }
        ActivityNavigator.openPurchaseVip(this.getActivity(), new PurchaseInputDataEntity());
    }

    /**
     * The layout manager is set up first. Each button registers this fragment for both touch
     * (scale feedback) and click (action); onTouch returns false, so the click still fires.
     */
    private void initViews() {
        this.initLayoutManager();
        this.bindNoButton();
        this.bindYesButton();
        this.bindGreetButton();
        this.bindBackButton();
    }

    private void bindNoButton() {
        // The no button starts unselected; setNoButtonState later toggles selected and enabled
        // together.
        this.binding.fragmentCardNoButton.setSelected(false);
        this.binding.fragmentCardNoButton.setOnTouchListener(this);
        this.binding.fragmentCardNoButton.setOnClickListener(this);
    }

    private void bindYesButton() {
        this.binding.fragmentCardYesButton.setOnTouchListener(this);
        this.binding.fragmentCardYesButton.setOnClickListener(this);
    }

    private void bindGreetButton() {
        this.binding.fragmentCardGreetButton.setOnTouchListener(this);
        this.binding.fragmentCardGreetButton.setOnClickListener(this);
    }

    private void bindBackButton() {
        this.binding.fragmentCardBackButton.setOnTouchListener(this);
        this.binding.fragmentCardBackButton.setOnClickListener(this);
    }

    /**
     * Idempotent, so both initViews and the lazy getter can call it without building a second
     * manager.
     */
    private void initLayoutManager() {
        if (this.cardLayoutManager != null) {
            return;
        }
        this.cardLayoutManager = new SwipeCardLayoutManager(this.getActivity(), this);
    }

    /**
     * Runs once, while the adapter is null and an activity is attached. It is called from the
     * first successful load rather than from initViews, so the list has no adapter until cards
     * exist. The adapter receives the layout manager's touch listener and the shared card list.
     */
    private void initRecyclerView() {
        if (this.getActivity() == null || this.cardAdapter != null) {
            return;
        }
        final RecyclerView recyclerView = this.binding.fragmentCardSwipeCardRecyclerView;
        recyclerView.setLayoutManager(this.getCardLayoutManager());
        this.cardAdapter = new CardAdapter(this, this.getCardLayoutManager().getTouchListener(), this.cards);
        // A 64 dp bottom margin converted to pixels; at density 3.0 that is 192 px.
        this.cardAdapter.setBottomMargin(DensityUtils.dpToPx(this.getActivity(), 64));
        recyclerView.setAdapter(this.cardAdapter);
    }

    /**
     * Logs an exposure event, pauses the neighbours' videos, plays this card's video and records
     * currentPosition. It then sets up the bottom buttons by card type, in this priority: role
     * card, vote card, dating card, card needing more than one like, plain card. An index past the
     * end, as after the last card is swiped, returns without changes.
     */
    private void showCard(int index) {
        if (this.getActivity() == null || this.getActivity().isFinishing() || index >= this.cards.size()) {
            return;
        }
        CardEntity cardEntity = this.cards.get(index);
        this.executeTask(new ScreenEventTask(
                ScreenType.CARD,
                ScreenActionType.EXPOSURE,
                cardEntity.getMemberId(),
                cardEntity.getShowId()
        ));
        this.preloadAdjacent(index);
        this.updateItemOverlay(index);
        this.currentPosition = index;
        // Role card: the no and back buttons are hidden and the greet button shows the role icon
        // when one is given. The early return skips the cost-label setup and the final step that
        // makes the no and back buttons visible again.
        if (cardEntity.getRole() > 0) {
            this.binding.fragmentCardNoButton.setVisibility(View.GONE);
            this.binding.fragmentCardBackButton.setVisibility(View.GONE);
            if (StringUtils.isNotEmpty(cardEntity.getRoleIcon())) {
                System.out.println("cardEntity.getRoleIcon() => " + cardEntity.getRoleIcon());
                Glide.with(this).load(cardEntity.getRoleIcon()).centerInside().into(this.binding.fragmentCardGreetButton);
            }
            return;
        }
        // Vote card: only the greet (vote) button remains. A cost of zero or less hides the label
        // and returns.
        if (cardEntity.getVoteTAG() == 1 && cardEntity.getVoteEntity() != null) {
            this.binding.fragmentCardNoButton.setVisibility(View.GONE);
            this.binding.fragmentCardBackButton.setVisibility(View.GONE);
            this.binding.fragmentCardGreetButton.setImageResource(2131231490);
            int voteCost = cardEntity.getVoteEntity().getVoteCost();
            if (voteCost <= 0) {
                this.binding.fragmentCardCostTextView.setVisibility(View.GONE);
                return;
            }
            this.binding.fragmentCardCostTextView.setBackgroundResource(R.drawable.bg_blue3_round12);
            this.binding.fragmentCardCostTextView.setText(String.valueOf(voteCost));
            this.binding.fragmentCardCostTextView.setTextColor(ContextCompat.getColor(this.getActivity(), R.color.white));
            // A cost of exactly 1 also leaves the label hidden; only costs above 1 are shown.
            this.binding.fragmentCardCostTextView.setVisibility(voteCost > 1 ? View.VISIBLE : View.GONE);
            // For vote cards the label is pinned to the greet button's top-left corner; -1 is
            // ConstraintLayout's UNSET value and drops the bottom anchor.
            final ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.binding.fragmentCardCostTextView.getLayoutParams();
            layoutParams.leftToLeft = this.binding.fragmentCardGreetButton.getId();
            layoutParams.topToTop = this.binding.fragmentCardGreetButton.getId();
            layoutParams.bottomToBottom = -1;
            this.binding.fragmentCardCostTextView.setLayoutParams(layoutParams);
            // The hint shows only while its preference flag is set and clears the flag at once, so
            // each kind of prompt appears a single time. The dating and hot-card prompts below
            // work the same way.
            if (UserPreferences.getInstance().isShowVoteCardPrompt()) {
                this.showActionButton(R.drawable.button_purple4_gradient_315_round16, this.getString(R.string.justdating_string00002081));
                UserPreferences.getInstance().setShowVoteCardPrompt(false);
            }
            return;
        }
        // Dating card: the label shows the points needed when positive, for example 50, and is
        // hidden otherwise.
        if (cardEntity.getPanelCard() == 1 && cardEntity.getDatingCardEntity() != null) {
            this.binding.fragmentCardGreetButton.setImageResource(2131231484);
            final int needPoints = cardEntity.getDatingCardEntity().getNeedPoints();
            if (needPoints > 0) {
                this.binding.fragmentCardCostTextView.setBackgroundResource(R.drawable.bg_fefbce_round12);
                this.binding.fragmentCardCostTextView.setText(String.valueOf(needPoints));
                this.binding.fragmentCardCostTextView.setTextColor(ContextCompat.getColor(this.getActivity(), R.color.skin_4));
                this.binding.fragmentCardCostTextView.setVisibility(View.VISIBLE);
                if (UserPreferences.getInstance().isShowDatingCardPrompt()) {
                    this.showActionButton(R.drawable.button_purple4_gradient_315_round16, this.getString(R.string.justdating_string00000998));
                    UserPreferences.getInstance().setShowDatingCardPrompt(false);
                }
            } else {
                this.binding.fragmentCardCostTextView.setVisibility(View.GONE);
            }
        } else if (cardEntity.getNeedLikes() > 1) {
            // Reached for cards needing more than one like; the label shows that count, for
            // example 3.
            this.binding.fragmentCardGreetButton.setImageResource(2131231486);
            this.binding.fragmentCardCostTextView.setBackgroundResource(R.drawable.bg_orange1_round12);
            this.binding.fragmentCardCostTextView.setText(String.valueOf(cardEntity.getNeedLikes()));
            this.binding.fragmentCardCostTextView.setTextColor(ContextCompat.getColor(this.getActivity(), R.color.white));
            this.binding.fragmentCardCostTextView.setVisibility(View.VISIBLE);
            if (UserPreferences.getInstance().isShowHotCardPrompt()) {
                this.showActionButton(R.drawable.button_bggold1_gradient_315_round16, this.getString(R.string.justdating_string00001072));
                UserPreferences.getInstance().setShowHotCardPrompt(false);
            }
        } else {
            // Plain card: besides the cost label, any prompt and its backdrop left over from an
            // earlier card are hidden too.
            this.binding.fragmentCardGreetButton.setImageResource(2131231487);
            this.binding.fragmentCardCostTextView.setVisibility(View.GONE);
            this.binding.fragmentCardPromptView.setVisibility(View.GONE);
            this.binding.fragmentCardBackgroundView.setVisibility(View.GONE);
        }
        // A cost label shown by the dating or hot-card branch is anchored to the greet button's
        // bottom-left, replacing the top anchor the vote branch may have set for an earlier card.
        if (this.binding.fragmentCardCostTextView.getVisibility() == View.VISIBLE) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.binding.fragmentCardCostTextView.getLayoutParams();
            layoutParams.leftToLeft = this.binding.fragmentCardGreetButton.getId();
            layoutParams.topToTop = -1;
            layoutParams.bottomToBottom = this.binding.fragmentCardGreetButton.getId();
            this.binding.fragmentCardCostTextView.setLayoutParams(layoutParams);
        }
        // Restores the buttons that an earlier role or vote card hid.
        this.binding.fragmentCardNoButton.setVisibility(View.VISIBLE);
        this.binding.fragmentCardBackButton.setVisibility(View.VISIBLE);
    }

    private void setNoButtonState(boolean enable) {
        if (this.binding == null) {
            return;
        }
        this.binding.fragmentCardNoButton.setSelected(enable);
        this.binding.fragmentCardNoButton.setEnabled(enable);
    }

    /**
     * Drops cards of passed members and of members already in the list. The check runs against the
     * list as it was before addAll, so two cards for one member within the same page both pass.
     */
    private List<CardEntity> filterUnseenCards(List<CardEntity> cardEntities) {
        return CollectionsKt.filter(cardEntities, this::isNotPassed);
    }

    /**
     * Click handler of the backdrop: hides both the prompt and the backdrop, and detaches its own
     * listener.
     */
    private void dismissHintView(View hintView) {
        this.binding.fragmentCardPromptView.setVisibility(View.GONE);
        hintView.setVisibility(View.GONE);
        hintView.setOnClickListener(null);
    }

    /**
     * Shows the prompt text on the given background over a backdrop; tapping the backdrop
     * dismisses both through dismissHintView.
     */
    public void showActionButton(int actionImageResId, String actionTitle) {
        if (this.getActivity() == null || this.getActivity().isFinishing() || this.binding == null) {
            return;
        }
        this.binding.fragmentCardPromptView.setBackgroundResource(actionImageResId);
        this.binding.fragmentCardPromptView.setText(actionTitle);
        this.binding.fragmentCardPromptView.setVisibility(View.VISIBLE);
        this.binding.fragmentCardBackgroundView.setVisibility(View.VISIBLE);
        this.binding.fragmentCardBackgroundView.setOnClickListener(this::dismissHintView);
    }

    /**
     * Returns the button to full size with a strong overshoot over 400 ms. onAnimationEnd clears
     * the interpolator and listener so later animations on this view do not reuse them, and clears
     * the flag.
     */
    private void bounceBack(View view) {
        if (this.getActivity() == null) {
            return;
        }
        if (this.animating || view == null) {
            return;
        }
        this.animating = true;
        // Stops the press-down scale if it is still running before the bounce starts.
        view.animate().cancel();
        view.animate().scaleX(1f).scaleY(1f).setDuration(400L).setInterpolator(new OvershootInterpolator(10f)).setListener(
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.animate().setInterpolator(null);
                        view.animate().setListener(null);
                        animating = false;
                    }
                }).start();
    }

    /**
     * The layout manager is reset before the full notify, so the stack restarts from the start of
     * the list instead of at a stale top index.
     */
    private void refreshAdapter() {
        if (this.cardAdapter == null) {
            return;
        }
        final SwipeCardLayoutManager cardLayoutManager = this.getCardLayoutManager();
        cardLayoutManager.reset();
        this.cardAdapter.notifyDataSetChanged();
    }

    /**
     * Boxed Boolean so the method reference can serve as the Kotlin predicate for
     * CollectionsKt.filter. A member already in the stack is not added again.
     */
    private Boolean isNotPassed(CardEntity card) {
        if (this.passedMemberIds.contains(card.getMemberId())) {
            return false;
        }
        for (CardEntity shown : this.cards) {
            if (StringUtils.isSameIgnoreCase(shown.getMemberId(), card.getMemberId())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Each resetSwipeAfter method runs 600 ms after a refused, redirected or failed action and
     * brings the swiped card back through the layout manager's rewind. Some of them also open a
     * page.
     */
    private void resetSwipeAfterApply() {
        this.getCardLayoutManager().rewind(true);
    }

    /**
     * Besides the rewind, this opens mobile authentication.
     */
    private void resetSwipeAfterAuth() {
        this.getCardLayoutManager().rewind(true);
        ActivityNavigator.openMobileAuth(this.getContext(), "auth");
    }

    /**
     * Brings the card back, then opens the like purchase page.
     */
    private void resetSwipeAfterLikePurchase() {
        this.getCardLayoutManager().rewind(true);
        this.openPurchasePage(PurchasePageType.LIKE);
    }

    private void resetSwipeAfterPurchase() {
        this.getCardLayoutManager().rewind(true);
    }

    /**
     * Used by the yes button before any swipe starts, so there is no card to rewind.
     */
    private void openLikePurchase() {
        this.openPurchasePage(PurchasePageType.LIKE);
    }

    private void resetSwipeAfterLikeLimit() {
        this.getCardLayoutManager().rewind(true);
    }

    private void resetSwipeAfterVipLimit() {
        this.getCardLayoutManager().rewind(true);
    }

    private void resetSwipeAfterLikeError() {
        this.getCardLayoutManager().rewind(true);
    }

    private void resetSwipeAfterNetworkError() {
        this.getCardLayoutManager().rewind(true);
    }

    private void resetSwipeAfterVoteError() {
        this.getCardLayoutManager().rewind(true);
    }

    /**
     * A press scales the button to 85% over 100 ms and a release bounces it back; no new press is
     * scaled while a bounce runs.
     */
    private void handleTouchFeedback(View view, MotionEvent event) {
        if (this.animating) {
            return;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            view.animate().cancel();
            view.animate().scaleX(0.85f).setDuration(100L).start();
            view.animate().scaleY(0.85f).setDuration(100L).start();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            this.bounceBack(view);
        }
    }

    /**
     * Only VIP or male users may rewind the last card; others get the card-back purchase page
     * instead.
     */
    private void handleBackButton() {
        if (!UserPreferences.getInstance().isVip() && !UserPreferences.getInstance().isMale()) {
            this.openPurchasePage(PurchasePageType.CARD_BACK);
            return;
        }
        final SwipeCardLayoutManager cardLayoutManager = this.getCardLayoutManager();
        cardLayoutManager.rewind(true);
    }

    /**
     * The layout manager calls this once a card has left the stack. It clears the top card's
     * overlays, pauses the swiped card's video, and logs the event unless a button press already
     * did. It then takes one action, after which the next card is shown.
     */
    private void swipeCard(int nextPosition, boolean isRightSwipe) {
        if (this.getActivity() == null || nextPosition < 0 || nextPosition >= this.cards.size()) {
            return;
        }
        CardEntity cardEntity = this.cards.get(nextPosition);
        this.setDislikeOverlayAlpha(0f);
        this.setLikeOverlayAlpha(0f);
        this.setMaskAlpha(0f);
        this.refreshItem(nextPosition);
        if (!this.ignoreScreenEvent) {
            this.executeTask(new ScreenEventTask(
                    ScreenType.CARD,
                    isRightSwipe ? ScreenActionType.LIKE : ScreenActionType.DISLIKE,
                    cardEntity.getMemberId(),
                    cardEntity.getShowId()
            ));
        }
        // Right-swipe vote cards only submit the vote (no like, no pass tracking); the next card is
        // shown below as after any swipe.
        if (isRightSwipe && cardEntity.getVoteTAG() == 1 && cardEntity.getVoteEntity() != null) {
            this.submitVote(cardEntity.getVoteEntity().getVoteUrl());
        } else if (isRightSwipe && UserPreferences.getInstance().getInitEntity().getMobileAuthType() == 1) {
            this.handler.postDelayed(this::resetSwipeAfterAuth, 600L);
        } else if (isRightSwipe && cardEntity.getLikeMe() == 1 && !UserPreferences.getInstance().isMale() && !UserPreferences.getInstance().isVip()) {
            this.handler.postDelayed(this::resetSwipeAfterLikePurchase, 600L);
        } else {
            // For VIP or male users, a like while DateUtils.isDayOfMonth is false for the stored
            // pass day opens the custom message dialog instead of sending the like. The card comes
            // back 600 ms later.
            if ((UserPreferences.getInstance().isVip() || UserPreferences.getInstance().isMale()) && !DateUtils.isDayOfMonth(CustomMessagePreferences.getInstance().getPassTodayTimeStampDay()) && isRightSwipe) {
                ActivityNavigator.openCustomMessageDialog(this.getActivity());
                this.handler.postDelayed(this::resetSwipeAfterPurchase, 600L);
            } else {
                // A right swipe on a dating card also sends a dating application, in addition to
                // the like below.
                if (isRightSwipe && cardEntity.getPanelCard() == 1 && cardEntity.getDatingCardEntity() != null) {
                    this.applyDating(cardEntity);
                }

                cardEntity.setLikeType(isRightSwipe ? LikeDislikeTask.LikeType.LIKE : LikeDislikeTask.LikeType.DISLIKE);
                cardEntity.setFromPageType(FromPageType.CARD_PAGE);
                this.submitLikeDislike(cardEntity);
                // Only a sent like or dislike passes the member; a refused swipe comes back.
                this.passedMemberIds.add(cardEntity.getMemberId());

                // Liking a role card also opens a chat room with that member.
                if (isRightSwipe && cardEntity.getRole() > 0) {
                    ActivityNavigator.openChatRoom(getActivity(), cardEntity.getMemberId());
                }
            }
        }

        // Cleared here so the next gesture swipe logs its own screen event.
        this.ignoreScreenEvent = false;
        // After a left swipe the no button is enabled, after a right swipe it is disabled, but
        // only when this member differs from the last one swiped. A card rewound and swiped again
        // keeps the disabled state onCardRewound set.
        if (!StringUtils.isSameIgnoreCase(cardEntity.getMemberId(), this.lastMemberId)) {
            this.lastMemberId = cardEntity.getMemberId();
            this.setNoButtonState(!isRightSwipe);
        }
        // One past the last index makes showCard return silently; the empty stack is handled in
        // onStackEmpty.
        nextPosition = nextPosition + 1;
        this.showCard(nextPosition);
    }

    /**
     * Same gate as the back button: non-VIP, non-male users get the like purchase page instead of
     * the custom message page.
     */
    private void handleGreet() {
        if (this.getActivity() == null || this.getActivity().isFinishing()) {
            return;
        }
        if (!UserPreferences.getInstance().isVip() && !UserPreferences.getInstance().isMale()) {
            this.openPurchasePage(PurchasePageType.LIKE);
            return;
        }
        ActivityNavigator.openCustomMessage(this.getActivity());
    }

    /**
     * Button path for a swipe. The event is logged here and ignoreScreenEvent is set so swipeCard
     * skips it. The auth and like-me purchase cases are decided before any animation, so the card
     * never leaves the stack and the flag is cleared at once. Otherwise the layout manager
     * animates the swipe and, if it starts, the matching overlay is shown fully.
     */
    private void swipeTopCard(boolean isRightSwipe) {
        int nextPosition = this.getCardLayoutManager().getTopCardIndex();
        if (nextPosition < 0 || nextPosition >= this.cards.size()) {
            return;
        }
        this.ignoreScreenEvent = true;
        CardEntity cardEntity = this.cards.get(nextPosition);
        this.executeTask(new ScreenEventTask(
                ScreenType.CARD,
                isRightSwipe ? ScreenActionType.LIKE : ScreenActionType.DISLIKE,
                cardEntity.getMemberId(),
                cardEntity.getShowId()
        ));

        if (isRightSwipe) {
            if (UserPreferences.getInstance().getInitEntity().getMobileAuthType() == 1) {
                ActivityNavigator.openMobileAuth(this.getContext(), "auth");
                this.ignoreScreenEvent = false;
            } else if (cardEntity.getLikeMe() == 1 && !UserPreferences.getInstance().isMale() && !UserPreferences.getInstance().isVip()) {
                this.handler.postDelayed(this::openLikePurchase, 600L);
                this.ignoreScreenEvent = false;
            } else {
                final SwipeCardLayoutManager cardLayoutManager = this.getCardLayoutManager();
                final SwipeCardItemTouchHelper.SwipeType swipeType = SwipeCardItemTouchHelper.SwipeType.SELECT_RIGHT;
                if (cardLayoutManager.swipe(swipeType)) {
                    this.setLikeOverlayAlpha(1f);
                }
            }
        } else {
            final SwipeCardLayoutManager cardLayoutManager = this.getCardLayoutManager();
            final SwipeCardItemTouchHelper.SwipeType swipeType = SwipeCardItemTouchHelper.SwipeType.SELECT_LEFT;
            if (cardLayoutManager.swipe(swipeType)) {
                this.setDislikeOverlayAlpha(1f);
            }
        }
    }

    /**
     * Pauses the videos of the cards at position-1 and position+1, clamped to the list bounds; for
     * example, position 0 in a list of 5 pauses only index 1.
     */
    private void preloadAdjacent(int position) {
        if (this.cardAdapter == null) {
            return;
        }
        int start = Math.max(0, position - 1);
        int end = Math.min(this.cards.size() - 1, position + 1);
        for (int i = start; i <= end; i++) {
            if (i == position) {
                continue;
            }
            this.refreshItem(i);
        }
    }

    /**
     * Range-checked pause of one card's video; out-of-range positions do nothing.
     */
    private void refreshItem(int position) {
        if (this.cardAdapter != null && position >= 0 && position < this.cards.size()) {
            this.cardAdapter.pauseVideoAt(position);
        }
    }

    /**
     * Range-checked start of one card's video; out-of-range positions do nothing.
     */
    private void updateItemOverlay(int position) {
        if (this.cardAdapter != null && position >= 0 && position < this.cards.size()) {
            this.cardAdapter.playVideoAt(position);
        }
    }

    /**
     * Every resume asks for a reload. A first-page load already running with the same search
     * settings makes the call return early, while changed settings (for example after the search
     * page) start a fresh list.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.onRefreshSearchData();
    }

    /**
     * Tap on a card: ignored during a button swipe or for an invalid position. Users flagged for
     * auth go to authentication, dating cards open the dating detail, and all others open the
     * member's profile, each with its own screen event.
     */
    @Override
    public void onCardAction(View view, int position) {
        if (this.ignoreScreenEvent || this.getActivity() == null || this.cards.isEmpty() || position < 0 || position >= this.cards.size()) {
            return;
        }
        CardEntity cardEntity = this.cards.get(position);
        if (UserPreferences.getInstance().getInitEntity().getMobileAuthType() == 1) {
            ActivityNavigator.openMobileAuth(this.getActivity(), "auth");
        } else if (cardEntity.getPanelCard() == 1 && cardEntity.getDatingCardEntity() != null) {
            this.executeTask(new ScreenEventTask(
                    ScreenType.CARD,
                    ScreenActionType.DATE_ONE,
                    cardEntity.getMemberId(),
                    cardEntity.getShowId()
            ));
            ActivityNavigator.openDatingDetail(this.getActivity(), cardEntity.getDatingCardEntity().getMessageId());
        } else {
            this.executeTask(new ScreenEventTask(
                    ScreenType.CARD,
                    ScreenActionType.PROFILE,
                    cardEntity.getMemberId(),
                    cardEntity.getShowId()
            ));
            ActivityNavigator.openUserProfile(this.getActivity(), cardEntity.getMemberId(), FromPageType.CARD_PAGE.getPageType());
        }
    }

    /**
     * Steps one photo back and stays at the first photo: index 2 becomes 1, and index 0 stays 0.
     */
    @Override
    public void onPhotoPageClick(View photoView, ViewPager2 photoPager) {
        if (photoPager == null || photoPager.getVisibility() == View.GONE) {
            return;
        }
        int position = photoPager.getCurrentItem();
        position = position > 0 ? position - 1 : position;

        if (position != photoPager.getCurrentItem()) {
            photoPager.setCurrentItem(position, true);
        }
    }

    /**
     * Steps one photo forward and stays at the last photo: with 4 photos, index 1 becomes 2, and
     * index 3 stays 3.
     */
    @Override
    public void onPhotoLongPress(View photoView, ViewPager2 photoPager) {
        if (photoPager == null || photoPager.getVisibility() == View.GONE) {
            return;
        }
        int position = photoPager.getCurrentItem();
        int count = photoPager.getAdapter() != null ? photoPager.getAdapter().getItemCount() : 0;
        position = position == count - 1 ? position : position + 1;
        if (position != photoPager.getCurrentItem()) {
            photoPager.setCurrentItem(position, true);
        }
    }

    /**
     * Drops the first card, whatever position is passed, and tells the adapter, keeping list and
     * adapter in step.
     */
    @Override
    public void onLoadMore(int position) {
        if (!this.cards.isEmpty()) {
            this.cards.remove(0);
            if (this.cardAdapter != null) {
                this.cardAdapter.notifyItemRemoved(0);
            }
        }
    }

    /**
     * Dragging left fades in the dislike overlay and dragging right the like overlay, in
     * proportion to the drag. A ratio of -0.4 gives dislike 0.4 and like 0.
     */
    @Override
    public void onCardMoved(int position, View card, float xRatio, float yRatio) {
        float dislikeAlpha = xRatio < 0 ? -xRatio : 0;
        float likeAlpha = xRatio > 0f ? xRatio : 0f;
        this.setMaskAlpha(xRatio);
        this.setDislikeOverlayAlpha(dislikeAlpha);
        this.setLikeOverlayAlpha(likeAlpha);
    }

    @Override
    public void onRefreshSearchData() {
        // A first-page load under the same search settings is on its way: its answer is the
        // reload, so refreshes that come together (resume, init) make one load.
        if (this.pendingSearch != null && this.pendingSearch.equals(new Gson().toJson(SearchSettings.getInstance().getSearchCondition()))) {
            return;
        }
        // Clearing the list and emptying the token makes loadCards request a first page. The empty
        // list also makes the answer take the fresh-list branch of onCardResponseSuccess.
        this.cards.clear();
        this.nextPageToken = "";
        this.refreshAdapter();
        this.showLoadingView();
        this.loadCards();
    }

    /**
     * A full refresh is handled the same way as a search refresh.
     */
    @Override
    public void onRefreshAllData() {
        this.onRefreshSearchData();
    }

    /**
     * Upward swipes take no action.
     */
    @Override
    public void onSwipedTop(int position) {
    }

    @Override
    public void onSwipedRight(int position) {
        this.swipeCard(position, true);
    }

    /**
     * Opens the vote card's title page in a web view. A card with no vote entity or an empty title
     * URL does nothing.
     */
    @Override
    public void onDismiss(int position) {
        if (this.getActivity() == null || this.cards.isEmpty() || position < 0 || position >= this.cards.size()) {
            return;
        }
        VoteEntity voteEntity = this.cards.get(position).getVoteEntity();
        if (voteEntity == null || StringUtils.isEmpty(voteEntity.getTitleUrl())) {
            return;
        }
        ActivityNavigator.openWebView(
                this.getActivity(),
                this.getString(R.string.justdating_string00000833),
                voteEntity.getTitleUrl(),
                false,
                false,
                false
        );
    }

    /**
     * Shows an information dialog whose single button only closes it.
     */
    @Override
    public void onOpenPlus() {
        if (this.getActivity() == null) {
            return;
        }
        this.showMessageDialog(
                this.getString(R.string.justdating_string00002095),
                "",
                this.getString(R.string.justdating_string00000003),
                R.drawable.button_purple4_gradient_315_round12,
                null
        );
    }

    /**
     * One-button dialog; an empty message shows the title alone.
     */
    private void showMessageDialog(String title, String message, String buttonText, int buttonBackgroundId, DialogInterface.OnClickListener listener) {
        // requireActivity throws when the fragment is detached; onOpenPlus checks for an activity
        // before calling this.
        AlertDialog dialog = new AlertDialog.Builder(this.requireActivity())
                .setTitle(title)
                .setMessage(StringUtils.isEmpty(message) ? null : message)
                .setPositiveButton(buttonText, listener)
                .show();
        // AlertDialog returns its buttons only once the dialog is shown, so the background is set
        // after show().
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setBackgroundResource(buttonBackgroundId);
    }

    /**
     * Shows the rewound card again and pauses the videos of the card that was current before it.
     * Disables the no button so that no button press follows a rewind.
     */
    @Override
    public void onCardRewound(int position, boolean isRightToLeft) {
        // A position past the end of the list is ignored.
        if (position >= this.cards.size()) {
            return;
        }
        if (this.currentPosition != position && this.currentPosition < this.cards.size()) {
            this.refreshItem(this.currentPosition);
        }
        this.showCard(position);
        // Replaces the empty view that onStackEmpty showed when the last card comes back after a
        // refused swipe.
        this.showContentView();
        this.setNoButtonState(false);
    }

    @Override
    public void onSwipedLeft(int position) {
        this.swipeCard(position, false);
    }

    /**
     * With a page token left and no preload pending, the next page is fetched after 1 s; with no
     * token, the empty view is shown and the swiped cards are kept, so that the rewind of a refused
     * last swipe brings its card back.
     */
    @Override
    public void onStackEmpty() {
        if (!StringUtils.isEmpty(this.nextPageToken)) {
            // Clearing the list makes the next page's answer count as a fresh list: the stack is
            // reset and its top card shown, while the token still requests the following page.
            this.cards.clear();
            this.showLoadingView();
            // When a preload was already requested, its answer fills the list, so no second load
            // is posted.
            if (!this.getCardLayoutManager().isPreloadRequested()) {
                handler.postDelayed(this::loadCards, 1000L);
            }
            this.refreshAdapter();
        } else {
            this.showEmptyView(null, R.drawable.icon_reload_btn_56, -1, R.string.justdating_string00001304, -1, null);
        }
    }

    /**
     * Routes the four bottom buttons to their actions by view id.
     */
    @Override
    public void onClick(View view) {
        final int viewId = view.getId();

        if (viewId == R.id.fragmentCard_greetButton) {
            this.handleGreet();
        } else if (viewId == R.id.fragmentCard_yesButton) {
            this.swipeTopCard(true);
        } else if (viewId == R.id.fragmentCard_noButton) {
            this.swipeTopCard(false);
        } else if (viewId == R.id.fragmentCard_backButton) {
            this.handleBackButton();
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // The root view is kept across view recreation, so inflation and listener registration
        // happen only once; the first load is onResume's.
        if (this.getRootView() == null) {
            this.binding = FragmentCardBinding.inflate(inflater, container, false);
            this.setRootView(this.binding.getRoot());
            this.setContentContainerId(R.id.fragmentCard_constraintLayout);
            // Registers for the broadcast interfaces this class implements; onDestroyView
            // unregisters it.
            BroadcastReceiverHelper.addListener(this);

            this.initViews();
            this.showLoadingView();
        }

        return this.getRootView();
    }

    /**
     * Unregisters the broadcast listeners, so a fragment without a view no longer gets like, block
     * or refresh broadcasts.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
        BroadcastReceiverHelper.removeListener(this);
    }

    @Override
    public void onCardResponseSuccess(
            SearchConditionEntity searchCondition,
            List<CardEntity> cards,
            String nextPageToken
    ) {
        final SearchConditionEntity currentCondition =
                SearchSettings.getInstance().getSearchCondition();
        // The answer is dropped when its search condition differs from the current settings in age
        // range, auth tag, VIP tag, country or city. For example, the settings were changed to
        // ages 20–30 while a load for 18–35 was still on its way.
        if (currentCondition.getAgeStart() != searchCondition.getAgeStart()
                || currentCondition.getAgeEnd() != searchCondition.getAgeEnd()
                || currentCondition.getAuthTag() != searchCondition.getAuthTag()
                || currentCondition.getVipTag() != searchCondition.getVipTag()
                || !isSameCode(currentCondition.getCountryCode(), searchCondition.getCountryCode())
                || !isSameCode(currentCondition.getCityCode(), searchCondition.getCityCode())) {
            return;
        }
        // Only the first page of a fresh list resets the stack and shows the top card. Later pages
        // are appended to the shared list and notified as inserted items.
        final boolean current = this.cards.isEmpty();
        this.nextPageToken = nextPageToken;
        // With 10 cards held and 8 unseen cards added, the adapter is told of 8 items inserted
        // starting at 10.
        final int start = this.cards.size();
        this.cards.addAll(this.filterUnseenCards(cards));
        this.initRecyclerView();
        // Clears the preload flag so the layout manager can ask for the next page again.
        this.getCardLayoutManager().setPreloadRequested(false);

        if (current) {
            this.refreshAdapter();
            this.showCard(this.getCardLayoutManager().getTopCardIndex());
        } else if (this.cardAdapter != null) {
            this.cardAdapter.notifyItemRangeInserted(start, this.cards.size() - start);
        }
        this.showContentView();
    }

    /** Two unset (null or empty) codes match; StringUtils.isSameIgnoreCase counts them as different. */
    private static boolean isSameCode(String code1, String code2) {
        return StringUtils.isEmpty(code1) ? StringUtils.isEmpty(code2) : StringUtils.isSameIgnoreCase(code1, code2);
    }

    /**
     * With no cards, the error goes through full error handling and the empty view; otherwise a
     * toast shows it and the remaining cards stay swipeable.
     */
    @Override
    public void onCardResponseError(int errorCode, String errorMessage) {
        this.getCardLayoutManager().setPreloadRequested(false);
        if (this.cards.isEmpty()) {
            this.handleResponseError(errorCode, errorMessage);
            this.showEmptyState();
        } else {
            Toast.makeText(
                    this.getActivity(),
                    errorMessage,
                    Toast.LENGTH_SHORT
            ).show();
        }
    }

    /**
     * Clears the preload flag and hides the loading view before the shared network-error handling,
     * so a later preload can retry.
     */
    @Override
    public void onCardResponseNetworkError(ErrorType errorType) {
        this.getCardLayoutManager().setPreloadRequested(false);
        this.hideLoadingView();
        this.handleNetworkError(errorType, false);
    }

    /**
     * The empty view appears only for an empty first page or when the stack has no cards left. An
     * empty later page leaves the remaining cards in place.
     */
    @Override
    public void onCardResponseNoResult(SearchConditionEntity searchCondition, boolean isFirstPage) {
        this.getCardLayoutManager().setPreloadRequested(false);
        if (isFirstPage || this.getCardLayoutManager().getRemainingCount() <= 0) {
            this.showEmptyState();
        }
    }

    /**
     * Stores the like count from the reply, opens the match page when the reply reports a match
     * with match details, and opens the AI brief when flagged.
     */
    @Override
    public void onLikeDislikeTaskSuccess(CardEntity cardEntity, LikeDislikeDataEntity likeDislikeData) {
        UserPreferences.getInstance().getInitEntity().setTotalLikes(likeDislikeData.getLikes());
        MatchInfoEntity matchInfoEntity = likeDislikeData.getMatchInfoEntity();
        if (likeDislikeData.getMatch() == 1 && matchInfoEntity != null) {
            ActivityNavigator.openLikeMatch(
                    this.binding.getRoot().getContext(),
                    matchInfoEntity.getMemberId(),
                    matchInfoEntity.getPhotoUrlList(),
                    matchInfoEntity.getNickName(),
                    FromPageType.CARD_PAGE.getPageType()
            );
        }

        if (likeDislikeData.getShowAiBriefType() == 1) {
            ActivityNavigator.openAIBrief(this.getContext());
        }
    }

    /**
     * Each refused case opens its page and rewinds the card 600 ms later: return code 0 with
     * waitTime 1, or -2, means the like limit; -3 means the VIP page; -4 means the like purchase
     * page. Any other code goes to generic error handling without a rewind.
     */
    @Override
    public void onLikeDislikeTaskFailed(LikeDislikeDataEntity likeDislikeData) {
        UserPreferences.getInstance().getInitEntity().setTotalLikes(likeDislikeData.getLikes());
        if ((likeDislikeData.getReturnCode() == 0 && likeDislikeData.getWaitTime() == 1) || likeDislikeData.getReturnCode() == -2) {
            this.showLikeLimit();
            this.handler.postDelayed(this::resetSwipeAfterLikeLimit, 600L);
        } else if (likeDislikeData.getReturnCode() == -3) {
            this.openVipPage();
            this.handler.postDelayed(this::resetSwipeAfterVipLimit, 600L);
        } else if (likeDislikeData.getReturnCode() == -4) {
            this.openPurchasePage(PurchasePageType.LIKE);
            this.handler.postDelayed(this::resetSwipeAfterLikeError, 600L);
        } else {
            this.handleResponseError(likeDislikeData.getReturnCode(), likeDislikeData.getStatus());
        }
    }

    /**
     * Network failure: the card comes back after 600 ms and the shared network-error handling
     * runs.
     */
    @Override
    public void onLikeDislikeTaskNetworkError(ErrorType errorType) {
        this.handler.postDelayed(this::resetSwipeAfterNetworkError, 600L);
        this.handleNetworkError(errorType, true);
    }

    /**
     * Broadcast of a like or dislike made elsewhere. The reply and the card arrive as JSON extras;
     * Gson returns null for a missing extra, and each use checks for that. A reported match opens
     * the match page, using the card's source page or ANY_PAGE, and the member's card is removed
     * here.
     */
    @Override
    public void onLikeDislike(Intent intent) {
        if (intent == null) {
            return;
        }

        final Gson gson = new Gson();
        final LikeDislikeDataEntity likeDislikeDataEntity = gson.fromJson(
                intent.getStringExtra("INPUT_STRING_LIKE_DISLIKE_ENTITY"),
                LikeDislikeDataEntity.class
        );
        final CardEntity cardEntity = gson.fromJson(
                intent.getStringExtra("INPUT_STRING_CARD_ENTITY"),
                CardEntity.class
        );

        if (likeDislikeDataEntity != null && likeDislikeDataEntity.getMatch() == 1 && likeDislikeDataEntity.getMatchInfoEntity() != null) {
            FromPageType fromPageType = cardEntity != null ? cardEntity.getFromPageType() : FromPageType.ANY_PAGE;
            MatchInfoEntity matchInfoEntity = likeDislikeDataEntity.getMatchInfoEntity();
            ActivityNavigator.openLikeMatch(
                    this.binding.getRoot().getContext(),
                    matchInfoEntity.getMemberId(),
                    matchInfoEntity.getPhotoUrlList(),
                    matchInfoEntity.getNickName(),
                    fromPageType.getPageType()
            );
        }

        removeCard(cardEntity);
    }

    /**
     * Confirms with a toast that the dating application was sent.
     */
    @Override
    public void onApplyDatingTaskSuccess() {
        if (this.getActivity() == null) {
            return;
        }
        Toast.makeText(
                this.getActivity(),
                R.string.justdating_string00000154,
                Toast.LENGTH_SHORT
        ).show();
    }

    /**
     * Code -2 shows the like limit and brings the card back after 600 ms; other codes only get
     * generic error handling.
     */
    @Override
    public void onApplyDatingTaskFailed(int errorCode, String errorMessage) {
        if (errorCode == -2) {
            this.showLikeLimit();
            this.handler.postDelayed(this::resetSwipeAfterApply, 600L);
        } else {
            this.handleResponseError(errorCode, errorMessage);
        }
    }

    /**
     * Network failure on a dating application: the loading view is hidden and the error handled.
     * The card is not rewound, as the like was sent separately.
     */
    @Override
    public void onApplyDatingTaskNetworkError(ErrorType errorType) {
        if (this.getActivity() == null) {
            return;
        }
        this.hideLoadingView();
        this.handleNetworkError(errorType, true);
    }

    /**
     * Returns false so the click listener still receives the tap after the scale feedback.
     */
    @Override
    public boolean onTouch(View touchedView, MotionEvent motionEvent) {
        this.handleTouchFeedback(touchedView, motionEvent);
        return false;
    }

    /**
     * A preload always carries a non-empty token, so it never sets pendingSearch and only appends
     * a page.
     */
    @Override
    public void onPreloadNeeded() {
        if (this.getActivity() != null && !this.getActivity().isFinishing() && !StringUtils.isEmpty(this.nextPageToken)) {
            this.loadCards();
        }
    }

    /**
     * Each vote callback first closes the progress dialog. A success toast shows only when the
     * server sent a message.
     */
    @Override
    public void onVoteTaskSuccess(String message) {
        this.dismissProgressDialog();
        if (this.getActivity() == null || StringUtils.isEmpty(message)) {
            return;
        }

        Toast.makeText(
                this.getActivity(),
                message,
                Toast.LENGTH_SHORT
        ).show();
    }

    @Override
    public void onVoteTaskNetworkError(ErrorType errorType) {
        this.dismissProgressDialog();
        this.handleNetworkError(errorType, true);
    }

    /**
     * On a vote error the card always comes back after 600 ms. Code -2 also shows the like limit.
     */
    @Override
    public void onVoteTaskError(int errorCode, String errorMessage) {
        this.dismissProgressDialog();
        this.handleResponseError(errorCode, errorMessage);
        this.handler.postDelayed(this::resetSwipeAfterVoteError, 600L);
        if (errorCode == -2) {
            this.showLikeLimit();
        }
    }

    /**
     * Removes the first card of the blocked member and notifies the adapter. Unlike removeCard, it
     * does not show the next card when the removed one was on top.
     */
    @Override
    public void onBlockUser(Intent intent) {
        final String memberId = intent.getStringExtra("STRING_MEMBER_ID");

        int index = 0;
        for (CardEntity entity : this.cards) {
            if (StringUtils.isSameIgnoreCase(entity.getMemberId(), memberId)) {
                this.cards.remove(index);
                this.cardAdapter.notifyItemRemoved(index);
                break;
            }

            index++;
        }
    }
}
