// Stand-in for the Ada support chat embed (support.ada.embed.widget, not served here): the bot
// settings, the meta fields builder and the dialog that hosts the chat. It loads no bot; the
// dialog shows the bot handle it was opened with.
package support.ada.embed.widget

import android.app.Dialog
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

class AdaEmbedView {

    class Settings(
        val handle: String,
        val cluster: String,
        val styles: String,
        val greeting: String,
        val language: String,
        val metaFields: Map<String, Any>,
        val sensitiveMetaFields: Map<String, Any>,
        val openWebLinksInNewTab: Boolean,
        val loadTimeoutMillis: Long,
        val domain: String
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(handle)
            dest.writeString(cluster)
            dest.writeString(styles)
            dest.writeString(greeting)
            dest.writeString(language)
            dest.writeMap(metaFields)
            dest.writeMap(sensitiveMetaFields)
            dest.writeInt(if (openWebLinksInNewTab) 1 else 0)
            dest.writeLong(loadTimeoutMillis)
            dest.writeString(domain)
        }

        companion object CREATOR : Parcelable.Creator<Settings> {
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            override fun createFromParcel(source: Parcel): Settings {
                val loader = Settings::class.java.classLoader
                return Settings(
                    source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!,
                    source.readString()!!,
                    HashMap<String, Any>().also { source.readMap(it as MutableMap<Any?, Any?>, loader) },
                    HashMap<String, Any>().also { source.readMap(it as MutableMap<Any?, Any?>, loader) },
                    source.readInt() == 1, source.readLong(), source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Settings?> = arrayOfNulls(size)
        }
    }

    class MetaFields {
        class Builder {
            val fields = HashMap<String, Any>()

            fun setField(key: String, value: Any?) = apply { if (value != null) fields[key] = value }
        }
    }
}

class AdaEmbedDialog : DialogFragment() {

    @Suppress("DEPRECATION")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val settings = requireArguments().getParcelable<AdaEmbedView.Settings>(ARGUMENT_SETTINGS)
        return AlertDialog.Builder(requireContext())
            .setView(TextView(requireContext()).apply { text = settings?.handle })
            .create()
    }

    companion object {
        const val ARGUMENT_SETTINGS = "ARGUMENT_SETTINGS"
    }
}
