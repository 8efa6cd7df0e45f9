/*
 * Feeds an Android expandable list from the top-level element list of a MenuData and turns each
 * element into a row according to its RowType. Header, payment, login and public-header rows are
 * inflated fresh on every call. Profile rows and ordinary group and child rows reuse the recycled
 * view through a holder stored in its tag. Binding reads the current customer from the ConfigBeans
 * session manager, and clicks on the pay button, login button or avatar are passed to the
 * OnMenuItemSelectListener.
 */
package com.alvador.fibank.ui.expandablemenu;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvador.fibank.ConfigBeans;
import com.alvador.fibank.R;
import com.alvador.fibank.db.FibPrefsManager;
import com.alvador.fibank.util.FibUtilities;

import java.util.List;

public class ExpandableMenuAdapter extends BaseExpandableListAdapter {

    /**
     * Each element reports one of these through getType, and getGroupView and getChildView branch
     * on it to pick a layout; any type not handled by a named branch falls through to the plain
     * group row.
     */
    public enum RowType {
        MENU_ROOT, MENU_HEADER, MENU_CHILD, MENU_PROFILE, MENU_PAYMENT, MENU_PUBLIC_HEADER, MENU_PUBLIC_LOGIN;
    }

    /**
     * Held by reference from MenuData, so group positions index straight into that list.
     */
    private final List<MenuElement> menuItems;
    public Context context;
    public LayoutInflater inflater;
    private final OnMenuItemSelectListener listener;
    public static final String AVATAR_STRING_ID = "avatar";
    /**
     * Shared by every ViewHolder. Each bind rewrites it when a current customer exists; otherwise
     * it keeps its last value, which starts as false.
     */
    boolean isCorporateCustomer = false;

    public ExpandableMenuAdapter(Context context, MenuData menuData, OnMenuItemSelectListener listener) {
        this.context = context;
        this.menuItems = menuData.getMenuElementList();
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listener = listener;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return menuItems.get(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return ((MenuElement) getChild(groupPosition, childPosition)).getId();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean y, View view, ViewGroup parent) {
        final MenuElement item = (MenuElement) getChild(groupPosition, childPosition);
        if (item.getType() == RowType.MENU_PROFILE)
            return getProfileView(groupPosition, false, view, parent, item);
        ViewHolder vHold;
        // A view is reused only when its tag is a ViewHolder, so a recycled profile row, whose tag
        // is a ViewHolderProfile, is inflated again.
        if (view == null || view.getTag() == null || (!(view.getTag() instanceof ViewHolder))) {
            view = this.inflater.inflate(R.layout.menu_child, parent, false);
            vHold = new ViewHolder(view, item);
            view.setTag(vHold);
        } else {
            vHold = (ViewHolder) view.getTag();
        }
        vHold.populateViews(item, false);
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // An element whose child list is null counts as having zero children.
        final List<MenuElement> children = ((MenuElement) getGroup(groupPosition)).getChildren();
        return children != null ? children.size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return menuItems.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return menuItems != null ? menuItems.size() : 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions at or beyond the list size return id 0 instead of reaching the list.
        if (groupPosition < menuItems.size()) {
            return ((MenuElement) getGroup(groupPosition)).getId();
        }
        return 0;
    }

    /**
     * Only top-level MenuRoot items are compared (case-insensitively), so children are never
     * updated, and every matching root receives the value. A non-null indicator other than "0"
     * later makes the root's name bold: "3" gives bold, "0" or null gives normal.
     */
    public void setIndicator(String stringId, String indicator) {

        for (MenuElement item : menuItems) {
            if (item instanceof MenuRoot) {
                if (item.getStringId().equalsIgnoreCase(stringId))
                    item.setIndicator(indicator);
            }
        }
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isGroupExpanded, View view, ViewGroup parent) {

        final MenuElement item = (MenuElement) getGroup(groupPosition);

        // Header rows ignore the recycled view and show only the element's name, and any click and
        // long-click listeners are cleared on the new view.
        if (item.getType() == RowType.MENU_HEADER) {
            View itemView = this.inflater.inflate(R.layout.menu_header, parent, false);
            TextView title = (TextView) itemView.findViewById(R.id.name);
            title.setText(item.getName());
            itemView.setOnClickListener(null);
            itemView.setOnLongClickListener(null);
            return itemView;
        } else if (item.getType() == RowType.MENU_PAYMENT) {
            View itemView = this.inflater.inflate(R.layout.menu_payment, parent, false);
            View payButon = itemView.findViewById(R.id.make_payment);
            // The click hands the row's own element to the listener; when no listener was given,
            // the click does nothing.
            payButon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onMenuItemSelect(item);
                    }
                }
            });
            return itemView;
        } else if (item.getType() == RowType.MENU_PUBLIC_LOGIN) {
            View itemView = this.inflater.inflate(R.layout.menu_login, parent, false);
            View loginButton = itemView.findViewById(R.id.login);
            loginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onMenuItemSelect(item);
                    }
                }
            });
            return itemView;
        } else if (((MenuElement) item).getType() == RowType.MENU_PROFILE) {
            return getProfileView(groupPosition, isGroupExpanded, view, parent, item);
        } else if (((MenuElement) item).getType() == RowType.MENU_PUBLIC_HEADER) {
            return getPublicHeaderView(groupPosition, isGroupExpanded, view, parent, item);
        } else {
            // Plain group rows use menu_group, and the holder's fields are chosen by the type of
            // the element it was first created for.
            ViewHolder vHold;
            if (view == null || view.getTag() == null || (!(view.getTag() instanceof ViewHolder))) {
                view = this.inflater.inflate(R.layout.menu_group, parent, false);
                vHold = new ViewHolder(view, item);
                view.setTag(vHold);
            } else {
                vHold = (ViewHolder) view.getTag();
            }
            vHold.populateViews(item, isGroupExpanded);
            return view;
        }
    }

    private View getProfileView(final int groupPosition, final boolean isGroupExpanded, View view, ViewGroup parent, MenuElement item) {
        ViewHolderProfile vHold;
        // Reuse needs a ViewHolderProfile tag, so a recycled plain row is inflated again as a
        // profile row.
        if (view == null || view.getTag() == null || (!(view.getTag() instanceof ViewHolderProfile))) {
            view = this.inflater.inflate(R.layout.menu_profile, parent, false);
            vHold = new ViewHolderProfile(view, item);
            view.setTag(vHold);
        } else {
            vHold = (ViewHolderProfile) view.getTag();
        }
        // Binding uses the row view's context, which populateViews needs for the preferences write
        // and for the date string.
        vHold.populateViews(view.getContext(), item, isGroupExpanded);
        return view;
    }

    /**
     * The position, expansion flag, element and recycled view are not used, so a new fixed layout
     * is returned each time.
     */
    private View getPublicHeaderView(final int groupPosition, final boolean isGroupExpanded, View view, ViewGroup parent, MenuElement item) {
        return this.inflater.inflate(R.layout.menu_public_header, parent, false);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are reported as unstable, so the list cannot rely on them to match rows across data
        // changes.
        return false;
    }

    private class ViewHolderProfile {

        private final View avatarView;
        private final TextView titleView;
        private final ImageView indicatorArrow;
        private final TextView nameTextView;
        private final TextView systemDate;
        private final View container;

        public ViewHolderProfile(View view, MenuElement item) {

            this.avatarView = view.findViewById(R.id.menu_avatar);
            this.titleView = (TextView) view.findViewById(R.id.menu_title);
            this.indicatorArrow = (ImageView) view.findViewById(R.id.indicator_arrow);
            this.nameTextView = (TextView) view.findViewById(R.id.menu_name);
            this.systemDate = (TextView) view.findViewById(R.id.menu_system_date);
            this.container = view.findViewById(R.id.container);
        }

        /**
         * The element must be a MenuElementProfile, because the system date is read through that
         * cast. Its string id is compared with the session's current customer number to decide
         * what to show.
         */
        public void populateViews(Context context, MenuElement item, Boolean isGroupExpanded) {

            this.nameTextView.setText(item.getName());
            // Binding the current customer's row writes the shown name to preferences under
            // "user_first_name".
            if (item.getStringId().equals(ConfigBeans.getInstance()
                    .getSessionManager().getCurrentCustNo()))
                FibPrefsManager.putString(context, "user_first_name", item.getName());

            // When the element has no children, the arrow is hidden only for other customers; for
            // the current customer it keeps whatever visibility the layout or the last bind left.
            if (item.hasChildren()) {
                this.indicatorArrow.setImageResource(R.drawable.ic_dropdown_arrow);
                indicatorArrow.setVisibility(View.VISIBLE);
            } else {
                if (!item.getStringId().equals(ConfigBeans.getInstance()
                        .getSessionManager().getCurrentCustNo())) {
                    indicatorArrow.setVisibility(View.GONE);
                }
            }
            // The date and title are hidden for other customers and shown for the current one.
            if (!item.getStringId().equals(ConfigBeans.getInstance()
                    .getSessionManager().getCurrentCustNo())) {
                this.systemDate.setVisibility(View.INVISIBLE);
                this.titleView.setVisibility(View.INVISIBLE);
            } else {
                this.systemDate.setVisibility(View.VISIBLE);
                this.titleView.setVisibility(View.VISIBLE);
            }

            // The date is formatted by FibUtilities.dateToShortDate and put into the
            // menu_profile_system_date string resource.
            this.systemDate.setText(context.getString(R.string.menu_profile_system_date, FibUtilities.dateToShortDate(((MenuElementProfile) item).getSystemDate())));
            avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The listener gets a new MenuHeader carrying AVATAR_STRING_ID, not the
                        // profile element, so it can tell an avatar tap apart by string id.
                        listener.onMenuItemSelect(new MenuHeader(AVATAR_STRING_ID, 0, 0, null));
                    }
                }
            });

        }
    }

    /**
     * Caches the views of a plain group or child row. Fields that the creating element's type does
     * not look up stay null, which is why the binding code checks them for null.
     */
    private class ViewHolder {
        private ImageView indicatorArrow;
        private TextView checkedText;
        private final ImageView imageView;
        private TextView nameTextView;

        public ViewHolder(View view, MenuElement item) {

            // A root row looks up its arrow and a name text; a child row looks up only the name
            // text; every row looks up the icon.
            if (item.getType() == RowType.MENU_ROOT) {
                this.indicatorArrow = (ImageView) view.findViewById(R.id.indicator_arrow);
                this.checkedText = (TextView) view.findViewById(R.id.name);
            } else if (item.getType() == RowType.MENU_CHILD) {
                this.nameTextView = (TextView) view.findViewById(R.id.name);
            }

            this.imageView = (ImageView) view.findViewById(R.id.icon);
        }

        public void populateViews(MenuElement item, Boolean isGroupExpanded) {

            // The customer type "C" (in any case) marks a corporate customer; any other type
            // clears the flag.
            if (ConfigBeans.getInstance()
                    .getSessionManager().getCurrentCust() != null)
                isCorporateCustomer = ConfigBeans.getInstance().getSessionManager().getCurrentCust().getCustomerType().equalsIgnoreCase("C") ? true : false;

            if (item.getType() == RowType.MENU_ROOT) {
                if (item.hasChildren()) {
                    this.indicatorArrow.setImageResource(R.drawable.ic_dropdown_arrow);
                    indicatorArrow.setVisibility(View.VISIBLE);
                } else {
                    if (indicatorArrow != null)
                        indicatorArrow.setVisibility(View.GONE);
                }
                if (checkedText != null) {
                    checkedText.setText(item.getName());
                    // A bold name signals a pending indicator, for example "2". The value "0" or
                    // null gives normal weight.
                    if (item.getIndicator() != null && !(item.getIndicator().equals("0")))
                        checkedText.setTypeface(null, Typeface.BOLD);
                    else
                        checkedText.setTypeface(null, Typeface.NORMAL);
                    // Selected rows use the selected text colour and all others the default, taken
                    // from the adapter's context.
                    int colorId = item.isSelected() ? R.color.menu_item_text_color_selected : R.color.menu_item_text;
                    checkedText.setTextColor(context.getResources().getColor(colorId));
                }
            } else if (item.getType() == RowType.MENU_CHILD) {
                if (nameTextView != null) {
                    nameTextView.setText(item.getName());
                    int colorId = item.isSelected() ? R.color.menu_item_text_color_selected : R.color.menu_item_text;
                    nameTextView.setTextColor(context.getResources().getColor(colorId));
                }
            }
            // For a corporate customer, the element with the MARKETPLACE id (matched exactly)
            // shows the transport-services icons. Every other element shows its active or normal
            // icon according to whether it is selected.
            if ((item.getStringId().equals(MenuData.MARKETPLACE)) && isCorporateCustomer)
                imageView.setImageResource(item.isSelected() ? R.drawable.ic_transport_services_active : R.drawable.ic_transport_services_inactive);
            else
                imageView.setImageResource(item.isSelected() ? item.getImgIdActiveState() : item.getImgId());
        }
    }
}
