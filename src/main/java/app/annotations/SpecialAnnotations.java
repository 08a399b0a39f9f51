/*
 * Holds a fixed set of two fully qualified annotation names, NoInfer and Exact, both in
 * kotlin.internal.
 */
package app.annotations;

import arrays.ArrayFills;

import names.FqName;

import java.util.Set;

public abstract class SpecialAnnotations {
   public static final Set ANNOTATION_NAMES = ArrayFills.asSet(new FqName[]{new FqName("kotlin.internal.NoInfer"), new FqName("kotlin.internal.Exact")});
}
