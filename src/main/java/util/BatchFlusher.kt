/*
 * A fun interface, so a lambda can serve as the flusher.
 */
package util

/**
 * Something that sends what it has gathered in one go, see app.tasks.RunnableBatch.
 */
fun interface BatchFlusher {
    fun flush()
}
