/*
 * Shows a titled group of up to three radio buttons, each labelled by one key/value pair, and
 * reports the pair behind whichever button becomes checked. The layout is inflated once at
 * construction. setup then fills the labels, hides unused buttons and checks the button whose key
 * matches. The RadioGroup calls back into this view, which turns the checked button id into an
 * index and hands the same-indexed entry of the last setup list to the registered listener, so
 * setup has to run before any button is checked.
 */
package com.alvador.fibank.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alvador.fibank.R;
import com.alvador.fibank.data.ebank.KeyValuePairImpl;

import java.util.List;

public class PmtRadioListView extends LinearLayout implements RadioGroup.OnCheckedChangeListener {

    private TextView mTitleTextView;

    /**
     * Fixed to the three buttons of the inflated layout; index i here pairs with entry i of
     * dataSource.
     */
    private RadioButton[] mDetailRadioButtonList;

    private final Context mContext;

    private AttributeSet mAttrs;

    private PmtRadioListListener listener;

    /**
     * Kept from the latest setup call so that a checked button's index can be turned back into its
     * pair.
     */
    private List<KeyValuePairImpl> dataSource;

    public PmtRadioListView(Context context) {
        super(context);
        mContext = context;
        initializeView();
    }

    public PmtRadioListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mAttrs = attrs;
        initializeView();
    }

    public PmtRadioListView(Context context, AttributeSet attrs, int defStyleAt) {
        super(context, attrs, defStyleAt);
        mContext = context;
        mAttrs = attrs;
        initializeView();
    }

    private void initializeView() {
        if (mContext == null) {
            return;
        }

        LayoutInflater inflater =
                (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.pmt_pay_sys_radio_group, this, true);
        mTitleTextView = findViewById(androidx.media.R.id.title);

        mDetailRadioButtonList =
                new RadioButton[]{findViewById(R.id.radio_first), findViewById(R.id.radio_second),
                        findViewById(R.id.radio_third)};

        RadioGroup rg = findViewById(R.id.radio_group);
        rg.setOnCheckedChangeListener(this);
    }

    /**
     * A null list leaves everything, title included, untouched. The list may hold at most three
     * entries, one per button.
     */
    public void setup(String title, List<KeyValuePairImpl> dataSource, String selectedKey) {

        if (dataSource == null) {
            return;
        }
        this.dataSource = dataSource;

        mTitleTextView.setText(title);

        for (int i = 0; i < dataSource.size(); i++) {
            RadioButton rb = mDetailRadioButtonList[i];
            rb.setVisibility(View.VISIBLE);

            // A matching key checks its button. If that button is already checked,
            // setChecked(true) changes nothing and the RadioGroup raises no event, so the listener
            // is called here directly. Otherwise the group's own event reaches onCheckedChanged
            // below, and the listener hears of the selection once either way.
            if (dataSource.get(i).getKey() != null && dataSource.get(i).getKey().equals(selectedKey)) {
                if (rb.isChecked() && listener != null) {
                    listener.onCheckedChanged(this, dataSource.get(i));
                }

                rb.setChecked(true);
            }
            rb.setText(dataSource.get(i).getValue());
        }
        // Example: two entries show the first two buttons and hide the third.
        for (int i = dataSource.size(); i < mDetailRadioButtonList.length; i++) {
            mDetailRadioButtonList[i].setVisibility(View.GONE);
        }
    }

    /**
     * Affects all three buttons, hidden ones too, and nothing in this class turns them back on.
     */
    public void disableRadioButton() {
        for (int i = 0; i < mDetailRadioButtonList.length; i++) {
            mDetailRadioButtonList[i].setAlpha(0.5F);
            mDetailRadioButtonList[i].setClickable(false);
            mDetailRadioButtonList[i].setActivated(false);
            mDetailRadioButtonList[i].setEnabled(false);
            mDetailRadioButtonList[i].setFocusable(false);
        }
    }

    public void setOnCheckedChangedListener(PmtRadioListListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCheckedChanged(final RadioGroup group, final int checkedId) {
        // The loop stops at the button whose id matches, so index is that button's position:
        // checking the second button gives 1 and the listener gets dataSource.get(1).
        int index = 0;
        for (RadioButton radioButton : mDetailRadioButtonList) {
            if (radioButton.getId() == checkedId) {
                break;
            }
            index++;
        }

        if (this.listener != null) {
            listener.onCheckedChanged(this, dataSource.get(index));
        }

    }
}
