// Stand-in for com.wikitude.architect.ArchitectJavaScriptInterfaceListener (Wikitude AR engine,
// not on Maven Central): receives the JSON objects an AR world sends to the app.
package com.wikitude.architect;

import org.json.JSONObject;

public interface ArchitectJavaScriptInterfaceListener {
    void onJSONObjectReceived(JSONObject jsonObject);
}
