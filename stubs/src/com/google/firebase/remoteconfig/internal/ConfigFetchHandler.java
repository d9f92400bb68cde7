// Stand-in for com.google.firebase.remoteconfig.internal.ConfigFetchHandler (firebase-config,
// not on Maven Central). Plain: there is no config backend. a() runs once the installation id
// and token tasks are done: it fails with their failure, else records the fetch time and the
// custom headers and answers with an empty config.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Date;
import java.util.Map;

public class ConfigFetchHandler {
    Date lastFetchTime;
    Map<String, String> customHeaders;

    public static Task<Object> a(ConfigFetchHandler handler, Task<?> installationIdTask, Task<?> installationAuthTokenTask,
                                 Date fetchTime, Map<String, String> customFetchHeaders, Task<?> task) {
        if (!installationIdTask.isSuccessful()) {
            return Tasks.forException(installationIdTask.getException());
        }
        if (!installationAuthTokenTask.isSuccessful()) {
            return Tasks.forException(installationAuthTokenTask.getException());
        }
        handler.lastFetchTime = fetchTime;
        handler.customHeaders = customFetchHeaders;
        return Tasks.forResult(new ConfigContainer());
    }
}
