/*
 * Binds the adapter_chat_room_item_admin_text layout: a LinearLayout root with two nested
 * LinearLayouts, a message text view and a profile photo image view, kept in public final fields.
 * inflate builds the root, optionally adds it to the parent, and passes it to bind. bind looks the
 * four children up in a fixed order and throws a NullPointerException naming the first one not
 * found, so a returned binding holds no null views.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;

public final class AdapterChatRoomItemAdminTextBinding implements ViewBinding {
    /**
     * The inflated root, returned by getRoot and never looked up by id.
     */
    @NonNull
    private final LinearLayout rootView;
    
    /**
     * Looked up under an adapterChatRoomItem_ id, the same id name the audio item binding uses for
     * a ConstraintLayout. Each layout decides the class, and this binding expects a LinearLayout.
     */
    @NonNull
    public final LinearLayout yourContentLayout;
    
    @NonNull
    public final LinearLayout yourMsgLayout;
    
    @NonNull
    public final TextView yourMsgTextView;
    
    @NonNull
    public final ImageView yourProfilePhotoImageView;
    
    /**
     * Only bind calls this, and only once all four views are found.
     */
    private AdapterChatRoomItemAdminTextBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout yourContentLayout, @NonNull LinearLayout yourMsgLayout,
            @NonNull TextView yourMsgTextView, @NonNull ImageView yourProfilePhotoImageView) {
        this.rootView = rootView;
        this.yourContentLayout = yourContentLayout;
        this.yourMsgLayout = yourMsgLayout;
        this.yourMsgTextView = yourMsgTextView;
        this.yourProfilePhotoImageView = yourProfilePhotoImageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterChatRoomItemAdminTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false: parent is used for layout params, and attachToParent
        // true requires a non-null parent for addView below.
        View root = inflater.inflate(R.layout.adapter_chat_room_item_admin_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterChatRoomItemAdminTextBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Order of lookups: outer layout, message layout, message text, profile photo. The
            // first one missing is the one the error names.
            id = R.id.adapterChatRoomItem_yourContentLayout;
            LinearLayout yourContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (yourContentLayout == null) {
                break missingId;
            }

            id = R.id.adapterChatRoomItem_yourMsgLayout;
            LinearLayout yourMsgLayout = ViewBindings.findChildViewById(rootView, id);
            if (yourMsgLayout == null) {
                break missingId;
            }

            id = R.id.adapterChatRoomItem_yourMsgTextView;
            TextView yourMsgTextView = ViewBindings.findChildViewById(rootView, id);
            if (yourMsgTextView == null) {
                break missingId;
            }

            id = R.id.adapterChatRoomItem_yourProfilePhotoImageView;
            ImageView yourProfilePhotoImageView = ViewBindings.findChildViewById(rootView, id);
            if (yourProfilePhotoImageView == null) {
                break missingId;
            }

            // Every view is non-null here, and the root cast throws ClassCastException if the
            // layout root is not a LinearLayout.
            return new AdapterChatRoomItemAdminTextBinding((LinearLayout) rootView,
                    yourContentLayout, yourMsgLayout, yourMsgTextView, yourProfilePhotoImageView);
        }
        // id still holds the id of the failed lookup, so the message names that view as
        // package:id/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
