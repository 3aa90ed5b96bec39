/*
 * Builds the navigation menu state from MenuItemProvider. loadMenuItems matches items against the
 * tracked destinations, marks at most one selected item and one selected sub-item, and hides
 * logged-in-only entries while logged out. It then publishes the result through menuItems. When a
 * top-level item matches, loadMenuItems passes it to selectBottomItem, which applies the item's
 * forced language and records it in the provider. Login state is exposed separately as a
 * StateFlow.
 */
package pl.prilatro.obvolor.portal.fragments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import pl.draribex.foapp.domain.interactor.ixdador.language.SetForcedLanguageUseCase
import pl.draribex.foapp.view.mobile.gui.BaseViewModel
import pl.prilatro.obvolor.portal.managers.LoginManager
import pl.prilatro.obvolor.portal.managers.MenuItemProvider
import pl.prilatro.obvolor.portal.models.DynamicMenuItem
import pl.prilatro.obvolor.portal.views.uimodel.MenuItemUi

class NavigationFragmentViewModel (
    private val menuItemProvider: MenuItemProvider,
    private val loginManager: LoginManager,
    private val setForcedLanguageUseCase: SetForcedLanguageUseCase
) : BaseViewModel() {

    // A null value is ignored, so the last clicked parent item is kept
    var lastParentItemClicked: DynamicMenuItem? = null
        set(value) {
            value?.let { field = it }
        }

    private val _menuItems = MutableLiveData<List<MenuItemUi>>()
    val menuItems: LiveData<List<MenuItemUi>>
        get() = _menuItems

    /**
     * Started eagerly so it collects from creation; it holds the value of isLoggedIn() until the
     * LiveData emits.
     */
    val isLoggedIn = loginManager.loginStatusLiveData.asFlow()
        .stateIn(viewModelScope, SharingStarted.Eagerly, loginManager.isLoggedIn())

    fun loadMenuItems(trackedDestinations: List<String>) {
        val items = menuItemProvider.getMenuItems()

        // Gives -1 when nothing matches; if several items match, the first wins, e.g. matches at
        // indexes 1 and 2 select index 1.
        val selectedItemIndex = items.indexOfFirst { trackedDestinations.contains(it.inAppDestination) }

        val result =
            items.mapIndexed { index, item ->
                val subMenu = item.submenus?.firstOrNull { trackedDestinations.contains(it.destinationFromUrl()) }
                val isSelected = index == selectedItemIndex

                // A sub-item is shown selected only under the parent last clicked, so the same
                // destination under another parent stays unselected and does not expand it.
                val selectedSubItem =  if (item == lastParentItemClicked) subMenu else null
                val isActive = isSelected || selectedSubItem != null

                MenuItemUi(
                    menuItem = item,
                    isSelected = isSelected,
                    shouldBeExpanded = isActive,
                    selectedChild = selectedSubItem
                )
            }


        val filtered = mutableListOf<MenuItemUi>()
        result.forEach { item ->
            if (!(item.menuItem.isOnlyForLoggedIn && !loginManager.isLoggedIn())) {
                filtered.add(item)
            }
        }

        _menuItems.value = filtered

        // Uses the index into the unfiltered list, so an item hidden by the filter can still be
        // selected here.
        if (selectedItemIndex != -1) {
            selectBottomItem(items[selectedItemIndex])
        }
    }

    fun selectBottomItem(menuItem: DynamicMenuItem) {
        val language = menuItem.forceLanguage
        setForcedLanguageUseCase(language)

        menuItemProvider.setSelectedItemInBottomMenu(menuItem)
    }
}
