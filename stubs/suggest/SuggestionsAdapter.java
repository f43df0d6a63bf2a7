// Stand-in for appcompat's SuggestionsAdapter (androidx.appcompat.widget, served but
// package-private, with private fields): the adapter of a SearchView's suggestions, which it asks
// the searchable's suggestion provider for.
package suggest;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.appcompat.widget.SearchView;

import app.suggest.CursorAdapterBase;
import app.suggest.SuggestionFilter;

public abstract class SuggestionsAdapter extends CursorAdapterBase implements SuggestionFilter.FilterOwner {

    public final SearchView searchView;
    public final SearchableInfo searchable;

    public SuggestionsAdapter(Context context, SearchView searchView, SearchableInfo searchable) {
        super(context);
        this.searchView = searchView;
        this.searchable = searchable;
    }

    /** Queries the searchable's suggestion provider for the query, or gives null without one. */
    public Cursor getSearchManagerSuggestions(SearchableInfo searchable, String query) {
        if (searchable == null) {
            return null;
        }
        String authority = searchable.getSuggestAuthority();
        if (authority == null) {
            return null;
        }
        Uri.Builder uriBuilder = new Uri.Builder()
                .scheme(ContentResolver.SCHEME_CONTENT)
                .authority(authority)
                .query("")
                .fragment("");
        String contentPath = searchable.getSuggestPath();
        if (contentPath != null) {
            uriBuilder.appendEncodedPath(contentPath);
        }
        uriBuilder.appendPath(SearchManager.SUGGEST_URI_PATH_QUERY);
        String selection = searchable.getSuggestSelection();
        String[] selArgs = null;
        if (selection != null) {
            selArgs = new String[] {query};
        } else {
            uriBuilder.appendPath(query);
        }
        // Takes no limit here. Appcompat's version takes a limit and adds it to the URI as a query
        // parameter when it is positive.
        return mContext.getContentResolver().query(uriBuilder.build(), null, selection, selArgs, null);
    }
}
