/*
 * Binds the murmur_other layout, whose RelativeLayout root must contain thirteen named views,
 * among them a toolbar, a RecyclerView, a PullRefreshLayout, a ProgressBar and several
 * RelativeLayout containers. The inflate overloads inflate the layout and give the root to bind.
 * Bind fetches each child by id in a fixed order and either builds an immutable holder of those
 * references or throws for the first id that is absent. Every field is assigned once in the
 * private constructor, so a binding always refers to the same view instances it was built from.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baoyz.widget.PullRefreshLayout;

import galsarex.com.jddate.R;

public final class MurmurOtherBinding implements ViewBinding {
    /**
     * The root is private and is reached only through getRoot. Because it is declared as a
     * RelativeLayout, the layout's top element must be one for bind to succeed.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout body;

    @NonNull
    public final Button btnHome;

    @NonNull
    public final RelativeLayout head;

    @NonNull
    public final ImageView ivMoremenu;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final RelativeLayout loadingMask;

    @NonNull
    public final RelativeLayout nodata;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recLayout;

    /**
     * PullRefreshLayout comes from the com.baoyz widget library. The view under R.id.refresh must
     * be that class or a subclass, because the generic findViewById result is cast on assignment
     * in bind.
     */
    @NonNull
    public final PullRefreshLayout refresh;

    @NonNull
    public final TextView textView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvWindowTitle;

    /**
     * The constructor only stores references. It performs no lookups or checks of its own, because
     * bind has already verified that every argument is non-null.
     */
    private MurmurOtherBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout body,
            @NonNull Button btnHome, @NonNull RelativeLayout head, @NonNull ImageView ivMoremenu,
            @NonNull LinearLayout linearLayout2, @NonNull RelativeLayout loadingMask,
            @NonNull RelativeLayout nodata, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recLayout, @NonNull PullRefreshLayout refresh,
            @NonNull TextView textView, @NonNull Toolbar toolbar, @NonNull TextView tvWindowTitle) {
        this.rootView = rootView;
        this.body = body;
        this.btnHome = btnHome;
        this.head = head;
        this.ivMoremenu = ivMoremenu;
        this.linearLayout2 = linearLayout2;
        this.loadingMask = loadingMask;
        this.nodata = nodata;
        this.progressBar = progressBar;
        this.recLayout = recLayout;
        this.refresh = refresh;
        this.textView = textView;
        this.toolbar = toolbar;
        this.tvWindowTitle = tvWindowTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MurmurOtherBinding inflate(@NonNull LayoutInflater inflater) {
        // A convenience overload that inflates without a container: the root is neither attached
        // nor given parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MurmurOtherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the returned View is the murmur_other root and not
        // the parent. Attaching happens only in the next step, and only on request, which keeps
        // bind's input the same in both cases.
        View root = inflater.inflate(R.layout.murmur_other, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent fails at this call with a
            // NullPointerException, after the layout has already been inflated.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MurmurOtherBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block works as a single failure exit. Any null lookup breaks out with id
        // still holding the id that failed, and the return inside the block is reached only when
        // all thirteen lookups succeed.
        missingId: {
            id = R.id.body;
            // findViewById searches the root and its descendants. If the layout has duplicate ids,
            // the first match found is the one bound.
            RelativeLayout body = rootView.findViewById(id);
            if (body == null) {
                break missingId;
            }

            id = R.id.btn_home;
            Button btnHome = rootView.findViewById(id);
            if (btnHome == null) {
                break missingId;
            }

            id = R.id.head;
            RelativeLayout head = rootView.findViewById(id);
            if (head == null) {
                break missingId;
            }

            id = R.id.iv_moremenu;
            ImageView ivMoremenu = rootView.findViewById(id);
            if (ivMoremenu == null) {
                break missingId;
            }

            id = R.id.linearLayout2;
            LinearLayout linearLayout2 = rootView.findViewById(id);
            if (linearLayout2 == null) {
                break missingId;
            }

            id = R.id.loading_mask;
            RelativeLayout loadingMask = rootView.findViewById(id);
            if (loadingMask == null) {
                break missingId;
            }

            id = R.id.nodata;
            RelativeLayout nodata = rootView.findViewById(id);
            if (nodata == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rec_layout;
            RecyclerView recLayout = rootView.findViewById(id);
            if (recLayout == null) {
                break missingId;
            }

            id = R.id.refresh;
            // Each assignment from findViewById casts to the declared field type. If a view under
            // this id has a different class, bind throws ClassCastException at this point rather
            // than the missing-view error.
            PullRefreshLayout refresh = rootView.findViewById(id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_window_title;
            TextView tvWindowTitle = rootView.findViewById(id);
            if (tvWindowTitle == null) {
                break missingId;
            }

            // Reached only after every lookup returned non-null. The argument order must match the
            // constructor's parameter order, since several parameters share the same type (five
            // RelativeLayouts, two TextViews) and a swap would still compile.
            return new MurmurOtherBinding((RelativeLayout) rootView, body, btnHome, head, ivMoremenu,
                    linearLayout2, loadingMask, nodata, progressBar, recLayout, refresh, textView,
                    toolbar, tvWindowTitle);
        }
        // For example, if body is found but btn_home is not, id still equals R.id.btn_home. The
        // message then names that entry in package:id/btn_home form, and the lookups after it are
        // never tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
