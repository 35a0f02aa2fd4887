/*
 * Wraps the view tree inflated from R.layout.z_ed_activity_freevip in one object whose final
 * fields point at thirteen child views plus the root RelativeLayout. Callers either go through
 * inflate, which builds the tree and hands its root to bind, or call bind directly on a tree they
 * already hold. bind looks up every child by id and calls the private constructor only when all of
 * them are present. The fields are set once and never reassigned, so an instance stays tied to
 * that one view tree.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import galsarex.com.jddate.R;

public final class ZEdActivityFreevipBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its type is RelativeLayout because bind casts
   * the supplied root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final RelativeLayout head;

  @NonNull
  public final TextView inviteCode;

  @NonNull
  public final TextView inviteDate;

  @NonNull
  public final TextView inviteGetdate;

  @NonNull
  public final TextView inviteRule;

  @NonNull
  public final TextView inviteTitle;

  @NonNull
  public final RelativeLayout loadingMask;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button share;

  @NonNull
  public final TextView texInvite;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnread;

  private ZEdActivityFreevipBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBack,
      @NonNull RelativeLayout head, @NonNull TextView inviteCode, @NonNull TextView inviteDate,
      @NonNull TextView inviteGetdate, @NonNull TextView inviteRule, @NonNull TextView inviteTitle,
      @NonNull RelativeLayout loadingMask, @NonNull ProgressBar progressBar, @NonNull Button share,
      @NonNull TextView texInvite, @NonNull TextView tvTitle, @NonNull TextView tvUnread) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.head = head;
    this.inviteCode = inviteCode;
    this.inviteDate = inviteDate;
    this.inviteGetdate = inviteGetdate;
    this.inviteRule = inviteRule;
    this.inviteTitle = inviteTitle;
    this.loadingMask = loadingMask;
    this.progressBar = progressBar;
    this.share = share;
    this.texInvite = texInvite;
    this.tvTitle = tvTitle;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZEdActivityFreevipBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdActivityFreevipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately below so that inflate returns the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.z_ed_activity_freevip, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZEdActivityFreevipBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still holds the id of the first view that
    // was not found.
    int id;
    // Breaking out of this labeled block is the only way to reach the exception below; completing
    // every lookup returns from inside the block.
    missingId: {
      id = R.id.btn_back;
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.head;
      RelativeLayout head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.inviteCode;
      TextView inviteCode = rootView.findViewById(id);
      if (inviteCode == null) {
        break missingId;
      }

      id = R.id.invite_date;
      TextView inviteDate = rootView.findViewById(id);
      if (inviteDate == null) {
        break missingId;
      }

      id = R.id.invite_getdate;
      TextView inviteGetdate = rootView.findViewById(id);
      if (inviteGetdate == null) {
        break missingId;
      }

      id = R.id.invite_rule;
      TextView inviteRule = rootView.findViewById(id);
      if (inviteRule == null) {
        break missingId;
      }

      id = R.id.invite_title;
      TextView inviteTitle = rootView.findViewById(id);
      if (inviteTitle == null) {
        break missingId;
      }

      id = R.id.loading_mask;
      RelativeLayout loadingMask = rootView.findViewById(id);
      if (loadingMask == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.share;
      Button share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.tex_invite;
      TextView texInvite = rootView.findViewById(id);
      if (texInvite == null) {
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

      // Throws ClassCastException if the view handed to bind is not a RelativeLayout, even when
      // all thirteen children were found.
      return new ZEdActivityFreevipBinding((RelativeLayout) rootView, btnBack, head, inviteCode,
          inviteDate, inviteGetdate, inviteRule, inviteTitle, loadingMask, progressBar, share,
          texInvite, tvTitle, tvUnread);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows which id in the layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
