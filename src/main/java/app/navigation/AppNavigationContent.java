/*
 * Captures every argument of a searchable list screen at construction and replays them on each
 * composition. invoke casts its first argument to b0.m_2 and forwards all fourteen stored fields,
 * in constructor order, to SearchableListScreen.show, then returns Unit.
 */
package app.navigation;

import app.util.SearchableListScreen;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AppNavigationContent implements Function2 {
    public final String primaryText;
    public final List items;
    public final boolean primaryFlag;
    public final String secondaryText;
    public final List secondaryItems;
    public final Function0 firstAction;
    public final E6.k_2 firstCallback;
    public final E6.k_2 secondCallback;
    public final Function2 content;
    public final boolean secondaryFlag;
    public final boolean tertiaryFlag;
    public final Function0 secondAction;
    public final String tertiaryText;
    public final Function0 onClose;

    /**
     * Each argument is copied into the field of the same name. The trailing flags value is
     * accepted but not stored, and nothing is checked for null here.
     */
    public AppNavigationContent(String primaryText, List items, boolean primaryFlag, String secondaryText, List secondaryItems, Function0 firstAction, E6.k_2 firstCallback, E6.k_2 secondCallback, Function2 content, boolean secondaryFlag, boolean tertiaryFlag, Function0 secondAction, String tertiaryText, Function0 onClose, int flags) {
        this.primaryText = primaryText;
        this.items = items;
        this.primaryFlag = primaryFlag;
        this.secondaryText = secondaryText;
        this.secondaryItems = secondaryItems;
        this.firstAction = firstAction;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.content = content;
        this.secondaryFlag = secondaryFlag;
        this.tertiaryFlag = tertiaryFlag;
        this.secondAction = secondAction;
        this.tertiaryText = tertiaryText;
        this.onClose = onClose;
    }




    @Override
    public final Object invoke(Object arg0, Object arg2) {
        // The second invoke argument is never read. The changed value passed on is always
        // b0.s_2.C(1769473), and the fields go in positionally, so reordering them would misroute
        // values to show.
        SearchableListScreen.show(this.primaryText, this.items, this.primaryFlag, this.secondaryText, this.secondaryItems, this.firstAction, this.firstCallback, this.secondCallback, this.content, this.secondaryFlag, this.tertiaryFlag, this.secondAction, this.tertiaryText, this.onClose, (b0.m_2) arg0, b0.s_2.C(1769473));
        return Unit.INSTANCE;
    }
}
