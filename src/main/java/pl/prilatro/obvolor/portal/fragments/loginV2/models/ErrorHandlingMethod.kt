/*
 * ApiErrorMapper's two outcomes: inline error text, or a toast tagged with a view name.
 */
package pl.prilatro.obvolor.portal.fragments.loginV2.models

sealed interface ErrorHandlingMethod {
    class ShowError(val errorMessage: String) : ErrorHandlingMethod
    class ShowToast(val errorMessage: String, val viewName: String) : ErrorHandlingMethod
}
