/*
 * Packs a customer's name, phone and form state together with twelve callbacks and bars into one
 * two-argument UI body, so the detail screen can be passed around as a Function2 and drawn later.
 * The constructor only stores the values. invoke forwards all fifteen, in constructor order, to
 * CustomerScreens.CustomerDetailScreen along with the composer and a key.
 */
package app.ui.customer;

import functions.Function0;
import functions.Function2;
import functions.ValueCallback;

import state.Composer;
import state.StateFactory;

import units.Unit;

public final class CustomerFormContent implements Function2 {
    /**
     * All fields are public and final, so any change to the content needs a new instance.
     */
    public final String customerName;
    public final String customerPhone;
    public final Function0 onPhoneCopy;
    public final ValueCallback onNameChange;
    public final ValueCallback onEmailChange;
    public final ValueCallback onStreetChange;
    public final ValueCallback onCityChange;
    public final ValueCallback onZipChange;
    public final Function0 onSaveClick;
    public final ValueCallback onYearChange;
    public final Function2 topBar;
    public final Function2 bottomBar;
    public final ValueCallback onSearchChange;
    public final ValueCallback onSearchSubmit;
    public final CustomerFormState state;

    public CustomerFormContent(String customerName, String customerPhone, Function0 onPhoneCopy, ValueCallback onNameChange, ValueCallback onEmailChange, ValueCallback onStreetChange, ValueCallback onCityChange, ValueCallback onZipChange, Function0 onSaveClick, ValueCallback onYearChange, Function2 topBar, Function2 bottomBar, ValueCallback onSearchChange, ValueCallback onSearchSubmit, CustomerFormState state, int i) {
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

    /**
     * obj must be the Composer and obj2 an Integer. Any other type throws ClassCastException at
     * the cast, and null throws NullPointerException while unboxing.
     */
    @Override
    public final Object invoke(Object obj, Object obj2){
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The last argument to the screen is built from the constant 1 through
        // StateFactory.makeKey, not taken from obj2.
        int makeKey = StateFactory.makeKey(1);
        CustomerScreens.CustomerDetailScreen(customerName, customerPhone, onPhoneCopy, onNameChange, onEmailChange, onStreetChange, onCityChange, onZipChange, onSaveClick, onYearChange, topBar, bottomBar, onSearchChange, onSearchSubmit, state, composer, makeKey);
        // Always Unit.INSTANCE; the screen call is the only effect.
        return Unit.INSTANCE;
    }
}
