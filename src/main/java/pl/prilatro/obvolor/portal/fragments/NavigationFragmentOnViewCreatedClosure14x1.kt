package pl.prilatro.obvolor.portal.fragments

import kotlinx.coroutines.CoroutineScope

/**
 * Collects the logged-in state of the view model and refreshes the fragment on every emission.
 */
internal class NavigationFragmentOnViewCreatedClosure14x1(
    private val fragment: NavigationFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.isLoggedIn.collect {
            fragment.update()
        }
    }
}
