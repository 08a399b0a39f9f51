/*
 * Menu item listener that picks its action by kind and always returns true, so Android treats
 * every click as consumed. Kind 0 expects a SettingKey target and a MenuContext payload, and
 * passes the context's scope to the key's onClick. Every other kind expects a Context and a
 * TextClassification for TextClassificationHandler.performAction.
 */
package textmenu;

import android.content.Context;
import android.view.MenuItem;
import android.view.textclassifier.TextClassification;

import settings.SettingKey;

public final class MenuItemClickHandler implements MenuItem.OnMenuItemClickListener{
    public final Object target;
    public final Object payload;
    public final int kind;

    public MenuItemClickHandler (int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final boolean onMenuItemClick (final MenuItem item) {
        switch (kind) {
            case 0:
                SettingKey settingKey = (SettingKey) (target);
                MenuContext menuContext = (MenuContext) (payload);
                settingKey.onClick.invoke(menuContext.scope);
                break;
            default:
                TextClassificationHandler.performAction((Context) target, (TextClassification) payload);
                break;
        }

        return true;
    }
}
