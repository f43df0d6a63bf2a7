/*
 * Marker interfaces tagging mutable map types and their mutable entries for Kotlin's mapped-type
 * checks.
 */
package app.marker

import kotlin.jvm.internal.markers.KMappedMarker as MappedMarker

interface MutableMarker : MappedMarker {
    interface MutableEntryMarker : MappedMarker
}
