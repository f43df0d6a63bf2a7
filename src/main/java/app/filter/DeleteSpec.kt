/*
 * Both members are abstract, so each subclass supplies its own where clause and arguments.
 */
package app.filter

/**
 * Which rows a store's delete or update reaches: an SQL where clause and its arguments.
 */
abstract class DeleteSpec {
    abstract val selection: String?
    abstract val selectionArgs: Array<String>?
}
