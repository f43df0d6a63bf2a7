/*
 * Holds verification flags; email and mobile are required, the other three nullable.
 */
package com.briridor.model

data class PlayerVerificationsModel(
    var emailStatus: Boolean,
    var mobileStatus: Boolean,
    var nemIdStatus: Boolean?,
    var mitIdStatus: Boolean?,
    var checkinStatus: Boolean?
)
