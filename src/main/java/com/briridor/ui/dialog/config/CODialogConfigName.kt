/*
 * Names the dialogs CODialogFragment can show with their result request keys; both update dialogs
 * share one key.
 */
package com.briridor.ui.dialog.config

enum class CODialogConfigName(val requestKey: String) {
    STAGING_URL("StagingUrlRequestKey"),
    SOFT_UPDATE("UpdateRequestKey"),
    FORCE_UPDATE("UpdateRequestKey"),
    DISABLED_PRODUCT("DisabledProductRequestKey");

}
