/*
 * Binds the photo_gdedit layout, whose RelativeLayout root must contain eight required views: four
 * RelativeLayout containers, a LinearLayout, OK and cancel buttons, a background ImageView and a
 * title text. The inflate overloads inflate the layout and pass its root to bind, and bind can
 * also be called directly on an existing view. Bind checks each id in turn and returns a holder of
 * final references. If any lookup returns null, it throws and names the first missing id.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import galsarex.com.jddate.R;

public final class PhotoGdeditBinding implements ViewBinding {
    /**
     * Exposed through getRoot as a RelativeLayout. It is the same object bind received, so calling
     * bind again on it creates a new binding to the same views.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout bg;

    @NonNull
    public final RelativeLayout body;

    @NonNull
    public final LinearLayout bottom;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnOk;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final RelativeLayout top;

    @NonNull
    public final TextView tvTitle;

    /**
     * bg, body and top are all RelativeLayout parameters, and btnCancel and btnOk are both
     * Buttons. Only the argument order in bind keeps them from being swapped.
     */
    private PhotoGdeditBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bg,
            @NonNull RelativeLayout body, @NonNull LinearLayout bottom,
            @NonNull Button btnCancel, @NonNull Button btnOk, @NonNull ImageView ivBg,
            @NonNull RelativeLayout top, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.bg = bg;
        this.body = body;
        this.bottom = bottom;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.ivBg = ivBg;
        this.top = top;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhotoGdeditBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent or attachment; the root receives no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhotoGdeditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false for attachToRoot means the returned view is always the layout root. When
        // attachToParent is true, the root is added to parent afterwards, and a null parent then
        // throws.
        View root = inflater.inflate(R.layout.photo_gdedit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhotoGdeditBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so a break leaves it naming the view that failed. The
        // checks run bg, body, bottom, btn_cancel, btn_ok, iv_bg, top, tv_title, so with both body
        // and top missing, only body is reported.
        missingId: {
            id = R.id.bg;
            RelativeLayout bg = rootView.findViewById(id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.body;
            RelativeLayout body = rootView.findViewById(id);
            if (body == null) {
                break missingId;
            }

            id = R.id.bottom;
            LinearLayout bottom = rootView.findViewById(id);
            if (bottom == null) {
                break missingId;
            }

            id = R.id.btn_cancel;
            Button btnCancel = rootView.findViewById(id);
            if (btnCancel == null) {
                break missingId;
            }

            // Each Button is looked up by its own id. Two Buttons under the same id would both
            // bind to the first match that findViewById returns.
            id = R.id.btn_ok;
            Button btnOk = rootView.findViewById(id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.top;
            RelativeLayout top = rootView.findViewById(id);
            if (top == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all eight children are non-null. The cast means bind also
            // requires the passed view to be a RelativeLayout.
            return new PhotoGdeditBinding((RelativeLayout) rootView, bg, body, bottom, btnCancel,
                    btnOk, ivBg, top, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName produces the package:id/name form of the failed id, so the exception
        // text points to the exact layout entry that is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
