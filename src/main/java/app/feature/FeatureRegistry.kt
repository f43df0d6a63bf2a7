package app.feature

/**
 * Feature registration store: [register] records a feature's id,
 * [isRegistered] checks whether a feature's id was recorded.
 */
internal val features = hashSetOf<Any?>()

/**
 * Stores only the id, so registering the same feature twice has no effect.
 */
fun register(feature: Feature) {
    features.add(feature.id())
}

/**
 * Matches by id alone, so any reference with a registered id counts.
 */
fun isRegistered(feature: FeatureRef): Boolean {
    return features.contains(feature.id())
}
