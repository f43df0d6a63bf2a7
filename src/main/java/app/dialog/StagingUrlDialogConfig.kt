/*
 * Builds a vertical dialog with no icon that offers one button per StagingEnvironment constant;
 * each button's label and reported enum both come from that constant.
 */
package app.dialog

import com.briridor.lyllo.R

class StagingUrlDialogConfig : DialogConfig(
    CODialogConfigData(
        icon = null,
        title = StringResource(R.string.url_dialog_title),
        message = StringResource(R.string.url_dialog_desc),
        buttons = buttons,
        buttonContainerLayout = ButtonContainerLayout.VERTICAL
    )
) {

    private companion object {
        /**
         * The getter runs on every access and maps the constants, in declaration order, into a new
         * list, so adding a constant adds a button with no other change.
         */
        val buttons: List<CODialogResponse>
            get() = enumValues<StagingEnvironment>().map {
                val label = it.key
                // For MOBILE05 the label is "mobile05" and the description "staging-url-mobile05",
                // shown as raw text rather than as a translated string.
                CODialogResponse(
                    stringResource = StringResource(default = label),
                    contentDescription = "staging-url-$label",
                    enum = it,
                )
            }.toMutableList()
    }

    /**
     * Declaration order sets the button order, so MOBILE14 appears third, right after PRESTAGING,
     * rather than between MOBILE13 and MOBILE15. Each mobile entry's urlSuffix is its key followed
     * by a hyphen, for example "mobile20-".
     */
    enum class StagingEnvironment(val key: String, val urlSuffix: String) {
        STAGING("staging", ""),
        PRESTAGING("prestaging", ""),
        MOBILE14("mobile14", "mobile14-"),
        MOBILE03("mobile03", "mobile03-"),
        MOBILE04("mobile04", "mobile04-"),
        MOBILE05("mobile05", "mobile05-"),
        MOBILE06("mobile06", "mobile06-"),
        MOBILE07("mobile07", "mobile07-"),
        MOBILE08("mobile08", "mobile08-"),
        MOBILE09("mobile09", "mobile09-"),
        MOBILE10("mobile10", "mobile10-"),
        MOBILE11("mobile11", "mobile11-"),
        MOBILE12("mobile12", "mobile12-"),
        MOBILE13("mobile13", "mobile13-"),
        MOBILE15("mobile15", "mobile15-"),
        MOBILE16("mobile16", "mobile16-"),
        MOBILE17("mobile17", "mobile17-"),
        MOBILE18("mobile18", "mobile18-"),
        MOBILE19("mobile19", "mobile19-"),
        MOBILE20("mobile20", "mobile20-"),
        MOBILE21("mobile21", "mobile21-"),
        MOBILE22("mobile22", "mobile22-"),
        MOBILE23("mobile23", "mobile23-"),
        MOBILE24("mobile24", "mobile24-"),
        MOBILE25("mobile25", "mobile25-"),
        MOBILE26("mobile26", "mobile26-"),
        MOBILE27("mobile27", "mobile27-"),
        MOBILE28("mobile28", "mobile28-"),
        MOBILE29("mobile29", "mobile29-"),
        MOBILE30("mobile30", "mobile30-"),
    }
}
