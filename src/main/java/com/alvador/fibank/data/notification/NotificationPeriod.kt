/*
 * Holds a mutable date range, fromDate to toDate, for notifications.
 */
package com.alvador.fibank.data.notification

import java.util.Date

data class NotificationPeriod (

    var fromDate: Date,

    var toDate: Date

)
