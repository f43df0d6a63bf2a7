/*
 * Open base that only wraps a CODialogConfigData; every dialog config here subclasses it.
 */
package app.dialog

open class DialogConfig(val config: CODialogConfigData)
