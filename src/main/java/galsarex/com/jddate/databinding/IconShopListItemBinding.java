/*
 * Binds the icon_shop_list_item layout, rooted at a RelativeLayout, to typed references for its
 * text views, image views and the root layout itself. inflate builds the view from the layout
 * resource, attaches it to a parent if asked, then hands it to bind. bind can also wrap a view
 * that was inflated elsewhere. bind searches the children in a fixed order and either returns a
 * fully filled holder or throws, naming the first id it could not find.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import galsarex.com.jddate.R;

public final class IconShopListItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView iBitVal;

    @NonNull
    public final TextView iCryVal;

    /**
     * This is the root itself, not a child. bind assigns it from rootView without a lookup, so
     * this field and getRoot return the same object.
     */
    @NonNull
    public final RelativeLayout iconLayout;

    @NonNull
    public final TextView iconName;

    @NonNull
    public final ImageView iconPhoto;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView newmark;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView4;

    /**
     * Private, and reached only from bind once every lookup has returned non-null. Arguments
     * follow the same order as the lookups in bind.
     */
    private IconShopListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView iBitVal,
            @NonNull TextView iCryVal, @NonNull RelativeLayout iconLayout,
            @NonNull TextView iconName, @NonNull ImageView iconPhoto,
            @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView newmark,
            @NonNull TextView textView2, @NonNull TextView textView4) {
        this.rootView = rootView;
        this.iBitVal = iBitVal;
        this.iCryVal = iCryVal;
        this.iconLayout = iconLayout;
        this.iconName = iconName;
        this.iconPhoto = iconPhoto;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.newmark = newmark;
        this.textView2 = textView2;
        this.textView4 = textView4;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IconShopListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IconShopListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed on to the inflater. The parent only supplies layout
        // params, and attaching happens afterwards through addView. A true flag with a null parent
        // throws NullPointerException there.
        View root = inflater.inflate(R.layout.icon_shop_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconShopListItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Leaving this labeled block by break skips the return and falls through to the throw.
        // Because id is reassigned before every lookup, the error always names the view that was
        // missing.
        missingId: {
            // Lookups run in this order, so if several views are missing only the first is
            // reported. For example, if both i_cry_val and newmark are absent, the message names
            // i_cry_val.
            id = R.id.i_bit_val;
            // findViewById is generic, so the result is cast to TextView on assignment. A view of
            // another type under this id throws ClassCastException instead of breaking out.
            TextView iBitVal = rootView.findViewById(id);
            if (iBitVal == null) {
                break missingId;
            }

            id = R.id.i_cry_val;
            TextView iCryVal = rootView.findViewById(id);
            if (iCryVal == null) {
                break missingId;
            }

            // No findViewById and no null check here: the root is cast directly. A root of another
            // type throws ClassCastException at this point, before icon_name and the later ids are
            // searched.
            RelativeLayout iconLayout = (RelativeLayout) rootView;

            id = R.id.icon_name;
            TextView iconName = rootView.findViewById(id);
            if (iconName == null) {
                break missingId;
            }

            id = R.id.icon_photo;
            ImageView iconPhoto = rootView.findViewById(id);
            if (iconPhoto == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = rootView.findViewById(id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.imageView3;
            ImageView imageView3 = rootView.findViewById(id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.newmark;
            ImageView newmark = rootView.findViewById(id);
            if (newmark == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = rootView.findViewById(id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.textView4;
            TextView textView4 = rootView.findViewById(id);
            if (textView4 == null) {
                break missingId;
            }

            // rootView and iconLayout are passed as the same object. The second cast of rootView
            // cannot fail, because the first cast already succeeded.
            return new IconShopListItemBinding((RelativeLayout) rootView, iBitVal, iCryVal,
                    iconLayout, iconName, iconPhoto, imageView2, imageView3, newmark, textView2,
                    textView4);
        }
        // getResourceName turns the numeric id saved at the break into its package:type/entry
        // name, so the message shows a readable resource name instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
