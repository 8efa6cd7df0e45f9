/*
 * Holds a frequent-features list and a called flag in a ViewModel, so both last for the
 * ViewModel's lifetime.
 */
package com.alvador.fibank.ui.newDesign.dashboard.home.viewmodel

import androidx.lifecycle.ViewModel

import com.alvador.fibank.rest.request.ebank.GetFrequentFeatures

class FrequentFeaturesViewModel : ViewModel() {

   /**
    * Starts false, and nothing in this class changes it.
    */
   var mIsFrequentFeatureCalled = false
   /**
    * Starts as an empty list; the setter may replace it with null.
    */
   private var mFrequentFeaturesList: MutableList<GetFrequentFeatures.Child>? = ArrayList()

   fun setSaveFrequentFeaturesList(frequentFeaturesList: MutableList<GetFrequentFeatures.Child>?) {
      this.mFrequentFeaturesList = frequentFeaturesList
   }

   fun getSavedFrequentFeatures(): MutableList<GetFrequentFeatures.Child>? {
      return mFrequentFeaturesList
   }
}
