/*
 * Feature adds no members, so registrable features are matched exactly like plain references.
 */
package app.feature

/**
 * What the feature registry matches by: [id] alone, so two references with one id count as one.
 */
interface FeatureRef {
    fun id(): String
}

/**
 * A feature that can be registered, see [register].
 */
interface Feature : FeatureRef
