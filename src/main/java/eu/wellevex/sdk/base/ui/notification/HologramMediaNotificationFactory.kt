/*
 * Picks the hologram fragment for a media by an exact, case-sensitive match on its code. The two
 * Help codes get the help screen, and every other code, unknown ones included, gets the standard
 * notification fragment.
 */
package eu.wellevex.sdk.base.ui.notification

import eu.wellevex.sdk.base.ui.base.notification.HologramMediaNotificationBaseFragment
import eu.wellevex.sdk.domain.model.videoid.event.notification.HologramNotificationMedia

class HologramMediaNotificationFactory {

    companion object {

        fun newInstance(data: HologramNotificationMedia): HologramMediaNotificationBaseFragment = when (data.code) {

                "HologramBack.Help",
                "HologramFront.Help" -> HologramMediaHelpFragment.newInstance(data)

                else -> HologramMediaNotificationFragment.newInstance(data)

        }
    }

}
