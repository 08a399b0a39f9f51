/*
 * Builds three d_2 constants. sampleItem pairs SettingKey.viewUpdateDetailsButton with false and a
 * fixed number, and the other two do the same with the dismissInstance and remindInstance
 * singletons of TextButtonLambda.
 */
package app.actions2;

import app.persistent.d_2;

public abstract class SampleSettingItems {
    public static final d_2 sampleItem;
    public static final d_2 windowItem;
    public static final d_2 sliceItem;

    static {
        SettingKey settingKey = SettingKey.viewUpdateDetailsButton;
        sampleItem = new d_2(settingKey, false, -1164076700);
        TextButtonLambda textButtonLambda = TextButtonLambda.dismissInstance;
        windowItem = new d_2(textButtonLambda, false, -615724870);
        TextButtonLambda textButtonLambda2 = TextButtonLambda.remindInstance;
        sliceItem = new d_2(textButtonLambda2, false, -881561903);
    }
}
