/*
 * Clickable drawer entry with type 1. It can only be built through the static factory, which
 * resolves the icon from a drawable name.
 */
package unnamed;

import android.content.Context;

public class NavMenuItem implements NavEntry {
    private String label;
    private boolean selected;
    private int iconResId;
    private int id;

    private NavMenuItem() {
    }

    public static NavMenuItem create(int id, String label, String iconRes, boolean selected, Context ctx) {
        NavMenuItem item = new NavMenuItem();
        item.setId(id);
        item.setLabel(label);
        // getIdentifier looks the drawable up by name in this app's package and returns 0 when no
        // drawable has that name.
        item.setIconResId(ctx.getResources().getIdentifier(iconRes, "drawable", ctx.getPackageName()));
        item.setSelected(selected);
        return item;
    }

    @Override public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getLabel() {
        return this.label;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    /**
     * Type 1 makes NavDrawerAdapter inflate the item layout.
     */
    public int getType() {
        return 1;
    }

    public boolean isEnabled() {
        return true;
    }

    public boolean isSelected() {
        return selected;
    }
}
