/*
 * Shows a three-page card limit tutorial in a ViewPager with a dots indicator, and hides the
 * host's toolbar and bottom navigation while it is resumed. onCreateView builds the pages and a
 * page listener. The listener toggles the cancel, back and continue controls and records the
 * current page in pagePosition. onViewCreated wires the buttons, and the back button reads
 * pagePosition to step one page left. Cancel and exit both pop the back stack.
 */
package com.alvador.fibank.ui.newDesign.dashboard.cards.view.cardLimitTutorials.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.alvador.fibank.R
import com.alvador.fibank.databinding.FragmentCardLimitTabBinding
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.newDesign.dashboard.cards.view.cardLimitTutorials.view.adapter.SliderAdapter
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.google.android.material.bottomnavigation.BottomNavigationView

class CardLimitTabFragment : FibFragment() {

    /**
     * Inflated in onCreateView, so it exists before onViewCreated and the page listener touch it.
     */
    private lateinit var mBinding: FragmentCardLimitTabBinding
    /**
     * Mirrors the selected page index (0 to 2) as written by onPageSelected, and starts at 0 to
     * match the first page.
     */
    private var pagePosition = 0

    private lateinit var sliderAdapter: SliderAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        mBinding = FragmentCardLimitTabBinding.inflate(layoutInflater)

        // The child fragment manager nests the tutorial pages under this fragment. Pages appear in
        // the order they are added below.
        sliderAdapter = SliderAdapter(childFragmentManager)
        val tutorialOneFragment = TutorialOneFragment()
        val tutorialTwoFragment = TutorialTwoFragment()
        val tutorialThreeFragment = TutorialThreeFragment()

        sliderAdapter.add(tutorialOneFragment)
        sliderAdapter.add(tutorialTwoFragment)
        sliderAdapter.add(tutorialThreeFragment)

        mBinding.viewPagerCardsLimitTutorials.adapter = sliderAdapter
        mBinding.dotsIndicatorCardsTutorial.setViewPager(mBinding.viewPagerCardsLimitTutorials)
        mBinding.viewPagerCardsLimitTutorials.addOnPageChangeListener(object: ViewPager.OnPageChangeListener{
            override fun onPageSelected(position: Int) {
                // Cancel stays visible on every page. Back is hidden only on page 0, and continue
                // is shown only on page 2. With three pages, no position above 2 arrives.
                when (position) {
                    0 -> {
                        mBinding.ivCancel.visibility = View.VISIBLE
                        mBinding.ivBack.visibility = View.GONE
                        mBinding.llContinue.visibility = View.INVISIBLE
                        pagePosition = 0
                    }

                    1 -> {
                        mBinding.ivCancel.visibility = View.VISIBLE
                        mBinding.llContinue.visibility = View.INVISIBLE
                        mBinding.ivBack.visibility = View.VISIBLE
                        pagePosition = 1
                    }

                    2 -> {
                        mBinding.ivCancel.visibility = View.VISIBLE
                        mBinding.llContinue.visibility = View.VISIBLE
                        mBinding.ivBack.visibility = View.VISIBLE
                        pagePosition = 2
                    }

                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })

        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        setUpToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.ivCancel.setOnClickListener {
            requireFragmentManager().popBackStack()
        }

        mBinding.btnExit.setOnClickListener {
            requireFragmentManager().popBackStack()
        }

        // Steps back one page with a smooth scroll, from 2 to 1 or from 1 to 0. On page 0 the tap
        // does nothing.
        mBinding.ivBack.setOnClickListener {
            if (pagePosition == 2) {
                mBinding.viewPagerCardsLimitTutorials.setCurrentItem(1, true)
            } else if (pagePosition == 1) {
                mBinding.viewPagerCardsLimitTutorials.setCurrentItem(0, true)
            }
        }
    }

    /**
     * Runs on every resume, so the bars are hidden again each time this fragment returns. The
     * lookups happen only when the host is MainActivityNewDesign, and other hosts keep their bars.
     */
    private fun setUpToolbar() {
        if (activity is MainActivityNewDesign) {
            requireActivity().findViewById<ConstraintLayout>(R.id.toolbar_new_layout).visibility =
                View.GONE
            requireActivity().findViewById<BottomNavigationView>(R.id.botNavigationView).visibility =
                View.GONE
        }
    }

}
