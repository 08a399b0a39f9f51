/*
 * Captures fourteen arguments of one StoreSelectionContent.StoreSelectionPanel call and replays
 * them, in a fixed positional order, every time invoke runs.
 */
package app.approval;

import functions.Function2;
import functions.ValueCallback;
import state.Composer;
import state.StateFactory;
import ui.Modifier;
import units.Unit;

// Restartable wrapper that re-invokes StoreSelectionContent.StoreSelectionPanel with its captured arguments.
public final class TextFieldContent implements Function2 {
    public final String label, placeholder;

    /**
     * Several parameters land in fields with different names: onLeadingChange to leadingIcon,
     * onTrailingChange to trailingIcon, visibilityLabel to suffix, showError to enabled, errorText
     * to supportingText, and transformation to visualTransformation.
     */
    public TextFieldContent(String label, String placeholder, String initialValue, ValueCallback onValueChange, ValueCallback onDone, ValueCallback onLeadingChange, ValueCallback onTrailingChange, String visibilityLabel, boolean showError, String errorText, int maxLines, Modifier transformation, int keyboardType, int imeAction) {
        this.label = label;
        this.placeholder = placeholder;
        this.value = initialValue;
        this.onValueChange = onValueChange;
        this.onDone = onDone;
        this.leadingIcon = onLeadingChange;
        this.trailingIcon = onTrailingChange;
        this.suffix = visibilityLabel;
        this.enabled = showError;
        this.supportingText = errorText;
        this.maxLines = maxLines;
        this.visualTransformation = transformation;
        this.keyboardType = keyboardType;
        this.imeAction = imeAction;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // keyboardType, not $changed, supplies the flags. Its lowest bit is forced on (4 becomes
        // 5) before StateFactory.updateChangedFlags, and imeAction goes in as the final argument.
        int changed = StateFactory.updateChangedFlags(keyboardType | 1);
        // Keep the arguments in this order, because many share a type. Swapping value and suffix,
        // both Strings, would still compile.
        StoreSelectionContent.StoreSelectionPanel(label, placeholder, value, onValueChange, onDone, leadingIcon, trailingIcon, suffix, enabled, supportingText, maxLines, visualTransformation, (Composer) $composer, changed, imeAction);
        return Unit.INSTANCE;
    }

    public final String value;

    public final ValueCallback onDone;

    public final ValueCallback onValueChange;

    public final ValueCallback leadingIcon;

    public final Modifier visualTransformation;

    public final int keyboardType;

    public final int imeAction;

    public final String suffix;

    public final boolean enabled;

    public final String supportingText;

    public final int maxLines;

    public final ValueCallback trailingIcon;
}
