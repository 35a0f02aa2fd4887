/*
 * Binds the fragment_email_login layout: a LinearLayout root with two edit texts and an image
 * view, held in public final fields. inflate builds the root, optionally adds it to the parent,
 * and hands it to bind. bind looks up the three children in order and throws a
 * NullPointerException naming the first missing id, so a returned binding never has a null field.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;

public final class FragmentEmailLoginBinding implements ViewBinding {
    /**
     * The inflated root itself, returned by getRoot and not looked up by id.
     */
    @NonNull
    private final LinearLayout rootView;
    
    @NonNull
    public final EditText emailEditText;
    
    @NonNull
    public final EditText emailPasswordEditText;
    
    @NonNull
    public final ImageView visiblePasswordImageView;
    
    /**
     * Called only by bind, once all three lookups have produced views.
     */
    private FragmentEmailLoginBinding(@NonNull LinearLayout rootView,
            @NonNull EditText emailEditText, @NonNull EditText emailPasswordEditText,
            @NonNull ImageView visiblePasswordImageView) {
        this.rootView = rootView;
        this.emailEditText = emailEditText;
        this.emailPasswordEditText = emailPasswordEditText;
        this.visiblePasswordImageView = visiblePasswordImageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEmailLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so parent only gives layout params. attachToParent true
        // with a null parent throws at addView below.
        View root = inflater.inflate(R.layout.fragment_email_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEmailLoginBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Checked first, so if every child is absent the message names the email edit text.
            id = R.id.fragmentEmailLogin_emailEditText;
            EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
            if (emailEditText == null) {
                break missingId;
            }

            id = R.id.fragmentEmailLogin_emailPasswordEditText;
            EditText emailPasswordEditText = ViewBindings.findChildViewById(rootView, id);
            if (emailPasswordEditText == null) {
                break missingId;
            }

            id = R.id.fragmentEmailLogin_visiblePasswordImageView;
            ImageView visiblePasswordImageView = ViewBindings.findChildViewById(rootView, id);
            if (visiblePasswordImageView == null) {
                break missingId;
            }

            // The LinearLayout cast can still fail with ClassCastException after all lookups
            // succeed, if the layout root is another class.
            return new FragmentEmailLoginBinding((LinearLayout) rootView, emailEditText,
                    emailPasswordEditText, visiblePasswordImageView);
        }
        // id holds the id of the failed lookup, formatted by getResourceName as package:id/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
