// A stand-in for the Firebase KTX entry point (an outside service, not served): the receiver of the
// product extensions such as Firebase.remoteConfig.
package com.google.firebase.ktx

object Firebase
