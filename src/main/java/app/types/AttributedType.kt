/*
 * Simple type wrapper that behaves like its delegate but reports its own fixed attributes.
 * replaceDelegate wraps the new delegate with the same attributes, so they survive delegate swaps.
 */
package app.types

import kotlin.reflect.jvm.internal.impl.types.DelegatingSimpleType
import kotlin.reflect.jvm.internal.impl.types.DelegatingSimpleTypeImpl
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes

class AttributedType(delegate: SimpleType, private val attributes: TypeAttributes) : DelegatingSimpleTypeImpl(delegate) {
    override fun getAttributes(): TypeAttributes = attributes


    override fun replaceDelegate(delegate: SimpleType): DelegatingSimpleType {
        return AttributedType(delegate, this.attributes)
    }
}
