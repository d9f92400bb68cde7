package androidx.browser.trusted

// R8 merged this runnable into DispatchRunnable (same (kind, target, argument) shape; kind 29 is
// its marketing-dialog branch), the one copy built; callers keep the d name.
typealias d = DispatchRunnable
