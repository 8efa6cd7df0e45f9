/*
 * Spinner adapter for card items that splits each value on '^' into two lines, as
 * CustomSpinnerAdapter does. It can also show a card logo, chosen from the first six characters of
 * the first part through CardData.getCardImageLogoByBin. showLogo controls the logo in both the
 * drop-down rows and the closed view. getDropDownView inflates a new row on each call, while
 * getView recycles views through a ViewHolder tag.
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
import com.alvador.fibank.data.query.CardData;

import java.util.List;

public class DigitalCardsSpinnerAdapter extends ArrayAdapter<KeyValuePairImpl> {

  private final boolean useInActionBar;
  private final boolean showLogo;
  private Character separator;
  private CustomSpinnerViewTranslator viewTextTranslator;

  public DigitalCardsSpinnerAdapter(Context context, List<KeyValuePairImpl> items) {
    // By default items show a logo and are not styled for the action bar.
    this(context, items, false, true);
  }

  public DigitalCardsSpinnerAdapter(Context context, List<KeyValuePairImpl> items,
      boolean useInActionBar, boolean showLogo) {
    super(context, -1, items);
    this.useInActionBar = useInActionBar;
    this.showLogo = showLogo;
  }

  public DigitalCardsSpinnerAdapter(Context context, List<KeyValuePairImpl> items, Character separator) {
    this(context, items, false, true);
    this.separator = separator;
  }

  public void setViewTextTranslator(CustomSpinnerViewTranslator viewTextTranslator) {
    this.viewTextTranslator = viewTextTranslator;
  }

  @Override
  public View getDropDownView(int position, View convertView, ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(getContext());
    View rowView;
    // Only whether separator is set is checked, and the split always uses '^'. A value without a
    // '^' fills only the first line.
    if (separator != null) {
      rowView = inflater.inflate(R.layout.dropdown_item_cards, parent, false);
      TextView textView1 = (TextView) rowView.findViewById(R.id.dropdown_text);
      TextView textView2 = (TextView) rowView.findViewById(R.id.dropdown_text2);
      ImageView logo = (ImageView) rowView.findViewById(R.id.card_logo_image_view);
      String text[] = getItem(position).getValue().split("\\^");
      textView1.setText(text[0]);
      if (text.length == 2) {
        textView2.setText(text[1]);
      }
      if (showLogo) {
        // A first part shorter than six characters keeps the layout's own image.
        if (text[0].length() >= 6) {
          logo.setImageResource(
              CardData.getCardImageLogoByBin(text[0].substring(0, 6), false));
        }
      } else {
        // INVISIBLE keeps the logo's space here, while the branch below uses GONE, which collapses
        // it.
        logo.setVisibility(View.INVISIBLE);
      }
    } else {
      // Without a separator, the whole value goes on one line and the second line is removed. The
      // layout's own logo image stays unless showLogo is false.
      rowView = inflater.inflate(R.layout.dropdown_item_cards, parent, false);
      TextView textView1 = (TextView) rowView.findViewById(R.id.dropdown_text);
      View textView2 = rowView.findViewById(R.id.dropdown_text2);
      textView2.setVisibility(View.GONE);
      textView1.setText(getItem(position).getValue());
      ImageView logo = (ImageView) rowView.findViewById(R.id.card_logo_image_view);
      if (!showLogo) {
        logo.setVisibility(View.GONE);
      }
    }
    return rowView;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;
    if (convertView == null) {
      LayoutInflater inflater = LayoutInflater.from(getContext());
      // Both branches inflate the same layout. Without a real separator (null or a space), the
      // second line is hidden. The layout is fixed on first inflation and kept when the view is
      // recycled.
      if (separator != null && separator != ' ') {
        convertView = inflater.inflate(R.layout.dropdown_btn_cards, parent, false);
      } else {
        convertView = inflater.inflate(R.layout.dropdown_btn_cards, parent, false);
        convertView.findViewById(R.id.dropdown_text2).setVisibility(View.GONE);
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

  private class ViewHolder {

    private final TextView textView;
    private final TextView textView2;
    private final ImageView imgLogo;

    private ImageView imgArrow;

    public ViewHolder(View view) {
      this.textView = (TextView) view.findViewById(R.id.dropdown_text);
      this.textView2 = (TextView) view.findViewById(R.id.dropdown_text2);
      // The closed view's logo has a different id from the drop-down row's logo. For action bar
      // use the text is recoloured and the arrow image is set, but its visibility is left as the
      // layout defines it.
      this.imgLogo = (ImageView) view.findViewById(R.id.dropdown_img_logo);

      if (useInActionBar) {
        imgArrow = (ImageView) view.findViewById(R.id.dropdown_img);
        textView.setTextColor(getContext().getResources().getColor(R.color.text_color_bckgr));
        imgArrow.setImageResource(R.drawable.ic_dropdown_arrow);
      }
      View v = view.findViewById(R.id.dropdown_line);
      v.setVisibility(View.GONE);
    }

    public void populateViews(KeyValuePairImpl contact) {
      // A null value leaves both text and logo unchanged. Two or more parts fill both lines;
      // otherwise the translator, if set, supplies the text of the single line.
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
        if (showLogo) {
          // Splitting always yields at least one part. The length check skips a first part
          // shorter than six characters.
          if (text.length > 0 && text[0].length() >= 6) {
            imgLogo.setImageResource(
                CardData.getCardImageLogoByBin(text[0].substring(0, 6), false));
          }
        } else {
          imgLogo.setVisibility(View.INVISIBLE);
        }
      }
    }
  }
}
