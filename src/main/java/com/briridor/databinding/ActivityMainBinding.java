/*
 * Binds the main activity's layout. bind looks up each required child view once and hands them to
 * the private constructor, which keeps them as typed fields. A missing view fails at bind time
 * with a NullPointerException instead of failing later at use.
 */
package com.briridor.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import com.briridor.lyllo.R;
import com.briridor.ui.hamburgermenu.drawerlayout.CODrawerLayout;
import com.briridor.ui.regulation.RegulationHeaderComposeView;

/** View binding of res/layout/activity_main.xml. */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull private final CODrawerLayout rootView;
  @NonNull public final CODrawerLayout mainDrawerLayout;
  @NonNull public final RegulationHeaderComposeView regulationHeaderView;
  @NonNull public final FragmentContainerView webviewFragment;
  @NonNull public final FragmentContainerView hamburgerMenuFragment;
  @NonNull public final FragmentContainerView accountMenuFragment;

  private ActivityMainBinding(@NonNull CODrawerLayout rootView,
      @NonNull RegulationHeaderComposeView regulationHeaderView,
      @NonNull FragmentContainerView webviewFragment,
      @NonNull FragmentContainerView hamburgerMenuFragment,
      @NonNull FragmentContainerView accountMenuFragment) {
    this.rootView = rootView;
    // The root is itself the drawer layout, so rootView and mainDrawerLayout always refer to the
    // same view.
    this.mainDrawerLayout = rootView;
    this.regulationHeaderView = regulationHeaderView;
    this.webviewFragment = webviewFragment;
    this.hamburgerMenuFragment = hamburgerMenuFragment;
    this.accountMenuFragment = accountMenuFragment;
  }

  @Override
  @NonNull
  public CODrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The cast assumes the layout's root is a CODrawerLayout, and any other root throws
    // ClassCastException. The required calls run in argument order, so the first missing view is
    // the one that gets reported.
    return new ActivityMainBinding((CODrawerLayout) rootView,
        required(rootView, R.id.regulation_header_view),
        required(rootView, R.id.webview_fragment),
        required(rootView, R.id.hamburger_menu_fragment),
        required(rootView, R.id.account_menu_fragment));
  }

  /**
   * The returned type is inferred from the constructor parameter, so a view of the wrong class
   * shows up as a ClassCastException where the result is assigned.
   */
  @SuppressWarnings("unchecked")
  private static <T extends View> T required(View rootView, int id) {
    View view = rootView.findViewById(id);
    if (view == null) {
      // getResourceName gives the id's full resource name, which tells the reader which view the
      // layout is missing.
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }
    return (T) view;
  }
}
