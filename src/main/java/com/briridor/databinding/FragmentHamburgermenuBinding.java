/*
 * Binds the hamburger menu layout. The back button, logo and menu item list are looked up in that
 * order and kept as typed fields for the fragment.
 */
package com.briridor.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.briridor.lyllo.R;

/** View binding of res/layout/fragment_hamburgermenu.xml. */
public final class FragmentHamburgermenuBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final ImageView backButton;
  @NonNull public final ImageView logo;
  @NonNull public final RecyclerView menuItemsContainer;

  private FragmentHamburgermenuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView logo, @NonNull RecyclerView menuItemsContainer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.logo = logo;
    this.menuItemsContainer = menuItemsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHamburgermenuBinding bind(@NonNull View rootView) {
    // id always holds the id of the latest lookup, so the single throw below names whichever view
    // was missing first.
    int id = R.id.back_button;
    ImageView backButton = rootView.findViewById(id);
    if (backButton != null) {
      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo != null) {
        id = R.id.menu_items_container;
        RecyclerView menuItemsContainer = rootView.findViewById(id);
        if (menuItemsContainer != null) {
          // Reached only when all three lookups succeed. The root must be a ConstraintLayout, or
          // the cast throws.
          return new FragmentHamburgermenuBinding((ConstraintLayout) rootView, backButton, logo, menuItemsContainer);
        }
      }
    }
    // If the back button is missing, id is still back_button and the later ids are never looked
    // up. The same holds for logo.
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
