/*
 * Binds the z_ed_activity_debugapi layout, a RelativeLayout root holding sixteen named children:
 * two Spinners, three EditTexts, three Buttons, three LinearLayouts, a ScrollView, a Toolbar, a
 * RelativeLayout and two TextViews. Either inflate overload inflates the layout and passes the
 * tree to bind. bind looks up the children one by one in a fixed order and stops at the first that
 * is missing, throwing a NullPointerException that names its ID. Only when all sixteen are found
 * does it cast the root and call the private constructor, so every public field of a returned
 * binding is non-null.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import galsarex.com.jddate.R;

@SuppressWarnings("ALL")
public final class ZEdActivityDebugapiBinding implements ViewBinding {
  /**
   * Private, so the root is reachable only through getRoot; bind stores here the same view it was
   * given, after casting it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Spinner apiProtocolSpinner;

  @NonNull
  public final Spinner apiSpinner;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final Button clear;

  @NonNull
  public final EditText count;

  @NonNull
  public final LinearLayout divContent;

  @NonNull
  public final TextView msg;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout selectBar;

  @NonNull
  public final Button start;

  @NonNull
  public final Button stop;

  @NonNull
  public final EditText threadCount;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final EditText touno;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order defines how bind must pass its locals; swapping two views of the same
   * type, such as start and stop, would compile but store each in the other's field.
   */
  private ZEdActivityDebugapiBinding(@NonNull RelativeLayout rootView,
      @NonNull Spinner apiProtocolSpinner, @NonNull Spinner apiSpinner,
      @NonNull LinearLayout bottomBar, @NonNull Button clear, @NonNull EditText count,
      @NonNull LinearLayout divContent, @NonNull TextView msg, @NonNull ScrollView scrollView,
      @NonNull LinearLayout selectBar, @NonNull Button start, @NonNull Button stop,
      @NonNull EditText threadCount, @NonNull Toolbar toolbar, @NonNull RelativeLayout topLayout,
      @NonNull EditText touno, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.apiProtocolSpinner = apiProtocolSpinner;
    this.apiSpinner = apiSpinner;
    this.bottomBar = bottomBar;
    this.clear = clear;
    this.count = count;
    this.divContent = divContent;
    this.msg = msg;
    this.scrollView = scrollView;
    this.selectBar = selectBar;
    this.start = start;
    this.stop = stop;
    this.threadCount = threadCount;
    this.toolbar = toolbar;
    this.topLayout = topLayout;
    this.touno = touno;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root passed to bind, the view a caller places into the screen's hierarchy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZEdActivityDebugapiBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no layout params from a
    // container until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdActivityDebugapiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that only the flag below decides attaching; a non-null parent still
    // sets the root's layout params.
    View root = inflater.inflate(R.layout.z_ed_activity_debugapi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZEdActivityDebugapiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The sixteen lookups run from api_Protocol_spinner to tv_title, and id is reassigned before
    // each one. If both count and msg were missing, the break at count would fire first, and
    // count's ID would be the one reported.
    missingId: {
      id = R.id.api_Protocol_spinner;
      Spinner apiProtocolSpinner = rootView.findViewById(id);
      if (apiProtocolSpinner == null) {
        break missingId;
      }

      id = R.id.api_spinner;
      Spinner apiSpinner = rootView.findViewById(id);
      if (apiSpinner == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      LinearLayout bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.clear;
      Button clear = rootView.findViewById(id);
      if (clear == null) {
        break missingId;
      }

      // count and the EditTexts looked up after it are typed by this assignment, so a view with
      // this ID of another type throws ClassCastException here rather than reaching the null
      // check.
      id = R.id.count;
      EditText count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.div_content;
      LinearLayout divContent = rootView.findViewById(id);
      if (divContent == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = rootView.findViewById(id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.selectBar;
      LinearLayout selectBar = rootView.findViewById(id);
      if (selectBar == null) {
        break missingId;
      }

      id = R.id.start;
      Button start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = R.id.stop;
      Button stop = rootView.findViewById(id);
      if (stop == null) {
        break missingId;
      }

      id = R.id.thread_count;
      EditText threadCount = rootView.findViewById(id);
      if (threadCount == null) {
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

      id = R.id.touno;
      EditText touno = rootView.findViewById(id);
      if (touno == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups return non-null; the cast to RelativeLayout happens
      // here, so a root of another type throws ClassCastException at this point.
      return new ZEdActivityDebugapiBinding((RelativeLayout) rootView, apiProtocolSpinner, apiSpinner,
          bottomBar, clear, count, divContent, msg, scrollView, selectBar, start, stop, threadCount,
          toolbar, topLayout, touno, tvTitle);
    }
    // id holds the ID of the lookup that broke out, and getResourceName renders it as
    // package:type/entry for the message, for example naming touno's ID if only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
