package app.login

// The logout response handler is BitmapTarget's logout form (login type, kind 2, sign-in
// client); callers keep the LogoutCallback name.
typealias LogoutCallback = app.image.BitmapTarget
