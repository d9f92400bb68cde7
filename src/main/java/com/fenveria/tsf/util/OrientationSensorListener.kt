/*
 * Turns rotation vector readings into a bearing in degrees and stores it in util.azimuth. The
 * bearing is the azimuth from the rotation matrix, minus the roll, plus util.heading, wrapped into
 * 0 to 360. The matrix is written into util.rotationMatrix rather than a local array.
 */
package com.fenveria.tsf.util

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

class OrientationSensorListener(val util: GlobalDataUtil) : SensorEventListener {
    override fun onSensorChanged(event: SensorEvent) {
        // Readings from any other sensor type are ignored.
        if (event.sensor.type == Sensor.TYPE_ROTATION_VECTOR) {
            // 1. 取得旋轉矩陣
            SensorManager.getRotationMatrixFromVector(util.rotationMatrix, event.values)

            // 2. 將旋轉矩陣轉換為方位角、傾斜角及滾轉角
            val orientation = FloatArray(4)
            val orientationResult = FloatArray(3)
            SensorManager.getOrientation(util.rotationMatrix, orientationResult)

            // 3. 方位角 (Azimuth)，以度為單位，取值範圍是 -180 到 180，0 表示正北
            val azimuthInDegrees = Math.toDegrees(
                SensorManager.getOrientation(util.rotationMatrix, orientation)[0].toDouble()
            )

            // 4. 調整方位角並扣除滾轉角、加上偏移量，使其範圍為 0 到 360
            util.azimuth =
                ((((azimuthInDegrees + 360.0) % 360.0 - Math.toDegrees(
                    SensorManager.getOrientation(util.rotationMatrix, orientation)[2].toDouble()
                ) + 360.0) % 360.0).toInt() + util.heading).toFloat()
            // Adding heading can pass 360: for example, 350 plus 20 is 370, which wraps to 10.
            util.azimuth = (util.azimuth + 360) % 360
        }
    }

    /**
     * Accuracy changes are not handled.
     */
    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
}
