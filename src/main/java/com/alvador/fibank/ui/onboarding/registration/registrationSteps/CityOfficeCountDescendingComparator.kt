/*
 * Sorts cities by office count, largest first, by passing the arguments to compareValues in
 * reverse order.
 */
package com.alvador.fibank.ui.onboarding.registration.registrationSteps

import com.alvador.fibank.data.query.City

class CityOfficeCountDescendingComparator : Comparator<City> {
    override fun compare(o1: City, o2: City) = compareValues(o2.officeCount, o1.officeCount)
}
