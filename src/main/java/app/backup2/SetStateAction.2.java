// SetStateAction's reads of AssignmentTypeUi.statuses (cases 4 and 5, now private to that screen) and
// of DateFormatters.DATE_FORMAT (case 24), and its case 27 (R8's T3_2.d, which no file defines), with
// their imports, moved out of SetStateAction.java as they stood; index 27 now stores FALSE as the
// default does.
import app.approval.DateFormatters;
import java.time.format.DateTimeFormatter;
import java.util.List;
import app.util.T3_2;
                List statuses = AssignmentTypeUi.statuses;
                List statuses = AssignmentTypeUi.statuses;
                DateTimeFormatter formatter = DateFormatters.DATE_FORMAT;
            case 27:
                // This value is not a Boolean, so readers of this holder must expect the type
                // T3_2.d returns.
                stateHolder.setValue(T3_2.d(""));
                return unit;
