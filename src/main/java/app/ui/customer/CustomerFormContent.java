package app.ui.customer;


import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import state.StateFactory;

/**
 * Holds every argument of CustomerDetailScreen so it can be drawn later as a two-argument lambda.
 */
public final class CustomerFormContent implements Function2 {
    public final String customerName;
    public final String customerPhone;
    public final Function0 onPhoneCopy;
    public final Function1 onNameChange;
    public final Function1 onEmailChange;
    public final Function1 onStreetChange;
    public final Function1 onCityChange;
    public final Function1 onZipChange;
    public final Function0 onSaveClick;
    public final Function1 onYearChange;
    public final Function2 topBar;
    public final Function2 bottomBar;
    public final Function1 onSearchChange;
    public final Function1 onSearchSubmit;
    public final CustomerFormState state;

    /**
     * The trailing int is not stored. Many parameters share the type Function1, so swapping
     * two of them still compiles but wires the wrong callback.
     */
    public CustomerFormContent(String customerName, String customerPhone, Function0 onPhoneCopy, Function1 onNameChange, Function1 onEmailChange, Function1 onStreetChange, Function1 onCityChange, Function1 onZipChange, Function0 onSaveClick, Function1 onYearChange, Function2 topBar, Function2 bottomBar, Function1 onSearchChange, Function1 onSearchSubmit, CustomerFormState state, int i) {
        this.customerName = customerName;
        this.customerPhone = customerPhone;
        this.onPhoneCopy = onPhoneCopy;
        this.onNameChange = onNameChange;
        this.onEmailChange = onEmailChange;
        this.onStreetChange = onStreetChange;
        this.onCityChange = onCityChange;
        this.onZipChange = onZipChange;
        this.onSaveClick = onSaveClick;
        this.onYearChange = onYearChange;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.onSearchChange = onSearchChange;
        this.onSearchSubmit = onSearchSubmit;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2){
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int makeKey = StateFactory.makeKey(1);
        // The arguments are positional and must follow CustomerDetailScreen's parameter order
        // exactly. The flags are always makeKey(1).
        CustomerScreens.CustomerDetailScreen(customerName, customerPhone, onPhoneCopy, onNameChange, onEmailChange, onStreetChange, onCityChange, onZipChange, onSaveClick, onYearChange, topBar, bottomBar, onSearchChange, onSearchSubmit, state, composer, makeKey);
        return Unit.INSTANCE;
    }
}
