/*
 * Builds the start screen: two latest news entries, EUR and USD rate rows, an auto-scrolling strip
 * of up to five offer images with dot indicators, request shortcuts, a notifications badge and a
 * payment button for the digital-card wallet. Each onStart fires four REST requests whose private
 * listeners bind results into views that onCreateView found through bindViews. The offer slider
 * shares scrollCounter between a Handler loop and touch snapping, and that value also picks the
 * offer opened on tap. Wallet SUK events and customer changes reach the payment button through
 * listener callbacks registered in onStart and onCreateView.
 */
package com.alvador.fibank.ui.news;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.FragmentActivity;

import com.alvador.fibank.ConfigBeans;
import com.alvador.fibank.FibApplication;
import com.alvador.fibank.R;
import com.alvador.fibank.config.Global;
import com.alvador.fibank.data.picklist.SytyPlList;
import com.alvador.fibank.data.query.CardData;
import com.alvador.fibank.data.query.NewsItem;
import com.alvador.fibank.data.query.RateItem;
import com.alvador.fibank.data.server.query.QueryFactory;
import com.alvador.fibank.data.server.query.SypksCustQueryCardsServ;
import com.alvador.fibank.data.server.query.TypRatesServ;
import com.alvador.fibank.db.FibPrefsManager;
import com.alvador.fibank.digitalcards.DigitalCard;
import com.alvador.fibank.sybeTra.WalletError;
import com.alvador.fibank.sybeTra.WalletListener;
import com.alvador.fibank.rest.RestManager;
import com.alvador.fibank.rest.request.BaseRequestListener;
import com.alvador.fibank.rest.request.app.NewsRequest;
import com.alvador.fibank.rest.request.app.RateRequest;
import com.alvador.fibank.rest.request.ebank.CardInfoForCustRequest;
import com.alvador.fibank.rest.request.ebank.GetItemsCountRequest;
import com.alvador.fibank.ui.FibFragment;
import com.alvador.fibank.ui.MainActivity;
import com.alvador.fibank.ui.RateFragment;
import com.alvador.fibank.ui.dlg.ProgressDialogFragment;
import com.alvador.fibank.ui.expandablemenu.OnCurrentCustomerChangeListener;
import com.alvador.fibank.ui.login.LoginActivity;
import com.alvador.fibank.ui.loginmenu.LoginMenuFragment;
import com.alvador.fibank.ui.messages.NotificationsListFragment;
import com.alvador.fibank.ui.nfc.DigitalCardsUtils;
import com.alvador.fibank.ui.psd2.registration.step1.PSD2Step1BankOptionsFragment;
import com.alvador.fibank.ui.tutorial.TutorialActivity;
import com.alvador.fibank.ui.widget.CustomScrollView;
import com.alvador.fibank.util.FibUtilities;
import com.alvador.fibank.util.ImageLoadingUtilsKt;
import com.alvador.fibank.util.UpdateChecker;

import java.util.ArrayList;
import java.util.List;

public class StartFragment extends FibFragment implements OnTouchListener, OnClickListener, WalletListener, OnCurrentCustomerChangeListener {

    /**
     * Holds the same checker instance as LoginActivity, so the update status read in
     * checkForUpdate is whatever that shared checker last set.
     */
    private final UpdateChecker updateChecker = LoginActivity.updateChecker;
    /**
     * Delay in milliseconds between automatic slider steps.
     */
    private static final long CHANGE_IMG_TIMEOUT = 5000;
    private static final String CREDIT_CARD_REQUEST_URL = "https://my.bank.example/EBank/public/pub-credit-req-form";
    /**
     * Slider positions run 0 to 4; this bounds the auto-scroll wrap, the touch clamp and how many
     * offers bindNewsWithData keeps.
     */
    private static final int MAX_COUNT_OFFERS = 5;
    private boolean activeBanking;
    /**
     * Slider position of the offer on screen; -1 means the auto-scroll loop has not ticked yet,
     * and its first tick raises it to 0.
     */
    private int scrollCounter = -1;
    private LinearLayout llCircles;
    private ImageView firstCircle;
    /**
     * Offers in the order they were added to the strip, so index i matches slider position i when
     * an offer image is tapped.
     */
    private List<NewsItem> newsItems;
    private LinearLayout offersContainer;
    private ImageButton fabBtn;
    private MenuItem notificationsIcon;
    private TextView badgeTextView;
    private CustomScrollView scrollViewFullScreen;
    private View newsItem1;
    private View newsItem2;
    private View rateItem1;
    private View rateItem2;
    /**
     * All news entries from the last news response, sorted newest first; the credit request click
     * checks its size.
     */
    private List<NewsItem> newsListNews;
    /**
     * Kept so onDestroyView can cancel the auto-scroll loop.
     */
    private Handler sliderHandler;

    @Override
    public void onResume() {
        super.onResume();
        getActionBar().show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The tutorial runs once: the flag defaults to true on first launch and is written false
        // before the tutorial starts.
        boolean newFuncIsccall = FibPrefsManager.getPreferences(requireContext()).getBoolean("new_functionality_iccall", true);
        if (newFuncIsccall) {
            FibPrefsManager.putBoolean(requireContext(), "new_functionality_iccall", false);
            TutorialActivity.startTutorial(getActivity(), 9);
        }

        setHasOptionsMenu(true);
        // Runs on every creation, so the counter in checkFlagsForUpdate counts how many times this
        // screen was created.
        checkFlagsForUpdate();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.notifications_menu, menu);
        final MenuItem menuItem = menu.findItem(R.id.action_notifications);
        final MenuItem menuItem2 = menu.findItem(R.id.add_accont);
        View actionView = MenuItemCompat.getActionView(menuItem);
        TextView textView = (TextView) actionView.findViewById(R.id.notificationBadge);
        notificationsIcon = menuItem;
        badgeTextView = textView;
        // A custom action view does not call onOptionsItemSelected itself, so its click is
        // forwarded to keep badge taps on the same path as menu taps.
        actionView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionsItemSelected(menuItem);
            }
        });
        // Stays hidden until GetItemsCountRequestListener reports a count through setupBadgeCount.
        notificationsIcon.setVisible(false);
        // The add-account item stays only for a current customer who is active in banking, is the
        // main customer and may open an account deposit; any failed check or a null customer hides
        // it.
        if ((ConfigBeans.getInstance().getSessionManager().getCurrentCust() == null || !ConfigBeans.getInstance().getSessionManager().getCurrentCust().isActiveBanking())
                || !ConfigBeans.getInstance().getSessionManager().getCurrentCust().isMainCustomer() || !ConfigBeans.getInstance().getSessionManager().getCurrentCust().isAbleToOpenAccountDeposit()) {
            menuItem2.setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        FibFragment fibFragment;
        switch (item.getItemId()) {
            case R.id.action_notifications:
                fibFragment = new NotificationsListFragment();
                getSwitchContentListener().switchContent(fibFragment);
                return true;
            case R.id.add_accont:
                fibFragment = new PSD2Step1BankOptionsFragment();
                getSwitchContentListener().switchContent(fibFragment, true, getClass().getName());
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.start_screen, container, false);
        bindViews(view);
        ((MainActivity) getActivity()).onCurrentCustomerChangeListener = this;
        return view;
    }

    public void goToStore() {
        // The package name is read first for the second attempt in the catch block below.
        final String appPackageName = getContext().getPackageName();// getPackageName() from Context or Activity object
        try {
            // Chooses the Huawei AppGallery link when Global reports HMS services, otherwise the
            // Google Play link.
            if (!Global.isHmsService()) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.alvador.fibank&hl=en")));
            } else {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://appgallery.huawei.com/#/app/APP_ID")));
            }
        } catch (android.content.ActivityNotFoundException anfe) {
            // If no activity can handle the first link, this retries with the running package
            // name. A second failure is caught, so nothing opens.
            try {
                if (!Global.isHmsService()) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                } else {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://appgallery.huawei.com/#/app/APP_ID")));
                }
            } catch (android.content.ActivityNotFoundException fallbackException) {
                fallbackException.printStackTrace();
            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Data is requested on each start, so returning to this screen refreshes news, rates, card
        // data and the badge.
        loadData();
        setMenuVisibility(true);
        // Paired with the unsubscribe in onStop so wallet events reach this fragment only while it
        // is started.
        ConfigBeans.getInstance().getDigitalCardsWallet().subscribe(this);
        // Closes a loading dialog left open by an earlier screen.
        if (ProgressDialogFragment.isLoadingProgressShown(getFragmentManager()))
            ProgressDialogFragment.dismissLoadingProgress(getFragmentManager());
    }


    @Override
    public void onStop() {
        super.onStop();
        setMenuVisibility(false);
        ConfigBeans.getInstance().getDigitalCardsWallet().unsubscribe(this);
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Removes the pending auto-scroll Runnable; without it the loop would keep animating views
        // that no longer exist.
        if (sliderHandler != null) {
            sliderHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    private void bindViews(View v) {

        newsItem1 = v.findViewById(R.id.news_item_1);
        newsItem2 = v.findViewById(R.id.news_item_2);
        v.findViewById(R.id.card_request_btn_container).setOnClickListener(this);
        v.findViewById(R.id.card_request_item_icon).setOnClickListener(this);
        v.findViewById(R.id.credit_request_btn_container).setOnClickListener(this);
        v.findViewById(R.id.credit_request_item_icon).setOnClickListener(this);

        rateItem1 = v.findViewById(R.id.currency_list_item_1);
        rateItem2 = v.findViewById(R.id.currency_list_item_2);

        // Stored for setupRedButton, which does nothing unless the customer had active banking
        // when the views were bound.
        activeBanking = !(ConfigBeans.getInstance().getSessionManager().getCurrentCust() == null)
                && ConfigBeans.getInstance().getSessionManager().getCurrentCust().isActiveBanking();
        boolean isWalletConfigured = ConfigBeans.getInstance().getDigitalCardsWallet().checkDevice();
        if (activeBanking && isWalletConfigured) {
            // The payment button shows only when the current customer is the same object as the
            // main customer; otherwise fabBtn stays null and later button updates return early.
            if (ConfigBeans.getInstance().getSessionManager().getCurrentCust() != null
                    && ConfigBeans.getInstance().getSessionManager().getMainCustomer() != null
                    && ConfigBeans.getInstance().getSessionManager().getCurrentCust() == ConfigBeans.getInstance().getSessionManager().getMainCustomer()) {
                fabBtn = (ImageButton) v.findViewById(R.id.fab_btn);
                fabBtn.setOnClickListener(this);
                fabBtn.setVisibility(View.VISIBLE);
            }
        }

        v.findViewById(R.id.offers_all).setOnClickListener(this);
        v.findViewById(R.id.rates_all).setOnClickListener(this);
        offersContainer = (LinearLayout) v.findViewById(R.id.offers_container);

        scrollViewFullScreen = (CustomScrollView) v.findViewById(R.id.offers_horizontal_scroll);
        scrollViewFullScreen.setOnTouchListener(this);

        llCircles = (LinearLayout) v.findViewById(R.id.layout_circles);
        firstCircle = (ImageView) v.findViewById(R.id.first_circle);

        // Adds five dots that copy the layout params and bitmap of the first dot;
        // updateCircleActive treats the child after the first dot as slider position 0.
        for (int i = 0; i < 5; i++) {
            ImageView circle = new ImageView(llCircles.getContext());
            circle.setLayoutParams(firstCircle.getLayoutParams());
            circle.setImageBitmap(((BitmapDrawable) firstCircle.getDrawable()).getBitmap());
            llCircles.addView(circle);
        }

        // Starts the slider loop once per view creation; the first step runs at once, before any
        // offers may have arrived.
        initOffersListAutoScroll();
    }

    private void checkFlagsForUpdate() {
        // While after_five_times_show is true, five_times_logged grows by one per call, for
        // example 2 becomes 3.
        boolean shouldShowDialogFiveTimes = FibPrefsManager.getPreferences(getContext()).getBoolean("after_five_times_show", true);
        if (shouldShowDialogFiveTimes) {
            int count = FibPrefsManager.getPreferences(getContext()).getInt("five_times_logged", 0);
            FibPrefsManager.putInt(FibApplication.getAppContext(), "five_times_logged", count + 1);
        }
        FibPrefsManager.putBoolean(FibApplication.getAppContext(), "active_operation", false);
    }

    private void initOffersListAutoScroll() {

        // The same Handler is stored in the field and captured by the Runnable, so removing its
        // callbacks in onDestroyView stops the reposting loop.
        final Handler handler = sliderHandler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Steps through 0 to 4 and wraps: from 4 the counter becomes 5, exceeds 4 and
                // resets to 0.
                scrollCounter++;
                if (scrollCounter > MAX_COUNT_OFFERS - 1) {
                    scrollCounter = 0;
                }
                moveSlider(scrollCounter);
                updateCircleActive(scrollCounter);
                // The Runnable reposts itself, keeping a new step every five seconds until the
                // Handler callbacks are removed.
                handler.postDelayed(this, CHANGE_IMG_TIMEOUT);
            }
        }, 0);
    }

    private void moveSlider(int index) {
        // Animates scrollX to a multiple of the view width over one second; for example index 2 on
        // a 1080 px wide view scrolls to 2160.
        ObjectAnimator animation = ObjectAnimator.ofInt(scrollViewFullScreen, "scrollX", index * scrollViewFullScreen.getWidth());
        animation.setDuration(1000);
        animation.start();
    }

    private void updateCircles() {

        // Child 0 is left out because updateCircleActive sets every child, child 0 included, right
        // after this loop.
        for (int index = 0; index < llCircles.getChildCount(); index++) {
            if (index > 0) {
                ImageView childAt = (ImageView) llCircles.getChildAt(index);
                childAt.setImageResource(R.drawable.ic_slider_dot_normal);
            }
        }
        updateCircleActive(scrollCounter);
    }

    private void updateCircleActive(int index) {

        // Shifts by one because child 0 is the first dot from the layout; slider position 0 lights
        // child 1, position 4 lights child 5, and -1 lights child 0.
        index++;
        for (int i = 0; i < llCircles.getChildCount(); i++) {
            ImageView imageView = (ImageView) llCircles.getChildAt(i);
            if (index == i) {
                imageView.setImageResource(R.drawable.ic_slider_dot_active);
            } else {
                imageView.setImageResource(R.drawable.ic_slider_dot_normal);
            }
        }
    }

    private void updateNfcVisibility() {
        // Returns at once when bindViews never showed the button, so it cannot be shown later by a
        // customer change.
        if (fabBtn == null) return;
        if (ConfigBeans.getInstance().getSessionManager().getCurrentCust() != null
                && ConfigBeans.getInstance().getSessionManager().getMainCustomer() != null
                && ConfigBeans.getInstance().getSessionManager().getCurrentCust() == ConfigBeans.getInstance().getSessionManager().getMainCustomer()) {
            fabBtn.setVisibility(View.VISIBLE);
        } else {
            fabBtn.setVisibility(View.GONE);
        }
    }


    private void bindNewsWithData(NewsItem[] news) {
        // getNews and getOffers take the news and offer entries out of the same response array.
        List<NewsItem> newsListNews = NewsItem.getNews(news);

        this.newsListNews = newsListNews;

        // Sorted newest first, so the two slots below show the two latest news entries.
        NewsItem.sortByModifiedDesc(newsListNews);

        int i = 0;
        View newsItem = null;
        for (NewsItem zNews : newsListNews) {
            // Only two news slots exist; a third entry ends the loop, and with fewer entries the
            // unused slot keeps its current content.
            if (i == 0) newsItem = newsItem1;
            else if (i == 1) newsItem = newsItem2;
            else break;

            NewsFragment.ViewHolder holder = new NewsFragment.ViewHolder(newsItem);
            holder.populateViews(zNews);
            i++;
        }

        List<NewsItem> offers = NewsItem.getOffers(news);
        NewsItem.sortByModifiedDesc(offers);

        // Clears the strip so a new response replaces the offers instead of adding to them.
        offersContainer.removeAllViews();

        Context appContext = FibApplication.getAppContext();
        final DisplayMetrics displayMetrics = appContext.getResources().getDisplayMetrics();

        // Rebuilt together with the strip so its indices stay aligned with slider positions.
        newsItems = new ArrayList<>();
        int k = 0;
        for (NewsItem offer : offers) {
            // Keeps at most five offers, matching the five slider positions.
            if (k > 4) break;
            newsItems.add(offer);
            k++;
            View offersView = LayoutInflater.from(appContext).inflate(R.layout.offers_item, offersContainer, false);
            ImageView offerImg = (ImageView) offersView.findViewById(R.id.offer_img);
            offerImg.setOnClickListener(this);
            // Clears the image before the asynchronous load so a reused view shows no stale
            // picture.
            offerImg.setImageDrawable(null);
            ImageLoadingUtilsKt.loadImage(offerImg, offer.getImageUrl());

            View offerImgContainer = offersView.findViewById(R.id.offer_img_container);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) offerImgContainer.getLayoutParams();
            int margin = params.leftMargin + params.rightMargin;
            // Sizes each offer to the screen width less its side margins, so one offer fills the
            // strip and one slider step, a width scroll, moves exactly one offer.
            params.width = pxToDp(displayMetrics.widthPixels - margin);
            offerImgContainer.setLayoutParams(params);

            offersContainer.addView(offersView);

            // Resets the dots after each added offer and then marks the current slider position
            // again.
            updateCircles();
        }

        // The update prompt waits 400 ms after the news is bound before it is checked.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                checkForUpdate();
            }
        }, 400);
    }

    private void bindRatesWithData(RateItem[] rates) {
        // EUR fills the first rate row and USD the second; other currencies are skipped, and a
        // repeated currency overwrites its row with the later entry.
        for (RateItem rate : rates) {
            View rateItem;
            if (rate.getCcy1().equalsIgnoreCase("EUR")) rateItem = rateItem1;
            else if (rate.getCcy1().equalsIgnoreCase("USD")) rateItem = rateItem2;
            else continue;

            RateFragment.ViewHolder holder = new RateFragment.ViewHolder(rateItem, rateItem.getContext());
            holder.populateViews(rate);
        }
    }

    private void loadData() {

        // A registered default card gets its stored SUK count on the button at once, before wallet
        // events update it.
        boolean isCardRegistered = ConfigBeans.getInstance().getDigitalCardsWallet().getDefaultCard() != null;
        if (isCardRegistered)
            setupRedButton(ConfigBeans.getInstance().getDigitalCardsWallet().getDefaultCard().getSukCount());

        RestManager.execute(
                new NewsRequest(),
                new RequestListenerNews(getActivity())
        );
        RestManager.execute(
                new RateRequest(FibUtilities.getCurrTime()),
                new RateRequestListener(getActivity())
        );
        RestManager.execute(
                new CardInfoForCustRequest(),
                new CardInfoListener(getActivity())
        );
        // The notifications count is requested only when isLoggedInPublic returns false.
        if (!ConfigBeans.getInstance().getSessionManager().isLoggedInPublic()) {
            RestManager.execute(
                    new GetItemsCountRequest(),
                    new GetItemsCountRequestListener(getActivity())
            );
        }

    }

    @Override
    public void onCustomerChange() {
        updateNfcVisibility();
    }

    @Override
    public void onTransactionEvent(WalletTransactionEvent event, Object arg) {
        switch (event) {
            case SUK_RECEIVED:
                // The wallet passes the SUK count as the event argument; a SUK error shows a count
                // of 0.
                setupRedButton((int) arg);
                break;
            case SUK_ERROR:
                setupRedButton(0);
                break;
        }
    }

    @Override
    public void onFailure(WalletError e) {

    }


    private void setupBadgeCount(String count) {
        if (notificationsIcon != null)
            notificationsIcon.setVisible(true);
        // The badge text is the count as received; a count of "0" hides the badge but keeps the
        // icon visible.
        if (badgeTextView != null) {
            badgeTextView.setText(count);
            badgeTextView.setVisibility(count.equals("0") ? View.INVISIBLE : View.VISIBLE);
        }
    }

    private void setFabBtnBackground(int res) {
        // View.setBackground exists only from API level 16, so older devices keep their current
        // background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            fabBtn.setBackground(getResources().getDrawable(res));
        }
    }

    private void setupRedButton(int count) {
        if (!activeBanking || fabBtn == null)
            return;
        String defaultCardStatus = DigitalCardsUtils.isDefaultCardActive();

        // An "N" status shows the black button; any other status shows the red one with its level
        // set from the count.
        if (defaultCardStatus.equals("N")) {
            setFabBtnBackground(R.drawable.fab_btn_rounded_black);
        } else {
            setFabBtnBackground(R.drawable.fab_btn_rounded_red);
            // The count picks the drawable level in steps of 1000, for example 3 becomes level
            // 3000.
            fabBtn.getBackground().setLevel(count * 1000);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Snapping happens only when the finger lifts or the gesture is cancelled; other events
        // return false so the scroll view keeps handling drags.
        if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            int scrollX = view.getScrollX();
            int width = view.getMeasuredWidth();

            CustomScrollView customScrollView = (CustomScrollView) view;

            if (customScrollView.isScrollRight()) {
                // Integer division snaps to a page boundary: with width 1000 and scrollX 1300,
                // (1300 + 1000) / 1000 * 1000 gives 2000 to the right.
                customScrollView.smoothScrollTo((scrollX + width) / width * width, 0);
                scrollCounter++;
            } else if (customScrollView.isScrollLeft()) {
                // The same page math less one width snaps back: scrollX 1300 gives 2000 - 1000 =
                // 1000 to the left.
                customScrollView.smoothScrollTo(((scrollX + width) / width * width) - width, 0);
                scrollCounter--;
            }

            // Clamps the counter to 0 through 4 after a swipe, so swiping past either end keeps
            // the dots and tapped offer in range.
            if (scrollCounter < 0) {
                scrollCounter = 0;
            } else if (scrollCounter > MAX_COUNT_OFFERS - 1) {
                scrollCounter = MAX_COUNT_OFFERS - 1;
            }

            updateCircleActive(scrollCounter);

            // Consuming the release event keeps the scroll view from running its own fling after
            // the snap.
            return true;
        }

        return false;
    }

    public int pxToDp(int px) {
        // Rounds the float from TypedValue.applyDimension with pixel units and the application
        // display metrics.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, px, FibApplication.getAppContext().getResources().getDisplayMetrics()));
    }

    @Override
    public void onClick(View v) {
        String menuId = null;
        // The two "all" buttons only set a menu id, handled after the switch; other buttons act
        // inside their case.
        switch (v.getId()) {
            case R.id.offers_all:
                menuId = "MOB_OFFERS";
                break;
            case R.id.rates_all:
                menuId = "EX_RATE";
                break;
            case R.id.card_request_btn_container:
            case R.id.card_request_item_icon:
                // Only a current customer who is active in banking and not in teen banking reaches
                // the card request menu; everyone else gets a message dialog whose button does
                // nothing extra.
                if (ConfigBeans.getInstance().getSessionManager().getCurrentCust() != null && !ConfigBeans.getInstance().getSessionManager().getCurrentCust().isTeenBanking() && ConfigBeans.getInstance().getSessionManager().getCurrentCust().isActiveBanking()) {
                    LoginMenuFragment loginMenuFragment = new LoginMenuFragment();
                    getSwitchContentListener().switchContent(loginMenuFragment);
                } else {
                    ProgressDialogFragment.showLoadingProgress(
                            getChildFragmentManager(),
                            null,
                            getString(R.string.not_active_rights),
                            ProgressDialogFragment.ProgressDialogType.UserMessage,
                            new OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            }, false, true

                    );
                }
                break;
            case R.id.credit_request_btn_container:
            case R.id.credit_request_item_icon:
                if (ConfigBeans.getInstance().getSessionManager().getCurrentCust() != null && !ConfigBeans.getInstance().getSessionManager().getCurrentCust().isTeenBanking() && ConfigBeans.getInstance().getSessionManager().getCurrentCust().isActiveBanking()) {
                    // The browser opens only when the last news response held at least two entries
                    // and the second is not null.
                    if (newsListNews != null && newsListNews.size() > 1 && newsListNews.get(1) != null) {
                        startBrowser(CREDIT_CARD_REQUEST_URL);
                    }

                } else {
                    ProgressDialogFragment.showLoadingProgress(
                            getChildFragmentManager(),
                            null,
                            getString(R.string.not_active_rights),
                            ProgressDialogFragment.ProgressDialogType.UserMessage,
                            new OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            }, false, true

                    );
                }


                break;
            case R.id.fab_btn:
                // Passes null as the second argument of the handler shared with other screens.
                DigitalCardsUtils.handleFastPaymentButtonClick(getActivity(), null);
                break;
            case R.id.offer_img:
                // the slider position selects the offer that is currently shown
                if (newsItems != null && scrollCounter >= 0 && scrollCounter < newsItems.size()) {
                    NewsItem offer = newsItems.get(scrollCounter);
                    getSwitchContentListener().switchContent(offer.getNewsLink());
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(offer.getNewsLink())));
                }
                break;
        }

        if (menuId != null) {
            // Switches to the screen for the menu id and moves the menu selection to match.
            getSwitchContentListener().switchContentAndSetMenuPos(menuId, null);
        }
    }

    private void startBrowser(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // CATEGORY_BROWSABLE limits the intent to activities that can be opened from a web link.
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    private class RequestListenerNews extends BaseRequestListener<NewsItem[]> {

        public RequestListenerNews(Context context) {
            // The class name is passed with the context to BaseRequestListener's constructor.
            super(context, RequestListenerNews.class.getName());
        }

        @Override
        public void onRequestSuccess(NewsItem[] news) {
            super.onRequestSuccess(news);
            // Runs after the base class's success handling, then fills the news slots and the
            // offer slider.
            bindNewsWithData(news);
        }
    }

    private void checkForUpdate() {
        // The optional update dialog needs the user info flag "Y", an INFO status from the update
        // checker and a preference flag still true; the flag defaults to true.
        if (ConfigBeans.getInstance().getSessionManager().getUserInfo() != null
                && ConfigBeans.getInstance().getSessionManager().getUserInfo().getAppUpdateModalEnbl() != null
                && ConfigBeans.getInstance().getSessionManager().getUserInfo().getAppUpdateModalEnbl().equals("Y")
                && updateChecker.getUpdateStatus() == UpdateChecker.UpdateStatus.INFO
                && FibPrefsManager.getPreferences(getContext()) != null
                && FibPrefsManager.getPreferences(getContext()).getBoolean("is_not_mandatory_alert_has_to_show", true)
        ) {
            ProgressDialogFragment.showLoadingProgress(
                    getFragmentManager(),
                    null,
                    getString(R.string.new_version_message),
                    ProgressDialogFragment.ProgressDialogType.CancelUpdate,
                    new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The confirm button opens the store page; the second button does
                            // nothing further once the dialog closes.
                            goToStore();
                        }
                    }, new OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    },
                    null,
                    false,
                    true
            );
            // Written false right after the dialog shows, so later checks skip it while the flag
            // stays false.
            FibPrefsManager.putBoolean(FibApplication.getAppContext(), "is_not_mandatory_alert_has_to_show", false);
        }
    }

    private class RateRequestListener extends BaseRequestListener<TypRatesServ[]> {
        public RateRequestListener(Context context) {
            // Passes RateFragment's class name, not this listener's, to BaseRequestListener's
            // constructor.
            super(context, RateFragment.class.getName());
        }

        @Override
        public void onRequestSuccess(TypRatesServ[] ratesServ) {
            super.onRequestSuccess(ratesServ);
            // Turns the server rate records into RateItem objects before binding.
            RateItem[] rates = QueryFactory.create(ratesServ);
            bindRatesWithData(rates);
        }
    }

    private class CardInfoListener extends BaseRequestListener<SypksCustQueryCardsServ[]> {
        CardInfoListener(FragmentActivity activity) {
            super(activity, null);
        }

        @Override
        public void onRequestSuccess(SypksCustQueryCardsServ[] result) {
            super.onRequestSuccess(result);

            DigitalCard defaultCard = ConfigBeans.getInstance().getDigitalCardsWallet().getDefaultCard();
            // Without a default card there is nothing to match, so the response is ignored.
            if (defaultCard == null) {
                return;
            }

            CardData[] array = QueryFactory.create(result);

            for (CardData item : array) {
                // Each card whose reference equals the default card's gets attached to that card
                // and saved to shared preferences.
                if (item.getCardRef().equals(defaultCard.getReference())) {
                    defaultCard.setCardData(item);
                    DigitalCardsUtils.saveCardDataToSharedPrefs(item);
                }
            }
        }
    }

    private class GetItemsCountRequestListener extends BaseRequestListener<SytyPlList[]> {
        public GetItemsCountRequestListener(Context context) {
            super(context, null);
        }

        @Override
        public void onRequestSuccess(SytyPlList[] items, boolean fromCache) {
            super.onRequestSuccess(items, fromCache);
            for (SytyPlList item : items) {
                // Only the entry named NOTIFICATIONS matters; its description text is shown as the
                // badge count.
                if (item.getFldName() != null && item.getFldName().equals("NOTIFICATIONS")) {
                    setupBadgeCount(item.getFldDesc());
                }
            }
        }
    }

    @Override
    protected String getTitle() {
        return getString(R.string.start_screen_title);
    }
}
