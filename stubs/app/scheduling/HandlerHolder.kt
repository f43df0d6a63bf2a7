// The name under which the decompiled code reaches the Emarsys SDK's UI handler holder (com.emarsys:emarsys-sdk,
// not served), whose stand-in is app.core.CoreContainer.HandlerHolder.
package app.scheduling

typealias HandlerHolder = app.core.CoreContainer.HandlerHolder
