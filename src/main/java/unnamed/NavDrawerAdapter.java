/*
 * Renders the navigation drawer list from an array of NavEntry, using one of two row layouts per
 * entry: type 1 gets an item row, any other type a section header. Each layout keeps its label
 * TextView in a holder stored as the view's tag, so recycled rows skip the lookup. After binding,
 * getView styles the row at the activity's static defaultTab position as selected and every other
 * row as default.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import me.empirical.android.widget.belposttracker.ui.BelpostTrackerMainActivity;

public class NavDrawerAdapter extends ArrayAdapter<NavEntry> {

    private LayoutInflater inflater;

    public NavDrawerAdapter(Context c, int navdrawerItemResID, NavEntry[] navItems) {
        super(c, navdrawerItemResID, navItems);
        this.inflater = LayoutInflater.from(c);
    }

    private void applyDefaultStyle(View v) {
        if (v != null) {
            v.setBackgroundColor(Color.TRANSPARENT);
            TextView label = (TextView) v.findViewById(ViewIds.navmenuitem_label);
            if (label != null) label.setTextColor(Color.parseColor("#465d6f"));
        }
    }

    private void applySelectedStyle(View v) {
        if (v != null) {
            v.setBackgroundColor(Color.parseColor("#F6F6F6"));
            TextView label = (TextView) v.findViewById(ViewIds.navmenuitem_label);
            label.setTextColor(Color.parseColor("#4285F4"));
        }
    }

    /**
     * Создание представления элемента меню.
     */
    public View createItemView(View reuseView, ViewGroup parent, NavEntry data) {
        View v = reuseView;
        NavItemHolder holder = null;
        // Only a freshly inflated row gets a new holder; a recycled one already carries it as its
        // tag. The later cast holds because the list only hands back views of the same view type.
        if (v == null) {
            v = inflater.inflate(LayoutIds.navdrawer_item, parent, false);
            TextView label = (TextView) v.findViewById(ViewIds.navmenuitem_label);
            holder = new NavItemHolder();
            holder.labelView = label;
            v.setTag(holder);
        }
        if (holder == null) {
            holder = (NavItemHolder) v.getTag();
        }

        holder.labelView.setText(data.getLabel());
        return v;
    }

    public View createSectionView(View reuseView, ViewGroup parent, NavEntry data) {
        View v = reuseView;
        NavSectionHolder holder = null;
        if (v == null) {
            v = inflater.inflate(LayoutIds.navdrawer_section, parent, false);
            TextView label = (TextView) v.findViewById(ViewIds.navmenusection_label);
            holder = new NavSectionHolder(this);
            holder.labelView = label;
            v.setTag(holder);
        }
        if (holder == null) holder = (NavSectionHolder) v.getTag();
        holder.labelView.setText(data.getLabel());
        return v;
    }

    /**
     * Two view types, 0 for sections and 1 for items, matching getType in NavMenuSection and
     * NavMenuItem. ListView recycles views only within one type, which keeps the holder casts
     * valid.
     */
    @Override public int getViewTypeCount() {
        return 2;
    }

    @Override public int getItemViewType(int position) {
        return getItem(position).getType();
    }

    /**
     * Sections return false, so their header rows cannot be clicked.
     */
    @Override
    public boolean isEnabled(int position) {
        return getItem(position).isEnabled();
    }

    @Override
    public View getView(int position, View reuseView, ViewGroup parent) {
        View v = reuseView;
        NavEntry entry = getItem(position);
        // Any type other than 1 falls to the section layout. Styling must run on every call
        // because a recycled row keeps its last colours; without the default branch, a row reused
        // from the selected position would stay highlighted.
        if (entry.getType() == 1) {
            v = createItemView(reuseView, parent, entry);
        } else {
            v = createSectionView(reuseView, parent, entry);
        }

        // Апдейтим стили в зависимости от статуса
        if (position == BelpostTrackerMainActivity.defaultTab)
            applySelectedStyle(v);
        else
            applyDefaultStyle(v);

        return v;
    }

}
