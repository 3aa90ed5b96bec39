package pl.galverex.mobile.amb.data.util

// Protocol-relative URLs ("//host/path") get an explicit https scheme
fun String.addHttpsSchemeIfNeeded(): String {
    return when {
        this.startsWith("//") -> "https:$this"
        else -> this
    }
}
