// Stand-in for the data binding adapters (androidx.databinding:databinding-adapters, not served
// here): the text setter generated bindings call.
package androidx.databinding.adapters

import android.widget.TextView

object TextViewBindingAdapter {
    /**
     * Sets text only when it differs, so an unchanged text keeps the cursor and selection.
     */
    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) {
        // Unlike the real adapter, null here replaces empty text, and text that differs only in
        // its spans is not set again.
        if (view.text?.toString() != text?.toString()) view.text = text
    }
}
