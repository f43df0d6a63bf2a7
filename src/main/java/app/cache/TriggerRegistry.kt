/*
 * Exposes only callback registration, as TriggerAwareDatabase implements it.
 */
package app.cache

interface TriggerRegistry {
    fun addTrigger(runnable: Runnable)
}
