/*
 * Adds a fragment transaction helper for recreating a fragment's view.
 */
package pl.draribex.foapp.view.mobile.gui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

/**
 * Detaching and then attaching in the same transaction rebuilds the fragment's view while keeping
 * the same instance. It returns the transaction so calls can be chained.
 */
inline fun FragmentTransaction.reattach(fragment: Fragment) = apply {
    detach(fragment)
    attach(fragment)
}
