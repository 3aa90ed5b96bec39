package pl.prilatro.obvolor.portal.fragments.epg

import pl.prilatro.obvolor.portal.databinding.FragmentChannelProgramBinding

/**
 * Detaches the item animator and the adapter from the binding's recycler view.
 */
internal object EpgChannelFragmentBindingClosure2 : (FragmentChannelProgramBinding) -> Unit {

    /**
     * Both references are cleared so the recycler view stops holding the adapter and animator once
     * the binding is torn down.
     */
    override fun invoke(binding: FragmentChannelProgramBinding) {
        binding.apply {
            recyclerView.itemAnimator = null
            recyclerView.adapter = null
        }
    }
}
