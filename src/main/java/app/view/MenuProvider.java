/*
 * Contract for contributing menu items: implementers must inflate items and handle selections,
 * while the created and prepared hooks default to doing nothing.
 */
package app.view;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

public interface MenuProvider {
    public default void onMenuPrepared(Menu menu) {}

    public default void onMenuCreated(Menu menu) {}

    void inflateMenu(Menu menu, MenuInflater menuInflater);

    boolean onMenuItemSelected(MenuItem menuItem);
}
