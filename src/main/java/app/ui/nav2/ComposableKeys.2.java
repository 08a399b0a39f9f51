// ComposableKeys' keys 6 and 7, moved out of ComposableKeys.java: their contents (the skills manager, the
// assignment types) are not yet in the build.
    public static final j0.d_2 lambdaKey6 = new j0.d_2(LambdaBodies.lambdaBody6, false, -1931105411);

    public static final j0.d_2 lambdaKey7 = new j0.d_2(LambdaBodies.lambdaBody7, false, -1667408386);
