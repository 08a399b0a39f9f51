package app.navigation5;

public abstract class DefaultStates {
    /**
     * Created once when the class loads. Every caller shares this same instance.
     */
    public static final j0.d_2 defaultState = new j0.d_2(JobScreenComposableKt.getJobScreenComposable(), false, -1141938363);
}
