/*
 * Zero-argument callback that moves the editor's current tour, with `variant` choosing the action:
 * 0 and 3 go back one step, 1 and 2 finish the tour, and 4, 5 or any other value advance it. Each
 * branch works on the EditorState given to the constructor and returns Unit.INSTANCE.
 */
package app.callbacks;

import functions.Function0;
import units.Unit;

public final class CountdownLambda implements Function0 {
    public final EditorState state;
    public final int variant;

    public CountdownLambda(EditorState editorState, int i) {
        this.variant = i;
        this.state = editorState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                EditorState editorState = this.state;
                // With no current tour, going back does nothing and the callback just returns.
                if (editorState.getCurrentTour() != null) {
                    // At index 0 there is no earlier step, so going back ends the tour instead;
                    // from index 3 the index becomes 2 and showStep is then called.
                    if (editorState.getStepIndex() <= 0) {
                        editorState.finish();
                    } else {
                        int stepIndex = editorState.getStepIndex() - 1;
                        editorState.stepIndex.setValue(Integer.valueOf(stepIndex));
                        editorState.showStep();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                this.state.finish();
                return Unit.INSTANCE;
            case 2:
                this.state.finish();
                return Unit.INSTANCE;
            case 3:
                EditorState editorState2 = this.state;
                if (editorState2.getCurrentTour() != null) {
                    if (editorState2.getStepIndex() <= 0) {
                        editorState2.finish();
                    } else {
                        int stepIndex2 = editorState2.getStepIndex() - 1;
                        editorState2.stepIndex.setValue(Integer.valueOf(stepIndex2));
                        editorState2.showStep();
                    }
                }
                return Unit.INSTANCE;
            case 4:
                this.state.advance();
                return Unit.INSTANCE;
            case 5:
                this.state.advance();
                return Unit.INSTANCE;
            // Any variant outside 0 to 5 lands here and advances, the same as 4 and 5.
            default:
                this.state.advance();
                return Unit.INSTANCE;
        }
    }
}
