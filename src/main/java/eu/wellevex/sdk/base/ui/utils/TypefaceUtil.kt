/*
 * Reads one font attribute from a styled TypedArray and picks how to load it: a font resource, a
 * font family name, or the caller's default resource.
 */
package eu.wellevex.sdk.base.ui.utils

import android.content.Context
import android.content.res.TypedArray

class TypefaceUtil {
    companion object {
        fun font(
            context: Context,
            typedArray: TypedArray,
            styleField: Int,
            defaultRes: Int
        ): BaseTypeface {
            // A result of 0 means the attribute is absent or is not a resource reference.
            val fontRes = typedArray.getResourceId(styleField, 0)
            return if (fontRes == 0) {
                val nativeType = typedArray.getString(styleField)
                // A plain string value becomes a NativeTypeface; an unset attribute falls back to
                // defaultRes.
                if (nativeType == null) CustomTypeface(context, defaultRes)
                else NativeTypeface(nativeType)
            } else {
                CustomTypeface(context, fontRes)
            }
        }
    }
}
