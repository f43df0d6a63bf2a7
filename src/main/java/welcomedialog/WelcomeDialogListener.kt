/*
 * Callbacks for two clicks, plus key-to-text lookup for displayed strings.
 */
package welcomedialog

import app.navigation.result.StringKey

interface WelcomeDialogListener {
  fun onHelpClick()
  fun onDoneClick()
  fun translate(key: StringKey): String
}
