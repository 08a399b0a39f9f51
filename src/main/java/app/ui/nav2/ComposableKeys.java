/*
 * Holds seven shared static j0.d_2 instances, each built at class initialization from one
 * LambdaBodies body, the value false and a fixed integer. Each field pairs with the LambdaBodies
 * body of the same number.
 */
package app.ui.nav2;

public abstract class ComposableKeys {

    public static final j0.d_2 lambdaKey1 = new j0.d_2(LambdaBodies.lambdaBody1, false, -1409507451);

    public static final j0.d_2 lambdaKey2 = new j0.d_2(LambdaBodies.lambdaBody2, false, -1145810426);

    public static final j0.d_2 lambdaKey3 = new j0.d_2(LambdaBodies.lambdaBody3, false, 1309073785);

    public static final j0.d_2 lambdaKey4 = new j0.d_2(LambdaBodies.lambdaBody4, false, 1572770810);

    public static final j0.d_2 lambdaKey5 = new j0.d_2(LambdaBodies.lambdaBody5, false, 2100164860);

    public static final j0.d_2 lambdaKey6 = new j0.d_2(LambdaBodies.lambdaBody6, false, -1931105411);

    public static final j0.d_2 lambdaKey7 = new j0.d_2(LambdaBodies.lambdaBody7, false, -1667408386);
}
