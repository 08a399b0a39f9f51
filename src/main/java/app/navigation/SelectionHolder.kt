package app.navigation

/** What SecondarySpecHolder's composition local holds by default (LocalTourDefault kind 3): a fresh holder per call. */
class SelectionHolder
