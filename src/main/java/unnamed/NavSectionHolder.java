/*
 * Holds a section row's label view and its owning adapter.
 */
package unnamed;

import android.widget.TextView;

class NavSectionHolder {
  private final NavDrawerAdapter adapter;
  TextView labelView;
  NavSectionHolder(NavDrawerAdapter adapter) {
    this.adapter = adapter;
  }
}
