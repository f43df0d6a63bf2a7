/*
 * Delete filter for rows whose hardware_id equals arg, which is bound to the selection's one
 * placeholder.
 */
package app.hardwareid

import app.filter.DeleteSpec

data class FilterByHardwareId(
    val arg: String,
    override val selection: String = "hardware_id=?"
) : DeleteSpec() {
    override val selectionArgs: Array<String>
        get() = arrayOf(arg)
}
