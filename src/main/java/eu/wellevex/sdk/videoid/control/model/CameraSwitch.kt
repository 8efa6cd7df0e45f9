/*
 * Describes a change from one camera to another under given camera requirements.
 */
package eu.wellevex.sdk.videoid.control.model

import eu.wellevex.sdk.videoid.control.model.mediasource.CameraRequirement

internal data class CameraSwitch(val from: String, val to: String, val constraints: CameraRequirement)
