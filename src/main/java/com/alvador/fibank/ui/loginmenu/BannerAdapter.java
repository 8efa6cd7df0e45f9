/*
 * Shows a list of menu items in a RecyclerView, where each row is either a divider line or an
 * image banner chosen by the item's card type. getItemViewType picks the row kind,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder loads the image and sets a
 * click handler. That handler reports the item's card type and image link to the listener given
 * through setListener. The list passed to the constructor is kept by reference, so the adapter
 * reads whatever that list holds on each call.
 */
package com.alvador.fibank.ui.loginmenu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvador.fibank.R;
import com.alvador.fibank.data.creditcards.TypCardReqMenuItem;
import com.alvador.fibank.util.ImageLoadingUtilsKt;

import java.util.ArrayList;

public class BannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String CARD_TYPE_AD = "ADD1";
    /**
     * May be null, which getItemCount treats as an empty list.
     */
    private final ArrayList<TypCardReqMenuItem> newsItems;

    /**
     * Optional; while it is null, taps on rows do nothing.
     */
    private BannerListener listener;
    private static final int VIEW_TYPE_BANNER = 1;
    private static final int VIEW_TYPE_TEXT = 2;
    private static final int VIEW_TYPE_DIVIDER = 3;
    private static final String CARD_TYPE_DIVIDER = "LINE";

    public BannerAdapter(ArrayList<TypCardReqMenuItem> newsItems) {
        this.newsItems = newsItems;
    }

    public void setListener(BannerListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the divider type gets the divider layout; every other view type gets the card item
        // layout.
        if (viewType == VIEW_TYPE_DIVIDER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.credit_cards_menu_divider, parent, false);
            return new DividerViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.credit_cards_menu_item, parent, false);
            return new CreditCardViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Matching ignores case, so "LINE" and "line" both give a divider row, while any other
        // code, such as "ICC", gives a banner row.
        String cardType = newsItems.get(position).getCardType();
        if (cardType.equalsIgnoreCase(CARD_TYPE_DIVIDER)) {
            return VIEW_TYPE_DIVIDER;
        } else {
            return VIEW_TYPE_BANNER;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The item is captured by the click handlers below, and each bind replaces the holder's
        // previous handler, so a recycled row reports its current item.
        final TypCardReqMenuItem item = newsItems.get(position);
        // Divider holders match no case here, so nothing is bound to them.
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_TEXT:
                NoBannerTextViewHolder pHolder = (NoBannerTextViewHolder) holder;
                // A card type not listed here leaves the text view's previous text in place.
                switch(item.getCardType()) {
                    case "ICCALL":
                    case "ICC":
                        pHolder.textView.setText(R.string.no_banner_label_instant_credit_card);
                        break;
                    case "NDC":
                        pHolder.textView.setText(R.string.no_banner_label_debit_card);
                        break;
                    case "IDC":
                        pHolder.textView.setText(R.string.no_banner_label_instant_debit_card);
                        break;
                    case "NCC":
                        pHolder.textView.setText(R.string.no_banner_label_normal_credit_card);
                        break;
                    case "MCC":
                        pHolder.textView.setText(R.string.no_banner_label_mtel);
                        break;
                    case "UPDATE":
                        pHolder.textView.setText(R.string.no_banner_label_credit_card_update);
                        break;
                }
                pHolder.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onClick(item.getCardType(), item.getImageLink());
                        }
                    }
                });
                break;
            case VIEW_TYPE_BANNER:
                CreditCardViewHolder cHolder = (CreditCardViewHolder) holder;
                // The banner shows the image from getImageUrl, while a click reports getImageLink;
                // these are two separate fields of the item.
                ImageLoadingUtilsKt.loadImage(cHolder.imageView, item.getImageUrl());
                cHolder.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onClick(item.getCardType(), item.getImageLink());
                        }
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows rather than throwing.
        return newsItems != null ? newsItems.size() : 0;
    }

    /**
     * Looks up the container and image views once, so later binds reuse them.
     */
    class CreditCardViewHolder extends RecyclerView.ViewHolder {
        View container;
        ImageView imageView;


        CreditCardViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.container);
            imageView = view.findViewById(R.id.image);
        }
    }

    class NoBannerTextViewHolder extends RecyclerView.ViewHolder {
        View container;
        TextView textView;

        NoBannerTextViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.no_banner_container);
            textView = view.findViewById(R.id.no_banner_text_view);
        }
    }

    /**
     * Holds no view references because divider rows have nothing bound.
     */
    class DividerViewHolder extends RecyclerView.ViewHolder {

        DividerViewHolder(View view) {
            super(view);
        }
    }
}
