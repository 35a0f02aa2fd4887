/*
 * Binds chat photo messages (type 3) for both the current user's side and the other side. Each
 * bind first fills the entity's photo URL, width and height from the JSON in its msg when they are
 * missing, and stores them on the entity so later binds can skip parsing. The image view is then
 * sized to fit 60% of the screen width while keeping the photo's aspect ratio, and Glide loads the
 * bitmap into it. When no size is known, the own-side view is resized once the bitmap arrives.
 * User actions go out through the listener as string action codes with the entity, and on the
 * other side touches are routed through the inherited gestureDetector so single taps, double taps
 * and long presses are told apart.
 */
package com.torvivex.justdating.activity.chat.room.adapter;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.torvivex.justdating.webservice.task.chat.entity.ChatRoomItemEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;
import java.util.Map;

import app.binding2.ChatRoomItemPhotoBinding;
import kotlin.jvm.functions.Function2;
import transform.BlurTransformation;
import app.util.DensityUtils;

class ChatPhotoViewHolder extends BaseChatRoomViewHolder {

    public ChatPhotoViewHolder(@NonNull ChatRoomItemPhotoBinding binding) {
        super(binding);
    }

    /**
     * Narrows the base class's binding field to this layout's generated binding type; the cast
     * holds only for holders built through this class's constructor.
     */
    private ChatRoomItemPhotoBinding getBinding() {
        return (ChatRoomItemPhotoBinding) binding;
    }

    /**
     * Binds a photo sent by the current user; any entity type other than 3 hides the whole item.
     */
    @Override
    protected void bindMyContent(
        @NotNull ChatRoomItemEntity entity,
        @NotNull Map memberMap,
        @NotNull Function2 listener
    ) {
        // Starts empty so the width and height steps can tell whether the URL step already parsed
        // msg; they parse again only while the map is still empty.
        HashMap<String, Object> hashMap = new HashMap<>();
        // A null photoUrl means it has not been read yet. A parse failure stores the empty string,
        // but a missing "url" key stores null, so the parse repeats on the next bind.
        if (entity.getPhotoUrl() == null) {
            String url = "";
            try {
                // Gson returns null for a null msg; the following get then throws, and the catch
                // leaves url empty. The TypeToken types every value as a string.
                hashMap = new Gson().fromJson(entity.getMsg(), new TypeToken<HashMap<String, String>>() {}.getType());
                url = (String) hashMap.get("url");
            } catch (Exception ignore) {
            }
            entity.setPhotoUrl(url);
        }
        // Zero means unknown, so a stored zero from a missing key or a bad number is looked up
        // again on every bind.
        if (entity.getPhotoWidth() == 0) {
            int width = 0;
            try {
                // Reuses the map parsed for the URL when there is one; if that parse produced
                // null, isEmpty throws and the catch keeps width at 0.
                if (hashMap.isEmpty()) {
                    hashMap = new Gson().fromJson(entity.getMsg(), new TypeToken<HashMap<String, String>>() {}.getType());
                }
                String widthStringValue = (String) hashMap.get("width");
                if (widthStringValue != null) {
                    // Integer.parseInt rejects non-integer text such as "1200.5", and the catch
                    // turns that into width 0.
                    width = Integer.parseInt(widthStringValue);
                }
            } catch (Exception ignore) {
            }
            entity.setPhotoWidth(width);
        }
        if (entity.getPhotoHeight() == 0) {
            int height = 0;
            try {
                if (hashMap.isEmpty()) {
                    hashMap = new Gson().fromJson(entity.getMsg(), new TypeToken<HashMap<String, String>>() {}.getType());
                }
                String heightStringValue = (String) hashMap.get("height");
                if (heightStringValue != null) {
                    height = Integer.parseInt(heightStringValue);
                }
            } catch (Exception ignore) {
            }
            entity.setPhotoHeight(height);
        }
        switch (entity.getType()) {
            case 3:
                getBinding().adapterChatRoomItemMyContentLayout.setVisibility(View.VISIBLE);
                getBinding().adapterChatRoomItemMyMsgLayout.setVisibility(View.VISIBLE);
                // True only when both stored dimensions are positive and the image view received
                // new layout params.
                boolean resizeSuccess = resizeImageView(entity.getPhotoWidth(), entity.getPhotoHeight());
                // CenterInside scales the bitmap down to fit without cropping, then the corners
                // are rounded with an 8dp radius converted to pixels.
                RequestBuilder<Bitmap> builder = Glide
                    .with(getBinding().adapterChatRoomItemMyMsgImageView)
                    .asBitmap()
                    .load(entity.getPhotoUrl())
                    .transform(
                        new CenterInside(),
                        new RoundedCorners(DensityUtils.dpToPx(itemView.getContext(), 8))
                    );
                // Without a known size the view keeps its current layout params until the bitmap
                // arrives.
                if (!resizeSuccess) {
                    // Size is unknown until the bitmap is loaded, so resize once it arrives
                    builder.listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            // Storing the decoded size on the entity lets the next bind size the
                            // view before the load starts.
                            entity.setPhotoWidth(resource.getWidth());
                            entity.setPhotoHeight(resource.getHeight());
                            applyPhotoSize(ChatPhotoViewHolder.this, entity.getPhotoWidth(), entity.getPhotoHeight());
                            // Returning false lets Glide still place the bitmap into the target.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            // Returning false leaves failure handling to Glide, and the view keeps
                            // its current size.
                            return false;
                        }
                    }).into(getBinding().adapterChatRoomItemMyMsgImageView);
                } else {
                    builder.into(getBinding().adapterChatRoomItemMyMsgImageView);
                }
                getBinding().adapterChatRoomItemMyLikeLottieView.setVisibility(entity.getLikeMsg() > 0 ? View.VISIBLE : View.GONE);
                // The flag is cleared before playing so that rebinding the same entity, for
                // example on scroll, does not replay the animation.
                if (entity.getStartLikeMsgAnimation() == 1) {
                    entity.setStartLikeMsgAnimation(0);
                    getBinding().adapterChatRoomItemMyLikeLottieView.playAnimation();
                }
                // Own-side photos use plain click and long-click listeners; no gesture detector is
                // installed on this side.
                getBinding().adapterChatRoomItemMyMsgImageView.setOnClickListener(v -> listener.invoke("ACTION_PHOTO_VIEW_CLICK", entity));
                getBinding().adapterChatRoomItemMyMsgImageView.setOnLongClickListener(v -> {
                    listener.invoke("ACTION_ITEM_VIEW_LONG_CLICK", entity);
                    return true;
                });
                break;
            default:
                // Any type other than 3 hides the whole item.
                itemView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Binds a photo sent by the other user; the URL and size are parsed and cached by the same
     * rules as in bindMyContent.
     */
    @Override
    protected void bindYourContent(
        @NotNull ChatRoomItemEntity entity,
        @NotNull Map memberMap,
        @NotNull Function2 listener
    ) {
        HashMap<String, Object> hashMap = new HashMap<>();
        if (entity.getPhotoUrl() == null) {
            String url = "";
            try {
                hashMap = new Gson().fromJson(entity.getMsg(), new TypeToken<HashMap<String, String>>() {}.getType());
                url = (String) hashMap.get("url");
            } catch (Exception ignore) {
            }
            entity.setPhotoUrl(url);
        }
        if (entity.getPhotoWidth() == 0) {
            int width = 0;
            try {
                if (hashMap.isEmpty()) {
                    hashMap = new Gson().fromJson(entity.getMsg(), new TypeToken<HashMap<String, String>>() {}.getType());
                }
                String widthStringValue = (String) hashMap.get("width");
                if (widthStringValue != null) {
                    width = Integer.parseInt(widthStringValue);
                }
            } catch (Exception ignore) {
            }
            entity.setPhotoWidth(width);
        }
        if (entity.getPhotoHeight() == 0) {
            int height = 0;
            try {
                if (hashMap.isEmpty()) {
                    hashMap = new Gson().fromJson(entity.getMsg(), new TypeToken<HashMap<String, String>>() {}.getType());
                }
                String heightStringValue = (String) hashMap.get("height");
                if (heightStringValue != null) {
                    height = Integer.parseInt(heightStringValue);
                }
            } catch (Exception ignore) {
            }
            entity.setPhotoHeight(height);
        }
        switch (entity.getType()) {
            case 3:
                getBinding().adapterChatRoomItemYourContentLayout.setVisibility(View.VISIBLE);
                getBinding().adapterChatRoomItemYourMsgLayout.setVisibility(View.VISIBLE);
                // Sizes yourMsgImageView to the photo so recycled sizes do not persist.
                resizeImageView(getBinding().adapterChatRoomItemYourMsgImageView, entity.getPhotoWidth(), entity.getPhotoHeight());
                // When isBlurEnabled() is true the photo loads blurred and a prompt is shown.
                // The last constructor argument is true only below SDK 32.
                if (isBlurEnabled()) {
                    // In the blurred branch the blur transformation takes the place of
                    // CenterInside, and the rounded corners are applied after the blur.
                    Glide
                        .with(getBinding().adapterChatRoomItemYourMsgImageView)
                        .asBitmap()
                        .load(entity.getPhotoUrl())
                        .transform(
                            new BlurTransformation(
                                getBinding().getRoot().getContext(),
                                25,
                                2,
                                Build.VERSION.SDK_INT < 32
                            ),
                            new RoundedCorners(DensityUtils.dpToPx(itemView.getContext(), 8))
                        )
                        .into(getBinding().adapterChatRoomItemYourMsgImageView);
                    // The prompt's visibility is set in both branches, so a recycled holder never
                    // keeps the prompt from an earlier binding.
                    getBinding().adapterChatRoomItemYourBlurPromptTextView.setVisibility(View.VISIBLE);
                } else {
                    Glide.with(getBinding().adapterChatRoomItemYourMsgImageView)
                        .asBitmap()
                        .load(entity.getPhotoUrl())
                        .transform(
                            new CenterInside(),
                            new RoundedCorners(DensityUtils.dpToPx(itemView.getContext(), 8))
                        )
                        .into(getBinding().adapterChatRoomItemYourMsgImageView);
                    getBinding().adapterChatRoomItemYourBlurPromptTextView.setVisibility(View.GONE);
                }
                // Replaces the inherited gestureDetector on every bind so its callbacks refer to
                // this entity and listener.
                gestureDetector = new GestureDetector(itemView.getContext(), new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDown(MotionEvent e) {
                        // Claiming the down event is what lets GestureDetector go on to deliver
                        // the tap, double-tap and long-press callbacks.
                        return true;
                    }

                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent e) {
                        // Fires only once a double tap has been ruled out, then goes through
                        // performClick to the click listener set below, which sends
                        // ACTION_PHOTO_VIEW_CLICK.
                        ChatPhotoViewHolder.this.getBinding().adapterChatRoomItemYourMsgImageView.performClick();
                        return true;
                    }

                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        // A double tap sends ACTION_ITEM_VIEW_MSG_DOUBLE_CLICK, and no single-tap
                        // click follows it.
                        listener.invoke("ACTION_ITEM_VIEW_MSG_DOUBLE_CLICK", entity);
                        return true;
                    }

                    @Override
                    public void onLongPress(MotionEvent e) {
                        super.onLongPress(e);
                        // Goes through performLongClick so the long-click listener below sends
                        // ACTION_ITEM_VIEW_LONG_CLICK.
                        ChatPhotoViewHolder.this.getBinding().adapterChatRoomItemYourMsgImageView.performLongClick();
                    }
                });
                // The touch listener returns the detector's result, and because onDown returns
                // true the view's own press handling never starts. Taps therefore reach the click
                // listeners only through the performClick and performLongClick calls above.
                getBinding().adapterChatRoomItemYourMsgImageView.setOnTouchListener((v, event) -> handleGestureTouch(v, event));
                getBinding().adapterChatRoomItemYourLikeLottieView.setVisibility(entity.getLikeMsg() > 0 ? View.VISIBLE : View.GONE);
                if (entity.getStartLikeMsgAnimation() == 1) {
                    entity.setStartLikeMsgAnimation(0);
                    getBinding().adapterChatRoomItemYourLikeLottieView.playAnimation();
                }
                getBinding().adapterChatRoomItemYourMsgImageView.setOnClickListener(v -> listener.invoke("ACTION_PHOTO_VIEW_CLICK", entity));
                getBinding().adapterChatRoomItemYourMsgImageView.setOnLongClickListener(v -> {
                    listener.invoke("ACTION_ITEM_VIEW_LONG_CLICK", entity);
                    return true;
                });
                break;
            default:
                itemView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Forwards each event to the detector installed by the latest bindYourContent call.
     */
    private boolean handleGestureTouch(View view, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Overload for the own-side image view; applyPhotoSize reaches it from the Glide callback.
     */
    private boolean resizeImageView(int width, int height) {
        return resizeImageView(getBinding().adapterChatRoomItemMyMsgImageView, width, height);
    }

    /**
     * Fits the photo into a square box whose side is 60% of the screen width, keeping the aspect
     * ratio. On a 1080px-wide screen the side is 648, so a 1200x800 photo becomes 648x432 and a
     * 600x900 photo becomes 432x648. Returns false and leaves the layout untouched when either
     * input dimension is zero or negative.
     */
    private boolean resizeImageView(View imageView, int width, int height) {
        int imageViewWidth = 0;
        int imageViewHeight = 0;
        float parentWidth = DensityUtils.getScreenWidth(itemView.getContext());
        int maxWidth = (int) (parentWidth * 0.6f);
        if (width > 0 && height > 0) {
            if (width >= height) {
                imageViewHeight = (int) (maxWidth * 1.0f * height / width);
                imageViewWidth = maxWidth;
            } else {
                imageViewHeight = maxWidth;
                imageViewWidth = (int) (maxWidth * 1.0f * width / height);
            }
        }

        // Both sides must also be positive after scaling: a 5000x4 photo gives height
        // (int)(648*4/5000) = 0 and is rejected.
        if ((imageViewWidth > 0) && (imageViewHeight > 0)) {
            // Only width and height are changed on the existing params, so margins and other
            // fields are kept.
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width = imageViewWidth;
            layoutParams.height = imageViewHeight;
            imageView.setLayoutParams(layoutParams);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Static bridge that lets the anonymous Glide listener reach the private resize overload on a
     * given holder.
     */
    static boolean applyPhotoSize(ChatPhotoViewHolder holder, int width, int height) {
        return holder.resizeImageView(width, height);
    }
}
