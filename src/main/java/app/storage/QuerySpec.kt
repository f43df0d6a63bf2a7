/*
 * Supplies a query's filter, order and limit, plus calls that clear them after use.
 */
package app.storage

internal interface QuerySpec {
    fun getSelection(): String?
    fun getOrderBy(): String?
    fun validate()
    fun getLimit(): String?
    fun clearFilters()
    fun clearSorting()
    fun getSelectionArgs(): Array<String>?
    fun clearPaging()
}
