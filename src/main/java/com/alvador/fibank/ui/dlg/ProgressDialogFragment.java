/*
 * Shows one app-wide modal dialog that serves both as a loading spinner and as a message box with
 * one to three buttons. Each static showLoadingProgress overload first removes the current dialog.
 * It then packs texts and a ProgressDialogType ordinal into an arguments Bundle, attaches click
 * listeners to the new instance and shows it under one fixed tag. onCreate unpacks that Bundle
 * into fields, some of them static and so shared with the next dialog. onCreateDialog then
 * inflates one layout and picks visibility, labels and handlers from the type. Button handlers
 * dismiss through dismissLoadingProgress before calling the caller's listener, and the main button
 * may go on to open an app rating prompt.
 */
package com.alvador.fibank.ui.dlg;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alvador.fibank.ConfigBeans;
import com.alvador.fibank.FibApplication;
import com.alvador.fibank.R;
import com.alvador.fibank.config.Global;
import com.alvador.fibank.db.FibPrefsManager;

/**
 * Every factory below builds an instance the same way: arguments Bundle first, then listeners,
 * then show under PROGRESS_TAG. onCreate and onCreateDialog use only what that Bundle and those
 * setters supplied, plus the static fields.
 */
public class ProgressDialogFragment extends DialogFragment {

    /**
     * Fallback for calls that pass a null FragmentManager. onCreateDialog stores the hosting
     * manager here only for dialogs whose type is not ProgressMessage, so after spinners alone it
     * may still hold the manager of an earlier message dialog, or be null.
     */
    private static FragmentManager mFragmentManager;
    /**
     * The single tag under which every dialog of this class is added; dismissLoadingProgress and
     * isLoadingProgressShown find dialogs only through it.
     */
    private static final String PROGRESS_TAG = "PROGRESS";
    /**
     * Held only on the instance and never in the arguments Bundle, so a fragment rebuilt from its
     * arguments starts with these null; every handler that calls one checks for null first.
     */
    private View.OnClickListener clickListener;
    private View.OnClickListener cancelClickListener;
    private View.OnClickListener additionalButtonClickListener;

    /**
     * ARG_TITLE_KEY and ARG_TITLE_KEY_INT name the same Bundle key, and so do the two message
     * keys. A factory stores either a String or an int there, and onCreate reads both ways. Bundle
     * answers a read of the other type with null or 0, and that decides between the string path
     * and the resource-id path in onCreateDialog.
     */
    private static final String ARG_TITLE_KEY = "title";
    private static final String ARG_TITLE_KEY_INT = "title";
    private static final String ARG_MESSAGE_KEY_INT = "message";
    private static final String ARG_MESSAGE_KEY = "message";
    private static final String ARG_MESSAGE_SMALL_KEY = "small_message";
    /**
     * Holds ProgressDialogType.ordinal(), so the order of the enum constants is part of the
     * argument format.
     */
    private static final String ARG_DLG_TYPE_KEY = "dlg_type";
    private static final String ARG_DISABLE_BACK_BUTTON = "arg_disable_back_button";
    private static final String ARG_DISABLE_BUTTONS = "arg_disable_buttons";
    private static final String ARG_FIRST_BUTTON_MESSAGE_KEY = "arg_first_button_message_key";
    private static final String ARG_SECOND_BUTTON_MESSAGE_KEY = "arg_second_button_message_key";
    private static final String CANCEL_BTN_TEXT = "cancel_btn_text";
    private static final String DONE_BTN_TEXT = "done_btn_text";
    /**
     * Carries the confirm label that onCreate copies into the static confirmBtnText.
     */
    private static final String ARG_OK_KEY = "confirmBtn";
    /**
     * Consulted only inside the LeftGravity branch of onCreateDialog.
     */
    private static final String IS_MSG_HTML = "is_msg_html";
    /**
     * For CancelAccept, true hides the title and swaps the logo image.
     */
    private static final String PROGRESS_IMAGE = "progress_image";


    /**
     * message and messageInt are alternatives: onCreateDialog uses message when it is non-null,
     * and the resource id, 0 when absent, only otherwise.
     */
    private String message;
    /**
     * Static; onCreate overwrites it from each dialog's arguments. It holds the value of the most
     * recently created dialog, and is empty when that dialog's Bundle had no small message.
     */
    private static String smallMessage;
    private int messageInt;
    private int titleInt;
    private String title;
    /**
     * Label of the first vertical button. It also labels the horizontal main button for
     * CustomButtons, CancelAccept, LeftGravitySigning and UserMessage.
     */
    private String firstButtonTextVertical;
    private String additionalButtonTextVertical;
    private boolean isMessageHtml = false;
    private boolean isProgressImage = false;
    private String cancelBtnText;
    private String doneBtnText;
    /**
     * Static, so it outlives the dialog that set it. onCreate rewrites it for each dialog, and the
     * String overloads that take doneBtnText copy its current value into the next Bundle.
     */
    private static String confirmBtnText;
    /**
     * When true, onCreateDialog installs a key listener that swallows BACK.
     */
    private boolean disableBackBtn;
    private boolean disableButtons;


    private static final String ARG_HEADER_KEY = "header";
    /**
     * Public and static. onCreate overwrites it with each dialog's header argument, null when
     * absent, and two String factories copy its current value into the new Bundle, so a value
     * assigned from outside reaches the next dialog those factories build.
     */
    public static String header;

    /**
     * Applied by onCreate only to ProgressMessage dialogs, after the factory's own setCancelable
     * call, so for spinners it decides cancelability over the factory argument. It starts false,
     * and nothing in this class assigns it.
     */
    public static boolean setCancelable;

    /**
     * Main button listener; for MessageWithNoButtons it also receives taps anywhere on the content
     * view.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
    /**
     * Called after dismissal by the cancel-style and Learn More buttons of the types that show
     * them.
     */
    public void setCancelClickListener(View.OnClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
    }
    /**
     * Used only by the additional vertical button of CancelCustomButtons.
     */
    public void setAdditionalButtonClickListener(View.OnClickListener additionalButtonClickListener) {
        this.additionalButtonClickListener = additionalButtonClickListener;
    }

    /**
     * Decoded from the stored ordinal in onCreate; it stays null only when the fragment has no
     * arguments at all.
     */
    private ProgressDialogType dialogType;


    /**
     * Selects layout parts and button wiring in onCreateDialog. Values travel as ordinals, so
     * inserting a constant before an existing one changes what stored numbers mean.
     */
    public enum ProgressDialogType {ProgressMessage, UserMessage, CancelAccept, CancelCustomButtons, CancelPay, CancelUpdate, LeftGravity, MessageWithNoButtons, LeftGravitySigning, CustomButtons, LearnMoreOk, CloseAccMessage, CancelOpenAcc, LeftGravityLearnMore}

    /**
     * The fragment framework recreates fragments through this no-argument constructor, so all
     * content travels in the arguments Bundle and not in constructor parameters.
     */
    public ProgressDialogFragment() {
    }

    /**
     * Spinner built from resource ids: it delegates with ProgressMessage and no listener.
     */
    public static void showLoadingProgress(FragmentManager fragmentManager, int titleInt, int messageInt) {
        showLoadingProgress(fragmentManager, titleInt, messageInt, ProgressDialogType.ProgressMessage);
    }

    public static void showLoadingProgress(FragmentManager fragmentManager, int titleInt, int messageInt, ProgressDialogType type) {
        // The null resolves to the overload taking an OnClickListener, because a boolean parameter
        // cannot take null.
        showLoadingProgress(fragmentManager, titleInt, messageInt, type, null);
    }

    public static void showLoadingProgress(FragmentManager fragmentManager, String titleString, String messageString) {
        showLoadingProgress(fragmentManager, titleString, messageString, ProgressDialogType.ProgressMessage);
    }

    public static void showLoadingProgress(FragmentManager fragmentManager, String titleString, String messageString, ProgressDialogType type) {
        // As above, the null selects the String overload that takes a listener and not the one
        // taking disableButtons.
        showLoadingProgress(fragmentManager, titleString, messageString, type, null);
    }

    public static void showLoadingProgress(FragmentManager fragmentManager, String titleString, String messageString, String firstButtonMessage, View.OnClickListener onClickListener) {
        // Resolves to the nine-parameter String overload with the cancel listener and second
        // button text both null and cancelable true. The result is a UserMessage whose main button
        // shows firstButtonMessage.
        showLoadingProgress(fragmentManager, titleString, messageString, ProgressDialogType.UserMessage, onClickListener, firstButtonMessage, null, null, true);
    }

    /**
     * title is never put into the Bundle, so this dialog shows no title. A null manager falls back
     * to the kept one before the old dialog is removed.
     */
    public static void showLoadingProgress(FragmentManager fragmentManager, String title, String message, ProgressDialogType type, View.OnClickListener onClickListener) {
        if (fragmentManager == null && mFragmentManager != null) {
            fragmentManager = mFragmentManager;
        }
        // The removal transaction is queued on the same manager before show queues its own, so the
        // old dialog goes first.
        dismissLoadingProgress(fragmentManager);
        // A null message becomes the default loader text, so onCreateDialog always takes the
        // string path here.
        if (message == null) {
            message = FibApplication.getAppContext().getString(R.string.loader_dflt_message);
        }
        ProgressDialogFragment dialog = new ProgressDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_MESSAGE_KEY, message);
        bundle.putInt(ARG_DLG_TYPE_KEY, type.ordinal());
        dialog.setArguments(bundle);
        dialog.setClickListener(onClickListener);
        dialog.show(fragmentManager, PROGRESS_TAG);
    }

    /**
     * The only factory that writes a small message, so only dialogs built here can show the second
     * text of LeftGravitySigning. A null message brings the default text and also clears the small
     * message to empty, which keeps that second text hidden.
     */
    public static void showLoadingProgressWithHeader(FragmentManager fragmentManager, String messageString, String smallMessageString, String headerString, String confirmBtnTextString, ProgressDialogType type, View.OnClickListener onClickListener, View.OnClickListener onCancelClickListener, String cancelBtnText, boolean cancelable, boolean disableBackBtn) {
        dismissLoadingProgress(fragmentManager);
        if(messageString==null) {
            messageString = FibApplication.getAppContext().getString(R.string.loader_dflt_message);
            smallMessageString = "";
        }
        ProgressDialogFragment dialog = new ProgressDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CANCEL_BTN_TEXT, cancelBtnText);
        bundle.putString(ARG_MESSAGE_KEY, messageString);
        bundle.putString(ARG_MESSAGE_SMALL_KEY, smallMessageString);
        bundle.putInt(ARG_DLG_TYPE_KEY, type.ordinal());
        bundle.putBoolean(ARG_DISABLE_BACK_BUTTON, disableBackBtn);
        bundle.putString(ARG_HEADER_KEY, headerString);
        bundle.putString(ARG_OK_KEY, confirmBtnTextString);
        // Applied before show; for ProgressMessage, onCreate replaces it with the static
        // setCancelable flag.
        dialog.setCancelable(cancelable);
        dialog.setArguments(bundle);
        dialog.setClickListener(onClickListener);
        dialog.setCancelClickListener(onCancelClickListener);
        dialog.show(fragmentManager, PROGRESS_TAG);
    }

    public static void showLoadingProgress(FragmentManager fragmentManager, int titleInt, int messageInt, String firstButtonMessage, View.OnClickListener onClickListener) {
        // Resolves to the nine-parameter int overload, with the cancel listener and second text
        // null and cancelable true.
        showLoadingProgress(fragmentManager, titleInt, messageInt, ProgressDialogType.UserMessage, onClickListener, firstButtonMessage, null, null, true);
    }

    /**
     * titleInt is not stored, so onCreate reads 0 and onCreateDialog empties and hides the title.
     */
    public static void showLoadingProgress(FragmentManager fragmentManager, int titleInt, int messageInt, ProgressDialogType type, View.OnClickListener onClickListener) {
        dismissLoadingProgress(fragmentManager);

        // An id of 0 means no message was given and becomes R.string.loader_dflt_message. Any
        // other id passes through unchanged.
        int message = messageInt == 0 ? R.string.loader_dflt_message : messageInt;

        ProgressDialogFragment dialog = new ProgressDialogFragment();
        Bundle bundle = new Bundle();
        // Stored as an int under the shared message key, so onCreate's string read of that key
        // yields null and onCreateDialog shows the resource text.
        bundle.putInt(ARG_MESSAGE_KEY_INT, message);
        bundle.putInt(ARG_DLG_TYPE_KEY, type.ordinal());
        dialog.setArguments(bundle);
        dialog.setClickListener(onClickListener);
        dialog.show(fragmentManager, PROGRESS_TAG);
    }

    /**
     * Stores titleInt as well; the title view is visible only when the type is CancelAccept.
     */
    public static void showLoadingProgress(FragmentManager fragmentManager, int titleInt, int messageInt, ProgressDialogType type, View.OnClickListener onClickListener, boolean dialogCancelable) {
        dismissLoadingProgress(fragmentManager);

        int message = messageInt == 0 ? R.string.loader_dflt_message : messageInt;

        ProgressDialogFragment dialog = new ProgressDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_MESSAGE_KEY_INT, message);
        bundle.putInt(ARG_TITLE_KEY_INT, titleInt);
        bundle.putInt(ARG_DLG_TYPE_KEY, type.ordinal());
        dialog.setCancelable(dialogCancelable);
        dialog.setArguments(bundle);
        dialog.setClickListener(onClickListener);
        dialog.show(fragmentManager, PROGRESS_TAG);
    }

    /**
     * Adds disableBackBtn, which makes onCreateDialog install the BACK-swallowing key listener.
     */
    public static void showLoadingProgress(FragmentManager fragmentManager, int titleInt, int messageInt, ProgressDialogType type, View.OnClickListener onClickListener, boolean dialogCancelable, boolean disableBackBtn) {
        dismissLoadingProgress(fragmentManager);

        int message = messageInt == 0 ? R.string.loader_dflt_message : messageInt;

        ProgressDialogFragment dialog = new ProgressDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_MESSAGE_KEY_INT, message);
        bundle.putInt(ARG_TITLE_KEY_INT, titleInt);
        bundle.putInt(ARG_DLG_TYPE_KEY, type.ordinal());
        bundle.putBoolean(ARG_DISABLE_BACK_BUTTON, disableBackBtn);
        dialog.setCancelable(dialogCancelable);
        dialog.setArguments(bundle);
        dialog.setClickListener(onClickListener);
        dialog.show(fragmentManager, PROGRESS_TAG);
    }
    /**
     * For CancelAccept, CancelPay and CancelUpdate the cancel button appears only when
     * cancelBtnText is non-null. LeftGravitySigning, CustomButtons and CancelOpenAcc always show
     * it.
     */
    public static void showLoadingProgress(FragmentManager fragmentManager, int titleInt, int messageInt, ProgressDialogType type, View.OnClickListener clickListener, View.OnClickListener cancelClickListener, String cancelBtnText, boolean cancelable, boolean disableBackBtn) {
        dismissLoadingProgress(fragmentManager);

        int message = messageInt == 0 ? R.string.loader_dflt_message : messageInt;
        ProgressDialogFragment dialog = new ProgressDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CANCEL_BTN_TEXT, cancelBtnText);
        bundle.putInt(ARG_MESSAGE_KEY_INT, message);
        bundle.putInt(ARG_TITLE_KEY_INT, titleInt);
        bundle.putInt(ARG_DLG_TYPE_KEY, type.ordinal());
        bundle.putBoolean(ARG_DISABLE_BACK_BUTTON, disableBackBtn);
        dialog.setCancelable(cancelable);
        dialog.setArguments(bundle);
        dialog.setClickListener(clickListener);
        dialog.setCancelClickListener(cancelClickListener);
        dialog.show(fragmentManager, PROGRESS_TAG);
    }

    /**
     * Adds doneBtnText. For types that reach the final else of the label chain in onCreateDialog,
     * it replaces the default OK text on the main button.
     */
    public static void showLoadingProgress(FragmentManager fragmentManager, int titleInt, int messageInt,
                                           ProgressDialogType type, View.OnClickListener clickListener,
                                           View.OnClickListener cancelClickListener, String cancelBtnText,
                                           String doneBtnText, boolean cancelable, boolean disableBackBtn) {
        dismissLoadingProgress(fragmentManager);

        final int message = messageInt == 0 ? R.string.loader_dflt_message : messageInt;
        final ProgressDialogFragment dialog = new ProgressDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CANCEL_BTN_TEXT, cancelBtnText);
        bundle.putString(DONE_BTN_TEXT, doneBtnText);
        bundle.putInt(ARG_MESSAGE_KEY_INT, message);
        bundle.putInt(ARG_TITLE_KEY_INT, titleInt);
        bundle.putInt(ARG_DLG_TYPE_KEY, type.ordinal());
        bundle.putBoolean(ARG_DISABLE_BACK_BUTTON, disableBackBtn);
        dialog.setCancelable(cancelable);
        dialog.setArguments(bundle);
        dialog.setClickListener(clickListener);
        dialog.setCancelClickListener(cancelClickListener);
        dialog.show(fragmentManager, PROGRESS_TAG);
    }

    /**
     * Back is always blocked and cancelable is always true here, whatever disableButtons is. No
     * listener is attached, so the main button only dismisses and may start the rating prompt.
     */
    public static void showLoadingProgress(FragmentManager fragmentManager, int titleInt, int messageInt, ProgressDialogType type, boolean disableButtons) {
        dismissLoadingProgress(fragmentManager);

        int message = messageInt == 0 ? R.string.loader_dflt_message : messageInt;

        ProgressDialogFragment dialog = new ProgressDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_MESSAGE_KEY_INT, message);
        bundle.putInt(ARG_TITLE_KEY_INT, titleInt);
        bundle.putInt(ARG_DLG_TYPE_KEY, type.ordinal());
        bundle.putBoolean(ARG_DISABLE_BACK_BUTTON, true);
        bundle.putBoolean(ARG_DISABLE_BUTTONS, disableButtons);
        dialog.setCancelable(true);

        dialog.setArguments(bundle);
        dialog.show(fragmentManager, PROGRESS_TAG);
    }

    /**
     * Three-button form: clickListener serves the first vertical button, standClickListener the
     * additional one and cancelClickListener the vertical cancel. The vertical buttons are wired
     * only for CancelCustomButtons, where cancel always shows and the other two show only when
     * their text is non-null.
     */
    public static void showLoadingProgress(FragmentManager fragmentManager, int titleInt, int messageInt, ProgressDialogType type, View.OnClickListener clickListener, String firstButtonTextVertical, View.OnClickListener standClickListener, String secondButtonTextVertical, View.OnClickListener cancelClickListener, boolean cancelable) {
        dismissLoadingProgress(fragmentManager);

        int message = messageInt == 0 ? R.string.loader_dflt_message : messageInt;
        ProgressDialogFragment dialog = new ProgressDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_MESSAGE_KEY_INT, message);
        bundle.putInt(ARG_TITLE_KEY_INT, titleInt);
        bundle.putString(ARG_FIRST_BUTTON_MESSAGE_KEY, firstButtonTextVertical);
        bundle.putString(ARG_SECOND_BUTTON_MESSAGE_KEY, secondButtonTextVertical);
        bundle.putInt(ARG_DLG_TYPE_KEY, type.ordinal());
        dialog.setCancelable(cancelable);
        dialog.setArguments(bundle);
        dialog.setClickListener(clickListener);
        dialog.setCancelClickListener(cancelClickListener);
        dialog.setAdditionalButtonClickListener(standClickListener);
        dialog.show(fragmentManager, PROGRESS_TAG);
    }

    /**
     * Two vertical texts without an additional listener, so a tap on the additional button, when
     * shown, only dismisses.
     */
    public static void showLoadingProgress(FragmentManager fragmentManager, int titleInt, int messageInt, ProgressDialogType type, View.OnClickListener clickListener, String firstButtonTextVertical, View.OnClickListener cancelClickListener, String secondButtonTextVertical, boolean cancelable) {
        dismissLoadingProgress(fragmentManager);

        int message = messageInt == 0 ? R.string.loader_dflt_message : messageInt;
        ProgressDialogFragment dialog = new ProgressDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_MESSAGE_KEY_INT, message);
        bundle.putInt(ARG_TITLE_KEY_INT, titleInt);
        bundle.putString(ARG_FIRST_BUTTON_MESSAGE_KEY, firstButtonTextVertical);
        bundle.putString(ARG_SECOND_BUTTON_MESSAGE_KEY, secondButtonTextVertical);
        bundle.putInt(ARG_DLG_TYPE_KEY, type.ordinal());
        dialog.setCancelable(cancelable);
        dialog.setArguments(bundle);
        dialog.setClickListener(clickListener);
        dialog.setCancelClickListener(cancelClickListener);
        dialog.show(fragmentManager, PROGRESS_TAG);
    }

    /**
     * header and confirmBtnText come from the static fields, that is, whatever the last onCreate
     * read or a caller assigned to header. The smallMessage assignment does not reach the new
     * dialog, because its onCreate reassigns that field from its own Bundle.
     */
    public static void showLoadingProgress(FragmentManager fragmentManager, String titleString, String messageString, ProgressDialogType type, View.OnClickListener onClickListener, View.OnClickListener cancelClickListener, String cancelBtnText, String doneBtnText, boolean cancelable, boolean disableBackBtn) {
        if (fragmentManager == null && mFragmentManager != null) {
            fragmentManager = mFragmentManager;
        }
        dismissLoadingProgress(fragmentManager);
        if (messageString == null) {
            messageString = FibApplication.getAppContext().getString(R.string.loader_dflt_message);
            smallMessage = "";
        }
        ProgressDialogFragment dialog = new ProgressDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CANCEL_BTN_TEXT, cancelBtnText);
        bundle.putString(DONE_BTN_TEXT, doneBtnText);
        bundle.putString(ARG_MESSAGE_KEY, messageString);
        bundle.putString(ARG_TITLE_KEY, titleString);
        bundle.putInt(ARG_DLG_TYPE_KEY, type.ordinal());
        bundle.putBoolean(ARG_DISABLE_BACK_BUTTON, disableBackBtn);
        bundle.putString(ARG_HEADER_KEY, header);
        bundle.putString(ARG_OK_KEY, confirmBtnText);
        // onCreate reads the same value again from the Bundle, and a recreated fragment relies on
        // that read.
        dialog.disableBackBtn = disableBackBtn;
        dialog.setCancelable(cancelable);
        dialog.setArguments(bundle);
        dialog.setClickListener(onClickListener);
        dialog.setCancelClickListener(cancelClickListener);
        dialog.show(fragmentManager, PROGRESS_TAG);
    }

    /**
     * Same as the previous overload, plus the flag that, for CancelAccept, hides the title and
     * switches the logo image.
     */
    public static void showLoadingProgress(FragmentManager fragmentManager, String titleString, String messageString, ProgressDialogType type, View.OnClickListener onClickListener, View.OnClickListener cancelClickListener, String cancelBtnText, String doneBtnText, boolean cancelable, boolean disableBackBtn, boolean isProgressImage) {
        if (fragmentManager == null && mFragmentManager != null) {
            fragmentManager = mFragmentManager;
        }
        dismissLoadingProgress(fragmentManager);
        if(messageString==null) {
            messageString = FibApplication.getAppContext().getString(R.string.loader_dflt_message);
            smallMessage = "";
        }
        ProgressDialogFragment dialog = new ProgressDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CANCEL_BTN_TEXT, cancelBtnText);
        bundle.putString(DONE_BTN_TEXT, doneBtnText);
        bundle.putString(ARG_MESSAGE_KEY, messageString);
        bundle.putString(ARG_TITLE_KEY, titleString);
        bundle.putInt(ARG_DLG_TYPE_KEY, type.ordinal());
        bundle.putBoolean(ARG_DISABLE_BACK_BUTTON, disableBackBtn);
        bundle.putString(ARG_HEADER_KEY, header);
        bundle.putString(ARG_OK_KEY, confirmBtnText);
        bundle.putBoolean(PROGRESS_IMAGE, isProgressImage);
        dialog.disableBackBtn = disableBackBtn;
        dialog.setCancelable(cancelable);
        dialog.setArguments(bundle);
        dialog.setClickListener(onClickListener);
        dialog.setCancelClickListener(cancelClickListener);
        dialog.show(fragmentManager, PROGRESS_TAG);
    }

    /**
     * String counterpart of the disableButtons overload: back always blocked, cancelable always
     * true, no listener.
     */
    public static void showLoadingProgress(FragmentManager fragmentManager, String titleString, String messageString, ProgressDialogType type, boolean disableButtons) {
        dismissLoadingProgress(fragmentManager);
        if (messageString == null) {
            messageString = FibApplication.getAppContext().getString(R.string.loader_dflt_message);
        }

        ProgressDialogFragment dialog = new ProgressDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_MESSAGE_KEY, messageString);
        bundle.putString(ARG_TITLE_KEY, titleString);
        bundle.putInt(ARG_DLG_TYPE_KEY, type.ordinal());
        bundle.putBoolean(ARG_DISABLE_BACK_BUTTON, true);
        bundle.putBoolean(ARG_DISABLE_BUTTONS, disableButtons);
        dialog.setCancelable(true);
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, PROGRESS_TAG);
    }

    /**
     * Message-only form with no title; isMessageHtml has an effect only for the LeftGravity types.
     */
    public static void showLoadingProgress(FragmentManager fragmentManager, String messageString, ProgressDialogType type, boolean isMessageHtml, View.OnClickListener onClickListener) {
        dismissLoadingProgress(fragmentManager);
        if (messageString == null) {
            messageString = FibApplication.getAppContext().getString(R.string.loader_dflt_message);
        }
        ProgressDialogFragment dialog = new ProgressDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_MESSAGE_KEY, messageString);
        bundle.putBoolean(IS_MSG_HTML, isMessageHtml);
        bundle.putInt(ARG_DLG_TYPE_KEY, type.ordinal());
        dialog.setArguments(bundle);
        dialog.setClickListener(onClickListener);
        dialog.show(fragmentManager, PROGRESS_TAG);
    }

    /**
     * String form with a cancel label and listener; the cancel button's visibility follows the
     * same per-type rules as the int form.
     */
    public static void showLoadingProgress(FragmentManager fragmentManager, String titleString, String messageString, ProgressDialogType type, View.OnClickListener clickListener, View.OnClickListener cancelClickListener, String cancelBtnText, boolean cancelable, boolean disableBackBtn) {
        if (fragmentManager == null && mFragmentManager != null) {
            fragmentManager = mFragmentManager;
        }
        dismissLoadingProgress(fragmentManager);
        if (messageString == null) {
            messageString = FibApplication.getAppContext().getString(R.string.loader_dflt_message);
        }
        ProgressDialogFragment dialog = new ProgressDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CANCEL_BTN_TEXT, cancelBtnText);
        bundle.putString(ARG_MESSAGE_KEY, messageString);
        bundle.putString(ARG_TITLE_KEY, titleString);
        bundle.putInt(ARG_DLG_TYPE_KEY, type.ordinal());
        bundle.putBoolean(ARG_DISABLE_BACK_BUTTON, disableBackBtn);
        dialog.setCancelable(cancelable);
        dialog.setArguments(bundle);
        dialog.setClickListener(clickListener);
        dialog.setCancelClickListener(cancelClickListener);
        dialog.show(fragmentManager, PROGRESS_TAG);
    }

    /**
     * Minimal String form with a title, one listener and cancelability; it adds no back-button
     * flag.
     */
    public static void showLoadingProgress(FragmentManager fragmentManager, String titleString, String messageString, ProgressDialogType type, View.OnClickListener clickListener, boolean cancelable) {
        if (fragmentManager == null && mFragmentManager != null) {
            fragmentManager = mFragmentManager;
        }
        dismissLoadingProgress(fragmentManager);
        if (messageString == null) {
            messageString = FibApplication.getAppContext().getString(R.string.loader_dflt_message);
        }
        ProgressDialogFragment dialog = new ProgressDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_MESSAGE_KEY, messageString);
        bundle.putString(ARG_TITLE_KEY, titleString);
        bundle.putInt(ARG_DLG_TYPE_KEY, type.ordinal());
        dialog.setCancelable(cancelable);
        dialog.setArguments(bundle);
        dialog.setClickListener(clickListener);
        dialog.show(fragmentManager, PROGRESS_TAG);
    }

    /**
     * Adds the back-button flag to the previous form.
     */
    public static void showLoadingProgress(FragmentManager fragmentManager, String titleString, String messageString, ProgressDialogType type, View.OnClickListener clickListener, boolean cancelable, boolean disableBackBtn) {
        if (fragmentManager == null && mFragmentManager != null) {
            fragmentManager = mFragmentManager;
        }
        dismissLoadingProgress(fragmentManager);
        if (messageString == null) {
            messageString = FibApplication.getAppContext().getString(R.string.loader_dflt_message);
        }
        ProgressDialogFragment dialog = new ProgressDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_MESSAGE_KEY, messageString);
        bundle.putString(ARG_TITLE_KEY, titleString);
        bundle.putInt(ARG_DLG_TYPE_KEY, type.ordinal());
        bundle.putBoolean(ARG_DISABLE_BACK_BUTTON, disableBackBtn);
        dialog.setCancelable(cancelable);
        dialog.setArguments(bundle);
        dialog.setClickListener(clickListener);
        dialog.show(fragmentManager, PROGRESS_TAG);
    }

    /**
     * String counterpart of the three-button form: the listeners map to the first, additional and
     * cancel vertical buttons.
     */
    public static void showLoadingProgress(FragmentManager fragmentManager, String titleString, String messageString, ProgressDialogType type, View.OnClickListener clickListener, String firstButtonTextVertical, View.OnClickListener standClickListener, String secondButtonTextVertical, View.OnClickListener cancelClickListener, boolean cancelable) {
        if (fragmentManager == null && mFragmentManager != null) {
            fragmentManager = mFragmentManager;
        }
        dismissLoadingProgress(fragmentManager);
        if (messageString == null) {
            messageString = FibApplication.getAppContext().getString(R.string.loader_dflt_message);
        }
        ProgressDialogFragment dialog = new ProgressDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_MESSAGE_KEY, messageString);
        bundle.putString(ARG_TITLE_KEY, titleString);
        bundle.putString(ARG_FIRST_BUTTON_MESSAGE_KEY, firstButtonTextVertical);
        bundle.putString(ARG_SECOND_BUTTON_MESSAGE_KEY, secondButtonTextVertical);
        bundle.putInt(ARG_DLG_TYPE_KEY, type.ordinal());
        dialog.setCancelable(cancelable);
        dialog.setArguments(bundle);
        dialog.setClickListener(clickListener);
        dialog.setCancelClickListener(cancelClickListener);
        dialog.setAdditionalButtonClickListener(standClickListener);
        dialog.show(fragmentManager, PROGRESS_TAG);
    }

    /**
     * Target of the convenience overload with one button label; cancelClickListener and
     * secondButtonTextVertical may be null.
     */
    public static void showLoadingProgress(FragmentManager fragmentManager, String titleString, String messageString, ProgressDialogType type, View.OnClickListener clickListener, String firstButtonTextVertical, View.OnClickListener cancelClickListener, String secondButtonTextVertical, boolean cancelable) {
        if (fragmentManager == null && mFragmentManager != null) {
            fragmentManager = mFragmentManager;
        }
        dismissLoadingProgress(fragmentManager);
        if (messageString == null) {
            messageString = FibApplication.getAppContext().getString(R.string.loader_dflt_message);
        }
        ProgressDialogFragment dialog = new ProgressDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_MESSAGE_KEY, messageString);
        bundle.putString(ARG_TITLE_KEY, titleString);
        bundle.putString(ARG_FIRST_BUTTON_MESSAGE_KEY, firstButtonTextVertical);
        bundle.putString(ARG_SECOND_BUTTON_MESSAGE_KEY, secondButtonTextVertical);
        bundle.putInt(ARG_DLG_TYPE_KEY, type.ordinal());
        dialog.setCancelable(cancelable);
        dialog.setArguments(bundle);
        dialog.setClickListener(clickListener);
        dialog.setCancelClickListener(cancelClickListener);
        dialog.show(fragmentManager, PROGRESS_TAG);
    }

    /**
     * titleString is shown as the message, not as a title. btnText fills both the confirm and the
     * first-button keys, so it labels the main button for CustomButtons, CancelAccept,
     * LeftGravitySigning and UserMessage.
     */
    public static void showLoadingProgress(FragmentManager fragmentManager, String titleString, ProgressDialogType type, String cancelBtnText,  String btnText, View.OnClickListener onClickListener, boolean cancelable) {
        dismissLoadingProgress(fragmentManager);
        if (titleString == null) {
            titleString = FibApplication.getAppContext().getString(R.string.loader_dflt_message);
        }
        ProgressDialogFragment dialog = new ProgressDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_MESSAGE_KEY, titleString);
        bundle.putString(CANCEL_BTN_TEXT, cancelBtnText);
        bundle.putString(ARG_OK_KEY, btnText);
        bundle.putString(ARG_FIRST_BUTTON_MESSAGE_KEY, btnText);
        bundle.putInt(ARG_DLG_TYPE_KEY, type.ordinal());
        dialog.setCancelable(cancelable);
        dialog.setArguments(bundle);
        dialog.setClickListener(onClickListener);
        dialog.show(fragmentManager, PROGRESS_TAG);
    }

    /**
     * Accepts a null argument by using the kept manager; with neither, nothing happens.
     * commitAllowingStateLoss lets the removal run even after the host saved its state, and the
     * removal takes effect asynchronously.
     */
    public static void dismissLoadingProgress(FragmentManager fragmentManager) {
        if (fragmentManager == null && mFragmentManager != null) {
            fragmentManager = mFragmentManager;
        }
        if (fragmentManager != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The newest under the tag goes, and with it the loaders shown before it in the same pass (they stack).
            Fragment newest = fragmentManager.findFragmentByTag(PROGRESS_TAG);
            for (Fragment prev : fragmentManager.getFragments()) {
                Bundle args = prev.getArguments();
                // ProgressMessage has ordinal 0, so the -1 default keeps a tagged fragment without
                // a type key from matching. Such a fragment is removed only when it is the one
                // findFragmentByTag returned.
                if (PROGRESS_TAG.equals(prev.getTag()) && (prev == newest || args != null && args.getInt(ARG_DLG_TYPE_KEY, -1) == ProgressDialogType.ProgressMessage.ordinal())) {
                    transaction.remove(prev);
                }
            }
            // Committed even when nothing matched, in which case the transaction is empty.
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * fragManager must not be null; unlike dismissLoadingProgress there is no fallback to the kept
     * manager. Any fragment under the tag counts, whatever its type.
     */
    static public boolean isLoadingProgressShown(FragmentManager fragManager) {
        return (fragManager.findFragmentByTag(PROGRESS_TAG) != null);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    /**
     * Copies the arguments into fields before onCreateDialog runs. Keys a factory did not set read
     * as null, false or 0, and without arguments nothing is copied.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The static header is replaced for every dialog, with null when the Bundle has none.
            header = getArguments().getString(ARG_HEADER_KEY);
            message = getArguments().getString(ARG_MESSAGE_KEY);
            messageInt = getArguments().getInt(ARG_MESSAGE_KEY_INT);
            titleInt = getArguments().getInt(ARG_TITLE_KEY_INT);
            title = getArguments().getString(ARG_TITLE_KEY);
            isMessageHtml = getArguments().getBoolean(IS_MSG_HTML);
            firstButtonTextVertical = getArguments().getString(ARG_FIRST_BUTTON_MESSAGE_KEY);
            cancelBtnText = getArguments().getString(CANCEL_BTN_TEXT);
            confirmBtnText = getArguments().getString(ARG_OK_KEY);
            doneBtnText = getArguments().getString(DONE_BTN_TEXT);
            additionalButtonTextVertical = getArguments().getString(ARG_SECOND_BUTTON_MESSAGE_KEY);
            // Turns the ordinal back into a constant; an absent key reads 0, which is
            // ProgressMessage.
            dialogType = ProgressDialogType.values()[getArguments().getInt(ARG_DLG_TYPE_KEY)];
            disableBackBtn = getArguments().getBoolean(ARG_DISABLE_BACK_BUTTON);
            disableButtons = getArguments().getBoolean(ARG_DISABLE_BUTTONS);
            isProgressImage = getArguments().getBoolean(PROGRESS_IMAGE);
            // onCreate runs after the factory's setCancelable call, so for spinners this static
            // value wins. Example: a ProgressMessage built with cancelable true still ends up
            // non-cancelable while the flag is false.
            if(dialogType==ProgressDialogType.ProgressMessage){
                setCancelable(setCancelable);
            }
            // Assigned for every dialog, so a factory that supplies no small message leaves the
            // shared field empty.
            smallMessage = getArguments().getString(ARG_MESSAGE_SMALL_KEY, "");
        }
    }

    /**
     * Builds an AlertDialog around R.layout.loader_view and adapts it in passes: message, title,
     * vertical labels, spinner versus logo with type-specific buttons, and finally the BACK key.
     * Later passes may overwrite what earlier ones set on the same view, so the last assignment
     * decides what is shown.
     */
    @Override
    public AlertDialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.PopupThemeNew);
        // Inflated without a parent, because the builder hosts the view through setView.
        View view = getActivity().getLayoutInflater().inflate(R.layout.loader_view, null);
        builder.setView(view);

        // The dialog is created before the view is adapted; it keeps the same view object, so the
        // later changes still appear.
        AlertDialog dialog = builder.create();

        // A string message hides the please-wait text and shows the description; a resource
        // message only sets the description text.
        if (message != null) {
            TextView pl_wait = (TextView) view.findViewById(R.id.pleaseWait);
            pl_wait.setVisibility(View.GONE);
            view.findViewById(R.id.description).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.description)).setText(message);
        } else if (messageInt != 0) {
            ((TextView) view.findViewById(R.id.description)).setText(messageInt);
        }
        // With no title id the title text is emptied; a string title, if present, is set again
        // further down.
        if (titleInt == 0) {
            ((TextView) view.findViewById(R.id.title)).setText(null);
        }


        if (message != null) {
            // The three LeftGravity types left-align the message and make links in it clickable
            // through LinkMovementMethod.
            if (dialogType == ProgressDialogType.LeftGravity || dialogType == ProgressDialogType.LeftGravitySigning || dialogType == ProgressDialogType.LeftGravityLearnMore) {
                ((TextView) view.findViewById(R.id.description)).setGravity(Gravity.LEFT);
                ((TextView) view.findViewById(R.id.description)).setMovementMethod(LinkMovementMethod.getInstance());

                // The header appears only when it is non-empty, and only for these types; every
                // other type hides it in the else branch below.
                if (header != null && !header.isEmpty()) {
                    ((TextView) view.findViewById(R.id.header)).setVisibility(View.VISIBLE);
                    ((TextView) view.findViewById(R.id.header)).setText(header);
                }

                // Whichever is chosen here, the end of this branch sets the message once more
                // through Html.fromHtml, so these types always show it HTML-parsed.
                if (isMessageHtml) {
                    ((TextView) view.findViewById(R.id.description)).setText(Html.fromHtml(message));
                } else {
                    ((TextView) view.findViewById(R.id.description)).setText(message);
                }

                // Small text appears only for LeftGravitySigning. An empty or missing value hides
                // it again.
                if (dialogType == ProgressDialogType.LeftGravitySigning) {
                    view.findViewById(R.id.description_small).setVisibility(View.VISIBLE);
                    ((TextView) view.findViewById(R.id.description_small)).setMovementMethod(LinkMovementMethod.getInstance());
                    ((TextView) view.findViewById(R.id.description_small)).setText(Html.fromHtml(smallMessage));
                    ((TextView) view.findViewById(R.id.description_small)).setGravity(Gravity.LEFT);

                    if("".equals(smallMessage)) {
                        view.findViewById(R.id.description_small).setVisibility(View.GONE);
                    }

                } else {
                    // LeftGravity and LeftGravityLearnMore hide the small text, use size 15 for
                    // the message and replace the top image.
                    view.findViewById(R.id.description_small).setVisibility(View.GONE);
                    ((TextView) view.findViewById(R.id.description)).setTextSize(15);
                    ((ImageView) view.findViewById(R.id.image_view)).setImageDrawable(getResources().getDrawable(R.drawable.psd2_fib_logo));
                }
                ((TextView) view.findViewById(R.id.description)).setText(Html.fromHtml(message));

            } else {
                ((TextView) view.findViewById(R.id.description)).setText(message);
                // Other types keep the layout's alignment and hide both the header and the small
                // text.
                view.findViewById(R.id.header).setVisibility(View.GONE);
                view.findViewById(R.id.description_small).setVisibility(View.GONE);
            }
        }

        // A string title wins over a title id. Either way the title view is visible only for
        // CancelAccept, although its text is set for the other types too.
        if (title != null) {
            TextView textView = ((TextView) view.findViewById(R.id.title));

            if (dialogType == ProgressDialogType.CancelAccept) {
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
            }
            textView.setText(title);
        } else if (titleInt != 0) {
            TextView textView = ((TextView) view.findViewById(R.id.title));

            if (dialogType == ProgressDialogType.CancelAccept) {
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
            }
            textView.setText(titleInt);
        } else if (title == null) {
            ((TextView) view.findViewById(R.id.title)).setVisibility(View.GONE);
        }

        // Vertical labels are set for every type; only the CancelCustomButtons branch decides
        // whether those buttons are shown.
        if (firstButtonTextVertical != null) {
            ((TextView) view.findViewById(R.id.btn_vertical)).setText(firstButtonTextVertical);
        }

        if (additionalButtonTextVertical != null) {
            ((TextView) view.findViewById(R.id.additionalButton_vertical)).setText(additionalButtonTextVertical);
        }

        // A spinner shows the success loader and nothing else from the lower part. No buttons are
        // wired, and the kept manager is not updated.
        if (dialogType == ProgressDialogType.ProgressMessage) {

            view.findViewById(R.id.successLoader).setVisibility(View.VISIBLE);
            view.findViewById(R.id.iv_logo_loader_view).setVisibility(View.GONE);

        } else {
            // Every other type gets the logo view and a fixed image; the type branches that follow
            // add their own buttons and colours.
            view.findViewById(R.id.successLoader).setVisibility(View.GONE);
            view.findViewById(R.id.iv_logo_loader_view).setVisibility(View.VISIBLE);

            ImageView imageView = (ImageView) view.findViewById(R.id.image_view);
            imageView.setImageResource(R.drawable.ic_logo_loader_6);

            ImageView logoLoaderView = (ImageView) view.findViewById(R.id.iv_logo_loader_view);

            // For CancelAccept the logo depends on the progress-image flag, which also hides the
            // title that the title pass had made visible.
            if (dialogType == ProgressDialogType.CancelAccept) {
                if (isProgressImage){
                    view.findViewById(R.id.title).setVisibility(View.GONE);
                    logoLoaderView.setImageResource(R.drawable.ic_star_for_primary);
                } else {
                    logoLoaderView.setImageResource(R.drawable.ic_fibank_new_logo);
                }
            }

            // LeftGravitySigning hides the image and recolours both horizontal buttons.
            if (dialogType == ProgressDialogType.LeftGravitySigning) {
                imageView.setVisibility(View.GONE);
                ((TextView) view.findViewById(R.id.cancel_btn)).setTextColor(getResources().getColor(R.color.actionbar_bckgr));
                ((TextView) view.findViewById(R.id.btn)).setTextColor(getResources().getColor(R.color.white));
            }

            // CustomButtons: cancel dismisses and then calls cancelClickListener. The listener
            // assigned to btn here is replaced later by the shared one, which also calls
            // clickListener after dismissing.
            if(dialogType == ProgressDialogType.CustomButtons) {

                Button cancelBtn = ((Button) view.findViewById(R.id.cancel_btn));
                Button btn = ((Button) view.findViewById(R.id.btn));
                cancelBtn.setText(cancelBtnText);
                btn.setText(firstButtonTextVertical);

                cancelBtn.setVisibility(View.VISIBLE);
                // Like every handler below, it dismisses first and then calls the caller's
                // listener, so the listener runs with the removal already queued.
                cancelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissLoadingProgress(getFragmentManager());
                        if (cancelClickListener != null) {
                            cancelClickListener.onClick(v);
                        }
                    }
                });

                btn.setVisibility(View.VISIBLE);
                btn.setOnClickListener(clickListener);

            }

            // For these three types the cancel button and the done label are set only when
            // cancelBtnText is non-null; the shared label chain below sets the main button label
            // again.
            if (dialogType == ProgressDialogType.CancelAccept || dialogType == ProgressDialogType.CancelPay || dialogType == ProgressDialogType.CancelUpdate) {

                Button cancelBtn = ((Button) view.findViewById(R.id.cancel_btn));

                if (cancelBtnText != null) {
                    cancelBtn.setText(cancelBtnText);
                    cancelBtn.setVisibility(View.VISIBLE);
                    cancelBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismissLoadingProgress(getFragmentManager());
                            if (cancelClickListener != null) {
                                cancelClickListener.onClick(v);
                            }
                        }
                    });
                    if (doneBtnText != null) {
                        Button doneBtn = ((Button) view.findViewById(R.id.btn));
                        doneBtn.setText(doneBtnText);
                    }
                }

            }
            // The cancel button shows whatever its text. Null texts keep the layout's labels here,
            // but confirmBtnText is applied to btn once more further down, null included.
            if(dialogType== ProgressDialogType.LeftGravitySigning){
                Button cancelBtn = ((Button) view.findViewById(R.id.cancel_btn));
                Button Btn = ((Button) view.findViewById(R.id.btn));
                if(cancelBtnText!=null) {
                    cancelBtn.setText(cancelBtnText);
                }
                if(confirmBtnText!=null) {
                    Btn.setText(confirmBtnText);
                }
                cancelBtn.setVisibility(View.VISIBLE);
                cancelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissLoadingProgress(getFragmentManager());
                        if (cancelClickListener != null) {
                            cancelClickListener.onClick(v);
                        }
                    }
                });
            }
            // CancelOpenAcc always shows cancel, which dismisses and calls cancelClickListener;
            // its main label is fixed further down.
            if(dialogType == ProgressDialogType.CancelOpenAcc) {

                Button cancelBtn = ((Button) view.findViewById(R.id.cancel_btn));
                Button btn = ((Button) view.findViewById(R.id.btn));

                cancelBtn.setTextColor(getResources().getColor(R.color.primary_dark_blue));
                btn.setTextColor(getResources().getColor(R.color.white));

                cancelBtn.setVisibility(View.VISIBLE);
                cancelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissLoadingProgress(getFragmentManager());
                        if (cancelClickListener != null) {
                            cancelClickListener.onClick(v);
                        }
                    }
                });
            }

            // The OK slot gets R.string.ok_dobre, and the cancel slot becomes a Learn More button
            // that calls cancelClickListener after dismissing.
            if(dialogType == ProgressDialogType.LearnMoreOk) {
                Button okBtn = ((Button) view.findViewById(R.id.btn));
                okBtn.setTextColor(getResources().getColor(R.color.white));
                okBtn.setText(getString(R.string.ok_dobre));
                okBtn.setVisibility(View.VISIBLE);
                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissLoadingProgress(getFragmentManager());

                    }
                });
                Button cancelBtn = ((Button) view.findViewById(R.id.cancel_btn));
                cancelBtn.setText(getString(R.string.learn_more));
                cancelBtn.setTextColor(getResources().getColor(R.color.primary_dark_blue));

                cancelBtn.setVisibility(View.VISIBLE);
                cancelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissLoadingProgress(getFragmentManager());
                        if (cancelClickListener != null) {
                            cancelClickListener.onClick(v);
                        }
                    }
                });
            }

            // Same wiring as LearnMoreOk without the custom text colours.
            if(dialogType == ProgressDialogType.LeftGravityLearnMore) {
                Button okBtn = ((Button) view.findViewById(R.id.btn));
                okBtn.setText(getString(R.string.ok_dobre));
                okBtn.setVisibility(View.VISIBLE);
                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissLoadingProgress(getFragmentManager());

                    }
                });
                Button cancelBtn = ((Button) view.findViewById(R.id.cancel_btn));
                cancelBtn.setText(getString(R.string.learn_more));

                cancelBtn.setVisibility(View.VISIBLE);
                cancelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissLoadingProgress(getFragmentManager());
                        if (cancelClickListener != null) {
                            cancelClickListener.onClick(v);
                        }
                    }
                });
            }

            // CloseAccMessage shows only the OK button, with white text.
            if(dialogType == ProgressDialogType.CloseAccMessage) {
                Button okBtn = ((Button) view.findViewById(R.id.btn));
                okBtn.setText(getString(R.string.ok_dobre));
                okBtn.setTextColor(getResources().getColor(R.color.white));
                okBtn.setVisibility(View.VISIBLE);
                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissLoadingProgress(getFragmentManager());
                        if (cancelClickListener != null) {
                            cancelClickListener.onClick(v);
                        }
                    }
                });
            }

            // The vertical cancel button always shows; the additional and first vertical buttons
            // show only when their labels are non-null, and each dismisses before calling its own
            // listener.
            if (dialogType == ProgressDialogType.CancelCustomButtons) {
                View cancelBtn = (view.findViewById(R.id.cancel_btn_vertical));
                cancelBtn.setVisibility(View.VISIBLE);
                cancelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissLoadingProgress(getFragmentManager());
                        if (cancelClickListener != null) {
                            cancelClickListener.onClick(v);
                        }
                    }
                });
                if (additionalButtonTextVertical != null) {
                    View additionalBtn = (view.findViewById(R.id.additionalButton_vertical));
                    additionalBtn.setVisibility(View.VISIBLE);
                    additionalBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismissLoadingProgress(getFragmentManager());
                            if (additionalButtonClickListener != null) {
                                additionalButtonClickListener.onClick(v);
                            }
                        }
                    });
                }
                if (firstButtonTextVertical != null) {
                    View btn = (view.findViewById(R.id.btn_vertical));
                    btn.setVisibility(View.VISIBLE);
                    btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismissLoadingProgress(getFragmentManager());
                            if (clickListener != null) {
                                clickListener.onClick(v);
                            }
                        }
                    });
                }
            }

            // Vertical layout for CancelCustomButtons and MessageWithNoButtons, horizontal
            // container for every other non-spinner type.
            if (dialogType == ProgressDialogType.CancelCustomButtons || dialogType == ProgressDialogType.MessageWithNoButtons) {
                view.findViewById(R.id.container_vertical).setVisibility(View.VISIBLE);
            } else {
                view.findViewById(R.id.container).setVisibility(View.VISIBLE);
            }

            // btn is made visible for every non-spinner type. Its label comes from the chain
            // below, where later matches overwrite earlier ones.
            Button btn = ((Button) view.findViewById(R.id.btn));
            btn.setVisibility(View.VISIBLE);

            // Example: a UserMessage with first label "Continue" and no doneBtnText first gets
            // R.string.ok_dobre here, then "Continue" two steps down.
            if (firstButtonTextVertical!=null && (dialogType==ProgressDialogType.CustomButtons || dialogType == ProgressDialogType.CancelAccept || dialogType==ProgressDialogType.LeftGravitySigning)){
                btn.setText(firstButtonTextVertical);
            } else if(doneBtnText == null){
                btn.setText(R.string.ok_dobre);
            }
            if (firstButtonTextVertical!=null && (dialogType==ProgressDialogType.CancelAccept || dialogType==ProgressDialogType.LeftGravitySigning)){
                btn.setText(firstButtonTextVertical);
            }
            else if (firstButtonTextVertical!=null && dialogType == ProgressDialogType.UserMessage){
                  btn.setText(firstButtonTextVertical);
            }
            else {if (cancelBtnText != null) {
                // Reached by every remaining case. cancelBtnText is written first but always
                // replaced, by doneBtnText when non-null and by R.string.ok_dobre otherwise.
                // Example: CancelAccept with cancel "No", done "Yes" and no first label ends as
                // "Yes".
                btn.setText(cancelBtnText);
            }
                if (doneBtnText != null) {
                    btn.setText(doneBtnText);
                } else if (doneBtnText == null) {
                    btn.setText(R.string.ok_dobre);
                }
            }

            // For LeftGravitySigning the confirm text overrides everything above.
            if(dialogType==ProgressDialogType.LeftGravitySigning){
                Button Btn= ((Button)view.findViewById(R.id.btn));
                Btn.setText(confirmBtnText);
            }

            // These fixed labels come last, so for CancelPay, CancelUpdate and CancelOpenAcc they
            // override every earlier label.
            if ( dialogType == ProgressDialogType.CancelPay) {
                btn.setText(R.string.btn_pay);
            }
            if ( dialogType == ProgressDialogType.CancelUpdate) {
                btn.setText(R.string.new_version_update);
            }
            if ( dialogType == ProgressDialogType.CancelOpenAcc) {
                btn.setText(R.string.open_account_btn_text);
            }
            // The shared handler replaces any listener set on btn in the type branches above. It
            // dismisses, calls clickListener, then, if the fragment still has a Context, may show
            // the rating prompt.
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissLoadingProgress(getFragmentManager());
                    if (clickListener != null) {
                        clickListener.onClick(v);
                    }

                    // Without a Context none of the preference or theme steps below can run.
                    if(getContext()==null)
                        return;


                    // active_operation reads true when unset and gates the prompt. It is set to
                    // false when the prompt is shown, so later clicks skip this block until it is
                    // set back to true.
                    if(FibPrefsManager.getPreferences(getContext()).getBoolean("active_operation",true)){

                        // The Context theme is switched to a dialog theme while the prompt is
                        // built and set to R.style.AppTheme afterwards, even when no prompt was
                        // built.
                        getContext().setTheme(R.style.Theme_AppCompat_DayNight_Dialog);

                        // The prompt needs both user info and its AppRateEnable value to be
                        // non-null.
                        if (ConfigBeans.getInstance().getSessionManager().getUserInfo() != null && ConfigBeans.getInstance().getSessionManager().getUserInfo().getAppRateEnable() != null) {

                            // The counter reads 5 when unset, and values above 5 are reset to 1.
                            // Example: a stored 7 becomes 1 and no prompt appears, while an unset
                            // counter reads 5 and can allow the prompt.
                            if (FibPrefsManager.getPreferences(getContext()).getInt("five_times_logged",5)>5)
                                FibPrefsManager.putInt(getContext(),"five_times_logged",1);

                            // The prompt shows only when AppRateEnable is "Y", rate_has_to_show is
                            // true (default true) and the counter is exactly 5. This method only
                            // ever writes 1 to the counter.
                            if (ConfigBeans.getInstance().getSessionManager().getUserInfo().getAppRateEnable().equals("Y") && FibPrefsManager.getPreferences(getContext()).getBoolean("rate_has_to_show",true) && FibPrefsManager.getPreferences(getContext()).getInt("five_times_logged",5)==5) {

                                String playstoreUrl = "https://play.google.com/store/apps/details?id=com.alvador.fibank";

                                // When Global.isHmsService() returns true, the other store page is
                                // used as the prompt's store link.
                                if(Global.isHmsService())
                                    playstoreUrl="https://appgallery.huawei.com/#/app/C102324205";

                                // Both values are written before the prompt appears, so a second
                                // click right after does not prompt again.
                                FibPrefsManager.putInt(getContext(),"five_times_logged",1);
                                FibPrefsManager.putBoolean(FibApplication.getAppContext(), "active_operation", false);


                                // The builder sets texts, colours and the store link. Both
                                // threshold callbacks only dismiss the prompt.
                                new RatingDialog.Builder(getContext())
                                        .title(getActivity().getString(R.string.rate_msg_title))
                                        .text(getActivity().getString(R.string.rate_msg))
                                        .titleTextColor(R.color.black)
                                        .positiveButtonText(getActivity().getString(R.string.rate_later))
                                        .negativeButtonText(getActivity().getString(R.string.rate_never))
                                        .negativeButtonTextColor(R.color.gray_rate)
                                        .positiveButtonTextColor(R.color.black)
                                        .ratingBarColor(R.color.design_default_color_primary_dark)
                                        .playstoreUrl(playstoreUrl)
                                        .onThresholdCleared(new RatingDialog.Builder.RatingThresholdClearedListener() {
                                            @Override
                                            public void onThresholdCleared(RatingDialog ratingDialog, float rating, boolean thresholdCleared) {
                                                ratingDialog.dismiss();
                                            }
                                        })
                                        .onThresholdFailed(new RatingDialog.Builder.RatingThresholdFailedListener() {
                                            @Override
                                            public void onThresholdFailed(RatingDialog ratingDialog, float rating, boolean thresholdCleared) {
                                                ratingDialog.dismiss();
                                            }
                                        })
                                        .onRatingChanged(new RatingDialog.Builder.RatingDialogListener() {
                                            @Override
                                            public void onRatingSelected(float rating, boolean thresholdCleared) {
                                                // Picking a rating opens the matching store page as
                                                // a new task from the application Context, which
                                                // needs no Activity.
                                                if(!Global.isHmsService()) {
                                                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.alvador.fibank&hl=en"));
                                                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    FibApplication.getAppContext().startActivity(i);
                                                } else {
                                                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://appgallery.huawei.com/#/app/C102324205"));
                                                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    FibApplication.getAppContext().startActivity(i);
                                                }
                                                // Stores the negation of "AppRateEnable is Y": with
                                                // "Y" the flag turns false and blocks further
                                                // prompts; otherwise it is written as true.
                                                FibPrefsManager.putBoolean(FibApplication.getAppContext(),"rate_has_to_show", !(ConfigBeans.getInstance().getSessionManager().getUserInfo() != null && ConfigBeans.getInstance().getSessionManager().getUserInfo().getAppRateEnable() != null && ConfigBeans.getInstance().getSessionManager().getUserInfo().getAppRateEnable().equals("Y")));
                                            }
                                        })
                                        .onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {
                                            @Override
                                            public void onFormSubmitted(String feedback) {
                                                // Submitting the feedback form clears only
                                                // is_not_mandatory_alert_has_to_show; the rating
                                                // counters stay as they are.
                                                FibPrefsManager.putBoolean(FibApplication.getAppContext(),"is_not_mandatory_alert_has_to_show",false);

                                            }
                                        }).build().show();
                            }

                        }
                        getContext().setTheme(R.style.AppTheme);
                    }
                }
            });

            // For MessageWithNoButtons a tap on the content calls clickListener without
            // dismissing, so the dialog stays until something dismisses it.
            if (dialogType==ProgressDialogType.MessageWithNoButtons){
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(clickListener != null){
                            clickListener.onClick(view);
                        }
                    }
                });
            }

            // kept so that later calls without a FragmentManager can still show or dismiss the dialog
            mFragmentManager = getFragmentManager();
        }
        // Every BACK key event is consumed, so back never closes the dialog; the listener returns
        // false for all other keys, and they pass through.
        if(disableBackBtn){
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return keyCode == android.view.KeyEvent.KEYCODE_BACK;
                }
            });
        }
        dialog.show();
        return dialog;
    }



    /**
     * Sets loader_animation_list as the view background and starts its frame animation 500 ms
     * later through a Handler bound to the calling thread's Looper; the frames stay still until
     * start is called.
     */
    private void animateLoader(ImageView logoImage) {

        logoImage.setBackgroundResource(R.drawable.loader_animation_list);
        final AnimationDrawable frameAnimation = (AnimationDrawable) logoImage.getBackground();

        new Handler().postDelayed(new Runnable() {
            public void run() {
                frameAnimation.start();
            }
        }, 500);
    }

}
