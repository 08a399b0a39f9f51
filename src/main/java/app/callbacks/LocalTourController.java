package app.callbacks;

public abstract class LocalTourController {
    public static final b0.T0_2 defaultController;

    static {
        // Kind 0's invoke always throws IllegalStateException, so this default never yields a
        // controller.
        LocalTourDefault localTourDefault = new LocalTourDefault(0);
        defaultController = new b0.T0_2(localTourDefault);
    }
}
