/*
 * Says whether a trigger runs before or after its change.
 */
package app.trigger

enum class TriggerTiming {
    BEFORE, AFTER
}
