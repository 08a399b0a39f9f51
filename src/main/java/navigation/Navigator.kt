package navigation

/** How a screen's action leaves it (back to the screen before). */
fun interface Navigator {
    fun back()
}
