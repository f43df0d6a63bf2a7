/*
 * Wraps a simple type so it always reports not marked nullable; replaceDelegate rewraps the new
 * delegate, keeping that override.
 */
package app.types

import kotlin.reflect.jvm.internal.impl.types.DelegatingSimpleType
import kotlin.reflect.jvm.internal.impl.types.DelegatingSimpleTypeImpl
import kotlin.reflect.jvm.internal.impl.types.SimpleType

class NonNullableType(delegate: SimpleType) : DelegatingSimpleTypeImpl(delegate) {

    override fun isMarkedNullable(): Boolean = false
    override fun replaceDelegate(delegate: SimpleType): DelegatingSimpleType {
        return NonNullableType(delegate)
    }
}
