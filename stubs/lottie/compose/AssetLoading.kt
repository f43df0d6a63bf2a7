// Stand-in for lottie-compose's asset loading (com.airbnb.lottie.compose, served, but private): the
// images and fonts a composition names are read from the app's assets, where they are not yet set.
package lottie.compose

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Typeface
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.utils.Logger
import java.io.IOException

fun loadImages(context: Context, composition: LottieComposition, imageAssetsFolder: String?) {
    if (imageAssetsFolder == null) return
    for (asset in composition.images.values) {
        if (asset.bitmap != null) continue
        try {
            // lottie-compose also decodes base64 data images and resizes bitmaps; this stub
            // doesn't.
            context.assets.open(imageAssetsFolder + asset.fileName).use { asset.bitmap = BitmapFactory.decodeStream(it) }
        } catch (e: IOException) {
            Logger.warning("No image asset at $imageAssetsFolder${asset.fileName}", e)
        }
    }
}

fun loadFonts(context: Context, composition: LottieComposition, fontAssetsFolder: String?, fontFileExtension: String?) {
    for (font in composition.fonts.values) {
        val path = "${fontAssetsFolder.orEmpty()}${font.family}${fontFileExtension.orEmpty()}"
        try {
            // lottie-compose also applies the font's style; this doesn't.
            font.typeface = Typeface.createFromAsset(context.assets, path)
        } catch (e: RuntimeException) {
            Logger.error("No font asset at $path", e)
        }
    }
}
