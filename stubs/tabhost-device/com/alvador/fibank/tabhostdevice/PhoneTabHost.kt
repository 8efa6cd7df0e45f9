// Stand-in for the phone's own android.widget.TabHost: Robolectric's default shadow of it keeps the tabs in a list of its
// own (its TabSpec keeps the indicator to itself), never puts their indicators in the TabWidget, and answers getTabWidget()
// with the activity's view (none while a fragment builds its screen). These shadows implement nothing, so the framework's
// TabHost and TabSpec run as on the phone. Robolectric shadows; tests name both in @Config(shadows).
package com.alvador.fibank.tabhostdevice

import android.widget.TabHost
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowViewGroup

@Implements(TabHost::class)
class PhoneTabHost : ShadowViewGroup()

@Implements(TabHost.TabSpec::class)
class PhoneTabSpec
