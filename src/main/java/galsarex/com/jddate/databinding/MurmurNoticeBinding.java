/*
 * Binds the murmur_notice layout, giving typed access to its toolbar, title and unread texts,
 * scroll container, content area and loading and no-data panels. inflate builds the tree, then
 * bind resolves all eleven children in order. bind throws with the name of the first id it cannot
 * find; otherwise the private constructor stores each reference once.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.galsarex.ui.MyScrollView;

import galsarex.com.jddate.R;

public final class MurmurNoticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnHome;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RelativeLayout loadingMask;

  @NonNull
  public final RelativeLayout nodata;

  @NonNull
  public final TextView nodataText;

  /**
   * Typed as MyScrollView, so the view under the scrollView id must be that class; a plain
   * ScrollView there fails the assignment in bind with a ClassCastException.
   */
  @NonNull
  public final MyScrollView scrollView;

  @NonNull
  public final TextView textView;

  /**
   * This is the androidx Toolbar, not the platform android.widget.Toolbar, and the layout must
   * declare the androidx class for the lookup in bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnread;

  private MurmurNoticeBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnHome,
      @NonNull LinearLayout content, @NonNull RelativeLayout loadingMask,
      @NonNull RelativeLayout nodata, @NonNull TextView nodataText,
      @NonNull MyScrollView scrollView, @NonNull TextView textView, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout topLayout, @NonNull TextView tvTitle, @NonNull TextView tvUnread) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.content = content;
    this.loadingMask = loadingMask;
    this.nodata = nodata;
    this.nodataText = nodataText;
    this.scrollView = scrollView;
    this.textView = textView;
    this.toolbar = toolbar;
    this.topLayout = topLayout;
    this.tvTitle = tvTitle;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MurmurNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MurmurNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root; the parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.murmur_notice, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MurmurNoticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out to the error path with id still set to the missing view's id, so
    // only the first absent child is reported.
    missingId: {
      id = R.id.btn_home;
      ImageButton btnHome = rootView.findViewById(id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.loading_mask;
      RelativeLayout loadingMask = rootView.findViewById(id);
      if (loadingMask == null) {
        break missingId;
      }

      // The nodata and textView ids are also used by murmur_nearby. findViewById searches only the
      // given root and its descendants, so each binding resolves these ids in its own tree.
      id = R.id.nodata;
      RelativeLayout nodata = rootView.findViewById(id);
      if (nodata == null) {
        break missingId;
      }

      id = R.id.nodata_text;
      TextView nodataText = rootView.findViewById(id);
      if (nodataText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      MyScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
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

      id = R.id.top_layout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      TextView tvUnread = rootView.findViewById(id);
      if (tvUnread == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view; a root that is not a RelativeLayout
      // fails this cast with a ClassCastException.
      return new MurmurNoticeBinding((RelativeLayout) rootView, btnHome, content, loadingMask,
          nodata, nodataText, scrollView, textView, toolbar, topLayout, tvTitle, tvUnread);
    }
    // Turns the failing id into its resource name so the exception message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
