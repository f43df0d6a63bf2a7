/*
 * Runs suggestion queries for an owner that must be a SuggestionsAdapter: performFiltering gets a
 * cursor from the adapter's search manager suggestions, and publishResults hands a new cursor back
 * to the adapter through changeCursor. The owner is cast to SuggestionsAdapter and
 * CursorAdapterBase, so an owner of another type fails with ClassCastException. Android's Filter
 * calls performFiltering on a worker thread and publishResults on the UI thread.
 */
package app.suggest;

import android.database.Cursor;
import android.view.View;
import android.widget.Filter;

import suggest.SuggestionsAdapter;

import com.fullstory.instrumentation.InstrumentInjector;

/*
 * Filter that runs suggestion queries through its owner adapter.
 */
public final class SuggestionFilter extends Filter {
    public final SuggestionFilter.FilterOwner owner;

    public interface FilterOwner {
    }

    public SuggestionFilter(SuggestionFilter.FilterOwner owner) {
        this.owner = owner;
    }

    @Override
    public final CharSequence convertResultToString(Object resultValue) {
        return ((SuggestionsAdapter) this.owner).convertToString((Cursor) resultValue);
    }

    @Override
    public final Filter.FilterResults performFiltering(CharSequence constraint) {
        SuggestionsAdapter adapter = (SuggestionsAdapter) this.owner;
        // A null constraint is queried as the empty string.
        String constraintStr = constraint == null ? "" : constraint.toString();

        Cursor cursor = null;
        // Queries only while adapter.searchView and its window are both VISIBLE; otherwise the results stay
        // empty.
        if (adapter.searchView.getVisibility() == View.VISIBLE && adapter.searchView.getWindowVisibility() == View.VISIBLE) {
            try {
                cursor = adapter.getSearchManagerSuggestions(adapter.searchable, constraintStr);
                if (cursor != null) {
                    // Calling getCount inside the try lets a failure from the cursor surface here,
                    // where it is logged and turned into empty results.
                    cursor.getCount();
                }
            } catch (RuntimeException e) {
                InstrumentInjector.log_w("SuggestionsAdapter", "Search suggestions query threw an exception.", e);
                cursor = null;
            }
        }


        Filter.FilterResults results = new Filter.FilterResults();
        if (cursor != null) {
            results.count = cursor.getCount();
            results.values = cursor;
        } else {
            results.count = 0;
            results.values = null;
        }

        return results;
    }

    @Override
    public final void publishResults(CharSequence constraint, Filter.FilterResults results) {
        Cursor oldCursor = ((CursorAdapterBase) this.owner).cursor;
        Object resultsValues = results.values;
        // Only a non-null cursor that differs from the current one is passed on, so empty results
        // leave the old cursor in place.
        if (resultsValues != null && resultsValues != oldCursor) {
            Cursor newCursor = (Cursor) resultsValues;
            SuggestionsAdapter owner = (SuggestionsAdapter) this.owner;
            owner.changeCursor(newCursor);

        }

    }
}
