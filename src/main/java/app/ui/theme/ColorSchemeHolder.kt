package app.ui.theme

/**
 * The selectable colour families. The preference theme_family stores the entry name;
 * Blueprint is used until one is chosen.
 */
enum class ColorSchemeHolder {
    Blueprint,
    Forest,
    Forge,
    Brick,
    Plumb,
    Steel,
    Copper,
    Slate,
}
