package androidx.camera.core.processing

// R8 merged this class into DeferredTask (same (receiver, kind, first, second) shape and kinds
// 24, 26, 27 and the event-list branch), the one copy built; callers keep the c_2 name.
typealias c_2 = DeferredTask
