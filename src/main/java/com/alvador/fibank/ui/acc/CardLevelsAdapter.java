/*
 * Lays out a card's risk settings as one flat list with four row kinds: section titles, spending
 * levels, regions and channels. Each item's view type picks the layout and the holder. Level and
 * region rows act as single-choice groups: tapping a row's button clears its group and marks that
 * row active. Channel rows are independent switches. The adapter edits the shared item objects in
 * place, and getSaveData later turns their active flags into a CardRiskSave. Every control is
 * disabled unless the customer has active banking and the item is enabled.
 */
package com.alvador.fibank.ui.acc;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alvador.fibank.R;
import com.alvador.fibank.data.query.BaseCardRiskLevelItem;
import com.alvador.fibank.data.query.RiskChannel;
import com.alvador.fibank.data.query.RiskLevel;
import com.alvador.fibank.data.query.RiskRegion;
import com.alvador.fibank.data.save.CardRiskSave;

import java.util.List;

public class CardLevelsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These values must match what each item returns from getViewType(). The fragment stamps them
     * onto items before they reach the adapter, and SectionItem fixes its own.
     */
    public static final int VIEW_TYPE_SECTION = 1;
    public static final int VIEW_TYPE_TERMINAL = 2;
    public static final int VIEW_TYPE_TERRITORY = 3;
    public static final int VIEW_TYPE_CHANNEL = 4;
    /**
     * These are compared with the lowercased channel value, so a server value in any letter case
     * matches.
     */
    private static final String CHANNEL_TYPE_POS = "pos";
    private static final String CHANNEL_TYPE_ATM = "atm";
    private static final String CHANNEL_TYPE_NET = "internet";
    private final List<BaseCardRiskLevelItem> data;
    private final Context context;
    /**
     * This flag is combined with each item's own enabled flag on every bind, so false disables
     * every row's button or switch.
     */
    private final boolean isActiveBanking;
    private CardRiskSave saveData;

    /**
     * The list is held by reference, not copied, so selection changes made by the holders are
     * visible to the caller's list. Only the first RiskLevel in list order gets its header shown;
     * with no RiskLevel, no header appears.
     */
    public CardLevelsAdapter(Context context, List<BaseCardRiskLevelItem> data, boolean isActiveBanking) {
        this.data = data;
        this.isActiveBanking = isActiveBanking;
        this.context = context;
        for (BaseCardRiskLevelItem item : data) {
            if (item instanceof RiskLevel) {
                ((RiskLevel) item).setHeaderVisible(true);
                break;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Each view type gets its own layout and holder type, and onBindViewHolder casts to that
        // holder by the same type.
        switch (viewType) {
            case VIEW_TYPE_SECTION:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cards_levels_section_list_item, parent,
                        false);
                return new SectionViewHolder(view);
            case VIEW_TYPE_TERMINAL:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cards_levels_terminal_list_item,
                        parent, false);
                return new TerminalViewHolder(view);
            case VIEW_TYPE_TERRITORY:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cards_levels_teritory_list_item,
                        parent, false);
                return new TerritoryViewHolder(view);
            case VIEW_TYPE_CHANNEL:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cards_levels_channels_list_item,
                        parent, false);
                return new ChannelViewHolder(view);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        BaseViewHolder baseViewHolder = ((BaseViewHolder) holder);
        // Checked and enabled state go through BaseViewHolder for every row. The level, region and
        // channel holders override both setters to restyle their button or switch, so this one
        // pair of calls covers all row kinds.
        baseViewHolder.setItemChecked(data.get(position).isActive());
        // Enabled example: active banking true with an item disabled gives false, and active
        // banking false gives false for every item.
        baseViewHolder.setItemEnabled(isActiveBanking && data.get(position).isEnabled());
        if (viewType == VIEW_TYPE_SECTION) {
            // Section rows are the fragment's SectionItem objects, the only items built with
            // VIEW_TYPE_SECTION.
            CardLevelsFragment.SectionItem sectionItem = ((CardLevelsFragment.SectionItem) data.get(position));
            ((SectionViewHolder) holder).title.setText(sectionItem.getTitle());
        }
        if (viewType == VIEW_TYPE_TERMINAL) {
            RiskLevel riskLevelItem = ((RiskLevel) data.get(position));
            ((TerminalViewHolder) holder).header.setVisibility(riskLevelItem.isHeaderVisible() ? View.VISIBLE
                    : View.GONE);
            ((TerminalViewHolder) holder).posDescView.setText(String.valueOf(riskLevelItem.getPosDesc()));
            ((TerminalViewHolder) holder).atmDescView.setText(String.valueOf(riskLevelItem.getAtmDesc()));
            ((TerminalViewHolder) holder).posValue24View.setText(String.valueOf(riskLevelItem.getPosDay()));
            ((TerminalViewHolder) holder).posValue7View.setText(String.valueOf(riskLevelItem.getPosWeek()));
            ((TerminalViewHolder) holder).atmValue24View.setText(String.valueOf(riskLevelItem.getAtmDay()));
            ((TerminalViewHolder) holder).atmValue7View.setText(String.valueOf(riskLevelItem.getAtmWeek()));
        }
        if (viewType == VIEW_TYPE_TERRITORY) {
            RiskRegion riskTerritoryItem = ((RiskRegion) data.get(position));
            ((TerritoryViewHolder) holder).title.setText(riskTerritoryItem.getRegionDesc());
        }
        if (viewType == VIEW_TYPE_CHANNEL) {
            RiskChannel riskChannelItem = ((RiskChannel) data.get(position));
            ((ChannelViewHolder) holder).title.setText(riskChannelItem.getChannelDesc());
        }
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the item's hashCode, so two items with equal hash codes share an id.
        return data.get(position).hashCode();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type is read from the item itself, not derived from its class.
        return data.get(position).getViewType();
    }

    /**
     * Builds a fresh CardRiskSave from the items' current active flags. It takes the first active
     * level and the first active region in list order, and each active channel. The single-choice
     * buttons leave at most one active level and one region after a tap. Channels that are off are
     * never written, so their fields keep whatever a new CardRiskSave starts with.
     */
    public CardRiskSave getSaveData() {
        CardRiskSave saveData = new CardRiskSave();
        String channelVal;
        for (BaseCardRiskLevelItem item : data) {
            // If no level is active, setLimit is never called and the limit keeps its initial
            // value.
            if (item instanceof RiskLevel && item.isActive()) {
                saveData.setLimit(((RiskLevel) item).getRiskLevel());
                break;
            }
        }
        for (BaseCardRiskLevelItem item : data) {
            if (item instanceof RiskRegion && item.isActive()) {
                saveData.setRegion(((RiskRegion) item).getRegionVal());
                break;
            }
        }
        for (BaseCardRiskLevelItem item : data) {
            if (item instanceof RiskChannel && item.isActive()) {
                // Example: a channel value of "ATM" becomes "atm" and sets the ATM flag. A value
                // matching none of the three constants is ignored.
                channelVal = ((RiskChannel) item).getChannelVal().toLowerCase();
                switch (channelVal) {
                    case CHANNEL_TYPE_ATM:
                        // isActive() is already true here because of the filter above, so this
                        // always passes true.
                        saveData.setAtm(((RiskChannel) item).isActive());
                        break;
                    case CHANNEL_TYPE_POS:
                        saveData.setPos(((RiskChannel) item).isActive());
                        break;
                    case CHANNEL_TYPE_NET:
                        saveData.setInternet(((RiskChannel) item).isActive());
                        break;
                    default:
                        break;
                }
            }
        }
        return saveData;
    }

    /**
     * By default the base holder only stores the flags, which is all a section row needs. The
     * button and switch holders override the setters to show the state.
     */
    class BaseViewHolder extends RecyclerView.ViewHolder {
        /**
         * isItemChecked can be read back through isItemChecked(). isItemEnabled is only written.
         */
        private boolean isItemChecked;
        private boolean isItemEnabled;

        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public boolean isItemChecked() {
            return isItemChecked;
        }

        protected void setItemChecked(boolean isItemChecked) {
            this.isItemChecked = isItemChecked;
        }

        public void setItemEnabled(boolean itemEnabled) {
            isItemEnabled = itemEnabled;
        }
    }

    class SectionViewHolder extends BaseViewHolder {
        TextView title;

        public SectionViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
        }
    }

    class TerminalViewHolder extends BaseViewHolder {
        View header;
        TextView posDescView, atmDescView, posValue24View, posValue7View, atmValue24View, atmValue7View;
        Button button;

        public TerminalViewHolder(@NonNull View itemView) {
            super(itemView);
            header = itemView.findViewById(R.id.activate_header_linear_layout);
            posDescView = itemView.findViewById(R.id.pos_desc);
            atmDescView = itemView.findViewById(R.id.atm_desc);
            posValue24View = itemView.findViewById(R.id.pos_value_24);
            posValue7View = itemView.findViewById(R.id.pos_value_7);
            atmValue24View = itemView.findViewById(R.id.atm_value_24);
            atmValue7View = itemView.findViewById(R.id.atm_value_7);
            button = itemView.findViewById(R.id.button);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition() is NO_POSITION while the row is being removed or the
                    // list awaits layout. Acting then would index the list with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // This gives radio-button behaviour within the level group only: every
                    // RiskLevel is cleared, then the tapped one is set. Regions and channels keep
                    // their state.
                    for (BaseCardRiskLevelItem item : data) {
                        if (item instanceof RiskLevel) {
                            item.setActive(false);
                        }
                    }
                    // Marks the tapped row's item as the chosen level.
                    data.get(getAdapterPosition()).setActive(true);
                    // A full rebind is needed because the previously chosen level row elsewhere in
                    // the list must also repaint as unchosen.
                    notifyDataSetChanged();
                }

            });
        }

        @Override
        protected void setItemChecked(boolean isItemChecked) {
            // Chosen shows the blue button with the "current" text; otherwise the grey button
            // invites choosing.
            if (isItemChecked) {
                button.setBackgroundResource(R.drawable.btn_blue_normal);
                button.setText(R.string.cards_levels_current);
            } else {
                button.setBackgroundResource(R.drawable.btn_grey_normal);
                button.setText(R.string.cards_levels_choose);
            }
        }

        @Override
        public void setItemEnabled(boolean itemEnabled) {
            // Only the button is disabled, so the row's texts stay visible as read-only
            // information.
            button.setEnabled(itemEnabled);
        }
    }

    class TerritoryViewHolder extends BaseViewHolder {
        Button button;
        TextView title;

        public TerritoryViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            button = itemView.findViewById(R.id.button);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Same single-choice rule as the level rows, scoped to RiskRegion items, so
                    // the chosen level is untouched.
                    for (BaseCardRiskLevelItem item : data) {
                        if (item instanceof RiskRegion) {
                            item.setActive(false);
                        }
                    }
                    data.get(getAdapterPosition()).setActive(true);
                    notifyDataSetChanged();
                }
            });

        }

        protected void setItemChecked(boolean isItemChecked) {
            if (isItemChecked) {
                button.setBackgroundResource(R.drawable.btn_blue_normal);
                button.setText(R.string.cards_levels_current);
            } else {
                // Unlike level rows, an unchosen region uses the pressed grey drawable.
                button.setBackgroundResource(R.drawable.btn_grey_pressed);
                button.setText(R.string.cards_levels_choose);
            }
        }

        @Override
        public void setItemEnabled(boolean itemEnabled) {
            button.setEnabled(itemEnabled);
        }
    }

    class ChannelViewHolder extends BaseViewHolder {
        TextView title;
        Switch button;
        private final ColorStateList defaultTextColors;

        public ChannelViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            button = itemView.findViewById(R.id.button);
            // The default colours are captured before any grey is applied, so enabling the switch
            // again restores them exactly.
            defaultTextColors = button.getTextColors();
            button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Writes the switch state straight into the item at this row's current
                    // position. No notify is needed, since the switch already shows the new state
                    // and getSaveData reads it later.
                    data.get(getAdapterPosition()).setActive(button.isChecked());
                }
            });
        }

        @Override
        protected void setItemChecked(boolean isItemChecked) {
            // setChecked also fires the change listener above, which writes the value back to the
            // item at this holder's adapter position.
            button.setChecked(isItemChecked);
        }

        @Override
        public void setItemEnabled(boolean itemEnabled) {
            button.setEnabled(itemEnabled);
            if (!itemEnabled) {
                // When disabled, only the switch text turns grey; its track and thumb keep their
                // look.
                button.setTextColor(ContextCompat.getColor(context, R.color.gray));
            } else {
                button.setTextColor(defaultTextColors);
            }
        }
    }

}
