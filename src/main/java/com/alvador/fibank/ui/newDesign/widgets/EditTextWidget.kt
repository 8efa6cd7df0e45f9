/*
 * Builds one input field from an inflated layout with a text input container, an EditText, a
 * trailing action icon and a background frame, and restyles those views as focus, text and error
 * state change. setState picks the icon and stores in mSelected which action a tap on it performs:
 * show a tooltip, clear the text or signal a list pick. Focus changes, and text changes on a
 * non-empty field, all pass through setEditableStyle, which resets colors and background, so
 * styling from setErrorState lasts only until the next edit or focus change. Typed text goes out
 * through livedata and list taps through the bottom LiveData, while the IME Done action runs the
 * Runnable from setEditorAction before the keyboard is hidden.
 */
package com.alvador.fibank.ui.newDesign.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData

import com.alvador.fibank.R
import com.alvador.fibank.databinding.OpenActionsheetLayoutBinding

class EditTextWidget(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    /**
     * Created in initializeView and shown, anchored to this widget, when the icon is tapped while
     * mSelected is ShowToolTip.
     */
    var tipWindow : ToolTipWindowWidget?=null
    private var attrs: AttributeSet? = null
    private var context: Context
    /**
     * Tooltip title and message, set by setErrorState or setdefultTooltip and read only when the
     * icon is tapped.
     */
    var errorTitle: String=""
    var errorMsg: String=""
    var ettext : Boolean = true
    /**
     * Gets the untrimmed text on every onTextChanged, so observers see each keystroke, while
     * getText trims. It is set from the text watcher on the UI thread, as MutableLiveData.setValue
     * requires.
     */
    var livedata = MutableLiveData<String>("")
    /**
     * Set to 1 on each list tap. LiveData notifies observers on every setValue even when the value
     * is already 1, so each repeated tap reaches them.
     */
    private   var bottom  =  MutableLiveData<Int>(0)
    private var mbinding: OpenActionsheetLayoutBinding? = null
    /**
     * Null until setState runs, and while it is null neither setEditableStyle nor setErrorState
     * swaps in the clear or triangle icon.
     */
    private var mSelectedState: EdittextType? = null
    /**
     * Action for an icon tap; null makes the tap do nothing.
     */
    private var mSelected : ClickEvent?=null
    private var editorAction: Runnable? = null


    /**
     * Returns whatever instance bottom holds now, so after setBottom, observers of the old
     * instance stop getting taps and must observe again through this getter.
     */
    val bottom_2  : MutableLiveData<Int>
         get() = bottom


    init {
        // context must be assigned before initializeView, which inflates the layout and builds the
        // tooltip with it.
        this.context = context
        this.attrs = attrs
        initializeView()

    }

    fun attrs(): AttributeSet? {
        return attrs
    }

    fun context(): Context {
        return context
    }

    fun setAttrs(attrs: AttributeSet?) {
        this.attrs = attrs
    }

    fun setContext(context: Context) {
       this.context = context
    }

    /**
     * Replaces the instance rather than its value, and the click listeners write to the new one
     * from then on.
     */
    fun setBottom(bottomV:MutableLiveData<Int>){
        bottom = bottomV

    }


    /**
     * Callers also read the text and assign the hint as properties; their accessors take other JVM
     * names so that they do not clash with getText and setHintText.
     */
    val text: String
        @JvmName("textValue") get() = getText()

    var hintText: String
        get() = mbinding!!.textInput.hint?.toString() ?: ""
        @JvmName("assignHintText") set(value) = setHintText(value)

    fun setHintText(hintText: String) {
        mbinding!!.textInput.hint = hintText
        mbinding!!.textInput.defaultHintTextColor =
            ColorStateList(arrayOf(intArrayOf(android.R.attr.state_enabled)),
                intArrayOf(resources.getColor( R.color.primary_text_color,null)
                )
            )

    }

    /**
     * Callers assign the state as a property too; its setter takes another JVM name so that it
     * does not clash with setState.
     */
    var state: EdittextType?
        get() = mSelectedState
        @JvmName("assignState") set(value) {
            // Assigning null is ignored, so the previous state and its styling stay in place.
            value?.let { setState(it) }
        }

    /**
     * Each call only adds styling and never undoes an earlier state's; for example, NONEDITTABLE
     * after LIST leaves the arrow icon visible.
     */
    fun setState(formatState: EdittextType) {
        mSelectedState = formatState
        when (formatState) {
            EdittextType.EDITTEXT -> {
                // setEditableStyle(false) hides the icon first and setEditTextWithError changes
                // only its image and height, so the triangle stays hidden until focus or
                // setErrorState shows an icon.
                setEditableStyle(false)
                setEditTextWithError()
            }
            EdittextType.WITHEXCLAMATIONMARK -> {
                setEditTextWithExlimetry()
            }
            EdittextType.LIST -> {
                setEditTextWithArrow()
                // The icon is made non-clickable in setEditTextWithArrow, so in this state the
                // list is opened by the EditText's click listener.
                mSelected = ClickEvent.TypeList
            }
            EdittextType.WITHQUESTIONMARK -> {
                // The hiding done by setEditableStyle(false) runs before
                // setEditTextWithQuestionMark, so the question mark ends up visible. Its tooltip
                // action holds until focus switches mSelected to ClearText.
                setEditableStyle(false)
                setEditTextWithQuestionMark()
                mSelected = ClickEvent.ShowToolTip
            }
            EdittextType.NONEDITTABLE->{
                // setSelectedItem can still fill the field and gives it the dark grey background
                // in this state.
                mbinding?.editText?.setFocusable(false)
                mbinding?.editText?.setClickable(false)
            }
        }
    }

    private fun setEditTextWithQuestionMark() {

        mbinding!!.ivAction.visibility = View.VISIBLE
        mbinding!!.ivAction.setImageResource(R.drawable.ic_question_mark)
    }

    private fun setEditTextWithArrow() {
        mbinding!!.ivAction.visibility = View.VISIBLE
        // The EditText cannot take focus or raise the keyboard, but it stays clickable so its
        // listener can set bottom to 1.
        mbinding?.editText?.setFocusable(false)
        mbinding?.editText?.setClickable(true)
        mbinding?.ivAction?.setClickable(false)
        mbinding!!.ivAction.setImageResource(R.drawable.ic_arrow_right_keyboard)
    }

    private fun setEditTextWithExlimetry() {

        mbinding!!.ivAction.visibility = View.VISIBLE
        mbinding!!.ivAction.setImageResource(R.drawable.ic_information)
    }

    private fun setEditTextWithError() {
        // The height is in pixels.
        mbinding!!.ivAction.layoutParams.height = 44
        mbinding!!.ivAction.setImageResource(R.drawable.ic_red_triangle)
    }

    private fun initializeView() {
        // Passing true for attachToParent adds the inflated layout as a child of this widget.
        mbinding = OpenActionsheetLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        tipWindow = ToolTipWindowWidget(this.context)
        mbinding!!.ivAction.visibility = View.INVISIBLE
        // setRawInputType changes only the content type; setInputType later replaces it with
        // numeric input.
        mbinding!!.editText!!.setRawInputType(InputType.TYPE_CLASS_TEXT)
        // IME_FLAG_NO_EXTRACT_UI stops the keyboard from switching to full-screen extract editing.
        mbinding!!.editText!!.imeOptions = mbinding!!.editText!!.imeOptions or EditorInfo.IME_FLAG_NO_EXTRACT_UI
        mbinding!!.editText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // This reads the text before the change, so clearing a non-empty field still
                // applies the focused style.
                val editTextTrim = mbinding!!.editText.text.toString()
                if (editTextTrim != null) {
                    if (editTextTrim.length != 0) {
                        setEditableStyle(true)
                    }
                }
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val editTextTrim = mbinding!!.editText.text.toString()
                if (editTextTrim != null) {
                    if (editTextTrim.length != 0) {
                        setEditableStyle(true)
                    }
                }

                // Passes on s, which holds the new text untrimmed.
                livedata.value = s.toString()

            }

            override fun afterTextChanged(s: Editable) {
                val editTextTrim = mbinding!!.editText.text.toString()
                if (editTextTrim != null) {
                    if (editTextTrim.length != 0) {
                        setEditableStyle(true)
                    }
                }
            }
        })

        // Focus is what switches the field between the blue-border and grey styles.
        mbinding!!.editText!!.setOnFocusChangeListener { v: View?, isFocus: Boolean ->
            if (isFocus) {
                setEditableStyle(true)
            } else {
                setEditableStyle(false)
            }
        }
        mbinding!!.ivAction!!.setOnClickListener { v: View? ->
          when(mSelected){
            ClickEvent.ShowToolTip->
                tipWindow!!.showToolTip(this, errorTitle, errorMsg)

            // Clearing runs the text watcher, and because beforeTextChanged still sees the old
            // text, the field keeps the focused style.
            ClickEvent.ClearText->
                mbinding!!.editText!!.setText("")

            ClickEvent.TypeList-> {
                bottom.value = 1
            }
            else->{}
        }
        }

        // This fires in any state where the EditText takes clicks, not only LIST, so taps on such
        // fields also set bottom to 1.
        mbinding!!.editText.setOnClickListener {


            bottom.value = 1

        }


        // Hardware Enter keys are handled here, and the IME Done action below.
        mbinding!!.editText.setOnKeyListener(setKeyPressedListener())
        mbinding!!.editText.setOnEditorActionListener(editorListener)
    }

    fun setFilter() {
        val FilterArray = arrayOfNulls<InputFilter>(1)
        // Replaces all of the EditText's filters with one cap of 8 characters.
        FilterArray[0] = InputFilter.LengthFilter(8)
        mbinding?.editText?.setFilters(FilterArray)
    }

    private fun setStyle() {
        setBackgroundOfField(
            resources.getDrawable(
                R.drawable.edittext_grey_background,null
            )
        )
    }

    /**
     * It always resets the text to black, the icon to its normal tint and the hint color, which is
     * what clears error styling after setErrorState.
     */
    private fun setEditableStyle(setFocus: Boolean) {
        mbinding!!.textInput.setTypeface(
            Typeface.createFromAsset(
                context
                    .assets, "font/inter_regular.ttf"
            )
        )
        if (setFocus) {
            setBackgroundOfField(
                resources.getDrawable(
                    R.drawable.edittext_blue_border_background, null
                )
            )
        } else {
            setBackgroundOfField(
                resources.getDrawable(
                    R.drawable.edittext_grey_background, null
                )
            )
        }
        mbinding!!.editText.setTextColor(resources.getColor(R.color.black))

        setImageColor(true)
        mbinding!!.textInput?.defaultHintTextColor =
            ColorStateList(arrayOf(intArrayOf(android.R.attr.state_enabled)),
                intArrayOf(resources.getColor( R.color.primary_text_color,null)
                )
            )
        // Only EDITTEXT and WITHQUESTIONMARK get the clear icon. mSelected keeps ClearText after
        // focus leaves, though the icon is then hidden.
        if ((mSelectedState == EdittextType.EDITTEXT || mSelectedState== EdittextType.WITHQUESTIONMARK) && setFocus) {

            mbinding!!.ivAction.visibility = View.VISIBLE
            mbinding!!.ivAction.layoutParams.height = 34
            mbinding!!.ivAction.setImageResource(R.drawable.iv_cancel_x_blue)
            mSelected = ClickEvent.ClearText
        }
        // Losing focus hides the icon whatever the state, including the error triangle.
        if (!setFocus) {
            mbinding!!.ivAction.visibility = View.INVISIBLE
        }
    }

    fun setBackgroundOfField(backgroud: Drawable) {
        mbinding!!.llOpensheet.background = backgroud
    }

    /**
     * SRC_IN replaces the icon's colors with the tint and keeps its alpha: true gives the normal
     * color, false the error red.
     */
    fun setImageColor(mState: Boolean) {
        if (mState) {
            mbinding!!.ivAction.setColorFilter(
                ContextCompat.getColor(context, R.color.actionbar_bckgr),
                PorterDuff.Mode.SRC_IN
            )
        } else {
            mbinding!!.ivAction.setColorFilter(
                ContextCompat.getColor(context, R.color.secondary_red_error),
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    fun setSelectedItem(selectedstring: String) {
        // setText runs the text watcher, which applies the blue focused border, so the background
        // set below has to come after it.
        mbinding!!.editText.setText(selectedstring)
        setImageColor(true)
        if (mSelectedState == EdittextType.NONEDITTABLE) {
            setBackgroundOfField(resources.getDrawable(R.drawable.edittext_dark_grey_background,null))
        } else {
            setBackgroundOfField(resources.getDrawable(R.drawable.edittext_grey_background,null))
        }
    }

    /**
     * Shows the icon in every state, but only EDITTEXT and WITHQUESTIONMARK get the triangle and
     * the tooltip tap. Other states keep their image and action.
     */
    fun setErrorState(mErrorMsg: String, mErrorTitle: String) {
        errorTitle = mErrorTitle
        errorMsg = mErrorMsg
        mbinding!!.ivAction.visibility = View.VISIBLE

        if (mSelectedState == EdittextType.EDITTEXT || mSelectedState == EdittextType.WITHQUESTIONMARK ) {

            mbinding!!.ivAction.layoutParams.height = 44
            mbinding!!.ivAction.setImageResource(R.drawable.ic_red_triangle)
            mSelected = ClickEvent.ShowToolTip        }
        setBackgroundOfField(
            resources.getDrawable(
                R.drawable.edittext_bg_red_error_border, null
            )
        )


        setImageColor(false)
        mbinding!!.textInput?.defaultHintTextColor =
            ColorStateList(arrayOf(intArrayOf(android.R.attr.state_enabled)),
                intArrayOf(resources.getColor( R.color.secondary_red_error,null)
                )
            )

        mbinding!!.editText!!.setHintTextColor(
            resources.getColor(R.color.secondary_red_error)

        )
        mbinding!!.editText.setTextColor(
            resources.getColor(R.color.secondary_red_error)
        )
    }

    /**
     * Returns trimmed text, and an empty string if reading it throws.
     */
    fun getText(): String {
        return try {
            mbinding!!.editText!!.text.toString().trim()
        } catch (e: Exception) {
            ""
        }
    }

    fun setEmptyText() {
        // The text watcher sees the old non-empty text and reapplies the focused style, so the
        // icon and background below are reset afterwards. mSelected is left unchanged.
        mbinding!!.editText.setText("")
        mbinding!!.ivAction.setImageDrawable(null)
        setBackgroundOfField(
            resources.getDrawable(
                R.drawable.edittext_grey_background,null
            )
        )
    }

    /**
     * Sets the tooltip text without any error styling.
     */
    fun setdefultTooltip(title: String, msg: String) {
        errorTitle = title
        errorMsg = msg
    }

    fun changeIconSize(
        iconHeightSize: Int,
        iconWeight: Float,
        editTextWeight: Float
    ) {

        // These LinearLayout params require the parent of textInput and ivAction to be a
        // LinearLayout. Both views get MATCH_PARENT width with their weights, and the input gets a
        // 32-pixel start margin.
        val lp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            editTextWeight
        )
        lp.setMargins(32, 0, 0, 0)
        mbinding!!.textInput.layoutParams = lp

        val lp2 = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            iconHeightSize,
            iconWeight
        )
        lp2.gravity = Gravity.CENTER_VERTICAL
        mbinding!!.ivAction.layoutParams = lp2
    }

    fun setInputType(){
        // Replaces the text content type set in initializeView with numeric input.
        mbinding!!.editText.inputType=InputType.TYPE_CLASS_NUMBER
    }


 /**
  * Returning true consumes Enter, Search and numpad Enter on both key-down and key-up, so the
  * EditText never handles them, and hideKeyboard runs for each event.
  */
 private   fun setKeyPressedListener():View.OnKeyListener{
       return View.OnKeyListener {
            _,keyCode, event->
            if (keyCode == KeyEvent.KEYCODE_ENTER ||
                keyCode == KeyEvent.KEYCODE_SEARCH ||
                keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER){
                hideKeyboard(this, context)

                return@OnKeyListener true
            }

            false
        }
    }

    fun hideKeyboard(clMain: ConstraintLayout, context: Context) {
        // Focus is requested on the widget before the keyboard is hidden through the widget's
        // window token.
        clMain.requestFocus()
        val imm =   context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(clMain.windowToken, 0)
    }

    fun setEditorAction(editorAction: Runnable) {
       this.editorAction = editorAction
    }

    /**
     * The property has no backing field, so it builds a new listener on each read and can be read
     * from initializeView even though it is declared later.
     */
    private val editorListener: TextView.OnEditorActionListener
        get() = TextView.OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // The callback runs first, and clearFocus then clears focus from the EditText,
                // whose focus listener applies the grey unfocused style.
                editorAction?.run()
                hideKeyboard(this@EditTextWidget, context)

                this@EditTextWidget.clearFocus()
                return@OnEditorActionListener true
            }
            // Returning false for other actions leaves them to the EditText's default handling.
            false
        }


    enum class EdittextType {
        EDITTEXT, WITHEXCLAMATIONMARK, LIST, WITHQUESTIONMARK,NONEDITTABLE
    }

    enum class ClickEvent {
        ShowToolTip, ClearText,TypeList
    }


}
