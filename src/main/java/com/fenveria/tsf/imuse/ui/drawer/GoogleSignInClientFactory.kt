/*
 * Builds a Google sign-in client and serves as the lazy initializer for a view model's client
 * property. Both branches of the mode switch build the same options, so the mode value does not
 * change the result. Each branch asks for an ID token for the web client id stored in resources,
 * and for the user's email.
 */
package com.fenveria.tsf.imuse.ui.drawer

import android.app.Application
import com.fenveria.tsf.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

class GoogleSignInClientFactory(val application: Application, val mode: Int) : () -> GoogleSignInClient {
    override fun invoke(): GoogleSignInClient {
        return when(mode) {
            0 -> {
                GoogleSignIn.getClient(application, GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestIdToken(application.getString(R.string.default_web_client_id))
                        .requestEmail()
                        .build())
            }
            else -> {
                GoogleSignIn.getClient(application, GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestIdToken(application.getString(R.string.default_web_client_id))
                        .requestEmail()
                        .build())
            }
        }
    }
}
