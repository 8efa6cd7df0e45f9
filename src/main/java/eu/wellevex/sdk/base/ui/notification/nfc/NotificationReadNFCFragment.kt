package eu.wellevex.sdk.base.ui.notification.nfc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import eu.wellevex.sdk.base.databinding.NotificationReadNfcBinding
import eu.wellevex.sdk.domain.model.nfc.StageStatus
import eu.wellevex.sdk.domain.model.nfc.StageType
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationReadNFC
import eu.wellevex.sdk.domain.model.videoid.event.notification.StepReadNFC
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Asks the user to hold the document to the phone and shows the reading's four stages: a spinner
 * while a stage runs, the step's icon once it is done. A failed attempt clears them all, ready for
 * the next one.
 */
internal class NotificationReadNFCFragment : Fragment() {

    lateinit var notificationData: NotificationReadNFC

    private var _binding: NotificationReadNfcBinding? = null
    private val binding get() = _binding!!

    private val vm: NotificationReadNFCVM by viewModel()

    companion object {
        @JvmStatic
        fun newInstance() = NotificationReadNFCFragment()
    }

    private class Row(val step: StepReadNFC, val text: TextView, val status: ImageView, val progress: ProgressBar)

    private var rows = emptyMap<StageType, Row>()

    private fun bindRows() {
        rows = mapOf(
            StageType.CHIP_DETECTION to Row(notificationData.step1, binding.chipDetect, binding.statusChipDetect, binding.statusChipDetectDo),
            StageType.STARTING_READING to Row(notificationData.step2, binding.startReading, binding.statusStartReading, binding.statusStartReadingDo),
            StageType.READING_DATA to Row(notificationData.step3, binding.readingData, binding.statusReadingData, binding.statusReadingDataDo),
            StageType.CHECKING_VALIDITY to Row(notificationData.step4, binding.checkingValidity, binding.statusCheckingValidity, binding.statusCheckingValidityDo)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = NotificationReadNfcBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.text = notificationData.title
        binding.animation.setAnimationFromUrl(notificationData.animation)
        binding.animation.playAnimation()
        bindRows()
        rows.values.forEach { it.text.text = it.step.text }
        clearRows()

        vm.stage.observe(viewLifecycleOwner) { stage ->
            rows[stage.type]?.let { row ->
                val finished = stage.status == StageStatus.FINISH
                row.progress.visibility = if (finished) View.GONE else View.VISIBLE
                row.status.visibility = if (finished) View.VISIBLE else View.GONE
                if (finished) Glide.with(this).load(row.step.icon).into(row.status)
            }
        }
        vm.error.observe(viewLifecycleOwner) { clearRows() }
        vm.listenReader()
    }

    private fun clearRows() = rows.values.forEach {
        it.progress.visibility = View.GONE
        it.status.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
