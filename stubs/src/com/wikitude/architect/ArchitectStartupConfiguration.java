// Stand-in for com.wikitude.architect.ArchitectStartupConfiguration (Wikitude AR engine, not on
// Maven Central): the settings an ArchitectView starts with, as the project sets them.
package com.wikitude.architect;

import com.wikitude.common.camera.CameraSettings;

public class ArchitectStartupConfiguration {
    public String licenseKey;
    public CameraSettings.CameraPosition cameraPosition = CameraSettings.CameraPosition.DEFAULT;
    public CameraSettings.CameraResolution cameraResolution = CameraSettings.CameraResolution.AUTO;
    public CameraSettings.CameraFocusMode cameraFocusMode = CameraSettings.CameraFocusMode.CONTINUOUS;
    boolean camera2Enabled = true;

    public void setCamera2Enabled(boolean camera2Enabled) {
        this.camera2Enabled = camera2Enabled;
    }
}
