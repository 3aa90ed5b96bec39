/*
 * Holds the main and bottom menu item lists and fills each item's in-app destination by looking up
 * its URL through ActionHelper routing. It announces changes over the EventBus. Each setter
 * replaces its list and posts its change event only when the incoming list is not equal to the
 * stored one. The getters return the stored lists themselves. actionHelper and bus must be
 * assigned before either setter runs.
 */
package pl.prilatro.obvolor.portal.managers;

import java.util.List;

import com.google.common.collect.Lists;

import pl.prilatro.obvolor.portal.models.DynamicMenuItem;
import pl.prilatro.obvolor.portal.utils.ActionHelper;
import pl.prilatro.obvolor.portal.utils.EventBus;
import pl.prilatro.obvolor.portal.utils.routings.Routing;

import timber.log.Timber;

public class MenuItemProvider {

    private final List<DynamicMenuItem> menuItems = Lists.newArrayList();
    private final List<DynamicMenuItem> bottomMenuItems = Lists.newArrayList();

    protected ActionHelper actionHelper;

    protected EventBus bus;

    public void setItems(List<DynamicMenuItem> items) {
        // A null list is ignored: the current items stay and no event is posted.
        if (items == null) return;
        // Resolve the in-app destination of every item from its URL
        for (DynamicMenuItem item : items) {
            Routing routing = actionHelper.findRouting(item.getUrl());
            item.setInAppDestination(routing == null ? null : routing.getInAppDestination());
        }
        // List equality compares size and each element in order with DynamicMenuItem.equals, after
        // destinations are filled in. An equal list posts nothing, so listeners are not refreshed
        // without cause.
        if (menuItems.equals(items)) {
            Timber.d("setItems: skip, no changes");
            return;
        }

        // Clearing and refilling keeps the same list object, so references already returned by
        // getMenuItems see the new content.
        menuItems.clear();
        menuItems.addAll(items);

        bus.post(new MenuChangedEvent());
    }

    public void setBottomMenuItem(List<DynamicMenuItem> items) {
        if (items == null) return;
        // Resolve the in-app destination of every item from its URL
        for (DynamicMenuItem item : items) {
            Routing routing = actionHelper.findRouting(item.getUrl());
            item.setInAppDestination(routing == null ? null : routing.getInAppDestination());
        }
        // Same rule as the main menu: an equal list leaves bottomMenuItems as it is and posts no
        // BottomMenuChangedEvent.
        if (bottomMenuItems.equals(items)) {
            Timber.d("setBottomMenuItem: skip, no changes");
            return;
        }

        bottomMenuItems.clear();
        bottomMenuItems.addAll(items);

        bus.post(new BottomMenuChangedEvent());
    }

    public void setSelectedItemInBottomMenu(DynamicMenuItem item) {
        // Posts the item as given, without checking that it is in bottomMenuItems.
        bus.post(new BottomMenuSetSelectedEvent(item));
    }

    /**
     * Returns the internal mutable list, not a copy. A caller that edits it changes provider state
     * without any event being posted.
     */
    public List<DynamicMenuItem> getMenuItems() {
        return menuItems;
    }

    public List<DynamicMenuItem> getBottomMenuItems() {
        return bottomMenuItems;
    }

    public static class MenuChangedEvent {

    }
    public class BottomMenuChangedEvent {

    }
    public class BottomMenuSetSelectedEvent {

        private DynamicMenuItem item;

        public BottomMenuSetSelectedEvent(DynamicMenuItem item) {
            this.item = item;
        }

        public DynamicMenuItem getItem() {
            return item;
        }

    }

    public static class ReloadBindings {

    }

}
