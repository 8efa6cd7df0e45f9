/*
 * A single-line search field built on AppCompatEditText that changes its icons and background as
 * text and focus change, empties itself when tapped near the right edge, and passes text, editor
 * and clear events to Runnables the caller supplies. The init block first wires the text watcher,
 * the editor listener and the clearing touch listener. It then applies the unfocused look,
 * installs the focus listener and finally applies the fixed style, which sets the background last.
 * The text watcher and the focus listener both go through setNormalState, so typing, clearing and
 * focus changes each end in one of its two looks. Hiding the keyboard goes through the hosting
 * Activity's window.
 */
package com.alvador.fibank.ui.widget

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.Menu
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.GestureDetectorCompat

import com.alvador.fibank.R
import com.alvador.fibank.util.FibUtilities

class SearchWidget(
        context: Context,
        @get:JvmName("attrs") var attrs: AttributeSet?
) : AppCompatEditText(context, attrs), GestureDetector.OnGestureListener {

    private var textChangedAction: Runnable? = null
    private var afterTextChangedAction: Runnable? = null
    private var editorAction: Runnable? = null
    private var clearSearchResult: Runnable? = null
    private var action: ((value: Any) -> Unit)? = null
    private var gestureDetector: GestureDetectorCompat? = null
    private var myMenu: Menu? = null
    /**
     * Shadows the View context and is declared before init, so the init steps, the gesture
     * detector and dpToPixels read an initialized value; hideSoftKeyboard casts it to Activity, so
     * it must hold one.
     */
    @get:JvmName("context")
    @set:JvmName("assignContext")
    var context: Context = context

    /**
     * Later keyboard hiding and any gesture detector built afterwards use the new value; a
     * detector that already exists keeps the context it was built with.
     */
    fun setContext(context: Context) {
        this.context = context
    }
    var drawable = 0

    /**
     * Setting goes through setText, so the text watcher runs: textChangedAction fires and the look
     * updates as if the user had typed.
     */
    var data: String?
        get() = text.toString()
        set(value) {
            setText(value)
        }

    val editTextWidget: EditText
        get() = this

    init {
        initializeView()
        setNormalState(false)
        setTypingState()
        setStyle()
    }

    /**
     * Enables the field and takes focus on the first touch reported by the detector; returning
     * true marks the event as handled for whatever feeds the detector.
     */
    override fun onDown(e: MotionEvent): Boolean {
        isEnabled = true
        isClickable = true
        isFocusable = true
        requestFocus()
        return true
    }

    override fun onShowPress(e: MotionEvent) {
    }

    /**
     * Same as onDown, so a completed tap also leaves the field enabled and focused.
     */
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        isEnabled = true
        isClickable = true
        isFocusable = true
        requestFocus()
        return true
    }

    override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean = false

    /**
     * Drops the touch listener before the long click, so a tap at the right edge no longer clears
     * the field until setActionToCompoundDrawable installs the listener again.
     */
    override fun onLongPress(e: MotionEvent) {
        setOnTouchListener(null)
        performLongClick()
    }

    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean = false

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
    }

    private fun initializeView() {
        // The watcher is added before any text is set, so every later change, the right-edge clear
        // included, passes through it.
        addTextChangedListener(getTextWatcher())
        inputType = InputType.TYPE_CLASS_TEXT
        // With IME_ACTION_NEXT the action key reports NEXT, which the editor listener consumes, so
        // focus does not move on to another field.
        imeOptions = EditorInfo.IME_ACTION_NEXT
        maxLines = 1
        setOnEditorActionListener(getEditorListener())
        setActionToCompoundDrawable{ text = null }
    }

    /**
     * The argument alone picks the look. False gives the plain rounded field; true adds the remove
     * icon and the bordered background. The text watcher passes whether there is text, and the
     * focus listener passes whether there is focus or text.
     */
    private fun setNormalState(isFocused : Boolean) {
        if(!isFocused){
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search, 0, 0, 0)
            setBackgroundColor(resources.getColor(R.color.white, null))
            background = resources.getDrawable(R.drawable.white_round_corner, null)
        } else if (text != null && text!!.isNotEmpty() || isFocused) {
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search, 0, R.drawable.ic_remove_blue, 0)
            setBackgroundColor(resources.getColor(R.color.white, null))
            background = resources.getDrawable(R.drawable.search_bordered_primary_blue, null)
        }
        // Both branches set the same primary text colour, so every call resets the text colour at
        // any SDK level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setTextColor(ColorStateList.valueOf(context.resources.getColor(R.color.primary_text_color, null)))
        } else {
            setTextColor(ColorStateList.valueOf(context.resources.getColor(R.color.primary_text_color, null)))
        }
    }


    /**
     * Each call stores the lambda, builds a new gesture detector from the current context and
     * replaces any touch listener on the view.
     */
    fun setActionToCompoundDrawable(action: (value: Any) -> Unit) {
        this.action = action
        gestureDetector = GestureDetectorCompat(context, this)
        // A tap released near the right edge clears the field
        setOnTouchListener { v, event ->
            var hasConsumed = false
            // Down and move events return false and fall through to the EditText's own touch
            // handling.
            if (event.action == MotionEvent.ACTION_UP) {
                val bounds = compoundDrawables[0].bounds ?: return@setOnTouchListener false
                // The hit zone is as wide as the left icon, measured back from the right edge.
                // With a 24 px icon and width 1000, a tap at x 976 or more clears.
                if (event.x >= (width - bounds.width())) {
                    (text as? Editable)?.clear()
                    // Clearing has already run the text watcher, which called
                    // setNormalState(false); the caller's clearSearchResult runs next, and then
                    // the drawables are reset once more.
                    clearSearchResult?.run()
                    // Consuming the up event keeps the EditText from treating it as an ordinary
                    // tap.
                    hasConsumed = true
                    setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search, 0, 0, 0)
                }
            }
            hasConsumed
        }
    }

    /**
     * Runs on every text change, before the look is updated.
     */
    fun setTextChangedAction(textChangedAction: Runnable) {
        this.textChangedAction = textChangedAction
    }

    /**
     * Runs from afterTextChanged, after the look for the new text has been set.
     */
    fun setAfterTextChangedAction(afterTextChangedAction: Runnable) {
        this.afterTextChangedAction = afterTextChangedAction
    }

    /**
     * Runs when the keyboard reports search, done, next or previous, before the keyboard is
     * hidden.
     */
    fun setEditorAction(action: Runnable) {
        this.editorAction = action
    }

    /**
     * Runs after a right-edge tap has emptied the field.
     */
    fun setClearSearchResult(action: Runnable) {
        this.clearSearchResult = action
    }

    fun setBackgroundOfField(backgroud: Drawable) {
        background = backgroud
    }

    private fun setStyle() {
        setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search, 0, 0, 0)
        setPadding(FibUtilities.dpToPixels(16, context), FibUtilities.dpToPixels(8, context), FibUtilities.dpToPixels(16, context), FibUtilities.dpToPixels(8, context))
        height = FibUtilities.dpToPixels(48, context)
        hint = context.getString(R.string.search)
        textSize = resources.getDimension(R.dimen.size_6)
        // This value is in raw pixels, unlike the dp-converted padding and height above.
        compoundDrawablePadding = 16
        setBackgroundColor(resources.getColor(R.color.white, null))
        // Set last during init, so this background replaces the one that setNormalState(false)
        // applied earlier.
        background = resources.getDrawable(R.drawable.white_round_corner, null)
    }

    private fun setTypingState() {
        // Text or focus selects the bordered look, so a field that keeps its text after losing
        // focus stays bordered.
        setOnFocusChangeListener { _, isFocused ->
            setNormalState(isFocused || !text.isNullOrEmpty())
            // Only losing focus hides the keyboard; gaining focus does not show it.
            if(!isFocused) hideSoftKeyboard()
        }
    }

    /**
     * Acts on the EditText passed in, which need not be this widget; focus is requested first
     * because showSoftInput works on the focused view.
     */
    fun showKeyboard(mEtSearch : EditText, context : Context) {
        mEtSearch.requestFocus()
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(mEtSearch, 0)
    }

    private fun getTextWatcher(): TextWatcher {
        return object : TextWatcher {

            /**
             * Runs the caller's action first and then picks the look from whether the field holds
             * text: the first typed character shows the remove icon, and deleting the last one
             * restores the plain field.
             */
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                textChangedAction?.run()
                if (text == null || text!!.isEmpty()) {
                    setNormalState(false)
                } else {
                    setNormalState(true)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                afterTextChangedAction?.run()
            }
        }
    }

    private fun getEditorListener(): TextView.OnEditorActionListener {
        // Returning true consumes the action, so the default IME behaviour is skipped; any other
        // action id returns false and is handled normally.
        return TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_ACTION_NEXT
                    || actionId == EditorInfo.IME_ACTION_PREVIOUS) {
                editorAction?.run()
                hideSoftKeyboard()
                return@OnEditorActionListener true
            }
            false
        }
    }

    /**
     * Hides the keyboard for whichever view has focus in the Activity's window, not necessarily
     * this field; nothing happens when no view is focused.
     */
    private fun hideSoftKeyboard() {
        if ((context as Activity).window != null) {
            if ((context as Activity).window.currentFocus != null) {
                val inputMethodManager = (context as Activity).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow((context as Activity).window.currentFocus?.windowToken, 0)
            }
        }
    }
}
