/*
 * Non-clickable drawer header with type 0, whose label is its title.
 */
package unnamed;

/**
 * Раздел меню.
 */
public class NavMenuSection implements NavEntry {
    private String title;
    private int id;

    private NavMenuSection() {
    }

    public static NavMenuSection create(int id, String title) {
        NavMenuSection section = new NavMenuSection();
        section.setTitle(title);
        return section;
    }

    @Override
    public int getId() {
        return id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLabel() {
        return title;
    }

    /**
     * Type 0 sends it to the adapter's section layout, and isEnabled false keeps a click from
     * selecting the header.
     */
    public int getType() {
        return 0;
    }

    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean isSelected() {
        return false;
    }
}
