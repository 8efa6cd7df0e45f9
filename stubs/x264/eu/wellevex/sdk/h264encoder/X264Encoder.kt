// Stand-in for the SDK's JNI wrapper over the native x264 H.264 encoder (libx264), whose native
// library can't be had here. It "encodes" a frame by returning the frame data it is given.
package eu.wellevex.sdk.h264encoder

class X264Encoder {
    fun init(width: Int, height: Int, frameRate: Int, bitRate: Int) {}

    fun encode(nv21Frame: ByteArray): ByteArray = nv21Frame

    fun release() {}
}
