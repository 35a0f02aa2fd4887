/*
 * Wraps the dialog_zone_v2 layout in an object that holds typed references to its RelativeLayout
 * root and to eleven child views: two buttons, three spinners, five text views and an inner
 * content layout. Callers either use one of the inflate overloads, which inflate the layout and
 * pass the result to bind, or call bind directly on a view that is already inflated. bind looks up
 * every child once and throws if any is absent. After that, each public field is non-null and can
 * be used without further lookups.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import galsarex.com.jddate.R;

public final class DialogZoneV2Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout rather
   * than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final Spinner spnCity;

  @NonNull
  public final Spinner spnCountry;

  @NonNull
  public final Spinner spnZone;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvZone;

  /**
   * Private, so instances come only from bind, after every argument has been found.
   */
  private DialogZoneV2Binding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull RelativeLayout rlContent, @NonNull Spinner spnCity,
      @NonNull Spinner spnCountry, @NonNull Spinner spnZone, @NonNull TextView tvCity,
      @NonNull TextView tvCountry, @NonNull TextView tvTip, @NonNull TextView tvTitle,
      @NonNull TextView tvZone) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.rlContent = rlContent;
    this.spnCity = spnCity;
    this.spnCountry = spnCountry;
    this.spnZone = spnZone;
    this.tvCity = tvCity;
    this.tvCountry = tvCountry;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvZone = tvZone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZoneV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZoneV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. Attaching is
    // left to the addView call below, which throws NullPointerException if attachToParent is true
    // but parent is null.
    View root = inflater.inflate(R.layout.dialog_zone_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZoneV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the throw below, with id still holding the id
    // that failed. Only when all eleven lookups succeed does the return inside the block run.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.spn_city;
      Spinner spnCity = rootView.findViewById(id);
      if (spnCity == null) {
        break missingId;
      }

      id = R.id.spn_country;
      Spinner spnCountry = rootView.findViewById(id);
      if (spnCountry == null) {
        break missingId;
      }

      id = R.id.spn_zone;
      Spinner spnZone = rootView.findViewById(id);
      if (spnZone == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = rootView.findViewById(id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_zone;
      TextView tvZone = rootView.findViewById(id);
      if (tvZone == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout. Any other root type throws
      // ClassCastException even when every child was found.
      return new DialogZoneV2Binding((RelativeLayout) rootView, btnCancel, btnOk, rlContent,
          spnCity, spnCountry, spnZone, tvCity, tvCountry, tvTip, tvTitle, tvZone);
    }
    // getResourceName gives the full package:type/entry form of the failed id, so the message
    // names the exact view, for example the tv_zone entry when only that TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
