package eu.wellevex.sdk.base.di

import android.graphics.Point
import android.view.Display
import eu.wellevex.sdk.domain.model.Size
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for creating [Size] instances.
 * Creates a [Size] from the real size of the screen (in [Point]),
 * removing the part of the screen that is missing from the visible area
 * beyond the navigation bar: along the height if the orientation is portrait,
 * or along the width if the orientation is landscape.
 */
internal val ScreenSizeProvider: (Scope, ParametersHolder) -> Size = { scope, _ ->
    val screenPoint = Point()
    val display = scope.get<Display>()
    display.getSize(screenPoint)

    val bottomBarId = scope.androidContext().applicationContext.resources.getIdentifier("navigation_bar_height","dimen", "android")
    val bottomBarSize = scope.androidContext().resources.getDimensionPixelSize(bottomBarId)

    val realScreenPoint = Point()
    scope.get<Display>().getRealSize(realScreenPoint)

    val screenWithoutBars =
        (if (portraitMode) realScreenPoint.y else realScreenPoint.x) - (if (portraitMode) screenPoint.y else screenPoint.x)
    val removableBottomBar = screenWithoutBars - bottomBarSize
    if (portraitMode) Size(realScreenPoint.x, realScreenPoint.y - removableBottomBar) else Size(
        realScreenPoint.x - removableBottomBar,
        realScreenPoint.y
    )
}
