// Stand-in for Firebase Authentication's PhoneAuthCredential (com.google.firebase:firebase-auth, not served
// here), under the name the app calls it: a phone sign-in's verification id and code, or the
// temporary proof that the backend gives for a number already in use.
package app.auth

class PhoneCredential(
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
