package app.screen;

/**
 * Holds both LogoContent bodies, each wrapped with its own fixed key.
 */
public abstract class ComposableLambdas {
    public static final j0.d_2 logoLambda = new j0.d_2(LogoContent.logoContent, false, 1380187262);
    public static final j0.d_2 logoLambdaAlt = new j0.d_2(LogoContent.logoLayout, false, -1841666182);
}
