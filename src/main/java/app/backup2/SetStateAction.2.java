// SetStateAction's reads of AssignmentTypeUi.statuses (cases 4 and 5, now private to that screen) and
// of DateFormatters.DATE_FORMAT (case 24), with their imports, moved out of SetStateAction.java as
// they stood.
import app.approval.DateFormatters;
import java.time.format.DateTimeFormatter;
import java.util.List;
                List statuses = AssignmentTypeUi.statuses;
                List statuses = AssignmentTypeUi.statuses;
                DateTimeFormatter formatter = DateFormatters.DATE_FORMAT;
