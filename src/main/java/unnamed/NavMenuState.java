package unnamed;

import android.widget.BaseAdapter;

/**
 * Plain holder for the navigation menu state, with no logic or validation; the setters accept any
 * value, including null.
 */
public class NavMenuState {

    /**
     * Kept separate from checkedPosition and clickedPosition, and nothing here keeps them in sync.
     */
    private int selectedPosition;
    private NavEntry[] items;
    private int titleResId;
    private int viewType;
    private int itemCount;
    private int checkedPosition;
    private int clickedPosition;
    /**
     * The adapter is held by reference; nothing here refreshes it when the items change.
     */
    private BaseAdapter adapter;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
    }

    public void setItems(NavEntry[] items) {
        this.items = items;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public void setTitleResId(int titleResId) {
        this.titleResId = titleResId;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public void setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
    }

    public NavEntry[] getItems() {
        return items;
    }

    public int getCheckedPosition() {
        return checkedPosition;
    }

    public void setClickedPosition(int clickedPosition) {
        this.clickedPosition = clickedPosition;
    }

    public int getClickedPosition() {
        return clickedPosition;
    }

    public BaseAdapter getAdapter() {
        return adapter;
    }
}
