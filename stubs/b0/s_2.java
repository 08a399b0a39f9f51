// Stands in for b0.s_2, R8's merged class of Compose runtime top-level functions
// (androidx.compose.runtime 1.8.2). Each member hands on to the real function; the
// Updater members repeat the body of the inline Updater.set, which Java cannot name.
package b0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MonotonicFrameClock;
import androidx.compose.runtime.MonotonicFrameClockKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import java.util.Objects;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

public final class s_2 {
    private s_2() {
    }

    /** Updater.set(value, setter). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void z(Function2 setter, Composer composer, Object value) {
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }

    /** Updater.set(Int, setter), used for the node's composite key hash. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void p(Composer composer, int value, Function2 setter) {
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }

    /**
     * Built code of Compose 1.9 calls Updater.reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
     * here, an assertion that the node is not deactivated. Compose 1.8.2 has no such step.
     */
    public static void v(Composer composer, Function1<?, Unit> block) {
    }

    /** mutableStateOf(value) with the structural equality policy. */
    public static <T> MutableState<T> r(T value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    /** updateChangedFlags. */
    public static int C(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** Flow.collectAsState(initial, context). */
    public static <T> State<T> f(Flow<? extends T> flow, T initial, CoroutineContext context, Composer composer, int changed, int defaults) {
        return SnapshotStateKt.collectAsState(flow, initial, context, composer, changed, defaults);
    }

    /** CompositionLocalProvider(value, content). */
    public static void a(ProvidedValue<?> value, Function2<? super Composer, ? super Integer, Unit> content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(value, content, composer, changed);
    }

    /** CompositionLocalProvider(vararg values, content). */
    public static void b(ProvidedValue<?>[] values, Function2<? super Composer, ? super Integer, Unit> content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(values, content, composer, changed);
    }

    /** derivedStateOf(calculation). */
    public static <T> State<T> j(Function0<? extends T> calculation) {
        return SnapshotStateKt.derivedStateOf(calculation);
    }

    /** derivedStateOf(policy, calculation). */
    public static <T> State<T> k(Function0<? extends T> calculation, SnapshotMutationPolicy<T> policy) {
        return SnapshotStateKt.derivedStateOf(policy, calculation);
    }

    /** CoroutineContext.monotonicFrameClock. */
    public static MonotonicFrameClock o(CoroutineContext context) {
        return MonotonicFrameClockKt.getMonotonicFrameClock(context);
    }

    /** CompositionLocalMap.get(local). */
    public static <T> T u(CompositionLocalMap map, CompositionLocal<T> local) {
        return map.get(local);
    }

    /** rememberUpdatedState(value). */
    public static <T> State<T> x(T value, Composer composer) {
        return SnapshotStateKt.rememberUpdatedState(value, composer, 0);
    }

    /** snapshotFlow(block). */
    public static <T> Flow<T> A(Function0<? extends T> block) {
        return SnapshotStateKt.snapshotFlow(block);
    }
}
