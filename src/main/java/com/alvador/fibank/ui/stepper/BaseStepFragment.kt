package com.alvador.fibank.ui.stepper

import com.alvador.fibank.ui.FibFragment

/**
 * One step of a StepperFragment. The step reads the stepper's shared data from its arguments
 * (StepperFragment.DATA_KEY) and calls listener.onNext() when the user moves on; the stepper
 * then asks validate() before it shows the next step.
 */
abstract class BaseStepFragment : FibFragment() {

    interface StepListener {
        fun onNext()
    }

    /** The hosting stepper; null while the step is not inside one. */
    val listener: StepListener?
        get() = parentFragment as? StepListener

    abstract fun validate(): Boolean

    public abstract override fun getTitle(): String
}
