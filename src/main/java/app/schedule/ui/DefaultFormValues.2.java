// DefaultFormValues' cases 9, 23, 25, 27 and its old default (R8's o6.y_2 and o6.o_2.J, which Java
// here cannot name, over the measurement fractions), moved out of DefaultFormValues.java as they
// stood; that file's default now draws case 28's empty text.
import app.approval.FractionMeasureKt;
import app.approval.FractionOption;
import o6.y_2;
            case 9:
                return b0.s_2.r(y_2.e);
            case 23:
                // Cases 23, 25, 27 and the default all take the same sixteenthOptions entry, so
                // changing that list changes all four.
                return b0.s_2.r(((FractionOption) o6.o_2.J(FractionMeasureKt.sixteenthOptions)).label);
            case 25:
                return b0.s_2.r(((FractionOption) o6.o_2.J(FractionMeasureKt.sixteenthOptions)).label);
            case 27:
                return b0.s_2.r(((FractionOption) o6.o_2.J(FractionMeasureKt.sixteenthOptions)).label);
            default:
                return b0.s_2.r(((FractionOption) o6.o_2.J(FractionMeasureKt.sixteenthOptions)).label);
