// Stand-in for emoji2's API 28 config helper (androidx.emoji2.text.DefaultEmojiCompatConfig,
// served) under the name the decompiled code gives it.
package app.compat

import androidx.emoji2.text.DefaultEmojiCompatConfig

typealias Api28Helper = DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper_API28
