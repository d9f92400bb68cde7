// Stand-in for com.google.firebase.remoteconfig.internal.ConfigContainer (firebase-config, not
// on Maven Central): a set of fetched config values.
package com.google.firebase.remoteconfig.internal;

public class ConfigContainer {
}
