package loader

/** The native-library loader slot of the ReLinker role merged into app.db.BeaconPowerDao (kind 7). */
class LibraryLoader
