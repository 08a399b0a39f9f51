package app.locale

import java.util.Locale

/**
 * Equality and hash use the language tag, so equal tags compare equal.
 */
actual class LocaleTag(val locale: Locale) {
    actual override fun equals(other: Any?): Boolean =
        other is LocaleTag && locale.toLanguageTag() == other.locale.toLanguageTag()

    actual override fun hashCode(): Int =
        locale.toLanguageTag().hashCode()

    actual override fun toString(): String =
        locale.toLanguageTag()
}
