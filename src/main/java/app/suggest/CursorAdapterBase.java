/*
 * Keeps the adapter's current cursor in a public field by hooking swapCursor.
 */
package app.suggest;

import android.content.Context;
import android.database.Cursor;

import androidx.cursoradapter.widget.CursorAdapter;

/*
 * The cursor adapter that InflatingCursorAdapter builds on: it starts with no cursor and keeps the
 * one it shows in cursor.
 */
public abstract class CursorAdapterBase extends CursorAdapter {

    public Cursor cursor;

    public CursorAdapterBase(Context context) {
        // Starts with no cursor and with autoRequery off; data arrives later through swapCursor.
        super(context, null, false);
    }

    @Override
    public Cursor swapCursor(Cursor newCursor) {
        // The field is set before the parent swap, so it already holds the new cursor while the
        // parent swaps it in.
        cursor = newCursor;
        return super.swapCursor(newCursor);
    }
}
