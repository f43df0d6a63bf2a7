// Stand-in for firebase-appcheck-interop's App Check token provider (com.google.firebase:firebase-appcheck-interop,
// not served here): the type other Firebase parts hold it by.
package com.google.firebase.appcheck.interop

/**
 * Has no members here, unlike Firebase's interface, which hands out App Check tokens.
 */
interface InteropAppCheckTokenProvider
