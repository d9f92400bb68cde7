package android.support.v4.media

// R8 merged this class into DispatchingCallback, the one copy built; callers keep the l_2 name.
typealias l_2 = DispatchingCallback
