/*
 * Pairs a department name with a tag; neither may be null.
 */
package com.briridor.model

data class ZendeskDepartmentModel(
    val name: String,
    val tag: String,
)
