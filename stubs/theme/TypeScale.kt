// Stand-in for material3's Typography (androidx.compose.material3, served) under the name the
// decompiled code gives it.
package theme

typealias TypeScale = androidx.compose.material3.Typography
