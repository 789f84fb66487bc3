package lighting.model

/**
 * Represents the camera setup for filming.
 *
 * @property filmExposureIndex the EI value of the camera
 * @property shutterAngle the shutter angle of the camera
 * @property frameRate the frame rate of the camera
 */
data class CameraSetup(
    var filmExposureIndex: Int,
    var shutterAngle: Double,
    var frameRate: Double,
    var filterFactor: Double
) {

    companion object {

        /**
         * The EI options are listed in ascending order.
         */
        val filmExposureIndexOptions = arrayOf(25, 50, 64, 100, 160, 200, 250, 320, 400, 500, 640, 800, 1000, 1280, 1600, 2000, 2560, 3200)

        val shutterAngleOptions = arrayOf(8.6, 11.0, 22.5, 45.0, 72.0, 90.0, 144.0, 172.8, 180.0, 270.0)

        /**
         * CameraSetup is a data class with var fields, so changing any field after it is stored in
         * a hash-based collection changes its hashCode. The default EI 200 and 180° shutter are
         * both entries of the option arrays above.
         */
        fun createDefault() = CameraSetup(filmExposureIndex = 200, shutterAngle = 180.0, frameRate = 24.0, filterFactor = 1.0)
    }

}
