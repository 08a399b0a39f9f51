package room.email

/**
 * Deterministic placeholder replacement for email templates.
 * Only tokens present in the map are replaced; null values become empty string.
 * No logging of body or subject.
 */
object TemplateRenderer {

    /**
     * Replaces {{token}} with tokens[token], or with an empty string when its value is null.
     */
    fun render(template: String, tokens: Map<String, String?>): String {
        var result = template
        for ((token, value) in tokens) {
            // Replacements run in map order, so a value containing a later {{token}} is replaced
            // too; unknown tokens stay literal.
            result = result.replace("{{$token}}", value ?: "")
        }
        return result
    }
}
