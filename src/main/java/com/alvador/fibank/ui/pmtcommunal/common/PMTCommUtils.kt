/*
 * Maps a trader type string to a drawable icon. Each DuelTypes constant carries a string equal to
 * its own name, and getDuelIcon compares the input against these strings with exact,
 * case-sensitive equality. Several types share one icon, and any unmatched input falls through to
 * a generic icon.
 */
package com.alvador.fibank.ui.pmtcommunal.common

import com.alvador.fibank.R

class PMTCommUtils {

  /**
   * The type strings must match exactly the values passed to getDuelIcon, so renaming a constant's
   * string changes which icon is picked.
   */
  enum class DuelTypes(val type: String) {
    VEHICLE("VEHICLE"),
    HEATING("HEATING"),
    CABLE("CABLE"),
    WATER("WATER"),
    FOOD_AND_DRINKS("FOOD_AND_DRINKS"),
    ELECTRICITY_F("ELECTRICITY_F"),
    ELECTRICITY_A("ELECTRICITY_A"),
    ELECTRICITY("ELECTRICITY"),
    GAS("GAS"),
    FIBANK("FIBANK"),
    FINANCE("FINANCE"),
    CHARITY("CHARITY"),
    ADMINISTRATIVE_SERVICES("ADMINISTRATIVE_SERVICES"),
    BOOKS("BOOKS"),
    INSURANCE("INSURANCE"),
    HOME_MANAGER("HOME_MANAGER"),
    SECURITY("SECURITY"),
    INTERNET("INTERNET"),
    WEB_HOSTING("WEB_HOSTING"),
    PHONE("PHONE"),
    MUNTAX("MUNTAX"),
    PAYFLY("PAYFLY");

    fun awdawd() {}
  }

  companion object {
    /**
     * A null or unknown type never equals any constant's string, so it gets
     * ic_circle_trader_other_big. For example, "ELECTRICITY_A" reaches the energy icon, but
     * "electricity" in lower case falls to the else branch.
     */
    fun getDuelIcon(type: String?): Int {
      return when {
        type == DuelTypes.VEHICLE.type -> R.drawable.ic_car_blue
        type == DuelTypes.HEATING.type -> R.drawable.ic_circle_trader_heating_big
        type == DuelTypes.CABLE.type -> R.drawable.ic_circle_trader_tv_big
        // Water and food-and-drinks traders share the water icon.
        type == DuelTypes.WATER.type ||
            DuelTypes.FOOD_AND_DRINKS.type == type -> R.drawable.ic_circle_trader_water_big
        type == DuelTypes.ELECTRICITY_F.type ||
            type == DuelTypes.ELECTRICITY_A.type ||
            type == DuelTypes.ELECTRICITY.type ->
            R.drawable.ic_circle_trader_energy_big
        type == DuelTypes.GAS.type -> R.drawable.ic_circle_trader_gas_big
        // FIBANK, FINANCE and CHARITY share the finances icon, and the next branch groups four
        // service types under the services icon.
        type == DuelTypes.FIBANK.type ||
            type == DuelTypes.FINANCE.type ||
            type == DuelTypes.CHARITY.type ->
            R.drawable.ic_circle_trader_finances_big
        type == DuelTypes.ADMINISTRATIVE_SERVICES.type ||
            type == DuelTypes.BOOKS.type ||
            type == DuelTypes.INSURANCE.type ||
            type == DuelTypes.HOME_MANAGER.type ->
            R.drawable.ic_circle_trader_services_big
        type == DuelTypes.SECURITY.type -> R.drawable.ic_circle_trader_security_big
        type == DuelTypes.INTERNET.type ||
            type == DuelTypes.WEB_HOSTING.type -> R.drawable.ic_circle_trader_internet_big
        type == DuelTypes.PHONE.type -> R.drawable.ic_circle_trader_phone_big
        type == DuelTypes.MUNTAX.type -> R.drawable.ic_circle_trader_taxes_big

          // PAYFLY is the only type mapped to img_digital_code_item rather than a circle trader
          // icon.
          type == DuelTypes.PAYFLY.type -> R.drawable.img_digital_code_item

          else -> R.drawable.ic_circle_trader_other_big
      }
    }
  }
}
