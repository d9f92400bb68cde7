// Stand-in for com.wikitude.common.camera.CameraSettings (Wikitude AR engine, not on Maven
// Central): the camera choices an ArchitectStartupConfiguration carries.
package com.wikitude.common.camera;

public final class CameraSettings {
    private CameraSettings() {
    }

    public enum CameraPosition { DEFAULT, BACK, FRONT }

    public enum CameraResolution { AUTO, SD_640x480, HD_1280x720, FULL_HD_1920x1080 }

    public enum CameraFocusMode { CONTINUOUS, ONCE, OFF }
}
