// Stand-in for Firebase Authentication's PhoneAuthCredential (com.google.firebase:firebase-auth, not served
// here): a phone sign-in's verification id and code, or the temporary proof that the backend gives for a
// number already in use.
package com.google.firebase.auth

class PhoneAuthCredential(
    val verificationId: String?,
    val smsCode: String?,
    val hasVerificationProof: Boolean,
    val phoneNumber: String?,
    val autoCreate: Boolean,
    val temporaryProof: String?,
    val mfaEnrollmentId: String?
) {
    val provider: String get() = "phone"
}
