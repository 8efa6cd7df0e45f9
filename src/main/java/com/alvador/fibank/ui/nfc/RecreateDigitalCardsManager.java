package com.alvador.fibank.ui.nfc;

import android.util.Log;

import com.alvador.fibank.data.picklist.MwCardInfo;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Lazily created singleton that tracks progress through the create and delete card lists. Each
 * "Create" or "Delete" event advances the matching counter by one card.
 */
public class RecreateDigitalCardsManager {

    /** The Constant LOG_TAG. */
    private static final String LOG_TAG = "CardsManager.Debug";

    /** The instance. */
    private static RecreateDigitalCardsManager instance = null;

    private  MwCardInfo[] createCards;

    private MwCardInfo[] deleteCards;

    private final AtomicInteger createdCount = new AtomicInteger(0);

    public boolean getShouldCheckCards() {
        return shouldCheckCards;
    }

    public void setShouldCheckCards(boolean shouldCheckCards) {
        this.shouldCheckCards = shouldCheckCards;
    }

    private boolean shouldCheckCards;

    private final AtomicInteger deletedCount = new AtomicInteger(0);

    /** The should create cards. */
    private boolean shouldCreateCards;

    /** The should delete cards. */
    private boolean shouldDeleteCards;
    /**
     * Instantiates a new card manager.
     */
    private RecreateDigitalCardsManager()
    {

    }

    /**
     * Gets the delete cards.
     *
     * @return the delete cards, or an empty array if none are set
     */
    public MwCardInfo[] getDeleteCards()
    {
        // Never returns null, so callers can read length directly.
        return (deleteCards != null) ? deleteCards : (new MwCardInfo[0]);
    }

    public void setDeleteCards(MwCardInfo[] card)
    {
        this.deleteCards = card;
    }

    /**
     * Gets the create cards.
     *
     * @return the create cards, or an empty array if none are set
     */
    public MwCardInfo[] getCreateCards()
    {
        return (createCards != null) ? createCards : (new MwCardInfo[0]);
    }

    public void setCreateCards(MwCardInfo[] card)
    {
        this.createCards = card;
    }

    /**
     * Gets the single instance of CardsManager.
     *
     * @return single instance of CardsManager
     */
    public static RecreateDigitalCardsManager getInstance()
    {
        if (instance == null) {
            instance = new RecreateDigitalCardsManager();

        }

        return instance;
    }

    public void createFirstCards() {
    }

    public void deleteFirstCards() {
    }


    /**
     * Maps the event name to a code: "Create"=0, "Delete"=1, "Ready"=2, "Error"=3. Matching is
     * case-sensitive, and any other name becomes -1 and does nothing.
     */
    public void processNextCard(String eventName) {
        int event = -1;
        switch (eventName) {
            case "Create" :
                event = 0;
                break;
            case "Delete" :
                event = 1;
                break;
            case "Ready" :
                event = 2;
                break;
            case "Error" :
                event = 3;
                break;
            default:
                event = -1;
        }
        switch (event) {

            case 0 : // create card

                if (getCreateCards() != null && getCreateCards().length > 0) {

                    if(shouldCreateCards) {
                        createdCount.getAndIncrement();
                        // With 3 create cards, the flag stays true after counts 1 and 2 and turns
                        // false once the count reaches 3.
                        shouldCreateCards = (getCreateCards().length > createdCount.get());
                        Log.d(LOG_TAG, "Create next card.");

                    }
                }

                break;

            case 1 : // delete card

                if (getDeleteCards() != null && getDeleteCards().length > 0) {

                    if (shouldDeleteCards) {
                        deletedCount.getAndIncrement();
                        shouldDeleteCards = (getDeleteCards().length > deletedCount.get()); // stop if last card is deleted
                        Log.d(LOG_TAG, "Delete next card.");
                    }
                    else {
                        // After deletion finishes, each Delete event advances the create counter
                        // instead, so all deletions come before creations. The check runs before
                        // the increment: with 2 create cards the count goes 0→1→2 and then stops.
                        shouldCreateCards = (getCreateCards().length > createdCount.get());
                        if (shouldCreateCards) {
                            createdCount.getAndIncrement();
                            Log.d(LOG_TAG, "Create next card.");
                        }
                    }

                }
                break;


            case 2 : // transition from CREATING to READY

                break;

            case 3 : // transition from any to ERROR

                break;

            default:
                break;

        }
    }
}
