/*
 * Groups the drawer configuration in one object: resource ids for the content layout, drawer
 * layout, list and shadow, ids for the open and close descriptions, the entries, and the adapter
 * that renders them.
 */
package unnamed;

import android.widget.BaseAdapter;

/**
 * Plain holder for the navigation drawer's resources and items, with no logic or validation; the
 * setters accept any value, including null.
 */
public class NavMenuState {

    /**
     * Each int field stays 0 until its setter runs, so a reader cannot tell an unset id from 0.
     */
    private int contentLayout;
    /**
     * Stored and returned as the same array reference, so a change to an element after setItems
     * shows through getItems.
     */
    private NavEntry[] items;
    private int drawerShadow;
    private int drawerLayoutId;
    private int drawerListId;
    private int drawerOpenDescription;
    private int drawerCloseDescription;
    /**
     * Typed as BaseAdapter, so a NavDrawerAdapter, which extends ArrayAdapter, can be stored here.
     */
    private BaseAdapter adapter;

    public int getContentLayout() {
        return contentLayout;
    }

    public void setContentLayout(int contentLayout) {
        this.contentLayout = contentLayout;
    }

    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
    }

    public void setItems(NavEntry[] items) {
        this.items = items;
    }

    public int getDrawerShadow() {
        return drawerShadow;
    }

    public void setDrawerShadow(int drawerShadow) {
        this.drawerShadow = drawerShadow;
    }

    public int getDrawerLayoutId() {
        return drawerLayoutId;
    }

    public void setDrawerLayoutId(int drawerLayoutId) {
        this.drawerLayoutId = drawerLayoutId;
    }

    public int getDrawerListId() {
        return drawerListId;
    }

    public void setDrawerListId(int drawerListId) {
        this.drawerListId = drawerListId;
    }

    public void setDrawerOpenDescription(int drawerOpenDescription) {
        this.drawerOpenDescription = drawerOpenDescription;
    }

    public NavEntry[] getItems() {
        return items;
    }

    public int getDrawerOpenDescription() {
        return drawerOpenDescription;
    }

    public void setDrawerCloseDescription(int drawerCloseDescription) {
        this.drawerCloseDescription = drawerCloseDescription;
    }

    public int getDrawerCloseDescription() {
        return drawerCloseDescription;
    }

    public BaseAdapter getAdapter() {
        return adapter;
    }
}
