package com.fenveria.tsf.wikitude_ar.util

import com.wikitude.common.camera.CameraSettings
import java.io.Serializable

/** One AR experience: the folder of its architect world and the camera it asks for. */
class SampleData(
    val name: String,
    val path: String,
    val cameraPosition: CameraSettings.CameraPosition = CameraSettings.CameraPosition.BACK,
    val cameraResolution: CameraSettings.CameraResolution = CameraSettings.CameraResolution.AUTO,
    val cameraFocusMode: CameraSettings.CameraFocusMode = CameraSettings.CameraFocusMode.CONTINUOUS,
    val isCamera2Enabled: Boolean = true
) : Serializable
