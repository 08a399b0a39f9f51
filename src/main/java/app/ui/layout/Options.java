/*
 * An immutable flag set whose constructor fixes mode to Inherit, dismissOnBack to true and tag to
 * an empty string, so only enabled, visible and secure vary. equals and hashCode cover the same
 * five fields, and both ignore tag.
 */
package app.ui.layout;

import app.util.BuilderAndHashUtils;

public final class Options {
    public final boolean dismissOnBack;
    public final boolean enabled;
    public final app.ui.layout.B_2 mode;
    public final boolean secure;
    public final String tag;
    public final boolean visible;

    public Options(int mask, boolean enabled, boolean visible) {
        // Mask bit 1 forces enabled and bit 2 forces visible to true, overriding the arguments,
        // and bit 4 alone sets secure; mask 5 with both arguments false gives enabled true,
        // visible false and secure true.
        this.enabled = (mask & 1) != 0 ? true : enabled;
        this.visible = (mask & 2) != 0 ? true : visible;
        this.mode = app.ui.layout.B_2.Inherit;
        this.secure = (mask & 4) != 0;
        this.dismissOnBack = true;
        this.tag = "";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Options)) {
            return false;
        }
        Options options = (Options) other;
        return this.enabled == options.enabled
                && this.visible == options.visible
                && this.mode == options.mode
                && this.secure == options.secure
                && this.dismissOnBack == options.dismissOnBack;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.dismissOnBack)
                + BuilderAndHashUtils.hashBoolean(
                        (this.mode.hashCode()
                                + BuilderAndHashUtils.hashBoolean(Boolean.hashCode(this.enabled) * 31, 31, this.visible))
                                * 31,
                        31,
                        this.secure);
    }
}
