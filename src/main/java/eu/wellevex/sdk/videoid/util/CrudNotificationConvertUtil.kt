/*
 * Converts a generic notification event into the screen-specific notification models used by the
 * video identification flow, reading texts, resources, actions, inputs and other lists from the
 * event's data. Each to* method reads only the fields its screen needs. Most wrap their work in a
 * try block so that any missing required value, failed non-null assertion or out-of-range index
 * comes out as a MissingValueException. toMultimedia and toHologramMedia have no such wrapper and
 * fall back to nulls or empty strings instead. The media-style converters share parseActions,
 * which maps the keyed action entries to button, footer and close slots.
 */
package eu.wellevex.sdk.videoid.util

import eu.wellevex.sdk.domain.model.videoid.event.notification.DescriptionMedia
import eu.wellevex.sdk.domain.model.videoid.event.notification.DocumentItem
import eu.wellevex.sdk.domain.model.videoid.event.notification.HologramNotificationMedia
import eu.wellevex.sdk.domain.model.videoid.event.notification.Item
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationDocumentSelection
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationList
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationMedia
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationMediaError
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationMediaWarning
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationNFCSettings
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationOtpCaptcha
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationPermissionEvent
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationPhoneRequest
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationReadNFC
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationText
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationTextCaptcha
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationWellDone
import eu.wellevex.sdk.domain.model.videoid.event.notification.Prefix
import eu.wellevex.sdk.domain.model.videoid.event.notification.StepPermission
import eu.wellevex.sdk.domain.model.videoid.event.notification.StepReadNFC
import eu.wellevex.sdk.domain.model.videoid.event.notification.TextIcon
import eu.wellevex.sdk.domain.model.videoid.event.notification.classification.NotificationMediaType
import eu.wellevex.sdk.domain.model.videoid.event.notification.crud.Action
import eu.wellevex.sdk.domain.model.videoid.event.notification.crud.NotificationEvent
import eu.wellevex.sdk.videoid.model.MissingValueException

/**
 * Holds no state, so its methods can be called in any order and on any thread that owns the event.
 */
internal class CrudNotificationConvertUtil {

    /**
     * Fills the button slots by key: action1 gives the main button, action2 gives the footer, or
     * action3 when action2 is absent, and close supplies only its text. For example, keys action1
     * and action3 give textButton/actionButton from action1 and textFooter/actionFooter from
     * action3. With no actions, every slot stays null except actionButton, which stays an empty
     * string.
     */
    fun parseActions(crud: NotificationEvent): NotificationActions {
        var textButton: String? = null
        var actionButton = ""
        var textFooter: String? = null
        var actionFooter: String? = null
        var closeButton: String? = null

        // Null actions or an empty map skip all lookups, leaving the defaults declared above.
        if (crud.data.actions?.toList()?.isNotEmpty() == true) {
            if (crud.data.actions?.keys?.contains("action1") == true) {
                textButton = crud.data.actions!!["action1"]!!.text
                actionButton = crud.data.actions!!["action1"]!!.value
            }
            // When both action2 and action3 are present, action3 is ignored here.
            if (crud.data.actions?.keys?.contains("action2") == true) {
                textFooter = crud.data.actions!!["action2"]!!.text
                actionFooter = crud.data.actions!!["action2"]!!.value
            } else if (crud.data.actions?.keys?.contains("action3") == true) {
                textFooter = crud.data.actions!!["action3"]!!.text
                actionFooter = crud.data.actions!!["action3"]!!.value
            }

            if (crud.data.actions?.keys?.contains("close") == true) {
                closeButton = crud.data.actions!!["close"]!!.text
            }
        }

        return NotificationActions(textButton, actionButton, textFooter, actionFooter, closeButton)
    }

    /**
     * Builds the country and document pickers from the same idtypes list. Title, description, both
     * selector texts, the actions map and idtypes are all required.
     */
    fun toDocumentSelection(crud: NotificationEvent): NotificationDocumentSelection {
        try {
            // Uses the first entry in the map's iteration order, whatever its key; an empty map
            // throws IndexOutOfBounds, which the catch turns into MissingValueException.
            val actions = crud.data.actions!!.toList()[0]

            val title = crud.data.texts.title!!
            val description = crud.data.texts.description!!
            val textButtom = actions.second.text
            // The entry key, not its value field, becomes the action sent back.
            val instructions = actions.first
            val country = crud.data.texts.countrySelector!!
            val document = crud.data.texts.documentSelector!!
            // Keeps only the first id type seen for each country, so three document types for two
            // countries yield two country items. A missing flag icon becomes an empty string.
            val idTypes =
                crud.data.others!!.idtypes!!.distinctBy { it.country }.map { idTypes ->
                    Item(
                        name = idTypes.countryName,
                        key = idTypes.country,
                        icon = idTypes.flagIcon ?: ""
                    )
                }
            // Unlike the country list, this is not deduplicated: every id type becomes a document
            // whose key is its country, which lets the documents be matched to the chosen country
            // item.
            val documents = crud.data.others!!.idtypes!!.map { idTypes ->
                DocumentItem(
                    id = idTypes.id,
                    name = idTypes.name + "-" + idTypes.id,
                    key = idTypes.country,
                    icon = (idTypes.documentIcon ?: "")
                )
            }

            return NotificationDocumentSelection(
                title = title,
                description = description,
                textButton = textButtom,
                action = instructions,
                countrySelector = country,
                documentSelector = document,
                countries = idTypes,
                documents = documents
            )
        } catch (e: Exception) {
            throw MissingValueException()
        }
    }

    /**
     * Requires actions, a title and others.list. The description and close button may be absent.
     */
    fun toList(crud: NotificationEvent): NotificationList {
        try {
            val actions = crud.data.actions!!.toList()[0]
            val list = crud.data.others!!.list!!.map { others ->
                TextIcon(icon = others.icon, text = others.text)
            }

            // Reads the close entry's text only after its key is found, so a missing close key
            // gives null instead of throwing.
            val closeButton =
                if (crud.data.actions?.keys?.contains("close") == true) crud.data.actions?.get(
                    "close"
                )!!.text else null

            val title = crud.data.texts.title!!
            val textButtom = actions.second.text
            val description = crud.data.texts.description
            val instructions = actions.first

            return NotificationList(
                title = title,
                textButton = textButtom,
                description = description,
                actionButton = instructions,
                info = list,
                closeButton = closeButton
            )
        } catch (e: Exception) {
            throw MissingValueException()
        }
    }

    /**
     * Requires title, description, at least one action, the phone input and the phone code list.
     * Audio is optional.
     */
    fun toPhoneRequest(crud: NotificationEvent): NotificationPhoneRequest {
        try {
            val action = crud.data.actions!!.toList()[0]

            val title = crud.data.texts.title!!
            val description = crud.data.texts.description!!
            val audio = crud.data.resources?.audio
            val buttonsTexts = action.second.text
            val actionButton = action.first
            // The phone textbox charset is passed on as the input type, not as placeholder text.
            val placeholderPhone = crud.data.inputs!!.phone!!.textbox.charset
            // Copies each phone code one-to-one, keeping its length limits and its selected flag
            // for the prefix picker.
            val prefixes = crud.data.others!!.phoneCodes!!.map {
                Prefix(
                    code = it.code,
                    countryName = it.countryName,
                    flagIcon = it.flagIcon,
                    length = it.length,
                    minLength = it.minLength,
                    placeHolder = it.placeholder,
                    selected = it.selected
                )
            }

            return NotificationPhoneRequest(
                title = title,
                description = description,
                audio = audio,
                textButton = buttonsTexts,
                actionButton = actionButton,
                inputType = placeholderPhone,
                prefix = prefixes
            )
        } catch (e: Exception) {
            throw MissingValueException()
        }
    }

    /**
     * Requires the description and animation. Audio is optional.
     */
    fun toWellDone(crud: NotificationEvent): NotificationWellDone {
        try {
            val description = crud.data.texts.description!!
            // The safe call yields null when resources is absent, and the assertion then throws,
            // so a missing resources block fails just like a missing animation.
            val animation = crud.data.resources?.animation!!
            val audio = crud.data.resources?.audio

            return NotificationWellDone(
                description = description, animation = animation, audio = audio
            )
        } catch (e: Exception) {
            throw MissingValueException()
        }
    }

    /**
     * Only the description is required. The event's level is copied so the caller can style the
     * text.
     */
    fun toText(crud: NotificationEvent): NotificationText {
        try {
            val description = crud.data.texts.description!!
            val audio = crud.data.resources?.audio
            val level = crud.level

            return NotificationText(
                text = description, audio = audio, level = level
            )
        } catch (e: Exception) {
            throw MissingValueException()
        }
    }

    /**
     * Title and description are required, while every button value comes from parseActions and may
     * be null, except actionButton, which is at least an empty string.
     */
    fun toMediaWarning(crud: NotificationEvent): NotificationMediaWarning {
        try {
            val actions = parseActions(crud)

            // The event name is passed through as the code.
            val iconType = crud.name
            val title = crud.data.texts.title!!
            val description = crud.data.texts.description!!
            val buttonText = actions.textButton
            val actionButton = actions.actionButton
            val footerText = actions.textFooter
            val actionButtonFooter = actions.actionFooter
            // The image resource is passed as the media image.
            val animationUrl = crud.data.resources?.image
            val audio = crud.data.resources?.audio
            val cancelIcon = actions.closeButton

            return NotificationMediaWarning(
                code = iconType,
                title = title,
                description = description,
                textButton = buttonText,
                actionButton = actionButton,
                textFooter = footerText,
                actionFooter = actionButtonFooter,
                image = animationUrl,
                audio = audio,
                closeButton = cancelIcon
            )
        } catch (e: Exception) {
            throw MissingValueException()
        }
    }

    /**
     * Unlike the warning variant, the title may be null here and only the description is required.
     */
    fun toMediaError(crud: NotificationEvent): NotificationMediaError {
        try {
            // The footer text may be null.
            val footer = crud.data.texts.footer
            val actions = parseActions(crud)

            val iconType = crud.name
            val title = crud.data.texts.title
            val description = crud.data.texts.description!!
            val buttonText = actions.textButton
            val actionButton = actions.actionButton
            val footerText = actions.textFooter
            val actionButtonFooter = actions.actionFooter
            val animationUrl = crud.data.resources?.image
            val audio = crud.data.resources?.audio
            val cancelIcon = actions.closeButton

            return NotificationMediaError(
                code = iconType,
                title = title,
                description = description,
                footer = footer,
                textButton = buttonText,
                actionButton = actionButton,
                textFooter = footerText,
                actionFooter = actionButtonFooter,
                image = animationUrl,
                audio = audio,
                closeButton = cancelIcon
            )
        } catch (e: Exception) {
            throw MissingValueException()
        }
    }

    /**
     * Maps the first action entry to button 1 and, if present, the second entry to button 2. Any
     * entries beyond the second are ignored.
     */
    fun toOtpCaptcha(crud: NotificationEvent): NotificationOtpCaptcha {
        try {
            val actions = crud.data.actions!!.toList()
            val primary = actions[0]
            var footer: Pair<String, Action>? = null
            // With a single action, the second button's text and action stay null instead of
            // failing.
            if (actions.size > 1) {
                footer = actions[1]
            }

            val description = crud.data.texts.description!!
            // The phone update text is optional.
            val phoneExpired = crud.data.texts.phoneUpdate
            val audio = crud.data.resources?.audio
            val primaryButtonText = primary.second.text
            val primaryActionButton = primary.first
            val textFooter = footer?.second?.text
            val footerActionButton = footer?.first
            val placeholderCaptcha = crud.data.inputs!!.captcha!!.textbox.charset
            // The captcha length is required, and so is the charset above; a missing captcha input
            // fails the whole conversion.
            val lengthCaptcha = crud.data.inputs!!.captcha!!.textbox.length!!

            return NotificationOtpCaptcha(
                description = description,
                phoneUpdate = phoneExpired,
                audio = audio,
                textButton1 = primaryButtonText,
                actionButton1 = primaryActionButton,
                textButton2 = textFooter,
                actionButton2 = footerActionButton,
                inputType = placeholderCaptcha,
                lengthOtp = lengthCaptcha
            )
        } catch (e: Exception) {
            throw MissingValueException()
        }
    }

    /**
     * Requires the description, image, first action, captcha charset and captcha length. Audio is
     * optional.
     */
    fun toOtpText(crud: NotificationEvent): NotificationTextCaptcha {
        try {
            val actions = crud.data.actions!!.toList()
            val action = actions[0]

            val description = crud.data.texts.description!!
            // A missing resources block or image both cause a throw.
            val animation = crud.data.resources?.image!!
            val audio = crud.data.resources?.audio
            val button = action.second.text
            val actionButton = action.first
            val placeholder = crud.data.inputs!!.captcha!!.textbox.charset
            val lengthCaptcha = crud.data.inputs!!.captcha!!.textbox.length!!

            return NotificationTextCaptcha(
                description = description,
                image = animation,
                audio = audio,
                textButton = button,
                actionButton = actionButton,
                inputType = placeholder,
                lengthOtp = lengthCaptcha
            )
        } catch (e: Exception) {
            throw MissingValueException()
        }
    }

    /**
     * Stricter than the other media converters: audio, title, subtitle, description and an action1
     * entry must all be present.
     */
    fun toDescription(crud: NotificationEvent): DescriptionMedia {
        try {
            val actions = parseActions(crud)

            val iconType = crud.name
            val audio = crud.data.resources?.audio!!
            // Asserting textButton means the event must carry an action1 entry, because
            // parseActions sets this slot only from action1.
            val textButton = actions.textButton!!
            val actionButton = actions.actionButton
            val title = crud.data.texts.title!!
            val subtitle = crud.data.texts.subtitle!!
            val description = crud.data.texts.description!!

            return DescriptionMedia(
                code = iconType,
                audio = audio,
                actionText = textButton,
                actionCode = actionButton,
                title = title,
                subtitle = subtitle,
                description = description
            )
        } catch (e: Exception) {
            throw MissingValueException()
        }
    }

    /**
     * Has no try block and no required fields: every text and resource passes through as nullable,
     * so an incomplete event still yields a model.
     */
    fun toMultimedia(crud: NotificationEvent): NotificationMedia {
        val actions = parseActions(crud)
        // Names must match exactly; any other name, including a different case, maps to UNKNOWN,
        // while the raw name is still kept in code.
        val iconName = when (crud.name) {
            "Document.Selection" -> NotificationMediaType.PRESENTATION
            "AudioCaptcha.Verification" -> NotificationMediaType.AUDIO_CAPTCHA
            "Process.Completed" -> NotificationMediaType.PROCESS_COMPLETED
            "Face.Help" -> NotificationMediaType.FACE_HELP
            "DocumentFront.Help" -> NotificationMediaType.DOCUMENT_FRONT_HELP
            "DocumentBack.Help" -> NotificationMediaType.DOCUMENT_BACK_HELP
            "AudioCaptcha.Help" -> NotificationMediaType.AUDIO_CAPTCHA_HELP
            else -> NotificationMediaType.UNKNOWN
        }

        return NotificationMedia(
            code = crud.name,
            type = iconName,
            title = crud.data.texts.title,
            description = crud.data.texts.description,
            image = crud.data.resources?.image,
            animation = crud.data.resources?.animation,
            audio = crud.data.resources?.audio,
            textButton = actions.textButton,
            actionButton = actions.actionButton,
            textFooter = actions.textFooter,
            actionFooter = actions.actionFooter,
            closeButton = actions.closeButton
        )
    }

    /**
     * Reads only the action3 entry and ignores action1, action2 and close. Every missing text,
     * resource or action becomes an empty string, so the result has no nulls.
     */
    fun toHologramMedia(crud: NotificationEvent): HologramNotificationMedia {
        var textButon: String? = null
        var actionButton: String? = null
        // Without an action3 key, both action fields end up as empty strings through the elvis
        // defaults below.
        if (crud.data.actions?.toList()?.isNotEmpty() == true) {
            if (crud.data.actions?.keys?.contains("action3") == true) {
                textButon = crud.data.actions?.get("action3")!!.text
                actionButton = crud.data.actions?.get("action3")!!.value
            }
        }

        return HologramNotificationMedia(
            code = crud.name,
            title = crud.data.texts.title ?: "",
            subtitle = crud.data.texts.subtitle ?: "",
            gif = crud.data.resources?.gif ?: "",
            animation = crud.data.resources?.animation ?: "",
            audio = crud.data.resources?.audio ?: "",
            description = crud.data.texts.description ?: "",
            action = actionButton ?: "",
            actionText = textButon ?: ""
        )
    }

    /**
     * Title and description are required, and the description is shown as the subtitle. The step
     * list and the action3 button are optional.
     */
    fun toPermissionNotification(crud: NotificationEvent): NotificationPermissionEvent {
        try {
            // A missing others block or list gives null here, which becomes an empty step list
            // below.
            val steps = crud.data.others?.list?.map {
                StepPermission(
                    number = it.number, text = it.text
                )
            }

            // Defaults to empty strings when action3 is absent, so the call to action may be
            // blank.
            var buttonCta = ""
            var actionCta = ""
            if (crud.data.actions?.keys?.contains("action3") == true) {
                buttonCta = crud.data.actions?.get("action3")!!.text
                actionCta = crud.data.actions?.get("action3")!!.value
            }

            val title = crud.data.texts.title!!
            val subtitle = crud.data.texts.description!!
            val stepList = steps ?: ArrayList()

            return NotificationPermissionEvent(
                title = title,
                subtitle = subtitle,
                steps = stepList,
                action = actionCta,
                actionText = buttonCta
            )
        } catch (e: Exception) {
            throw MissingValueException()
        }
    }

    /**
     * Requires at least four entries in others.list; fewer raise an index error that becomes
     * MissingValueException, and entries past the fourth are dropped.
     */
    fun toReadNFC(crud: NotificationEvent): NotificationReadNFC {
        try {
            val steps = crud.data.others!!.list!!.map {
                StepReadNFC(
                    text = it.text, icon = it.icon
                )
            }

            // The title and animation are both required.
            val animation = crud.data.resources?.animation!!

            return NotificationReadNFC(
                title = crud.data.texts.title!!,
                animation = animation,
                step1 = steps[0],
                step2 = steps[1],
                step3 = steps[2],
                step4 = steps[3]
            )
        } catch (e: Exception) {
            throw MissingValueException()
        }
    }

    /**
     * Requires the first action, title, description and audio. Unlike the other converters, audio
     * here is required and is asserted through resources with !!.
     */
    fun toNFCSetting(crud: NotificationEvent): NotificationNFCSettings {
        try {
            // Builds the entry list twice, once for the text and once for the key; both read the
            // same first entry.
            val textButom = crud.data.actions!!.toList()[0].second.text
            val actionButon = crud.data.actions!!.toList()[0].first
            val title = crud.data.texts.title!!
            val description = crud.data.texts.description!!
            val audio = crud.data.resources!!.audio!!

            return NotificationNFCSettings(
                title = title,
                textButton = textButom,
                actionButton = actionButon,
                description = description,
                audio = audio
            )
        } catch (e: Exception) {
            throw MissingValueException()
        }
    }
}
