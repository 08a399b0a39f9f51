/*
 * A stateless SettingKey shared through the INSTANCE field.
 */
package core.support;

public final class DefaultInstance implements SettingKey {
   public static final DefaultInstance INSTANCE = new DefaultInstance();
}
