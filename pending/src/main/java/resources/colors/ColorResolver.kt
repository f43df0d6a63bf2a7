package resources.colors

import android.content.Context

import androidx.annotation.ColorRes

import com.google.android.gms.internal.firebase_auth_api.qb_2

object ColorResolver {
    /**
     * Passing context.theme lets theme attributes inside the color resource resolve.
     */
    fun resolveColor(context: Context, @ColorRes id: Int) : Long = qb_2.c(
        context.resources.getColor(id, context.theme)
    )
}
