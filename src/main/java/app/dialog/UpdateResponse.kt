/*
 * Lists the update dialog outcomes; UPDATE is shared by both update dialogs, while each has its
 * own deny value.
 */
package app.dialog

enum class UpdateResponse(val contentDescription: String) {
    UPDATE("update-response-update"), DENY_SOFT("update-response-deny-soft"), DENY_FORCE("update-response-deny-force")
}
