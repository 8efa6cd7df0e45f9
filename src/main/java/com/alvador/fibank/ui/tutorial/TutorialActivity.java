/*
 * Shows a horizontally paged tutorial whose pages, dot row and buttons are chosen by a help-type
 * number passed in the launching Intent. onCreate picks the layout and page count, then bindViews
 * inflates one item per page, fills it through setupHelpItem from parallel resource arrays, and
 * wires the dots and buttons. Paging runs through onTouch and the back button: both move
 * scrollCounter and snap the scroll view to a multiple of the page width, then refresh the dots
 * and the back button. For the full-screen types, a language toggle stores the new language and
 * rebuilds the whole view, restoring the current page from scrollCounter.
 */
package com.alvador.fibank.ui.tutorial;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alvador.fibank.R;
import com.alvador.fibank.db.FibPrefsManager;
import com.alvador.fibank.ui.login.LoginActivity;
import com.alvador.fibank.ui.prefs.OnLanguageChangeListener;
import com.alvador.fibank.ui.servsync.ServerSyncManager;
import com.alvador.fibank.ui.widget.CustomScrollView;
import com.alvador.fibank.util.DeviceParameters;

/**
 * Serves as the touch listener of the scroll view and the click listener of every button it wires;
 * onLanguageChange is called directly from changeLanuage.
 */
public class TutorialActivity extends FragmentActivity implements
		View.OnTouchListener, View.OnClickListener, OnLanguageChangeListener {

	/**
	 * Help-type values passed through startTutorial. Types 5, 6 and 9 use the full-screen
	 * what_is_new_tutorial layout and the others use the standard one. A value not handled in
	 * onCreate leaves scrollCount at 0.
	 */
	public static final int GENERIC_HELP_TYPE = 1;
	public static final int NFC_HELP_TYPE = 2;
	public static final int CARDS_LEVELS_HELP_FULL = 3;
	public static final int CARDS_LEVELS_HELP_SHORT = 4;
	public static final int WHAT_IS_NEW_TYPE = 5;
	public static final int P2P_NEW_FUNCTIONALITY = 6;
	public static final int ICCALL_NEW_FUNCTIONALITY = 9;
	
	/**
	 * Page counts per type. Each must not exceed the length of its matching arrays, because
	 * setupHelpItem indexes them by page position. The short cards tutorial uses this count minus
	 * one.
	 */
	private static final int CARDS_LEVELS_HELP_COUNT = 5;
	private static final int NFC_HELP_COUNT = 8;
	private static final int GENERIC_HELP_COUNT = 7;
	private static final int WHAT_IS_NEW_COUNT = 3;
	private static final int ICCALL_NEW_COUNT = 1;
	private static final String HELP_TYPE_KEY = "help_type_key";

	/**
	 * Index of the page on screen. onTouch keeps it within 0..scrollCount-1, and it survives the
	 * rebuild in onLanguageChange so the same page is restored.
	 */
	private int scrollCounter = 0;
	private int scrollCount = 0;
	/**
	 * Page width in pixels, assigned only in onTouch from the scroll view's measured width; the
	 * back-button handler reuses it.
	 */
	private int featureWidth;
	private LinearLayout scrollContainer;
	private ViewGroup dotsGroup;
	private CustomScrollView scrollViewFullScreen;
	private ImageButton backBtn;
	private TextView changeLanuageBtn;
	
	/**
	 * Each assignment in setupHelpItem overwrites this, so after binding it holds the last page's
	 * button. It stays null for the generic, NFC and cards types.
	 */
	private Button migrationBtn;

	private int counter = 0;
	private int mHelpType;

	/**
	 * Parallel arrays: the same index in TITLES, DESCRIPTIONS and IMAGES makes up one page, and
	 * the same holds for each later group of three.
	 */
	private static final int[] TITLES = new int[] {
			R.string.tutorial_title_1, R.string.tutorial_title_2,
			R.string.tutorial_title_3, R.string.tutorial_title_4,
			R.string.tutorial_title_6, R.string.tutorial_title_7,
			R.string.tutorial_title_8 };

	private static final int[] DESCRIPTIONS = new int[] {
			R.string.tutorial_description_1, R.string.tutorial_description_2,
			R.string.tutorial_description_3, R.string.tutorial_description_4,
			R.string.tutorial_description_6, R.string.tutorial_description_7,
			R.string.tutorial_description_8 };

	private static final int[] IMAGES = new int[] {
			R.drawable.img_general_tut_step_1, R.drawable.img_general_tut_step_2,
			R.drawable.img_general_tut_step_3, R.drawable.img_general_tut_step_4,
			R.drawable.img_general_tut_step_6, R.drawable.img_general_tut_step_7,
			R.drawable.img_general_tut_step_8 };

	private static final int[] TITLES_NFC = new int[] {
			R.string.nfc_tutorial_title_1, R.string.nfc_tutorial_title_2,
			R.string.nfc_tutorial_title_3, R.string.nfc_tutorial_title_4,
			R.string.nfc_tutorial_title_5, R.string.nfc_tutorial_title_6,
			R.string.nfc_tutorial_title_7, R.string.nfc_tutorial_title_8 };

	private static final int[] DESCR_NFC = new int[] {
			R.string.nfc_tutorial_desc_1, R.string.nfc_tutorial_desc_2,
			R.string.nfc_tutorial_desc_3, R.string.nfc_tutorial_desc_4,
			R.string.nfc_tutorial_desc_5, R.string.nfc_tutorial_desc_6,
			R.string.nfc_tutorial_desc_7, R.string.nfc_tutorial_desc_8 };

	private static final int[] IMAGES_NFC = new int[] {
			R.drawable.img_nfc_tutorial_1, R.drawable.img_nfc_tutorial_2,
			R.drawable.img_nfc_tutorial_3, R.drawable.img_nfc_tutorial_4,
			R.drawable.img_nfc_tutorial_5, R.drawable.img_nfc_tutorial_6,
			R.drawable.img_nfc_tutorial_7, R.drawable.img_nfc_tutorial_8 };

	/**
	 * The fifth entry reuses the general step 8 image and the generic strings; as the last page it
	 * gets the go-to-application treatment in setupHelpItem.
	 */
	private static final int[] TITLES_CARDS_LEVELS = new int[] {
			R.string.cards_levels_tutorial_title_1,
			R.string.cards_levels_tutorial_title_2,
			R.string.cards_levels_tutorial_title_3,
			R.string.cards_levels_tutorial_title_4,
			R.string.tutorial_title_8 };

	private static final int[] DESCR_CARDS_LEVELS = new int[] {
			R.string.cards_levels_tutorial_desc_1,
			R.string.cards_levels_tutorial_desc_2,
			R.string.cards_levels_tutorial_desc_3,
			R.string.cards_levels_tutorial_desc_4,
			R.string.tutorial_description_generic };

	private static final int[] IMAGES_CARDS_LEVELS = new int[] {
			R.drawable.img_cards_levels_tutorial_1,
			R.drawable.img_cards_levels_tutorial_2,
			R.drawable.img_cards_levels_tutorial_3,
			R.drawable.img_cards_levels_tutorial_4,
			R.drawable.img_general_tut_step_8 };

	private static final int[] TITLES_WHAT_IS_NEW = new int[] {
			R.string.my_fibank_and_my_token_title,
			R.string.new_way_to_login_title, R.string.activate_my_fibank_title };

	private static final int[] DESCR_WHAT_IS_NEW = new int[] {
			R.string.my_fibank_and_my_token_description,
			R.string.new_way_to_login_description,
			R.string.activate_my_fibank_description };

	private static final int[] IMAGES_WHAT_IS_NEW = new int[] {
			R.drawable.fibank_merged_token, R.drawable.new_way_to_login,
			R.drawable.activate_my_fibank };
	
	private static final int[] TITLES_P2P = new int[] {
		R.string.p2p_tutorial_title_1, R.string.p2p_tutorial_title_2,
		R.string.p2p_tutorial_title_3 };

	private static final int[] DESCR_P2P = new int[] {
		R.string.p2p_tutorial_description_1, R.string.p2p_tutorial_description_2,
		R.string.p2p_tutorial_description_3 };

	private static final int[] IMAGES_P2P = new int[] {
		R.drawable.p2p_pmt_by_phone, R.drawable.p2p_advantages,
		R.drawable.p2p_how_to_activate };
	
	private static final int[] TITLES_ICCALL = new int[] {
		R.string.intro_card_iccall_header};

	private static final int[] DESCR_ICCALL = new int[] {
		R.string.intro_card_iccall_text};

	private static final int[] IMAGES_ICCALL = new int[] {
		R.drawable.intant_cc_and_installments};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Defaults to the what's-new type (5) when the extra is absent.
		mHelpType = getIntent().getIntExtra(HELP_TYPE_KEY,
				WHAT_IS_NEW_TYPE);
		if (mHelpType == WHAT_IS_NEW_TYPE || mHelpType == P2P_NEW_FUNCTIONALITY || mHelpType == ICCALL_NEW_FUNCTIONALITY )
			setContentView(R.layout.what_is_new_tutorial);
		else
			setContentView(R.layout.turorial);

		switch (mHelpType) {
		case GENERIC_HELP_TYPE:
			scrollCount = GENERIC_HELP_COUNT;
			break;
		case NFC_HELP_TYPE:
			scrollCount = NFC_HELP_COUNT;
			break;
		case CARDS_LEVELS_HELP_FULL:
			scrollCount = CARDS_LEVELS_HELP_COUNT;
			break;
		// The short variant has 4 pages and starts one page in: setupHelpItem reads indices 1..4
		// of the cards arrays.
		case CARDS_LEVELS_HELP_SHORT:
			scrollCount = CARDS_LEVELS_HELP_COUNT - 1;
			break;
		case WHAT_IS_NEW_TYPE:
		// P2P shares the three-page count, which matches the length of its arrays.
		case P2P_NEW_FUNCTIONALITY:
			scrollCount = WHAT_IS_NEW_COUNT;
			break;
		case ICCALL_NEW_FUNCTIONALITY:
			scrollCount = ICCALL_NEW_COUNT;
			break;
		}

		bindViews();
	}

	public static void startTutorial(Activity activity, int helpType) {
		Intent intent = new Intent(activity, TutorialActivity.class);
		intent.putExtra(HELP_TYPE_KEY, helpType);
		activity.overridePendingTransition(0, 0);
		activity.startActivity(intent);
	}
	
	public static void startTutorial(Activity activity, int helpType, boolean shouldStartSplashScreen) {
		Intent intent = new Intent(activity, TutorialActivity.class);
		intent.putExtra(HELP_TYPE_KEY, helpType);
		// Read back in onClick, where it decides whether "firstShown" is forwarded to
		// LoginActivity.
		intent.putExtra("firstShown", shouldStartSplashScreen);
		activity.overridePendingTransition(0, 0);
		activity.startActivity(intent);
	}

	private void bindViews() {
		if (mHelpType == WHAT_IS_NEW_TYPE || mHelpType == P2P_NEW_FUNCTIONALITY || mHelpType == ICCALL_NEW_FUNCTIONALITY)
			scrollContainer = (LinearLayout) findViewById(R.id.scroll_container_what_is_new);
		else
			scrollContainer = (LinearLayout) findViewById(R.id.scroll_container);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		for (int i = 0; i < scrollCount; i++) {
			View view;
			if (mHelpType == WHAT_IS_NEW_TYPE || mHelpType == P2P_NEW_FUNCTIONALITY || mHelpType == ICCALL_NEW_FUNCTIONALITY) {
				view = getLayoutInflater().inflate(
						R.layout.what_is_new_list_item, scrollContainer, false);
			} else {
				view = getLayoutInflater().inflate(R.layout.help_list_item,
						scrollContainer, false);
			}
			setupHelpItem(view, i);
			ViewGroup.MarginLayoutParams scrollLayoutParams = (ViewGroup.MarginLayoutParams) view
					.getLayoutParams();
			// applyDimension with COMPLEX_UNIT_PX returns the value unchanged, so this is the
			// screen width minus the item's margins, in pixels. For example, 1080 - 16 - 16 =
			// 1048.
			scrollLayoutParams.width = pxToDp(metrics.widthPixels
					- scrollLayoutParams.leftMargin
					- scrollLayoutParams.rightMargin);
			view.setLayoutParams(scrollLayoutParams);
			scrollContainer.addView(view);
			scrollContainer.setBackgroundResource(R.color.white);
		}

		if (mHelpType == WHAT_IS_NEW_TYPE || mHelpType == P2P_NEW_FUNCTIONALITY || mHelpType == ICCALL_NEW_FUNCTIONALITY)
			dotsGroup = (ViewGroup) findViewById(R.id.dots_container_what_is_new);
		else
			dotsGroup = (ViewGroup) findViewById(R.id.dots_container);

		// The dot container must hold at least scrollCount children. Any extra dots keep the
		// visibility the layout gives them.
		for (int cnt = 0; cnt < scrollCount; cnt++)
			dotsGroup.getChildAt(cnt).setVisibility(View.VISIBLE);

		// Selects the first dot before any paging; the posted runnable below reselects it from
		// scrollCounter.
		dotsGroup.getChildAt(0).setSelected(true);

		if (mHelpType == WHAT_IS_NEW_TYPE || mHelpType == P2P_NEW_FUNCTIONALITY) {
			scrollViewFullScreen = (CustomScrollView) findViewById(R.id.what_is_new_horizontal_scroll);
			backBtn = (ImageButton) findViewById(R.id.back_btn);
			backBtn.setOnClickListener(this);
			changeLanuageBtn = (TextView) findViewById(R.id.choose_language);
			changeLanuageBtn.setOnClickListener(this);
			updateBackButtonVisibility();
		}
		else if(mHelpType == ICCALL_NEW_FUNCTIONALITY){
			scrollViewFullScreen = (CustomScrollView) findViewById(R.id.what_is_new_horizontal_scroll);
			backBtn = (ImageButton) findViewById(R.id.back_btn);
			backBtn.setOnClickListener(this);
			changeLanuageBtn = (TextView) findViewById(R.id.choose_language);
			changeLanuageBtn.setOnClickListener(this);
			updateBackButtonVisibility();
			
			// The ICCALL tutorial has one page, so its only dot is hidden.
			dotsGroup.getChildAt(0).setVisibility(View.GONE);
		}else {
			scrollViewFullScreen = (CustomScrollView) findViewById(R.id.horizontal_scroll);
			View button = findViewById(R.id.close_button);
			button.setOnClickListener(this);
		}

		scrollViewFullScreen.setOnTouchListener(this);
		// Refreshes the metrics from the default display before the width is captured for the
		// runnable.
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		final int width = metrics.widthPixels;
		// Restore the page position once the scroll view has been laid out
		scrollViewFullScreen.post(new Runnable() {
			@Override
			public void run() {
				updateDotActivated(scrollCounter);
				// These three steps give scrollCounter * width through integer division. With
				// width 1080 and scrollCounter 2: 1080, then (1080 + 1080) / 1080 = 2, then 2160.
				// With scrollCounter 0: -1080, then 0, then 0.
				int newPos = (width * (scrollCounter - 1));
				newPos = (newPos + width) / width;
				newPos *= width;
				scrollViewFullScreen.scrollTo(newPos, 0);
				updateBackButtonVisibility();
			}
		});
	}

	private void updateDotActivated(int current) {
		// In the three-page tutorials the dot row is hidden while the third page (index 2) is current.
		if(current==2 && scrollCount == WHAT_IS_NEW_COUNT)
			dotsGroup.setVisibility(View.GONE);
		else
			dotsGroup.setVisibility(View.VISIBLE);
		
		// Clears every dot, not only the first scrollCount, before selecting the current one.
		for (int cnt = 0; cnt < dotsGroup.getChildCount(); cnt++) {
			dotsGroup.getChildAt(cnt).setSelected(false);
		}

		if (dotsGroup != null && dotsGroup.getChildAt(current) != null)
			dotsGroup.getChildAt(current).setSelected(true);
	}

	/**
	 * Fills one inflated page from the arrays for mHelpType at index pos. The last page (pos ==
	 * scrollCount - 1) also gets its finishing button.
	 */
	private void setupHelpItem(View view, int pos) {
		ImageView img = (ImageView) view.findViewById(R.id.img_view);
		TextView tewTitle = (TextView) view.findViewById(R.id.help_title);
		TextView tewDescr = (TextView) view.findViewById(R.id.help_txt_descr);
		if (mHelpType == GENERIC_HELP_TYPE) {
			img.setImageResource(IMAGES[pos]);
			tewTitle.setText(TITLES[pos]);
			tewDescr.setText(DESCRIPTIONS[pos]);
		} else if (mHelpType == NFC_HELP_TYPE) {
			img.setImageResource(IMAGES_NFC[pos]);
			tewTitle.setText(TITLES_NFC[pos]);
			tewDescr.setText(DESCR_NFC[pos]);
		} else if (mHelpType == CARDS_LEVELS_HELP_FULL) {
			img.setImageResource(IMAGES_CARDS_LEVELS[pos]);
			tewTitle.setText(TITLES_CARDS_LEVELS[pos]);
			tewDescr.setText(DESCR_CARDS_LEVELS[pos]);
		} else if (mHelpType == CARDS_LEVELS_HELP_SHORT) {
			// Offset by one, so short page 0 shows cards entry 1.
			img.setImageResource(IMAGES_CARDS_LEVELS[pos + 1]);
			tewTitle.setText(TITLES_CARDS_LEVELS[pos + 1]);
			tewDescr.setText(DESCR_CARDS_LEVELS[pos + 1]);
		} else if (mHelpType == WHAT_IS_NEW_TYPE) {
			// The full-screen item layout uses different view ids, so the three lookups made above
			// are replaced here.
			img = (ImageView) view.findViewById(R.id.what_is_new_img_view);
			tewTitle = (TextView) view.findViewById(R.id.what_is_new_help_title);
			tewDescr = (TextView) view.findViewById(R.id.what_is_new_help_txt_descr);
			img.setImageResource(IMAGES_WHAT_IS_NEW[pos]);
			tewTitle.setText(TITLES_WHAT_IS_NEW[pos]);
			tewDescr.setText(DESCR_WHAT_IS_NEW[pos]);
			
			if(detectScreenSize() == DisplaySize.SMALL){
				// Shrinks the image to about three quarters of its intrinsic height using integer
				// division. For example, 400 becomes 200 + 100 = 300, and 401 also becomes 300.
				img.getLayoutParams().height = img.getDrawable().getIntrinsicHeight() / 2 
						+ img.getDrawable().getIntrinsicHeight() / 4;
				img.requestLayout();
				tewTitle.setTextSize(24);
				tewDescr.setTextSize(14);
			}
		} else if (mHelpType == P2P_NEW_FUNCTIONALITY) {
			img = (ImageView) view.findViewById(R.id.what_is_new_img_view);
			tewTitle = (TextView) view.findViewById(R.id.what_is_new_help_title);
			tewDescr = (TextView) view.findViewById(R.id.what_is_new_help_txt_descr);
			// Finds the index of the stored language description in R.array.language. The result
			// is -1 when the description is absent or not in the array.
			int prefPos = getPrefsPosition(FibPrefsManager.getPreferences(this).getString(
					"lang_descr", "-1"), R.array.language);
			// When the language at index 1 is selected, the third P2P page shows an alternative
			// image.
			if(prefPos == 1 && pos == 2)
				img.setImageResource(R.drawable.p2p_how_to_activate_en);
			else
				img.setImageResource(IMAGES_P2P[pos]);
						
			tewTitle.setText(TITLES_P2P[pos]);
			tewDescr.setText(DESCR_P2P[pos]);
			// Assigned on every P2P page, so the field ends up pointing at the last page's button.
			migrationBtn = (Button) view.findViewById(R.id.migration_btn);
			migrationBtn.setOnClickListener(this);
			migrationBtn.setText(R.string.installment_enter_btn);
			if(detectScreenSize() == DisplaySize.SMALL){
				img.getLayoutParams().height = img.getDrawable().getIntrinsicHeight() / 2 
						+ img.getDrawable().getIntrinsicHeight() / 4;
				img.requestLayout();
				tewTitle.setTextSize(24);
				tewDescr.setTextSize(14);
			}
		} else if (mHelpType == ICCALL_NEW_FUNCTIONALITY) {
			img = (ImageView) view.findViewById(R.id.what_is_new_img_view);
			tewTitle = (TextView) view.findViewById(R.id.what_is_new_help_title);
			tewDescr = (TextView) view.findViewById(R.id.what_is_new_help_txt_descr);
			int prefPos = getPrefsPosition(FibPrefsManager.getPreferences(this).getString(
					"lang_descr", "-1"), R.array.language);
			if(prefPos == 1 && pos == 2)
				img.setImageResource(R.drawable.p2p_how_to_activate_en);
			else
				img.setImageResource(IMAGES_ICCALL[pos]);
						
			tewTitle.setText(TITLES_ICCALL[pos]);
			tewDescr.setText(DESCR_ICCALL[pos]);
			migrationBtn = (Button) view.findViewById(R.id.migration_btn);
			migrationBtn.setOnClickListener(this);
			migrationBtn.setText(R.string.installment_enter_btn);
			if(detectScreenSize() == DisplaySize.SMALL){
				img.getLayoutParams().height = img.getDrawable().getIntrinsicHeight() / 2 
						+ img.getDrawable().getIntrinsicHeight() / 4;
				img.requestLayout();
				tewTitle.setTextSize(24);
				tewDescr.setTextSize(14);
			}
		}
		
		// Only the final page gets the exit control. Standard types swap the image for a full
		// background and show to_application_btn; full-screen types show the migration button.
		if (pos == (scrollCount-1)) {
			if (mHelpType == GENERIC_HELP_TYPE || mHelpType == CARDS_LEVELS_HELP_FULL
					|| mHelpType == CARDS_LEVELS_HELP_SHORT) {
				view.setBackgroundResource(R.drawable.img_general_tut_step_8);
				img.setVisibility(View.GONE);
				view.findViewById(R.id.to_application_btn).setVisibility(
						View.VISIBLE);
				view.findViewById(R.id.to_application_btn)
						.setOnClickListener(this);
			} else if (mHelpType == WHAT_IS_NEW_TYPE || mHelpType == P2P_NEW_FUNCTIONALITY || mHelpType == ICCALL_NEW_FUNCTIONALITY) {
				migrationBtn = (Button) view.findViewById(R.id.migration_btn);
				migrationBtn.setVisibility(View.VISIBLE);
				migrationBtn.setEnabled(true);
				migrationBtn.setClickable(true);
				migrationBtn.setOnClickListener(this);
			}
		} else {
			// Clears the background on every page but the last.
			view.setBackgroundResource(0);
		}

	}

	/**
	 * Rounds the result of applyDimension with the pixel unit, which gives back the same pixel
	 * count.
	 */
	private int pxToDp(int px) {
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		int dp = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, px, displayMetrics));
		return dp;
	}

	private void closeActivity() {
		finish();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Snapping happens only when the finger lifts or the gesture is cancelled; the drag itself
		// is left to the scroll view.
		if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL) {
			int scrollX = v.getScrollX();
			boolean shouldUpdateActiveDot = true;

			featureWidth = v.getMeasuredWidth();
			CustomScrollView scroller = (CustomScrollView) v;
			if (scroller.isScrollRight()) {

				// Rounds up to the next page boundary. With featureWidth 1080 and scrollX 300:
				// (1380 / 1080) * 1080 = 1080, which is page 1.
				int position = ((scrollX + featureWidth) / featureWidth)
						* featureWidth;
				scroller.smoothScrollTo(position, 0);

				scrollCounter++;
				// For tutorials other than the three-page ones, updateDotActivated below sets the
				// row visible again, unless the counter was clamped.
				if (scrollCounter == 2)
					dotsGroup.setVisibility(View.INVISIBLE);

			} else if (scroller.isScrollLeft()) {
				// Same rounding, then one page back. With scrollX 1500: (2580 / 1080) * 1080 =
				// 2160, minus 1080 gives 1080.
				int position = ((scrollX + featureWidth) / featureWidth)
						* featureWidth;

				position = position - featureWidth;
				scroller.smoothScrollTo(position, 0);
				scrollCounter--;

				if (scrollCounter < 2)
					dotsGroup.setVisibility(View.VISIBLE);

			}
			// Clamps the counter at both ends. For example, swiping right on the last of 3 pages
			// raises it to 3, which is reset to 2, and the dots are left untouched.
			if (scrollCounter > scrollCount - 1) {
				scrollCounter = scrollCount - 1;
				shouldUpdateActiveDot = false;
			}
			if (scrollCounter < 0) {
				scrollCounter = 0;
				shouldUpdateActiveDot = false;
			}

			if (shouldUpdateActiveDot) {
				updateDotActivated(scrollCounter);
			}
			updateBackButtonVisibility();
			// Returning true consumes the up or cancel event so the scroll view does not also
			// handle it. Other actions return false so normal dragging continues.
			return true;
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		// The back button is visible only while scrollCounter is above zero, so the decrement
		// never starts from page 0.
		if (backBtn == v){
			scrollCounter--;
			
			if (scrollCounter < 2)
				dotsGroup.setVisibility(View.VISIBLE);
			updateDotActivated(scrollCounter);
			// Works out to scrollCounter * featureWidth: with counter 1 and width 1080, (1080 +
			// 1080) / 1080 * 1080 - 1080 = 1080. featureWidth is set only by onTouch.
			int position = featureWidth;
			position = (((scrollCounter * position) + position) / position)
					* position;
			position = position - featureWidth;
			scrollViewFullScreen.smoothScrollTo(position, 0);
			updateBackButtonVisibility();
		}
		else if(changeLanuageBtn == v) {
			changeLanuage();
		}
		else if (migrationBtn == v) {
			// For the what's-new type, both first-run flags are written false, the activity
			// finishes and LoginActivity is started.
			if (mHelpType == WHAT_IS_NEW_TYPE) {
				FibPrefsManager.putBoolean(this, "first_run_v2", false);
				FibPrefsManager.putBoolean(this, "first_run_migrated", false);
				closeActivity();
				Intent loginIntent = new Intent(
						getApplicationContext(), LoginActivity.class);
				// The extra defaults to true, so "firstShown" is forwarded as false only when the
				// launcher explicitly passed false.
				if(!getIntent().getBooleanExtra("firstShown", true)){
					loginIntent.putExtra("firstShown", false);
				}
				startActivity(loginIntent);
			} else if (mHelpType != P2P_NEW_FUNCTIONALITY && mHelpType != ICCALL_NEW_FUNCTIONALITY) {
				return;
			}
			closeActivity();
		} else {
			closeActivity();
		}
	}

	/**
	 * backBtn is bound only for the three full-screen types, which is why the check is limited to
	 * them.
	 */
	private void updateBackButtonVisibility(){
		if(mHelpType == WHAT_IS_NEW_TYPE || mHelpType == P2P_NEW_FUNCTIONALITY || mHelpType == ICCALL_NEW_FUNCTIONALITY){
			if(scrollCounter <= 0){
				backBtn.setVisibility(View.INVISIBLE);
			}else{
				backBtn.setVisibility(View.VISIBLE);				
			}
		}
	}
	
	private void changeLanuage() {
		int prefPos = getPrefsPosition(FibPrefsManager.getPreferences(this).getString(
				"lang_descr", "-1"), R.array.language);
		// Toggles between the first two languages: 0 becomes 1, and 1 or -1 (not found) becomes 0.
		// This assumes R.array.language and R.array.language_iso2 are aligned by index and have at
		// least two entries.
		prefPos = prefPos == 0 ? 1 : 0;

		String[] iso2Lang = getResources().getStringArray(R.array.language_iso2);
		String[] langDescr = getResources().getStringArray(R.array.language);
		DeviceParameters.setISO2Language(this, iso2Lang[prefPos]);
		FibPrefsManager.putString(this, "lang_descr",
				langDescr[prefPos]);
		onLanguageChange(iso2Lang[prefPos]);
	}
	
	@Override
	public void onLanguageChange(String newLanguage) {
		counter++;
		// Writes both first-run flags as true, the reverse of what the what's-new migration button
		// writes.
		FibPrefsManager.putBoolean(this,
				"first_run_v2", true);
		FibPrefsManager.putBoolean(this,
				"first_run_migrated", true);

		ServerSyncManager.getInstance().expireObjects();
		// Drops the old pages, sets the full-screen layout again and rebinds everything. Because
		// scrollCounter is kept, the runnable posted in bindViews scrolls back to the same page.
		scrollContainer.removeAllViews();
		setContentView(R.layout.what_is_new_tutorial);
		bindViews();
	}
	
	/**
	 * Linear search returning the index of the first exact match, or -1 when no entry equals
	 * prefValue.
	 */
	private int getPrefsPosition(String prefValue, int prefsResId) {
		String[] prefVals = getResources().getStringArray(prefsResId);
		for (int x = 0; x < prefVals.length; x++) {
			if (prefValue.equals(prefVals[x])) {
				return x;
			}
		}
		return -1;
	}
	
	enum DisplaySize{SMALL, NORMAL, LARGE};
	
	/**
	 * Classifies by screen height in dp: up to 720 is SMALL, 721 to 900 is NORMAL, and above 900
	 * is LARGE. Only SMALL changes anything in setupHelpItem.
	 */
	private Enum detectScreenSize(){
		DisplaySize scrSize = DisplaySize.NORMAL;
		DisplayMetrics metrics = new DisplayMetrics();  
        getWindowManager().getDefaultDisplay().getMetrics(metrics);        
        int height = metrics.heightPixels;
        int height_dp = convertPixelsToDp(getApplicationContext(), height);
        
        if(height_dp <= 720) scrSize = DisplaySize.SMALL;
        if(height_dp > 720) scrSize = DisplaySize.NORMAL;
        if(height_dp > 900) scrSize = DisplaySize.LARGE;
        
        return scrSize;
	}
	
	/**
	 * Divides by density over the 160 dpi baseline. For example, 1920 px at 480 dpi gives 1920 / 3
	 * = 640 dp, which detectScreenSize classes as SMALL.
	 */
	public int convertPixelsToDp(Context context, int px) {
        return Math.round(px / (context.getResources().getDisplayMetrics().densityDpi / 160f));
    }
	
	/**
	 * Empty, so the system back key does nothing; the tutorial is left only through its own
	 * buttons.
	 */
	@Override
	public void onBackPressed() {
	}

}
