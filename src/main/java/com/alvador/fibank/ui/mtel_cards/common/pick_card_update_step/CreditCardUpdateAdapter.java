/*
 * Shows the customer's cards as a single-choice list in which each row shows the card description.
 * A tap on a row passes that card to the optional listener, stores the row's position in
 * selectedItem and rebinds every row, so the highlight moves to the tapped row. PickCreditCardStep
 * builds this adapter from its filtered card array and reads getSelectedItemPos to find out which
 * card was chosen.
 */
package com.alvador.fibank.ui.mtel_cards.common.pick_card_update_step;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alvador.fibank.R;
import com.alvador.fibank.data.query.CardData;
import com.alvador.fibank.ui.mtel_cards.common.OnUpdateCardListener;

public class CreditCardUpdateAdapter extends RecyclerView.Adapter<CreditCardUpdateAdapter.CardViewHolder> {

    /**
     * Marks that no row has been tapped yet; adapter positions start at zero, so -1 can never
     * match a real row.
     */
    public static final int CARD_NOT_SELECTED = -1;
    private final Context context;
    private final CardData[] data;
    private OnUpdateCardListener listener;
    /**
     * Starts as CARD_NOT_SELECTED and changes only inside the row click handler.
     */
    private int selectedItem = CARD_NOT_SELECTED;



    public CreditCardUpdateAdapter(Context context, CardData[] data) {
        this.context = context;
        this.data = data;
    }


    public void setListener(OnUpdateCardListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.pick_credit_card_step_item, parent, false);
        return new CardViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final CardViewHolder holder, int position) {


        // Until the first tap, rows keep the colors from their layout. After the first tap, every
        // bound row is colored one way or the other, because a recycled holder could still carry
        // the highlight of the row it showed before.
        if(selectedItem != CARD_NOT_SELECTED) {
            if(selectedItem == position) {
                holder.container.setBackgroundColor(ContextCompat.getColor(context, R.color.dark_gray_shade));
                holder.cardName.setTextColor(ContextCompat.getColor(context, R.color.text_blue_dark));

            } else {
                holder.container.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                holder.cardName.setTextColor(ContextCompat.getColor(context, R.color.black));
            }
        }


        holder.cardName.setText(data[position].getCardDescr());
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position is read from the holder at click time because the holder may now be
                // showing a different row than when it was bound; the listener hears of the card
                // before selectedItem changes.
                if(listener!= null) listener.onClick(data[holder.getAdapterPosition()]);
                selectedItem = holder.getAdapterPosition();
                // Rebinding the full range repaints both the old and the new highlighted row; for
                // example, with three cards, a tap on row 2 after row 0 rebinds rows 0 to 2.
                notifyItemRangeChanged(0, data.length);
            }
        });



    }

    @Override
    public int getItemCount() {
        // A null array is shown as an empty list.
        return data != null ? data.length : 0;
    }


    class CardViewHolder extends RecyclerView.ViewHolder {
        private final View container;
        private final TextView cardName;


        public CardViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            cardName = itemView.findViewById(R.id.card_name);
        }
    }


    /**
     * Returns CARD_NOT_SELECTED until a row has been tapped.
     */
    public int getSelectedItemPos(){
        return selectedItem;
    }
}
