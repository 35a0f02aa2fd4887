/*
 * Binds the z_ed_dialog_imfav layout, whose seven named views sit under a RelativeLayout root.
 * inflate creates the views and passes the root to bind. bind resolves each id in turn and either
 * returns the filled binding or throws a NullPointerException that names the missing id. The
 * fields stay fixed after construction, so a caller can keep the binding for as long as the
 * dialog's views live.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import galsarex.com.jddate.R;

public final class ZEdDialogImfavBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnCancel;

    /**
     * Typed as a RelativeLayout, so the btn_fav id must sit on a RelativeLayout or one of its
     * subclasses. A Button under that id fails the typed lookup.
     */
    @NonNull
    public final RelativeLayout btnFav;

    @NonNull
    public final LinearLayout divBottom;

    /**
     * The div_wrap id is a LinearLayout in the z_ed_dialog_insertermsg binding, so each binding
     * works only with its own layout.
     */
    @NonNull
    public final RelativeLayout divWrap;

    @NonNull
    public final CircleImageView leftPhoto;

    @NonNull
    public final TextView tvFav;

    @NonNull
    public final TextView tvNickname;

    private ZEdDialogImfavBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
            @NonNull RelativeLayout btnFav, @NonNull LinearLayout divBottom,
            @NonNull RelativeLayout divWrap, @NonNull CircleImageView leftPhoto,
            @NonNull TextView tvFav, @NonNull TextView tvNickname) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnFav = btnFav;
        this.divBottom = divBottom;
        this.divWrap = divWrap;
        this.leftPhoto = leftPhoto;
        this.tvFav = tvFav;
        this.tvNickname = tvNickname;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Fits a dialog whose content view is set later, because nothing is attached. The root's
     * layout_ attributes are dropped, however, since there is no parent.
     */
    @NonNull
    public static ZEdDialogImfavBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZEdDialogImfavBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params; the view is attached separately below,
        // and only when the flag asks for it.
        View root = inflater.inflate(R.layout.z_ed_dialog_imfav, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The seven lookups run in field order. If both left_photo and tv_fav are missing, the error
     * names left_photo because it comes first.
     */
    @NonNull
    public static ZEdDialogImfavBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.btn_cancel;
            Button btnCancel = rootView.findViewById(id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_fav;
            RelativeLayout btnFav = rootView.findViewById(id);
            if (btnFav == null) {
                break missingId;
            }

            id = R.id.div_bottom;
            LinearLayout divBottom = rootView.findViewById(id);
            if (divBottom == null) {
                break missingId;
            }

            id = R.id.div_wrap;
            RelativeLayout divWrap = rootView.findViewById(id);
            if (divWrap == null) {
                break missingId;
            }

            id = R.id.left_photo;
            CircleImageView leftPhoto = rootView.findViewById(id);
            if (leftPhoto == null) {
                break missingId;
            }

            id = R.id.tv_fav;
            TextView tvFav = rootView.findViewById(id);
            if (tvFav == null) {
                break missingId;
            }

            id = R.id.tv_nickname;
            TextView tvNickname = rootView.findViewById(id);
            if (tvNickname == null) {
                break missingId;
            }

            // Reached only with all seven views non-null, which is what lets the fields carry
            // @NonNull.
            return new ZEdDialogImfavBinding((RelativeLayout) rootView, btnCancel, btnFav,
                    divBottom, divWrap, leftPhoto, tvFav, tvNickname);
        }
        // Runs only after a break, with id set to the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
