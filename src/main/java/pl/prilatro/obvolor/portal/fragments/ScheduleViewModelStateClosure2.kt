/*
 * Function object that wraps any Throwable in a ScheduleViewModel.State.Error.
 */
package pl.prilatro.obvolor.portal.fragments

internal object ScheduleViewModelStateClosure2 : (Throwable) -> ScheduleViewModel.State.Error {

    override fun invoke(error: Throwable) = ScheduleViewModel.State.Error(error)
}
