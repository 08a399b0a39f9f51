/*
 * Wraps a Locale so that equality, hashing and toString all go by its BCP 47 language tag, so two
 * Locales with the same tag count as equal.
 */
package app.locale

import java.util.Locale

class LocaleTag(val locale: Locale) {
    override fun equals(other: Any?): Boolean =
        other is LocaleTag && locale.toLanguageTag() == other.locale.toLanguageTag()

    override fun hashCode(): Int =
        locale.toLanguageTag().hashCode()

    override fun toString(): String =
        locale.toLanguageTag()
}
