package app.materials.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Passes text to Y.d6_2.b, with the index choosing extra wording and styling. Cases 1, 23 and 25
 * wrap text in a fixed sentence, and case 19 places the call inside a node of its own. This file
 * keeps case 3; the others stand in StringContentLambda.2.java, out of the build.
 */
public final class StringContentLambda implements Function2 {
    public final int index;
    public final String text;

    public StringContentLambda(String str, int i) {
        this.index = i;
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Every case casts the first argument to b0.m_2 and the second to Number, so other types
        // throw ClassCastException. Any index outside 0 to 26 runs the default, which matches the
        // plain cases.
        switch (this.index) {
            case 3:
                Composer composer4 = (Composer) obj;
                Composer composerImpl4;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl4 = (Composer) composer4).getSkipping()) {
                    composerImpl4.skipToGroupEnd();
                } else {
                    Y.d6_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 262142);
                }
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
