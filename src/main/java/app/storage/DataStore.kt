/*
 * Storage contract for entities of type T, queried through a QuerySpec subtype S; update matches
 * rows through a hardware-id filter and returns the affected row count.
 */
package app.storage

import app.filter.DeleteSpec
import app.hardwareid.FilterByHardwareId
import app.hardwareid.HardwareIdentification

internal interface DataStore<T, S : QuerySpec> {
    fun add(item: T)
    fun delete(filter: DeleteSpec)
    fun query(spec: S): List<T>
    fun update(entity: HardwareIdentification, filter: FilterByHardwareId): Int
    fun isEmpty(): Boolean
}
