/*
 * Immutable Step naming a menu pick by four strings: the open and close actions, the field key and
 * the value to choose. hashCode and toString also bring in a fixed 1600 that no field stores,
 * while equals compares only the four strings.
 */
package app.callbacks;

public final class PickFromMenuAction implements Step {
    public final String openAction;
    public final String closeAction;
    public final String fieldKey;
    public final String value;

    public PickFromMenuAction(String openAction, String closeAction, String fieldKey, String value) {
        this.openAction = openAction;
        this.closeAction = closeAction;
        this.fieldKey = fieldKey;
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PickFromMenuAction)) {
            return false;
        }
        PickFromMenuAction pickFromMenuAction = (PickFromMenuAction) other;
        // Fields must be non-null: a null field on this instance makes equals throw, while a null
        // on the other side just yields false.
        return this.openAction.equals(pickFromMenuAction.openAction) && this.closeAction.equals(pickFromMenuAction.closeAction) && this.fieldKey.equals(pickFromMenuAction.fieldKey) && this.value.equals(pickFromMenuAction.value);
    }

    @Override
    public final int hashCode() {
        // Long.hashCode(1600L) is 1600 and is added after the usual times-31 chain; because it is
        // constant, it never changes which objects collide.
        return Long.hashCode(1600L) + ((this.value.hashCode() + ((this.fieldKey.hashCode() + ((this.closeAction.hashCode() + (this.openAction.hashCode() * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PickFromMenu(openAction=");
        sb.append(this.openAction);
        sb.append(", closeAction=");
        sb.append(this.closeAction);
        sb.append(", fieldKey=");
        sb.append(this.fieldKey);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(", browseMs=1600)");
        return sb.toString();
    }
}
