/*
 * Lists the card products offered for a request as a single-choice list. Each row shows the
 * product name and a picture chosen by the product's type code. A tap first passes the product to
 * the OnCardClickListener, then stores its position and rebinds all rows so the highlight follows
 * the tap. CardsStep1 can also highlight a row in code, using getSelectedItemPosByType followed by
 * setSelectedItem, when it rebuilds the list.
 */
package com.alvador.fibank.ui.mtel_cards.step1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alvador.fibank.R;
import com.alvador.fibank.data.server.query.TypCardReqType;
import com.alvador.fibank.ui.mtel_cards.common.OnCardClickListener;

public class CardAdapter extends RecyclerView.Adapter<CardAdapter.CardViewHolder> {

    /**
     * RecyclerView.NO_POSITION, which getSelectedItemPosByType returns when nothing matches, is
     * also -1, so callers can compare the result against either constant.
     */
    public static final int CARD_NOT_SELECTED = -1;
    private final Context context;
    private final TypCardReqType[] cards;
    private OnCardClickListener listener;
    private int selectedItem = CARD_NOT_SELECTED;


    public CardAdapter(Context context, TypCardReqType[] cards) {
        this.context = context;
        this.cards = cards;
    }

    public void setOnCreditCardClickListener(OnCardClickListener listener) {
        this.listener = listener;
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_card, parent, false);
        return new CardViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final CardViewHolder holder, final int position) {

        // Rows are only colored once something has been selected. From then on, each bound row is
        // set one way or the other so that recycled holders don't keep an old highlight.
        if(selectedItem != CARD_NOT_SELECTED) {
            if(selectedItem == position) {
                holder.container.setBackgroundColor(ContextCompat.getColor(context, R.color.dark_gray_shade));
                holder.textView.setTextColor(ContextCompat.getColor(context, R.color.text_blue_dark));

            } else {
                holder.container.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                holder.textView.setTextColor(ContextCompat.getColor(context, R.color.black));
            }
        }


        holder.textView.setText(cards[position].getCardName());
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {
                    // The card is taken from the holder's current position, not from the captured
                    // position, because the holder may have been moved to another row since it was
                    // bound.
                    listener.onCreditCardClick(cards[holder.getAdapterPosition()]);
                }

                selectedItem = holder.getAdapterPosition();
                // Rebinds every row so the previously highlighted row is cleared and the new one
                // is painted.
                notifyItemRangeChanged(0, cards.length);
            }
        });



        // Codes not listed here show no card picture.
        switch (cards[position].getCardType()) {
            case "VISW":
                holder.cardImg.setImageDrawable(context.getResources().getDrawable(R.drawable.img_card_visa_classic_dark_pagoda));
                break;
            case "VISP":
                holder.cardImg.setImageDrawable(context.getResources().getDrawable(R.drawable.img_card_visa_platinum));
                break;
            case "VISG":
                holder.cardImg.setImageDrawable(context.getResources().getDrawable(R.drawable.img_card_visa_gold));
                break;
            case "MCPP":
                holder.cardImg.setImageDrawable(context.getResources().getDrawable(R.drawable.img_card_mastercard_paypass));
                break;
            case "MCPL":
                holder.cardImg.setImageDrawable(context.getResources().getDrawable(R.drawable.img_card_mastercard_platinum));
                break;
            case "MCSY":
                holder.cardImg.setImageDrawable(context.getResources().getDrawable(R.drawable.img_card_mastercard_yes));
                break;
            case "MCGL":
                holder.cardImg.setImageDrawable(context.getResources().getDrawable(R.drawable.img_card_mastercard_gold));
                break;
            default:
                // Clearing the picture matters because a recycled holder would otherwise keep the
                // image of the row it showed before.
                holder.cardImg.setImageDrawable(null);
                break;
        }

    }

    @Override
    public int getItemCount() {
        return cards != null ? cards.length : 0;
    }


    class CardViewHolder extends RecyclerView.ViewHolder {
        View container;
        TextView textView;
        ImageView imageView;
        ImageView cardImg;


        CardViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            imageView = itemView.findViewById(R.id.image_view);
            textView = itemView.findViewById(R.id.card_name);
            cardImg = itemView.findViewById(R.id.card_img);
        }
    }

    /**
     * Changes the stored position without notifying the RecyclerView, so the caller must refresh
     * the list; CardsStep1 calls notifyDataSetChanged after this.
     */
    public void setSelectedItem(int selectedItem) {
        this.selectedItem = selectedItem;
    }

    public int getSelectedItemPos(){
        return selectedItem;
    }

    /**
     * Returns the index of the first card whose type code matches, ignoring case; for example, a
     * type of "mcgl" over [VISP, MCGL] returns 1. A null type never matches, because
     * equalsIgnoreCase(null) returns false, so the result is NO_POSITION.
     */
    public int getSelectedItemPosByType(String type) {
        for (int i = 0; i < cards.length; i++) {
            if (cards[i].getCardType().equalsIgnoreCase(type)) {
                return i;
            }
        }

        return RecyclerView.NO_POSITION;
    }
}
