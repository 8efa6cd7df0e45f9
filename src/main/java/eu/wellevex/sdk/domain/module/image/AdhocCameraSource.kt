package eu.wellevex.sdk.domain.module.image

import eu.wellevex.sdk.domain.module.camera.ISwitchCamera

/**
 * The camera behind the Adhoc protocol: gives preview frames and pictures, and can switch side.
 */
interface AdhocCameraSource : IImageSource, ISwitchCamera
