package com.briridor.model

import se.g_2

/**
 * Every parameter has a default, so a no-argument constructor exists.
 */
@g_2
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
