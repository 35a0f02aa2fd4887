/*
 * Binds the murmur_reply layout, whose RelativeLayout root must contain nineteen required views:
 * text views, several RelativeLayout and LinearLayout containers, two CircleImageViews and an
 * ImageView. The layout can be inflated through either inflate overload or bound from an existing
 * view. Both paths end in bind, which resolves the children one by one in declaration order and
 * stops at the first one that is missing. A successful bind returns a binding whose public final
 * fields give direct, cast-free access to every child.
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

public final class MurmurReplyBinding implements ViewBinding {
    /**
     * This root is returned by getRoot and is the same object passed to bind, cast to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView and;

    @NonNull
    public final TextView and2;

    @NonNull
    public final RelativeLayout body;

    @NonNull
    public final TextView del;

    @NonNull
    public final LinearLayout divBottom;

    @NonNull
    public final RelativeLayout divData;

    @NonNull
    public final RelativeLayout divOtherdata;

    @NonNull
    public final RelativeLayout divText;

    /**
     * ivPhoto and mask are both CircleImageView from the hdodenhof library. The layout must
     * declare both ids with that class (or a subclass), or the cast in bind fails.
     */
    @NonNull
    public final CircleImageView ivPhoto;

    @NonNull
    public final ImageView ivVip;

    @NonNull
    public final CircleImageView mask;

    @NonNull
    public final RelativeLayout r1;

    @NonNull
    public final TextView reply;

    @NonNull
    public final TextView report;

    @NonNull
    public final TextView tvAge;

    @NonNull
    public final TextView tvMoreinfo;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final TextView tvTime;

    /**
     * Nineteen children plus the root are taken in one constructor, and the many TextView
     * parameters sit next to each other. The order of arguments in bind is the only thing keeping
     * each reference in its matching field.
     */
    private MurmurReplyBinding(@NonNull RelativeLayout rootView, @NonNull TextView and,
            @NonNull TextView and2, @NonNull RelativeLayout body, @NonNull TextView del,
            @NonNull LinearLayout divBottom, @NonNull RelativeLayout divData,
            @NonNull RelativeLayout divOtherdata, @NonNull RelativeLayout divText,
            @NonNull CircleImageView ivPhoto, @NonNull ImageView ivVip,
            @NonNull CircleImageView mask, @NonNull RelativeLayout r1, @NonNull TextView reply,
            @NonNull TextView report, @NonNull TextView tvAge, @NonNull TextView tvMoreinfo,
            @NonNull TextView tvNickname, @NonNull TextView tvText, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.and = and;
        this.and2 = and2;
        this.body = body;
        this.del = del;
        this.divBottom = divBottom;
        this.divData = divData;
        this.divOtherdata = divOtherdata;
        this.divText = divText;
        this.ivPhoto = ivPhoto;
        this.ivVip = ivVip;
        this.mask = mask;
        this.r1 = r1;
        this.reply = reply;
        this.report = report;
        this.tvAge = tvAge;
        this.tvMoreinfo = tvMoreinfo;
        this.tvNickname = tvNickname;
        this.tvText = tvText;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MurmurReplyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment. The caller is responsible for adding getRoot
        // to a container if the view is to be shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MurmurReplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false for attachToRoot makes inflate return the murmur_reply root itself. That
        // lets bind cast it to RelativeLayout, which would fail if the parent were returned
        // instead.
        View root = inflater.inflate(R.layout.murmur_reply, parent, false);
        if (attachToParent) {
            // Only reached with attachToParent true, and parent must then be non-null. The root is
            // added with the layout params that inflate derived from that same parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MurmurReplyBinding bind(@NonNull View rootView) {
        int id;
        // Each step assigns id first and then looks up the view. A null result jumps past the
        // return to the shared error path, so id always identifies the view that was missing.
        missingId: {
            // Lookups run in this order: and, and2, body, del, the four containers, the images,
            // then the remaining texts. If both and2 and tv_time are absent, only and2 is
            // reported.
            id = R.id.and;
            TextView and = rootView.findViewById(id);
            if (and == null) {
                break missingId;
            }

            id = R.id.and2;
            TextView and2 = rootView.findViewById(id);
            if (and2 == null) {
                break missingId;
            }

            id = R.id.body;
            RelativeLayout body = rootView.findViewById(id);
            if (body == null) {
                break missingId;
            }

            id = R.id.del;
            TextView del = rootView.findViewById(id);
            if (del == null) {
                break missingId;
            }

            id = R.id.div_bottom;
            LinearLayout divBottom = rootView.findViewById(id);
            if (divBottom == null) {
                break missingId;
            }

            id = R.id.div_data;
            RelativeLayout divData = rootView.findViewById(id);
            if (divData == null) {
                break missingId;
            }

            id = R.id.div_otherdata;
            RelativeLayout divOtherdata = rootView.findViewById(id);
            if (divOtherdata == null) {
                break missingId;
            }

            id = R.id.div_text;
            RelativeLayout divText = rootView.findViewById(id);
            if (divText == null) {
                break missingId;
            }

            id = R.id.iv_photo;
            CircleImageView ivPhoto = rootView.findViewById(id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.iv_vip;
            ImageView ivVip = rootView.findViewById(id);
            if (ivVip == null) {
                break missingId;
            }

            // mask is looked up separately from iv_photo, even though both have the same class.
            // Each id must resolve to its own view for the binding to be built.
            id = R.id.mask;
            CircleImageView mask = rootView.findViewById(id);
            if (mask == null) {
                break missingId;
            }

            id = R.id.r1;
            RelativeLayout r1 = rootView.findViewById(id);
            if (r1 == null) {
                break missingId;
            }

            id = R.id.reply;
            TextView reply = rootView.findViewById(id);
            if (reply == null) {
                break missingId;
            }

            id = R.id.report;
            TextView report = rootView.findViewById(id);
            if (report == null) {
                break missingId;
            }

            id = R.id.tv_age;
            TextView tvAge = rootView.findViewById(id);
            if (tvAge == null) {
                break missingId;
            }

            id = R.id.tv_moreinfo;
            TextView tvMoreinfo = rootView.findViewById(id);
            if (tvMoreinfo == null) {
                break missingId;
            }

            id = R.id.tv_nickname;
            TextView tvNickname = rootView.findViewById(id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.tv_text;
            TextView tvText = rootView.findViewById(id);
            if (tvText == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups have succeeded. The final cast is the last
            // check: a root that is not a RelativeLayout throws ClassCastException here.
            return new MurmurReplyBinding((RelativeLayout) rootView, and, and2, body, del, divBottom,
                    divData, divOtherdata, divText, ivPhoto, ivVip, mask, r1, reply, report, tvAge,
                    tvMoreinfo, tvNickname, tvText, tvTime);
        }
        // getResourceName turns the stored integer id into its package:id/name string. The
        // NullPointerException then carries a readable name, such as the entry for tv_moreinfo if
        // that lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
