package com.alvador.fibank.ui.stepper

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alvador.fibank.R
import com.alvador.fibank.databinding.StepperFragmentBinding
import com.alvador.fibank.ui.FibFragment

/**
 * Shows its steps one after another in one container, with a progress bar over them. All steps
 * share one data object of type T, passed to each step under DATA_KEY.
 */
abstract class StepperFragment<T : Parcelable> : FibFragment(), BaseStepFragment.StepListener {

    companion object {
        const val DATA_KEY = "stepper_fragment_data_key"
        private const val STEP_KEY = "stepper_fragment_step_key"
    }

    private lateinit var data: T
    private lateinit var steps: MutableList<BaseStepFragment>
    private var current = 0
    private var binding: StepperFragmentBinding? = null

    /** Builds the shared data, from dataIn when the stepper was given or saved one. */
    abstract fun initData(dataIn: T?): T

    abstract fun initSteps(): MutableList<BaseStepFragment>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        data = initData((savedInstanceState ?: arguments)?.getParcelable(DATA_KEY))
        current = savedInstanceState?.getInt(STEP_KEY) ?: 0
        steps = initSteps()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return StepperFragmentBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val shown = childFragmentManager.findFragmentById(R.id.container)
        if (shown == null) showStep(current) else {
            shown.arguments?.getParcelable<T>(DATA_KEY)?.let { data = it }
            updateProgress()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(DATA_KEY, data)
        outState.putInt(STEP_KEY, current)
    }

    /** Moves to the next step when the current one validates; the last step ends nothing here. */
    override fun onNext() {
        val step = childFragmentManager.findFragmentById(R.id.container) as? BaseStepFragment ?: return
        if (step.validate() && current < steps.lastIndex) showStep(current + 1)
    }

    override fun getTitle(): String {
        return (childFragmentManager.findFragmentById(R.id.container) as? BaseStepFragment)?.getTitle() ?: super.getTitle()
    }

    private fun showStep(index: Int) {
        current = index
        val step = steps[index]
        step.arguments = Bundle().apply { putParcelable(DATA_KEY, data) }
        childFragmentManager.beginTransaction().replace(R.id.container, step).commit()
        updateProgress()
    }

    private fun updateProgress() {
        binding?.progressBar?.setRate((current + 1).toFloat() / steps.size)
    }
}
