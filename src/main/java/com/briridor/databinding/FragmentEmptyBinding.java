/*
 * Binds the empty fragment's layout, whose only required child is the native login button. bind
 * throws NullPointerException with the id's resource name when that button is absent.
 */
package com.briridor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.briridor.lyllo.R;

/** View binding of res/layout/fragment_empty.xml. */
public final class FragmentEmptyBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final Button nativeLoginButton;

  private FragmentEmptyBinding(@NonNull FrameLayout rootView, @NonNull Button nativeLoginButton) {
    this.rootView = rootView;
    this.nativeLoginButton = nativeLoginButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmptyBinding bind(@NonNull View rootView) {
    Button nativeLoginButton = rootView.findViewById(R.id.native_login_button);
    if (nativeLoginButton == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.native_login_button));
    }
    // The root is cast to FrameLayout, so a layout with any other root type throws
    // ClassCastException here.
    return new FragmentEmptyBinding((FrameLayout) rootView, nativeLoginButton);
  }
}
