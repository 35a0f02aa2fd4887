/*
 * Binds the z_ed_alllist_jf_item layout: twelve child views plus a RelativeLayout root, for use in
 * a list. inflate creates the row's views and hands the root to bind. bind either returns a
 * complete binding or throws and names the first id it could not find. For rows that are reused,
 * bind can be called directly on an already inflated root, which skips a second inflation.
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

/**
 * All fields are final and set only through the private constructor that bind calls, so a binding
 * always refers to one row's views.
 */
public final class ZEdAlllistJfItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout divData;

    @NonNull
    public final ImageView ivFanS;

    /**
     * Because the lookup is typed, the view under iv_photo must be a CircleImageView or one of its
     * subclasses. A plain ImageView there fails with a ClassCastException.
     */
    @NonNull
    public final CircleImageView ivPhoto;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvJfSubscribe;

    @NonNull
    public final TextView tvJfSubscribed;

    @NonNull
    public final TextView tvLatestTs;

    @NonNull
    public final TextView tvLikesMember;

    @NonNull
    public final TextView tvNewsfeedCnts;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvPraiseRate;

    @NonNull
    public final TextView tvSubMember;

    private ZEdAlllistJfItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout divData,
            @NonNull ImageView ivFanS, @NonNull CircleImageView ivPhoto,
            @NonNull TextView tvDescription, @NonNull TextView tvJfSubscribe,
            @NonNull TextView tvJfSubscribed, @NonNull TextView tvLatestTs,
            @NonNull TextView tvLikesMember, @NonNull TextView tvNewsfeedCnts,
            @NonNull TextView tvNickname, @NonNull TextView tvPraiseRate,
            @NonNull TextView tvSubMember) {
        this.rootView = rootView;
        this.divData = divData;
        this.ivFanS = ivFanS;
        this.ivPhoto = ivPhoto;
        this.tvDescription = tvDescription;
        this.tvJfSubscribe = tvJfSubscribe;
        this.tvJfSubscribed = tvJfSubscribed;
        this.tvLatestTs = tvLatestTs;
        this.tvLikesMember = tvLikesMember;
        this.tvNewsfeedCnts = tvNewsfeedCnts;
        this.tvNickname = tvNickname;
        this.tvPraiseRate = tvPraiseRate;
        this.tvSubMember = tvSubMember;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * No parent means no layout params are built from the root's layout_ attributes, which matters
     * when the row goes into a list container that needs them.
     */
    @NonNull
    public static ZEdAlllistJfItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZEdAlllistJfItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater size the row for that container
        // without adding it, as list adapters expect.
        View root = inflater.inflate(R.layout.z_ed_alllist_jf_item, parent, false);
        if (attachToParent) {
            // Only for attachToParent true, and parent must then be non-null. Adapters that return
            // the row themselves should pass false.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Costs twelve findViewById walks over the tree, so callers usually keep the returned object
     * rather than binding the same row again.
     */
    @NonNull
    public static ZEdAlllistJfItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        // Lookups follow field order. For a row that has every id except tv_nickname and
        // tv_sub_member, id is R.id.tv_nickname when the block is left.
        missingId: {
            id = R.id.div_data;
            LinearLayout divData = rootView.findViewById(id);
            if (divData == null) {
                break missingId;
            }

            id = R.id.iv_fan_s;
            ImageView ivFanS = rootView.findViewById(id);
            if (ivFanS == null) {
                break missingId;
            }

            id = R.id.iv_photo;
            CircleImageView ivPhoto = rootView.findViewById(id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = rootView.findViewById(id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_jf_subscribe;
            TextView tvJfSubscribe = rootView.findViewById(id);
            if (tvJfSubscribe == null) {
                break missingId;
            }

            id = R.id.tv_jf_subscribed;
            TextView tvJfSubscribed = rootView.findViewById(id);
            if (tvJfSubscribed == null) {
                break missingId;
            }

            id = R.id.tv_latest_ts;
            TextView tvLatestTs = rootView.findViewById(id);
            if (tvLatestTs == null) {
                break missingId;
            }

            id = R.id.tv_likes_member;
            TextView tvLikesMember = rootView.findViewById(id);
            if (tvLikesMember == null) {
                break missingId;
            }

            id = R.id.tv_newsfeed_cnts;
            TextView tvNewsfeedCnts = rootView.findViewById(id);
            if (tvNewsfeedCnts == null) {
                break missingId;
            }

            id = R.id.tv_nickname;
            TextView tvNickname = rootView.findViewById(id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.tv_praise_rate;
            TextView tvPraiseRate = rootView.findViewById(id);
            if (tvPraiseRate == null) {
                break missingId;
            }

            id = R.id.tv_sub_member;
            TextView tvSubMember = rootView.findViewById(id);
            if (tvSubMember == null) {
                break missingId;
            }

            // The root cast happens only after all twelve lookups succeed, so a missing id is
            // reported before a wrong root type.
            return new ZEdAlllistJfItemBinding((RelativeLayout) rootView, divData, ivFanS, ivPhoto,
                    tvDescription, tvJfSubscribe, tvJfSubscribed, tvLatestTs, tvLikesMember,
                    tvNewsfeedCnts, tvNickname, tvPraiseRate, tvSubMember);
        }
        // Runs only after a break; id then holds the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
