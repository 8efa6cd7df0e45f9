package com.alvador.fibank

import android.widget.TabHost
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowViewGroup

/**
 * The framework's own TabHost, as on a phone, for tests that name it (and [RealTabSpec]) in @Config(shadows):
 * Robolectric's default ShadowTabHost keeps the tabs to itself (no indicators in the TabWidget, so a tab can't be
 * tapped, and any index taken by setCurrentTab). These shadows implement nothing, so every call runs the real code.
 */
@Implements(TabHost::class)
class RealTabHost : ShadowViewGroup()

@Implements(TabHost.TabSpec::class)
class RealTabSpec
