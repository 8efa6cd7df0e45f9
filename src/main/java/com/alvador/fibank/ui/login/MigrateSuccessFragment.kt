package com.alvador.fibank.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alvador.fibank.databinding.MigrateSuccessFragmentBinding

/**
 * The last screen of the token migration: tells the user it succeeded; its button runs onDone.
 */
class MigrateSuccessFragment(private val onDone: () -> Unit) : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = MigrateSuccessFragmentBinding.inflate(inflater, container, false)
        binding.myfibank.setOnClickListener { onDone() }
        return binding.root
    }
}
