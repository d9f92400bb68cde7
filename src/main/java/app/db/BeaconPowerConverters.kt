package app.db

/** The converters slot of the BeaconPowerRecord DAO: reportedMac is JSON text (GsonProvider). */
class BeaconPowerConverters
