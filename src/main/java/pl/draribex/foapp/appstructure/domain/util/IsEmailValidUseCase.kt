package pl.draribex.foapp.appstructure.domain.util

import java.util.function.Predicate

// Validates the email with simple character rules instead of a regular expression.
object IsEmailValidUseCase {
    fun isValid(email: String): Boolean {
        return listOf<Predicate<String>>(
            Predicate { it.isNotEmpty() },
            Predicate { it.indexOf('@') != 0 },
            Predicate { it.contains('@') },
            Predicate { it.lastIndexOf('.') - it.indexOf('@') > 1 },
            Predicate { it.contains('.') },
            Predicate { it.indexOf('.') <= it.length - 3 },
        ).all { it.test(email) }
    }
}
