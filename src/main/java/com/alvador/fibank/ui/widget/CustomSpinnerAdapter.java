/*
 * Spinner adapter over key/value pairs that shows each item's value, split on '^' into two lines
 * when a separator is set or the value holds one. getDropDownView inflates a fresh row on each
 * call, while getView reuses recycled views through a ViewHolder stored as the view's tag. A
 * CustomSpinnerViewTranslator, if set, supplies the closed view's text for single-part values.
 */
package com.alvador.fibank.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvador.fibank.R;
import com.alvador.fibank.data.ebank.KeyValuePairImpl;

import java.util.List;

public class CustomSpinnerAdapter extends ArrayAdapter<KeyValuePairImpl> {

  private final boolean useInActionBar;
  private Character separator;
  private CustomSpinnerViewTranslator viewTextTranslator;

  public CustomSpinnerAdapter(Context context, List<KeyValuePairImpl> items) {
    this(context, items, false);
  }

  public CustomSpinnerAdapter(Context context, List<KeyValuePairImpl> items,
      boolean useInActionBar) {
    // -1 is passed as the resource because both view methods inflate their own layouts.
    super(context, -1, items);
    this.useInActionBar = useInActionBar;
  }

  public CustomSpinnerAdapter(Context context, List<KeyValuePairImpl> items,
      Character separator) {
    this(context, items, false);
    this.separator = separator;
  }

  public void setViewTextTranslator(CustomSpinnerViewTranslator viewTextTranslator) {
    this.viewTextTranslator = viewTextTranslator;
  }

  @Override
  public View getDropDownView(int position, View convertView, ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(getContext());
    View rowView;
    // Only whether separator is set is checked, and the split always uses '^'. The value must
    // contain a '^' here, since the second part is read without a length check.
    if (separator != null) {
      rowView = inflater.inflate(R.layout.dropdown_list_item_two_rows, parent, false);
      TextView textView1 = (TextView) rowView.findViewById(R.id.dropdown_item_text);
      TextView textView2 = (TextView) rowView.findViewById(R.id.dropdown_item_text2);
      String text[] = getItem(position).getValue().split("\\^");
      textView1.setText(text[0]);
      textView2.setText(text[1]);
    } else {
      rowView = inflater.inflate(R.layout.dropdown_list_item, parent, false);
      TextView textView = (TextView) rowView.findViewById(R.id.dropdown_item_text);
      textView.setText(getItem(position).getValue());
    }
    return rowView;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;
    // The layout is chosen only when a view is first inflated; a recycled view keeps its layout
    // and holder. A space separator counts as none.
    if (convertView == null) {
      LayoutInflater inflater = LayoutInflater.from(getContext());
      if (separator != null && separator != ' ') {
        if (getCount() == 1) {
          convertView = inflater.inflate(R.layout.dropdown_btn_one_item, parent, false);
        } else {
          convertView = inflater.inflate(R.layout.dropdown_btn_two_rows, parent, false);
        }
      } else {
        if (getCount() == 1) {
          convertView = inflater.inflate(R.layout.dropdown_btn, parent, false);
        } else {
          convertView = inflater.inflate(R.layout.dropdown_btn, parent, false);
        }
      }
      holder = new ViewHolder(convertView);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }
    KeyValuePairImpl mOption = getItem(position);
    holder.populateViews(mOption);
    return convertView;
  }

  /**
   * Caches the row's views. For action bar use it recolours the text and shows the arrow, and the
   * underline is hidden in every case.
   */
  private class ViewHolder {

    private final TextView textView;
    private final TextView textView2;

    private ImageView imgArrow;

    public ViewHolder(View view) {
      this.textView = (TextView) view.findViewById(R.id.dropdown_text);
      this.textView2 = (TextView) view.findViewById(R.id.dropdown_text2);

      if (useInActionBar) {
        imgArrow = (ImageView) view.findViewById(R.id.dropdown_img);
        textView.setTextColor(getContext().getResources().getColor(R.color.text_color_bckgr));
        imgArrow.setImageResource(R.drawable.ic_dropdown_arrow);
        imgArrow.setVisibility(View.VISIBLE);
      }
      View v = view.findViewById(R.id.dropdown_line);
      v.setVisibility(View.GONE);
    }

    public void populateViews(KeyValuePairImpl contact) {
      // A null value leaves the views unchanged. split drops trailing empty parts, so "Main^"
      // gives one part and takes the single-line path, while "Main^Savings" fills both lines.
      if (contact.getValue() != null) {
        String text[] = contact.getValue().split("\\^");
        if (text.length > 1) {
          textView.setText(text[0]);
          textView2.setText(text[1]);
        } else {
          if (viewTextTranslator == null) {
            textView.setText(contact.getValue());
          } else {
            textView.setText(viewTextTranslator.getText(contact));
          }
        }
      }
    }
  }
}
