/*
 * Exposes the views of a search bar layout rooted at a LinearLayout: three image views, a nested
 * RelativeLayout and a text view. inflate creates the view tree from its fixed layout resource and
 * passes the root to bind, which looks up the five ids in declaration order. A holder exists only
 * once every lookup succeeds, so callers can use all fields without null checks. Otherwise a
 * NullPointerException names the first missing id.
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

import galsarex.com.jddate.R;

public final class ZEdItemSearchbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMeet;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView searchBarNewFriendIconImageView;

  @NonNull
  public final RelativeLayout searchBarSearchLayout;

  @NonNull
  public final TextView tvSearchTag;

  private ZEdItemSearchbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMeet,
      @NonNull ImageView ivSearch, @NonNull ImageView searchBarNewFriendIconImageView,
      @NonNull RelativeLayout searchBarSearchLayout, @NonNull TextView tvSearchTag) {
    this.rootView = rootView;
    this.ivMeet = ivMeet;
    this.ivSearch = ivSearch;
    this.searchBarNewFriendIconImageView = searchBarNewFriendIconImageView;
    this.searchBarSearchLayout = searchBarSearchLayout;
    this.tvSearchTag = tvSearchTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZEdItemSearchbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdItemSearchbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given but attachToRoot false, the inflater still reads parent to build layout
    // params. The root's layout attributes are therefore interpreted for the parent's type,
    // whether it is added below or later by the caller.
    View root = inflater.inflate(R.layout.z_ed_item_searchbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZEdItemSearchbarBinding bind(@NonNull View rootView) {
    // The id is recorded before each lookup so a missing view can be named in the exception.
    int id;
    // The labeled block works as a single exit: any break jumps past the constructor call to the
    // exception, so a partially filled holder is never built.
    missingId: {
      id = R.id.iv_meet;
      ImageView ivMeet = rootView.findViewById(id);
      if (ivMeet == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.searchBar_newFriendIconImageView;
      ImageView searchBarNewFriendIconImageView = rootView.findViewById(id);
      if (searchBarNewFriendIconImageView == null) {
        break missingId;
      }

      id = R.id.searchBar_searchLayout;
      RelativeLayout searchBarSearchLayout = rootView.findViewById(id);
      if (searchBarSearchLayout == null) {
        break missingId;
      }

      id = R.id.tv_search_tag;
      TextView tvSearchTag = rootView.findViewById(id);
      if (tvSearchTag == null) {
        break missingId;
      }

      return new ZEdItemSearchbarBinding((LinearLayout) rootView, ivMeet, ivSearch,
          searchBarNewFriendIconImageView, searchBarSearchLayout, tvSearchTag);
    }
    // For example, if tv_search_tag were absent after the other four lookups succeeded, id would
    // still hold R.id.tv_search_tag and the message would end in id/tv_search_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
