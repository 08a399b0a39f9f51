/*
 * Holds one static j0.d_2 wrapping AppBarAction.SearchMenu, which draws "Search menu…".
 */
package app.navigation;

public abstract class ActionComposables {
    public static final j0.d_2 dismissAction = new j0.d_2(AppBarAction.SearchMenu, false, 1226304025);
}
