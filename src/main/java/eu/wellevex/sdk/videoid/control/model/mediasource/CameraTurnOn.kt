/*
 * Pairs optional front and back camera requirements with a mutable list of source names.
 */
package eu.wellevex.sdk.videoid.control.model.mediasource

internal data class CameraTurnOn(val frontCamera: CameraRequirement?,
                                 val backCamera: CameraRequirement?,
                                 val sourcesNames: ArrayList<String>)
