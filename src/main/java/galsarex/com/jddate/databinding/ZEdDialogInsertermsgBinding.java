/*
 * Binds the z_ed_dialog_insertermsg layout, keeping fifteen child views plus its RelativeLayout
 * root. The views include buttons, a CheckBox and an EditText. The two inflate overloads differ
 * only in whether a parent container is given and attached to, and both finish in bind. bind walks
 * the ids in field order and stops at the first one the tree lacks, reporting it by resource name.
 * A successful bind leaves every field non-null and unchanged for the binding's lifetime.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import galsarex.com.jddate.R;

/**
 * Instances exist only through bind, because the constructor is private, so no field can be left
 * null.
 */
public final class ZEdDialogInsertermsgBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnAddcusmsg;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnSend;

    /**
     * Looked up as a CheckBox, so the checkmsg id must be on a CheckBox or one of its subclasses,
     * or bind fails with a ClassCastException.
     */
    @NonNull
    public final CheckBox checkmsg;

    /**
     * cusEdit holds the live EditText, so any text read through it is whatever is on screen at the
     * time of the call.
     */
    @NonNull
    public final EditText cusEdit;

    @NonNull
    public final TextView cusStmts;

    @NonNull
    public final LinearLayout divBottom;

    @NonNull
    public final LinearLayout divEditStmt;

    @NonNull
    public final RelativeLayout divTvStmt;

    /**
     * In this layout div_wrap is a LinearLayout, while the z_ed_dialog_imfav binding expects a
     * RelativeLayout under the same id name. Each layout's ids are therefore resolved only by its
     * own binding.
     */
    @NonNull
    public final LinearLayout divWrap;

    @NonNull
    public final RelativeLayout head;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final TextView showNext;

    @NonNull
    public final TextView tvPostmessage;

    @NonNull
    public final TextView tvTitle;

    private ZEdDialogInsertermsgBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnAddcusmsg, @NonNull Button btnCancel, @NonNull Button btnSend,
            @NonNull CheckBox checkmsg, @NonNull EditText cusEdit, @NonNull TextView cusStmts,
            @NonNull LinearLayout divBottom, @NonNull LinearLayout divEditStmt,
            @NonNull RelativeLayout divTvStmt, @NonNull LinearLayout divWrap,
            @NonNull RelativeLayout head, @NonNull ImageView imageView2, @NonNull TextView showNext,
            @NonNull TextView tvPostmessage, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnAddcusmsg = btnAddcusmsg;
        this.btnCancel = btnCancel;
        this.btnSend = btnSend;
        this.checkmsg = checkmsg;
        this.cusEdit = cusEdit;
        this.cusStmts = cusStmts;
        this.divBottom = divBottom;
        this.divEditStmt = divEditStmt;
        this.divTvStmt = divTvStmt;
        this.divWrap = divWrap;
        this.head = head;
        this.imageView2 = imageView2;
        this.showNext = showNext;
        this.tvPostmessage = tvPostmessage;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root is not attached and the inflater builds no layout params for
     * it. This suits a dialog that sets the root as its content itself.
     */
    @NonNull
    public static ZEdDialogInsertermsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZEdDialogInsertermsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, even when the flag is true, so that bind always receives the
        // layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.z_ed_dialog_insertermsg, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs fifteen lookups before constructing anything. If the root is not a RelativeLayout, the
     * cast fails only after all of them pass.
     */
    @NonNull
    public static ZEdDialogInsertermsgBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        // Order decides which id is reported. With show_next and tv_title both absent, the block
        // is left while id is R.id.show_next, the earlier check.
        missingId: {
            id = R.id.btn_addcusmsg;
            Button btnAddcusmsg = rootView.findViewById(id);
            if (btnAddcusmsg == null) {
                break missingId;
            }

            id = R.id.btn_cancel;
            Button btnCancel = rootView.findViewById(id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_send;
            Button btnSend = rootView.findViewById(id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.checkmsg;
            CheckBox checkmsg = rootView.findViewById(id);
            if (checkmsg == null) {
                break missingId;
            }

            id = R.id.cus_edit;
            EditText cusEdit = rootView.findViewById(id);
            if (cusEdit == null) {
                break missingId;
            }

            id = R.id.cus_stmts;
            TextView cusStmts = rootView.findViewById(id);
            if (cusStmts == null) {
                break missingId;
            }

            id = R.id.div_bottom;
            LinearLayout divBottom = rootView.findViewById(id);
            if (divBottom == null) {
                break missingId;
            }

            id = R.id.div_edit_stmt;
            LinearLayout divEditStmt = rootView.findViewById(id);
            if (divEditStmt == null) {
                break missingId;
            }

            id = R.id.div_tv_stmt;
            RelativeLayout divTvStmt = rootView.findViewById(id);
            if (divTvStmt == null) {
                break missingId;
            }

            id = R.id.div_wrap;
            LinearLayout divWrap = rootView.findViewById(id);
            if (divWrap == null) {
                break missingId;
            }

            id = R.id.head;
            RelativeLayout head = rootView.findViewById(id);
            if (head == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = rootView.findViewById(id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.show_next;
            TextView showNext = rootView.findViewById(id);
            if (showNext == null) {
                break missingId;
            }

            id = R.id.tv_postmessage;
            TextView tvPostmessage = rootView.findViewById(id);
            if (tvPostmessage == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Every one of the fifteen locals is non-null here, because each has passed its check
            // above.
            return new ZEdDialogInsertermsgBinding((RelativeLayout) rootView, btnAddcusmsg,
                    btnCancel, btnSend, checkmsg, cusEdit, cusStmts, divBottom, divEditStmt,
                    divTvStmt, divWrap, head, imageView2, showNext, tvPostmessage, tvTitle);
        }
        // getResourceName gives the full id name for the message. It works from the view's own
        // Resources, which are fetched only on this failure path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
