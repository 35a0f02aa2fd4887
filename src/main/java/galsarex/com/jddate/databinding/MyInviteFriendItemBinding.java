/*
 * Binds the my_invite_friend_item layout, whose LinearLayout root must contain seven required
 * views: two containers, an online-status ImageView, a circular photo and three text views. The
 * inflate overloads inflate the layout without attaching it through the inflater and then hand the
 * root to bind. Bind resolves each child by id and returns an immutable holder of the references.
 * If a lookup fails, it throws and names the first id that is missing. Unlike the
 * RelativeLayout-rooted bindings, the root here and the type returned by getRoot are both
 * LinearLayout.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import galsarex.com.jddate.R;

public final class MyInviteFriendItemBinding implements ViewBinding {
    /**
     * The type is LinearLayout to match the layout's top element. Binding a view of another type
     * fails at the cast in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout divData;

    @NonNull
    public final LinearLayout divRight;

    @NonNull
    public final ImageView ivOnline;

    /**
     * Declared as the hdodenhof CircleImageView, so the view found under R.id.iv_photo must be of
     * that class for the assignment in bind to succeed.
     */
    @NonNull
    public final CircleImageView ivPhoto;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvRelationDt;

    @NonNull
    public final TextView tvRight;

    /**
     * Only stores references that bind has already found. Since the constructor is private, bind
     * is the only way to create an instance, and that path checks every argument for null first.
     */
    private MyInviteFriendItemBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout divData, @NonNull LinearLayout divRight,
            @NonNull ImageView ivOnline, @NonNull CircleImageView ivPhoto,
            @NonNull TextView tvNickname, @NonNull TextView tvRelationDt,
            @NonNull TextView tvRight) {
        this.rootView = rootView;
        this.divData = divData;
        this.divRight = divRight;
        this.ivOnline = ivOnline;
        this.ivPhoto = ivPhoto;
        this.tvNickname = tvNickname;
        this.tvRelationDt = tvRelationDt;
        this.tvRight = tvRight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyInviteFriendItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attach. The resulting root has no
        // parent-derived layout params until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyInviteFriendItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is called with attachToRoot false, so the returned view is the item's
        // LinearLayout root. Attaching, when requested, is done separately by addView with a
        // parent that must be non-null.
        View root = inflater.inflate(R.layout.my_invite_friend_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyInviteFriendItemBinding bind(@NonNull View rootView) {
        int id;
        // The lookups go in this order: div_data, div_right, iv_online, iv_photo, tv_nickname,
        // tv_relation_dt, tv_right. The first null result ends the block with id still set to that
        // view's id.
        missingId: {
            id = R.id.div_data;
            RelativeLayout divData = rootView.findViewById(id);
            if (divData == null) {
                break missingId;
            }

            id = R.id.div_right;
            LinearLayout divRight = rootView.findViewById(id);
            if (divRight == null) {
                break missingId;
            }

            id = R.id.iv_online;
            ImageView ivOnline = rootView.findViewById(id);
            if (ivOnline == null) {
                break missingId;
            }

            id = R.id.iv_photo;
            CircleImageView ivPhoto = rootView.findViewById(id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.tv_nickname;
            TextView tvNickname = rootView.findViewById(id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.tv_relation_dt;
            TextView tvRelationDt = rootView.findViewById(id);
            if (tvRelationDt == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = rootView.findViewById(id);
            if (tvRight == null) {
                break missingId;
            }

            // Cast to LinearLayout rather than RelativeLayout, which matches the field type. A
            // bind call on a view of any other type throws ClassCastException here, after all
            // seven children have been found.
            return new MyInviteFriendItemBinding((LinearLayout) rootView, divData, divRight, ivOnline,
                    ivPhoto, tvNickname, tvRelationDt, tvRight);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The error names the missing child by its full resource name. For example, a missing
        // tv_right is reported with its package:id/tv_right name, not an integer.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
