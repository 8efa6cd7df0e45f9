/*
 * Base activity for document-selection flows. It reads document ids from the launching intent and
 * passes them as parameters to providers obtained through session.inject. It also observes the
 * view model's documentSelection and shows a selection notification on each successful emission.
 * The chosen id goes back as an acknowledgement, and the top back-stack entry is popped. Intent
 * parsing, provider access and observer registration all run before super.onCreate.
 */
package eu.wellevex.sdk.base.ui.base

import android.os.Bundle
import eu.wellevex.sdk.base.di.qualifiers.QIdDocument
import eu.wellevex.sdk.base.di.qualifiers.QIdDocuments
import eu.wellevex.sdk.base.mvvm.base.BaseVMVideoIdServiceDocument
import eu.wellevex.sdk.base.ui.model.ResourceState
import eu.wellevex.sdk.base.ui.notification.NotificationDocumentSelectionFragment
import eu.wellevex.sdk.base.ui.notification.customizable.CustomNotificationDocumentSelectionFragment
import eu.wellevex.sdk.domain.model.videoid.event.notification.AckNotificationDocument
import org.koin.core.parameter.parametersOf

abstract class VideoIdServiceDocumentActivity : VideoIdServiceActivity() {

    /**
     * Subclasses may supply their own fragment; when it is null, the default
     * NotificationDocumentSelectionFragment is built instead.
     */
    protected open val customDocumentSelectionNotification: CustomNotificationDocumentSelectionFragment? =
        null

    private var idDocument: Int? = null
    private var idDocuments: IntArray? = null

    /**
     * The parameter lambdas read idDocument and idDocuments, which are set only in onCreate, so
     * the providers are touched after the intent is parsed.
     */
    private val diIdDocument: () -> Int? by session.inject(QIdDocument) { parametersOf(idDocument) }
    private val diIdDocuments: () -> Array<Int> by session.inject(QIdDocuments) { parametersOf(idDocuments) }

    /**
     * Stays -1 when the intent has no "id.default" extra; it is passed to the default fragment's
     * newInstance.
     */
    private var defaultId: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        // getIntExtra falls back to -1 when the extra is missing, while getIntArrayExtra yields
        // null.
        idDocument = intent.getIntExtra("id.document", -1)
        idDocuments = intent.getIntArrayExtra("id.documents")
        defaultId = intent.getIntExtra("id.default", -1)

        // A missing id, or an explicit -1, becomes null, so the provider receives null rather than
        // -1.
        if (idDocument == -1) {
            idDocument = null
        }

        // Resolve the injected providers now that the intent ids are known
        diIdDocument
        diIdDocuments

        (vm() as BaseVMVideoIdServiceDocument).documentSelection
            .observe(this) { resource ->
                resource?.takeIf { it.status == ResourceState.SUCCESS }
                    ?.data
                    ?.let {
                        // Swipe-to-close is turned off before the notification is shown.
                        isCloseSwipeEnabled = false

                        // The same custom instance is reused on every successful emission, with
                        // its notificationData and feedback overwritten each time.
                        showNotification(
                            (customDocumentSelectionNotification ?: NotificationDocumentSelectionFragment.newInstance(defaultId))
                                .apply {
                                    notificationData = resource.data!!
                                    // Sends the chosen id together with the request's action, then
                                    // pops the top back-stack entry.
                                    feedback = { id ->
                                        vm().sendNotificationDocumentAck(AckNotificationDocument(resource.data!!.action, id))
                                        with(this@VideoIdServiceDocumentActivity) { supportFragmentManager.popBackStack() }
                                    }
                                }
                        )
                    }
            }

        // Runs last, so the providers and the observer are set up before the base onCreate
        // executes.
        super.onCreate(savedInstanceState)
    }
}
