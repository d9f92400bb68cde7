package sensor

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler
import android.os.HandlerThread
import androidx.lifecycle.MutableLiveData

/**
 * Posts the device's heading, in degrees from north, from the rotation vector sensor. Readings
 * arrive on its own thread from start until its listener is unregistered and the thread quits.
 */
class OrientationSensor(val sensorManager: SensorManager) : SensorEventListener {
    val handlerThread = HandlerThread("OrientationSensor")
    val sensors: List<Sensor> = listOfNotNull(sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR))
    val orientationData = MutableLiveData<Float>()
    val orientationLiveData: MutableLiveData<Float>
        get() = orientationData
    private val rotationMatrix = FloatArray(16)
    private val orientation = FloatArray(3)

    fun start() {
        handlerThread.start()
        val handler = Handler(handlerThread.looper)
        for (sensor in sensors) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI, handler)
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values)
        SensorManager.getOrientation(rotationMatrix, orientation)
        orientationData.postValue(Math.toDegrees(orientation[0].toDouble()).toFloat())
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
