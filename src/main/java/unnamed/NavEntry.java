/*
 * Common contract for drawer rows; the type selects the layout.
 */
package unnamed;

public interface NavEntry {
    public int getId();
    public String getLabel();
    public int getType();
    public boolean isEnabled();
    boolean isSelected();
}
