// Stand-in for compose-runtime's per-thread stack of derived-state observers, as older runtimes
// kept it (the served runtime keeps it private).
package runtime

object DerivedStates {
    val observers = ThreadLocal<Any?>()
}
