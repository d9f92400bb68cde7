// Stand-in for com.wikitude.architect.ArchitectView (Wikitude AR engine, not on Maven Central).
// A plain view: it keeps its configuration, the world it was told to load, the JavaScript calls
// made to that world and its lifecycle state; it runs no AR world and shows a plain panel.
// captureScreen hands back a bitmap of the view itself.
package com.wikitude.architect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.wikitude.common.permission.PermissionManager;

import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ArchitectView extends FrameLayout {
    private static final PermissionManager PERMISSION_MANAGER = new PermissionManager();

    private final List<ArchitectJavaScriptInterfaceListener> jsListeners = new ArrayList<>();
    private final List<String> javascriptCalls = new ArrayList<>();
    private ArchitectStartupConfiguration configuration;
    private String worldUrl;
    private boolean created;
    private boolean resumed;

    public ArchitectView(Context context) {
        super(context);
        setBackgroundColor(Color.DKGRAY);
    }

    public ArchitectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
    }

    public static PermissionManager getPermissionManager() {
        return PERMISSION_MANAGER;
    }

    public void onCreate(ArchitectStartupConfiguration configuration) {
        this.configuration = configuration;
        this.created = true;
    }

    public void onPostCreate() {
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onDestroy() {
        created = false;
        resumed = false;
        jsListeners.clear();
    }

    /** Loads the AR world at url (a path under the app's assets or a URL). */
    public void load(String url) throws IOException {
        if (!created) {
            throw new IOException("ArchitectView.load before onCreate");
        }
        this.worldUrl = url;
        this.javascriptCalls.clear();
    }

    /** The world last loaded, and the JavaScript calls made to it since (what the view was told). */
    public String getWorldUrl() {
        return worldUrl;
    }

    public List<String> getJavascriptCalls() {
        return new ArrayList<>(javascriptCalls);
    }

    public void callJavascript(String js) {
        javascriptCalls.add(js);
    }

    public void clearCache() {
        javascriptCalls.clear();
    }

    /** What the loaded world's AR.platform.sendJSONObject does: hands the object to the listeners. */
    public void sendJSONObject(JSONObject json) {
        for (ArchitectJavaScriptInterfaceListener listener : new ArrayList<>(jsListeners)) {
            listener.onJSONObjectReceived(json);
        }
    }

    public void addArchitectJavaScriptInterfaceListener(ArchitectJavaScriptInterfaceListener listener) {
        jsListeners.add(listener);
    }

    /** Draws the view into a bitmap and hands it to callback; mode is kept for the caller's choice. */
    public void captureScreen(int mode, CaptureScreenCallback callback) {
        int width = Math.max(getWidth(), 1);
        int height = Math.max(getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        callback.onScreenCaptured(bitmap);
    }

    public interface CaptureScreenCallback {
        void onScreenCaptured(Bitmap bitmap);
    }
}
