// Stand-in for compose-ui-text's TextStyle (androidx.compose.ui.text, served) under the name the
// decompiled code gives it.
package text

typealias TextAppearance = androidx.compose.ui.text.TextStyle
