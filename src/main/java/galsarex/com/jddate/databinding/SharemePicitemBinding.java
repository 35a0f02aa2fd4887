/*
 * Holds typed references to the views of the shareme_picitem layout: a RelativeLayout root plus
 * the ImageViews ivDel and ivItem. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up each child by id and throws if one is absent. The constructor is private and bind
 * is its only caller, so a binding exists only once all three views have been found.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import galsarex.com.jddate.R;

public final class SharemePicitemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivItem;

  private SharemePicitemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDel,
      @NonNull ImageView ivItem) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivItem = ivItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharemePicitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharemePicitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching false lets the parent supply the root's LayoutParams;
    // attaching is left to addView below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.shareme_picitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharemePicitemBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it holds the id of the view that was not
    // found; the search stops at the first one absent, ivDel before ivItem.
    int id;
    missingId: {
      id = R.id.iv_del;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_item;
      ImageView ivItem = rootView.findViewById(id);
      if (ivItem == null) {
        break missingId;
      }

      return new SharemePicitemBinding((RelativeLayout) rootView, ivDel, ivItem);
    }
    // getResourceName gives a "package:id/name" string, e.g. if only iv_item is absent the message
    // ends in ":id/iv_item".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
