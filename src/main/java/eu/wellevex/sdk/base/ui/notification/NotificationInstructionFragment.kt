/*
 * Shows a swipeable pager of four instruction pages, each created from a .json file name and a
 * text, with a page indicator attached to the same pager. onCreateView inflates the view binding.
 * onActivityCreated builds the page list and installs the nested adapter, which serves pages from
 * that fixed list by index. onDestroyView clears the binding.
 */
package eu.wellevex.sdk.base.ui.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import eu.wellevex.sdk.base.databinding.NotificationInstructionBinding

class NotificationInstructionFragment : Fragment() {

    private var _binding: NotificationInstructionBinding? = null
    /**
     * Non-null accessor over _binding, which is null before onCreateView and after onDestroyView,
     * so any use outside that window throws.
     */
    private val binding get() = _binding!!


    companion object {
        @JvmStatic
        fun newInstance() =
            NotificationInstructionFragment().apply {
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = NotificationInstructionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A fresh list of page fragments is built each time this runs, so when the view is
        // recreated the pager gets new page instances.
        var fr = ArrayList<InstructionFragment>()
        fr.add(InstructionFragment.newInstance("instruccion1.json", "texto adfads adfaer aetrqwr qf  awervaser q s we 1"))
        fr.add(InstructionFragment.newInstance("instruccion2.json", "texto adfads adfaer aetrqwr qf  awervaser q s we 2"))
        fr.add(InstructionFragment.newInstance("instruccion3.json", "texto adfads adfaer aetrqwr qf  awervaser q s we 3"))
        fr.add(InstructionFragment.newInstance("instruccion4.json", "texto adfads adfaer aetrqwr qf  awervaser q s we 4"))

        var viewPager = binding.viewPager
        // childFragmentManager keeps the page fragments owned by this fragment rather than by the
        // activity. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches
        // RESUMED and the other pages stop at STARTED.
        viewPager.adapter = CustomPagerAdapter(fr, childFragmentManager)
        binding.indicator.setViewPager(viewPager)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to stop holding the
        // old view hierarchy.
        _binding = null
    }

    inner class CustomPagerAdapter(fragmentList: List<Fragment>, fragmentManager: FragmentManager) :
        FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        private val fragmentList: List<Fragment> = fragmentList

        /**
         * The pager asks only for positions from 0 up to getCount() minus 1, which is 0 to 3 for
         * the four pages built above.
         */
        override fun getItem(position: Int): Fragment {
            return fragmentList[position]
        }

        override fun getCount(): Int {
            return fragmentList.size
        }
    }
}
