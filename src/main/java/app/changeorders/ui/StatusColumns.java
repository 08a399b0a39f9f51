/*
 * Holds one static j0.d_2 wrapping ComposeSlots.addChangeOrderButton, built at class load.
 */
package app.changeorders.ui;

/**
 * Cached composable lambda instance.
 */
public abstract class StatusColumns {
    public static final j0.d_2 statusLabel =
            new j0.d_2(ComposeSlots.addChangeOrderButton, false, 325488506);
}
