/*
 * Lists the kinds of row change a trigger can fire on.
 */
package app.trigger

enum class ChangeType {
    INSERT,
    DELETE,
    UPDATE
}
