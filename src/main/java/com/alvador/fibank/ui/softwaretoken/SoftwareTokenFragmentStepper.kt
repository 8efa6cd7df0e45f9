package com.alvador.fibank.ui.softwaretoken

import com.alvador.fibank.data.save.MyTokenSaveData
import com.alvador.fibank.ui.softwaretoken.steps.SoftwareTokenActivationCodeStep
import com.alvador.fibank.ui.softwaretoken.steps.SoftwareTokenContractStep
import com.alvador.fibank.ui.softwaretoken.steps.SoftwareTokenUserStep
import com.alvador.fibank.ui.stepper.BaseStepFragment
import com.alvador.fibank.ui.stepper.StepperFragment

/**
 * Hosts a stepper whose shared data object is a MyTokenSaveData, with a user step, an activation code step
 * and a contract step.
 */
class SoftwareTokenFragmentStepper : StepperFragment<MyTokenSaveData>() {

    // Construct the data object for the Steps, if it wasn't recreated by the system.
    override fun initData(dataIn: MyTokenSaveData?): MyTokenSaveData = dataIn ?: MyTokenSaveData()

    // Construct each Step.
    override fun initSteps() = mutableListOf<BaseStepFragment>(
            SoftwareTokenUserStep(),
            SoftwareTokenActivationCodeStep(),
            SoftwareTokenContractStep()
    )
}
