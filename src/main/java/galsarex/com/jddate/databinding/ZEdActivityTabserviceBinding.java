/*
 * Holds typed references to the views of the z_ed_activity_tabservice layout. Either inflate
 * overload builds that layout's view tree and passes its root to bind. bind looks up fourteen ids
 * under the root and builds the object only when every one is found, and throws otherwise. Once
 * built, the object does not change: every field is final and set once in the constructor.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import galsarex.com.jddate.R;

/**
 * The constructor is private, so instances come only from bind, and every public field is
 * therefore non-null.
 */
public final class ZEdActivityTabserviceBinding implements ViewBinding {
    /**
     * bind casts the layout's top view to RelativeLayout, so a root of any other type fails with a
     * ClassCastException before construction.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnBack;

    @NonNull
    public final FrameLayout content;

    @NonNull
    public final RelativeLayout divMenu1;

    @NonNull
    public final RelativeLayout divMenu2;

    @NonNull
    public final RelativeLayout divMenu3;

    @NonNull
    public final RelativeLayout head;

    @NonNull
    public final FrameLayout leftUnder;

    @NonNull
    public final LinearLayout llMenu;

    @NonNull
    public final FrameLayout rightUnder;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvMenu1;

    @NonNull
    public final TextView tvMenu2;

    @NonNull
    public final TextView tvSubUnread;

    @NonNull
    public final TextView tvWindowTitle;

    private ZEdActivityTabserviceBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBack,
            @NonNull FrameLayout content, @NonNull RelativeLayout divMenu1,
            @NonNull RelativeLayout divMenu2, @NonNull RelativeLayout divMenu3,
            @NonNull RelativeLayout head, @NonNull FrameLayout leftUnder, @NonNull LinearLayout llMenu,
            @NonNull FrameLayout rightUnder, @NonNull Toolbar toolbar, @NonNull TextView tvMenu1,
            @NonNull TextView tvMenu2, @NonNull TextView tvSubUnread,
            @NonNull TextView tvWindowTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.content = content;
        this.divMenu1 = divMenu1;
        this.divMenu2 = divMenu2;
        this.divMenu3 = divMenu3;
        this.head = head;
        this.leftUnder = leftUnder;
        this.llMenu = llMenu;
        this.rightUnder = rightUnder;
        this.toolbar = toolbar;
        this.tvMenu1 = tvMenu1;
        this.tvMenu2 = tvMenu2;
        this.tvSubUnread = tvSubUnread;
        this.tvWindowTitle = tvWindowTitle;
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout, so callers get layout methods without
     * a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater has no container to build layout params from, so the root's
     * layout_ attributes are dropped. Use the three-argument form when the target container is
     * known.
     */
    @NonNull
    public static ZEdActivityTabserviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because the attach step calls
     * parent.addView.
     */
    @NonNull
    public static ZEdActivityTabserviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching, because parent is given here only so the inflater
        // can build matching layout params for the root; adding is done by hand below.
        View root = inflater.inflate(R.layout.z_ed_activity_tabservice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so if an id is missing the root is already inside parent
        // when bind throws.
        return bind(root);
    }

    /**
     * Accepts any view whose tree holds these ids, because findViewById checks the root itself and
     * its descendants. Each lookup result is typed by its variable, so an id placed on a view of
     * another class fails with a ClassCastException instead of the missing-view error.
     */
    @NonNull
    public static ZEdActivityTabserviceBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        // The checks stop at the first miss. If toolbar and tv_menu2 are both absent, id still
        // holds R.id.toolbar when the block is left, so only toolbar is reported.
        missingId: {
            id = R.id.btn_back;
            Button btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.content;
            FrameLayout content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.div_menu1;
            RelativeLayout divMenu1 = rootView.findViewById(id);
            if (divMenu1 == null) {
                break missingId;
            }

            id = R.id.div_menu2;
            RelativeLayout divMenu2 = rootView.findViewById(id);
            if (divMenu2 == null) {
                break missingId;
            }

            id = R.id.div_menu3;
            RelativeLayout divMenu3 = rootView.findViewById(id);
            if (divMenu3 == null) {
                break missingId;
            }

            id = R.id.head;
            RelativeLayout head = rootView.findViewById(id);
            if (head == null) {
                break missingId;
            }

            id = R.id.left_under;
            FrameLayout leftUnder = rootView.findViewById(id);
            if (leftUnder == null) {
                break missingId;
            }

            id = R.id.ll_menu;
            LinearLayout llMenu = rootView.findViewById(id);
            if (llMenu == null) {
                break missingId;
            }

            id = R.id.right_under;
            FrameLayout rightUnder = rootView.findViewById(id);
            if (rightUnder == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_menu1;
            TextView tvMenu1 = rootView.findViewById(id);
            if (tvMenu1 == null) {
                break missingId;
            }

            id = R.id.tv_menu2;
            TextView tvMenu2 = rootView.findViewById(id);
            if (tvMenu2 == null) {
                break missingId;
            }

            id = R.id.tv_sub_unread;
            TextView tvSubUnread = rootView.findViewById(id);
            if (tvSubUnread == null) {
                break missingId;
            }

            id = R.id.tv_window_title;
            TextView tvWindowTitle = rootView.findViewById(id);
            if (tvWindowTitle == null) {
                break missingId;
            }

            return new ZEdActivityTabserviceBinding((RelativeLayout) rootView, btnBack, content,
                    divMenu1, divMenu2, divMenu3, head, leftUnder, llMenu, rightUnder, toolbar,
                    tvMenu1, tvMenu2, tvSubUnread, tvWindowTitle);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the message
        // names the view instead of giving a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller never receives a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
