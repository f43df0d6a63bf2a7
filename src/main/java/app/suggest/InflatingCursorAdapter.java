package app.suggest;

import android.content.Context;
import android.view.LayoutInflater;

/*
 * Cursor adapter that keeps a layout inflater and its layout resource ids.
 */
public abstract class InflatingCursorAdapter extends CursorAdapterBase {
    public final LayoutInflater inflater;
    public final int layoutId;
    public final int dropdownLayoutId;

    /**
     * The same layout serves both normal and dropdown rows. The inflater comes from the context's
     * system service.
     */
    @Deprecated
    public InflatingCursorAdapter(Context context, int layout) {
        super(context);
        this.layoutId = layout;
        this.dropdownLayoutId = layout;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

}
