/*
 * Holds one user feedback entry for Firebase Realtime Database; every field has a default, and
 * unknown stored properties are ignored on read.
 */
package com.briridor.model

import com.google.firebase.database.IgnoreExtraProperties

@IgnoreExtraProperties
data class Feedback(
    var isPositive: Boolean = true,
    var comment: String = "",
    var pid: String = "",
    var username: String = "",
    var starCount: Int = 0,
    var createTime: Map<String, String>? = null,
    var appVersionName: String = "",
    var appVersionCode: Long = 0,
)
