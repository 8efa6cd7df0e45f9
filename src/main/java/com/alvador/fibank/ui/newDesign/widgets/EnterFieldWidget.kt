/*
 * A text-entry field built on a Material TextInputLayout that inflates a binding holding an inner
 * textInput and editText, then switches them between normal, focused and error looks. The init
 * block must call initializeView first, because setTypingState and setStyle both dereference
 * mbinding with !!. A focus listener drives the states: gaining focus applies setNormalState,
 * while losing it clears the icons and either shows the error state for empty text or replays the
 * stored watcher. setActionToCompoundDrawable sends taps on the trailing icon to a caller's action
 * and passes other touches to a gesture detector that enables and focuses the field.
 */
package com.alvador.fibank.ui.newDesign.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.Menu
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.PopupMenu
import androidx.core.view.GestureDetectorCompat
import com.alvador.fibank.R
import com.alvador.fibank.databinding.EnterFieldLayoutBinding
import com.google.android.material.textfield.TextInputLayout

class EnterFieldWidget(
    @get:JvmName("context") var context: Context,
    @get:JvmName("attrs") var attrs: AttributeSet?
) :
    TextInputLayout(context, attrs), GestureDetector.OnGestureListener {
    /**
     * Drawable resource id shown as the right icon in dropdown mode by setNormalState; 0 passed to
     * setCompoundDrawablesWithIntrinsicBounds shows no icon.
     */
    var drawable: Int = 0
    private var mbinding: EnterFieldLayoutBinding? = null
    private var action: ((Any) -> Unit)? = null
    private var textWatcher: TextWatcher? = null
    private var gestureDetector: GestureDetectorCompat? = null

    private var myMenu: Menu? = null

    init {
        initializeView()
        setTypingState()
        setStyle()
    }


    /**
     * Reached only through the gesture detector, which the touch listener feeds every event except
     * ACTION_UP; returning true lets the detector go on to report later gestures such as a long
     * press.
     */
    override fun onDown(e: MotionEvent): Boolean {
        mbinding?.editText?.isEnabled = true
        mbinding?.editText?.isClickable = true
        mbinding?.editText?.isFocusable = true
        mbinding?.editText?.requestFocus()
        return true
    }

    override fun onFling(
        e1: MotionEvent,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {

        return false
    }

    override fun onLongPress(e: MotionEvent) {

        // Removing the touch listener hands later touches back to the EditText, so a plain click
        // then reaches the click listener from setActionToCompoundDrawable, which installs the
        // touch handling again.
        mbinding!!.editText.setOnTouchListener(null)
        mbinding!!.editText.performLongClick()
    }

    override fun onScroll(
        e1: MotionEvent,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        return false
    }

    override fun onShowPress(e: MotionEvent) {
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        mbinding?.editText?.isEnabled = true
        mbinding?.editText?.isClickable = true
        mbinding?.editText?.isFocusable = true
        mbinding?.editText?.requestFocus()
        return true
    }

    /**
     * Chooses which right icon the normal and error states show, and in normal state makes the
     * field non-focusable but clickable.
     */
    var isDropdown = false

    private fun showClipboardMenu() {

        val popupMenu = PopupMenu(context, mbinding?.editText?.rootView!!)
        popupMenu.menuInflater.inflate(R.menu.clipboard_menu, popupMenu.menu)

    }


    private fun initializeView() {
        // attachToParent is true, so the inflated layout becomes a child of this TextInputLayout.
        mbinding = EnterFieldLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun getData(): String {
        return mbinding!!.editText.text.toString()
    }

    fun setData(data: String?) {
        mbinding!!.editText.setText(data)
    }


    /**
     * Each call stores the action, makes a new gesture detector and replaces both listeners, so
     * calling it again is how the touch handling is restored after onLongPress removes it.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setActionToCompoundDrawable(action: (Any) -> Unit) {
        this.action = action
        mbinding!!.editText.setOnClickListener {
            setActionToCompoundDrawable(action)
        }
        gestureDetector = GestureDetectorCompat(context, this)

        mbinding!!.editText.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {

                // Left edge of the right compound drawable
                val touchPositionX = event.x
                // The hit area starts at the EditText width minus the right icon's width, for
                // example 400 - 48 = 352, so an ACTION_UP at x ≥ 352 counts as a tap on the icon;
                // with no icon the threshold is 0 and every release counts.
                val width = if (mbinding!!.editText != null) {
                    mbinding!!.editText.width - (mbinding!!.editText.compoundDrawables[2]?.bounds?.width() ?: 0)
                } else null
                if (touchPositionX >= width!!) {
                    // The action runs only when the field is focused and holds text, and it is
                    // invoked with itself as its argument.
                    if (mbinding?.editText?.isFocused == true && !(mbinding?.editText?.text.isNullOrEmpty()))
                        action.invoke(action)
                } else {
                    // If a watcher was set through setTextChangedListener, it is registered again
                    // here without being added to the EditText twice.
                    textWatcher?.let {
                        mbinding!!.editText.removeTextChangedListener(it)
                        setTextChangedListener(it)
                    }
                    showKeyboard(mbinding!!.editText, context)


                }

            } else {
                gestureDetector?.onTouchEvent(event)
            }
            // Every event is consumed, so the EditText's own touch handling, such as cursor
            // placement and click dispatch, does not run while this listener is set.
            true


        }
    }

    fun setTextChangedListener(listener: TextWatcher) {
        textWatcher = listener
        mbinding!!.editText.addTextChangedListener(listener)
    }

    fun setNormalState() {
        // Outside dropdown mode, non-empty text shows the remove icon and restores the saved hint,
        // while empty text shows no icon and an empty inner hint.
        if (isDropdown) {
            mbinding!!.editText.isFocusable = false
            mbinding!!.editText.isClickable = true
            mbinding!!.editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0)
        } else {
            if (!mbinding?.editText?.text.isNullOrEmpty()) {
                mbinding!!.editText.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_remove_blue,
                    0
                )
                mbinding!!.editText.hint = hintText
            } else {
                mbinding!!.editText?.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    0,
                    0
                )
                mbinding!!.editText.hint = ""
            }

        }
        mbinding!!.textInput.setDefaultHintTextColor(
            ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_enabled)
                ),
                intArrayOf(resources.getColor(R.color.E8E8E8, null))
            )
        )
        mbinding!!.textInput.setHintTextColor(
            ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_enabled)
                ),
                intArrayOf(resources.getColor(R.color.E8E8E8, null))
            )
        )
        // The padding value is in pixels, not dp.
        mbinding!!.editText.compoundDrawablePadding = 80
        mbinding!!.editText?.background = context.getDrawable(R.drawable.edit_text_border)
        val drawable: Drawable =
            resources.getDrawable(R.drawable.edittext_grey_background, null)
        setBackgroundOfField(drawable)
        mbinding!!.textInput.hint = hintText

        // Below API 23 the older getColor overload without a theme argument is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mbinding!!.editText.setTextColor(
                ColorStateList.valueOf(
                    context.resources.getColor(
                        R.color.primary_text_color,
                        null
                    )
                )
            )
        } else {
            mbinding!!.editText.setTextColor(
                ColorStateList.valueOf(
                    context.resources.getColor(
                        R.color.primary_text_color
                    )
                )
            )
        }
    }

    /**
     * Only icons, background, hint colour, typeface and text colour change here; the text is kept,
     * and setNormalState undoes these changes.
     */
    fun setErrorState() {
        if (isDropdown) {
            mbinding!!.editText?.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_arrow_right_keyboard_error,
                0
            )
        } else {
            mbinding!!.editText?.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_red_triangle,
                0
            )
        }
        mbinding!!.editText?.background =
            context.getDrawable(R.drawable.edittext_bg_red_error_border)
        mbinding!!.textInput?.setDefaultHintTextColor(
            ColorStateList(
                arrayOf(
                    intArrayOf(
                        android.R.attr.state_enabled
                    )
                ),
                intArrayOf(resources.getColor(R.color.secondary_red_error, null))
            )
        )
        mbinding!!.textInput?.setHintTextColor(
            ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_enabled)
                ),
                intArrayOf(resources.getColor(R.color.secondary_red_error, null))
            )
        )
        mbinding!!.textInput.typeface =
            Typeface.createFromAsset(context.assets, "font/inter_regular.ttf")
        mbinding!!.editText.hint = ""

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mbinding!!.editText.setTextColor(
                ColorStateList.valueOf(
                    context.resources.getColor(
                        R.color.secondary_red_error,
                        null
                    )
                )
            )
        } else {
            mbinding!!.editText.setTextColor(
                ColorStateList.valueOf(
                    context.resources.getColor(
                        R.color.secondary_red_error
                    )
                )
            )
        }
    }

    fun setIsFieldDisabledEnabled(enable: Boolean) {
        mbinding!!.editText.isEnabled = enable
        mbinding!!.editText.isClickable = enable
        // Icons are cleared whether the field is being enabled or disabled.
        mbinding!!.editText.setCompoundDrawables(null, null, null, null)
    }

    fun setBackgroundOfField(backgroud: Drawable) {
        mbinding!!.editText.background = backgroud
    }


    fun getEditTextWidget(): EditText {
        return mbinding!!.editText
    }

    private fun setStyle() {
        val drawable: Drawable =
            resources.getDrawable(R.drawable.edittext_grey_background, null)
        setBackgroundOfField(drawable)
        mbinding!!.textInput.typeface =
            Typeface.createFromAsset(context.assets, "font/inter_regular.ttf")
        mbinding!!.editText.hint = ""

    }

    /**
     * Runs once from init; the listener stays attached for the lifetime of the EditText.
     */
    private fun setTypingState() {
        mbinding!!.editText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // setNormalState runs first, and its border and hint are then overridden for the
                // focused look.
                setNormalState()
                mbinding!!.editText.background =
                    context.getDrawable(R.drawable.edit_text_border)
                // An empty field gets the semibold typeface while focused; nothing shown here
                // resets it.
                if (mbinding!!.editText.text.isNullOrEmpty()) {
                    mbinding!!.editText.hint = ""

                    mbinding!!.editText.typeface = Typeface.createFromAsset(
                        context.assets,
                        "font/inter_semibold.ttf"
                    )
                } else {
                    mbinding!!.editText.hint = ""
                }
            } else {
                // The icon is cleared before the branch, and setErrorState then sets the red icon
                // for empty text.
                mbinding!!.editText?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                if (mbinding!!.editText.text.isNullOrEmpty()) {
                    setErrorState()
                } else {
                    // Calling afterTextChanged with the current text lets the caller's watcher
                    // check the final content when focus leaves, even when no edit happened.
                    textWatcher?.afterTextChanged(mbinding!!.editText.text)
                }
            }
        }
    }

    /**
     * Kept so that setNormalState can put the hint back after other states have cleared it.
     */
    private var hintText: String? = null
    fun setHintEditText(data: String?) {
        hintText = data
        mbinding!!.textInput.hint = data
    }

    fun showKeyboard(mEtSearch: EditText, context: Context) {
        mEtSearch.requestFocus()
        val imm =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flag 0 asks for the soft keyboard without extra input-method flags; requestFocus comes
        // first because the keyboard is shown for the focused view.
        imm.showSoftInput(mEtSearch, 0)
    }
}
