/*
 * A numeric keypad view that inflates new_keyboard_layout into itself and turns key taps into
 * KeyboardListener calls. Digit keys carry their value as a tag, and onClick reads that tag back.
 * Done and delete map to KeyboardOption values, and a long press on delete maps to onOptionHold.
 * The owner sets the listener first, then toggles keys through the enable and visibility methods;
 * these resolve their views again with findViewById on every call. Most hide operations here use
 * INVISIBLE, so the key grid keeps its shape when keys disappear.
 */
package com.alvador.fibank.etoken.ui.view.otp

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alvador.fibank.R

/**
 * The view handles its own clicks and long clicks, dispatching on the id of the pressed view.
 */
class NewKeyboard(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs), View.OnClickListener,
    View.OnLongClickListener {

    /**
     * Stays null until setListener is called. The digit, done and delete taps use !!, so it must
     * be set before the user can press those keys.
     */
    private var listener: KeyboardListener? = null

    // Views of the inflated layout, looked up on every access
    private val button0: Button get() = findViewById(R.id.button_0)
    private val button1: Button get() = findViewById(R.id.button_1)
    private val button2: Button get() = findViewById(R.id.button_2)
    private val button3: Button get() = findViewById(R.id.button_3)
    private val button4: Button get() = findViewById(R.id.button_4)
    private val button5: Button get() = findViewById(R.id.button_5)
    private val button6: Button get() = findViewById(R.id.button_6)
    private val button7: Button get() = findViewById(R.id.button_7)
    private val button8: Button get() = findViewById(R.id.button_8)
    private val button9: Button get() = findViewById(R.id.button_9)
    private val buttonGo: Button get() = findViewById(R.id.button_go)
    private val biometryBtn: ImageView get() = findViewById(R.id.biometry_btn)
    private val biometryBtnLayout: LinearLayout get() = findViewById(R.id.biometry_btn_layout)
    private val linearViewOkBiometry: LinearLayout get() = findViewById(R.id.linear_view_ok_biometry)
    private val buttonDelete: LinearLayout get() = findViewById(R.id.button_delete)
    private val buttonDeleteTextView: TextView get() = findViewById(R.id.button_delete_text_view)
    private val deleteImage: ImageView get() = findViewById(R.id.delete_image)
    private val test: LinearLayout get() = findViewById(R.id.test)

    /**
     * The layout is inflated in the constructor, before any findViewById-backed property is read.
     */
    init {
        init()
    }

    fun setListener(listener: KeyboardListener?) {
        this.listener = listener
    }

    /**
     * Affects only the ten digit keys, not done, delete or biometry.
     */
    fun setDigitsEnabled(enabled: Boolean) {
        button0.isEnabled = enabled
        button1.isEnabled = enabled
        button2.isEnabled = enabled
        button3.isEnabled = enabled
        button4.isEnabled = enabled
        button5.isEnabled = enabled
        button6.isEnabled = enabled
        button7.isEnabled = enabled
        button8.isEnabled = enabled
        button9.isEnabled = enabled
    }

    fun setDoneEnabled(enabled: Boolean) {
        buttonGo.isEnabled = enabled
    }

    /**
     * The done button is switched too, so this call overrides an earlier setDoneEnabled. Both
     * clickable and enabled are set on each view.
     */
    fun setBiometryButtonEnabled(enabled: Boolean) {
        biometryBtn.isClickable = enabled
        biometryBtn.isEnabled = enabled

        buttonGo.isClickable = enabled
        buttonGo.isEnabled = enabled

        linearViewOkBiometry.isClickable = enabled
        linearViewOkBiometry.isEnabled = enabled
    }

    fun setDeleteEnabled(enabled: Boolean) {
        buttonDelete.isClickable = enabled
        buttonDelete.isEnabled = enabled
    }

    /**
     * Both branches use INVISIBLE, so the delete key keeps the same size whether it shows text or
     * the icon. When enable is false, the text is left as it was.
     */
    fun setDeleteButtonText(enable: Boolean, text: String) {
        if (enable) {
            buttonDeleteTextView.visibility = View.VISIBLE
            buttonDeleteTextView.text = text
            deleteImage.visibility = View.INVISIBLE
        } else {
            buttonDeleteTextView.visibility = View.INVISIBLE
            deleteImage.visibility = View.VISIBLE
        }
    }

    /**
     * INVISIBLE keeps the slot, so the digits beside it do not move.
     */
    fun hideDeleteButton(hide: Boolean) {
        buttonDelete.visibility = if (hide) View.INVISIBLE else View.VISIBLE
    }

    /**
     * GONE collapses the done key's space; inVisibleDoneButton below hides it while keeping the
     * space.
     */
    fun hideDoneButton(hide: Boolean) {
        buttonGo.visibility = if (hide) View.GONE else View.VISIBLE
    }

    /**
     * INVISIBLE hides done but reserves its layout space, unlike hideDoneButton.
     */
    fun inVisibleDoneButton(hide: Boolean) {
        buttonGo.visibility = if (hide) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Visibility is applied to the wrapping biometryBtnLayout, while the click listener sits on
     * biometryBtn inside it. Showing biometry removes done with GONE, and hiding biometry does not
     * restore done. test becomes non-clickable either way.
     */
    fun hideBiometryButton(hide: Boolean) {
        test.isClickable = false
        biometryBtnLayout.visibility = if (hide) View.INVISIBLE else View.VISIBLE
        if (!hide) {
            findViewById<Button>(R.id.button_go)?.visibility = View.GONE
        }
    }

    /**
     * Digit tags 0–9 are set here for onClick to read. Done, biometry and delete have no tag, and
     * only delete gets a long-click listener.
     */
    private fun init() {
        inflate(context, R.layout.new_keyboard_layout, this)
        button0.tag = 0
        button0.setOnClickListener(this)
        button1.tag = 1
        button1.setOnClickListener(this)
        button2.tag = 2
        button2.setOnClickListener(this)
        button3.tag = 3
        button3.setOnClickListener(this)
        button4.tag = 4
        button4.setOnClickListener(this)
        button5.tag = 5
        button5.setOnClickListener(this)
        button6.tag = 6
        button6.setOnClickListener(this)
        button7.tag = 7
        button7.setOnClickListener(this)
        button8.tag = 8
        button8.setOnClickListener(this)
        button9.tag = 9
        button9.setOnClickListener(this)
        buttonGo.setOnClickListener(this)
        biometryBtn.setOnClickListener(this)
        buttonDelete.setOnClickListener(this)
        buttonDelete.setOnLongClickListener(this)
    }

    /**
     * Unmatched ids fall through to the digit branch. For example, button3 carries tag 3, which
     * leads to onDigitPressed(3). Biometry tolerates a null listener through the safe call.
     */
    override fun onClick(view: View) {
        when (view.id) {
            buttonGo.id -> listener!!.onOptionPressed(KeyboardOption.DONE)
            buttonDelete.id -> listener!!.onOptionPressed(KeyboardOption.DELETE)
            biometryBtn.id -> listener?.onBiometryPressed()
            else -> listener!!.onDigitPressed(view.tag as Int)
        }
    }

    /**
     * Returning true consumes the long press on delete, so no click follows. Other views return
     * false.
     */
    override fun onLongClick(view: View): Boolean {
        when (view.id) {
            buttonDelete.id -> {
                listener!!.onOptionHold(KeyboardOption.DELETE)
                return true
            }
        }
        return false
    }
}
