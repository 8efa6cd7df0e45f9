/*
 * Shows a circular profile picture with a small badge near the top-right corner, using three
 * stacked ImageViews that onLayout sizes and places by hand. Assigning profileImageUri or
 * profileImageBitmap scales the picture into a circular drawable on backgroundImageView. Assigning
 * null shows either the grey bordered placeholder or a generated bitmap of the initials. initials
 * and sizeForInitials are read only when one of those setters receives null, so they must be set
 * before that call for a change to show.
 */
package com.alvador.fibank.ui.newDesign.payment.step1.p2p.contactWidgets

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.net.Uri
import android.text.TextPaint
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory

import com.alvador.fibank.R
import com.alvador.fibank.util.FibUtilities

import kotlin.math.min

class UserProfileImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    val PREFERRED_BADGE_SIZE_RATIO = 0.45f
    val MAX_BADGE_SIZE = FibUtilities.dpToPixels(38, context)
    val BADGE_PADDING = FibUtilities.dpToPixels(4, context)

    protected val backgroundImageView = ImageView(context)
    protected val imageView = ImageView(context)
    protected val badgeImageView = ImageView(context)

    var initials : String? = ""
    var sizeForInitials = 100
    var viewWidth = 90

    /**
     * A non-null Uri is decoded and scaled to 1024×1024; if decoding yields null, the previous
     * image stays in place.
     */
    var profileImageUri: Uri? = null
    set(value) {
        field = value

        if (value != null) {
            val imageAsBitmap = value!!.getCapturedImageAsBitmap(context.contentResolver)

            // TODO: Change 1024 with something less hard-coded
            if (imageAsBitmap != null)
                setRoundedImage(imageAsBitmap, 1024, true)
        } else {
            // If there is no image, place a placeholder with no background feel
            if (initials.isNullOrEmpty())
                backgroundImageView.setImageResource(R.drawable.grey_background_white_border)
            else
                // Otherwise, put the initials inside
                setInitialsToImage()
        }
    }

    var profileImageBitmap: Bitmap? = null
    set(value) {
        field = value

        if (value != null) {
            setRoundedImage(
                value,
                if (imageView.width == 0) viewWidth
                else imageView.width,
                true
            )
        } else {
            // If there is no image, place a placeholder with no background feel
            if (initials.isNullOrEmpty())
                backgroundImageView.setImageResource(R.drawable.grey_background_white_border)
            else
                // Otherwise, put the initials inside
                setInitialsToImage()
        }
    }

    /**
     * Children draw in the order they are added: the picture on backgroundImageView covers
     * imageView, and the badge draws on top of both.
     */
    init {
        addView(imageView)
        addView(backgroundImageView)
        addView(badgeImageView)
        clipChildren = false
        backgroundImageView.setBackgroundResource(R.drawable.grey_background_white_border)
        badgeImageView.setPadding(BADGE_PADDING, BADGE_PADDING, BADGE_PADDING, BADGE_PADDING)
        // The badge icon is tinted white whatever its own colours are.
        badgeImageView.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Child coordinates are relative to this view, so only its width r - l and height b - t
        // matter.
        backgroundImageView.layout(0, 0, r - l, b - t)
        imageView.layout(0, 0, r - l, b - t)
        // The badge side is 45% of the view height, capped at MAX_BADGE_SIZE; a 60 px tall view
        // gets min(27, MAX_BADGE_SIZE).
        val badgeSize = min((b - t) * PREFERRED_BADGE_SIZE_RATIO, MAX_BADGE_SIZE.toFloat())
        // For a 100×100 view with a 38 px badge, the centre is (85.4, 14.6) and the badge spans
        // 66..104 horizontally, so part of it lies outside the view's box.
        val centerX = (r - l) * 0.854f
        val centerY = (b - t) * 0.146f
        badgeImageView.layout(
                (centerX - badgeSize * 0.5f).toInt(),
                (centerY - badgeSize * 0.5f).toInt(),
                (centerX + badgeSize * 0.5f).toInt(),
                (centerY + badgeSize * 0.5f).toInt()
        )
    }

    fun hideBadgeImageView() {
        badgeImageView.visibility = GONE
    }

    private fun setInitialsToImage() {
        // The square canvas is sizeForInitials pixels wide, but the text stays 16 sp whatever that
        // size is.
        val bitmap = Bitmap.createBitmap(sizeForInitials, sizeForInitials, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        paint.color = Color.GRAY
        paint.textAlign = Paint.Align.CENTER
        canvas.drawPaint(paint)

        paint.textSize = 16 * resources.displayMetrics.scaledDensity
        paint.color = resources.getColor(R.color.primary_dark_blue, null)
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

        if (initials != null) {
            // Calculate the center of the canvas
            val textX = (canvas.width / 2).toFloat()
            // Ascent is negative, so subtracting half of descent plus ascent centres the glyphs
            // vertically. With ascent -15 and descent 4 on a 100 px canvas, this gives 50 + 5.5 =
            // 55.5.
            val textY = canvas.height / 2 - (paint.descent() + paint.ascent()) / 2f
            canvas.drawText(initials!!, textX, textY, paint)
        }

        if (bitmap != null)
            setRoundedImage(bitmap, sizeForInitials, true)
    }

    private fun setRoundedImage(bitmap: Bitmap, imageDiameter: Int, filter: Boolean) {
        // The bitmap is stretched to a square rather than cropped, so non-square images are
        // distorted; filter turns on bilinear smoothing.
        val newBitmap = Bitmap.createScaledBitmap(bitmap, imageDiameter, imageDiameter, filter)
        val drawable = RoundedBitmapDrawableFactory.create(resources, newBitmap)
        drawable.isCircular = true
        backgroundImageView.setImageDrawable(drawable)
        // The grey bordered drawable is set again as the background behind each new circular
        // image.
        backgroundImageView.background = resources.getDrawable(R.drawable.grey_background_white_border, null)
    }
}
