/*
 * Adapts a two-argument function into a Comparator over nullable menu items, delegating each
 * comparison to it.
 */
package pl.draribex.foapp.domain.interactor.ixdador.menu

import java.util.Comparator

import pl.draribex.foapp.domain.model.MenuItem

internal class TrackBottomMenuUseCaseSamJavaUtilComparatorClosure0(private val function: Function2<MenuItem?, MenuItem?, Int?>) :
    Comparator<MenuItem?> {
    override fun compare(first: MenuItem?, second: MenuItem?): Int {
        // A null result from the function throws a NullPointerException here.
        return function.invoke(first, second)!!.toInt()
    }
}
