// Stand-in for Gson's ObjectConstructor (com.google.gson.internal, not in the build): makes a new,
// empty instance of a type.
package json

interface ObjectConstructor {
    fun construct(): Any
}
