/*
 * Holds an item row's label view, stored as the row's tag.
 */
package unnamed;

import android.widget.TextView;

class NavItemHolder {
  TextView labelView;
}
