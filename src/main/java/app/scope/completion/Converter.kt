/*
 * Generic one-way conversion from a value of type T to type V.
 */
package app.scope.completion

interface Converter<T,V> {

    fun convert(value: T) : V
}
