/*
 * Binds the icon_shop_detail layout, turning a RelativeLayout-rooted view tree into one object
 * with eighteen typed, final child fields. inflate builds the tree from the layout and hands the
 * root to bind. bind resolves every id in a fixed order and constructs the object only when all
 * are present; otherwise it throws, naming the first missing id. The WebView and TextProcessbar
 * fields are found like any other view and get no extra setup here.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galsarex.ui.TextProcessbar;

import galsarex.com.jddate.R;

public final class IconShopDetailBinding implements ViewBinding {
  /**
   * Private; callers reach the top view only through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnHome;

  @NonNull
  public final Button btnShop;

  @NonNull
  public final RelativeLayout emoticonsInfo;

  @NonNull
  public final TextView iBitVal;

  @NonNull
  public final TextView iCryVal;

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

  /**
   * Typed TextProcessbar, not the platform ProgressBar, though other layouts use the same
   * progressBar id for a ProgressBar; bind's typed lookup needs the view here to be a
   * TextProcessbar or a subclass.
   */
  @NonNull
  public final TextProcessbar progressBar;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  /**
   * A RelativeLayout container, not text; it is looked up under R.id.title like the other views.
   */
  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvDateLimit;

  @NonNull
  public final TextView tvUnread;

  /**
   * Only found and stored here; this binding does no WebView configuration or loading.
   */
  @NonNull
  public final WebView webview;

  /**
   * Receives views already checked by bind, in the same order bind passes them, so the two
   * parameter lists must change together.
   */
  private IconShopDetailBinding(@NonNull RelativeLayout rootView, @NonNull Button btnHome,
      @NonNull Button btnShop, @NonNull RelativeLayout emoticonsInfo, @NonNull TextView iBitVal,
      @NonNull TextView iCryVal, @NonNull RelativeLayout iconLayout, @NonNull TextView iconName,
      @NonNull ImageView iconPhoto, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView newmark, @NonNull TextProcessbar progressBar,
      @NonNull TextView textView2, @NonNull TextView textView4, @NonNull RelativeLayout title,
      @NonNull TextView tvDateLimit, @NonNull TextView tvUnread, @NonNull WebView webview) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.btnShop = btnShop;
    this.emoticonsInfo = emoticonsInfo;
    this.iBitVal = iBitVal;
    this.iCryVal = iCryVal;
    this.iconLayout = iconLayout;
    this.iconName = iconName;
    this.iconPhoto = iconPhoto;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.newmark = newmark;
    this.progressBar = progressBar;
    this.textView2 = textView2;
    this.textView4 = textView4;
    this.title = title;
    this.tvDateLimit = tvDateLimit;
    this.tvUnread = tvUnread;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconShopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only lends layout params and the returned view is the
    // inflated root; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.icon_shop_detail, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconShopDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Lookups run from btn_home to webview; if icon_name and webview are both missing, the break
    // happens at icon_name with id set to R.id.icon_name, so only that one is reported.
    missingId: {
      id = R.id.btn_home;
      Button btnHome = rootView.findViewById(id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_shop;
      Button btnShop = rootView.findViewById(id);
      if (btnShop == null) {
        break missingId;
      }

      id = R.id.emoticons_info;
      RelativeLayout emoticonsInfo = rootView.findViewById(id);
      if (emoticonsInfo == null) {
        break missingId;
      }

      id = R.id.i_bit_val;
      TextView iBitVal = rootView.findViewById(id);
      if (iBitVal == null) {
        break missingId;
      }

      id = R.id.i_cry_val;
      TextView iCryVal = rootView.findViewById(id);
      if (iCryVal == null) {
        break missingId;
      }

      id = R.id.icon_layout;
      RelativeLayout iconLayout = rootView.findViewById(id);
      if (iconLayout == null) {
        break missingId;
      }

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

      id = R.id.progressBar;
      // Generic findViewById takes TextProcessbar from this declaration, so a view of another
      // class under progressBar throws ClassCastException here rather than breaking out.
      TextProcessbar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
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

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_date_limit;
      TextView tvDateLimit = rootView.findViewById(id);
      if (tvDateLimit == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      TextView tvUnread = rootView.findViewById(id);
      if (tvUnread == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // The root is cast only after all eighteen lookups pass, so a non-RelativeLayout root fails
      // with ClassCastException instead of the missing-view message.
      return new IconShopDetailBinding((RelativeLayout) rootView, btnHome, btnShop, emoticonsInfo,
          iBitVal, iCryVal, iconLayout, iconName, iconPhoto, imageView2, imageView3, newmark,
          progressBar, textView2, textView4, title, tvDateLimit, tvUnread, webview);
    }
    // Reached only by a break; getResourceName renders the id as package:type/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
