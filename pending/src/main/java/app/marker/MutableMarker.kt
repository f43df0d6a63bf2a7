package app.marker

/**
 * Marker for mutable variants; the nested marker tags mutable map entries.
 */
interface MutableMarker : MappedMarker {
    interface MutableEntryMarker : MappedMarker
}
