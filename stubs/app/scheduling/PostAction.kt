// The name that the decompiled code gives the Emarsys SDK's posting lambdas (com.emarsys:emarsys-sdk, not
// served): a Runnable that posts another one to a handler.
package app.scheduling

typealias PostAction = Runnable
