/*
 * Sizes a frame to a target width-to-height ratio that covers the space it is given, by enlarging
 * one side beyond the resolved size. Its children are laid out over that enlarged area, shifted so
 * the surplus is split around them. setRatio stores the ratio and requests layout. onMeasure
 * writes the extra width and height into shared fields that onLayout then reads, so layout depends
 * on the measure pass before it. While ratio is -1, both passes fall back to plain FrameLayout
 * behaviour.
 */
package eu.wellevex.sdk.base.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import eu.wellevex.sdk.domain.model.Size

class AdaptableContainerSurfaceView : FrameLayout {

    /**
     * Extra pixels added to the resolved width and height in the last measure pass; both are reset
     * to zero at its start.
     */
    private var measureWidth = 0
    private var measureHeight = 0

    private var size: Size? = null
    /**
     * -1 marks that no ratio has been set and is compared exactly against -1f in both passes.
     */
    private var ratio: Float = -1f

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureWidth = 0
        measureHeight = 0

        val width: Int = View.resolveSize(suggestedMinimumWidth, widthMeasureSpec)
        val height: Int = View.resolveSize(suggestedMinimumHeight, heightMeasureSpec)

        if (ratio != -1f) {
            val viewRatio = width.toFloat() / height.toFloat()

            if (viewRatio != ratio) {
                // Example with ratio 2 and a 100x100 space: viewRatio is 1, so measureWidth = (100
                // - 50) * 2 = 100 and measureHeight = (100 - 100) / 1 = 0, and the view measures
                // 200x100.
                if (viewRatio < ratio) {
                    measureWidth = ((height.toFloat() - width.toFloat() / ratio) * ratio).toInt()
                    measureHeight = ((width.toFloat() - height.toFloat() * viewRatio) / viewRatio).toInt()
                } else if (viewRatio > ratio) {
                    // Example with ratio 0.5 and a 100x100 space: measureWidth = (100 - 100) * 1 =
                    // 0 and measureHeight = (100 - 50) / 0.5 = 100, and the view measures 100x200.
                    measureWidth = ((height.toFloat() - width.toFloat() / viewRatio) * viewRatio).toInt()
                    measureHeight = ((width.toFloat() - height.toFloat() * ratio) / ratio).toInt()
                } else {
                    measureHeight = ((width.toFloat() - height.toFloat() / ratio) * ratio).toInt()
                    measureWidth = ((height.toFloat() - width.toFloat() / ratio) * ratio).toInt()
                }
            }

            setMeasuredDimension(width + measureWidth, height + measureHeight)

        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }

    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

        if (ratio != -1f) {

            for (i in 0 until childCount) {
                val child: View = getChildAt(i) ?: continue

                // Each child starts half the extra size before the top-left corner and ends half
                // of it past the view's own extent.
                child.layout(
                    -(measureWidth / 2),
                    -(measureHeight / 2),
                    (r - l) + (measureWidth / 2),
                    (b - t) + (measureHeight / 2)
                )
            }

        } else {
            super.onLayout(changed, left, top, right, bottom)
        }
    }


    fun setRatio(ratio: Float) {
        this.ratio = ratio

        requestLayout()
    }

    fun setSize(size: Size) {
        this.size = size

        requestLayout()
    }
}
