/*
 * Holds an Android Context as its single public property and adds no behavior of its own.
 */
package app.usecase

import android.content.Context

class AppContextHolder constructor(
    val context: Context,
)
