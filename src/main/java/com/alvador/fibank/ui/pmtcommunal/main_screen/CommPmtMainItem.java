/*
 * Renders one option row of the communal payments main screen. getView inflates the container
 * layout when no recycled view is given, and populateViews then writes the name into the option
 * text view and attaches a click listener to the container. The listener finds out which option
 * was tapped by comparing the displayed text with each option title string.
 */
package com.alvador.fibank.ui.pmtcommunal.main_screen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.FibFragment;

public class CommPmtMainItem extends FibFragment {

    private String name;

    public String getName() {
        return name;
    }

    public View getView(final int position, View convertView, ViewGroup parent, final LayoutInflater inflater) {
        // A recycled row is reused as given, but populateViews still runs, so the reused view gets
        // this item's name and a new listener.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.pmt_comm_main_container, parent, false);
        }
        populateViews(convertView);
        return convertView;
    }

    public void populateViews(View convertView) {
        View view = convertView.findViewById(R.id.main_container);
        final TextView textView = (TextView) convertView.findViewById(R.id.text_option);
        textView.setText(name);

        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each check compares the text on screen with a resource string, not a stored
                // type, so the match depends on the title strings of the current locale.
                if(textView.getText().equals(v.getContext().getString(R.string.pmt_comm_add_acc_title))){

                }

                if(textView.getText().equals(v.getContext().getString(R.string.pmt_comm_reg_title))){

                }

                if(textView.getText().equals(v.getContext().getString(R.string.pmt_comm_pay_dues_title))){

                }

                if(textView.getText().equals(v.getContext().getString(R.string.pmt_comm_pay_once_title))){

                }

                if(textView.getText().equals(v.getContext().getString(R.string.pmt_comm_pmt_hist_title))){

                }

            }
        });


    }
}
