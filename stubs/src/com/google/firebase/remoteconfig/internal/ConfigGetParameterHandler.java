// Stand-in for com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler
// (firebase-config, not on Maven Central): a() tells a listener which key was read from which
// config.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.common.util.BiConsumer;

public class ConfigGetParameterHandler {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void a(BiConsumer listener, String key, ConfigContainer container) {
        listener.accept(key, container);
    }
}
